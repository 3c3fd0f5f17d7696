/*
 * Screen for setting reward options on one product: point cost, expiry date, a reward checkbox, a
 * free-delivery checkbox, and a discount given as a percent or a fixed amount. The product comes
 * in through the intent. It fills the screen in one of two ways: in EDIT mode from the product's
 * embedded reward, and in ADD mode from defaults that are later replaced by the reward fetched
 * from the view model. Most editable state lives in RewardViewModel rather than in the views, so
 * listeners read and write the view model and then redraw text. Save sends only the point, expiry
 * and the two checkbox flags through createRewardV2, and finishes the screen when the request
 * succeeds.
 */
package com.jalroza.shopdoora.ui.reward

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ActivityRewardEditBinding
import com.jalroza.shopdoora.model.SaveRewardProducts
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.reward.data.RewardViewModel
import com.jalroza.shopdoora.ui.reward.model.Reward
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.decimalFormat
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.fullDateTimeFormat
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.localDateFormat
import com.jalroza.shopdoora.util.showSnackBar
import java.util.Calendar

class RewardEditActivity : AppCompatActivity() {
    lateinit var binding: ActivityRewardEditBinding
    private var product: Product? = null
    private val viewModel by viewModels<RewardViewModel>()
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Selling price shown and used for discount math: promotePrice when promotePercent is above
     * zero, otherwise originalPrice.
     */
    private var price: Double = 0.0
    private var totalPrice: Double = 0.0
    /**
     * Stock count; setupView picks the stock badge and image tint from it.
     */
    private var qty: Int = 0
    /**
     * Expiry loaded from a fetched reward; it starts empty, so getData in ADD mode always falls
     * back to tomorrow's date.
     */
    private var expireDate: String? = ""
    /**
     * Indexed by Calendar.MONTH and DatePicker months, which are both 0-based, so index 0 gives
     * "Jan".
     */
    private val monthName = arrayListOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
    private var titleName: String? = ""
    private var reward: Reward? = null
    private var alertBox: AlertBox? = null
    private var url: String? = ""
    private var name: String? = ""

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRewardEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingDialog = LoadingDialog(this)
        alertBox = AlertBox(this)
        product = Product()
        // The extra must be present and must be a Product, or the cast throws before anything is
        // drawn.
        product = intent.getSerializableExtra("rewardData") as Product
        // Mode defaults to "ADD" when the bundle has no "mode" key; if there is no "info" bundle
        // at all, the view model's mode is left unchanged.
        intent.getBundleExtra("info")?.apply {
            viewModel.mode = getString("mode", "ADD")
            if (viewModel.mode == "ADD")
                // This observer only fires once the activity is started, so getData and setupView
                // below run first with default dates, and setUpOtherData then overwrites them with
                // the fetched values.
                getProductReward(product!!.id)
        }

        product?.let { getData(it) }
        setupClickEvent()
        setupInputEvent()


    }

    /**
     * Loading status shows the dialog and both success and error hide it. A successful response
     * with no data is treated as an empty SaveRewardProducts, so the screen still falls back to
     * default values.
     */
    private fun getProductReward(id: Int) {
        viewModel.getProductRewardsById(id).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    setUpOtherData(it.data ?: SaveRewardProducts())
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                else -> {}
            }
        }


    }

    /**
     * Copies a saved reward into the checkboxes, the point field and the expiry. In EDIT mode it
     * runs from getData before the point TextWatcher is attached. In ADD mode it runs later, so
     * setting tvPoint there also passes through the watcher.
     */
    @SuppressLint("SetTextI18n")
    private fun setUpOtherData(data: SaveRewardProducts) {
        binding.chkFreeDeli.isChecked = data.isFreeDelivery
        // The reward checkbox is the inverse of isForSale; createRewardV2 inverts it back when
        // saving.
        binding.chkReward.isChecked = !data.isForSale
        expireDate = data.expiredDate

        if (expireDate.isNullOrEmpty()) {
            // With no saved expiry, both start and end default to tomorrow. Adding one day rolls
            // over months and years, so Dec 31 becomes day 1, month 0 ("Jan") of the next year.
            val c = Calendar.getInstance()
            c.add(Calendar.DATE, 1)
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val dayOfMonth = c.get(Calendar.DATE)
            viewModel.startYear = year
            viewModel.startMonth = month
            viewModel.startDay = dayOfMonth

            viewModel.endYear = year
            viewModel.endMonth = month
            viewModel.endDay = dayOfMonth
            viewModel.fromDate = fullDateTimeFormat("$dayOfMonth ${monthName[month]} $year")
            viewModel.toDate = fullDateTimeFormat("$dayOfMonth ${monthName[month]} $year")

        } else {
            // Only the end date is taken from the saved reward; the start fields keep whatever
            // values they had.
            viewModel.toDate = data.expiredDate
        }
        viewModel.rewardPoint = data.point
        binding.tvPoint.setText(viewModel.rewardPoint.toString())
        binding.tvToDate.setText(localDateFormat(viewModel.toDate))
    }

    /**
     * Reads display values from the product, chooses between default dates (ADD) and the product's
     * embedded reward (EDIT), then draws the screen.
     */
    @SuppressLint("SetTextI18n")
    private fun getData(rewardData: Product) {

        viewModel.rewardProductId = rewardData.id
        url = rewardData.url
        name = rewardData.name
        // For example, promotePercent 10, promotePrice 900 and originalPrice 1000 give price 900,
        // while tvOldPrice still shows 1000.
        price = if (rewardData.promotePercent > 0) rewardData.promotePrice else rewardData.originalPrice
        totalPrice = rewardData.promotePrice
        qty = rewardData.qty

        // Any mode other than "ADD" loads productReward_V2, but setupView only sets titles and
        // discount fields for "ADD" and "EDIT".
        if (viewModel.mode == "ADD") {
            if (expireDate.isNullOrEmpty()) {
                val c = Calendar.getInstance()
                c.add(Calendar.DATE, 1)
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val dayOfMonth = c.get(Calendar.DATE)
                viewModel.startYear = year
                viewModel.startMonth = month
                viewModel.startDay = dayOfMonth

                viewModel.endYear = year
                viewModel.endMonth = month
                viewModel.endDay = dayOfMonth
                viewModel.fromDate = fullDateTimeFormat("$dayOfMonth ${monthName[month]} $year")
                viewModel.toDate = fullDateTimeFormat("$dayOfMonth ${monthName[month]} $year")
            }
        } else {
            setUpOtherData(rewardData.productReward_V2)
        }
        setupView()

    }

    @SuppressLint("SetTextI18n")
    private fun setupView() {
        Glide.with(this).load(url).into(binding.ivPhoto)
        binding.tvName.text = name
        binding.tvPrice.text = "${decimalFormat(price)} Ks"
        // The old price is struck through by adding STRIKE_THRU_TEXT_FLAG to the existing paint
        // flags, so other flags are kept.
        binding.tvOldPrice.text = "${decimalFormat(product?.originalPrice ?: price)} Ks"
        binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // A zero point is not written, which leaves the field's existing text in place.
        if (viewModel.rewardPoint != 0) {
            binding.tvPoint.setText(viewModel.rewardPoint.toString())
        }
        binding.tvToDate.setText(localDateFormat(viewModel.toDate))
        binding.tvQty.text = "In Stock :" + qty
        // Names longer than 20 characters are cut to their first 15 plus " ...". A 25-character
        // name shows 15 characters; a 20-character name is shown whole.
        titleName = if (name!!.length > 20) name!!.slice(0..14) + " ..." else name
        // Stock badge has three states: 0 disables it and greys the photo with saturation 0; 1–9
        // is enabled but unchecked; 10 or more is checked. The last two set a reset (identity)
        // matrix, which removes any earlier grey filter.
        if (qty == 0) {
            binding.tvQty.isEnabled = false
            binding.tvQty.text = "Out of Stock"
            binding.tvQty.setTextColor(ContextCompat.getColor(this, R.color.textGray))
            val matrix = ColorMatrix()
            matrix.setSaturation(0F)
            val filter = ColorMatrixColorFilter(matrix)
            binding.ivPhoto.colorFilter = filter

        } else if (qty < 10) {
            binding.tvQty.isEnabled = true
            binding.tvQty.isChecked = false
            binding.tvQty.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            val matrix = ColorMatrix()
            matrix.reset()
            val filter = ColorMatrixColorFilter(matrix)
            binding.ivPhoto.colorFilter = filter

        } else {
            binding.tvQty.isEnabled = true
            binding.tvQty.isChecked = true
            binding.tvQty.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            val matrix = ColorMatrix()
            matrix.reset()
            val filter = ColorMatrixColorFilter(matrix)
            binding.ivPhoto.colorFilter = filter

        }
        // In ADD mode the discount radio is preselected but both input layouts stay hidden until
        // the radio group changes.
        if (viewModel.mode == "ADD") {
            binding.tvTitlePrefix.text = "Adding"
            binding.tvTitle.text = titleName
            binding.rbDiscount.isChecked = true
            binding.tilDiscount.visibility = View.GONE
            binding.tilAmount.visibility = View.GONE
            // The total is recalculated only when a percent is already held in the view model.
            if (viewModel.percent != 0) {
                binding.etDiscount.setText(viewModel.percent.toString())
                binding.tvTotalPrice.text = getFinalFormat(calculateDiscount(price, viewModel.percent))
            }
        } else if (viewModel.mode == "EDIT") {
            binding.tvTitlePrefix.text = "Updating"
            binding.tvTitle.text = titleName

            // When both values are set, a positive percent wins over the amount.
            if (viewModel.percent > 0) {
                binding.rbDiscount.isChecked = true
                binding.tilDiscount.visibility = View.VISIBLE
                binding.tilAmount.visibility = View.GONE
                binding.etDiscount.setText(viewModel.percent.toString())
                binding.tvTotalPrice.text = getFinalFormat(calculateDiscount(price, viewModel.percent))
            } else if (viewModel.amount > 0.0) {

                binding.rbAmount.isChecked = true
                binding.tilDiscount.visibility = View.GONE
                binding.tilAmount.visibility = View.VISIBLE
                binding.etAmount.setText(viewModel.amount.toString())
                // For example, price 900 and amount 100 show a total of 800.
                binding.tvTotalPrice.text = getFinalFormat(price - viewModel.amount)
            }

        }

    }

    private fun setupClickEvent() {

        // Returns result code 4444 with extra "tab" = 4, the same result that onBackPressed sets.
        binding.btnBack.setOnClickListener {
            val intent = Intent()
            intent.putExtra("tab", 4)
            setResult(4444, intent)
            finish()
        }


        // Switching the discount type shows only the matching input and puts back the last stored
        // value for that type. The other type's value stays in the view model.
        binding.rgDiscountType.setOnCheckedChangeListener { _, checkId ->

            if (checkId == binding.rbDiscount.id) {
                binding.tilDiscount.visibility = View.VISIBLE
                binding.tilAmount.visibility = View.GONE
                if (viewModel.percent != 0)
                    binding.etDiscount.setText(viewModel.percent.toString())
            } else if (checkId == binding.rbAmount.id) {
                binding.tilDiscount.visibility = View.GONE
                binding.tilAmount.visibility = View.VISIBLE
                if (viewModel.amount > 0.0)
                    binding.etAmount.setText(viewModel.amount.toString())
            }
        }


        binding.tvPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            // Keeps rewardPoint in step with typed text. Empty text counts as 0, which the Save
            // button rejects.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    viewModel.rewardPoint = 0
                } else {
                    viewModel.rewardPoint = s.toString().toInt()
                }

            }
        })
        binding.btnDecrease.setOnClickListener {
            // Decreasing stops at 1, so buttons alone cannot bring the point to 0.
            if (viewModel.rewardPoint > 1) {
                viewModel.rewardPoint -= (1)
                binding.tvPoint.setText(viewModel.rewardPoint.toString())
                ViewAnimator.animate(binding.tvPoint).rubber().duration(300).start()
            }
        }
        // Holding the button repeats the step every 100 ms. It stops once the button is released
        // or the floor of 1 is reached, because the runnable is then not posted again.
        binding.btnDecrease.setOnLongClickListener(object : View.OnLongClickListener {
            private val handler = Handler(Looper.getMainLooper())
            private val runnable = object : Runnable {
                override fun run() {
                    if (binding.btnDecrease.isPressed && viewModel.rewardPoint > 1) {
                        viewModel.rewardPoint -= (1)
                        binding.tvPoint.setText(viewModel.rewardPoint.toString())
                        ViewAnimator.animate(binding.tvPoint).rubber().duration(300).start()
                        handler.postDelayed(this, 100)
                    }
                }
            }

            // Returning true consumes the long press, so the single-step click listener does not
            // also fire on release.
            override fun onLongClick(v: View?): Boolean {
                handler.postDelayed(runnable, 0)
                return true
            }
        })


        binding.btnIncrease.setOnClickListener {
            // Increasing stops at 99999, for single taps and held repeats alike.
            if (viewModel.rewardPoint < 99999) {
                viewModel.rewardPoint += (1)
                binding.tvPoint.setText(viewModel.rewardPoint.toString())
                ViewAnimator.animate(binding.tvPoint).rubber().duration(300).start()
            }
        }
        binding.btnIncrease.setOnLongClickListener(object : View.OnLongClickListener {
            private val handler = Handler(Looper.getMainLooper())
            private val runnable = object : Runnable {
                override fun run() {

                    if (binding.btnIncrease.isPressed && viewModel.rewardPoint < 99999) {
                        viewModel.rewardPoint += (1)
                        binding.tvPoint.setText(viewModel.rewardPoint.toString())
                        ViewAnimator.animate(binding.tvPoint).rubber().duration(300).start()
                        handler.postDelayed(this, 100)
                    }
                }
            }

            override fun onLongClick(v: View?): Boolean {
                handler.postDelayed(runnable, 0)
                return true
            }
        })


        // Label and value both open the start-date picker (type 1); the next pair opens the
        // end-date picker (type 2).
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



        // Cancel closes without setting a result, unlike back.
        binding.btnCancel.setOnClickListener {
            finish()
        }
        binding.btnSave.setOnClickListener {
            // A zero point marks the field with an error and sends no request.
            if (viewModel.rewardPoint == 0) {
                binding.tvPoint.error = "0 points not allowed"
                return@setOnClickListener
            }
            createRewardV2()


        }
    }

    /**
     * Builds the saved reward from view model state and the two checkboxes. toDate must be
     * non-null here; the default-date paths and setUpOtherData normally set it.
     */
    private fun createRewardV2() {
        val entity = SaveRewardProducts(
            productId = viewModel.rewardProductId,
            point = viewModel.rewardPoint,
            expiredDate = viewModel.toDate!!,
            isForSale = !binding.chkReward.isChecked,
            isFreeDelivery = binding.chkFreeDeli.isChecked
        )
        // Success closes the screen; an error keeps it open and shows the server message in a
        // snackbar.
        viewModel.savedProductRewards(entity).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    finish()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg.toString())
                }

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                else -> {}
            }
        }
    }


    private fun setupInputEvent() {

        // Each discount input clears the error state of the other input's layout when it changes.
        binding.etDiscount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(input: Editable?) {
                binding.tilAmount.isErrorEnabled = false

                input?.let {
                    // Empty input is skipped, so clearing the field keeps the last stored percent
                    // and total.
                    if (!it.isNullOrEmpty()) {
                        viewModel.percent = it.toString().toInt()
                        binding.tvTotalPrice.text = getFinalFormat(calculateDiscount(price, viewModel.percent))
                    }

                }
            }

        })


        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(input: Editable?) {
                binding.tilDiscount.isErrorEnabled = false
                input?.let {
                    if (!it.isNullOrEmpty()) {
                        // An amount above the price shows an error and returns before storing it.
                        // For example, with price 900, typing 1000 keeps the old amount and total.
                        if (it.toString().toDouble() > price) {

                            binding.tilAmount.isErrorEnabled = true
                            binding.etAmount.error = "Discount price is higher than product price"
                            return
                        }
                        viewModel.amount = it.toString().toDouble()
                        binding.tvTotalPrice.text = getFinalFormat(price - viewModel.amount)

                    }

                }
            }

        })

    }

    /**
     * Takes percent of price off price, then rounds with decimalPlace. For example, 1000.0 at 15
     * percent gives 1000 - 10 × 15 = 850.0.
     */
    private fun calculateDiscount(price: Double, percent: Int): Double {
        return decimalPlace(price - (price / 100f) * percent)

    }

    /**
     * Opens a date picker that starts on the stored start (type 1) or end (type 2) parts. Each
     * part that is still null falls back to today's year and month with the day plus one.
     */
    @SuppressLint("SetTextI18n")
    private fun openDatePicker(type: Int) {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val dayOfMonth = c.get(Calendar.DATE) + 1
        var mYear = year
        var mMonth = month
        var mDay = dayOfMonth
        if (type == 1) {
            if (viewModel.startYear != null)
                mYear = viewModel.startYear!!
            if (viewModel.startMonth != null)
                mMonth = viewModel.startMonth!!
            if (viewModel.startDay != null)
                mDay = viewModel.startDay!!

        } else if (type == 2) {
            if (viewModel.endYear != null)
                mYear = viewModel.endYear!!
            if (viewModel.endMonth != null)
                mMonth = viewModel.endMonth!!
            if (viewModel.endDay != null)
                mDay = viewModel.endDay!!
        }

        val datePickerDialog = DatePickerDialog(this, { _, y, m, d ->
            if (type == 1) {
                // A picked start date is stored as plain "d Mon yyyy" text; a picked end date is
                // passed through fullDateTimeFormat like the defaults.
                viewModel.fromDate = "$d ${monthName[m]} $y"
                binding.tvFromDate.text = viewModel.fromDate
                viewModel.startYear = y
                viewModel.startMonth = m
                viewModel.startDay = d
                binding.tvToDate.isEnabled = true

            } else if (type == 2) {
                viewModel.toDate = fullDateTimeFormat("$d ${monthName[m]} $y")
                binding.tvToDate.text = "$d ${monthName[m]} $y"
                viewModel.endYear = y
                viewModel.endMonth = m
                viewModel.endDay = d

            }

        }, mYear, mMonth, mDay)
        // The minimum is the current moment, so today and later days can be picked.
        datePickerDialog.datePicker.minDate = c.timeInMillis
        datePickerDialog.show()

    }


    /**
     * Creates a reward from view model state. It finishes on success and shows a short toast on
     * error.
     */
    private fun createReward() {
        viewModel.createReward().observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    finish()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(this, "Something wrong", Toast.LENGTH_SHORT).show()
                }

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                else -> {}
            }
        }
    }

    /**
     * Same flow as createReward but calls updateReward on the view model.
     */
    private fun updateReward() {
        viewModel.updateReward().observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    finish()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(this, "Something wrong", Toast.LENGTH_SHORT).show()
                }

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                else -> {}
            }
        }
    }

    /**
     * The result is set before super.onBackPressed, so it is in place when the activity finishes.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("tab", 4)
        setResult(4444, intent)
        super.onBackPressed()
    }
}
