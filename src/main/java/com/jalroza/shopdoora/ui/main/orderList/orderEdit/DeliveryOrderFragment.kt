/*
 * Lets the user pick a delivery service, a weekday and a time window for an order being edited,
 * and stores each choice in an activity-scoped OrderEditorViewModel. Services are fetched once
 * into the view model and shown in a spinner whose positions index deliveryServiceList. A weekday
 * chip becomes a concrete date through getFutureDatesOfCurrentMonth and getDates, which share one
 * Calendar, and the date is stored as a formatted timestamp. The save button checks whether the
 * chosen service covers the city and township. If it does, the fee and estimated days go into the
 * view model and the screen navigates back; otherwise a message is shown.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentDeliveryOrderBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.getDayNumber
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DeliveryOrderFragment : BaseFragment<FragmentDeliveryOrderBinding>() {
    /**
     * Scoped to the activity, so the lists and selections outlive this fragment, which is why
     * inits only fetches services when deliveryServiceList is empty.
     */
    private val viewModel by activityViewModels<OrderEditorViewModel>()
    /**
     * Created in inits; every observer callback below uses it, so inits must have run before any
     * LiveData result arrives.
     */
    private lateinit var loadingDialog: LoadingDialog
    private var notAvaDs = false

    /**
     * Shared mutable calendar: getFutureDatesOfCurrentMonth resets it to now and getDates then
     * moves it to the wanted weekday, so the two must run in that order.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Snapshot of today's month and getDayNumber value, written by getFutureDatesOfCurrentMonth
     * and compared against in getDates.
     */
    private var currentMonth: Int = 0
    private var currentDay: Int = 0

    private fun setUpView() {
        // Names are appended in the same order as deliveryServiceList, so a spinner position is
        // also an index into that list, which the save button relies on.
        val dsNameList =
            ArrayAdapter(
                requireContext(), R.layout.spinner_item_order_layout, viewModel.deliveryServiceNameList
            )
        dsNameList.setDropDownViewResource(R.layout.spinner_item_order_layout)
        binding.spinnerDeliService.adapter = dsNameList
    }

    private fun getFutureDatesOfCurrentMonth(dateType: Int): List<Date> {
        // Clearing and then setting the time to now discards whatever weekday an earlier chip left
        // in the shared calendar.
        calendar.clear()
        calendar.time = Date()
        currentMonth = calendar.get(Calendar.MONTH)
        currentDay = getDayNumber(Date()).toInt()
        val futureDatesOfCurrentMonth: MutableList<Date> = ArrayList()
        // The result always holds exactly one date because every branch in getDates adds one, so
        // callers read index 0.
        return getDates(futureDatesOfCurrentMonth, dateType)
    }

    // Adds the date of the given weekday in this week, or the week after if it has already passed
    private fun getDates(mutableList: MutableList<Date>, dateType: Int): List<Date> {
        calendar[Calendar.MONTH] = currentMonth
        // Setting DAY_OF_WEEK moves the calendar within its current week and keeps the current
        // time of day. For example, on Wednesday the 10th in a week starting Sunday, Friday
        // resolves to the 12th and Monday to the 8th.
        calendar[Calendar.DAY_OF_WEEK] = dateType
        val previousDate = calendar.time
        val selectedDate = getDayNumber(previousDate).toInt()

        // Every path adds one date, so the loop body runs only once.
        while (mutableList.size == 0) {
            // Day numbers are only compared within the same month. If the weekday fell into
            // another month, a week is added only when that date is already in the past.
            if (calendar[Calendar.MONTH] != currentMonth) {
                // For example, on Thursday the 1st, Monday resolves into the previous month; that
                // date is in the past, so a week is added, giving the 4th or 5th depending on
                // month length.
                if (previousDate.before(Date())) calendar.add(Calendar.DAY_OF_MONTH, +7)
                val date = calendar.time
                mutableList.add(date)
            } else {
                // Continuing the Wednesday-the-10th example: the 12th passes this check and is
                // kept. The 8th fails and becomes the 15th. Picking today's own weekday keeps
                // today.
                if (selectedDate >= currentDay) {
                    val date = calendar.time
                    mutableList.add(date)
                } else {
                    calendar.add(Calendar.DAY_OF_MONTH, +7)
                    val date = calendar.time
                    mutableList.add(date)
                }
                break
            }
        }

        return mutableList
    }

    /**
     * Formats in the device's default time zone with no zone suffix; Locale.US keeps digits and
     * separators in ASCII whatever the device language.
     */
    private fun changeDateTimeFormat(date: Date): String {
        val changeDate =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(date)
        return changeDate
    }

    override fun onClickEvents() {
        super.onClickEvents()

        binding.spinnerDeliService.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Only the position is stored; the service id is looked up from
                    // deliveryServiceList at save time.
                    viewModel.selectDeliveryServicePos = position
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }

        // Each weekday chip stores a short day label plus the next matching date from
        // getFutureDatesOfCurrentMonth, as a formatted string.
        binding.lyDate.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.chipSun -> {
                    viewModel.selectDay = "Sun"

                    val getAllSundays = getFutureDatesOfCurrentMonth(Calendar.SUNDAY)

                    viewModel.selectDeliveryDate =
                        changeDateTimeFormat(getAllSundays[0])
                }
                R.id.chipMon -> {
                    viewModel.selectDay = "Mon"

                    val getAllMondays = getFutureDatesOfCurrentMonth(Calendar.MONDAY)

                    viewModel.selectDeliveryDate =
                        changeDateTimeFormat(getAllMondays[0])
                }

                R.id.chipTue -> {
                    viewModel.selectDay = "Tue"

                    val getAllTuesdays = getFutureDatesOfCurrentMonth(Calendar.TUESDAY)

                    viewModel.selectDeliveryDate =
                        changeDateTimeFormat(getAllTuesdays[0])
                }

                R.id.chipWed -> {
                    viewModel.selectDay = "Wed"

                    val getAllWednesdays = getFutureDatesOfCurrentMonth(Calendar.WEDNESDAY)

                    viewModel.selectDeliveryDate =
                        changeDateTimeFormat(getAllWednesdays[0])
                }

                R.id.chipThu -> {
                    viewModel.selectDay = "Thu"

                    val getAllThursdays = getFutureDatesOfCurrentMonth(Calendar.THURSDAY)

                    viewModel.selectDeliveryDate =
                        changeDateTimeFormat(getAllThursdays[0])
                }

                R.id.chipFri -> {
                    viewModel.selectDay = "Fri"

                    val getAllFridays = getFutureDatesOfCurrentMonth(Calendar.FRIDAY)

                    viewModel.selectDeliveryDate =
                        changeDateTimeFormat(getAllFridays[0])
                }

                R.id.chipSat -> {
                    viewModel.selectDay = "Sat"

                    val getAllSaturdays = getFutureDatesOfCurrentMonth(Calendar.SATURDAY)

                    viewModel.selectDeliveryDate =
                        changeDateTimeFormat(getAllSaturdays[0])
                }
                else -> {
                    // Reached when no chip is checked. Checking chipMon can run this listener
                    // again for Monday and set Monday's date; selectDay is then overwritten with
                    // the label below.
                    binding.chipMon.isChecked = true
                    viewModel.selectDay = "Any Day"
                }
            }
        }


        // An unchecked group, or any other id, stores the catch-all label.
        binding.lyTime.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.chipTime1 -> viewModel.selectTime = "9 AM to 12 PM"
                R.id.chipTime2 -> viewModel.selectTime = "1 PM to 6 PM"
                else -> viewModel.selectTime = "Any Time"
            }
        }

        binding.DeliImgBackBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.btnSaveTime.setOnClickListener {

            // Returns without any request when the list is empty or the stored position is out of
            // range.
            val ds = viewModel.deliveryServiceList.getOrNull(viewModel.selectDeliveryServicePos)?.id
                ?: return@setOnClickListener
            val ts = viewModel.townShipId
            val city = viewModel.cityId


            // Results arrive as LOADING, then SUCCESS or ERROR, and drive the dialog and message.
            viewModel.getAvaTownDelivery(ds, city, ts).observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        // Cleared first so a true from an earlier check never survives this one;
                        // it becomes true only when data is returned.
                        viewModel.selectDelivery = false

                        if (it.data == null) {
                            binding.txtNoDeli.visibility = View.VISIBLE
                            // For city ids 104 and 260 the message names the township; for all
                            // other cities it names the city.
                            if (city == 104 || city == 260) {
                                binding.txtNoDeli.text =
                                    "ဤ ${viewModel.townShip} မြို့တွင် ${binding.spinnerDeliService.selectedItem}၏ DeliveryService ကိုအသုံးပြုလို့မရနိုင်ပါ။"
                            } else {
                                binding.txtNoDeli.text =
                                    "ဤ ${viewModel.city} မြို့တွင် ${binding.spinnerDeliService.selectedItem}၏ DeliveryService ကိုအသုံးပြုလို့မရနိုင်ပါ။"
                            }
                            notAvaDs = true
                        } else {
                            // The estimated day range and fee are written to the shared view model
                            // before navigateUp, so they are already set when the previous
                            // destination shows again.
                            viewModel.selectDelivery = true
                            viewModel.fromDay = it.data.fromEstDeliveryDay
                            viewModel.toDay = it.data.toEstDeliveryDay
                            viewModel.newDeliFee = it.data.serviceAmount.toDouble()

                            findNavController().navigateUp()
                            notAvaDs = false
                        }

                    }
                    // A failed request shows the same message as a null result.
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        viewModel.selectDelivery = false

                        notAvaDs = true
                        binding.txtNoDeli.visibility = View.VISIBLE
                        if (city == 104 || city == 260) {
                            binding.txtNoDeli.text =
                                "ဤ ${viewModel.townShip} မြို့တွင် ${binding.spinnerDeliService.selectedItem}၏ DeliveryService ကိုအသုံးပြုလို့မရနိုင်ပါ။"
                        } else {
                            binding.txtNoDeli.text =
                                "ဤ ${viewModel.city} မြို့တွင် ${binding.spinnerDeliService.selectedItem}၏ DeliveryService ကိုအသုံးပြုလို့မရနိုင်ပါ။"
                        }
                    }
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    else -> {

                    }
                }

            }
        }
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

    }

    override fun inits(binding: FragmentDeliveryOrderBinding) {
        // Must run before any observer below fires, since they all call loadingDialog.
        loadingDialog = LoadingDialog(requireActivity())

        // Fetch only once per activity; fetching again would append to the lists and duplicate
        // entries.
        if (viewModel.deliveryServiceList.size == 0)
            getDeliveryService()
        else
            setUpView()

    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDeliveryOrderBinding {
        return FragmentDeliveryOrderBinding.inflate(inflater, container, false)
    }

    private fun getDeliveryService() {
        viewModel.getDeliveryService().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.deliServiceLy.visibility = View.VISIBLE


                    // An empty or null list leaves the spinner without an adapter. The save button
                    // then finds no service and does nothing.
                    if (!it.data.isNullOrEmpty()) {
                        // Ids and names are appended in the same order, keeping spinner positions
                        // aligned with deliveryServiceList.
                        viewModel.deliveryServiceList.addAll(it.data)

                        it.data.forEach { dataItem ->
                            viewModel.deliveryServiceNameList.add(dataItem.name)
                        }

                        setUpView()
                    }
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                    // The service layout is hidden while loading and shown again on success or
                    // error.
                    binding.deliServiceLy.visibility = View.GONE

                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.deliServiceLy.visibility = View.VISIBLE

                }
                else -> {

                }
            }
        }
    }


}
