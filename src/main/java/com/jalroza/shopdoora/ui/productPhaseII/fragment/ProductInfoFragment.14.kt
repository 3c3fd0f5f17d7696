package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.shopdoora.databinding.FragmentProductInfoBinding
import com.jalroza.shopdoora.model.CurrencyDetail
import com.jalroza.shopdoora.model.FixedCurrency
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.adapter.ProductPhotoSlider
import com.jalroza.shopdoora.ui.phaseII.adapter.SubCategoryAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CheckRecommendListAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CurrencyAutoPriceAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CurrencyFixedPriceAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SubCategory1AdapterP2
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.DatePickerUtil
import java.util.Calendar

class ProductInfoFragment : Fragment(),
    ProductPhotoSlider.ItemClickListener,
    SizeChartAdapter.ItemClickListener,
    SubCategoryAdapter.ItemChooseListener,
    SubCategory1AdapterP2.ItemChooseListener,
    AlertBox.AlertButtonListener, DatePickerUtil.IDateAction,
    FixedCurrencyInterface, CheckRecommendListAdapter.CheckListener {

    lateinit var binding: FragmentProductInfoBinding
    private lateinit var tvFromDate: TextView
    private lateinit var tvToDate: TextView

    private var appName: String? = null
    private var recommendIds: ArrayList<String> = ArrayList()

    private val monthName = ArrayList<String>()

    companion object {
        // This value lives in the companion, so every instance reads and writes the same one.
        var categoryID = 0
        fun newInstance(): ProductInfoFragment {
            return ProductInfoFragment()
        }
    }

    interface OnNextClick {
        fun onNextClick()
    }

    private fun openDatePicker(type: Int) {
        val c: Calendar = Calendar.getInstance()
        var mYear = c.get(Calendar.YEAR)
        var mMonth = c.get(Calendar.MONTH)
        // Defaults to tomorrow when no date was chosen yet
        var mDay = c.get(Calendar.DAY_OF_MONTH) + 1
        // Any type other than 1 or 2 opens on the default date and stores nothing when a date is
        // set.
        when (type) {
            1 -> {
                if (viewModel.startYear != null) mYear = viewModel.startYear!!
                if (viewModel.startMonth != null) mMonth = viewModel.startMonth!!
                if (viewModel.startDay != null) mDay = viewModel.startDay!!
            }
            2 -> {
                if (viewModel.endYear != null) mYear = viewModel.endYear!!
                if (viewModel.endMonth != null) mMonth = viewModel.endMonth!!
                if (viewModel.endDay != null) mDay = viewModel.endDay!!
            }
        }
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, year, monthOfYear, dayOfMonth ->
                when (type) {
                    1 -> {
                        viewModel.promotionFromDate =
                            "" + dayOfMonth + " " + monthName[monthOfYear] + " " + year
                        tvFromDate.text = viewModel.promotionFromDate
                        viewModel.startDay = dayOfMonth
                        // The month is stored 0-based so that reopening the picker can pass it
                        // straight back as the initial month.
                        viewModel.startMonth = monthOfYear
                        viewModel.startYear = year
                        // The to-date field becomes usable only once a from-date has been picked.
                        tvToDate.isEnabled = true
                    }
                    2 -> {
                        viewModel.promotionToDate =
                            "" + dayOfMonth + " " + monthName[monthOfYear] + " " + year
                        tvToDate.text = viewModel.promotionToDate
                        viewModel.endDay = dayOfMonth
                        viewModel.endMonth = monthOfYear
                        viewModel.endYear = year
                    }
                }
            },
            mYear,
            mMonth,
            mDay
        )
        datePickerDialog.show()
    }

    private fun getCurrencyList() {
        // Observes for the view's lifetime; each call registers another observer.
        viewModel.getCurrencyList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // Null or empty data leaves currencyLst as it was and skips rebuilding the
                    // price lists.
                    if (!it.data.isNullOrEmpty() && it.data.isNotEmpty()) {
                        viewModel.currencyLst = it.data as ArrayList<CurrencyDetail>
                        setUpCurrency()
                    }
                }
                else -> {}
            }
        }
    }

    private fun setUpCurrency() {
        // Currency prices are shown only for this appName; for any other name both price views
        // keep their current state.
        if (appName == "GoodSupermarket") {
            if (viewModel.hasFixedPrice) {
                val adapter =
                    CurrencyFixedPriceAdapter(
                        viewModel.currencyLst,
                        viewModel.hasFromToPrice,
                        viewModel.productInfoDetail.productPriceCurrencyList,
                        viewModel.productInfoDetail.fromPriceCurrencyList,
                        viewModel.productInfoDetail.toPriceCurrencyList,
                        this
                    )
                // Only one of the two price layouts is visible at a time, fixed or automatic.
                binding.infoView.layoutFixedPrice.visibility = View.VISIBLE
                binding.infoView.recCurrencyList.visibility = View.GONE
                binding.infoView.fixedRecycler.apply {
                    setHasFixedSize(true)
                    this.adapter = adapter
                }
            } else {
                val adapter = CurrencyAutoPriceAdapter(
                    viewModel.currencyLst,
                    viewModel.hasFromToPrice,
                    viewModel.fromPrice,
                    viewModel.toPrice,
                    viewModel.productPrice
                )
                binding.infoView.recCurrencyList.visibility = View.VISIBLE
                binding.infoView.layoutFixedPrice.visibility = View.GONE
                // A from/to range gets a vertical list; a single price gets a horizontal one.
                val manager: LinearLayoutManager =
                    if (viewModel.hasFromToPrice) {
                        LinearLayoutManager(
                            requireContext(),
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    } else {
                        LinearLayoutManager(
                            requireContext(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    }
                binding.infoView.recCurrencyList.apply {
                    layoutManager = manager
                    setHasFixedSize(true)
                    this.adapter = adapter
                }
            }
        }
    }

    override fun fixedFromPrice(fromPrice: Double, pos: Int, currId: Int) {
        val currency: FixedCurrency
        // In EDIT mode the entry belongs to the existing productInfoId; otherwise it is tied to
        // refNo.
        if (viewModel.selectedMode == "EDIT") {
            currency = FixedCurrency(viewModel.productInfoId, currId, fromPrice)
        } else {
            currency = FixedCurrency(viewModel.refNo, currId, fromPrice)
        }
        // Entries are keyed by adapter position. A position at or past the end is appended, so
        // list index equals pos only while positions arrive in order (0, 1, 2…).
        if (pos < viewModel.fixFromCurrencyLst.size) {
            viewModel.fixFromCurrencyLst[pos] = currency
        } else {
            viewModel.fixFromCurrencyLst.add(currency)
        }
    }

    override fun fixedToPrice(toPrice: Double, pos: Int, currId: Int) {
        val currency: FixedCurrency
        if (viewModel.selectedMode == "EDIT") {
            currency = FixedCurrency(viewModel.productInfoId, currId, toPrice)
        } else {
            currency = FixedCurrency(viewModel.productInfoId, currId, toPrice)
        }
        if (pos < viewModel.fixToCurrencyLst.size) {
            viewModel.fixToCurrencyLst[pos] = currency
        } else {
            viewModel.fixToCurrencyLst.add(currency)
        }
    }

    override fun fixedPrice(price: Double, pos: Int, currId: Int) {
        val currency: FixedCurrency
        if (viewModel.selectedMode == "EDIT") {
            currency = FixedCurrency(viewModel.productInfoId, currId, price)
        } else {
            currency = FixedCurrency(viewModel.productInfoId, currId, price)
        }
        if (pos < viewModel.fixCurrencyLst.size) {
            viewModel.fixCurrencyLst[pos] = currency
        } else {
            viewModel.fixCurrencyLst.add(currency)
        }
    }

    override fun onItemCheck(id: Int, check: Boolean) {
        if (check) {
            recommendIds.add(id.toString())
        } else if (recommendIds.size > 0) {
            recommendIds.remove(id.toString())
        }
        if (recommendIds.size > 1)
            // A repeated check adds the same id again and remove() drops only one copy, so
            // duplicates are collapsed here to keep one entry per id.
            recommendIds = recommendIds.distinct().toList() as ArrayList<String>
    }
}
