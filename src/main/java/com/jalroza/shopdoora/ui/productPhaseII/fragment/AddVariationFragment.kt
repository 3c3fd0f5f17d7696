package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.model.response.WeightResponse
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SelectProductWeightAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showToast
import okhttp3.MultipartBody

// Fragment that shows the variation editor for a product.
class AddVariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener,
    FixedCurrencyInterface {
    private lateinit var sharePref: AppSharedPreference

    private val viewModel: ProductPhaseIIViewModel by activityViewModels()

    lateinit var binding: FragmentAddVariationBinding

    var detailData = P2ProductDetailResponse()
    lateinit var loadingDialog: LoadingDialog

    private var waitTime = 0


    private var typeNameList: ArrayList<String?> = ArrayList()

    private var localString: ArrayList<String> = ArrayList()
    private var localColorId = 0
    private var colorCatalogLocal = ColorCatalogItemResponse()

    private var optionThreeValList: ArrayList<String?> = ArrayList()
    private var variantOptionFlag: ArrayList<Boolean?> = ArrayList()
    private var skuOptionFlag: ArrayList<Boolean?> = ArrayList()

    private var backClick: OnBackClick? = null

    private var imageUri: Uri? = null
    private var body: MultipartBody.Part? = null
    private var isAlreadyColorCatalog = false

    private var addVariationAdapter: AddVariationAdapter? = null
    private var selectProductWeightAdapter: SelectProductWeightAdapter? = null
    private var addGalleryAdapter: SizeChartAdapter? = null

    private var typeSelectedName = ""
    private var typeSelectedId = 0
    private var categoryId = 0
    private var typeIdList: ArrayList<Int?> = arrayListOf()

    private var weightList: List<WeightResponse>? = arrayListOf()

    private var changeVariantPosition = 0
    private var colorPosition = 0

    private var deleteAll = false
    private var appName = ""
    private var firstTime = true

    private var colorItemList = arrayListOf<ColorCatalogItemResponse.CatalogItem>()

    fun getTypeSelectedName(): String {
        return typeSelectedName
    }

    fun setTypeSelectedName(type: String) {
        typeSelectedName = type
    }

    fun getTypeSelectedId(): Int {
        return typeSelectedId
    }

    fun setTypeSelectedId(typeId: Int) {
        typeSelectedId = typeId
    }

    fun getChangeVariantPosition(): Int {
        return changeVariantPosition
    }

    fun setChangeVariantPosition(position: Int) {
        changeVariantPosition = position
    }

    fun getLocalColorId(): Int {
        return localColorId
    }

    fun setLocalColorId(colorId: Int) {
        localColorId = colorId
    }

    fun getDeleteAll(): Boolean {
        return deleteAll
    }

    fun setDeleteAll(check: Boolean) {
        deleteAll = check
    }

    fun getColorItemList(): ArrayList<ColorCatalogItemResponse.CatalogItem> {
        return colorItemList
    }

    fun setColorItemList(listItem: ArrayList<ColorCatalogItemResponse.CatalogItem>) {
        colorItemList = listItem
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnBackClick. Any other host fails with
        // ClassCastException when the fragment attaches.
        try {
            backClick = context as OnBackClick
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement TextChange Listener")
        }
    }

    /**
     * Callbacks the host uses to move between product tabs.
     */
    interface OnBackClick {
        fun onBackClick()
        fun onVariationNextClick()
    }

    override fun onResume() {
        super.onResume()
        appName = sharePref.getValueString("app_name").toString()
        // The from/to inches field is shown only for the Tyre78 app name.
        binding.layoutAddDataView.lyFromTo.visibility =
            if (appName == "Tyre78") View.VISIBLE else View.GONE
        binding.txtText.visibility = if (viewModel.variantAdd) View.VISIBLE else View.GONE
        binding.btnNext.visibility = if (!viewModel.variantAdd) View.VISIBLE else View.GONE
        // The weight section, and its unit fetch, appear only for these app names.
        if (appName == "MyPet" || appName == "MyPet_Dev" || appName == "ITBaby") {
            binding.layoutAddDataView.layoutWeight.visibility = View.VISIBLE
            getWeightUnit()
        } else {
            binding.layoutAddDataView.layoutWeight.visibility = View.GONE

        }
        // Editing with no variations loaded waits 3000 ms before the checks below, presumably so
        // the product detail fetch can land first. Every other case runs them with no delay.
        waitTime = if (viewModel.variationList.isEmpty() && viewModel.selectedMode == "EDIT") {
            viewModel.firstVariantTime = false
            3000
        } else {
            0
        }
        try {
            // The block runs later on the main thread. This try only covers posting it, so an
            // exception thrown inside the delayed block is not caught here.
            Handler(Looper.getMainLooper()).postDelayed({
                if (viewModel.productDetailData.skuValue.isNullOrEmpty() && viewModel.selectedMode == "ADD") {
                    viewModel.selectedMode = "ADD"
                    // In ADD mode a missing reference number falls back to the product info id.
                    if (viewModel.refNo == 0) {
                        viewModel.refNo = viewModel.productInfoId
                    }
                    // A zero category or reference number means product info was never saved. The
                    // user is sent back to tab 1 and shown a dialog that cannot be cancelled.
                    if (viewModel.categoryId == 0 || viewModel.refNo == 0) {
                        showToast(requireContext(), "Please create product info first")
                        viewModel.currentTab = 1
                        backClick!!.onBackClick()
                        showInformDailogBox()
                    } else if (viewModel.variationList.isEmpty() && viewModel.variationList.size == 0) {
                        getVariationList(viewModel.categoryId)
                    }
                } else if (viewModel.variationList.size != 0 && viewModel.selectedMode != "EDIT" && viewModel.noRead) {
                    setUpVariation()
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    if (viewModel.selectedMode == "EDIT") {
                        if (viewModel.productDetailData.skuValue.isNullOrEmpty().not()) {
                            viewModel.editFirst = true
                            // The price-flag maps are cleared before the edit view is built. The
                            // SKU observer refills them from the server data.
                            if (viewModel.isEditFirst) {
                                viewModel.skuHasFromPrice.clear()
                                viewModel.hasSkuFixedPrice.clear()

                                detailData = viewModel.productDetailData
                                viewModel.addVariationStep = 2
                                // The edit view is built here only when no color catalog id is
                                // set.
                                if (viewModel.colorCatalogId == 0) {
                                    setUpEditView()
                                }
                            }
                        } else {
                            // EDIT mode with no SKUs falls back to ADD. It loads variations for
                            // the category, or reuses the cached list.
                            binding.progressBar.visibility = View.GONE
                            if (viewModel.variationList.size == 0) {
                                viewModel.selectedMode = "ADD"
                                viewModel.refNo = viewModel.productInfoId
                                getVariationList(viewModel.categoryId)
                            } else {
                                setUpVariation()
                            }
                        }
                    }
                }
            }, waitTime.toLong())

        } catch (e: Exception) {
        }

    }

    private fun showInformDailogBox() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_warning_variation)
        // Not cancelable, so the confirm button is the only way to close it. Confirming resets the
        // tab to 0.
        dialog.setCancelable(false)
        val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
        val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setLayout(width, height)
        val btnConfirm = dialog.findViewById<Button>(R.id.btnConfirm)
        btnConfirm.setOnClickListener {
            viewModel.currentTab = 0
            // If backClick is null, it is only resolved from the context here. onBackClick is not
            // called on that click.
            if (backClick == null) {
                try {
                    backClick = context as OnBackClick
                } catch (e: ClassCastException) {
                    throw ClassCastException("$context must implement TextChange Listener")
                }
            } else {
                backClick!!.onBackClick()
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAddVariationBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        // sharePref is created here and read in onResume, so it must be set before the view is
        // resumed.
        sharePref = AppSharedPreference(requireContext())
        viewModel.currentTab = 1
        viewModel.addVariationStep = 1
        // The currency and fixed-price controls appear only for GoodSupermarket.
        if (sharePref.getValueString("app_name") == "GoodSupermarket") {
            binding.layoutAddDataView.recCurrencyList.visibility = View.VISIBLE
            binding.layoutAddDataView.currencyLayout.visibility = View.VISIBLE
            binding.layoutAddDataView.currencyType.visibility = View.VISIBLE
            binding.layoutAddDataView.tvTextFixPrice.visibility = View.VISIBLE

        } else {
            binding.layoutAddDataView.recCurrencyList.visibility = View.GONE
            binding.layoutAddDataView.currencyLayout.visibility = View.GONE
            binding.layoutAddDataView.currencyType.visibility = View.GONE
            binding.layoutAddDataView.tvTextFixPrice.visibility = View.GONE
        }

        // A non-empty list is emptied, not refilled. Only an empty list gets the "Normal View"
        // entry with id 0.
        if (typeNameList.isNotEmpty()) {
            typeNameList.clear()
            typeIdList.clear()
        } else {
            typeNameList.add("Normal View")
            typeIdList.add(0)
        }
        setUpClickEvent()
        setUpInputEvent()
        // The color catalog is loaded only when the product has no image variant id.
        if (viewModel.productDetailData.variantIdForImage == 0) {
            getColorCatalog()
        }
        skuVariantByProductId()
        return binding.root
    }

    private fun skuVariantByProductId(gotoStep3: Boolean = false) {
        if (viewModel.productInfoId == 0) {
            viewModel.productInfoId = viewModel.refNo
        }
        // The observer is bound to the view lifecycle, so it is removed with the view. Each call
        // adds another observer.
        viewModel.skuVariantByPID.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.visibility = View.VISIBLE
                    val data = it.data
                    when (data?.statusCode) {
                        ConstantCode.SUCCESS_STATUS_CODE -> {

                            detailData = it.data
                            val customerQueryResponse = it.data?.skuValue

                            customerQueryResponse?.let { skuData ->
                                viewModel.customerQuery = skuData
                                if (appName == "Tyre78") {
                                    // For Tyre78 this reads the first SKU, so it assumes the list
                                    // has at least one entry.
                                    binding.layoutAddDataView.etFromTo.setText(skuData[0].inches.toString())
                                } else {
                                    binding.layoutAddDataView.etFromTo.text = null
                                }
                                if (appName == "GoodSupermarket" || appName == "SahariHUB") {
                                    // Flags are keyed by SKU id. A null value is stored as false.
                                    skuData.forEach { item ->
                                        viewModel.skuHasFromPrice[item.id] =
                                            item.hasFromPrice ?: false
                                        viewModel.hasSkuFixedPrice[item.id] =
                                            item.fixedCurrency ?: false
                                    }
                                }
                            }

                            binding.progressBar.visibility = View.GONE
                            viewModel.productDetailData = it.data

                            // A successful SKU fetch always switches to EDIT mode. It moves to
                            // step 3 only when the caller asks.
                            viewModel.selectedMode = "EDIT"
                            if (gotoStep3) {
                                gotoStep3Add()
                            }

                        }
                        else -> {
                            ProjectErrorMessage.showMessage(data?.statusCode.toString())
                            // Any non-success status code is shown to the user as raw text.
                            showToast(requireContext(),data?.statusCode.toString())
                        }
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    loadingDialog.hideDialog()
                    // The toast is skipped for an empty message. Both the progress bar and the
                    // loading dialog are hidden.
                    if (it.message != "") {
                        showToast(requireContext(),it.message.toString())
                    }
                    ErrorMessage.showMessage(it.message!!)
                }
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    loadingDialog.startLoading()
                }
            }
        }
    }

}
