package com.jalroza.shopdoora.ui.yutaYoga.fragments

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentPromotionLayoutBinding
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.yutaYoga.YutaYogaViewModel
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.NumberInputFilter
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.onSelectedItem
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Lets the user put a promotion on a course, either a percent off or a fixed amount off, and shows
 * the resulting discount and total. All values go into the activity-scoped YutaYogaViewModel, so
 * other fragments in the same activity see the same course price, promotion type and totals.
 */
class PromotionFrag : BaseFragment<FragmentPromotionLayoutBinding>() {

    /**
     * Created in inits and must exist before Next is clicked, because the click handler shows and
     * hides it.
     */
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var appSharedPreference: AppSharedPreference
    private val viewModel: YutaYogaViewModel by activityViewModels()

    /**
     * Host activity callback, set in onAttach and cleared in onDetach, so the button handlers'
     * non-null assertions hold only while the fragment is attached.
     */
    private var iPromoTextChange: IPromoTextChange? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement IPromoTextChange fails here at attach time with a message
        // naming the host, rather than failing later on a button click.
        iPromoTextChange = try {
            context as IPromoTextChange
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement Promo TextChange Listener")
        }
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

        binding.etDiscount.filters = arrayOf(NumberInputFilter(0, 99))
        spinnerSetup()
        // This overwrites any price already held by the shared view model each time the view is
        // created.
        viewModel.coursePrice = 10000.0
        // changesListeners sizes the amount field from this text's length, so this text must
        // already be set when that runs.
        binding.tvAmountValue.text = viewModel.coursePrice.getFinalFormat()
    }

    private fun spinnerSetup() {
        binding.spinnerPromotion.create(requireContext().resources.getStringArray(R.array.promoSpinnerArray).toMutableList())
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.imgBtnNext.setOnClickListener {
            // A courseID of 0 means no course exists yet, so Next sends the user back to the
            // previous step instead of finishing.
            if (viewModel.courseID == 0) {
                binding.root.showSnackBar("Create Course First!!!")
                iPromoTextChange!!.onPromoBtnBackClick()
                return@setOnClickListener
            }
            loadingDialog.showDialog()
            // The coroutine runs in the view's lifecycle scope, so it is cancelled if the view is
            // destroyed during the 300 ms delay.
            viewLifecycleOwner.lifecycleScope.launch {

                delay(300)
                loadingDialog.hideDialog()
                requireActivity().finish()
            }

        }
        binding.imgBtnBack.setOnClickListener {
            iPromoTextChange!!.onPromoBtnBackClick()
        }
    }

    override fun changesListeners() {
        super.changesListeners()
        showLog(this, "filter ${binding.tvAmountValue.text.length} value ${binding.tvAmountValue.text}")
        // The limit is the number of characters in the displayed price. This only caps length: a
        // value within that length but above the price still gets past the filter and is caught by
        // the price check below.
        binding.etPromoAmt.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(binding.tvAmountValue.text.length))
        binding.etPromoAmt.afterChanges {
            if (it.isNotEmpty()) {
                viewModel.promoAmount = it.toDouble()
                // An amount above the price returns early after clearing the discount and total
                // and disabling Next, while promoAmount already holds the larger value.
                if(viewModel.promoAmount > viewModel.coursePrice){
                    binding.txtInputPromoAmt.isErrorEnabled = true
                    binding.txtInputPromoAmt.error = "Cannot Exceed Original Price"
                    viewModel.totalValue = 0.0
                    binding.tvDiscountValue.text = ""
                    binding.tvTotalValue.text = ""
                    binding.imgBtnNext.isEnabled = false
                    return@afterChanges
                }else{
                    binding.txtInputPromoAmt.isErrorEnabled = false
                }
                // Example: with price 10000 and amount 2500, the discount shows 2500 and
                // totalValue becomes 7500. The total text recomputes the same difference for
                // display.
                binding.tvDiscountValue.text = "Ks ${viewModel.promoAmount.getFinalFormat()}"
                viewModel.totalValue = viewModel.coursePrice - viewModel.promoAmount
                binding.tvTotalValue.text =
                    "Ks ${calculateSimpleDiscount(viewModel.coursePrice, viewModel.promoAmount)}"
            } else {
                viewModel.promoAmount = 0.0
                viewModel.totalValue = 0.0
                binding.tvDiscountValue.text = it
                binding.tvTotalValue.text = ""
            }
            // Next is enabled only with a non-empty amount within the price.
            binding.imgBtnNext.checkPromoRequirements(it, viewModel.promoType)
        }
        binding.etDiscount.afterChanges {
            if (it.isNotEmpty()) {
                // Example: 15 percent of 10000 gives a discount of 1500, which calculateDiscount
                // stores in disCountValue, and a totalValue of 8500. The discount line must read
                // disCountValue after that call, not before it.
                viewModel.promoPercent = it.toInt()
                viewModel.totalValue = calculateDiscount(viewModel.coursePrice, viewModel.promoPercent)
                binding.tvDiscountValue.text = "Ks ${viewModel.disCountValue.getFinalFormat()}"
                binding.tvTotalValue.text = "Ks ${viewModel.totalValue.getFinalFormat()}"
            } else {
                viewModel.promoPercent = 0
                viewModel.totalValue = 0.0
                binding.tvDiscountValue.text = ""
                binding.tvTotalValue.text = ""
            }
            binding.imgBtnNext.checkPromoRequirements(it, viewModel.promoType)
        }
        // Changing the type zeroes promoAmount and promoPercent and clears both fields' text,
        // which also resets totalValue. The spinner also reports its selection when it is laid
        // out (a new or restored view); the same type keeps what was entered.
        binding.spinnerPromotion.onSelectedItem { i ->
            if (i != viewModel.promoType) {
                viewModel.promoType = i
                viewModel.promoAmount = 0.0
                viewModel.promoPercent = 0
                // Clearing the fields fires their afterChanges listeners, which run the
                // empty-input branches.
                binding.etDiscount.setText("")
                binding.etPromoAmt.setText("")
            }
            // Spinner index 0 is percent mode and index 1 is fixed-amount mode. Only the input for
            // the selected mode is shown.
            when (i) {
                0 -> {
                    binding.txtInputPromoAmt.visibility = View.GONE
                    binding.percentContainer.visibility = View.VISIBLE
                }
                1 -> {
                    binding.txtInputPromoAmt.visibility = View.VISIBLE
                    binding.percentContainer.visibility = View.GONE
                }
            }
            // Next is re-checked against the field that is now visible. After a type change that
            // field has just been cleared, so Next ends up disabled.
            val field = if (i == 0) binding.etDiscount else binding.etPromoAmt
            binding.imgBtnNext.checkPromoRequirements(field.text.toString(), viewModel.promoType)
        }
    }

    private fun calculateSimpleDiscount(price: Double, promoAmount: Double): String {
        return (price - promoAmount).getFinalFormat()
    }
    private fun calculateDiscount(price: Double, percent: Int): Double {
        // Dividing before multiplying gives the discount as a Double, for example 10000 / 100 * 15
        // = 1500.0.
        val disCount = price / 100 * percent
        viewModel.disCountValue = disCount
        // The discount is stored on the view model first, so the fragment's discount text reads
        // the same value used for this total.
        val actualCost = price - viewModel.disCountValue
        return actualCost.decimalPlace()
    }


    override fun inits(binding: FragmentPromotionLayoutBinding) {
        appSharedPreference = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())
    }

    /**
     * The layout is inflated without being attached to the container; the fragment manager adds
     * the view itself.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentPromotionLayoutBinding.inflate(inflater, container, false)


    override fun onDetach() {
        super.onDetach()
        iPromoTextChange = null
    }


    private fun Button.checkPromoRequirements(amount: String, promoType: Int) {
        // An amount equal to the price still enables Next, which gives a total of zero. In percent
        // mode promoAmount was zeroed when the type changed, so only the non-empty check matters
        // there.
        isEnabled = amount.isNotEmpty() && viewModel.promoAmount <= viewModel.coursePrice
    }

    /**
     * Callbacks the host activity must implement. Back and the missing-course case both call
     * onPromoBtnBackClick.
     */
    interface IPromoTextChange {
        fun onPromoBtnNextClick()
        fun onPromoBtnBackClick()
    }
}
