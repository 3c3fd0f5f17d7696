/*
 * Gathers a new gate's details and the cities it serves, then sends them as one UpsertOtherCity
 * request and closes on success. As the user types, each field's value goes into the view model,
 * and checkValidate later reads those values rather than the text fields. The city list is loaded
 * once, and every filtered view is drawn from it. selectedCities is the one shared selection: row
 * checkboxes, the select-all box, chips and the request all read or change it. A picked photo is
 * kept as a base64 string until save.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.addDeliOpt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.databinding.ActivityAddNewDeliveryOptBinding
import com.jalroza.shopdoora.databinding.ItemDeliSelectionCityBinding
import com.jalroza.shopdoora.model.UpsertOtherCity
import com.jalroza.shopdoora.model.response.CitiesResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.delivery.fragments.DeliveryTypeListFragment
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine

/**
 * Adds a delivery gate of the other-cities rates: its name, fee, delivery days, remark, photo and
 * the cities it serves. Opened from the gate rows of the fee setup with "Mode" ADD and the
 * delivery company id under DeliveryTypeListFragment.TYPE_ID.
 */
class AddNewDeliveryOptActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddNewDeliveryOptBinding
    /**
     * Holds the typed gate name, fee, day range and remark, so validation and the request read
     * these values and not the views.
     */
    private val viewModel: DeliveryGateViewModel by viewModels()
    private lateinit var loadingDialog: LoadingDialog

    private var mode = "ADD"
    private var deliveryServiceId = 0
    /**
     * Stays empty until a photo is picked; saveGate then sends an empty extension, or "jpg" once a
     * photo is set.
     */
    private var base64 = ""
    /**
     * The full list from the last successful load; search filtering and select-all both work from
     * it.
     */
    private var cityList = listOf<CitiesResponse>()
    /**
     * Keyed by city id, so choosing a city twice keeps one entry; insertion order sets the order
     * of the chips and of the cities in the request.
     */
    private val selectedCities = linkedMapOf<Int, String>()
    private val cityAdapter = CityAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddNewDeliveryOptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingDialog = LoadingDialog(this)

        // Falls back to "ADD" when the extra is absent; a missing company id gives 0.
        mode = intent.getStringExtra("Mode") ?: "ADD"
        deliveryServiceId = intent.getIntExtra(DeliveryTypeListFragment.TYPE_ID, 0)

        // The adapter is attached and listeners are set before getCities, so the first successful
        // load fills a list that is already shown.
        binding.recAvCity.adapter = cityAdapter
        setupClickEvents()
        setupInputEvents()
        getCities()
    }

    private fun getCities() {
        // The observer is registered before getAllCityInfo is called, so LOADING and the result
        // reach this screen.
        viewModel.allCityInfo.observe(this) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("${it.errorMsg}")
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    cityList = it.data?.cityList ?: listOf()
                    // Reapplies the current search text, so a query typed before the load finished
                    // still filters the new list.
                    filterCities(binding.etSearchCity.text.toString())
                }
            }
        }
        viewModel.getAllCityInfo()
    }

    private fun setupClickEvents() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnCancel.setOnClickListener { finish() }
        binding.ivPhoto.setOnClickListener { checkPermissions() }
        binding.ivPlaceHolder.setOnClickListener { checkPermissions() }

        // Ticking adds every city in cityList, not just the rows the search shows; unticking
        // clears the whole selection. With 10 cities and 2 shown, ticking selects all 10.
        binding.chkAll.setOnClickListener {
            if (binding.chkAll.isChecked) cityList.forEach { selectedCities[it.id] = it.name }
            else selectedCities.clear()
            showSelectedCities()
        }
        // Also unticks select-all, so the box matches the empty selection.
        binding.txtClearAll.setOnClickListener {
            selectedCities.clear()
            binding.chkAll.isChecked = false
            showSelectedCities()
        }
        binding.btnSave.setOnClickListener { checkValidate() }
    }

    private fun setupInputEvents() {
        // Each edit clears that field's error, so an error from checkValidate goes away once the
        // user types.
        binding.etGateName.doAfterTextChanged {
            binding.tilGateName.isErrorEnabled = false
            viewModel.gateName = it.toString().trim()
        }
        binding.etDeliveryFee.doAfterTextChanged {
            binding.tilDeliveryFee.isErrorEnabled = false
            // Empty or non-numeric text becomes 0, which checkValidate rejects; the day fields
            // follow the same rule.
            viewModel.deliverFee = it.toString().toIntOrNull() ?: 0
        }
        binding.etFromDay.doAfterTextChanged {
            binding.tilFromDay.isErrorEnabled = false
            viewModel.fromDay = it.toString().toIntOrNull() ?: 0
        }
        binding.etToDay.doAfterTextChanged {
            binding.tilToDay.isErrorEnabled = false
            viewModel.toDay = it.toString().toIntOrNull() ?: 0
        }
        binding.etRemark.doAfterTextChanged { viewModel.remark = it.toString() }
        binding.etSearchCity.doAfterTextChanged { filterCities(it.toString()) }
    }

    private fun filterCities(query: String) {
        // Matches a case-insensitive substring of the trimmed query; a blank query keeps every
        // city.
        cityAdapter.setCities(cityList.filter { it.name.contains(query.trim(), true) })
    }

    /** The chosen cities as chips; closing a chip drops its city. */
    private fun showSelectedCities() {
        // The chips are rebuilt from scratch, so they always match selectedCities.
        binding.townshipTag.removeAllViews()
        selectedCities.forEach { (id, name) ->
            binding.townshipTag.addView(Chip(this).apply {
                text = name
                isCloseIconVisible = true
                setOnCloseIconClickListener {
                    selectedCities.remove(id)
                    // Removing any city unticks select-all.
                    binding.chkAll.isChecked = false
                    showSelectedCities()
                }
            })
        }
        // Rebinds the visible rows, so their checkboxes follow changes made from chips or
        // select-all.
        cityAdapter.notifyDataSetChanged()
    }

    /** Same day rule as the rates page: both days set and the range strictly increasing. */
    private fun checkValidate() {
        // Stops at the first failed rule, so only one error shows at a time. fromDay 3 and toDay 3
        // fail on ToDay; 2 to 5 passes.
        when {
            viewModel.gateName.isEmpty() -> binding.tilGateName.error = "Need to set gate name"
            viewModel.deliverFee <= 0 -> binding.tilDeliveryFee.error = "Need to set delivery fee"
            viewModel.fromDay <= 0 -> binding.tilFromDay.error = "Need to set Day"
            viewModel.toDay <= 0 -> binding.tilToDay.error = "Need to set Day"
            viewModel.fromDay >= viewModel.toDay -> binding.tilToDay.error = "ToDay must be greater than FromDay"
            selectedCities.isEmpty() -> binding.root.showSnackBar("Please choose city")
            else -> saveGate()
        }
    }

    /**
     * Each chosen city is sent with id 0 and status "New", in selection order; the final list
     * argument is empty.
     */
    private fun saveGate() {
        // The rates page saves its gates under product type 1 (DeliveryDetailVpFrag.checkValidate).
        val upsertOtherCity = UpsertOtherCity(
            deliveryServiceId,
            1,
            viewModel.fromDay,
            viewModel.toDay,
            viewModel.gateName,
            viewModel.deliverFee.toDouble(),
            viewModel.remark,
            if (base64.isEmpty()) "" else "jpg",
            base64,
            selectedCities.map { (id, name) -> UpsertOtherCity.SelectedCities(0, id, name, "New") },
            listOf()
        )
        // Each save that passes validation calls upsertGates again and observes the LiveData it
        // returns; success shows a toast and closes the screen.
        viewModel.upsertGates(upsertOtherCity).observe(this) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("${it.errorMsg}")
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    showToast(this, "Successfully Added")
                    finish()
                }
            }
        }
    }

    private fun checkPermissions() {
        // Opens the single-image picker only when checkAndRequest returns true; request code 1000
        // is shared with onActivityResult.
        if (PermissionHandler.checkAndRequest(this, PermissionHandler.galleryPermission, 1000)) {
            Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .imageEngine(PicassoEngine())
                .forResult(1000)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1000) {
            val picked = Matisse.obtainResult(data)
            // Only the first uri is used; the picker allows one.
            if (picked.isNotEmpty()) {
                // The encoded image is kept for saveGate, and the same uri is shown in ivPhoto.
                base64 = ImageUtil.base64Encoder(this, picked[0])
                Glide.with(this).load(picked[0]).into(binding.ivPhoto)
            }
        }
    }

    /** The cities to choose from; a checked box means the gate serves that city. */
    private inner class CityAdapter : RecyclerView.Adapter<CityAdapter.CityVH>() {
        /**
         * The currently filtered cities, replaced as a whole by setCities.
         */
        private var cities = listOf<CitiesResponse>()

        fun setCities(list: List<CitiesResponse>) {
            cities = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CityVH(ItemDeliSelectionCityBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = cities.size

        override fun onBindViewHolder(holder: CityVH, position: Int) {
            val city = cities[position]
            holder.binding.txtCityName.text = city.name
            // Detaching the listener first stops the recycled row's old listener from firing while
            // isChecked is set, which would change the selection of the city the row showed
            // before.
            holder.binding.chkCity.setOnCheckedChangeListener(null)
            holder.binding.chkCity.isChecked = selectedCities.containsKey(city.id)
            // Ticking adds the city and unticking removes it and clears select-all;
            // showSelectedCities then redraws the chips and rebinds the rows.
            holder.binding.chkCity.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) selectedCities[city.id] = city.name else selectedCities.remove(city.id)
                if (!isChecked) binding.chkAll.isChecked = false
                showSelectedCities()
            }
        }

        inner class CityVH(val binding: ItemDeliSelectionCityBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
