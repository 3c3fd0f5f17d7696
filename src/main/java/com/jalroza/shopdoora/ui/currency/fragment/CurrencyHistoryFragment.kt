/*
 * Shows currency rate history for today, yesterday or a picked date. inits builds the three filter
 * labels, and onViewCreate puts them in a drop-down list. Each choice, whether from that list
 * (selectedDated) or from the date picker (onDateSelect), sets filterType and customdate and then
 * calls observe, which asks the shared CurrencyViewModel for that filter's history. A successful
 * non-empty result is stored in the view model and shown through a new list adapter, while an
 * empty list or an error shows the no-data text instead.
 */
package com.jalroza.shopdoora.ui.currency.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.databinding.FragmentCurrencyHistoryBinding
import com.jalroza.shopdoora.model.CurrencyDetail
import com.jalroza.shopdoora.model.CurrencyUpdateTime
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.currency.adapter.CurrencyChangeHistoryAdapter
import com.jalroza.shopdoora.ui.currency.adapter.SelectCurrencyFilterAdapter
import com.jalroza.shopdoora.ui.currency.viewModel.CurrencyViewModel
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.showSnackBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CurrencyHistoryFragment : BaseFragment<FragmentCurrencyHistoryBinding>(),
    SelectCurrencyFilterAdapter.ItemSelectDateListener, DatePickerUtil.IDateAction {

    private var historyList: ArrayList<CurrencyUpdateTime>? = null
    private var historyListCus: ArrayList<CurrencyUpdateTime>? = null
    private var historyListYes: ArrayList<CurrencyUpdateTime>? = null
    private var tempListYes: ArrayList<CurrencyDetail>? = null
    private var customList: ArrayList<CurrencyDetail>? = null
    private var historyDetailList: ArrayList<CurrencyDetail>? = null

    /**
     * Filter code sent with each history request: 1 for today, 2 for yesterday, 0 for a custom
     * date held in customdate. It starts at 1, so the first request is for today.
     */
    private var filterType = 1
    /**
     * Mirrors the toggle's checked state and decides whether the drop-down list is shown.
     */
    private var check = false
    private lateinit var itemList: ArrayList<String>
    private lateinit var currencyAdapter: CurrencyChangeHistoryAdapter
    private var customdate = ""
    private lateinit var selectAdapter: SelectCurrencyFilterAdapter

    /**
     * Scoped to the host activity, so the stored history list is shared with other fragments of
     * the same activity.
     */
    private val viewModel: CurrencyViewModel by activityViewModels()


    private fun setUpView() {


            // A new adapter is built on every successful non-empty load, so it always wraps the
            // list just stored in viewModel.historyList.
            currencyAdapter = CurrencyChangeHistoryAdapter(viewModel.historyList)
            binding.recCurrencyList.setHasFixedSize(true)
            binding.recCurrencyList.adapter = currencyAdapter

    }


    override fun observe() {
        super.observe()
        // Each call starts a new request with the current filterType and customdate; selectedDated
        // and onDateSelect call this again after changing them.
        viewModel.getCurrencyHistoryRate(filterType, customdate).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // The cast throws ClassCastException if data is not a CurrencyUpdateTime. The
                    // list is kept in the view model, where setUpView reads it.
                    viewModel.historyList = (it.data as CurrencyUpdateTime).currencyRateHistory
                    viewModel.historyList.let { list ->
                        if (list.isEmpty()) {
                            binding.recCurrencyList.visibility = View.GONE
                            binding.txtNoData.visibility = View.VISIBLE
                        } else {
                            binding.recCurrencyList.visibility = View.VISIBLE
                            binding.txtNoData.visibility = View.GONE
                            setUpView()
                        }
                    }
                }

                Resource.Status.ERROR -> {
                    // The earlier history does not belong to the newly chosen date, so it is hidden.
                    binding.recCurrencyList.visibility = View.GONE
                    binding.txtNoData.visibility = View.VISIBLE
                    binding.root.showSnackBar(it.errorMsg.toString())
                }

                else -> {}
            }
        }

    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        //set today date on select text
        binding.tvSelectText.text = itemList[0]
        //select date adapter
        selectAdapter = SelectCurrencyFilterAdapter(itemList, this)
        binding.recSelectDate.setHasFixedSize(true)
        binding.recSelectDate.adapter = selectAdapter
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.lySelect.setOnClickListener {
            // Clicking the row does not change the toggle itself, so the new state is the inverse
            // of its current state and is then written back to the toggle.
            check = !binding.toggleSubDetail.isChecked
            binding.recSelectDate.visibility = if (check) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.toggleSubDetail.isChecked = check
        }

        binding.imgBtnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.toggleSubDetail.setOnClickListener {
            // Here the toggle has already flipped itself, so its new checked state is read as it
            // is.
            check = binding.toggleSubDetail.isChecked
            binding.recSelectDate.visibility = if (check) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        binding.imgClear.setOnClickListener {
            // imgClear is only made visible after a custom date is picked; tapping it opens the
            // picker again to choose another date.
            DatePickerUtil.openDatePicker("yyyy-MM-dd", this, requireContext())
        }
    }

    override fun inits(binding: FragmentCurrencyHistoryBinding) {

        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val currentDate = sdf.format(Date())
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, so this label shows the date exactly one day of
        // milliseconds before now.
        val yesterday = sdf.format(System.currentTimeMillis() - 24 * 60 * 60 * 1000)

        itemList = ArrayList()
        historyListCus = ArrayList()
        historyListYes = ArrayList()
        historyDetailList = ArrayList()

        //set today date, yesterday date & custom item on itemList
        itemList.add("Today ($currentDate )")
        itemList.add("Yesterday ($yesterday )")
        // Labels are indexed by position: 0 is today, 1 is yesterday and 2 is custom;
        // selectedDated relies on this order.
        itemList.add("Custom Date")
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCurrencyHistoryBinding =
        FragmentCurrencyHistoryBinding.inflate(inflater, container, false)

    override fun selectedDated(position: Int) {
        when (position) {
            0, 1 -> {
                binding.tvSelectText.text = itemList[position]
                binding.recSelectDate.visibility = View.GONE
                binding.imgClear.visibility = View.GONE
                binding.toggleSubDetail.isChecked = false
                // Maps the list position to the filter code: position 0 (today) gives 1 and
                // position 1 (yesterday) gives 2. customdate is cleared because only custom
                // requests use it.
                filterType = position + 1
                customdate = ""
                observe()
            }

            2 -> {
                // The custom item only opens the picker; the label and the request change later in
                // onDateSelect, once a date is chosen.
                DatePickerUtil.openDatePicker("yyyy-MM-dd", this, requireContext())
            }
        }
    }

    override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
        binding.tvSelectText.text = dateTextFormat
        binding.recSelectDate.visibility = View.GONE
        binding.imgClear.visibility = View.VISIBLE
        binding.toggleSubDetail.isChecked = false
        // The server-format string is sent as the date and filterType 0 marks the request as
        // custom, while the display-format text only goes to the label.
        customdate = serverDateFormat
        filterType = 0
        observe()
    }
}
