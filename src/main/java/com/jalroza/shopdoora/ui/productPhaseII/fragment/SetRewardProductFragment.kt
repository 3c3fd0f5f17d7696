/*
 * Collects reward settings for a product (points, expiry date, free-delivery and reward flags) and
 * then finalises the product's status through the shared ProductPhaseIIViewModel. The reward
 * inputs are shown only for two specific app names read from shared preferences; in EDIT mode the
 * saved reward is loaded first. On Next, a zero point value goes straight to updateProductStatus,
 * while a non-zero value needs an expiry date and is saved through savedRewardProduct, which calls
 * updateProductStatus on success. Success of that final call returns to MainActivity and finishes
 * the host activity.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentSetRewardProductBinding
import com.jalroza.shopdoora.model.SaveRewardProducts
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.localDateFormat
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast

/**
 * Implements DatePickerUtil.IDateAction so the date picker can report the chosen expiry date back
 * through onDateSelect.
 */
class SetRewardProductFragment : Fragment(), DatePickerUtil.IDateAction {

    private val viewModel by activityViewModels<ProductPhaseIIViewModel>()
    private lateinit var binding: FragmentSetRewardProductBinding

    private val sharedPref by lazy { AppSharedPreference(requireActivity()) }
    private val loadingDialog by lazy { LoadingDialog(requireActivity()) }
    /**
     * Zero means no reward is set, and Next then skips the reward save.
     */
    private var rewardPoint = 0
    private var appName = ""
    /**
     * Expiry date in the server format built by onDateSelect or loaded from an existing reward;
     * saving a reward with points is blocked while it is empty.
     */
    private var expDate = ""
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so colorCatalogId in the activity-scoped view model is back to 0
        // whenever this screen is shown again.
        viewModel.colorCatalogId = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSetRewardProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appName = sharedPref.getValueString("app_name").toString()
        viewModel.noRead = true
        // The reward layout is visible only for these two app names; other apps see only the tvCs
        // view and can still press Next to update the status.
        if (appName == "Future Mall" || appName == "ITBaby") {
            binding.tvCs.visibility = View.GONE
            binding.lyReward.visibility = View.VISIBLE
            if (viewModel.selectedMode == "EDIT") {
                getProductReward()
            }
        }else {
            binding.tvCs.visibility = View.VISIBLE
            binding.lyReward.visibility = View.GONE
        }

        binding.etPoints.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Leading zeros such as "0" or "05" are rejected and disable Next. An empty field
                // re-enables Next and resets rewardPoint to zero.
                if (p0.toString().isEmpty()) {
                    rewardPoint = 0
                    binding.btnNext.isEnabled = true
                } else {
                    if (p0.toString().startsWith("0")) {
                        binding.etPoints.error = "0 point not allowed."
                        binding.btnNext.isEnabled = false
                    } else {
                        rewardPoint = p0.toString().toInt()
                        binding.btnNext.isEnabled = true
                    }
                }
            }

        })

        binding.ivPicker.setOnClickListener {
            // The picker gets this fragment as its callback, so the selected date arrives in
            // onDateSelect rather than being returned here.
            DatePickerUtil.openDatePicker("yyyy-MM-dd'T'HH:mm:ss.SSS", this, requireContext())
        }


        binding.btnNext.setOnClickListener {
            // A value of 0 means either an empty field or points that were never entered, so no
            // reward record is sent and only the product status is updated.
            if (rewardPoint == 0) {
                updateProductStatus()
            } else {
                if (expDate.isEmpty()) {
                    showToast(requireActivity(), "Set Expired Date")
                } else {
                    savedRewardProduct()
                }
            }

        }
    }

    private fun getProductReward() {
        // Observing with viewLifecycleOwner ties the observer to the view, so results that arrive
        // after the view is destroyed are not delivered.
        viewModel.getProductRewardsById().observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    binding.layoutLoading.visibility = View.GONE
                    if (appName == "Future Mall" || appName == "ITBaby") {
                        binding.tvCs.visibility = View.GONE
                        binding.lyReward.visibility = View.VISIBLE
                    }else {
                        binding.tvCs.visibility = View.VISIBLE
                        binding.lyReward.visibility = View.GONE
                    }
                    // When the response has no data, a default SaveRewardProducts is shown
                    // instead.
                    setUpView(res.data ?: SaveRewardProducts())
                }
                Resource.Status.ERROR -> {
                    binding.layoutLoading.visibility = View.GONE
                    if (appName == "Future Mall" || appName == "ITBaby") {
                        binding.tvCs.visibility = View.GONE
                        binding.lyReward.visibility = View.VISIBLE
                    }else {
                        binding.tvCs.visibility = View.VISIBLE
                        binding.lyReward.visibility = View.GONE
                    }
                }
                Resource.Status.LOADING -> {
                    binding.layoutLoading.visibility = View.VISIBLE
                    // The reward layout stays hidden while loading and is shown again by the
                    // SUCCESS or ERROR branch, but only for the two listed app names.
                    binding.lyReward.visibility = View.GONE
                }
            }
        }
    }

    private fun setUpView(data: SaveRewardProducts) {
        binding.tvExpDate.text = localDateFormat(data.expiredDate)
        expDate = data.expiredDate
        // A point of 0 leaves the field empty; setting the text "0" would make the text watcher
        // flag it as a leading zero and disable Next.
        if (data.point != 0) {
            binding.etPoints.setText(data.point.toString())
        }
        rewardPoint = data.point
        binding.chkFreeDeli.isChecked = data.isFreeDelivery
        // The reward checkbox is the inverse of isForSale, and savedRewardProduct applies the same
        // inversion when it builds the request.
        binding.chkReward.isChecked = !data.isForSale
    }

    private fun savedRewardProduct() {
        // In EDIT mode refNo is overwritten with productInfoId, so the save targets the existing
        // product instead of a newly created one.
        if (viewModel.selectedMode == "EDIT") {
            viewModel.refNo = viewModel.productInfoId
        }
        val saveRewardProducts = SaveRewardProducts(
            productId = viewModel.refNo,
            point = rewardPoint,
            expiredDate = expDate,
            isForSale = !binding.chkReward.isChecked,
            isFreeDelivery = binding.chkFreeDeli.isChecked
        )
        viewModel.savedProductRewards(saveRewardProducts).observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    // The product status is updated only after the reward has been saved, which
                    // chains the two requests in order.
                    updateProductStatus()
                    loadingDialog.hideDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(res.errorMsg.toString())
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }

    private fun updateProductStatus() {
        // Next stays disabled while the request runs, which stops a second submission; only the
        // ERROR branch enables it again.
        binding.btnNext.isEnabled = false
        viewModel.updateProductStatus().observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The SUCCESS data is cast to InfoResponse so its message can be shown to the
                    // user.
                    showToast(requireContext(), (res.data as InfoResponse).message.toString())
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    // Finishing the host activity after starting MainActivity removes this product
                    // flow from the back stack.
                    requireActivity().finish()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), res.errorMsg.toString())
                    binding.btnNext.isEnabled = true
                }
                // No loading indicator is shown here, so on the zero-point path the user sees only
                // the disabled Next button while the request runs.
                Resource.Status.LOADING -> {
                }
            }
        }
    }

    override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
        binding.tvExpDate.text = dateTextFormat
        // The picker's server-format string gets a trailing "Z", and this value is sent unchanged
        // as expiredDate when the reward is saved.
        expDate = serverDateFormat.plus("Z")
    }
}
