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
import com.google.gson.Gson
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentVariationPhaseIIBinding
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse.CatalogItem
import com.jalroza.shopdoora.model.response.ErrorValidationResponse
import com.jalroza.shopdoora.model.response.WeightResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SelectProductWeightAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.VariationViewModel
import com.jalroza.shopdoora.util.LoadingDialog
import okhttp3.MultipartBody

/**
 * Variation step of the product form. The host activity must implement OnBackClick, and the
 * fragment also serves as the listener for the variation and size chart adapters.
 */
class VariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener {
    private lateinit var binding: FragmentVariationPhaseIIBinding

    private lateinit var addVariationAdapter: AddVariationAdapter
    private lateinit var addGalleryAdapter: SizeChartAdapter
    private var backClick: OnBackClick? = null
    private var body: MultipartBody.Part? = null
    private var deleteAll = false
    private var changeVariantPosition = 0
    private var typeSelectedId = 0
    private var typeNameList = ArrayList<String?>()
    private var typeIdList = ArrayList<Int>()
    private var typeSelectedName = ""
    private var firstTime = true
    /**
     * Both view models are scoped to the activity, so the step, SKU and colour catalog state is
     * shared with the host and sibling fragments and outlives this view.
     */
    private val viewModel: ProductPhaseIIViewModel by activityViewModels()
    private val variationViewModel: VariationViewModel by activityViewModels()
    private lateinit var selectProductWeightAdapter: SelectProductWeightAdapter
    private var weightList: List<WeightResponse> = ArrayList()
    private var colorPosition = 0
    private var isAlreadyColorCatalog = false
    private var localColorId = 0

    private var variantOptionFlag: ArrayList<Boolean> = arrayListOf()
    private var skuOptionFlag: ArrayList<Boolean> = arrayListOf()
    /**
     * Lazy because requireActivity() throws until the fragment is attached.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireActivity())
    }
    private val sharePref: AppSharedPreference by lazy {
        AppSharedPreference(requireActivity())
    }
    private var appName = ""

    private var colorItemList: ArrayList<CatalogItem> = arrayListOf()
    private val textArray = ArrayList<String>()

    interface OnBackClick {
        fun onBackClick()
        fun onVariationNextClick()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Fails fast with a ClassCastException if the host does not implement OnBackClick.
            backClick = context as OnBackClick
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement TextChange Listener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVariationPhaseIIBinding.inflate(inflater, container, false)
        // Compared in onResume against the pet app names to decide whether the weight field is
        // shown.
        appName = sharePref.getValueString("app_name").toString()

        viewModel.setCurrentTab(1)
        if (viewModel.getAddVariationStep() == 1) {
            viewModel.setAddVariationStep(1)
        }

        // The first view creation seeds a single "Normal View" entry with id 0. If the view is
        // created again while this instance keeps the list, both lists are cleared and not
        // reseeded. The two lists are kept index-aligned.
        if (typeNameList.isNotEmpty()) {
            typeNameList.clear()
            typeIdList.clear()
        } else {
            typeNameList.add("Normal View")
            typeIdList.add(0)
        }

        onClick()
        getColorCatalog()
        setUpInputEvent()

        // Tied to the view lifecycle, so the observer goes away with the view. It only reacts to
        // true.
        variationViewModel.isLoadDoneForGetSkuValue.observe(viewLifecycleOwner) {
            if (it) {
                updateStateThree()
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Only these app names show and load the weight unit; for every other name the weight
        // layout is hidden.
        if (appName == "MyPet" || appName == "MyPet_Dev") {
            binding.layoutAddDataView.layoutWeight.visibility = View.VISIBLE
            getWeightUnit()
        } else {
            binding.layoutAddDataView.layoutWeight.visibility = View.GONE
        }
        // With existing SKUs, step 3 or 4 goes to state three and any other step to state two.
        // Without SKUs, state one runs unless variant step 1 has already been selected.
        if (!viewModel.getProductDetailData().skuValue.isNullOrEmpty()) {
            if (viewModel.getAddVariationStep() == 3 || viewModel.getAddVariationStep() == 4) {
                stateThreeProcess()
            } else {
                stateTwoProcess()
            }
        } else {
            if (!viewModel.getSelectVariantStep1()) {
                stateOneProcess()
            } else {
                if (viewModel.getAddVariationStep() == 3 || viewModel.getAddVariationStep() == 4) {
                    stateThreeProcess()
                } else {
                    stateTwoProcess()
                }
            }
        }
    }

    private fun getWeightUnit() {
        // Fetches while the list holds at most one entry. That covers the initial empty list and
        // the single kg fallback, so a later resume fetches again.
        if (weightList.size <= 1) {
            viewModel.getWeightUnit().observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val response = (it.data as List<WeightResponse>?)
                        // A null response falls back to one entry: id 1, symbol "kg".
                        weightList = response ?: arrayListOf(
                            WeightResponse(
                                1,
                                "kg",
                                "kilogram"
                            )
                        )

                        // An existing product whose first SKU carries a weight preselects that
                        // unit. Otherwise, and for new products, the first unit in the list is
                        // used.
                        if (viewModel.getProductDetailData().skuValue != null &&
                            viewModel.getProductDetailData().skuValue.isNotEmpty()
                        ) {
                            if (viewModel.getProductDetailData().skuValue[0].weight != null) {
                                binding.layoutAddDataView.autoWeight.setText(
                                    viewModel.getProductDetailData().skuValue[0].weight.symbol
                                )
                                viewModel.setSelectWeightUnitId(
                                    viewModel.getProductDetailData().skuValue[0].weight.weightId
                                )
                                viewModel.setSelectSymbol(
                                    viewModel.getProductDetailData().skuValue[0].weight.symbol
                                )
                                binding.layoutAddDataView.txtInputLayoutWeight.suffixText =
                                    viewModel.getProductDetailData().skuValue[0].weight.symbol
                            } else {
                                binding.layoutAddDataView.autoWeight.setText(weightList[0].symbol)
                                viewModel.setSelectWeightUnitId(weightList[0].id)
                                viewModel.setSelectSymbol(weightList[0].symbol)
                                binding.layoutAddDataView.txtInputLayoutWeight.suffixText =
                                    weightList[0].symbol
                            }
                        } else {
                            //If new product
                            binding.layoutAddDataView.autoWeight.setText(weightList[0].symbol)
                            viewModel.setSelectWeightUnitId(weightList[0].id)
                            viewModel.setSelectSymbol(weightList[0].symbol)
                            binding.layoutAddDataView.txtInputLayoutWeight.suffixText =
                                weightList[0].symbol
                        }

                        selectProductWeightAdapter = SelectProductWeightAdapter(
                            requireContext(),
                            R.layout.item_member_level_select_layout, weightList
                        )
                        binding.layoutAddDataView.autoWeight.setAdapter(selectProductWeightAdapter)
                        // A pick updates the field, the view model and the weight of the current
                        // SKU in the create request. If that SKU has no weight object, the request
                        // is left unchanged. Any exception is swallowed, so the updates made
                        // before the throw still stand.
                        binding.layoutAddDataView.autoWeight.onItemClickListener =
                            AdapterView.OnItemClickListener { _, _, position, _ ->
                                try {
                                    binding.layoutAddDataView.autoWeight.setText(
                                        selectProductWeightAdapter.getItem(
                                            position
                                        ).symbol
                                    )
                                    viewModel.setSelectWeightUnitId(
                                        selectProductWeightAdapter.getItem(
                                            position
                                        ).id
                                    )
                                    viewModel.setSelectSymbol(
                                        selectProductWeightAdapter.getItem(
                                            position
                                        ).symbol
                                    )
                                    viewModel.getCreateSkuReq().sku.get(viewModel.getSkuPosition()).weight?.weightId =
                                        viewModel.getSelectWeightUnitId()
                                    viewModel.getCreateSkuReq().sku.get(viewModel.getSkuPosition()).weight?.symbol =
                                        viewModel.getSelectSymbol()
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
     * Resets the no-variation flag and starts preparing SKUs from index 0.
     */
    private fun stateThreeProcess() {
        viewModel.setNoVariation(false)
        val btnNext = binding.btnNext
        checkRequirements(btnNext)
        hideShowState()
        prepareSku(0)
    }

    private fun stateTwoProcess() {
        // In EDIT mode with variant values, the price lists are cleared and the step is forced to
        // 2. The catalog is reloaded when variantIdForImage is 0, and the edit view is built only
        // when no colour catalog id is set.
        if (viewModel.getSelectedMode() == "EDIT") {
            skuVariantByProductId()
            if (viewModel.getProductDetailData().variantValues != null &&
                viewModel.getProductDetailData().variantValues.isNotEmpty()) {
                viewModel.setEditFirst(true)
                if (viewModel.isEditFirst()) {
                    viewModel.getSkuHasFromPrice().clear()
                    viewModel.getHasSkuFixedPrice().clear()
                    viewModel.setAddVariationStep(2)
                    if (viewModel.getProductDetailData().variantIdForImage == 0) {
                        getColorCatalog()
                    }
                    if (viewModel.getColorCatalogId() == 0) {
                        setUpEditView()
                    }
                }
            }
        } else {
            viewModel.setAddVariationStep(2)
            hideShowState()
            // The flag tells the variation list whether a colour catalog is selected.
            setUpRcVariation(viewModel.getColorCatalogId() != 0)
        }
        val btnNext = binding.btnNext
        checkRequirements(btnNext)
    }

    private fun getColorCatalog() {
        viewModel.getColorCatalog(1, 100).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.isDismiss()
                    colorItemList = it.data?.catalog?.list as ArrayList<CatalogItem>
                    // State one runs when a catalog id is set or the fetched list is non-empty.
                    // With no id and an empty list, nothing is shown.
                    if (viewModel.getColorCatalogId() != 0) {
                        stateOneProcess()
                    } else {
                        if (colorItemList.isNotEmpty()) {
                            stateOneProcess()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.isDismiss()
                    // On 422 the message field holds a JSON validation body. Only the first
                    // colorCatalogId message of the first error is shown.
                    if (it.errorResponse?.error?.status == 422) {
                        val validation = Gson().fromJson(
                            it.errorResponse.error?.message,
                            ErrorValidationResponse::class.java
                        )
                        validation.error?.let { error ->
                            if (error[0].colorCatalogId.isNotEmpty()) {
                                Toast.makeText(
                                    requireContext(),
                                    error[0].colorCatalogId[0],
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    // State one still runs on error. The list is emptied only when no catalog id
                    // is chosen; otherwise the previous list is kept.
                    if (viewModel.getColorCatalogId() != 0) {
                        stateOneProcess()
                    } else {
                        colorItemList = arrayListOf()
                        stateOneProcess()
                    }
                }
                // The dialog shown here is dismissed by both the success and error branches.
                Resource.Status.LOADING -> {
                    loadingDialog.isShow()
                }
            }
        }
    }
}
