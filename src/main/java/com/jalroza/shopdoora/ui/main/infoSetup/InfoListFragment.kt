/*
 * Shows one category of shop information as an editable list, chosen by an integer kept on an
 * activity-scoped view model: 0 terms and privacy, 1 pre-order terms, 2 shipping, 3 return policy,
 * 4 warranty and 5 installations. getInfoList colours the status bar and header for that category
 * and observes its fetch. A successful result is stored in viewModel.infoList, and setUpRc then
 * builds a fresh adapter over that same list. The view model's list is the shared state: edits and
 * deletes pick their item from it by position, and deletes remove from it. Before navigating to
 * the entry destination, the mode and the chosen item's fields are written onto the view model.
 * Category 0 also shows a term cached in the local database, writes the first fetched term back to
 * it and clears it on delete.
 */
package com.jalroza.shopdoora.ui.main.infoSetup

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.AppConfig
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentInfoListBinding
import com.jalroza.shopdoora.model.response.InfoSetupResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.util.LoadingDialog

/**
 * Implements the adapter's click callbacks, so onEditClick and onDeleteClick receive adapter
 * positions that index straight into viewModel.infoList.
 */
class InfoListFragment : Fragment(), InfoListAdapter.ItemClickListener {

    private lateinit var binding: FragmentInfoListBinding
    private val viewModel: InfoSetupViewModel by activityViewModels()
    private lateinit var infoListAdapter: InfoListAdapter
    /**
     * Category selector copied from viewModel.info; setUpRc and deletePolicy branch on it, and any
     * value outside 0..5 matches no branch, so nothing is fetched and deletes do nothing.
     */
    private var info = 0
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharePref:AppSharedPreference

    /**
     * Re-reads the category on return, since the view model is shared with the activity and its
     * info may have been changed elsewhere while this fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        info = viewModel.info
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInfoListBinding.inflate(inflater, container, false)
        // The category must be read before the setup calls below, because each of them branches on
        // it.
        info = viewModel.info
        setUpView(info)
        setUpClickEvents()
        getInfoList(info)
        // These two are assigned after the setup calls that use them. That works because the
        // LiveData observers and launchWhenStarted blocks only run once the view reaches STARTED,
        // after onCreateView returns. Any new code that uses them synchronously above this point
        // would hit an uninitialised lateinit.
        sharePref = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())
        return binding.root
    }

    /**
     * Only category 0 has extra setup; the other categories rely on the getInfoList call made
     * directly in onCreateView.
     */
    private fun setUpView(infoType: Int) {
       if(infoType == 0){
           // Show the locally cached term first, then refresh from the server
           lifecycleScope.launchWhenStarted {
              // Suspends on the local database read; an empty result leaves the list untouched, so
              // only a non-empty cache adds a row before the server answer arrives.
              val data = viewModel.getLocalTerm()
               if (data.isNotEmpty()){
                   // Only the first cached row is used and it is appended to whatever infoList
                   // already holds. The server SUCCESS branch later replaces the whole list rather
                   // than appending to it.
                   viewModel.infoList.add(
                       InfoSetupResponse(
                       id = data[0].id,
                       applicationConfigId = data[0].applicationConfigId,
                       title = data[0].title,
                       description = data[0].description,
                       createdDate = data[0].createdDate,
                       createdBy = data[0].createdBy
                   )
                   )
               }
               // Binds the list now so the cached term is visible straight away, then asks for the
               // server copy, which rebinds on success.
               setUpRc()
               getInfoList(infoType)
           }
       }
    }


    /**
     * Each branch follows the same sequence: colour the status bar, set the header title, icon and
     * background, then observe the category's fetch. On SUCCESS the result is stored in
     * viewModel.infoList and setUpRc rebinds the list.
     */
    private fun getInfoList(id: Int) {
        when (id) {
            0 -> {
                // Window.statusBarColor exists only from API 21. Setting it takes effect only when
                // system bar backgrounds are drawn and the translucent status flag is cleared,
                // hence the add and clear before it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    requireActivity().window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    )
                    requireActivity().window.statusBarColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.tC
                    )
                }
                binding.tvMainTerm.text = "Terms & Privacy Policy"
                binding.layoutActionBar.setBackgroundColor(Color.parseColor("#2172f4"))
                // This branch has no LOADING case, so the loading dialog is never shown for terms,
                // though it is still hidden on ERROR and SUCCESS.
                viewModel.getTermList().observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.ERROR -> {
                            loadingDialog.hideDialog()
                            Snackbar.make(binding.root,"${it.errorMsg}",Snackbar.LENGTH_SHORT).show()
                        }
                        Resource.Status.SUCCESS -> {
                            loadingDialog.hideDialog()
                            // Assumes a non-null list on SUCCESS; a null would throw here.
                            val data = it.data!!
                            // Caches only the first term, on a separate coroutine, so the local
                            // write runs alongside the list rebuild below and an empty result
                            // writes nothing.
                            lifecycleScope.launchWhenStarted {
                                if(data.size!= 0){
                                (requireActivity().application as AppConfig).database.localDao().insertTerm(data[0])
                                 }
                            }
                            // Copies every returned item field by field into a new
                            // InfoSetupResponse list, which becomes the list the adapter and the
                            // delete handlers work on.
                            val list = arrayListOf<InfoSetupResponse>()
                            data.forEach { data ->
                                list.add(
                                    InfoSetupResponse(
                                        id = data.id,
                                        applicationConfigId = data.applicationConfigId,
                                        title = data.title,
                                        description = data.description,
                                        createdDate = data.createdDate,
                                        createdBy = data.createdBy
                                    )
                                )
                            }
                            // Replaces, not merges, so any cached row added in setUpView is
                            // dropped once the server list arrives.
                            viewModel.infoList = list
                            setUpRc()
                        }
                        else -> {

                        }
                    }
                }
            }
            // Pre-order terms keep the layout's default header icon and background; only the title
            // and status bar colour change.
            1 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    requireActivity().window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    )
                    requireActivity().window.statusBarColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.purple
                    )
                }
                binding.tvMainTerm.text = "Pre-order T&C"
                viewModel.getProductPreOrder().observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.LOADING -> {
                            loadingDialog.showDialog()
                        }
                        Resource.Status.ERROR -> {
                            // On a failed fetch, this category, like 3 and 4, only hides the
                            // dialog, so no message appears and the previous list stays.
                            loadingDialog.hideDialog()
                        }
                        Resource.Status.SUCCESS -> {
                            loadingDialog.hideDialog()
                            viewModel.infoList = it.data!!
                            setUpRc()
                        }
                        else -> {

                        }
                    }
                }
            }
            2 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    requireActivity().window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    )
                    requireActivity().window.statusBarColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.tC
                    )
                }
              // Unlike category 0, a shipping fetch failure also shows the server's error text in
              // a Snackbar.
              binding.tvMainTerm.text = "Shipping Info"
              binding.ivMainTerm.setImageResource(R.drawable.ic_shipping_white)
              binding.layoutActionBar.setBackgroundColor(Color.parseColor("#2172f4"))
              viewModel.getShippingInfo().observe(viewLifecycleOwner) {
                  when (it.status) {
                      Resource.Status.LOADING -> {
                          loadingDialog.showDialog()
                      }
                      Resource.Status.ERROR -> {
                          loadingDialog.hideDialog()
                          Snackbar.make(binding.root,"${it.errorMsg}",Snackbar.LENGTH_SHORT).show()
                      }
                      Resource.Status.SUCCESS -> {
                          loadingDialog.hideDialog()
                          viewModel.infoList = it.data!!
                          setUpRc()
                      }
                      else -> {

                      }
                  }
              }

            }
            // Return policy, warranty and installations follow the same pattern and differ only in
            // colours, title, icon and the fetch they observe.
            3->{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    requireActivity().window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    )
                    requireActivity().window.statusBarColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.ReturnTc
                    )
                }
                binding.tvMainTerm.text = "Return Policy"
                binding.ivMainTerm.setImageResource(R.drawable.ic_return_policy_white)
                binding.layoutActionBar.setBackgroundColor(Color.parseColor("#f26120"))
                viewModel.getReturnPolicy().observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.LOADING -> {
                            loadingDialog.showDialog()
                        }
                        Resource.Status.ERROR -> {
                            loadingDialog.hideDialog()
                        }
                        Resource.Status.SUCCESS -> {
                            loadingDialog.hideDialog()
                            viewModel.infoList = it.data!!
                            setUpRc()
                        }
                        else -> {

                        }
                    }
                }
            }
            4->{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    requireActivity().window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    )
                    requireActivity().window.statusBarColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.WarrantyTc
                    )
                }
                binding.tvMainTerm.text = "Warranty"
                binding.ivMainTerm.setImageResource(R.drawable.ic_warrantly_white)
                binding.layoutActionBar.setBackgroundColor(Color.parseColor("#ffb51e"))
                viewModel.getWarrant().observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.LOADING -> {
                            loadingDialog.showDialog()
                        }
                        Resource.Status.ERROR -> {
                            loadingDialog.hideDialog()
                        }
                        Resource.Status.SUCCESS -> {
                            loadingDialog.hideDialog()
                            viewModel.infoList = it.data!!
                            setUpRc()
                        }
                        else -> {

                        }
                    }
                }
            }
            5->{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    requireActivity().window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    )
                    requireActivity().window.statusBarColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.InstallTc
                    )
                }
                binding.tvMainTerm.text = "Installations"
                binding.ivMainTerm.setImageResource(R.drawable.ic_installation_white)
                binding.layoutActionBar.setBackgroundColor(Color.parseColor("#41b729"))
                viewModel.getInstallation().observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.LOADING -> {
                            loadingDialog.showDialog()
                        }
                        Resource.Status.ERROR -> {
                            loadingDialog.hideDialog()
                        }
                        Resource.Status.SUCCESS -> {
                            loadingDialog.hideDialog()
                            viewModel.infoList = it.data!!
                            setUpRc()
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * Called after every list change from a fetch. It decides whether the add button shows and
     * then attaches a new adapter over the current viewModel.infoList.
     */
    private fun setUpRc() {
        // The stored app_name overrides the count rule. For "MyPet" or "MyPet_Dev" the add button
        // always shows, even with a term already present.
        if(sharePref.getValueString("app_name") == "MyPet" || sharePref.getValueString("app_name") == "MyPet_Dev"){
          binding.btnAddFloat.visibility = View.VISIBLE
        }else{
            // Elsewhere, terms allow a single entry. With info 0 and one item the button is
            // hidden; with info 0 and none, or with info 2 and three items, it shows.
            if (viewModel.infoList.size >= 1 && info == 0){
                binding.btnAddFloat.visibility = View.GONE
            }else{
                binding.btnAddFloat.visibility = View.VISIBLE
            }
        }
        // A new adapter is created on each call, so the adapter held in infoListAdapter is
        // whichever was built last. The delete handlers notify that one.
        infoListAdapter = InfoListAdapter(viewModel.infoList, this)
        binding.rvInfoList.apply {
            adapter = infoListAdapter
            // The layout manager is replaced on each rebind as well; the list is vertical and not
            // reversed.
            layoutManager = LinearLayoutManager(this@InfoListFragment.context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }?.also { infoListAdapter.notifyDataSetChanged() }
    }

    /**
     * The back button finishes the whole activity rather than popping the navigation stack.
     */
    private fun setUpClickEvents() {
        binding.btnBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.btnAddFloat.setOnClickListener {
            // Only the mode is set for adding. The title, description, id and seqNo fields keep
            // whatever values a previous edit left on the shared view model.
            viewModel.mode = "ADD"
            findNavController().navigate(R.id.action_infoListFragment_to_infoEntryFragment)
        }
    }

     /**
      * Copies the clicked item's values onto the activity-scoped view model before navigating,
      * because the entry destination is given no arguments. The position is not used.
      */
     override fun onEditClick(
         position: Int,
         id: Int,
         title: String,
         desc: String,
         seqNo: Int
     ) {
        viewModel.mode = "EDIT"
        viewModel.title = title
        viewModel.desc = desc
        viewModel.id = id
         viewModel.seqNo = seqNo
        findNavController().navigate(R.id.action_infoListFragment_to_infoEntryFragment)
    }

    /**
     * The item's id is stored on the view model before the dialog opens, since the delete calls
     * below take no id themselves; the position is passed on for removing the row.
     */
    override fun onDeleteClick(position: Int) {
        viewModel.id = viewModel.infoList[position].id
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("Delete this item.")
        // if the dialog is cancellable
        builder.setCancelable(false)
        // Deletion happens only on YES. NO dismisses without changes, and setCancelable(false)
        // rules out dismissing by back press or touching outside.
        builder.setPositiveButton("YES") { dialog, which -> deletePolicy(position)  }

        builder.setNegativeButton(
            "No"
        ) { dialog, which ->
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()

    }

    /**
     * Routes the delete to the call for the current category. On SUCCESS the row at the position
     * captured when the click happened is removed locally, so the list and adapter stay in step
     * without a refetch.
     */
    private fun deletePolicy(position: Int){
        when(info){
            0->{
                viewModel.deleteTerm().observe(viewLifecycleOwner){ state ->
                    when(state.status){
                        Resource.Status.LOADING->{
                            loadingDialog.showDialog()
                        }
                        Resource.Status.ERROR->{
                            loadingDialog.hideDialog()
                            Snackbar.make(binding.root,"${state.errorMsg}",Snackbar.LENGTH_SHORT).show()
                        }
                        Resource.Status.SUCCESS->{
                            loadingDialog.hideDialog()
                                 // For terms, the locally cached term is cleared as well, on its
                                 // own coroutine, so the cache shown at the next start matches the
                                 // server.
                                 lifecycleScope.launchWhenStarted {
                                     viewModel.deleteLocalTerm()
                                 }
                            // removeAt throws if the list has shrunk so that position is no longer
                            // valid. notifyItemRemoved then animates just that row instead of
                            // rebinding everything.
                            viewModel.infoList.removeAt(position)
                            infoListAdapter.notifyItemRemoved(position)
                            // Only terms restore the add button here, mirroring setUpRc's rule
                            // that it hides once one term exists. Other categories keep the button
                            // as it was.
                            if (viewModel.infoList.isEmpty()) binding.btnAddFloat.visibility = View.VISIBLE
                        }
                        else->{

                        }
                    }
                }
            }
            // Categories 1 to 5 share the same delete handling: show a Snackbar with the server
            // error on failure, otherwise remove the row, with no cache or button update.
            1->{
                viewModel.deleteProductPreOderTC().observe(viewLifecycleOwner){ state ->
                    when(state.status){
                        Resource.Status.LOADING->{
                            loadingDialog.showDialog()
                        }
                        Resource.Status.ERROR->{
                            loadingDialog.hideDialog()
                            Snackbar.make(binding.root,"${state.errorMsg}",Snackbar.LENGTH_SHORT).show()
                        }
                        Resource.Status.SUCCESS->{
                            loadingDialog.hideDialog()
                            viewModel.infoList.removeAt(position)
                            infoListAdapter.notifyItemRemoved(position)
                        }
                        else->{

                        }
                    }
                }
            }
            2->{
                viewModel.deleteShipping().observe(viewLifecycleOwner){ state ->
                    when(state.status){
                        Resource.Status.LOADING->{
                            loadingDialog.showDialog()
                        }
                        Resource.Status.ERROR->{
                            loadingDialog.hideDialog()
                            Snackbar.make(binding.root,"${state.errorMsg}",Snackbar.LENGTH_SHORT).show()
                        }
                        Resource.Status.SUCCESS->{
                            loadingDialog.hideDialog()
                            viewModel.infoList.removeAt(position)
                            infoListAdapter.notifyItemRemoved(position)
                        }
                        else->{

                        }
                    }
                }
            }
            3->{
                viewModel.deletePolicy().observe(viewLifecycleOwner){ state ->
                    when(state.status){
                        Resource.Status.LOADING->{
                            loadingDialog.showDialog()
                        }
                        Resource.Status.ERROR->{
                            loadingDialog.hideDialog()
                            Snackbar.make(binding.root,"${state.errorMsg}",Snackbar.LENGTH_SHORT).show()
                        }
                        Resource.Status.SUCCESS->{
                            loadingDialog.hideDialog()
                            viewModel.infoList.removeAt(position)
                            infoListAdapter.notifyItemRemoved(position)
                        }
                        else->{

                        }
                    }
                }
            }
            4->{
                viewModel.deleteWarranty().observe(viewLifecycleOwner){ state ->
                    when(state.status){
                        Resource.Status.LOADING->{
                            loadingDialog.showDialog()
                        }
                        Resource.Status.ERROR->{
                            loadingDialog.hideDialog()
                            Snackbar.make(binding.root,"${state.errorMsg}",Snackbar.LENGTH_SHORT).show()
                        }
                        Resource.Status.SUCCESS->{
                            loadingDialog.hideDialog()
                            viewModel.infoList.removeAt(position)
                            infoListAdapter.notifyItemRemoved(position)
                        }
                        else->{

                        }
                    }
                }
            }
            5->{
                viewModel.deleteInstallation().observe(viewLifecycleOwner){ state ->
                    when(state.status){
                        Resource.Status.LOADING->{
                            loadingDialog.showDialog()
                        }
                        Resource.Status.ERROR->{
                            loadingDialog.hideDialog()
                            Snackbar.make(binding.root,"${state.errorMsg}",Snackbar.LENGTH_SHORT).show()
                        }
                        Resource.Status.SUCCESS->{
                            loadingDialog.hideDialog()
                            viewModel.infoList.removeAt(position)
                            infoListAdapter.notifyItemRemoved(position)
                        }
                        else->{

                        }
                    }
                }
            }
        }
    }

}
