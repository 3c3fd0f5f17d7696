/*
 * Edits one product's delivery fees for the city chosen in the parent screen, as a page inside
 * DeliveryDetailFeeSetupFrag. All state lives in an activity-scoped DeliveryFeeSetupViewModel
 * shared with the parent: productId, cityId, and hash maps keyed by productId (and for cities also
 * by cityId). Each map pairs a display list with a parallel list of upsert rows. Server results
 * arrive through LiveData Resource observers and are copied into those maps by setupMainCityInfo,
 * setupTownShipList, setupCityList and setupGateList, which also rebuild the upsert rows as "Edit"
 * actions. Adapter callbacks for add, edit and delete then change both lists of a pair, and
 * ConcatAdapters swap between an empty-state header and the list plus footer. Save checks the day
 * range, sends either a gate payload (cityId OTHER_CITIES) or a main-city payload, and reloads
 * from the server.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentDeliveryFeeVpBinding
import com.jalroza.shopdoora.model.UpsertMainCity
import com.jalroza.shopdoora.model.UpsertMainCity.UpsertCustomCityRate
import com.jalroza.shopdoora.model.UpsertMainCity.UpsertTownShipRate
import com.jalroza.shopdoora.model.UpsertOtherCity
import com.jalroza.shopdoora.model.UpsertOtherCity.GateRate
import com.jalroza.shopdoora.model.response.DeliveryDetailMainCityListResponse
import com.jalroza.shopdoora.model.response.DeliveryDetailMainCityListResponse.CustomCityRate
import com.jalroza.shopdoora.model.response.DeliveryDetailMainCityListResponse.TownshipRate
import com.jalroza.shopdoora.model.response.DeliveryDetailOtherCityResponse
import com.jalroza.shopdoora.model.response.TownShipsResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.GateAdapter
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.TownShipAdapter
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.city.CityAdapter
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.city.CityFooterAdapter
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.city.CityHeaderAdapter
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.city.ICityAction
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.gate.GateFooterAdapter
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.gate.GateHeaderAdapter
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.gate.IGateAction
import com.jalroza.shopdoora.ui.deliveryDetail.model.GateImg
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Besides being a pager page, the fragment is the callback target of the township, city and gate
 * adapters and of the parent fragment, so every list change made in those adapters comes back
 * through the override methods below.
 */
class DeliveryDetailVpFrag : BaseFragment<FragmentDeliveryFeeVpBinding>(),
    TownShipAdapter.OnTownshipChoose, DeliveryDetailFeeSetupFrag.DeliveryDetailFragAction,
    ICityAction, IGateAction {
    /**
     * Nullable only because it is built in setupRc; setupTownShipList dereferences it with !!, so
     * it must not be reached before setupRc has run.
     */
    private var townShipAdapter: TownShipAdapter? = null
    /**
     * Starts out holding only gateHeaderAdapter, the empty state; removeHeaderAdapter and
     * addGateHeaderAdapter switch it between that and list plus footer.
     */
    private lateinit var gateConcatAdapter: ConcatAdapter
    /**
     * Activity-scoped, so the parent fragment and every page share one instance and the same
     * productId, cityId and hash maps.
     */
    val viewModel by activityViewModels<DeliveryFeeSetupViewModel>()


    /**
     * Assigned only in onActivityResult, after an image has been picked from the gallery and
     * Base64-encoded; as a lateinit it throws if read before that.
     */
    private lateinit var gateImg: GateImg

    private lateinit var gateFooterAdapter: GateFooterAdapter
    private lateinit var gateListAdapter: GateAdapter
    private lateinit var gateHeaderAdapter: GateHeaderAdapter
    /**
     * Created in inits and shown while an upsert request is LOADING.
     */
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference: AppSharedPreference

    /**
     * Index i here is paired with index i of arrayPostion; onTownShipAdd and onTownShipRemove keep
     * both lists the same length.
     */
    private lateinit var upsertTownShipRate: MutableList<UpsertTownShipRate>
    /**
     * Created in initList and emptied after a successful main-city save.
     */
    private lateinit var upsertCustomCityRate: MutableList<UpsertCustomCityRate>
    private lateinit var mainCustomCityRate: MutableList<CustomCityRate>

    // CityAdapter
    private lateinit var cityFooterAdapter: CityFooterAdapter
    private lateinit var cityHeaderAdapter: CityHeaderAdapter
    private lateinit var cityAdapter: CityAdapter
    private lateinit var cityConcatAdapter: ConcatAdapter

    /**
     * "0" stands for "no day set": the loaders compare with "0" to choose between showing the
     * number and showing the hint.
     */
    private var fromDate: String = "0"
    private var toDate: String = "0"
    private var type = ""
    /**
     * Adapter positions of the townships the user has touched since the last save, in the same
     * order as upsertTownShipRate.
     */
    private var arrayPostion = ArrayList<Int>()
    private var firstTime = true
    /**
     * Holds HEADER or FOOTER for the most recent add callback; addCity and addGate read it to
     * decide between replacing the product's lists and appending to them.
     */
    private var viewType: String = ""

    /**
     * Filled together with cityIdList from one city response, so the name at index i goes with the
     * id at index i.
     */
    private var cityNameList = ArrayList<String>()
    private var cityIdList = ArrayList<Int>()

    /**
     * Rebuilt inside setupCityList and then stored as the product's entry in
     * viewModel.cityUpsertHashList; while that entry is this same map, clearing it in updateCity
     * or onDestroyView also empties the view-model entry.
     */
    private var tempUpsertCity = HashMap<Int, MutableList<UpsertCustomCityRate>>()
    /**
     * Stored into viewModel.cityGateHashList only in the branch of setupCityList where the server
     * returned no custom rates.
     */
    private var tempMainCity = HashMap<Int, MutableList<CustomCityRate>>()
    private var minDate: Long = 0L

    /**
     * Set once in getBase64 from the bundled truck drawable; it is the image field sent with every
     * gate upsert.
     */
    private lateinit var tempBase64: String

    companion object {
        /**
         * HEADER and FOOTER are only ever compared against viewType; they are not shown in the UI.
         */
        const val HEADER = ":header"
        const val FOOTER = ":footer"
        const val FROM_DATE = ":fromDate"
        const val TO_DATE = ":toDate"
        /**
         * A cityId of 0 puts the page in gate mode: gates are shown and saved, while townships and
         * custom cities are hidden.
         */
        const val OTHER_CITIES = 0

        fun newInstance(): DeliveryDetailVpFrag {
            return DeliveryDetailVpFrag()
        }
    }

    /**
     * The as-cast throws if the parent is anything other than DeliveryDetailFeeSetupFrag.
     * Registering in onCreate lets the parent reach this page before its view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (parentFragment as DeliveryDetailFeeSetupFrag).onAttachToParentFragment(this)
    }

    /**
     * getCities hands data to adapters that setupRc creates, and the callbacks write into lists
     * from initList. Both must therefore exist before an observer delivers or an adapter calls
     * back; getBase64 must run before Save is pressed in gate mode.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        getCityInfo()
        setAnim()
        setupRc()
        getCities()
        initList()
        getBase64()
    }

    /**
     * Decodes the drawable, compresses it as JPEG at quality 50 and encodes the bytes with
     * Base64.DEFAULT, which wraps lines, so the string may contain newlines.
     */
    private fun getBase64() {
        val bmp = BitmapFactory.decodeResource(resources, R.drawable.delivery_truck)
        //Base-64 Image Ex
        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        val imageBytes = baos.toByteArray()
        tempBase64 = Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }


    private fun getCities() {
        // On SUCCESS the shared name and id lists are cleared and refilled in server order, then
        // handed to all five header, footer and list adapters so each dropdown offers the same
        // cities.
        viewModel.getCityList().observe(viewLifecycleOwner, {
            when (it.status) {
                Resource.Status.LOADING -> {
                    binding.includeCity.includeLoadingLayout.root.isVisible = true
                }
                Resource.Status.ERROR -> {
                    binding.includeCity.includeLoadingLayout.root.isVisible = false
                }
                Resource.Status.SUCCESS -> {
                    binding.includeCity.includeLoadingLayout.root.isVisible = false
                    it.data?.let { cities ->
                        cityNameList.clear()
                        cityIdList.clear()
                        cities.forEach {
                            cityNameList.add(it.name)
                            cityIdList.add(it.id)
                        }
                        showLog("idList $cityIdList")
                        // Gate and city adapters get the same two list objects, which are refilled
                        // here on every later emission.
                        gateFooterAdapter.addGates(cityNameList, cityIdList)
                        gateHeaderAdapter.addGates(cityNameList, cityIdList)

                        cityFooterAdapter.addCities(cityNameList, cityIdList)
                        cityHeaderAdapter.addCities(cityNameList, cityIdList)
                        cityAdapter.addCities(cityNameList, cityIdList)

                    }
                }
            }
        })
    }

    private fun initList() {
        upsertCustomCityRate = ArrayList()
        upsertTownShipRate = ArrayList()
        mainCustomCityRate = ArrayList()
    }

    /**
     * Relies on childRoot having a LayoutTransition. Turning off parent-hierarchy animation keeps
     * size changes of the sections from animating the layouts above childRoot.
     */
    private fun setAnim() {
        binding.childRoot.layoutTransition.setAnimateParentHierarchy(false)
    }

    private fun buttonAnimation() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            val fluidAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
            delay(500)
            binding.btnContainer.apply {
                startAnimation(fluidAnim)
                alpha = 1.0f
            }
        }
    }

    override fun onClickEvents() {
        super.onClickEvents()
        // Save only validates and sends; there is no local persistence step, and Cancel just pops
        // the navigation stack, leaving the view-model maps as they are until onDestroyView clears
        // them.
        binding.btnSave.setOnClickListener {
            checkValidate()
        }
        binding.btnCancel.setOnClickListener {
            findNavController().navigateUp()
        }
    }


    /**
     * Reads both day fields, applies the checks in a fixed order and, when they pass, builds one
     * payload for the current mode and sends it.
     */
    private fun checkValidate() {
        fromDate = binding.tvFromDay.text.trim().toString()
        toDate = binding.tvToDay.text.trim().toString()
        // Checks run top to bottom and only the first matching case applies. A field fails when it
        // is empty or starts with "0", so "0" and "05" are both rejected. Example: from "3", to ""
        // falls into the second case and only the To field gets an error.
        when {
            (fromDate.isEmpty() || fromDate.startsWith("0") || fromDate == "0")
                    && (toDate.isEmpty() || toDate.startsWith("0") || toDate == "0") -> {
                binding.tvFromDay.error = "Need to set Day"
                binding.tvToDay.error = "Need to set Day"
                binding.tvFromDay.requestFocus()
            }
            (toDate.isEmpty() || toDate.startsWith("0") || toDate == "0") -> {
                binding.tvToDay.error = "Need to set Day"
                binding.tvFromDay.error = null
                binding.tvToDay.requestFocus()
            }
            (fromDate.isEmpty() || fromDate.startsWith("0") || fromDate == "0") -> {
                binding.tvFromDay.error = "Need to set Day"
                binding.tvToDay.error = null
                binding.tvFromDay.requestFocus()
            }
            // Requires from strictly below to: from 5 with to 5 is rejected, from 2 with to 5
            // passes. toInt throws NumberFormatException if the text is not a plain integer.
            !(fromDate.toInt() < toDate.toInt()) -> {
                binding.tvToDay.error = "ToDay must be greater than FromDay"
                binding.tvFromDay.error = null
                binding.tvToDay.requestFocus()
            }
            else -> {
                binding.tvToDay.error = null
                binding.tvFromDay.error = null

                // Branches on the view model's cityId, not on what is currently visible, so it
                // must stay in step with showHideViews.
                when (viewModel.cityId) {
                    OTHER_CITIES -> {

                        // The gate payload always carries exactly one SelectedCities entry, made
                        // of zeros and empty strings.
                        var tempGateList = listOf(
                            UpsertOtherCity.SelectedCities(
                                0,
                                0,
                                "",
                                ""
                            )
                        )

                        // Uses the gate list for this product, either added locally or loaded
                        // through setupGateList. Otherwise an empty list is sent.
                        val updatedTownList =
                            viewModel.gateUpsertHashList[viewModel.productId]


                        // Only the service id, product id and the two day values come from this
                        // screen's state; the name, amount, image type and image are fixed values
                        // plus tempBase64, and the gate rows come from the product's upsert list.
                        val upsertOtherCity = UpsertOtherCity(
                            viewModel.deliveryServiceId,
                            viewModel.productId,
                            fromDate.toInt(),
                            toDate.toInt(),
                            "Aung Mingalar",
                            2000.0,
                            "",
                            "jpg",
                            tempBase64,
                            tempGateList,
                            updatedTownList ?: ArrayList()
                        )
                        updateGate(upsertOtherCity)
                    }
                    else -> {
                        Log.i("DeliveryTag", "checkValidate:1 ")
                        // With no city map for the product, or a map with no entry for cityId, an
                        // empty list is sent.
                        val updatedCityList =
                            if (viewModel.cityUpsertHashList[viewModel.productId].isNullOrEmpty()) {
                                ArrayList()
                            } else {
                                viewModel.cityUpsertHashList[viewModel.productId]!![viewModel.cityId]
                            }
                        // upsertTownShipRate holds only the townships changed through
                        // onTownShipAdd since the last save, not the full township list.
                        val upsertMainCity = UpsertMainCity(
                            viewModel.mainDeliveryID,
                            viewModel.deliveryServiceId,
                            fromDate.toInt(),
                            viewModel.cityId,
                            viewModel.productId,
                            toDate.toInt(),
                            upsertTownShipRate,
                            updatedCityList ?: ArrayList()
                        )
                        Log.i("TAGGGGGGGGO","Delivery ${upsertMainCity.deliveryServiceId}  city $upsertMainCity")
                        updateCity(upsertMainCity)
                    }
                }
            }
        }
    }

    /**
     * Each call observes the LiveData the view model returns for this payload. On SUCCESS it
     * reloads the other-city detail, and setupGateList then rebuilds both gate maps from the
     * server's answer.
     */
    private fun updateGate(upsertOtherCity: UpsertOtherCity) {
        Log.i("TAGGGO", "updateGate: $upsertOtherCity")
        viewModel.upsertGates(upsertOtherCity).observe(viewLifecycleOwner, {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Log.i("TAGGGO", "updateGate: ${it.errorMsg}")
                    binding.root.showSnackBar("ERROR ${it.errorMsg}")
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("SuccessisComing")
                    getOtherCityDetail()
                }

            }
        })
    }

    private fun updateCity(upsertMainCity: UpsertMainCity) {
        Log.i("TAGGGGGGGGo", "updateCity: $upsertMainCity")
        // The dialog is shown on LOADING and hidden on either outcome, so it cannot stay up after
        // a reply.
        viewModel.upsertMainCity(upsertMainCity).observe(viewLifecycleOwner, {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg.toString())
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    requireContext().showToast("Success")
                    // Clearing the current city's display and upsert lists, the township pairs and
                    // the temp maps before reloading makes setupCityList refill them from the
                    // server instead of merging into pre-save edits. The safe calls skip products
                    // or cities that have no entry.
                    viewModel.cityGateHashList[viewModel.productId]?.get(viewModel.cityId)?.clear()
                    viewModel.cityUpsertHashList[viewModel.productId]?.get(viewModel.cityId)?.clear()
                    upsertTownShipRate.clear()
                    upsertCustomCityRate.clear()
                    arrayPostion.clear()
                    tempMainCity.clear()
                    tempUpsertCity.clear()
                    // Only starts a load; the result comes back through the allMainCityInfo
                    // observer registered in getCityInfo.
                    getMainCityDetail()
                }
            }
        })
    }

    /**
     * Builds every adapter once per view. The township and city lists share one layout animation
     * and all three lists use 12 as item spacing.
     */
    private fun setupRc() {
        val animation =
            AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_fall_down)

        // TownShip
        townShipAdapter = TownShipAdapter(this)
        // CityList
        cityFooterAdapter = CityFooterAdapter(this@DeliveryDetailVpFrag)
        cityHeaderAdapter = CityHeaderAdapter(this@DeliveryDetailVpFrag)
        cityAdapter = CityAdapter(this@DeliveryDetailVpFrag)
        // Begins with no children; setupCityList or addCity later inserts either the header or the
        // list and footer.
        cityConcatAdapter = ConcatAdapter()
        //GateList
        gateListAdapter = GateAdapter(this)
        gateFooterAdapter = GateFooterAdapter(this@DeliveryDetailVpFrag)
        gateHeaderAdapter = GateHeaderAdapter(this@DeliveryDetailVpFrag)
        gateConcatAdapter = ConcatAdapter(gateHeaderAdapter)


        binding.includeTownShip.rcDeliveryTownShipSetup.run {
            layoutManager = LinearLayoutManager(requireContext())
            layoutAnimation = animation
            addItemDecoration(SpacesItemDecoration(12))
            adapter = townShipAdapter
        }

        binding.includeCity.rcDeliveryCitySetup.run {
            layoutManager = LinearLayoutManager(requireContext())
            layoutAnimation = animation
            addItemDecoration(SpacesItemDecoration(12))
            adapter = cityConcatAdapter
        }
        binding.includeGates.rcDeliveryGatesSetup.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SpacesItemDecoration(12))
            adapter = gateConcatAdapter
        }
    }


    /**
     * Registers three observers. Main-city info fills the day fields and the township and
     * custom-city lists; a city id change re-runs showHideViews; a city name change updates the
     * title, viewModel.cityName and the host name in all three city adapters.
     */
    private fun getCityInfo() {
        viewModel.allMainCityInfo.observe(viewLifecycleOwner, {
            when (it.status) {
                Resource.Status.LOADING -> {
                    // While loading, the township list is hidden behind the loading layout; on
                    // ERROR the "no township" message takes its place.
                    binding.includeTownShip.includeLoadingTownship.root.isVisible = true
                    binding.includeTownShip.rcDeliveryTownShipSetup.isVisible = false
                }
                Resource.Status.ERROR -> {
                    binding.includeTownShip.includeLoadingTownship.root.isVisible = false
                    showNoTownShipInfo()
                }
                Resource.Status.SUCCESS -> {
                    Log.i(
                        "TAGGGO",
                        "observe: ${it.data?.mainCityInfo?.fromEstDeliveryDay} ${it.data} "
                    )
                    binding.includeTownShip.includeLoadingTownship.root.isVisible = false
                    it.data?.let { mainTownShip ->
                        fromDate = mainTownShip.mainCityInfo?.fromEstDeliveryDay.toString()
                        toDate = mainTownShip.mainCityInfo?.toEstDeliveryDay.toString()

                        // The server uses 0 for an unset day; here the field is cleared and its
                        // hint restored, so an old value from another city is not left behind.
                        if (fromDate != "0") {
                            binding.tvFromDay.setText(fromDate)
                        } else {
                            binding.tvFromDay.setText("")
                            binding.tvFromDay.hint = getString(R.string.fromDay)
                        }
                        if (toDate != "0") {
                            binding.tvToDay.setText(toDate)
                        } else {
                            binding.tvToDay.setText("")
                            binding.tvToDay.hint = getString(R.string.toDay)
                        }
                        showLog("cityId observe ${viewModel.cityId}")
                        showTownShip()
                        // Township and custom-city setup happens only for a main city; with cityId
                        // 0 the gate sections are shown instead and fed by getOtherCityDetail.
                        if (viewModel.cityId != 0) {
                            // get mainTownShip id from Api
                            setupMainCityInfo(mainTownShip.mainCityInfo)
                            setupTownShipList(mainTownShip.townShipList, mainTownShip.mainCityInfo)
                        }
                    }
                }
            }
        })
        // The emitted value is ignored; visibility follows viewModel.cityId, which is also what
        // checkValidate and the loaders use.
        viewModel.dynamicCurrentCityId.observe(viewLifecycleOwner, {
            showHideViews(viewModel.cityId)
        })
        viewModel.dynamicCurrentCityName.observe(viewLifecycleOwner, {
            binding.includeCity.tvCityTitle.text = getString(R.string.fromCityToCity, it)
            viewModel.cityName = it
            cityHeaderAdapter.updateHostCityName(it)
            cityFooterAdapter.updateHostCityName(it)
            cityAdapter.updateHostCityName(it)
        })
    }

    /**
     * Stores the server record id as viewModel.mainDeliveryID, which checkValidate sends as the
     * first field of UpsertMainCity. Unlike the handler in getCityInfo, a 0 day only resets the
     * hint and does not clear the field text.
     */
    private fun setupMainCityInfo(mainCityInfo: DeliveryDetailMainCityListResponse?) {
        mainCityInfo?.run {
            viewModel.mainDeliveryID = this.id
            fromDate = this.fromEstDeliveryDay.toString()
            toDate = this.toEstDeliveryDay.toString()
            setupCityList(this.customCityRates)
            Log.i("TAGGGGO", "setupMainCityInfo: ${this.customCityRates}")
            if (fromDate != "0") {
                binding.tvFromDay.setText(fromDate)
            } else {
                binding.tvFromDay.hint = getString(R.string.fromDay)
            }
            if (toDate != "0") {
                binding.tvToDay.setText(toDate)
            } else {
                binding.tvToDay.hint = getString(R.string.toDay)
            }
        }
    }

    private fun setupTownShipList(
        townShipList: List<TownShipsResponse>?,
        mainCityInfo: DeliveryDetailMainCityListResponse?
    ) {
        // Null and empty township lists both lead to showNoTownShipInfo.
        townShipList.let { townShips ->
            if (!townShips.isNullOrEmpty()) {
                // First builds one row per township from the server's township list with the
                // constructor's fixed zeros and falses; the next loop then overlays the saved
                // rates.
                val townShipRate = ArrayList<TownshipRate>()
                townShips.forEach {
                    townShipRate.add(
                        TownshipRate(
                            0,
                            0,
                            it.id,
                            it.name,
                            false,
                            viewModel.cityId,
                            false
                        )
                    )
                }
                // For every saved rate whose townshipId matches a row, that row is marked checked
                // and takes the saved id, active flag and amount. Example: townships 5 and 7, and
                // a saved rate for 7 with amount 1500, give row 7 checked at 1500 while row 5
                // stays unchecked.
                mainCityInfo?.townshipRates.let { rates ->
                    if (!rates.isNullOrEmpty()) {
                        rates.forEach { serverTownShip ->
                            showLog("getMain $serverTownShip")
                            townShipRate.forEach { modelTownShip ->
                                if (modelTownShip.townshipId == serverTownShip.townshipId) {
                                    modelTownShip.isChecked = true
                                    modelTownShip.isActive = serverTownShip.isActive
                                    modelTownShip.id = serverTownShip.id
                                    showLog("name ${serverTownShip.townshipName}serviceAmt ${serverTownShip.serviceAmount}")
                                    modelTownShip.serviceAmount = serverTownShip.serviceAmount
                                }
                            }
                        }
                    }
                }
                townShipAdapter!!.setTownShips(townShipRate)
                if (firstTime) {
                    firstTime = false
                }
            } else {
                showNoTownShipInfo()
            }
        }
    }

    private fun showDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Information")
        builder.setMessage("Success")
        builder.setIcon(R.drawable.ic_info)
        builder.setPositiveButton("Ok") { dialogInterface, _ ->
            arrayPostion.clear()
            upsertTownShipRate.clear()
            dialogInterface.dismiss()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * gatesRoot is shown in gate mode, townShipRoot and cityRoot otherwise; the section that
     * appears last fades in. Each change runs inside launchWhenCreated, so it waits until the view
     * lifecycle is at least CREATED.
     */
    private fun showHideViews(cityId: Int) {
        if (cityId == OTHER_CITIES) {
            binding.includeTownShip.townShipRoot.apply {
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    isVisible = false
                }
            }
            binding.includeCity.cityRoot.apply {
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    isVisible = false
                }
            }
            binding.includeGates.gatesRoot.apply {
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    isVisible = true
                    startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in))
                }
            }
        } else {
            binding.includeGates.gatesRoot.apply {
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    isVisible = false
                }
            }
            binding.includeTownShip.townShipRoot.apply {
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    isVisible = true
                }
            }
            binding.includeCity.cityRoot.apply {
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    isVisible = true
                    startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in))
                }
            }
        }
    }


    /**
     * Called on page change. Gate mode observes a fresh other-city request; main mode only
     * triggers the load, whose result reaches the observer from getCityInfo.
     */
    private fun checkCityAndRequest() {
        showLog("check CityID ${viewModel.cityId}")
        when (viewModel.cityId) {
            OTHER_CITIES -> {
                getOtherCityDetail()
            }
            else -> {
                getMainCityDetail()
            }
        }
    }

  /**
   * Same dispatch as checkCityAndRequest, used when the parent reports a spinner change.
   */
  private fun checkSpinnerCityAndRequestTownShip(){
      when (viewModel.cityId) {
          OTHER_CITIES -> {
              getOtherCityDetail()
          }
          else -> {

              getMainCityDetail()

          }
      }
  }

    private fun getMainCityDetail() {
        viewModel.getAllMainCityInfo()
    }

    /**
     * Merges the server's custom city rates for the current product and cityId with the local
     * lists in viewModel.cityGateHashList, chooses header or list state, and then rebuilds the
     * matching "Edit" upsert rows in a coroutine.
     */
    private fun setupCityList(customCityRates: List<CustomCityRate>) {
        showLog("setup ctyasd ${viewModel.cityGateHashList}")
        showLog("setup customList $customCityRates")
        Log.i("TAGGGGGO", "Jobby $customCityRates")
        // Server rows go to the adapter first; the branches below then decide which adapters the
        // concat list holds and what the local maps contain.
        if (customCityRates.isNotEmpty()) {
            cityAdapter.addItems(customCityRates)
        }

        viewModel.cityGateHashList.let { localHashMapList ->


            if (customCityRates.isEmpty()) {
                // No local map for this product means nothing was added offline, so only the
                // empty-state header is shown.
                if (localHashMapList[viewModel.productId].isNullOrEmpty()) {
                    addCityHeaderAdapter()
                } else {
                    // The product has a map but no rows for this cityId: the header is shown and
                    // the list adapter is emptied so rows of another city do not remain.
                    if (localHashMapList[viewModel.productId]!![viewModel.cityId].isNullOrEmpty()) {
                        addCityHeaderAdapter()
                        cityAdapter.addItems(emptyList())
                    } else {

                        // Both filter passes narrow the map to the entry for productId and then to
                        // the list for cityId. In this branch customCityRates is empty, so what
                        // the adapter shows is the local list as it stands.
                        val resultMap = LinkedHashMap<Int, HashMap<Int, MutableList<CustomCityRate>>>()
                        for (sortedMap in localHashMapList) {
                            if (sortedMap.key == viewModel.productId) {
                                resultMap[sortedMap.key] = sortedMap.value
                            }
                        }
                        for (map1 in resultMap) {
                            val map = map1.value
                            val resultMap =
                                LinkedHashMap<Int, MutableList<CustomCityRate>>() // filter sort map
                            for (map2 in map) {
                                val cityId = map2.key
                                localHashMapList.showLog("check setup $cityId")
                                if (cityId == viewModel.cityId) {
                                    resultMap[map2.key] = map2.value
                                }
                            }
                            for (map2 in resultMap) {
                                val customCityList = map2.value
                                customCityList.addAll(customCityRates) // add To Hash
                            }
                        }
                        removeCityHeaderAdapter()
                        cityAdapter.addItems(localHashMapList[viewModel.productId]!![viewModel.cityId]!!)
                    }
                    // The upsert rows are rebuilt after the adapter has already been updated.
                    // Every local row of the current product becomes an "Edit" action, and both
                    // view-model slots for the current product point at fresh temp maps.
                    viewLifecycleOwner.lifecycleScope.launch {
                        tempUpsertCity = HashMap()
                        tempMainCity = HashMap()
                        localHashMapList.filterKeys { it == viewModel.productId }.forEach { map1 ->
                            val map = map1.value
                            map.forEach { map2 ->
                                tempUpsertCity[map2.key] = map2.value.map {
                                    UpsertCustomCityRate(
                                        action = "Edit",
                                        customCityName = it.receiverCityName,
                                        id = it.id, cityId = it.otherCityId,
                                        serviceAmount = it.serviceAmount,
                                    )
                                }.toMutableList()
                                tempMainCity[map2.key] = map2.value
                            }
                            viewModel.cityUpsertHashList[viewModel.productId] = tempUpsertCity
                            viewModel.cityGateHashList[viewModel.productId] = tempMainCity
                        }
                    }
                }
            } else {
                localHashMapList.showLog("citySetup not empty ${localHashMapList[viewModel.productId]}")
                // First server data for this product: the server list object itself becomes the
                // product's only city entry. Example: product 3, city 12, two server rates give
                // cityGateHashList[3] = {12: those two rows}.
                if (localHashMapList[viewModel.productId].isNullOrEmpty()) {
                    localHashMapList[viewModel.productId] =
                        hashMapOf(viewModel.cityId to customCityRates as MutableList<CustomCityRate>)
                    removeCityHeaderAdapter()
                } else {
                    // Creates an empty list for cityId if missing, so the loop below always finds
                    // an entry to overwrite; server rows then replace whatever local rows that
                    // city had.
                    localHashMapList[viewModel.productId]!!.getOrPut(viewModel.cityId) { ArrayList() }
                    localHashMapList.forEach { filterMap ->
                        if (filterMap.key == viewModel.productId) {

                            val filterList =
                                filterMap.value
                            filterList.forEach { filterTownShipId ->
                                if (filterTownShipId.key == viewModel.cityId) {
                                    filterTownShipId.value.let {
                                        it.clear()
                                        it.addAll(customCityRates)
                                    }
                                }
                            }

                        }
                    }
                    Log.i("TAGGGGGO", "Jobby ${localHashMapList[viewModel.productId]!![viewModel.cityId]}")
                    removeCityHeaderAdapter()
                    // Both guards stop the !! from throwing when the list for cityId is empty
                    // after the replacement.
                    if (!localHashMapList[viewModel.productId].isNullOrEmpty()) {
                        if (!localHashMapList[viewModel.productId]!![viewModel.cityId].isNullOrEmpty()) {
                              Log.i("TAGGGGGO", "Jobby ${viewModel.productId}")
                            cityAdapter.addItems(localHashMapList[viewModel.productId]!![viewModel.cityId]!!)
                        }
                    }

                }
                // Rebuilds the "Edit" upsert rows from the current product's local lists and
                // stores a fresh tempUpsertCity as the product's upsert map.
                viewLifecycleOwner.lifecycleScope.launch {
                    tempUpsertCity = HashMap()
                    localHashMapList.filterKeys { it == viewModel.productId }.forEach { map1 ->
                        val map = map1.value
                        map.forEach { map2 ->
                            tempUpsertCity[map2.key] = map2.value.map {
                                UpsertCustomCityRate(
                                    action = "Edit",
                                    customCityName = it.receiverCityName,
                                    id = it.id, cityId = it.otherCityId,
                                    serviceAmount = it.serviceAmount,
                                )
                            }.toMutableList()
                        }
                        viewModel.cityUpsertHashList[viewModel.productId] = tempUpsertCity
                    }
                    showLog("cityList Not empty ${viewModel.cityGateHashList}")
                }
            }

        }
    }

    /**
     * Removes the header and puts the list at index 0 and the footer at index 1. ConcatAdapter
     * refuses an adapter it already contains (addAdapter returns false), so a repeated call leaves
     * a single copy of each.
     */
    private fun removeCityHeaderAdapter() {
        cityConcatAdapter.removeAdapter(cityHeaderAdapter)
        cityConcatAdapter.addAdapter(0, cityAdapter)
        cityConcatAdapter.addAdapter(1, cityFooterAdapter)
    }

    /**
     * The reverse of removeCityHeaderAdapter: the list and footer are taken out and only the
     * header remains.
     */
    private fun addCityHeaderAdapter() {

        cityConcatAdapter.removeAdapter(cityAdapter)
        cityConcatAdapter.removeAdapter(cityFooterAdapter)
        cityConcatAdapter.addAdapter(0, cityHeaderAdapter)
    }

    /**
     * Appends the list and the footer after removing the header. The gate order depends only on
     * call order because no indexes are passed.
     */
    private fun removeHeaderAdapter() {
        gateConcatAdapter.removeAdapter(gateHeaderAdapter).let { it.showLog("gate remove Header $it") }
        gateConcatAdapter.addAdapter(gateListAdapter).let { it.showLog("gate remove add List $it") }
        gateConcatAdapter.addAdapter(gateFooterAdapter)
    }

    /**
     * The header is added before the list and footer are removed, so the concat list is never
     * empty while switching.
     */
    private fun addGateHeaderAdapter() {
        gateConcatAdapter.addAdapter(gateHeaderAdapter)
        gateConcatAdapter.removeAdapter(gateListAdapter)
        gateConcatAdapter.removeAdapter(gateFooterAdapter)
    }


    private fun showTownShip() {
        binding.includeTownShip.tvNoTownShipInfo.isVisible = false
        binding.includeTownShip.rcDeliveryTownShipSetup.isVisible = true
        showLog("townNo")
    }

    private fun showNoTownShipInfo() {
        binding.includeTownShip.rcDeliveryTownShipSetup.isVisible = false
        binding.includeTownShip.tvNoTownShipInfo.isVisible = true
        showLog("townEmpty ${binding.includeTownShip.rcDeliveryTownShipSetup.isVisible}")
    }

    /**
     * On SUCCESS the day fields are only filled for non-zero values, not cleared, and
     * setupGateList merges the server gates into the view-model map. LOADING and ERROR change
     * nothing on screen.
     */
    private fun getOtherCityDetail() {
        viewModel.getOtherDeliveryService().observe(viewLifecycleOwner, {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.ERROR -> {
                    Log.i("TAGGGO", "${it.errorMsg}")
                    showLog("Error ${it.errorMsg}")
                }
                Resource.Status.SUCCESS -> {
                    Log.i("TAGGGO", "getOtherCityDetail: ")
                    it.data?.let { deliveryOFOtherCity ->
                        fromDate = deliveryOFOtherCity.fromEstDeliveryDay.toString()
                        toDate = deliveryOFOtherCity.toEstDeliveryDay.toString()
                        if (fromDate != "0") {
                            binding.tvFromDay.setText(fromDate)
                        }
                        if (toDate != "0") {
                            binding.tvToDay.setText(toDate)
                        }
                        setupGateList(deliveryOFOtherCity.gateRates)

                    }
                }
            }
        })
    }


    /**
     * Called from BaseFragment with the new binding; the shared preference and loading dialog need
     * a live context, so they are created here.
     */
    override fun inits(binding: FragmentDeliveryFeeVpBinding) {
        sharedPreference = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDeliveryFeeVpBinding {
        return FragmentDeliveryFeeVpBinding.inflate(inflater, container, false)
    }

    /**
     * Dispatches on viewModel.cityId, which the parent has already set, rather than on the
     * parameter.
     */
    override fun onSpinnerSelect(cityId: Int) {
        showLog("request spinner")
        firstTime = true
        checkSpinnerCityAndRequestTownShip()
    }

    /**
     * A page change re-applies section visibility before requesting data, so the right section is
     * visible while the request is running.
     */
    override fun onPageSelected(productId: Int) {
        showLog("request page")
        showHideViews(viewModel.cityId)
        checkCityAndRequest()
    }

    /**
     * The validity flag from the row controls Save directly; the last callback to fire decides
     * whether Save is enabled.
     */
    override fun onFooterAddCity(
        position: Int,
        upsertCityRate: UpsertCustomCityRate,
        isValid: Boolean
    ) {
        viewType = FOOTER
        binding.btnSave.isEnabled = isValid
        addCity(position, upsertCityRate)
    }

    override fun onHeaderAddCity(
        position: Int,
        upsertCityRate: UpsertCustomCityRate,
        isValid: Boolean
    ) {
        viewType = HEADER
        binding.btnSave.isEnabled = isValid
        addCity(position, upsertCityRate)
    }

    /**
     * Removes the display row at position, but in the upsert list replaces each row with the same
     * customCityName by the incoming row, so the deletion is still sent on the next save. Example:
     * upsert [A, B], delete B at 1 gives display [A] and upsert [A, incoming B]. Both map entries
     * must exist or !! throws.
     */
    override fun onCityDelete(position: Int, upsertCityRate: UpsertCustomCityRate) {
        viewModel.cityGateHashList[viewModel.productId]!![viewModel.cityId]!!.removeAt(position)
        viewModel.cityUpsertHashList[viewModel.productId]!![viewModel.cityId]!!.apply {
            forEachIndexed { index, it ->
                if (it.customCityName == upsertCityRate.customCityName) {
                    showLog("upsertCustomeRate ${it.customCityName}")
                    this[index] = upsertCityRate
                }
            }
        }

        showLog("cityList delete Model $upsertCityRate")
        showLog("cityList delete${viewModel.cityUpsertHashList[viewModel.productId]}")
        // Once the list is empty the concat list goes back to the header-only empty state.
        if (cityAdapter.itemCount == 0) {
            cityConcatAdapter.removeAdapter(cityAdapter)
            cityConcatAdapter.removeAdapter(cityFooterAdapter)
            cityConcatAdapter.addAdapter(cityHeaderAdapter)
        }

        showLog("REmoved City ${viewModel.cityUpsertHashList[viewModel.productId]!![viewModel.cityId]}")
        cityAdapter.notifyItemRemoved(position)
    }


    /**
     * Builds a display row from the edited upsert row and stores it at the same position in the
     * city's display list, then puts the upsert row at that position too; this relies on the row's
     * index being the same in both lists.
     */
    override fun onCityEdit(position: Int, upsertCityRate: UpsertCustomCityRate) {


        // replace custom city rate in hash with the edited one
        val customCity = CustomCityRate(
            upsertCityRate.id,
            upsertCityRate.cityId,
            upsertCityRate.customCityName,
            upsertCityRate.serviceAmount,
            true,
            upsertCityRate.action
        )
        showLog("edit city ${viewModel.cityGateHashList[viewModel.productId]}")
        viewModel.cityGateHashList[viewModel.productId]!![viewModel.cityId]!![position] =
            customCity

        // The two filter passes reach only viewModel.cityUpsertHashList[productId][cityId].
        // Example: product 3, city 12, position 1 sets that list's index 1. If either key is
        // missing, nothing is replaced.
        viewModel.cityUpsertHashList.let {
            val map = LinkedHashMap<Int, HashMap<Int, MutableList<UpsertCustomCityRate>>>()
            for (map1 in it) {
                if (map1.key == viewModel.productId) {
                    map[map1.key] = map1.value
                }
            }
            for (map1 in map) {
                val map = LinkedHashMap<Int, MutableList<UpsertCustomCityRate>>()
                for (map2 in map1.value) {
                    if (map2.key == viewModel.cityId) {
                        map[map2.key] = map2.value
                    }
                }
                for (map2 in map) {
                    map2.value[position] = upsertCityRate// replace edited custom city rate in hash
                }
            }
        }


        // The adapter gets the whole updated list together with the changed position.
        val customCityList =
            viewModel.cityGateHashList[viewModel.productId]!![viewModel.cityId]!!// get list from
        // hash
        cityAdapter.updateItems(position, customCityList)// update customCity in item pos

    }

    override fun onValidCheck(isValid: Boolean) {
        binding.btnSave.isEnabled = isValid
    }

    /**
     * The header path creates the product's maps from scratch with one city holding one row, so
     * lists of other cities for this product are dropped. The footer path appends to existing
     * lists and needs them to exist, or !! throws.
     */
    private fun addCity(position: Int, upsertCityRate: UpsertCustomCityRate) {
        val customCity = ArrayList<CustomCityRate>()
        val upsertCity = ArrayList<UpsertCustomCityRate>()

        customCity.add(
            CustomCityRate(
                upsertCityRate.id,
                upsertCityRate.cityId,
                upsertCityRate.customCityName,
                upsertCityRate.serviceAmount,
                true,
                upsertCityRate.action
            )
        )
        upsertCity.add(upsertCityRate)
        showLog("cityId Add${viewModel.cityId} \n data ${viewModel.cityGateHashList[viewModel.productId]}")

        if (viewType == HEADER) { // header
            viewModel.cityGateHashList[viewModel.productId] =
                hashMapOf(viewModel.cityId to customCity)
            viewModel.cityUpsertHashList[viewModel.productId] =
                hashMapOf(viewModel.cityId to upsertCity)
            removeCityHeaderAdapter()
        } else { // footer

            viewModel.cityGateHashList[viewModel.productId]!![viewModel.cityId]!!.addAll(customCity)
            viewModel.cityUpsertHashList[viewModel.productId]!![viewModel.cityId]!!.addAll(
                upsertCity
            )
            removeCityHeaderAdapter()
        }
        // The adapter always receives the full list for the city, not just the new row.
        cityAdapter.addItems(viewModel.cityGateHashList[viewModel.productId]!![viewModel.cityId]!!)

    }


    /**
     * Gate counterpart of addCity. The header path replaces this product's gate lists and keeps
     * other products.
     */
    private fun addGate(position: Int, upsertGateRate: GateRate) {
        // Like addCity, a display row and an upsert row are built from the same input so both gate
        // lists grow together.
        val upsertGates = ArrayList<GateRate>()
        val gates = ArrayList<DeliveryDetailOtherCityResponse.GateRate>()

        gates.add(
            DeliveryDetailOtherCityResponse.GateRate(
                upsertGateRate.id,
                upsertGateRate.gateName,
                upsertGateRate.serviceAmount
            )
        )
        upsertGates.add(upsertGateRate)

        if (viewType == HEADER) { //Header
            viewModel.gateMainHashList[viewModel.productId] = gates
            viewModel.gateUpsertHashList[viewModel.productId] = upsertGates
            gateConcatAdapter.removeAdapter(gateHeaderAdapter)
            gateConcatAdapter.addAdapter(gateListAdapter)
            gateConcatAdapter.addAdapter(gateFooterAdapter)
        } else { // Footer
            // Appends only when the product already has lists; the safe calls skip a missing
            // entry.
            viewModel.gateMainHashList[viewModel.productId]?.addAll(gates)
            viewModel.gateUpsertHashList[viewModel.productId]?.addAll(upsertGates)
        }
        gateListAdapter.addGates(viewModel.gateMainHashList[viewModel.productId]!!)
    }

    private fun setupGateList(gateRates: List<DeliveryDetailOtherCityResponse.GateRate>) {

        viewModel.gateMainHashList.let {
            // Gate lists are keyed only by productId. An empty server list keeps any local gates,
            // while a non-empty one replaces the local display list; the upsert list is then
            // rebuilt as "Edit" rows from the display list.
            if (gateRates.isEmpty()) { // if server gateList Empty
                // then change Header adapter
                if (it[viewModel.productId].isNullOrEmpty()) {
                    // Neither the server nor the local map has gates for this product, so only the
                    // header remains.
                    it.showLog("local empty ${it}")
                    addGateHeaderAdapter()
                } else {
                    it.showLog("local not empty")
                    removeHeaderAdapter()
                    gateListAdapter.addGates(it[viewModel.productId]!!)

                    // Local gates are kept and each becomes an "Edit" upsert row in the same
                    // order, so edit and delete positions line up with the display list.
                    viewLifecycleOwner.lifecycleScope.launch {

                        val upsertGateList = ArrayList<GateRate>()
                        it[viewModel.productId]!!.forEach { gateRate ->
                            upsertGateList.add(
                                GateRate(
                                    "Edit", gateRate.receiverCityName, gateRate.id,
                                    gateRate.serviceAmount
                                )
                            )
                        }
                        viewModel.gateUpsertHashList[viewModel.productId] = upsertGateList

                    }
                }
                it.showLog("gateEmpty $gateRates")
            } else {// if listNotEmpty then change Footer Adapter
                it.showLog("server not empty $gateRates vm ${it[viewModel.productId]}")
                if (it[viewModel.productId].isNullOrEmpty()) { // if hashGateList1 Empty
                    // Stores the server's list object itself; later adds, edits and deletes change
                    // that list in place.
                    it[viewModel.productId] =
                        gateRates as MutableList<DeliveryDetailOtherCityResponse.GateRate> // fill in hashMpa List Server Data
                    it.showLog("doing gates ${viewModel.productId}  $it")
                    removeHeaderAdapter()
                    gateListAdapter.addGates(it[viewModel.productId]!!)
                } else {
                    // Only the product's entry matches; its list is emptied and refilled with the
                    // server rows, which drops unsaved local gates.
                    it.forEach { map ->
                        it.showLog("filter ${it[map.key]} gateRate $gateRates")
                        if (map.key == viewModel.productId) {
                            val filterList = map.value
                            filterList.clear()
                            filterList.addAll(gateRates)
                        }
                    }
                    removeHeaderAdapter()
                    gateListAdapter.addGates(it[viewModel.productId]!!)
                    it.showLog("doing gates not empty ${it[viewModel.productId]} ")
                }
                it.showLog("gateList ${viewModel.gateMainHashList[viewModel.productId]!!}")
                // Rebuilt from the product's current gate list. This replaces only this product's
                // entry of gateUpsertHashList.
                viewLifecycleOwner.lifecycleScope.launch {

                    val upsertGateList = ArrayList<GateRate>()
                    viewModel.gateMainHashList[viewModel.productId]!!.forEach { gateRate ->
                        upsertGateList.add(
                            GateRate(
                                "Edit", gateRate.receiverCityName, gateRate.id,
                                gateRate.serviceAmount
                            )
                        )
                    }
                    viewModel.gateUpsertHashList[viewModel.productId] = upsertGateList
                    showLog("upsert Not Empty city ${viewModel.gateUpsertHashList[viewModel.productId]}")
                }


            }
        }
    }

    /**
     * Footer adds append to the product's existing gate lists; header adds (next) create them.
     */
    override fun onFooterAddGate(position: Int, upsertGateRate: GateRate) {
        viewType = FOOTER
        addGate(position, upsertGateRate)
        showLog("viewTYpe $viewType")
    }

    override fun onHeaderAddGate(position: Int, upsertGateRate: GateRate) {
        viewType = HEADER
        addGate(position, upsertGateRate)
        showLog("viewTYpe $viewType")
    }


    /**
     * Removes the display row at position; in the upsert list, every row with the same gateName
     * only has its action changed to the incoming one, so the row stays and goes out with the next
     * save. The product entries must exist or !! throws.
     */
    override fun onGateDelete(position: Int, upsertGateRate: GateRate) {
        showLog("on Delete $upsertGateRate")
        viewModel.gateMainHashList[viewModel.productId]!!.removeAt(position)
        viewModel.gateUpsertHashList[viewModel.productId]!!.forEach {
            if (it.gateName == upsertGateRate.gateName) {
                it.action = upsertGateRate.action
            }
        }

        showLog("on Delete Hash ${viewModel.gateUpsertHashList[viewModel.productId]}")
        // When the last gate is gone, the concat list returns to the header and is refreshed as a
        // whole.
        if (gateListAdapter.itemCount == 0) {
            gateConcatAdapter.removeAdapter(gateListAdapter)
            gateConcatAdapter.removeAdapter(gateFooterAdapter)
            gateConcatAdapter.addAdapter(gateHeaderAdapter)
            gateConcatAdapter.notifyDataSetChanged()
        }
        gateListAdapter.notifyItemRemoved(position)
    }


    /**
     * Replaces the display row at position and the upsert row at the same position for this
     * product.
     */
    override fun onGateEdit(position: Int, upsertGateRate: GateRate) {
        val currentModel = DeliveryDetailOtherCityResponse.GateRate(
            upsertGateRate.id, upsertGateRate.gateName, upsertGateRate.serviceAmount
        )
        viewModel.gateMainHashList[viewModel.productId]!![position] = currentModel
        // The filter loop reaches only the current product's upsert list and sets its row at
        // position; if the product has no entry, nothing is replaced.
        viewModel.gateUpsertHashList.let {
            val map = LinkedHashMap<Int, MutableList<UpsertOtherCity.GateRate>>()
            for (map1 in it) {
                if (map1.key == viewModel.productId) {
                    map[map1.key] = map1.value
                }
            }
            for (map1 in map) {
                map1.value[position] = upsertGateRate
            }
        }



        gateListAdapter.updateGates(position, viewModel.gateMainHashList[viewModel.productId]!!)
    }

    /**
     * The position is not stored; the picked image ends up in gateImg through onActivityResult.
     */
    override fun onGateImageFromGallery(position: Int) {
        openGallery()
    }

    /**
     * Single-image gallery picker using the request code 1000 that onActivityResult checks.
     */
    private fun openGallery() {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(1)
            .thumbnailScale(0.85f)
            .imageEngine(PicassoEngine())
            .forResult(1000)
    }

    /**
     * Loads the bitmap with MediaStore below API 28 and with ImageDecoder from 28 on, then
     * compresses it as JPEG at quality 30 and Base64-encodes it. This runs on the calling thread,
     * here the main thread from onActivityResult.
     */
    private fun base64Encoder(imageUri: Uri): String {
        //Base-64 Image Ex
        val bitmap = if (Build.VERSION.SDK_INT < 28) {
            MediaStore.Images.Media.getBitmap(
                requireActivity().contentResolver, imageUri
            )
        } else {
            val source = ImageDecoder.createSource(requireContext().contentResolver, imageUri)
            ImageDecoder.decodeBitmap(source)
        }

        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos)
        val imageBytes = baos.toByteArray()
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another request code, or cancelled picks, are ignored; if several images
        // come back, only the first is used.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            val imageList = Matisse.obtainResult(data)
            if (imageList.isNotEmpty()) {
                val imageUri = imageList[0]
                val b64Str = base64Encoder(imageUri)
                gateImg = GateImg(imageUri, b64Str)
            }
        }
    }

    /**
     * Records the row through onTownShipAdd so the position list stays paired. onTownShipRemove
     * removes the pair for that position.
     */
    override fun onTownShipChoose(position: Int, townShipRate: UpsertTownShipRate) {
        onTownShipAdd(position, townShipRate)
        Log.i("TAGGGO", "onTownShipChoose: $upsertTownShipRate")
    }

    /**
     * Removes the pair at the index where position was recorded, so both lists stay aligned.
     * Example: positions [4, 1, 7] with remove 1 give index 1 and leave [4, 7]. A position that
     * was never recorded does nothing.
     */
    override fun onTownShipRemove(position: Int, townShipRate: UpsertTownShipRate) {
        val index = arrayPostion.indexOf(position)
        if (index != -1) {
            arrayPostion.removeAt(index)
            upsertTownShipRate.removeAt(index)
        }
    }

    /**
     * Each position is recorded once. A known position only updates the amount and active flag of
     * its upsert row; a new one is appended to both lists. Example: positions [2, 5], add 5 with
     * amount 3000, sets upsertTownShipRate[1] to 3000; add 8 appends at index 2.
     */
    override fun onTownShipAdd(position: Int, townShipRate: UpsertTownShipRate) {
        try {
            // add position into list to remove duplicate when edit
            var found = false
            if (arrayPostion.isEmpty()) {
                arrayPostion.add(position)
                upsertTownShipRate.add(townShipRate)
            } else {
                // return@forEachIndexed ends only the current lambda call and the loop goes on;
                // because each position appears once, no second match can follow.
                arrayPostion.forEachIndexed { index, it ->
                    if (it == position) {
                        upsertTownShipRate[index].serviceAmount = townShipRate.serviceAmount
                        upsertTownShipRate[index].isActive = townShipRate.isActive
                        found = true
                        return@forEachIndexed
                    }
                }
                if (!found) {
                    arrayPostion.add(position)
                    upsertTownShipRate.add(townShipRate)
                }
            }
        } catch (e: Exception) {
        }
    }


    override fun onSaveEnable(enable: Boolean) {
    }

    override fun onDetach() {
        super.onDetach()
        showLog("onDetach")
    }

    /**
     * Clears all four view-model maps, so a new view for this page starts without edits from the
     * old one, and posts LOADING to allMainCityInfo. postValue delivers on the main thread later,
     * so an observer attached afterwards first sees LOADING rather than the last result.
     */
    override fun onDestroyView() {
        Log.i("TAGAGAAGAGAG", "onDestroyView: ")
        viewModel.gateUpsertHashList.clear()
        viewModel.gateMainHashList.clear()
        viewModel.cityGateHashList.clear()
        viewModel.cityUpsertHashList.clear()
        tempMainCity.clear()
        tempUpsertCity.clear()
        viewModel.allMainCityInfo.postValue(Resource.loading(null))
        super.onDestroyView()
    }

}
