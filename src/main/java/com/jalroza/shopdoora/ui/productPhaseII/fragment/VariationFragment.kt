/*
 * Runs a stepped product variation screen: step 1 picks variant types or no variation, step 2
 * collects option values and can bind one variant to a color catalog with per-option images, and
 * step 4 collects price, quantity and weight for each generated SKU. The activity-scoped
 * ProductPhaseIIViewModel holds this state, and its addVariationStep and selectedMode ("ADD" or
 * "EDIT") decide the layout hideShowState shows and whether Next creates or updates. The Next
 * handler chains populateSku, prepareSku and createdSku or updatedSkuInfo, while text watchers
 * write each field into createSkuReq.sku at skuPosition, which the SKU chips set. Server results
 * arrive as LiveData of Resource, and the host hears of completion through OnBackClick.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentVariationPhaseIIBinding
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse.CatalogItem
import com.jalroza.shopdoora.model.response.WeightResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SelectProductWeightAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.VariationViewModel
import com.jalroza.shopdoora.util.LoadingDialog
import okhttp3.MultipartBody
import android.graphics.Typeface
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.model.ColorCatalog
import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.phaseII.model.VariationUpdateP2
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.simpleSnackBar
import android.widget.TextView
import com.jalroza.shopdoora.util.showToast
import android.app.Dialog
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.model.response.PopulateSkuResponse
import com.jalroza.shopdoora.util.hideKeyboard
import com.jalroza.shopdoora.util.showSnackBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList
import android.text.Editable
import android.text.TextWatcher
import com.jalroza.shopdoora.util.onSelectedItem
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.SkuUpdateReq2
import com.jalroza.shopdoora.model.response.SkuVariantByPID
import com.jalroza.shopdoora.network.Resource.Status
import android.graphics.Color
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalroza.shopdoora.model.PopulateSku
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.SkuIdList
import com.jalroza.shopdoora.model.response.SkuImageIdList
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.jalroza.shopdoora.model.DeleteAllSku
import com.jalroza.shopdoora.util.AlertBox
import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.model.UpdateProductSkuImageReq
import com.jalroza.shopdoora.ui.phaseII.model.SkuUpdate
import com.jalroza.shopdoora.util.DensityUtil
import com.jalroza.shopdoora.util.FileUtils
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The two listener interfaces route adapter events back here: AddVariationAdapter reports option
 * adds and deletes (onItemEdit, onItemDelete) and variant type choices (onVariationTypeChoose),
 * and SizeChartAdapter reports gallery add and delete taps. The host activity must also implement
 * OnBackClick, which onAttach enforces.
 */
class VariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener {
    private lateinit var binding: FragmentVariationPhaseIIBinding

    /**
     * Rebuilt by setUpRcVariation each time the variant list or the image-variant mode changes;
     * the adapter is handed the view model's live lists, so its edits land directly in them.
     */
    private lateinit var addVariationAdapter: AddVariationAdapter
    /**
     * Replaced whenever the gallery of the selected color changes. deleteImage calls
     * notifyDataSetChanged on it, so a gallery must have been set up before any image delete
     * result arrives.
     */
    private lateinit var addGalleryAdapter: SizeChartAdapter
    /**
     * Set in onAttach from the host context. Several success paths dereference it with !!, so they
     * depend on onAttach having run.
     */
    private var backClick: OnBackClick? = null
    /**
     * Holds the multipart part of the most recently picked image in onActivityResult before it is
     * passed to uploadImage.
     */
    private var body: MultipartBody.Part? = null
    /**
     * Set to true when step 2 in edit mode deletes every saved SKU because a color catalog was
     * newly bound; step 4 then calls createdSku instead of updatedSkuInfo.
     */
    private var deleteAll = false
    /**
     * Index into variationList of the variant whose type was last chosen, set by
     * setUpVariationType; the spinner handler uses it to build or restore that variant's options.
     */
    private var changeVariantPosition = 0
    //change variation type
    private var typeSelectedId = 0
    /**
     * Spinner position i maps to typeNameList[i] and typeIdList[i]; entry 0 is "Normal View" with
     * id 0, and catalog names and ids are appended after it by onColorCatalogResult.
     */
    private var typeNameList = ArrayList<String>()
    private var typeIdList = ArrayList<Int>()
    private var typeSelectedName = ""
    /**
     * In edit mode the first "Normal View" selection only clears this flag; later selections
     * restore the variant's earlier options. onVariationTypeChoose also clears it.
     */
    private var firstTime = true
    /**
     * Both view models come from activityViewModels, so they are shared with other fragments of
     * the same activity and outlive this fragment's view.
     */
    private val viewModel: ProductPhaseIIViewModel by activityViewModels()
    private val variationViewModel: VariationViewModel by activityViewModels()
    private lateinit var selectProductWeightAdapter: SelectProductWeightAdapter
    /**
     * getWeightUnit only requests units while this holds one entry or none, so a fallback list of
     * one unit is requested again on the next resume.
     */
    private var weightList: List<WeightResponse> = ArrayList()
    /**
     * Spinner index of the product's saved color catalog; in edit mode, selecting any other
     * spinner entry snaps back to this index.
     */
    private var colorPosition = 0
    /**
     * Set to true when the warning dialog opens and back to false when a variant type is chosen.
     */
    private var isAlreadyColorCatalog = false
    /**
     * The saved catalog id from the product details in edit mode. Zero means the product had no
     * catalog, which lets the spinner change type and makes step 2 delete and recreate all SKUs
     * once a catalog is bound.
     */
    private var localColorId = 0

    /**
     * One flag per entry of variationList, true when that variant has option values; step 2 in add
     * mode refuses to continue while any flag is false.
     */
    private var variantOptionFlag: ArrayList<Boolean> = arrayListOf()
    /**
     * One completeness flag per SKU in createSkuReq.sku, rebuilt by getCheckEmpty and by the step
     * 4 branch of the Next handler.
     */
    private var skuOptionFlag: ArrayList<Boolean> = arrayListOf()
    /**
     * Lazy because it needs the activity, which exists only after attach; the first use comes from
     * a view or network callback.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireActivity())
    }
    private val sharePref: AppSharedPreference by lazy {
        AppSharedPreference(requireActivity())
    }
    /**
     * Read from shared preferences in onCreateView and compared against fixed app names to show
     * the weight row, the select-all checkbox and the from/to price switch.
     */
    private var appName = ""

    /**
     * Items of the catalog last looked up by createColorView; setUpCatalogNew builds one chip per
     * item from it.
     */
    private var colorItemList: ArrayList<CatalogItem> = arrayListOf()
    /**
     * Option names built by setUpColorCatalog. The same list instance is assigned as the variant's
     * optionValue, so clearing it in setUpCatalogNew or setUpOnlyRead also empties that variant's
     * options before they are rebuilt.
     */
    private val textArray = ArrayList<String>()
    private val TAG = "AddVariantStep"
    /**
     * Used both as the permission request code and as the picker result code, so onActivityResult
     * checks this value to recognise picker results.
     */
    private val REQUEST_CODE_PERMISSION = 1000

    /**
     * onBackClick sends the host back to an earlier tab when product info is missing;
     * onVariationNextClick is called after SKUs are created or updated successfully.
     */
    interface OnBackClick {
        fun onBackClick()
        fun onVariationNextClick()
    }

    /**
     * A host that does not implement OnBackClick makes attach fail with a ClassCastException
     * carrying the context in its message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            backClick = context as OnBackClick
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement TextChange Listener")
        }
    }

    /**
     * Order matters: the spinner lists are seeded with "Normal View" before getColorCatalog, whose
     * asynchronous result appends catalog entries after it, and the click handlers and text
     * watchers are attached before any state method fills the fields.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVariationPhaseIIBinding.inflate(inflater, container, false)
        // The stored value is converted with toString, so a missing preference yields whatever
        // string the helper returns and matches none of the fixed names.
        appName = sharePref.getValueString("app_name").toString()

        // Marks this fragment's tab as the current one; showInformDailogBox later sets it to 0
        // when the user confirms going back.
        viewModel.currentTab = 1
        if (viewModel.addVariationStep == 1) {
            viewModel.addVariationStep = 1
        }

        // Every view creation seeds a single "Normal View" entry with id 0. If the view is
        // created again while this instance keeps the list, both lists are cleared and then
        // reseeded. The two lists are kept index-aligned.
        if (typeNameList.isNotEmpty()) {
            typeNameList.clear()
            typeIdList.clear()
        }
        typeNameList.add("Normal View")
        typeIdList.add(0)

        onClick()
        getColorCatalog()
        setUpInputEvent()

        // isLoadDoneForGetSkuValue turns true after updateSkuListResult has added every new SKU,
        // and updateStateThree then switches the screen to per-SKU data entry.
        variationViewModel.isLoadDoneForGetSkuValue.observe(viewLifecycleOwner) {
            if (it) {
                updateStateThree()
            }
        }

        return binding.root
    }

    /**
     * Runs on every resume and picks the entry state: a product with saved SKUs goes to step 2 or
     * to the SKU data steps (3 or 4); without saved SKUs, step 1 is shown until a variant
     * selection has been made in step 1.
     */
    override fun onResume() {
        super.onResume()
        // The weight row and the unit lookup exist only for the two pet app names; other apps hide
        // the row and keep whatever weight the SKUs already carry.
        if (appName == "MyPet" || appName == "MyPet_Dev") {
            binding.layoutAddDataView.layoutWeight.visibility = View.VISIBLE
            getWeightUnit()
        } else {
            binding.layoutAddDataView.layoutWeight.visibility = View.GONE
        }
        if (!viewModel.productDetailData.skuValue.isNullOrEmpty()) {
            if (viewModel.addVariationStep == 3 || viewModel.addVariationStep == 4) {
                stateThreeProcess()
            } else {
                stateTwoProcess()
            }
        } else {
            if (!viewModel.selectVariantStep1) {
                stateOneProcess()
            } else {
                if (viewModel.addVariationStep == 3 || viewModel.addVariationStep == 4) {
                    stateThreeProcess()
                } else {
                    stateTwoProcess()
                }
            }
        }
    }

    /**
     * Loads weight units once and picks the initial unit: the first saved SKU's weight when it has
     * one, otherwise the first unit in the list. A null response becomes a single kilogram entry.
     * Picking a unit from the dropdown updates the selected unit in the view model and the weight
     * of the SKU at skuPosition.
     */
    private fun getWeightUnit() {
        if (weightList.size <= 1) {
            viewModel.getWeightUnit().observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val response = it.data
                        weightList = response ?: arrayListOf(
                            WeightResponse(
                                1,
                                "kg",
                                "kilogram"
                            )
                        )

                        // For an existing product the first saved SKU decides the initial unit,
                        // e.g. a saved weight with symbol "g" sets the field, the suffix and
                        // selectWeightUnitId to that SKU's unit.
                        if (viewModel.productDetailData.skuValue != null &&
                            viewModel.productDetailData.skuValue.isNotEmpty()
                        ) {
                            if (viewModel.productDetailData.skuValue[0].weight != null) {
                                binding.layoutAddDataView.autoWeight.setText(
                                    viewModel.productDetailData.skuValue[0].weight.symbol
                                )
                                viewModel.selectWeightUnitId =
                                    viewModel.productDetailData.skuValue[0].weight.weightId
                                viewModel.selectSymbol =
                                    viewModel.productDetailData.skuValue[0].weight.symbol
                                binding.layoutAddDataView.txtInputLayoutWeight.suffixText =
                                    viewModel.productDetailData.skuValue[0].weight.symbol
                            } else {
                                binding.layoutAddDataView.autoWeight.setText(weightList[0].symbol)
                                viewModel.selectWeightUnitId = weightList[0].id
                                viewModel.selectSymbol = weightList[0].symbol
                                binding.layoutAddDataView.txtInputLayoutWeight.suffixText =
                                    weightList[0].symbol
                            }
                        } else {
                            //If new product
                            binding.layoutAddDataView.autoWeight.setText(weightList[0].symbol)
                            viewModel.selectWeightUnitId = weightList[0].id
                            viewModel.selectSymbol = weightList[0].symbol
                            binding.layoutAddDataView.txtInputLayoutWeight.suffixText =
                                weightList[0].symbol
                        }

                        selectProductWeightAdapter = SelectProductWeightAdapter(
                            requireContext(),
                            R.layout.item_member_level_select_layout, weightList
                        )
                        binding.layoutAddDataView.autoWeight.setAdapter(selectProductWeightAdapter)
                        binding.layoutAddDataView.autoWeight.onItemClickListener =
                            AdapterView.OnItemClickListener { _, _, position, _ ->
                                try {
                                    binding.layoutAddDataView.autoWeight.setText(
                                        selectProductWeightAdapter.getItem(
                                            position
                                        ).symbol
                                    )
                                    viewModel.selectWeightUnitId =
                                        selectProductWeightAdapter.getItem(
                                            position
                                        ).id
                                    viewModel.selectSymbol =
                                        selectProductWeightAdapter.getItem(
                                            position
                                        ).symbol
                                    // getOrNull and the safe calls skip the assignment when no SKU
                                    // exists at skuPosition or that SKU has no weight object, so
                                    // choosing a unit before SKUs exist only changes the view
                                    // model selection.
                                    viewModel.createSkuReq.sku.getOrNull(viewModel.skuPosition)?.weight?.weightId =
                                        viewModel.selectWeightUnitId
                                    viewModel.createSkuReq.sku.getOrNull(viewModel.skuPosition)?.weight?.symbol =
                                        viewModel.selectSymbol
                                    binding.layoutAddDataView.txtInputLayoutWeight.suffixText =
                                        selectProductWeightAdapter.getItem(
                                            position
                                        ).symbol
                                } catch (_: Exception) {}
                            }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Enters the SKU data step directly: the layout follows addVariationStep and prepareSku(0)
     * rebuilds the SKU chips from populateSkuList; when that list is empty, no chips are built.
     */
    private fun stateThreeProcess() {
        viewModel.isNoVariation = false
        val btnNext = binding.btnNext
        checkRequirements(btnNext)
        hideShowState()
        prepareSku(0)
    }

    /**
     * In edit mode this reloads the saved SKU names asynchronously and, when the product has saved
     * variant values, resets the per-SKU price flags and rebuilds the edit view unless a catalog
     * was already chosen. In add mode it shows the option-entry list, in image-variant form when a
     * catalog id is set.
     */
    private fun stateTwoProcess() {
        if (viewModel.selectedMode == "EDIT") {
            // The request is asynchronous; skuVariantByIdList is replaced only when the result
            // arrives, after the rest of this method has run.
            skuVariantByProductId()
            if (viewModel.productDetailData.variantValues != null &&
                viewModel.productDetailData.variantValues.isNotEmpty()) {
                viewModel.editFirst = true
                if (viewModel.editFirst) {
                    viewModel.skuHasFromPrice.clear()
                    viewModel.hasSkuFixedPrice.clear()
                    viewModel.addVariationStep = 2
                    // Catalogs are fetched again only for products with no saved image variant,
                    // since only those can still bind a catalog; each successful result appends
                    // entries to the spinner lists.
                    if (viewModel.productDetailData.variantIdForImage == 0) {
                        getColorCatalog()
                    }
                    if (viewModel.colorCatalogId == 0) {
                        setUpEditView()
                    }
                }
            }
        } else {
            viewModel.addVariationStep = 2
            hideShowState()
            // setUpRcVariation(true) lists newVariationList, i.e. the variants other than the
            // image variant; false lists all variants and clears variantIdForImage.
            setUpRcVariation(viewModel.colorCatalogId != 0)
        }
        val btnNext = binding.btnNext
        checkRequirements(btnNext)
    }

    /**
     * Each successful result goes through onColorCatalogResult, which loads every catalog's items
     * and adds the catalogs to the spinner.
     */
    private fun getColorCatalog() {
        viewModel.getColorCatalog(1, 100).observe(viewLifecycleOwner) {
            onColorCatalogResult(it)
        }
    }

    /**
     * These private wrappers return the same delegated instances as viewModel, variationViewModel
     * and loadingDialog; the Next handler and later methods call them instead of the properties.
     */
    @JvmName("viewModelOf") private fun getViewModel(): ProductPhaseIIViewModel = viewModel
    @JvmName("variationViewModelOf") private fun getVariationViewModel(): VariationViewModel = variationViewModel
    @JvmName("loadingDialogOf") private fun getLoadingDialog(): LoadingDialog = loadingDialog
    /**
     * Lets binding.btnNext.checkRequirements() call the private member with the button itself as
     * argument.
     */
    @JvmName("checkRequirementsOf") private fun Button.checkRequirements() = checkRequirements(this)
    /**
     * Forwards a create-SKU result to the given fragment's onCreatedSku; createdSku passes this
     * fragment.
     */
    private fun onCreatedSkuResult(fragment: VariationFragment, resource: Resource<*>) = fragment.onCreatedSku(resource)

    /**
     * Only a non-empty success changes anything: the view model's catalog list is replaced, one
     * item request is started per catalog, each catalog's name and id are appended to the spinner
     * lists in the same order, and the spinner is rebuilt from typeNameList.
     */
    private fun onColorCatalogResult(resource: Resource<ArrayList<ColorCatalog>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                if (!resource.data.isNullOrEmpty()) {
                    if (!viewModel.colorCatalogList.isNullOrEmpty()) viewModel.colorCatalogList.clear()
                    viewModel.colorCatalogList = resource.data
                    viewModel.colorCatalogList.forEach {item ->
                        getColorItem(item.id)
                        typeNameList.add(item.name)
                        typeIdList.add(item.id)
                    }
                    binding.spinnerVariationType.create(typeNameList)
                }
            }
            else -> {}
        }
    }

    /**
     * Successful item responses are appended to colorItemList in the order they complete, not the
     * order requested; createColorView finds a catalog by id, so the order does not matter to it.
     */
    private fun getColorItem(id: Int) {
        viewModel.getColorCatalogItem(id).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.colorItemList.add(it.data!!)
                }
                else -> {}
            }
        }
    }

    /**
     * Rebuilds the step 2 view from a saved product. A first variant named "Default" means the
     * product has no variation and goes to single-SKU entry. Otherwise the saved catalog is
     * adopted, the variants are split into the image variant and the rest, option values are
     * recovered from the saved SKU strings, and either the catalog chips or the plain option list
     * is shown.
     */
    private fun setUpEditView() {
        checkRequirements(binding.btnNext)

        // Reads variant[0] without a size check, so the saved product must have at least one
        // variant here.
        if (viewModel.productDetailData.variant[0].name == "Default")
            getNoVariation()
        else {
            viewModel.isNoVariation = false
            binding.switchNoVariation.isChecked = false

            hideShowState()

            // The product's saved catalog is adopted only when none was chosen in this session, so
            // a choice already held by the view model is kept.
            if (viewModel.colorCatalogId == 0) {
                viewModel.colorCatalogId = viewModel.productDetailData.colorCatalogId ?: 0
                viewModel.variantIdForImage = viewModel.productDetailData.variantIdForImage
            }
            localColorId = viewModel.productDetailData.colorCatalogId ?: 0
            if (viewModel.refNo == 0)
                viewModel.refNo = viewModel.productDetailData.id

            // With an image variant bound, variationList receives only that variant and
            // newVariationList all others; getOptionValue relies on this layout when it maps the
            // first comma part of each SKU value to variationList[0].
            if (viewModel.variantIdForImage != 0 && viewModel.colorCatalogId != 0) {
                viewModel.newVariationList.clear()
                //get list without color variation
                viewModel.variationList.clear()
                viewModel.productDetailData.variant.forEachIndexed { index, variant ->
                    if (viewModel.variantIdForImage != 0 && variant.variantId != viewModel.variantIdForImage) {
                        viewModel.newVariationList.add(
                            Variation(
                                variant.variantId,
                                variant.name,
                                arrayListOf()
                            )
                        )
                        variantOptionFlag.add(false)
                    } else {
                        viewModel.variationList.add(
                            Variation(
                                variant.variantId,
                                variant.name,
                                arrayListOf()
                            )
                        )
                        variantOptionFlag.add(false)
                    }

                    viewModel.variationArray.add(
                        VariationUpdateP2().also {
                            it.variantId = variant.variantId
                            it.variantName = variant.name
                            it.optionValue = ArrayList()
                        }
                    )
                }
                if (viewModel.productDetailData.skuValue != null)
                    getOptionValue()
            } else {
                // Without an image variant, variationList becomes the same list object as
                // tempVariationList, and variationArray is rebuilt with one empty option list per
                // variant.
                viewModel.variationList = viewModel.tempVariationList
                viewModel.variationArray = viewModel.variationList.map { VariationUpdateP2(it.id, it.name, arrayListOf()) } as ArrayList<VariationUpdateP2>

                if (viewModel.productDetailData.skuValue != null)
                    getOptionValue()
            }

            // Image-variant mode shows the catalog row titled with the image variant's name, moves
            // the spinner to the saved catalog's index and builds its chips; if the id is not in
            // typeIdList, colorPosition keeps its earlier value.
            if (viewModel.variantIdForImage != 0 && viewModel.colorCatalogId != 0) {
                setUpRcVariation(true)
                viewModel.colorPosition = 0
                binding.layoutSelectVariationType.visibility = View.VISIBLE
                binding.layoutSelectVariation.rootLayout.visibility = View.GONE
                binding.tvName.text = viewModel.variationList[0].name
                binding.lbAddVariation.typeface = Typeface.DEFAULT_BOLD
                for (i in typeIdList.indices) {
                    if (viewModel.colorCatalogId == typeIdList[i]) {
                        colorPosition = i
                        break
                    }
                }
                binding.spinnerVariationType.setSelection(colorPosition)
                createColorView(0, viewModel.colorCatalogId)
            } else {
                binding.layoutSelectVariationType.visibility = View.GONE
                setUpRcVariation(false)
            }
        }
    }

    /**
     * Recovers each variant's option values from the saved SKU value strings, which hold one
     * comma-separated part per variant. For example, in image-variant mode the values "Red,S" and
     * "Red,M" give variationList[0] the options [Red] and newVariationList[0] the options [S, M];
     * duplicates are skipped. Single-part values all go to variationList[0].
     */
    private fun getOptionValue() {
        var colorCount = 0
        viewModel.productDetailData.skuValue.forEachIndexed { _, skuValue ->
            val array = skuValue.value.split(",") as MutableList<String>

            // A trailing empty entry is dropped, so it is not counted
            val size = if (array[array.lastIndex] == "") {
                array.remove(array[array.lastIndex])
                array.size
            } else {
                array.size
            }

            // Parts are matched to variants by position, so the order of parts in a SKU value must
            // follow the order of variationList (and newVariationList after index 0 in image
            // mode).
            if (size > 1) {
                array.forEachIndexed { index, s ->
                    if (viewModel.variantIdForImage != 0 &&
                        viewModel.colorCatalogId != 0
                    ) {
                        if (index == 0) {
                            if (!viewModel.variationList[index].optionValue.contains(s)) {
                                viewModel.variationList[index].optionValue.add(s)
                            }
                        } else {
                            if (!viewModel.newVariationList[index - 1].optionValue.contains(s)) {
                                viewModel.newVariationList[index - 1].optionValue.add(s)
                            }
                        }
                    } else {
                        if (index == 0) {
                            if (!viewModel.variationList[index].optionValue.contains(s)) {
                                viewModel.variationList[index].optionValue.add(s)
                            }
                        } else {
                            if (!viewModel.variationList[index].optionValue.contains(s)) {
                                viewModel.variationList[index].optionValue.add(s)
                            }
                        }
                    }
                }
            } else {
                // The first single-part value clears the variant's old options and later ones
                // append, e.g. values "Red" and "Blue" leave exactly [Red, Blue].
                if (colorCount == 0)
                    viewModel.variationList[0].optionValue.clear()
                viewModel.variationList[0].optionValue.add(skuValue.value)
                colorCount = 1
            }

            // These flags are appended in the order of the saved SKUs; stateTwoProcess clears both
            // lists before rebuilding them.
            viewModel.skuHasFromPrice.add(skuValue.hasFromToPrice)
            viewModel.hasSkuFixedPrice.add(skuValue.isFixedCurrencyPrice)
        }
    }

    /**
     * Sets up the single-SKU data step used when the product has no variation: one SKU is built
     * from the first saved SKU, or from empty defaults for a new product, and becomes the whole
     * createSkuReq.sku list. validateView then fills the input fields from it.
     */
    private fun getNoVariation() {
        viewModel.addVariationStep = 4
        checkRequirements(binding.btnNext)
        hideShowState()

        // Chips and skuList are cleared together only when chips exist, since each chip stands for
        // one entry of skuList.
        if (binding.skuChipGroup.childCount != 0) {
            binding.skuChipGroup.removeAllViews()
            viewModel.skuList.clear()
        }

        // There is only one SKU, so every text watcher writes to index 0.
        viewModel.skuPosition = 0

        val sku = CreateSku.Sku()
        val skuValue =
            if (!viewModel.productDetailData.skuValue.isNullOrEmpty())
                viewModel.productDetailData.skuValue[0]
            else P2ProductDetailResponse.SkuValue()
        sku.skuId = skuValue.skuId
        sku.hasFromToPrice = skuValue.hasFromToPrice
        sku.isFixedCurrencyPrice = skuValue.isFixedCurrencyPrice

        if (skuValue.hasFromToPrice && skuValue.isFixedCurrencyPrice) {
            sku.productPriceCurrencyList = ArrayList()
            sku.fromPriceCurrencyList = ArrayList()
            sku.toPriceCurrencyList = ArrayList()
        } else {
            sku.productPriceCurrencyList = ArrayList()
            sku.fromPriceCurrencyList = ArrayList()
            sku.toPriceCurrencyList = ArrayList()
        }

        sku.purchasePrice = skuValue.purchasePrice
        sku.fromPrice = skuValue.fromPrice
        // A SKU without a saved weight gets a default weight object with id 1 and symbol "kg", so
        // weight edits have an object to replace.
        sku.weight = skuValue.weight ?: CreateSku.ProductWeight(weightId = 1, symbol = "kg")
        sku.toPrice = skuValue.toPrice
        sku.price = skuValue.originalPrice.toInt()
        sku.qty = skuValue.qty
        sku.hideSaleQty = skuValue.isShowSoldQty
        sku.hideQty = skuValue.isShowLeftQty
        viewModel.skuList.add(sku)

        // The product id sent with the create request is productInfoId when set, else refNo.
        viewModel.createSkuReq.productId =
            if (viewModel.productInfoId == 0) viewModel.refNo else viewModel.productInfoId
        viewModel.createSkuReq.trnProductId = viewModel.productId
        viewModel.createSkuReq.variantIdForImage = viewModel.variantIdForImage
        // createSkuReq.sku is the same list object as skuList, so text watchers writing
        // createSkuReq.sku[skuPosition] change the entries held in skuList.
        viewModel.createSkuReq.sku = viewModel.skuList

        // A chip labelled "Default" is added only when the saved value is not already "Default".
        if (skuValue.value != "Default") {
             Chip(context).apply { text = "Default"
                isCloseIconVisible = false
                isCheckable = true
                isCheckedIconVisible = false
                chipBackgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.bg_chip_state_list)
                setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.text_toggle_button))
            }.also { binding.skuChipGroup.addView(it) }
        }

        validateView()
    }

    override fun onStop() {
        super.onStop()
        Log.i("TASDFADAFAF", "onStop: ")
    }

    /**
     * Handles Next according to addVariationStep: step 1 either creates the single SKU or moves to
     * option entry, step 2 generates SKUs (add mode) or applies pending option and image changes
     * (edit mode), and step 4 validates every SKU's prices before creating or updating them.
     */
    private fun onClick() {

        binding.btnNext.setOnClickListener {
            // In add mode, Next at step 1 stays blocked until a variant selection has been made in
            // step 1; the button is disabled until checkRequirements enables it again.
            if (!getViewModel().selectVariantStep1 && getViewModel().addVariationStep==1 && getViewModel().selectedMode=="ADD") {
                requireContext().showToast("Please select at least one variant")
                binding.btnNext.isEnabled = false
                return@setOnClickListener
            }
            // Steps other than 1, 2 and 4 have no branch here, so Next does nothing at step 3.
            when(getViewModel().addVariationStep){
                1->{
                    if (getViewModel().isNoVariation) {
                        // With no variation, populateSku's success goes straight to createdSku,
                        // because isNoVariation is true.
                        populateSku()

                    }else{
                        Log.i("sdafadaffd", "onClick: ${getViewModel().checkedVariationListInStep1}")
                        // variationList becomes the ticked variants, in the order they were
                        // ticked, before the option-entry list is built from it.
                        getViewModel().variationList.clear()
                        getViewModel().variationList.addAll(getViewModel().checkedVariationListInStep1)
                        getViewModel().isNoVariation = false
                        getViewModel().addVariationStep = 2
                        binding.btnNext.checkRequirements()
                        hideShowState()
                        setUpRcVariation(false)
                    }
                }
                2->{
                    getViewModel().isNoVariation = false
                    binding.btnNext.checkRequirements()
                    binding.layoutSelectVariation.rootLayout.visibility =View.GONE
                   if (getViewModel().selectedMode!="EDIT"){
                       // Rebuilds one flag per variant, true when the variant has options; e.g.
                       // options [[Red], []] give [true, false] and a toast instead of
                       // populateSku.
                       variantOptionFlag.clear()
                       for ((index, variation) in getViewModel().variationList.withIndex()) {
                           variantOptionFlag.add(false)
                           if (!variation.optionValue.isNullOrEmpty()) {
                               variantOptionFlag[index] = true
                           }
                       }
                       if(variantOptionFlag.contains(false)){
                           requireContext().showToast("Variant value is empty")
                       }else{
                           populateSku()
                       }
                   }else{
                       // Queued image additions and deletions are sent before the SKU changes
                       // whenever either queue has entries.
                       if(
                           getViewModel().skuImageAddList.isNotEmpty()||
                           getViewModel().skuImageDeleteList.isNotEmpty()
                           ) {
                           getViewModel().updateProductSkuImage()
                       }
                       // A product saved without a catalog that now has an image variant needs its
                       // SKUs regenerated: all are deleted, then repopulated, and deleteAll makes
                       // step 4 create instead of update.
                       if(localColorId == 0&& getViewModel().variantIdForImage!=0){
                           deleteAll =true
                           deleteAllSku(getViewModel().productInfoId)
                       }else if (!getViewModel().addSkuListReqSkuList.isNullOrEmpty()){
                           updateSkuListP2()
                       }else{
                           updateStateThree()
                       }

                   }
                    getLoadingDialog().hideDialog()


                }
                4->{
                    getViewModel().isNoVariation = false
                    binding.btnNext.checkRequirements()
                    binding.layoutSelectVariation.rootLayout.visibility =View.GONE
                    skuOptionFlag.clear()
                    // A SKU counts as complete when its from and to prices are both non-zero
                    // (range pricing) or its price is non-zero; quantity does not take part. E.g.
                    // a range SKU with fromPrice 100 and toPrice 0 is flagged false.
                    getViewModel().createSkuReq.sku.forEachIndexed{ index, varSku ->
                        skuOptionFlag.add(false)
                        skuOptionFlag[index] = if (varSku.hasFromToPrice){
                            if (varSku.fromPrice!=0&&varSku.toPrice!=0){
                                true
                            }else{
                                false
                            }
                        }else{
                            if(varSku.price!=0){
                                true
                            }else{
                                false
                            }
                        }
                    }
                    if (skuOptionFlag.contains(false)) {
                        // One toast is shown for each incomplete SKU, named from the list of the
                        // same index.
                        for ((i, bool) in skuOptionFlag.withIndex()) {
                            if (!bool) {
                                if(getViewModel().selectedMode=="EDIT"){
                                    try {
                                        // Names come from skuVariantByIdList at the same index; an
                                        // index past its end raises an exception that is caught,
                                        // so that SKU gets no toast.
                                        requireContext().showToast("Please fill price and qty for ${getViewModel().skuVariantByIdList[i].name}")
                                    }catch (_:Exception){}

                                }else{
                                    // variantAdd is true once SKUs were created in this session;
                                    // the user is then told the data cannot be updated here and
                                    // the host moves to the next step.
                                    if (getViewModel().variantAdd){
                                        requireContext().showToast("You can not update now")
                                        getViewModel().variantAdd = true
                                        backClick!!.onVariationNextClick()
                                    }else{
                                        requireContext().showToast("Please fill price and qty for ${getViewModel().populateSkuList[i].variantOptions}")
                                    }
                                }

                            }
                        }
                    } else {
                        // Edit mode creates SKUs only after they were all deleted in step 2;
                        // otherwise it updates the saved ones.
                        if(getViewModel().selectedMode=="EDIT"){
                            if (deleteAll){
                                createdSku()
                            }else{
                                updatedSkuInfo()
                            }
                        }else{
                            createdSku()
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only when rdAddData is checked: it checks rdAddVariation, runs the step 2 setup and
     * sets step 2 before refreshing the layout.
     */
    private fun onAddDataClick(fragment: VariationFragment, view: View) {
        if (fragment.binding.rdAddData.isChecked) {
            fragment.binding.rdAddVariation.isChecked = true
            fragment.stateTwoProcess()
            fragment.getViewModel().addVariationStep = 2
            fragment.hideShowState()
        }
    }
    /**
     * Step 1 can be restarted only while the product has no saved SKUs; the safe call makes a null
     * skuValue count as empty, since null?.isEmpty() != false is true.
     */
    private fun onSelectVariationClick(fragment: VariationFragment, view: View) {
        fragment.binding.rdSelectVariation.isChecked = true
        if (fragment.getViewModel().productDetailData.skuValue?.isEmpty() != false) {
            fragment.stateOneProcess()
            fragment.getViewModel().selectVariantStep1 = false
        } else {
            fragment.binding.root.showSnackBar("You Can Not Setup Again.")
        }
    }

    /**
     * Sends the edited SKU data; the loading dialog follows the resource status, and success hands
     * control to the host through onVariationNextClick.
     */
    private fun updatedSkuInfo() {
        getViewModel().updateSkuInfo().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    getLoadingDialog().hideDialog()
                    backClick!!.onVariationNextClick()
                }
                Resource.Status.ERROR -> {
                    getLoadingDialog().hideDialog()
                }
                Resource.Status.LOADING -> {
                    getLoadingDialog().showDialog()
                }
                else -> {}
            }
        }
    }
    /**
     * With more than one saved SKU a chip is built per SKU; exactly one SKU is treated as the
     * no-variation case; a null or empty list changes nothing.
     */
    private fun updateStateThree() {
        if (!getViewModel().skuVariantByIdList.isNullOrEmpty()) {
            if (getViewModel().skuVariantByIdList.size > 1) {
                getViewModel().addVariationStep = 4
                binding.btnNext.checkRequirements()
                hideShowState()
                setUpUpdateChip()
            } else {
                getNoVariation()
            }
        }
    }

    /**
     * Builds one CreateSku.Sku and one chip per saved SKU name in skuVariantByIdList, copying
     * stored values from the matching product SKU by skuId. The coroutine runs on the main
     * dispatcher and keeps the loading dialog up for one second after the loop.
     */
    private fun setUpUpdateChip() {
        if (binding.skuChipGroup.childCount != 0) {
            binding.skuChipGroup.removeAllViews()
            getViewModel().skuList.clear()
        }
        getViewModel().skuPosition = 0
        GlobalScope.launch(Dispatchers.Main) {
            getLoadingDialog().showDialog()
            getViewModel().skuVariantByIdList.forEachIndexed { index, variationSkuResponse ->
                val skuData = CreateSku.Sku()
                var priceFind = false

                // Take the saved values of this SKU from the product details when present
                if (getViewModel().productDetailData.skuValue != null) {
                    // Stops at the first product SKU with the same skuId; SKUs added in this
                    // session have no match and fall through to the zeroed values.
                    for (i in 0 until getViewModel().productDetailData.skuValue?.size!!) {
                        val skuValue = getViewModel().productDetailData.skuValue?.get(i)
                        if (skuValue?.skuId == variationSkuResponse.skuId) {
                            skuData.skuId = skuValue.skuId
                            // Range pricing is kept only for the one app name checked here; every
                            // other app has it switched off, with both bounds set to 0.
                            if (appName == "Tyre78") {
                                skuData.hasFromToPrice = skuValue.hasFromToPrice
                                skuData.fromPrice = skuValue.fromPrice
                                skuData.toPrice = skuValue.toPrice
                            } else {
                                skuData.hasFromToPrice = false
                                skuData.fromPrice = 0
                                skuData.toPrice = 0
                            }
                            skuData.purchasePrice = skuValue.purchasePrice
                            skuData.weight = skuValue.weight ?: CreateSku.ProductWeight(
                                weightId = 1,
                                symbol = "kg"
                            )
                            skuData.price = skuValue.originalPrice.toInt()
                            skuData.qty = skuValue.qty
                            skuData.hideSaleQty = skuValue.isShowSoldQty
                            skuData.hideQty = skuValue.isShowLeftQty
                            priceFind = true
                            break
                        }
                    }
                }

                if (priceFind.not()) {
                    skuData.skuId = variationSkuResponse.skuId
                    skuData.hasFromToPrice = false
                    skuData.fromPrice = 0
                    skuData.toPrice = 0
                    skuData.purchasePrice = 0
                    skuData.weight = CreateSku.ProductWeight()
                    skuData.price = 0
                    skuData.qty = 0
                    skuData.hideSaleQty = false
                    skuData.hideQty = false
                }

                getViewModel().skuList.add(skuData)
                // The request ids and list reference are the same on every pass; createSkuReq.sku
                // again shares the list object with skuList.
                getViewModel().createSkuReq.productId = if (getViewModel().productInfoId == 0) getViewModel().refNo else getViewModel().productInfoId
                getViewModel().createSkuReq.trnProductId = getViewModel().productId
                getViewModel().createSkuReq.variantIdForImage = getViewModel().variantIdForImage
                getViewModel().createSkuReq.sku = getViewModel().skuList
                val chip = Chip(context).apply {
                    text = variationSkuResponse.name
                    isCloseIconVisible = false
                    // make this chip checkable
                    isCheckable = true
                    isCheckedIconVisible = false
                    chipBackgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.bg_chip_state_list)
                    setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.text_toggle_button))
                    // Checking a chip points skuPosition at its SKU before validateView, so the
                    // fields show that SKU and the text watchers write back into it.
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            getViewModel().skuPosition = index
                            hideKeyboard(this@VariationFragment)
                            validateView()
                        }
                    }
                }
                binding.skuChipGroup.addView(chip)
                // Checking the first chip fires its listener, which sets skuPosition to 0 and
                // fills the fields.
                if (index == 0) {
                    chip.isChecked = true
                    validateView()
                }
            }
            delay(1000)
            getLoadingDialog().hideDialog()
        }
    }
    /**
     * true shows newVariationList, the variants other than the image variant, together with
     * variantIdForImage; false shows every variant and resets variantIdForImage to 0, so no
     * variant stays bound to images.
     */
    private fun setUpRcVariation(isAddVariation: Boolean) {
        binding.rvAddVariation.visibility = View.VISIBLE
        Log.i("TAGSSDSGA", "setUpRcVariation: $isAddVariation ${getViewModel().variationList} ${getViewModel().colorCatalogList}")
        addVariationAdapter = if (isAddVariation) {
            AddVariationAdapter(
                getViewModel().newVariationList,
                getViewModel().colorCatalogList,
                getViewModel().variantIdForImage,
                this@VariationFragment,
                getViewModel().selectedMode
            )
        } else {
            AddVariationAdapter(getViewModel().variationList, getViewModel().colorCatalogList, 0, this@VariationFragment, getViewModel().selectedMode
            )
        }
        if (!isAddVariation) {
            getViewModel().variantIdForImage = 0
        }
        binding.rvAddVariation.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvAddVariation.adapter = addVariationAdapter
        binding.rvAddVariation.setHasFixedSize(true)
        addVariationAdapter.notifyDataSetChanged()
    }

    /**
     * Sets up step 1 in add mode. savedUnBindVariationList caches the category's variants: the
     * first visit stores the current list, later visits restore variationList from it. Variants
     * are fetched only when none are known; without a category and a reference number, the user is
     * sent back to the info tab.
     */
    private fun stateOneProcess() {
        getViewModel().addVariationStep = 1
        getViewModel().selectedMode = "ADD"

        hideShowState()
        // refNo falls back to productInfoId, so a product created in the info tab counts as
        // created here.
        if (getViewModel().refNo == 0) {
            getViewModel().refNo = getViewModel().productInfoId
        }
        if (getViewModel().categoryId != 0 && getViewModel().refNo != 0) {
            if (getVariationViewModel().savedUnBindVariationList.size == 0) {
                getVariationViewModel().savedUnBindVariationList.addAll(getViewModel().variationList)
            } else {
                getViewModel().variationList.clear()
                getViewModel().variationList.addAll(getVariationViewModel().savedUnBindVariationList)
            }
            // The cache is empty here only when variationList was empty too, because the branch
            // above copies variationList into an empty cache, so this reduces to fetching when no
            // variants are known.
            if (getVariationViewModel().savedUnBindVariationList.isNullOrEmpty()) {
                if (getViewModel().variationList.size == 0) {
                    getVariationList(getViewModel().categoryId)
                } else {
                    setUpVariation()
                }
            } else {
                setUpVariation()
            }
        } else {
            showToast(requireContext(),"Please create product info first")
            getViewModel().currentTab = 1
            backClick!!.onBackClick()
            showInformDailogBox()
        }
    }

    /**
     * A dialog that cannot be cancelled; its confirm button sets the current tab to 0 and either
     * fetches the OnBackClick host from the context, when none is set, or calls onBackClick, then
     * dismisses.
     */
    private fun showInformDailogBox() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_warning_variation)
        dialog.setCancelable(false)
        val window = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val confirm = dialog.findViewById<Button>(R.id.btnConfirm)
        confirm.setOnClickListener {
            getViewModel().currentTab = 0
            if (backClick == null) {
                try {
                    backClick =
                        context as OnBackClick
                } catch (e: ClassCastException) {
                    throw ClassCastException(
                        context.toString() + " must implement TextChange Listener"
                    )
                }
            } else {
                backClick!!.onBackClick()
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Asks the server to generate the SKU combinations. A non-empty result is stored, its first
     * entry supplies productId as a string, and SKU chips are built, or, for no variation, the
     * single SKU is created at once. An empty success only hides the dialog.
     */
    private fun populateSku(skuId: Int = 0) {
        getViewModel().populateSku().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    getLoadingDialog().hideDialog()
                    if (!response.data.isNullOrEmpty()) {
                        getViewModel().populateSkuList = response.data as ArrayList<PopulateSkuResponse>
                        getViewModel().productId = getViewModel().populateSkuList[0].productId.toString()
                        if (!getViewModel().isNoVariation) {
                            prepareSku(skuId)
                        } else {
                            createdSku()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    getLoadingDialog().hideDialog()
                    showToast(requireContext(),response.errorMsg.toString())
                }
                else -> {}
            }
        }
    }

    private fun createdSku() {
        getViewModel().createSku().observe(viewLifecycleOwner) { response ->
            onCreatedSkuResult(this, response)
        }
    }

    /**
     * Success switches the fragment to edit mode and marks SKUs as added, so a later Next goes
     * through the update paths; productInfoId falls back to refNo before the host is told to move
     * on.
     */
    private fun onCreatedSku(it: Resource<*>) {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                loadingDialog.hideDialog()
                viewModel.variantAdd = true
                viewModel.selectedMode = "EDIT"
                if (viewModel.productInfoId == 0) {
                    viewModel.productInfoId = viewModel.refNo
                }
                backClick!!.onVariationNextClick()
            }
            Resource.Status.ERROR -> {
                requireContext().showToast(it.errorMsg.toString())
                loadingDialog.hideDialog()
            }
            Resource.Status.LOADING -> {
                loadingDialog.showDialog()
            }
            else -> {}
        }
    }

    /**
     * Rebuilds one SKU entry and one chip per generated SKU. An entry from the previous list is
     * reused only at the same index with the same skuId: old [id 5 with price 100, id 6] and new
     * [5, 7] keep price 100 for SKU 5 and give SKU 7 a blank entry.
     */
    private fun prepareSku(skuId: Int) {
        val skuList = viewModel.populateSkuList
        if (!skuList.isNullOrEmpty()) {
            viewModel.addVariationStep = 4
            hideShowState()
            if (binding.skuChipGroup.childCount != 0) {
                binding.skuChipGroup.removeAllViews()
            }
            // An entry from an earlier call for the same SKU is kept with what was entered in it.
            val oldSkuList = ArrayList(viewModel.skuList)
            viewModel.skuList.clear()
            for ((skuIndex, sku) in skuList.withIndex()) {

                skuOptionFlag.add(false)
                // skuPosition is reset to 0 on each pass; checking the first chip later sets it
                // again through the listener.
                viewModel.skuPosition = 0
                val skuData: CreateSku.Sku
                if (skuId == 0) {
                    skuData = oldSkuList.getOrNull(skuIndex)?.takeIf { it.skuId == sku.skuId } ?: CreateSku.Sku()
                    skuData.skuId = sku.skuId
                    viewModel.skuList.add(skuData)
                    viewModel.createSkuReq.productId = viewModel.refNo
                } else {
                    skuData = oldSkuList.getOrNull(skuIndex)?.takeIf { it.skuId == sku.skuId } ?: CreateSku.Sku()
                    skuData.skuId = sku.skuId
                    viewModel.skuList.add(skuData)
                    viewModel.createSkuReq.productId = viewModel.refNo
                }
                viewModel.createSkuReq.trnProductId = viewModel.productId
                viewModel.createSkuReq.variantIdForImage = viewModel.variantIdForImage
                viewModel.createSkuReq.sku = viewModel.skuList

                val chip = Chip(getContext())
                chip.text = sku.variantOptions
                chip.isCloseIconVisible = false
                chip.isCheckable = true
                chip.isCheckedIconVisible = false
                chip.chipBackgroundColor = ContextCompat.getColorStateList(
                    requireContext(), R.color.bg_chip_state_list
                )
                chip.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(), R.color.text_toggle_button
                    )
                )
                chip.setOnCheckedChangeListener { _, checked ->
                    if (checked) {
                        viewModel.skuPosition = skuIndex
                        hideKeyboard()
                        validateView()
                    }
                }
                binding.skuChipGroup.addView(chip)
                // Checking the first chip fires its listener, which sets skuPosition to 0, hides
                // the keyboard and fills the fields from that SKU.
                if (skuIndex == 0) chip.isChecked = true
            }
        }
    }

    /**
     * Copies the SKU at skuPosition into the input fields. Each setText fires the matching text
     * watcher, which writes the value back into the SKU at skuPosition, so skuPosition must
     * already point at this SKU; an index outside createSkuReq.sku throws.
     */
    private fun validateView() {
        binding.btnNext.checkRequirements()
        binding.layoutAddDataView.etDisplayPrice.requestFocus()
        val skuData = viewModel.createSkuReq.sku[viewModel.skuPosition]
        // The range switch is turned on only for the one app name checked here; other apps show
        // the switch off even for a range-priced SKU.
        if (skuData.hasFromToPrice) {
            if (appName == "Tyre78") {
                binding.layoutAddDataView.switchFromToPrice.isChecked = true
            } else {
                binding.layoutAddDataView.switchFromToPrice.isChecked = false
            }
            // A zero price shows an empty field with the error state enabled, so the user sees
            // which bound is missing.
            if (skuData.fromPrice == 0) {
                binding.layoutAddDataView.etFromPrice.setText("")
                binding.layoutAddDataView.txtInputLayoutFromPrice.error = ""
                binding.layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = true
            } else {
                binding.layoutAddDataView.etFromPrice.setText(skuData.fromPrice.toString())
                binding.layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = false
            }

            if (skuData.toPrice == 0) {
                binding.layoutAddDataView.etToPrice.setText("")
                binding.layoutAddDataView.txtInputLayoutToPrice.error = ""
                binding.layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = true
            } else {
                binding.layoutAddDataView.etToPrice.setText(skuData.toPrice.toString())
                binding.layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = false
            }

        } else {
            binding.layoutAddDataView.switchFromToPrice.isChecked = false
            if (skuData.price == 0) {
                binding.layoutAddDataView.etDisplayPrice.setText("")
                binding.layoutAddDataView.txtInputLayoutPrice.error = "Plz Enter Price"
                binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true

            } else {
                binding.layoutAddDataView.etDisplayPrice.setText(skuData.price.toString())
                binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = false

            }
        }
        binding.layoutAddDataView.switchFixPrice.isChecked = skuData.isFixedCurrencyPrice
        if (skuData.purchasePrice == 0) {
            binding.layoutAddDataView.etPurchasedPrice.setText("")
        } else {
            binding.layoutAddDataView.etPurchasedPrice.setText(skuData.purchasePrice.toString())
            binding.layoutAddDataView.txtInputLayoutPurchased.isErrorEnabled = false
        }
        // Weight is loaded only when the amount is above 0; otherwise the weight fields keep the
        // text of the SKU shown before.
        if ((skuData.weight?.amount ?: 0.0) > 0.0) {
            binding.layoutAddDataView.autoWeight.setText(skuData.weight?.symbol ?: "kg")
            viewModel.selectWeightUnitId = skuData.weight?.weightId ?: 0
            viewModel.selectSymbol = skuData.weight?.symbol ?: "kg"
            binding.layoutAddDataView.txtInputLayoutWeight.suffixText =
                skuData.weight?.symbol ?: "kg"
            binding.layoutAddDataView.etDisplayWeight.setText("${skuData.weight?.amount}")
        }
        // A quantity of 0 is shown as an empty field with an error, matching the qty watcher,
        // which stores 0 for empty text.
        if (skuData.qty == 0) {
            binding.layoutAddDataView.etQty.setText("")
            binding.layoutAddDataView.txtInputLayoutQty.error = "Plz Enter Qty"
            binding.layoutAddDataView.txtInputLayoutQty.isErrorEnabled = true
        } else {
            binding.layoutAddDataView.etQty.setText(skuData.qty.toString())
            binding.layoutAddDataView.txtInputLayoutQty.isErrorEnabled = false
        }
    }

    /**
     * Connects the input fields to the view model: each watcher validates its text, stores a
     * number in a scalar field of the view model, and at step 4 also writes it into the SKU at
     * skuPosition. It also sets up the variant type spinner.
     */
    private fun setUpInputEvent() {

        binding.layoutAddDataView.etPurchasedPrice.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty text or "0" enables the error and stores 0; any other number is stored and
                // re-checks the Next button.
                if (!s.toString().isNullOrEmpty() && s.toString().toInt() != 0) {
                    binding.layoutAddDataView.txtInputLayoutPurchased.isErrorEnabled = false
                    viewModel.purchasePrice = s.toString().toInt()
                    binding.btnNext.checkRequirements()
                } else {
                    binding.layoutAddDataView.txtInputLayoutPurchased.isErrorEnabled = true
                    binding.layoutAddDataView.txtInputLayoutPurchased.error = "Enter Purchase Price"
                    viewModel.purchasePrice = 0
                }

            // The write is guarded because the watcher can fire before any SKU exists at
            // skuPosition; that case shows a "Wait" toast instead.
            if(viewModel.addVariationStep == 4){
                try {
                    viewModel.createSkuReq.sku[viewModel.skuPosition].purchasePrice = viewModel.purchasePrice
                }catch (e:Exception){
                    requireActivity().showToast("Wait")
                }
            }

            }
        })

        binding.layoutAddDataView.etFromPrice.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                if (!s.isNullOrEmpty() && s.toString().toInt() != 0) {

                    // A leading zero such as "05" is rejected with a format error and is not
                    // stored, so the step 4 write below copies the previously stored from price.
                    if (s.subSequence(0, 1).contains("0")) {

                        binding.layoutAddDataView.etFromPrice.error =
                            "Price format not correct"

                        binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true
                    } else {

                        // A from price at or above the current to price pushes the to price to
                        // from plus 500: from 700 with to 600 gives to 1200, which is written into
                        // the to field and fires its watcher.
                        if (s.toString().toInt() < viewModel.noVariationToPrice) {
                            binding.layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = false
                            viewModel.noVariationFromPrice = s.toString().toInt()
                            viewModel.noVariationFixedPrice
                        } else {
                            binding.layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = false
                            viewModel.noVariationFromPrice = s.toString().toInt()
                            viewModel.noVariationToPrice = viewModel.noVariationFromPrice + 500
                            binding.layoutAddDataView.etToPrice.setText("${viewModel.noVariationToPrice}")
                            viewModel.noVariationFixedPrice
                        }
                        if (viewModel.hasFromToPrice) {
                            binding.btnNext.checkRequirements()
                        }
                    }
                } else {
                    binding.layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = true
                    binding.layoutAddDataView.txtInputLayoutFromPrice.error = ""
                    viewModel.noVariationFromPrice = 0
                }
                // At step 4 this writes without a guard, so the SKU list must already hold an
                // entry at skuPosition.
                if (viewModel.addVariationStep == 4) {
                    viewModel.createSkuReq.sku[viewModel.skuPosition].fromPrice = viewModel.noVariationFromPrice
                    binding.btnNext.checkRequirements()
                }

            }
        })

        binding.layoutAddDataView.etToPrice.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                if (!s.isNullOrEmpty() && s.toString().toInt() != 0) {
                    if (s.subSequence(0, 1).contains("0")) {
                        binding.layoutAddDataView.etToPrice.error =
                            "Price format not correct"
                        binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true
                    } else {
                        // The to price must exceed the from price; with from 700, typing 500 sets
                        // the error and drops a stored to price above 1 to 0.
                        if (s.toString().toInt() > viewModel.noVariationFromPrice) {
                            binding.layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = false
                            viewModel.noVariationToPrice = s.toString().toInt()
                            viewModel.noVariationFixedPrice
                            if (viewModel.hasFromToPrice) {
                                binding.btnNext.checkRequirements()
                            }
                        } else {
                            if (viewModel.noVariationToPrice > 1) {
                                viewModel.noVariationToPrice = 0
                                if (viewModel.hasFromToPrice) {
                                    binding.btnNext.checkRequirements()
                                }
                            }
                            binding.layoutAddDataView.txtInputLayoutToPrice.error =
                                "To Price သည် From price ထက်ပို ရမည်။"
                            binding.layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = true
                        }
                    }
                } else {
                    binding.layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = true
                    binding.layoutAddDataView.txtInputLayoutToPrice.error = ""
                    viewModel.noVariationToPrice = 0
                }

                if (viewModel.addVariationStep == 4) {
                    viewModel.createSkuReq.sku[viewModel.skuPosition].toPrice = viewModel.noVariationToPrice
                    binding.btnNext.checkRequirements()
                }

            }
        })

        binding.layoutAddDataView.etDisplayWeight.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                // Non-numeric, empty or non-positive text stores 0.0, e.g. "abc" or "-1".
                if (s.toString().isNullOrEmpty() || (s.toString().toDoubleOrNull() ?: 0.0) <= 0.0) {
                    viewModel.selectWeight = 0.0
                } else {
                    viewModel.selectWeight = s.toString().toDouble()
                }


                if (viewModel.addVariationStep == 4) {
                    try {
                        // The SKU's weight is replaced with a new object built from the entered
                        // amount and the currently selected unit id and symbol.
                        viewModel.createSkuReq.sku[viewModel.skuPosition].weight = CreateSku.ProductWeight(
                            viewModel.selectWeight,
                            viewModel.selectWeightUnitId,
                            viewModel.selectSymbol
                        )
                    }catch (e:Exception){
                        requireActivity().showToast("Wait")
                    }

                }

            }
        })

        binding.layoutAddDataView.etDisplayPrice.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                // Same rules as the from price: "0" and empty text store 0, and a leading zero
                // shows a format error without storing.
                if (!s.isNullOrEmpty() && s.toString().toInt() != 0) {

                    if (s.subSequence(0, 1).contains("0")) {

                        binding.layoutAddDataView.etDisplayPrice.error =
                            "Price format not correct"

                        binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true
                    } else {

                        binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = false
                        viewModel.noVariationPrice = s.toString().toInt()
                        viewModel.noVariationFixedPrice

                        if (!viewModel.hasFromToPrice) {
                            binding.btnNext.checkRequirements()
                        }
                    }
                } else {
                    binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true
                    binding.layoutAddDataView.etDisplayPrice.error = "Enter Price"
                    viewModel.noVariationPrice = 0

                }

                if(viewModel.addVariationStep == 4){
                    try {
                        viewModel.createSkuReq.sku[viewModel.skuPosition].price = viewModel.noVariationPrice
                        binding.btnNext.checkRequirements()
                    }catch (e:Exception){
                        requireActivity().showToast("Wait")
                    }

                }

            }
        })

        binding.layoutAddDataView.etQty.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                // Empty text stores 0 with an error; any other text is stored as typed, so "0" is
                // accepted without an error.
                if (s.toString().isNullOrEmpty()) {
                    binding.layoutAddDataView.txtInputLayoutQty.isErrorEnabled = true
                    binding.layoutAddDataView.txtInputLayoutQty.error = "Enter Qty"
                    viewModel.noVariationQty = 0
                } else {
                    binding.layoutAddDataView.txtInputLayoutQty.isErrorEnabled = false
                    viewModel.noVariationQty = s.toString().toInt()
                    binding.btnNext.checkRequirements()
                }

                if (viewModel.addVariationStep == 4) {
                    viewModel.createSkuReq.sku[viewModel.skuPosition].qty = viewModel.noVariationQty
                }

            }
        })

        binding.layoutAddColor.setOnClickListener { }

        // Edit mode allows changing the type only when the product had no saved catalog; otherwise
        // a different choice is reverted to colorPosition and a warning is shown. Add mode always
        // applies the choice: "Normal View" unbinds the image variant, and a catalog entry builds
        // color chips for changeVariantPosition.
        binding.spinnerVariationType.onSelectedItem { position ->
            typeSelectedName = typeNameList[position]
            typeSelectedId = typeIdList[position]
            if (viewModel.selectedMode == "EDIT") {
                if (localColorId == 0) {
                    when (typeSelectedName) {
                        "Normal View" -> {
                            viewModel.variantIdForImage = 0
                            viewModel.colorPosition = 0
                            binding.layoutSelectVariationType.visibility = View.GONE
                            viewModel.skuImageList.clear()


                            // The first "Normal View" selection in edit mode only clears the flag;
                            // later ones restore the variant's options saved in oldVariationList,
                            // or clear them when none were saved.
                            if (firstTime) {
                                firstTime = false
                            } else {
                                firstTime = false
                                val oldList = viewModel.oldVariationList
                                if (oldList == null || oldList.isEmpty()) {
                                    viewModel.variationList[changeVariantPosition].optionValue.clear()
                                } else {

                                    for (index in 0 until viewModel.oldVariationList.size) {
                                        if (viewModel.oldVariationList[index].id == viewModel.variationList[changeVariantPosition].id) {
                                            viewModel.variationList[changeVariantPosition].optionValue =
                                                viewModel.oldVariationList[index].optionValue
                                            break
                                        }

                                    }
                                }

                                setUpRcVariation(false)

                            }


                        }
                        "Image View" -> {
                            // The "Image View" branch runs only when a spinner entry has that
                            // exact name; it shows the image section and the image-variant list
                            // without building catalog chips.
                            binding.layoutSelectVariationType.visibility = View.VISIBLE
                            viewModel.skuImageList.clear()
                            viewModel.colorPosition = 0
                            setUpRcVariation(true)
                        }
                        else -> {
                            binding.layoutSelectVariationType.visibility = View.VISIBLE
                            viewModel.skuImageList.clear()
                            viewModel.colorPosition = 0
                            createColorView(changeVariantPosition, typeSelectedId)
                        }
                    }
                } else {
                    // setSelection(colorPosition) makes the next selection equal colorPosition, so
                    // the reverted choice does not open the warning again.
                    if (colorPosition != position) {
                        binding.spinnerVariationType.setSelection(colorPosition)
                        openWarningDialog()
                    }
                }
            } else {
                when (typeSelectedName) {
                    "Normal View" -> {
                        viewModel.variantIdForImage = 0
                        viewModel.colorPosition = 0
                        // In add mode "Normal View" also clears colorCatalogId, so stateTwoProcess
                        // later shows the plain list.
                        viewModel.colorCatalogId = 0
                        binding.layoutSelectVariationType.visibility = View.GONE
                        viewModel.skuImageList.clear()
                        Log.i("TAGGGGGFFF", "setUpInputEvent: ${viewModel.variationList}")
                        setUpRcVariation(false)

                    }
                    "Image View" -> {
                        binding.layoutSelectVariationType.visibility = View.VISIBLE
                        viewModel.skuImageList.clear()
                        viewModel.colorPosition = 0
                        setUpRcVariation(true)
                    }
                    else -> {
                        binding.layoutSelectVariationType.visibility = View.VISIBLE
                        viewModel.skuImageList.clear()
                        viewModel.colorPosition = 0
                        createColorView(changeVariantPosition, typeSelectedId)
                    }
                }
            }


        }

    }

    // Switches between the "no variation" data view and the variation selection steps.
    private fun onNoVariationCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        viewModel.isNoVariation = isChecked
        if (isChecked) {
            binding.layoutSelectVariation.rootLayout.visibility = View.GONE
            binding.layoutAddDataView.mainLayout.visibility = View.VISIBLE
            binding.layoutStep.visibility = View.GONE
        } else {
            binding.layoutSelectVariation.rootLayout.visibility = View.VISIBLE
            binding.layoutAddDataView.mainLayout.visibility = View.GONE
            binding.layoutStep.visibility = View.VISIBLE
        }
    }

    /**
     * Called with the category id from stateOneProcess. An empty result creates a "Default"
     * variant; otherwise the variants replace variationList, are copied into the step 1 cache, and
     * become checkboxes if the screen is still at step 1.
     */
    private fun getVariationList(productId: Int) {
        viewModel.getVariationList(productId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.variationList.clear()
                    loadingDialog.hideDialog()
                    if (it.data.isNullOrEmpty()) {
                        createVariant(productId)
                    } else {
                        if (it.data!!.size == 0) {
                            createVariant(productId)
                        } else {
                            viewModel.variationList = it.data!!
                            variationViewModel.savedUnBindVariationList.addAll(viewModel.variationList)
                            if (viewModel.addVariationStep == 1) {
                                setUpVariation()
                            }
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }

    /**
     * Creates a variant named "Default" under the given sub-category and makes it the only entry
     * of variationList, which setUpVariation treats as a product without variation.
     */
    private fun createVariant(productId: Int) {
        val createVariantBody = VariantBody(subCategoryId = productId, name = "Default")
        viewModel.createVariant(createVariantBody).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.variationList.clear()
                    if (it.data != null) {
                        viewModel.variationList.add(
                            Variation(
                                id = it.data!!.variantId,
                                name = "Default",
                                optionValue = ArrayList()
                            ))
                        if (viewModel.addVariationStep == 1) {
                            setUpVariation()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }

    // Flags each SKU as complete when its required price fields are not zero.
    private fun getCheckEmpty() {
        // E.g. SKUs [range 100–0, fixed 250] give flags [false, true].
        skuOptionFlag.clear()
        viewModel.createSkuReq.sku.forEachIndexed {
                index, _ ->
            skuOptionFlag.add(false)
            skuOptionFlag[index] = if (viewModel.createSkuReq.sku[index].hasFromToPrice) {
                !(viewModel.createSkuReq.sku[index].fromPrice == 0 ||
                        viewModel.createSkuReq.sku[index].toPrice == 0)
            } else {
                viewModel.createSkuReq.sku[index].price != 0
            }
        }
    }

    /**
     * Enables Next by step. Step 1 needs a ticked variant, or for no variation a price (both
     * bounds when range pricing is on). Step 2 passes when the product has saved variants, the
     * list is empty, or the first variant has options; e.g. [Color: [], Size: [S]] fails. Later
     * steps need every SKU flag true, so an empty SKU list passes.
     */
    private fun checkRequirements(button : Button) {
        var isValid = false
        getCheckEmpty()
        if (viewModel.addVariationStep == 1) {
            isValid = if (!viewModel.isNoVariation) {
                viewModel.checkVariant.contains(true)
            } else {
                if (viewModel.noVariationFromToPrice)
                    viewModel.noVariationFromPrice != 0 && viewModel.noVariationToPrice != 0
                else viewModel.noVariationPrice != 0
            }
        } else if (viewModel.addVariationStep == 2) {
            isValid = if (!viewModel.productDetailData.variant.isNullOrEmpty()) {
                true
            } else if (viewModel.variationList.isNullOrEmpty() ||
                viewModel.variationList.size == 0 ||
                viewModel.variationList[0].optionValue.size > 0
            ) {
                true
            } else {
                false
            }
        }
        else if (viewModel.addVariationStep == 3) {
            isValid = !skuOptionFlag.contains(false)
        } else {
            isValid = !skuOptionFlag.contains(false)
        }
        button.isEnabled = isValid
    }

    /**
     * Builds step 1. No variants switches to the no-variation data view; a first variant named
     * "Default" marks step 1 as done and, outside edit mode, locks the switch on no variation.
     * Otherwise one checkbox per variant is built, and ticks fill checkedVariationListInStep1.
     */
    private fun setUpVariation() {
        if (viewModel.variationList.isNullOrEmpty()) {
            binding.switchNoVariation.isChecked = true
            binding.layoutSelectVariation.rootLayout.visibility = View.GONE
            binding.layoutAddDataView.mainLayout.visibility = View.VISIBLE
            binding.layoutStep.visibility = View.GONE
        } else {
            if (viewModel.variationList[0].name == "Default") {
                viewModel.selectVariantStep1 = true
                if (viewModel.selectedMode != "EDIT") {
                    binding.switchNoVariation.isChecked = true
                    viewModel.isNoVariation = true
                    binding.switchNoVariation.isEnabled = false
                    binding.layoutNoVariation.visibility = View.VISIBLE
                    binding.layoutSelectVariation.rootLayout.visibility = View.GONE
                    checkRequirements(binding.btnNext)
                }
            } else {
                binding.switchNoVariation.isChecked = false
                binding.layoutSelectVariation.rootLayout.visibility = View.VISIBLE
                binding.layoutAddDataView.mainLayout.visibility = View.GONE
                binding.layoutStep.visibility = View.VISIBLE
                binding.layoutNoVariation.visibility = View.GONE
                viewModel.isNoVariation = false
                if (viewModel.addVariationStep == 1) {
                    viewModel.skuList.clear()
                    // The select-all checkbox appears only for the two pet app names; it ticks the
                    // boxes held in addVariationCheckBoxFrag1, and unticking it empties
                    // variationList and the checked list.
                    if (appName == "MyPet_Dev" || appName == "MyPet") {
                        binding.layoutSelectVariation.chkNoVariation.visibility = View.VISIBLE
                        binding.layoutSelectVariation.chkNoVariation.setOnClickListener {
                            if (binding.layoutSelectVariation.chkNoVariation.isChecked) {
                                for (i in 0 until viewModel.addVariationCheckBoxFrag1.size) {
                                    viewModel.addVariationCheckBoxFrag1[i]!!.isChecked =
                                        binding.layoutSelectVariation.chkNoVariation.isChecked
                                }
                                viewModel.checkedVariationListInStep1.clear()
                                viewModel.checkedVariationListInStep1
                                    .addAll(viewModel.variationList)
                                viewModel.checkVariant.forEachIndexed { index, _ ->
                                    viewModel.checkVariant[index] = true
                                }
                            } else {
                                viewModel.variationList.clear()
                                viewModel.checkedVariationListInStep1.clear()
                                viewModel.addVariationCheckBoxFrag1.forEachIndexed { index, _ ->
                                    viewModel.checkVariant[index] = false
                                    viewModel.addVariationCheckBoxFrag1[index]!!.isChecked =
                                        false
                                }
                            }
                            checkRequirements(binding.btnNext)
                        }
                    }
                    binding.layoutSelectVariation.layoutCheckBox.removeAllViews()
                    viewModel.checkVariant.clear()
                    binding.lbSelectVariation.typeface = Typeface.DEFAULT_BOLD
                    binding.lbAddVariation.typeface = null
                    binding.lbAddData.typeface = null
                    viewModel.checkedVariationListInStep1.clear()

                    // An emptied variant list is refilled from the step 1 cache before the
                    // checkboxes are rebuilt.
                    if (viewModel.variationList.isNullOrEmpty()) {
                        viewModel.variationList.addAll(variationViewModel.savedUnBindVariationList)
                    }

                    for (item: Variation in viewModel.variationList) {
                        viewModel.checkVariant.add(false)
                        val box = CheckBox(context)
                        box.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        box.text = item.name
                        binding.layoutSelectVariation.layoutCheckBox.addView(box)
                        // Variants are matched by name, so ticking a box adds every variant with
                        // that name; checkVariant then has as many leading true entries as there
                        // are checked variants, e.g. ticking the second of three boxes gives
                        // [true, false, false].
                        box.setOnCheckedChangeListener { buttonView, isChecked ->
                            if (isChecked) {
                                viewModel.variationList.forEach { variation ->
                                    if (variation.name == box.text) {
                                        viewModel.checkedVariationListInStep1.add(variation)
                                    }
                                }
                            } else {
                                viewModel.variationList.forEach { variation ->
                                    if (variation.name == box.text) {
                                        viewModel.checkedVariationListInStep1.remove(variation)
                                    }
                                }
                            }
                            viewModel.checkVariant.forEachIndexed { index, _ ->
                                viewModel.checkVariant[index] = false
                            }
                            viewModel.checkedVariationListInStep1.forEachIndexed {
                                    index, _ ->
                                viewModel.checkVariant[index] = true
                            }
                            checkRequirements(binding.btnNext)
                        }
                    }
                }
            }

        }
    }

    /**
     * Shows a toast with the step number, then sets visibility and the bold step label for the
     * step: 1 shows the variant checkboxes, 2 the option-entry list, and 3 or 4 the SKU chips with
     * the data fields. The progress lines and step icons are coloured up to the current step.
     */
    private fun hideShowState() {
        requireActivity().showToast("msg" + viewModel.addVariationStep)
        when (viewModel.addVariationStep) {
            1 -> {
                binding.layoutSelectVariation.rootLayout.visibility = View.VISIBLE
                binding.layoutNoVariation.visibility = View.GONE
                binding.layoutStep.visibility = View.VISIBLE
                binding.layoutAddDataView.mainLayout.visibility = View.GONE
                binding.rvAddVariation.visibility = View.GONE

                binding.line1.setBackgroundColor(resources.getColor(R.color.bgGrayLight))
                binding.rdAddVariation.setBackgroundResource(R.drawable.ic_two_non_color)
                binding.line2.setBackgroundColor(resources.getColor(R.color.bgGrayLight))
                binding.rdAddData.setBackgroundResource(R.drawable.ic_three_non_color)

            }
            2 -> {
                binding.line1.setBackgroundColor(resources.getColor(R.color.textBlue))
                binding.rdAddVariation.setBackgroundResource(R.drawable.ic_two_color)
                binding.layoutSelectVariation.rootLayout.visibility = View.GONE
                binding.layoutNoVariation.visibility = View.GONE
                binding.layoutStep.visibility = View.VISIBLE
                binding.rvAddVariation.visibility = View.VISIBLE
                binding.layoutAddDataView.mainLayout.visibility = View.GONE
                binding.lbSelectVariation.typeface =null
                binding.lbAddVariation.typeface = Typeface.DEFAULT_BOLD
                binding.lbAddData.typeface = null
                binding.lbAddData.visibility = View.VISIBLE

            }
            3, 4 -> {
                binding.line1.setBackgroundColor(resources.getColor(R.color.textBlue))
                binding.rdAddVariation.setBackgroundResource(R.drawable.ic_two_color)
                binding.line2.setBackgroundColor(resources.getColor(R.color.textBlue))
                binding.rdAddData.setBackgroundResource(R.drawable.ic_three_color)
                binding.layoutSku.visibility = View.VISIBLE
                binding.layoutAddDataView.mainLayout.visibility = View.VISIBLE
                binding.layoutAddDataView.viewAddition.visibility = View.GONE
                binding.layoutAddDataView.btnAdd.visibility = View.GONE
                binding.layoutThumbnail.visibility = View.GONE
                binding.layoutSelectVariationType.visibility = View.GONE
                binding.lbSelectVariation.typeface = null
                binding.lbAddVariation.typeface = null
                binding.lbAddData.typeface = Typeface.DEFAULT_BOLD
                binding.rvAddVariation.visibility = View.GONE
                binding.layoutNoVariation.visibility = View.GONE
                binding.layoutSelectVariation.rootLayout.visibility = View.GONE
            }

        }
    }

    /**
     * Called by the variant adapter after an option is added. Edit mode queues an add-SKU request
     * for the new option, sent by updateSkuListP2 on Next, and records the option in
     * newVariationList and variationArray. Add mode only replaces the variant's option list in
     * variationList.
     */
    override fun onItemEdit(
        position: Int,
        variantId: Int,
        addedText: String,
        textArray: ArrayList<String>
    ) {

        val addSkuListReq = SkuUpdateReq2()

        if (viewModel.selectedMode == "EDIT") {
            viewModel.isNewAdded = true
            val newVariantList = mutableListOf(SkuUpdateReq2.Variant(variantId, addedText))
            addSkuListReq.productId = viewModel.productDetailData.id
            addSkuListReq.skuImages = arrayListOf()
            addSkuListReq.variantList = newVariantList

            viewModel.addSkuListReqSkuList.add(addSkuListReq)

            for (i in 0 until viewModel.newVariationList.size) {
                if (variantId == viewModel.newVariationList[i].id) {
                    viewModel.newVariationList[i].optionValue = textArray
                    break
                }
            }


            // Only the first entry with this variant id gets the new text.
            for(i in viewModel.variationArray.indices){
                if(variantId == viewModel.variationArray[i].variantId){
                    viewModel.variationArray[i].optionValue!!.add(addedText)
                    break
                }
            }

        } else {
            for (i in 0 until viewModel.variationList.size) {
                if (variantId == viewModel.variationList[i].id) {
                    viewModel.variationList[i].optionValue = textArray
                    checkRequirements(binding.btnNext)
                    break
                }
            }
        }
        hideKeyboard()
        checkRequirements(binding.btnNext)
    }


    /**
     * Called by the variant adapter after an option is removed. In edit mode an option added
     * during this session is only taken out of variationArray; a saved option instead deletes, on
     * the server, every saved SKU whose name contains it as a comma part.
     */
    override fun onItemDelete(
        position: Int,
        variantId: Int,
        deleteText: String,
        textArray: ArrayList<String>
    ) {

        for (i in 0 until viewModel.newVariationList.size) {
            if (variantId == viewModel.newVariationList[i].id) {
                viewModel.newVariationList[i].optionValue = textArray
                break
            }
        }

        if (viewModel.selectedMode == "EDIT") {
            var deleted = false

            for(i in viewModel.variationArray.indices){
                if(variantId == viewModel.variationArray[i].variantId){
                    if(!viewModel.variationArray[i].optionValue.isNullOrEmpty()){
                        var index = 0
                        // When the text appears more than once, the last match is the one removed.
                        for(j in 0 until viewModel.variationArray[i].optionValue!!.size){
                            if(deleteText == viewModel.variationArray[i].optionValue!![j]){
                                deleted = true
                                index = j
                            }
                        }
                        if(deleted){
                            viewModel.variationArray[i].optionValue!!.removeAt(index)
                        }
                    }
                    break
                }
            }
            // The option was not a pending addition: delete the saved SKUs that use it
            if(!deleted){
                for(i in viewModel.skuVariantByIdList){
                    val name = i.name.split(",")
                    val deleteName = deleteText.split(",")

                    // Names are compared part by part with the first comma part of the deleted
                    // text; e.g. deleting "S" removes SKUs "Red,S" and "Blue,S" but not "Red,M".
                    for(j in name){
                        if(j == deleteName[0]){
                            deleteSku(i.skuId)
                            break
                        }
                    }
                }
            }
        } else {
            for (i in 0 until viewModel.variationList.size) {
                if (variantId == viewModel.variationList[i].id) {
                    viewModel.variationList[i].optionValue = textArray
                    break
                }
            }
        }
    }


    /**
     * Each successful delete reloads the saved SKU names so later edits and step 4 see the current
     * list.
     */
    private fun deleteSku(
        skuId: Int
    ) {
        viewModel.deleteSku(skuId).observe(viewLifecycleOwner) { resources ->
            when (resources.status) {
                Status.SUCCESS -> {
                    skuVariantByProductId()
                }

                else -> {}
            }
        }
    }

    /**
     * productInfoId falls back to refNo before the request, and a successful result replaces
     * skuVariantByIdList.
     */
    private fun skuVariantByProductId() {
        if (viewModel.productInfoId == 0) {
            viewModel.productInfoId = viewModel.refNo
        }
        viewModel.getSkuVariantByPID().observe(viewLifecycleOwner) { resources ->
            when (resources.status) {
                Status.SUCCESS -> {
                    val sizeList = resources.data!!
                    Log.i(TAG, "skuVariantByProductId:$sizeList ")

                    if(!viewModel.skuVariantByIdList.isNullOrEmpty()){
                        viewModel.skuVariantByIdList.clear()
                    }
                    viewModel.skuVariantByIdList = sizeList
                }
                else -> {}
            }
        }
    }


    /**
     * Called when a variant's type is chosen in the list. The previous options are saved for
     * "Normal View" to restore. When an image variant is already bound, "Normal View" clears that
     * variant's options and any catalog choice opens the warning. Otherwise a catalog binds this
     * variant to images and the remaining variants move to newVariationList.
     */
    override fun onVariationTypeChoose(
        position: Int,
        oldText: ArrayList<String>,
        selectedTypeName: String,
        selectedTypeId: Int,
        selectedTypePosition: Int
    ) {
        viewModel.colorCatalogId = selectedTypeId
        isAlreadyColorCatalog = false
        firstTime = false

        val currVariation = viewModel.variationList[position]

        // When oldVariationList already has entries but none with this id, oldText is not
        // recorded.
        if(viewModel.oldVariationList != null && viewModel.oldVariationList.isNotEmpty()){
            for(i in 0 until viewModel.oldVariationList.size){
                if(viewModel.oldVariationList[i].id == currVariation.id){
                    viewModel.oldVariationList[i].optionValue = oldText
                    break
                }
            }
        }else{
            viewModel.oldVariationList.add(Variation(currVariation.id, currVariation.name, currVariation.optionValue))
        }

        if(viewModel.variantIdForImage != 0){
            if(selectedTypeName == "Normal View") {
                binding.spinnerVariationType.setSelection(0)
                for(i in 0 until viewModel.variationList.size){
                    if(viewModel.variantIdForImage == viewModel.variationList[i].id){
                        viewModel.variationList[i].optionValue.clear() //variation value
                        return
                    }
                }
            }else{
                binding.spinnerVariationType.setSelection(0)
                for(i in viewModel.variationList.indices){
                    if(viewModel.variantIdForImage == viewModel.variationList[i].id){
                        val variationName = viewModel.variationList[i].name
                        break
                    }
                }
                openWarningDialog()
                return
            }
            return
        }

        // The chosen variant becomes the image variant, and newVariationList is rebuilt from every
        // other variant in their current order.
        if (selectedTypeName != "Normal View") {
            viewModel.variantIdForImage = viewModel.variationList[position].id

            if (viewModel.newVariationList != null && viewModel.newVariationList.isNotEmpty()) {
                viewModel.newVariationList.clear()
            }

            for ((index, data) in viewModel.variationList.withIndex()) {
                if (data.id != viewModel.variantIdForImage) {
                    viewModel.newVariationList.add(data)
                }
            }

            setUpRcVariation(true)
            setUpVariationType(position, selectedTypeName, selectedTypeId, selectedTypePosition)
        }

    }

    /**
     * Remembers which variant is being bound, titles the type row with its name and moves the
     * spinner to the chosen entry; color chips are built for every choice except "Image View".
     */
    private fun setUpVariationType(
        position: Int,
        selectedTypeName: String,
        selectedTypeId: Int,
        selectedTypePosition: Int
    ) {
        changeVariantPosition = position

        binding.layoutSelectVariationType.visibility = View.VISIBLE
        binding.layoutSelectVariation.rootLayout.visibility = View.GONE

        binding.tvName.text = viewModel.variationList[position].name
        binding.spinnerVariationType.setSelection(selectedTypePosition)


        if (selectedTypeName != "Image View") {
            createColorView(position, selectedTypeId)
        }
    }



    /**
     * For a product with no saved image variant, the catalog with the given id is looked up in the
     * loaded catalog items and its items become colorItemList; with no match, colorItemList and
     * colorCatalogItem keep their earlier values. Saved products with a catalog show their saved
     * values read-only instead.
     */
    private fun createColorView(position: Int, selectedTypeId: Int) {
        if (viewModel.productDetailData.variantIdForImage == 0) {
            for ((i, data) in viewModel.colorItemList.withIndex()) {
                if (selectedTypeId == data.id) {
                    colorItemList = data.catalogItem as ArrayList<ColorCatalogItemResponse.CatalogItem>
                    viewModel.colorCatalogItem = data
                }
            }
            viewModel.colorCatalogId = viewModel.colorCatalogItem.id
        }


        // The toast appears only when no items are available and the product has no saved image
        // variant.
        if (colorItemList.isNullOrEmpty() && viewModel.productDetailData.variantIdForImage == 0) {
            context?.showToast("There is no color in this catalog")
        } else {
            binding.layoutAddColor.visibility = View.GONE
            binding.layoutThumbnail.visibility = View.VISIBLE
            binding.layoutUpload.visibility = View.GONE
            binding.layoutImage.visibility = View.VISIBLE
            binding.ivThumbnailDelete.visibility = View.GONE
            if (binding.variationChipGroup.childCount != 0) {
                binding.variationChipGroup.removeAllViews()
            }
            if (
                viewModel.productDetailData.variantIdForImage != 0 &&
                viewModel.productDetailData.colorCatalogId != 0
            ) {
                setUpOnlyRead(position)
            } else {
                setUpCatalogNew(position)
            }
        }
    }

    /**
     * Clearing textArray also empties the options of the variant it was last assigned to; one chip
     * per catalog item then refills it.
     */
    private fun setUpCatalogNew(position: Int) {
        textArray.clear()
        for ((i, data) in colorItemList!!.withIndex()) {
            setUpColorCatalog(position, P2ProductDetailResponse.VariantValue(), data, true, i)
        }
    }

    /**
     * Builds one option chip: the name joins textArray, which is assigned as the variant's option
     * list, so after N calls the variant has N options. A SkuImage with the image or color code is
     * appended to skuImageList, and chip i later reads skuImageList[i], which lines up when the
     * list was empty before the first call.
     */
    private fun setUpColorCatalog(
        position: Int,
        data: P2ProductDetailResponse.VariantValue,
        colorData: ColorCatalogItemResponse.CatalogItem,
        isColor: Boolean,
        colorPosition: Int
    ) {
        // Catalog colors use the saved catalog id, saved values use the image variant id; zero in
        // edit mode gives the option an empty gallery.
        val id = if (isColor) localColorId else viewModel.variantIdForImage

        //Name and url come from the catalog item for a new colour, otherwise from the VariantValue data
        val nameValue = if (isColor) colorData.name else data.valueName
        val url = if (isColor) colorData.url else data.url

        textArray.add(nameValue)

        val skuImage = PopulateSku.SkuImage()
        skuImage.variantId = viewModel.variationList[position].id
        skuImage.optionValue = nameValue
        viewModel.variationList[position].optionValue = textArray
        // Only the first option sets the preview: a catalog color paints its code, otherwise the
        // image is loaded with Glide.
        if (colorPosition == 0) {
            if (url.isNullOrEmpty()) {
                binding.ivColorThumbnail.visibility = View.VISIBLE
                binding.ivImageThumbnail.visibility = View.GONE
                if (isColor) {
                    binding.ivColorThumbnail.setBackgroundColor(Color.parseColor(colorItemList[0].colorCode))
                }
            } else {
                binding.ivColorThumbnail.visibility = View.GONE
                binding.ivImageThumbnail.visibility = View.VISIBLE
                Glide.with(requireContext())
                    .load(url)
                    .placeholder(R.drawable.loading_animation)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.ivImageThumbnail)
            }
        }

        // Without an image url, a catalog color stores its color code as both urls and a saved
        // value stores a fixed placeholder string.
        if (url.isNullOrEmpty()) {
            if (isColor) {
                skuImage.miniUrl = colorData.colorCode
                skuImage.thumbnailUrl = colorData.colorCode
            } else {
                skuImage.miniUrl = "#000000000"
                skuImage.thumbnailUrl = "#000000000"
            }
        } else {
            skuImage.miniUrl = url
            skuImage.thumbnailUrl = url
        }

        viewModel.skuImageList.add(skuImage)

        binding.apply {
            val chip = Chip(context)
            chip.text = nameValue
            chip.isCloseIconVisible = false
            chip.isCheckedIconVisible = false
            chip.isCheckable = true
            chip.chipBackgroundColor = ContextCompat.getColorStateList(
                requireContext(),
                R.color.bg_chip_state_list
            )
            chip.setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.text_toggle_button
                )
            )

            // Checking a chip selects its gallery: colorPosition and colorName follow the chip,
            // then the preview and gallery are redrawn, from the catalog for colors or from the
            // saved variant values otherwise.
            chip.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    viewModel.colorPosition = colorPosition
                    viewModel.colorName = chip.text.toString()

                    if (isColor) {
                        setUpThumbnail(true)
                        setUpAddGalleryOnColor(true)
                    } else {
                        setUpEditThumbnail(true)
                        setUpAddGalleryOnColor(true)
                    }
                }
            }
            variationChipGroup.addView(chip)

            if (colorPosition == 0) {
                viewModel.colorName = chip.text.toString()
                chip.isChecked = true
            }

            // Add mode gives each option a gallery with a single blank entry at the end;
            // uploadImage inserts new images before that last entry.
            if (viewModel.selectedMode != "EDIT") {
                val skuImageList = FileUploadResponse(
                    "",
                    "",
                    "",
                    "jpg",
                    0,
                    0,
                    "",
                    ""
                )
                val imageListArray = ArrayList<FileUploadResponse>()
                imageListArray.add(skuImageList)
                viewModel.skuImageList[viewModel.colorPosition].imageList = imageListArray
                addGalleryAdapter = SizeChartAdapter(
                    viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<FileUploadResponse>,
                    this@VariationFragment
                )
                rvAddGallery.adapter = addGalleryAdapter
                rvAddGallery.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()

            } else {
                if (id != 0) {

                    for (skuDto in viewModel.productDetailData.skuValue) {
                        val skuId = skuDto.value.split(",")
                        // A SKU matches when any comma part contains the option name as a
                        // substring, e.g. "Red" also matches "Dark Red".
                        val sku = skuId.firstOrNull{it.contains(nameValue)}

                        sku?.let { variants ->

                            val assignData =
                                skuDto.productSkuImages
                            val imageList =
                                ArrayList<FileUploadResponse>()
                            val idList = ArrayList<Int>()
                            // skuIdList groups saved SKU ids by matched option part without
                            // duplicates, so uploads for one color can be attached to every SKU of
                            // that color.
                            if (viewModel.skuIdList.isNullOrEmpty()) {
                                val itemIdList = ArrayList<Int>()
                                itemIdList.add(skuDto.skuId)
                                viewModel.skuIdList.add(
                                    SkuIdList(
                                        variants,
                                        itemIdList
                                    )
                                )
                            } else {
                                var gotKey = false
                                for (i in 0 until viewModel.skuIdList.size) {
                                    if (variants == viewModel.skuIdList[i].name) {
                                        gotKey = true
                                        if (!viewModel.skuIdList[i].idList.contains(skuDto.skuId)) {
                                            viewModel.skuIdList[i].idList.add(skuDto.skuId)
                                        }
                                        break
                                    }
                                }
                                if (!gotKey) {
                                    val idArrayList = ArrayList<Int>()
                                    idArrayList.add(skuDto.skuId)
                                    viewModel.skuIdList.add(
                                        SkuIdList(
                                            variants,
                                            idArrayList
                                        )
                                    )
                                }
                            }
                            // Main images are skipped; each other image keeps its position index
                            // and falls back to the thumbnail url when it has no mini url, and its
                            // id is recorded in the same order.
                            assignData.forEachIndexed { index, productSkuImages ->
                                if (!productSkuImages.isMain) {
                                    val miniUrl =
                                        if (productSkuImages.miniUrl.isNullOrEmpty()) productSkuImages.thumbnailUrl else productSkuImages.miniUrl
                                    val skuImageData = FileUploadResponse(
                                        productSkuImages.url,
                                        productSkuImages.thumbnailUrl,
                                        "",
                                        "jpg",
                                        index,
                                        0,
                                        "",
                                        miniUrl
                                    )
                                    imageList.add(skuImageData)
                                    idList.add(productSkuImages.id)
                                }
                            }
                            val skuImageData = FileUploadResponse(
                                "",
                                "",
                                "",
                                "jpg",
                                0,
                                0,
                                "",
                                ""
                            )
                            imageList.add(skuImageData)
                            // Each matching SKU replaces the option's gallery, so the images of
                            // the last matching SKU are the ones shown, with a blank entry at the
                            // end.
                            viewModel.skuImageList[colorPosition].imageList = imageList
                            viewModel.skuImageIdList.add(
                                SkuImageIdList(
                                    variants,
                                    idList
                                )
                            )
                        }
                    }
                    if (!viewModel.skuImageList[viewModel.colorPosition].imageList.isNullOrEmpty()) {
                        addGalleryAdapter = SizeChartAdapter(
                            viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<FileUploadResponse>,
                            this@VariationFragment
                        )
                        rvAddGallery.adapter = addGalleryAdapter
                        rvAddGallery.layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        rvAddGallery.setHasFixedSize(true)
                        addGalleryAdapter.notifyDataSetChanged()

                    }
                } else {
                    val skuImageList = FileUploadResponse(
                        "",
                        "",
                        "",
                        "jpg",
                        0,
                        0,
                        "",
                        ""
                    )
                    val imageListArray = ArrayList<FileUploadResponse>()
                    imageListArray.add(skuImageList)
                    viewModel.skuImageList[viewModel.colorPosition].imageList = imageListArray
                    addGalleryAdapter = SizeChartAdapter(
                        viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<FileUploadResponse>,
                        this@VariationFragment
                    )
                    rvAddGallery.adapter = addGalleryAdapter
                    rvAddGallery.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    rvAddGallery.setHasFixedSize(true)
                    addGalleryAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * With true, guarantees the selected color's gallery has at least a blank entry and shows the
     * live image list, so adapter changes land in the view model. In edit mode false does nothing;
     * in add mode false rebuilds the gallery adapter from the same entry's image list.
     */
    private fun setUpAddGalleryOnColor(boolean: Boolean) {
        val pos = getViewModel().colorPosition
        val editProduct = getViewModel().selectedMode.equals("EDIT")
        if (editProduct) {
            if (boolean) {
                if (getViewModel().skuImageList[pos].imageList == null || getViewModel().skuImageList[pos].imageList!!.isEmpty()) {
                    val fileUploadResponse = FileUploadResponse(
                        "",
                        "",
                        "",
                        "jpg",
                        0,
                        0,
                        "",
                        ""
                    )

                    val list = arrayListOf<FileUploadResponse>()
                    list.add(fileUploadResponse)

                    getViewModel().skuImageList[pos].imageList = list
                }

                addGalleryAdapter = SizeChartAdapter(
                    getViewModel().skuImageList[pos].imageList as ArrayList<FileUploadResponse>,
                    this@VariationFragment
                )
                binding.rvAddGallery.adapter = addGalleryAdapter
                binding.rvAddGallery.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()
            }
        } else {
            if (boolean) {
                val list = getViewModel().skuImageList[pos].imageList
                if (list == null || list.isEmpty()) {
                    val fileUploadResponse = FileUploadResponse(
                        "",
                        "",
                        "",
                        "jpg",
                        0,
                        0,
                        "",
                        ""
                    )

                    val fileList = arrayListOf<FileUploadResponse>()
                    fileList.add(fileUploadResponse)

                    getViewModel().skuImageList[pos].imageList = fileList
                }
                addGalleryAdapter = SizeChartAdapter(
                    getViewModel().skuImageList[pos].imageList as ArrayList<FileUploadResponse>,
                    this@VariationFragment
                )
                binding.rvAddGallery.adapter = addGalleryAdapter
                binding.rvAddGallery.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()
            } else {
                val addGalleryList =
                    getViewModel().skuImageList[getViewModel().colorPosition].imageList as ArrayList<FileUploadResponse>
                if (getViewModel().skuImageList[pos].imageList.isNullOrEmpty()) {
                    addGalleryList.add(
                        FileUploadResponse(
                            "",
                            "",
                            "",
                            "jpg",
                            0,
                            0,
                            ""
                        )
                    )
                } else {
                    addGalleryList.addAll(getViewModel().skuImageList[pos].imageList!!)
                }
                binding.rvAddGallery.visibility = View.VISIBLE
                addGalleryAdapter = SizeChartAdapter(addGalleryList, this@VariationFragment)
                binding.rvAddGallery.adapter = addGalleryAdapter
                binding.rvAddGallery.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the saved variant value of the selected chip as the preview; a missing url falls back
     * to a fixed placeholder. A value such as "#FF0000" (7 characters) is painted as a color,
     * while a longer value is loaded as an image.
     */
    private fun setUpEditThumbnail(boolean: Boolean) {
        val pos = getViewModel().colorPosition
        if (boolean) {
            val url = if (getViewModel().productDetailData.variantValues[pos].url.isNullOrEmpty()) "#00000000"
            else getViewModel().productDetailData.variantValues[pos].url!!
            // Short values are color codes, longer ones are image URLs
            if (url.length < 12) {
                binding.ivColorThumbnail.visibility = View.VISIBLE
                binding.ivImageThumbnail.visibility = View.GONE
                binding.ivColorThumbnail.setBackgroundColor(Color.parseColor(url))
            } else {
                binding.ivColorThumbnail.visibility = View.GONE
                binding.ivImageThumbnail.visibility = View.VISIBLE
                Glide.with(requireContext())
                    .load(url)
                    .placeholder(R.drawable.loading_animation)
                    .centerCrop()
                    .transition(withCrossFade())
                    .into(binding.ivImageThumbnail)
            }
        } else {
            setUpThumbnailEditNew(pos)
        }
    }

    /**
     * Without a thumbnail url the upload prompt is shown; otherwise the prompt is hidden, the
     * delete icon is shown and the thumbnail is loaded into the color preview view.
     */
    private fun setUpThumbnailEditNew(pos: Int) {
        if (getViewModel().skuImageList[pos].thumbnailUrl.isNullOrEmpty()) {
            binding.layoutUpload.visibility = View.VISIBLE
        } else {
            binding.layoutUpload.visibility = View.GONE
            binding.ivThumbnailDelete.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(getViewModel().skuImageList[pos].thumbnailUrl)
                .placeholder(R.drawable.loading_animation)
                .centerCrop()
                .transition(withCrossFade())
                .into(binding.ivColorThumbnail)
        }
    }

    /**
     * With true, previews the selected catalog item: "Color" items paint their code when it is
     * longer than one character, other items load their image url. With false, shows the uploaded
     * thumbnail of the selected color.
     */
    private fun setUpThumbnail(boolean: Boolean) {
        if (boolean) {
            val pos = getViewModel().colorPosition
            val catalog = getViewModel().colorCatalogItem.catalogItem[pos]
            val check = catalog.type.equals("Color")
            if (check) {
                binding.ivColorThumbnail.visibility = View.VISIBLE
                binding.ivImageThumbnail.visibility = View.GONE
                if (catalog.colorCode.length > 1) {
                    binding.ivColorThumbnail.setBackgroundColor(Color.parseColor(catalog.colorCode))
                }
            } else {
                binding.ivColorThumbnail.visibility = View.GONE
                binding.ivImageThumbnail.visibility = View.VISIBLE
                Glide.with(requireContext())
                    .load(catalog.url)
                    .placeholder(R.drawable.loading_animation)
                    .centerCrop()
                    .transition(withCrossFade())
                    .into(binding.ivImageThumbnail)
            }
        } else {
            setUpThumbnailEditNew(getViewModel().colorPosition)
        }
    }

    /**
     * Rebuilds the chips from the product's saved variant values, one per value, passing an empty
     * catalog item so setUpColorCatalog uses the saved names and urls.
     */
    private fun setUpOnlyRead(position: Int) {
        textArray.clear()
        getViewModel().productDetailData.variantValues.forEachIndexed { index, p2ProductDetailResponse ->
            setUpColorCatalog(position, p2ProductDetailResponse, ColorCatalogItemResponse.CatalogItem(), false, index)
        }
    }

    /**
     * Shows a confirm alert whose positive button has an empty handler and sets
     * isAlreadyColorCatalog.
     */
    private fun openWarningDialog() {
        isAlreadyColorCatalog = true
        AlertBox(requireContext())
            .showConfirmAlert("Color Catalog ကို ရွေးထားပြီးဖြစ်ပါသဖြင့် ထပ်မံရွေးချယ်ခွင့်မရှိတော့ပါ။", object : AlertBox.AlertButtonListener {
                override fun onPositiveClick() {}
            })
    }

    /**
     * Success regenerates the SKU combinations through populateSku; deleteAll was set beforehand,
     * so step 4 later creates rather than updates. Errors only show a toast.
     */
    private fun deleteAllSku(productInfoId: Int) {
        val deleteAllSku = DeleteAllSku(productInfoId)
        getViewModel().deleteAllSku(deleteAllSku).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    populateSku()
                }
                Resource.Status.ERROR -> {
                    requireActivity().showToast("${resource.errorMsg}")
                }
                else -> {}
            }
        }
    }

    /**
     * Sends the option additions queued by onItemEdit; success regenerates the SKU list and
     * rebuilds the chips through populateSku, and an error leaves the screen unchanged.
     */
    private fun updateSkuListP2() {
        getViewModel().updateSkuListP2().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    populateSku(getViewModel().colorPosition)

                }
                Resource.Status.ERROR -> {

                }
                else -> {}
            }
        }
    }

    /**
     * Adds a zero-price entry to skuVariantByIdList for each update result whose message is not
     * "Same Sku". After the last item it sets isFetchSkuValue(true), which the observer set up in
     * onCreateView turns into updateStateThree.
     */
    private fun updateSkuListResult(resource: Resource<Any>) {
        when(resource.status) {
            Resource.Status.SUCCESS -> {
                if (!(resource.data as Collection<*>?).isNullOrEmpty()) {
                    var processedCount = 0
                    (resource.data as ArrayList<SkuUpdate>).forEachIndexed { _, i ->
                        processedCount++
                        if(i.message != "Same Sku"){
                            var obj=SkuVariantByPID()
                            obj.productId = i.productId
                            obj.skuId = i.skuId
                            obj.name = i.variantOptions
                            obj.originalPrice = 0
                            obj.qty = 0
                            viewModel.skuVariantByIdList.add(obj)
                        }
                        // processedCount equals the list size only on the last item, so the flag
                        // is set and the dialog hidden once per result.
                        if((resource.data as ArrayList<SkuUpdate>).size == processedCount){
                            variationViewModel.isFetchSkuValue(true)
                            getLoadingDialog().hideDialog()
                        }
                    }
                } else {
                    getLoadingDialog().hideDialog()
                }
            }
            Resource.Status.ERROR -> {
                getLoadingDialog().hideDialog()
            }
            Resource.Status.LOADING -> {
                getLoadingDialog().showDialog()
            }
        }
    }

    /**
     * Gallery delete taps remove an image of the selected color, never the thumbnail, as
     * isThumbnail is false.
     */
    override fun onSizeItemDeleteClick(position: Int, url: String, thumbnailUrl: String) {
                deleteImage(position,url,false)
    }

    /**
     * Gallery add taps open the picker in gallery mode, not thumbnail mode.
     */
    override fun onSizeItemAddClick(position: Int, url: String) {
               checkPermissions(false)
    }

    /**
     * Records whether the pick is for the thumbnail, then asks for storage permissions; the
     * gallery opens only when checkAndRequest returns true, and a later grant in
     * onRequestPermissionsResult only shows a toast.
     */
    private fun checkPermissions(isThumbnail:Boolean){
        viewModel.isThumbnail = isThumbnail
        val permission = arrayListOf<String>()
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if(PermissionHandler.checkAndRequest(requireActivity(), permission,REQUEST_CODE_PERMISSION)){
            openGallery()
        }
    }
    /**
     * Thumbnail picks allow one image; gallery picks allow 5 minus the images that already have a
     * url, so 3 uploaded allows 2 more, and at 5 the picker does not open. The blank entry has no
     * url and is not counted.
     */
    private fun openGallery() {
        val maxSize = if(viewModel.isThumbnail){
            1
        }else{
            5-viewModel.skuImageList[viewModel.colorPosition].imageList.count { !it.url.isNullOrEmpty() }
        }
        if (maxSize < 1) return
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(maxSize)
                .thumbnailScale(0.85f)
                .imageEngine(PicassoEngine())
                .forResult(REQUEST_CODE_PERMISSION)
    }

    /**
     * Wraps the picked file in a form part named "File" with the MIME type reported by the content
     * resolver; a null type from the resolver throws.
     */
    private fun prepareFile(postUri:Uri):MultipartBody.Part{
        val fileImage: File = FileUtils.getFile(requireContext(), postUri)
        val requestBody: RequestBody = fileImage.asRequestBody(requireActivity().contentResolver.getType(postUri)!!.toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("File", fileImage.name, requestBody)
    }

    /**
     * Shows one toast per permission result and does not open the gallery itself.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode){
            REQUEST_CODE_PERMISSION -> {
                for(grantResult in grantResults){
                    if(grantResult == PackageManager.PERMISSION_DENIED){
                        Toast.makeText(context,"Please give required permissions",Toast.LENGTH_LONG).show()
                    }else{
                        Toast.makeText(context,"Got permissions",Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * Each picked image is uploaded at once, and a local preview list is built: it starts with the
     * selected color's current images when there are more than one, then gets one entry per picked
     * uri. Upload results later replace this preview with the server list through
     * setUpAddGalleryOnColor.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PERMISSION) {

            val mSelected: List<Uri> = Matisse.obtainResult(data)
            viewModel.productSkuImageList.clear()
            if(mSelected.isNotEmpty()) {
                for(uri in mSelected){
                    body = prepareFile(uri)
                    uploadImage(body!!)
                    if(viewModel.productSkuImageList.size==0&&viewModel.skuImageList[viewModel.colorPosition].imageList.size>1){
                        viewModel.productSkuImageList.addAll(viewModel.skuImageList[viewModel.colorPosition].imageList)
                    }
                    val fileUploadResponse = FileUploadResponse(url = uri.toString(),thumbnailUrl = uri.toString(), extension = "jpg", miniUrl = uri.toString())
                    viewModel.productSkuImageList.add(
                        fileUploadResponse)
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            UCrop.getOutput(data!!)
        }
        // Runs only for a completed picker result, rebuilding the adapter each time.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PERMISSION) {
            // Shows the local preview list right away, before any upload result arrives.
            addGalleryAdapter = SizeChartAdapter(viewModel.productSkuImageList, this)
            binding.rvAddGallery.adapter = addGalleryAdapter
            binding.rvAddGallery.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvAddGallery.setHasFixedSize(true)
            addGalleryAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The color position is read when the upload starts, so the result goes to the color selected
     * at that moment even if the user switches chips meanwhile. A gallery upload is inserted
     * before the blank last entry, e.g. [img1, blank] becomes [img1, new, blank]; in edit mode one
     * add request per SKU of that color is queued for step 2.
     */
    private fun uploadImage(file:MultipartBody.Part){
       val position = viewModel.colorPosition
      viewModel.fileUpload(file,DensityUtil.createPartFromString("variation")).observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    getLoadingDialog().hideDialog()
                    if(viewModel.isThumbnail){
                        viewModel.skuImageList[position].thumbnailUrl = resource.data!!.thumbnailUrl
                        setUpThumbnail(false,)
                        setUpAddGalleryOnColor(false)
                    }else{
                        if(viewModel.skuImageList[position].imageList.isNotEmpty()){
                            val tempArrayList = viewModel.skuImageList[position].imageList as ArrayList<FileUploadResponse>
                            tempArrayList.add(tempArrayList.size-1,resource.data!!)
                            viewModel.skuImageList[position].imageList = tempArrayList
                            setUpAddGalleryOnColor(true)
                        }
                        if(viewModel.selectedMode == "EDIT"){
                            if(!viewModel.skuIdList.isNullOrEmpty()) {
                                for (j in 0 until viewModel.skuIdList.size) {
                                    if (viewModel.skuIdList[j].name == viewModel.colorName) {

                                        for (i in viewModel.skuIdList[j].idList) {

                                            var temp = UpdateProductSkuImageReq.ProductSkuImageToAdd(
                                                isMain = false,
                                                skuId = i,
                                                url = resource.data?.url!!,
                                                thumbnailUrl = viewModel.skuImageList[position].thumbnailUrl.toString()
                                            )
                                            viewModel.skuImageAddList.add(temp)

                                        }
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        })
    }
    /**
     * After the server deletes the file, the image is removed from the selected color's gallery.
     * In edit mode the saved image id at the same index in each matching skuImageIdList entry is
     * queued for deletion; an index past the end is skipped.
     */
    private fun deleteImage(index:Int, url:String,isThumbnail:Boolean){
        viewModel.deleteFile(url,"").observe(viewLifecycleOwner, { resource ->
            when(resource.status) {
                Resource.Status.SUCCESS -> {
                    if(isThumbnail){
                        viewModel.skuImageList[viewModel.colorPosition].thumbnailUrl = ""
                    }else{
                        (viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<*>).removeAt(index)
                        addGalleryAdapter.notifyDataSetChanged()
                        setUpAddGalleryOnColor(true)
                        if(viewModel.selectedMode == "EDIT"){
                            if(!viewModel.skuImageIdList.isNullOrEmpty()){
                                for (j in 0 until viewModel.skuImageIdList.size){
                                    if(viewModel.skuImageIdList[j].name == viewModel.colorName){
                                        try {
                                                var temp = UpdateProductSkuImageReq.ProductSkuImageToDelete(
                                                skuImageId = viewModel.skuImageIdList[j].idList[index]
                                                )
                                                viewModel.skuImageDeleteList.add(temp)
                                            }catch (e:Exception){}
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Required by the adapter listener; choosing an item has no effect here.
     */
    override fun onItemChoose(position: Int, selectedType: String) {
    }
}
