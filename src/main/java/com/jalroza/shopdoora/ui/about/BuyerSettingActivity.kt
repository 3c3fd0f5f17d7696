/*
 * Shows a set of on/off switches for buyer-facing shop settings, loads three of their saved values
 * through PermissionViewModel, and asks for confirmation before any change the user makes. Each
 * switch listener records a numeric jobId and opens the shared OkCancelDialog; the dialog then
 * calls back onPositiveClick or onCancelClick, which read that jobId. A positive click sends the
 * change to the view model or only shows a snackbar, and a cancel puts the switch back. The
 * isFromApi flags mark a switch change made by code, so the listener does not open the dialog for
 * it.
 */
package com.jalroza.shopdoora.ui.about

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.shopdoora.databinding.ActivityBuyerSettingBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.permission.PermissionViewModel
import com.jalroza.shopdoora.util.OkCancelDialog
import com.jalroza.shopdoora.util.showSnackBar

/**
 * Implements the dialog's button listener so that the single OkCancelDialog can report the user's
 * choice back to whichever switch last set jobId.
 */
class BuyerSettingActivity : AppCompatActivity(), OkCancelDialog.AlertButtonListener {
    private lateinit var binding: ActivityBuyerSettingBinding
    private val viewModel: PermissionViewModel by viewModels()
    // Set while a switch is changed from code, so its listener skips the confirm dialog once
    private var isFromApiSold = false
    private var isFromApiWish = false
    private var isFromApiCod = false
    private var isFromApiWeightCharge = false
    private var isFromApiDelivery=false
    private var isFromApiRS=false
    /**
     * Pairs map to switches, odd for turning on and even for turning off: 1/2 sold count, 3/4 wish
     * count, 5/6 cash on delivery, 7/8 weight, 9/10 delivery, 11/12 recommended. Only the latest
     * toggle is kept, so the dialog answers for that one.
     */
    private var jobId = 0
    /**
     * Created in onCreate before any listener is attached, so every listener that uses it finds it
     * initialised.
     */
    private lateinit var okCancelDialog: OkCancelDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyerSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These two switches stay hidden until their own load succeeds, so the user cannot toggle
        // them before the saved value is shown. The weight switch is not hidden.
        binding.switchWishCount.visibility = View.INVISIBLE
        binding.switchSoldCount.visibility = View.INVISIBLE
        okCancelDialog = OkCancelDialog(this)
        // Each call only starts observing. LiveData delivers results once the activity is started,
        // which comes after the listeners below are attached. That is why the code-driven updates
        // rely on the isFromApi flags.
        getSoldCountOnOff()
        getWishCountOnOff()
        getMemberPointOnOff()
        onClicks()
        // If the flag is set, this change came from code: the flag is cleared and no dialog opens.
        // Otherwise the new state chooses the jobId and the message.
        binding.switchRecommendSetUp.setOnCheckedChangeListener { compoundButton, isShow ->
            if (!isFromApiRS) {
                if (isShow) {
                    jobId = 11
                    okCancelDialog.showDialog(
                        "Recommended Product ကို ဝယ်သူဖက်တွင်ပြရန်",
                        this
                    )
                } else {
                    jobId = 12
                    okCancelDialog.showDialog(
                        "Recommended Product ကို ဝယ်သူဖက်တွင်မပြတော့ပါ",
                        this
                    )
                }
            }
            else{
                isFromApiRS=false
            }
        }
        // Uses jobId 1 to turn the sold count on and 2 to turn it off, with the same flag-skip
        // pattern as above.
        binding.switchSoldCount.setOnCheckedChangeListener { compoundButton, isShow ->
            if (!isFromApiSold) {
                if (isShow) {
                    jobId = 1
                    okCancelDialog.showDialog(
                        "ရောင်းချထားသောအရေအတွက်ကို ဝယ်ယူသူဖက်တွင်ပြရန်",
                        this
                    )
                } else {
                    jobId = 2
                    okCancelDialog.showDialog(
                        "ရောင်းချထားသောအရေအတွက်ကို ဝယ်ယူသူဖက်တွင်မပြတော့ပါ",
                        this
                    )
                }
            }
            else{
                isFromApiSold=false
            }

        }
        // Uses jobId 3 and 4 for the wish count switch.
        binding.switchWishCount.setOnCheckedChangeListener { compoundButton, isShow ->
            if (!isFromApiWish) {
                if (isShow) {
                    jobId = 3
                    okCancelDialog.showDialog(
                        "Wishlist ထည့်ထားသောအရေအတွက်ကို ဝယ်ယူသူဖက်တွင်ပြရန်",
                        this
                    )
                } else {
                    jobId = 4
                    okCancelDialog.showDialog(
                        "Wishlist ထည့်ထားသောအရေအတွက်ကို ဝယ်ယူသူဖက်တွင်မပြတော့ပါ",
                        this
                    )
                }
            }
            else{
                isFromApiWish=false
            }

        }
        // Uses jobId 5 and 6. onPositiveClick only shows a snackbar for these, so nothing is sent.
        binding.switchCod.setOnCheckedChangeListener { compoundButton, isShow ->
            if (!isFromApiCod) {
                if (isShow) {
                    jobId = 5
                    okCancelDialog.showDialog(
                        "Cash on delivery ဖြင့် ဝယ်ယူလို့ရသည်",
                        this
                    )
                } else {
                    jobId = 6
                    okCancelDialog.showDialog(
                        "Cash on delivery ဖြင့် ဝယ်ယူလို့မရတော့ပါ",
                        this
                    )
                }
            }
            else{
                isFromApiCod=false
            }

        }
        binding.switchDelivery.setOnCheckedChangeListener { compoundButton, isShow ->
            if (!isFromApiDelivery) {
                if (isShow) {
                    jobId = 9
                    okCancelDialog.showDialog(
                        "Delivery Service များကို ဝယ်ယူသူမှ ရွေးချယ်လို့ရသည်",
                        this
                    )
                } else {
                    jobId = 10
                    okCancelDialog.showDialog(
                        "Delivery Service များကို ဝယ်ယူသူမှ ရွေးချယ်လို့မရတော့ပါ",
                        this
                    )
                }
            }
            else{
                isFromApiDelivery=false
            }

        }
        // Uses jobId 7 and 8. On confirmation these go to setMemberPointOnOff, which also supplies
        // this switch's starting value.
        binding.switchWeight.setOnCheckedChangeListener { compoundButton, isShow ->
            if (!isFromApiWeightCharge) {
                if (isShow) {
                    jobId = 7
                    okCancelDialog.showDialog(
                        "Free Delivery ဖြစ်သော်လည်း Weight Charges ကောက်ယူမည်",
                        this
                    )
                } else {
                    jobId = 8
                    okCancelDialog.showDialog(
                        "Free Delivery ဖြစ်လျှင် Weight Charges မကောက်ယူတော့ပါ",
                        this
                    )
                }
            }
            else{
                isFromApiWeightCharge=false
            }

        }

    }

    private fun onClicks() {
        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    private fun getWishCountOnOff() {
        // The one loading overlay is shared by all three loads. Any SUCCESS or ERROR hides it, and
        // any LOADING shows it again.
        viewModel.getShowWishCount().observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.viewLoading.rootView.visibility = View.GONE
                    binding.switchWishCount.visibility = View.VISIBLE
                    // The flag is raised and then lowered around the assignment. If the value is
                    // unchanged, the listener never fires, so it cannot clear the flag itself.
                    // Missing data counts as off.
                    isFromApiWish = true
                    binding.switchWishCount.isChecked = it.data?.isbool ?: false
                    isFromApiWish = false
                }
                Resource.Status.ERROR -> {
                    binding.viewLoading.rootView.visibility = View.GONE
                }
                Resource.Status.LOADING -> {
                    binding.viewLoading.rootView.visibility = View.VISIBLE
                }
                else -> {

                }
            }
        }


    }

    private fun getSoldCountOnOff() {
        // Follows the same flow as getWishCountOnOff, for the sold count switch.
        viewModel.getShowSoldCount().observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.viewLoading.rootView.visibility = View.GONE
                    binding.switchSoldCount.visibility = View.VISIBLE
                    isFromApiSold = true
                    binding.switchSoldCount.isChecked = it.data?.isbool ?: false
                    isFromApiSold = false

                }
                Resource.Status.ERROR -> {
                    binding.viewLoading.rootView.visibility = View.GONE
                }
                Resource.Status.LOADING -> {
                    binding.viewLoading.rootView.visibility = View.VISIBLE
                }
                else -> {

                }
            }
        }
    }

    private fun getMemberPointOnOff() {
        // Drives switchWeight. It does not make the weight switch visible, because that switch was
        // never hidden.
        viewModel.getMemberPointOnOff().observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.viewLoading.rootView.visibility = View.GONE
                    isFromApiWeightCharge = true
                    binding.switchWeight.isChecked = it.data?.isbool ?: false
                    isFromApiWeightCharge = false

                }
                Resource.Status.ERROR -> {
                    binding.viewLoading.rootView.visibility = View.GONE
                }
                Resource.Status.LOADING -> {
                    binding.viewLoading.rootView.visibility = View.VISIBLE
                }
                else -> {

                }
            }
        }
    }

    private fun setSoldOnOff(isShow: Boolean) {
        // Observes a fresh request for each confirmation. Only ERROR has an effect: it puts the
        // switch back to its state before the toggle, without a dialog. On success, the switch
        // already shows the new value.
        viewModel.setSoldCount(isShow).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {

                }
                Resource.Status.ERROR -> {
                    isFromApiSold = true
                    // For example, if a confirmed turn-on (isShow true) fails, the switch is set
                    // back to unchecked.
                    binding.switchSoldCount.isChecked = !isShow
                    isFromApiSold = false
                }
                Resource.Status.LOADING -> {

                }
                else -> {

                }
            }
        }


    }

    private fun setWishOnOff(isShow: Boolean) {
        // Follows the same flow as setSoldOnOff, for the wish count switch.
        viewModel.setWishCount(isShow).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {

                }
                Resource.Status.ERROR -> {
                    isFromApiWish = true
                    binding.switchWishCount.isChecked = !isShow
                    isFromApiWish = false
                }
                Resource.Status.LOADING -> {

                }
            }
        }
    }

    /**
     * Hides the dialog first, then acts on the jobId saved by the last toggle. An unlisted jobId,
     * such as 0 before any toggle, does nothing.
     */
    override fun onPositiveClick() {
        okCancelDialog.hideDialog()
        when (jobId) {
            1 -> setSoldOnOff(true)
            2 -> setSoldOnOff(false)
            3 -> setWishOnOff(true)
            4 -> setWishOnOff(false)
            // Only shows a snackbar. The switch stays in the user's new position and nothing is
            // saved.
            5 -> binding.root.showSnackBar("Coming Soon...")
            6 -> binding.root.showSnackBar("Coming Soon...")
            7 -> setMemberPointOnOff(true)
            8 -> setMemberPointOnOff(false)
            9 -> binding.root.showSnackBar("Coming Soon...")
            10 -> binding.root.showSnackBar("Coming Soon...")
            11 -> binding.root.showSnackBar("Coming Soon...")
            12 -> binding.root.showSnackBar("Coming Soon...")

        }
    }

    private fun setMemberPointOnOff(b: Boolean) {
        // Controls switchWeight. On ERROR, the switch is set back to !b under the flag, as in the
        // other setters.
        viewModel.setMemberPoint(b).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                }
                Resource.Status.ERROR -> {
                    isFromApiWeightCharge = true
                    binding.switchWeight.isChecked = !b
                    isFromApiWeightCharge = false
                }
                Resource.Status.LOADING -> {

                }
                else -> {

                }
            }
        }

    }

    /**
     * Sets each switch back to the state it had before the user's toggle. The flag is raised but
     * not lowered here. Because the new checked state differs from the current one, the listener
     * fires, sees the flag, and clears it.
     */
    override fun onCancelClick() {
        okCancelDialog.hideDialog()
        when (jobId) {
            1 -> {
                // jobId 1 means the user switched sold count on, so cancelling unchecks it. That
                // runs the listener once more, which only clears isFromApiSold.
                isFromApiSold = true;binding.switchSoldCount.isChecked = false
            }
            2 ->  {
                isFromApiSold = true;binding.switchSoldCount.isChecked = true
            }
            3 -> {
                isFromApiWish = true;binding.switchWishCount.isChecked = false
            }
            4 ->  {
                isFromApiWish = true;binding.switchWishCount.isChecked = true
            }
            5 -> {
                isFromApiCod = true;binding.switchCod.isChecked = false
            }
            6 ->  {
                isFromApiCod = true;binding.switchCod.isChecked = true
            }
            7 -> {
                isFromApiWeightCharge = true;binding.switchWeight.isChecked = false
            }
            8 ->  {
                isFromApiWeightCharge = true;binding.switchWeight.isChecked = true
            }
            9 -> {
                isFromApiDelivery = true;binding.switchDelivery.isChecked = false
            }
            10 ->  {
                isFromApiDelivery = true;binding.switchDelivery.isChecked = true
            }
            11 ->  {
                isFromApiRS= true;binding.switchRecommendSetUp.isChecked = false
            }
            12 ->  {
                isFromApiRS = true;binding.switchRecommendSetUp.isChecked = true
            }

        }
    }
}
