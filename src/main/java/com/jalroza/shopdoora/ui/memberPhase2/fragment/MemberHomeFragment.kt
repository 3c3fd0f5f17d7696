/*
 * Runs the member loyalty home screen. It loads the point system setting, the loyalty on/off state
 * and the member level list (a local copy and a remote one) through the activity-scoped
 * MemberPointViewModel, and shows shimmer and loading views while they load. The view model holds
 * the shared state (memberSetting, pointCoin, memberLevelList, selectPosition), so it outlives
 * this view and a rebuilt view can reuse it. The loyalty switch asks for confirmation through
 * OkCancelDialog before saving. The isFromApiPoint flag marks switch changes made by code so that
 * those changes skip the dialog.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.DialogGiveCoinBinding
import com.jalroza.shopdoora.databinding.FragmentMemberHome2Binding
import com.jalroza.shopdoora.model.response.MemberPointSystemSetting
import com.jalroza.shopdoora.network.Resource.Status.ERROR
import com.jalroza.shopdoora.network.Resource.Status.LOADING
import com.jalroza.shopdoora.network.Resource.Status.SUCCESS
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.member.model.MemberLevel
import com.jalroza.shopdoora.ui.memberPhase2.MemberPointViewModel
import com.jalroza.shopdoora.ui.memberPhase2.adapter.ConfigLevelAdapter
import com.jalroza.shopdoora.util.OkCancelDialog
import com.jalroza.shopdoora.util.showToast
import com.jalroza.shopdoora.util.startShimmerAnimation
import com.jalroza.shopdoora.util.stopShimmerAnimation

class MemberHomeFragment : BaseFragment<FragmentMemberHome2Binding>(), OkCancelDialog.AlertButtonListener, ConfigLevelAdapter.OnConfigLevelClickListener {
    private lateinit var okCancelDialog: OkCancelDialog
    private val viewModel: MemberPointViewModel by activityViewModels()
    private lateinit var sharedPref: AppSharedPreference

    /**
     * Holds the switch state the user just asked for. onCancelClick and a failed save set the
     * switch back to the opposite of this value.
     */
    private var checkedPoint = false

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // memberSetting lives in the activity-scoped view model, so a rebuilt view shows a setting
        // with a nonzero unitType at once, without waiting for the request made in inits.
        if (viewModel.memberSetting.unitType != 0) {
            setUpView(viewModel.memberSetting)
        }
    }

    override fun inits(binding: FragmentMemberHome2Binding) {
        okCancelDialog = OkCancelDialog(requireActivity())
        sharedPref = AppSharedPreference(requireContext())

        // Each call attaches an observer bound to viewLifecycleOwner, so results that arrive after
        // this view is destroyed are not delivered to it.
        getSystemSetting()
        getMemberSetting()
        getLocalMemberLevelList()
        getMemberLevelList()

    }

    private fun getLocalMemberLevelList() {
       viewModel.getLocalMemberLevelList().observe(viewLifecycleOwner){
           // An empty cache leaves the current list untouched, so it never wipes levels already
           // loaded from the server.
           if (it.isNotEmpty()) viewModel.memberLevelList = it as ArrayList<MemberLevel>
           // The adapter may not exist yet if the system setting has not arrived. In that case it
           // is built from the view model's current pointCoin and levelSettingType, and setUpView
           // replaces it later.
           if (configLevelAdapter == null){
               configLevelAdapter = ConfigLevelAdapter(viewModel.pointCoin,viewModel.levelSettingType,this)
           }
           setupMemberLevelListAdapter()
       }
    }

    private fun getMemberSetting() {
      viewModel.getMemberPointSetting().observe(viewLifecycleOwner){
          when (it.status){
              SUCCESS ->{
                  // The flag is raised before setting isChecked so the switch listener treats this
                  // as a code change and shows no dialog. It is lowered right after because the
                  // listener only runs, and only clears the flag, when the checked state actually
                  // changes.
                  viewModel.isFromApiPoint = true
                  // A null response or a null isbool counts as off.
                  checkedPoint = it.data?.isbool ?: false
                  binding.switchOnOFF.isChecked = checkedPoint
                  viewModel.isFromApiPoint = false
              }
              else -> {}
          }
      }
    }


    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentMemberHome2Binding
        .inflate(inflater,container,false)


    private fun getSystemSetting() {
        viewModel.getSystemSetting().observe(viewLifecycleOwner){ it2 ->
            when (it2.status) {
                SUCCESS -> {
                    // The non-null assertion throws if a SUCCESS arrives without data.
                    viewModel.memberSetting = it2.data!!
                    binding.switchOnOFF.visibility = View.VISIBLE
                    binding.placeHolderLy.visibility = View.GONE
                    binding.lyExpMemberDesc.visibility= View.VISIBLE
                    binding.placeHolderLy.stopShimmerAnimation()
                    setUpView(it2.data)

                }
                ERROR -> {
                    // On error the switch stays hidden, as LOADING left it, while the description
                    // is shown again.
                    binding.placeHolderLy.visibility = View.GONE
                    binding.lyExpMemberDesc.visibility= View.VISIBLE
                    binding.placeHolderLy.stopShimmerAnimation()
                }
                LOADING ->{
                    binding.placeHolderLy.visibility = View.VISIBLE
                    binding.lyExpMemberDesc.visibility= View.GONE
                    binding.switchOnOFF.visibility = View.GONE
                    binding.placeHolderLy.startShimmerAnimation()
                }
                else -> {}
            }
        }
    }

    private var configLevelAdapter: ConfigLevelAdapter? = null
    private fun setUpView(data: MemberPointSystemSetting?){
        data?.let {
            sharedPref.save("MemberUnitType",data.unitType)
            viewModel.unitType =data.unitType
            viewModel.levelSettingType = data.levelSettingType
            viewModel.extendable = data.expiredSettingType
            // Only unitType 1 gives "point"; any other value, e.g. 2, gives "coin". That word is
            // used in the adapter and in both expiry texts.
            pointCoin = if (data.unitType == 1) "point" else "coin"
            viewModel.pointCoin = pointCoin
            // Always builds a new adapter so its unit word and level setting type match this
            // setting, then reattaches it to the list.
            configLevelAdapter = ConfigLevelAdapter(pointCoin,viewModel.levelSettingType,this)
            setupMemberLevelListAdapter()

            // Two font spans color the lead-in and the bold values. With an expired date of 3 and
            // a period type of Month, the bold part reads "3 Month after last purchase".
            val expPoint = "<font color=#dec0ff>Member $pointCoin will expire on </font> <font color=#ffffff> <b>${data.memberPointExpiredSetting.memberPointExpiredDate} ${data.memberPointExpiredSetting.memberPointExpiredPeriodType} after last purchase </b> </font>"

            binding.tvPointExp.text = HtmlCompat.fromHtml(expPoint, HtmlCompat.FROM_HTML_MODE_COMPACT)
            val expLevel = "<font color=#dec0ff>Member level will expire on </font> <font color=#ffffff> <b>${data.memberLevelExpiredSetting.memberLevelExpiredPeriod} ${data.memberLevelExpiredSetting.memberLevelExpiredPeriodType} after member $pointCoin expired </b> </font>"

            binding.tvLevelExp.text = HtmlCompat.fromHtml(expLevel, HtmlCompat.FROM_HTML_MODE_COMPACT)

        }
    }
    private var pointCoin = "point"

    private fun getMemberLevelList() {
        viewModel.getMemberLevelList().observe(viewLifecycleOwner){ res ->
            when (res.status) {
                SUCCESS -> {
                    binding.viewLoading.rootView.visibility = View.GONE
                    // The old list is cleared before the reference is replaced. The cast requires
                    // the response data to be a non-null ArrayList.
                    viewModel.memberLevelList.clear()
                    viewModel.memberLevelList = res.data as ArrayList<MemberLevel>
                    if (configLevelAdapter == null){
                        configLevelAdapter =ConfigLevelAdapter(viewModel.pointCoin,viewModel.levelSettingType,this)
                    }
                    Log.i("TADFSAFADA","getMemberLevelList: ${viewModel.memberLevelList}")
                    // A copy is submitted so that later edits to memberLevelList do not change the
                    // list the adapter holds.
                    configLevelAdapter?.differ?.submitList(viewModel.memberLevelList.toMutableList())
                    configLevelAdapter?.notifyDataSetChanged()
                }
                ERROR -> {
                    binding.viewLoading.rootView.visibility = View.GONE
                }
                LOADING -> {
                    binding.viewLoading.rootView.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    override fun onClickEvents() {
        super.onClickEvents()

        binding.tvHistory.setOnClickListener {
            findNavController().navigate(R.id.action_memberHomeFragment2_to_memberCoinHistoryFragment)
        }

        binding.tvCustomer.setOnClickListener {
            // The customer and QR screens both need the level list, so navigation waits until the
            // list is non-empty and shows a toast otherwise.
            if (viewModel.memberLevelList.size != 0){
                findNavController().navigate(R.id.action_memberHomeFragment2_to_selectMemberFromListFragment)
            }else requireContext().showToast("Wait for member level data.")
        }

        binding.tvQrCode.setOnClickListener {
            if (viewModel.memberLevelList.size != 0){
                findNavController().navigate(R.id.action_memberHomeFragment2_to_givingCoinQRFragment)
            }else requireContext().showToast("Wait for member level data.")
        }

        binding.imgBack.setOnClickListener {
            // Finishes the host activity rather than popping the navigation stack.
            requireActivity().finish()
        }
        binding.imgClose.setOnClickListener {
            binding.dialogInfo.visibility = View.GONE
        }

        binding.tvLink.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("http://site.example/")
            startActivity(i)
        }

        binding.switchOnOFF.setOnCheckedChangeListener { buttonView, isChecked ->
            // Changes made from code set isFromApiPoint so no confirmation dialog is shown
            if (viewModel.isFromApiPoint) viewModel.isFromApiPoint = false
            else  {
                // checkedPoint records the requested state before the dialog opens. The dialog
                // then calls back onPositiveClick or onCancelClick on this fragment.
                if (isChecked){
                    checkedPoint = true
                    okCancelDialog.showDialog(
                        "Loyalty System \u1000\u102d\u102f\u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1019\u100a\u103a\u104b",
                        this
                    )
                }else{
                    checkedPoint = false
                    okCancelDialog.showDialog(
                        "Loyalty System \u1000\u102d\u102f\u1021\u101e\u102f\u1036\u1038\u1019\u1015\u103c\u102f\u1010\u1031\u102c\u1037\u1015\u102b\u104b",
                        this
                    )
                }
            }
        }
    }

    /**
     * Reattaches the current adapter each time, which is needed after setUpView or the local-list
     * observer creates a new one.
     */
    private fun setupMemberLevelListAdapter(){
        binding.recLevel.apply {
            setHasFixedSize(true)
            adapter = configLevelAdapter
        }
        if (viewModel.memberLevelList.isNotEmpty()) {
             configLevelAdapter?.differ?.submitList(viewModel.memberLevelList.toMutableList())
        }
    }

    override fun onPositiveClick() {
        // On error, the switch goes back to its previous state without showing the dialog.
        viewModel.isFromApiPoint = false
        // Only ERROR is handled. The flag is raised there so that the reverting change is not
        // taken as a user tap.
        viewModel.setMemberPointSetting(checkedPoint).observe(viewLifecycleOwner){
            when (it.status) {
                ERROR -> {
                    viewModel.isFromApiPoint = true
                    binding.switchOnOFF.isChecked = !checkedPoint
                }
                else -> {}
            }
        }
    }

    override fun onCancelClick() {
        // Raising the flag first lets the revert below pass through the switch listener without
        // reopening the dialog. Because checkedPoint holds the new state, !checkedPoint is the
        // state before the tap.
        viewModel.isFromApiPoint = true
        binding.switchOnOFF.isChecked = !checkedPoint
        okCancelDialog.hideDialog()
    }

    override fun onConfigLevelClicked(position: Int) {
        // The position is kept in the activity-scoped view model so it outlives this fragment
        // after navigation.
        viewModel.selectPosition = position
        findNavController().navigate(R.id.action_memberHomeFragment2_to_memberDetailFragment)
    }

    private var dialogBinding: DialogGiveCoinBinding? = null

    override fun onPause() {
        super.onPause()
        // A switch change from state restore while the view comes back shows no dialog.
        viewModel.isFromApiPoint = true
    }

    override fun onResume() {
        super.onResume()
        // Lowers the flag once the view is active again, so user taps from here on ask for
        // confirmation.
        viewModel.isFromApiPoint = false
    }
}
