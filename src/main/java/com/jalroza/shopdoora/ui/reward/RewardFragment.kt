/*
 * Builds the screen for adding or editing a reward on one product: the points it costs, either a
 * percentage discount or a fixed amount off, and a start and end date. onCreateView copies the
 * selected item and the mode's starting values into the shared view model, fills the views from
 * that state, then wires the listeners. Text watchers, the point buttons and the date picker
 * callbacks write every edit back into the view model, so it holds what Save submits. Save checks
 * the active discount type, zeroes the other one, then calls create or update by mode.
 * handleStatus turns the returned status into the loading dialog, an error toast or navigation
 * back.
 */
package com.jalroza.shopdoora.ui.reward

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentRewardBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.reward.data.RewardViewModel
import com.jalroza.shopdoora.ui.reward.model.Reward
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.fullDateTimeFormat
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.localDateFormat
import com.jalroza.shopdoora.util.showLog

import java.util.Calendar

class RewardFragment : Fragment() {


    private lateinit var binding: FragmentRewardBinding
    private lateinit var loadingDialog : LoadingDialog

    /**
     * Scoped to the activity, so the mode, rewardList and currentPosition set before this screen
     * opens are visible here. Values edited here persist in the view model after the fragment's
     * view is gone.
     */
    private val viewModel : RewardViewModel by activityViewModels()
    private var url : String? = ""
    private var name : String? = ""

    /**
     * The product's original price, which is the base for every total shown in tvTotalPrice.
     */
    private var price = 0.0
    private var qty = 0

    /**
     * Indexed by the zero-based Calendar month to build "day Mon year" text for
     * fullDateTimeFormat, so index 2 gives "Mar".
     */
    private val monthName = arrayListOf("Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRewardBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        // getData must run before setupView, because setupView reads url, name, price, qty and the
        // view model dates and discount that getData fills.
        getData()
        setupView()
        setupClickEvent()
        setupInputEvent()
        return binding.root
    }

    /**
     * Copies the selected Reward's fields into local state and the view model.
     */
    private fun getData() {
        // currentPosition has to be a valid index into rewardList; every lookup below uses it.
        val selectedPosition = viewModel.currentPosition

        viewModel.rewardProductId = viewModel.rewardList[selectedPosition].productId
        url = viewModel.rewardList[selectedPosition].url
        name = viewModel.rewardList[selectedPosition].name
        price = viewModel.rewardList[selectedPosition].originalPrice
        qty = viewModel.rewardList[selectedPosition].qty

        // A mode other than "ADD" or "UPDATE" matches neither branch, so no dates or discount
        // values are set here.
        when(viewModel.mode){
            "ADD" -> {
                // ADD mode starts both dates at tomorrow's date. Start and end are stored as
                // equal, so an untouched range covers a single day.
                val cal = Calendar.getInstance()
                cal.add(Calendar.DATE, 1)
                val year = cal.get(Calendar.YEAR)
                val month = cal.get(Calendar.MONTH)
                val day = cal.get(Calendar.DAY_OF_MONTH)

                viewModel.startYear = year
                viewModel.startMonth = month
                viewModel.startDay = day

                viewModel.endYear = year
                viewModel.endMonth = month
                viewModel.endDay = day

                val fromDay = "$day ${monthName[month]} $year"
                val toDay = "$day ${monthName[month]} $year"

                viewModel.fromDate = fromDay.fullDateTimeFormat()
                viewModel.toDate = toDay.fullDateTimeFormat()
            }
            "UPDATE" -> {
                // UPDATE mode restores the stored points, discount and date range instead of
                // defaults.
                viewModel.rewardPoint = viewModel.rewardList[selectedPosition].point
                viewModel.percent = viewModel.rewardList[selectedPosition].rewardPercent
                viewModel.amount = viewModel.rewardList[selectedPosition].fixedAmount
                viewModel.fromDate = viewModel.rewardList[selectedPosition].startDate
                viewModel.toDate = viewModel.rewardList[selectedPosition].endDate
            }
        }
    }

    private fun setupView() {

        // This is only the default. The percent and amount block at the end of this method
        // switches to rbAmount when a fixed amount is stored.
        binding.rbDiscount.isChecked = true

        when(viewModel.mode){
            "ADD" -> {
                binding.tvTitle.text = "Adding Reward"
                binding.rbDiscount.isChecked = true

                // Because the view model outlives this fragment, a percent entered on an earlier
                // visit in ADD mode is shown again here.
                if(viewModel.percent != 0){
                    binding.etDiscount.setText(viewModel.percent.toString())
                    binding.tvTotalPrice.text = calculateDiscount(price,viewModel.percent).getFinalFormat()
                }
            }
            "UPDATE" -> {
                binding.tvTitle.text = "Updating Reward"
            }
        }

        // Keeps rewardPoint in step with the typed text, and empty text stores 0. toInt throws
        // NumberFormatException on text that is not a whole number in Int range.
        binding.tvPoint.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if(s.toString().isEmpty()){
                    viewModel.rewardPoint = 0
                }else{
                    viewModel.rewardPoint = s.toString().toInt()
                }
            }

        })

        // Glide ties the image load to this fragment's lifecycle, and url may be null or empty.
        Glide.with(this).load(url).into(binding.ivPhoto)
        binding.tvName.text = name
        binding.tvPrice.text = price.toString()
        binding.tvOldPrice.apply {
            text = price.toString()
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // A value of 0 means no points are stored, so the field keeps its layout text.
        if(viewModel.rewardPoint != 0){
            binding.tvPoint.setText(viewModel.rewardPoint.toString())
        }

        binding.tvFromDate.text = viewModel.fromDate.localDateFormat()
        binding.tvToDate.text = viewModel.toDate.localDateFormat()

        binding.tvQty.text = "In Stock : $qty"
        // The branches cover all counts, for example qty 0 gives a disabled "Out of Stock" label
        // and a grey photo, qty 3 gives enabled and unchecked, and qty 15 gives checked. reset()
        // restores the identity matrix, removing any grayscale from the photo.
        when{
            qty == 0 -> {
                binding.tvQty.isEnabled = false
                binding.tvQty.text = "Out of Stock"
                binding.tvQty.setTextColor(ContextCompat.getColor(requireContext(), R.color.textGray))
                binding.ivPhoto.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            }
            qty < 10 -> {
                binding.tvQty.isEnabled = true
                binding.tvQty.isChecked = false
                binding.tvQty.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                binding.ivPhoto.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { reset() })
            }
            qty >= 10 -> {
                binding.tvQty.isEnabled = true
                binding.tvQty.isChecked = true
                binding.tvQty.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                binding.ivPhoto.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { reset() })
            }
        }

        // Percent takes precedence when both are stored. For example, price 2000 with percent 10
        // shows 1800, and amount 300 with percent 0 shows 1700.
        if(viewModel.percent > 0){
            binding.rbDiscount.isChecked = true
            binding.etDiscount.setText(viewModel.percent.toString())
            binding.tvTotalPrice.text = calculateDiscount(price,viewModel.percent).getFinalFormat()
        }else if(viewModel.amount > 0.0){
            binding.rbAmount.isChecked = true
            binding.etDiscount.setText(viewModel.amount.toString())
            binding.tvTotalPrice.text = (price - viewModel.amount).getFinalFormat()
        }
    }

    private fun setupClickEvent() {

        binding.btnBack.setOnClickListener {
            // popBackStack returns false when nothing can be popped, and only then does navigateUp
            // run.
            if (!findNavController().popBackStack()) {
                findNavController().navigateUp()
            }
        }

        // Switching the type changes the suffix and refills the field with that type's stored
        // value. setText fires the etDiscount watcher, which writes the value back. If that stored
        // value is 0, the field keeps the other type's text and nothing is written until the user
        // edits it.
        binding.rgDiscountType.setOnCheckedChangeListener { radioGroup, i ->
            when(i){
                binding.rbDiscount.id -> {
                    binding.tilDiscount.suffixText = "%"
                    if(viewModel.percent != 0){
                        binding.etDiscount.setText(viewModel.percent.toString())
                    }
                }
                binding.rbAmount.id -> {
                    binding.tilDiscount.suffixText = "Ks Off"
                    if(viewModel.amount > 0.0){
                        binding.etDiscount.setText(viewModel.amount.toString())
                    }
                }
            }
        }

        binding.btnDecrease.setOnClickListener {
            // The buttons keep points between 1 and 99999. Typed values in tvPoint are not held to
            // this range.
            if(viewModel.rewardPoint > 1){
                viewModel.rewardPoint -= 1
                binding.tvPoint.setText(viewModel.rewardPoint.toString())
                ViewAnimator
                    .animate(binding.tvPoint)
                    .rubber()
                    .duration(300)
                    .start()
            }
        }

        binding.btnIncrease.setOnClickListener {
            if(viewModel.rewardPoint < 99999){
                viewModel.rewardPoint += 1
                binding.tvPoint.setText(viewModel.rewardPoint.toString())
                ViewAnimator
                    .animate(binding.tvPoint)
                    .rubber()
                    .duration(300)
                    .start()
            }
        }

        // Type 1 edits the start date; the To date views below use type 2 for the end date.
        binding.lbFromDate.setOnClickListener {
            openDatePicker(1)
        }

        binding.tvFromDate.setOnClickListener {
            openDatePicker(1)
        }

        binding.lbToDate.setOnClickListener {
            openDatePicker(2)
        }

        binding.tvToDate.setOnClickListener {
            openDatePicker(2)
        }

        binding.btnCancel.setOnClickListener {
            // Cancel launches MainActivity as a new activity instead of popping this destination.
            startActivity(Intent(requireContext(),MainActivity::class.java))
        }

        binding.btnSave.setOnClickListener {
            // Percent must be between 1 and 100, and an amount must be above 0. The unused type is
            // zeroed before the request so only one discount kind is sent. If no radio button is
            // checked, nothing happens.
            when(binding.rgDiscountType.checkedRadioButtonId){
                binding.rbDiscount.id -> {
                    if(viewModel.percent <= 0 || viewModel.percent > 100){
                        binding.tilDiscount.error = "Invalid value"
                    }else{
                        viewModel.amount = 0.0
                        when(viewModel.mode){
                            "ADD" -> createReward()
                            "UPDATE" -> updateReward()
                        }
                    }
                }
                binding.rbAmount.id -> {
                    if(viewModel.amount <= 0){
                        binding.tilDiscount.error = "Invalid value"
                    }else{
                        viewModel.percent  = 0
                        when(viewModel.mode){
                            "ADD" -> createReward()
                            "UPDATE" -> updateReward()
                        }
                    }
                }
            }
        }

    }

    private fun setupInputEvent() {
        binding.etDiscount.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Any edit clears an "Invalid value" error set by Save.
                binding.tilDiscount.isErrorEnabled = false

                // Clearing the field leaves the last stored percent or amount in place, and Save
                // validates that stored value.
                if(!s.isNullOrEmpty()){
                    when(binding.rgDiscountType.checkedRadioButtonId){
                        binding.rbDiscount.id -> {
                            // Text that is not a whole number or overflows Int returns early, so
                            // percent and the total keep their previous values.
                            viewModel.percent = s.toString().toIntOrNull() ?: return
                            binding.tvTotalPrice.text = calculateDiscount(price,viewModel.percent).getFinalFormat()
                        }
                        binding.rbAmount.id -> {
                            showLog(this,"AMOUNT : HERE")
                            viewModel.amount = s.toString().toDouble()
                            showLog(this,"AMOUNT : ${viewModel.amount}")
                            binding.tvTotalPrice.text = (price - viewModel.amount).getFinalFormat()
                        }
                    }
                }
            }

        })
    }

    private fun calculateDiscount(price: Double,percent : Int) : Double{
        // The Float 100.0f is widened to Double, so the arithmetic is done in Double. For example,
        // price 2000 and percent 10 gives 2000 / 100 = 20, times 10 = 200, and 2000 - 200 = 1800,
        // which is then passed through decimalPlace.
        return (price - ((price / 100.0f) * percent)).decimalPlace()
    }

    private fun openDatePicker(type : Int) {

        val cal = Calendar.getInstance()
        var year = cal.get(Calendar.YEAR)
        var month = cal.get(Calendar.MONTH)
        // When no date is stored, the picker opens at tomorrow. In UPDATE mode getData sets no
        // start or end fields, so this default applies until a date is picked.
        var day = cal.get(Calendar.DAY_OF_MONTH) + 1

        // Start from the previously chosen date when one is stored
        when(type){
            1 -> {
                year = viewModel.startYear ?: year
                month = viewModel.startMonth ?: month
                day = viewModel.startDay ?: day
            }
            2 -> {
                year = viewModel.endYear ?: year
                month = viewModel.endMonth ?: month
                day = viewModel.endDay ?: day
            }
        }

        // The callback's year, month and dayOfMonth shadow the outer values, and month is
        // zero-based, which matches the monthName index.
        val datePickerDialog = DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            when(type){
                1 -> {
                    viewModel.fromDate = "$dayOfMonth ${monthName[month]} $year".fullDateTimeFormat()
                    binding.tvFromDate.text = viewModel.fromDate.localDateFormat()

                    viewModel.startDay = dayOfMonth
                    viewModel.startMonth = month
                    viewModel.startYear = year

                    // tvToDate becomes enabled only after a start date is chosen. Nothing here
                    // checks that the end date falls after the start date.
                    binding.tvToDate.isEnabled = true
                }
                2 -> {
                    viewModel.toDate = "$dayOfMonth ${monthName[month]} $year".fullDateTimeFormat()
                    binding.tvToDate.text = viewModel.toDate.localDateFormat()

                    viewModel.endDay = dayOfMonth
                    viewModel.endMonth = month
                    viewModel.endYear = year
                }
            }
        }, year, month, day)

        datePickerDialog.show()
    }

    private fun createReward() {
        // Each Save press requests a new LiveData and observes it for the view's lifecycle, so its
        // statuses stop arriving once the view is destroyed.
        viewModel.createReward().observe(viewLifecycleOwner, { status ->

            handleStatus(status)

        })
    }

    private fun updateReward() {
        viewModel.updateReward().observe(viewLifecycleOwner,{ status ->
            handleStatus(status)
        })
    }

    /**
     * SUCCESS performs two navigation steps: it pops this destination, then navigates up from the
     * one beneath it.
     */
    private fun handleStatus(status : Resource<*>) {
        when(status.status){
            Resource.Status.LOADING -> loadingDialog.showDialog()
            Resource.Status.ERROR -> {
                loadingDialog.hideDialog()
                Toast.makeText(requireContext(),"Something wrong",Toast.LENGTH_SHORT).show()
            }
            Resource.Status.SUCCESS -> {
                loadingDialog.hideDialog()
                findNavController().popBackStack()
                findNavController().navigateUp()
            }
        }
    }

    companion object {
        const val TAG = "RewardFragment"
        /**
         * Takes no arguments, because all of the screen's state comes from the activity-scoped
         * view model.
         */
        fun newInstance(): RewardFragment {
            return RewardFragment()
        }
    }

}
