/*
 * Runs a multi-step variation editor for one product. Step 1 picks variants or a single
 * no-variation SKU. Step 2 collects option values and can tie one variant to a colour catalog or
 * an image gallery. Later steps collect price, quantity and weight per SKU, then create or update
 * SKUs on the server. Nearly all state lives in the activity-scoped ProductPhaseIIViewModel:
 * addVariationStep decides what btnNext does, selectedMode ("ADD" or "EDIT") picks the create or
 * update path, and the input watchers write into createSkuReq.sku[skuPosition]. Server calls
 * return LiveData observed on the view lifecycle, and their results move the step forward.
 */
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
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.jalroza.shopdoora.model.response.SkuProductResponse
import com.jalroza.shopdoora.model.response.SkuVariantByPID
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.phaseII.model.VariationUpdateP2
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.core.view.isVisible
import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.util.onSelectedItem
import android.widget.TextView
import com.jalroza.shopdoora.model.PopulateSku
import com.jalroza.shopdoora.model.SkuUpdateReq2
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.util.hideKeyboard
import java.util.ArrayList
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import com.google.android.material.textfield.TextInputLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.util.create
import android.widget.CheckBox
import android.widget.LinearLayout
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.jalroza.shopdoora.model.DeleteAllSku
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalroza.shopdoora.model.response.SkuIdList
import com.jalroza.shopdoora.model.response.SkuImageIdList
import androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL
import android.Manifest
import android.annotation.SuppressLint
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.util.FileUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.widget.Toast
import com.jalroza.shopdoora.model.UpdateProductSkuImageReq
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource.Status.ERROR
import com.jalroza.shopdoora.network.Resource.Status.SUCCESS
import com.jalroza.shopdoora.util.DensityUtil
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.Dispatchers
import com.jalroza.shopdoora.model.FixedCurrency
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CurrencyAutoPriceAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CurrencyFixedPriceAdapter

// Fragment that shows the variation editor for a product.
class AddVariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener,
    FixedCurrencyInterface {
    /**
     * Created in onCreateView. onCreateView, onResume and setUpSkuCurrency read its "app_name"
     * entry to switch app-specific layouts and behaviour.
     */
    private lateinit var sharePref: AppSharedPreference

    /**
     * Scoped to the host activity, so every fragment of that activity that uses activityViewModels
     * shares this instance. That includes the step, mode, variation and SKU request state kept in
     * it.
     */
    val viewModel: ProductPhaseIIViewModel by activityViewModels()

    /**
     * Inflated in onCreateView. The listeners, the task posted in onResume and every observer
     * reach the views through it.
     */
    lateinit var binding: FragmentAddVariationBinding

    /**
     * Set from viewModel.productDetailData in the EDIT path of onResume. setUpEditView,
     * getChipUpdateData, setUpCatalogNew, setUpOnlyRead and the step-2 delete-all call read the
     * product's variants and stored SKU values from it.
     */
    var detailData = P2ProductDetailResponse()
    /**
     * Created in onCreateView; shown while requests load and hidden when they return.
     */
    lateinit var loadingDialog: LoadingDialog

    /**
     * Delay in milliseconds before onResume's setup task runs: 3000 when an edited product has no
     * variations loaded yet, otherwise 0.
     */
    private var waitTime = 0


    /**
     * Spinner labels. Index 0 is "Normal View", and getColorCatalog appends one name per colour
     * catalog after it.
     */
    private var typeNameList: ArrayList<String> = ArrayList()

    private var localString: ArrayList<String> = ArrayList()
    /**
     * Colour catalog id of the product being edited, set in setUpEditView. While it is non-zero,
     * the type spinner is locked to colorPosition and the colour views load gallery images from
     * the stored SKUs.
     */
    private var localColorId = 0
    private var colorCatalogLocal = ColorCatalogItemResponse()

    private var optionThreeValList: ArrayList<String?> = ArrayList()
    /**
     * One flag per entry of variationList, rebuilt in step 2 of ADD mode. A false flag means that
     * variation has no option values yet, and it blocks populateSku.
     */
    private var variantOptionFlag: ArrayList<Boolean> = ArrayList()
    /**
     * One flag per SKU in createSkuReq.sku, true when that SKU's price fields are filled.
     * getCheckEmpty and the step 3 and 4 checks rebuild it, and in those steps btnNext is enabled
     * only when it holds no false.
     */
    private var skuOptionFlag: ArrayList<Boolean> = ArrayList()

    /**
     * Host activity, cast in onAttach. It is used to go back a tab and to move on once SKUs are
     * saved.
     */
    private var backClick: OnBackClick? = null

    private var imageUri: Uri? = null
    /**
     * Multipart part of the most recently picked image, set in onActivityResult just before that
     * image is uploaded.
     */
    private var body: MultipartBody.Part? = null
    private var isAlreadyColorCatalog = false

    /**
     * Rebuilt by setUpRcVariation over either variationList or newVariationList. The fragment
     * receives its option edit, option delete and type-choice callbacks.
     */
    private lateinit var addVariationAdapter: AddVariationAdapter
    /**
     * Assigned when the weight units arrive, before the item-click listener that reads it is
     * registered.
     */
    private lateinit var selectProductWeightAdapter: SelectProductWeightAdapter
    /**
     * Gallery adapter for the current colour. It is reassigned each time the gallery is bound to
     * another list, and notified after deletes.
     */
    private lateinit var addGalleryAdapter: SizeChartAdapter

    /**
     * Name and id of the last spinner selection, read from typeNameList and typeIdList at the same
     * position.
     */
    private var typeSelectedName = ""
    private var typeSelectedId = 0
    private var categoryId = 0
    /**
     * Catalog ids that match typeNameList index for index, with 0 for "Normal View", so one
     * spinner position reads both lists.
     */
    private var typeIdList: ArrayList<Int> = arrayListOf()

    /**
     * Weight units from the server, or a single kilogram entry when the response carries no data.
     */
    private var weightList: List<WeightResponse> = arrayListOf()

    /**
     * Index into viewModel.variationList of the variation whose view type is being chosen.
     * setUpVariationType sets it; the spinner listener and the add-colour dialog read it.
     */
    private var changeVariantPosition = 0
    /**
     * Spinner position of the edited product's colour catalog, found in setUpEditView. While
     * localColorId is set, the spinner is moved back to this position.
     */
    private var colorPosition = 0

    /**
     * Set when step 2 of EDIT mode deletes all SKUs so they can be rebuilt with a colour. Step 4
     * then calls createSku instead of updateSkuInfo.
     */
    private var deleteAll = false
    /**
     * Read from preferences in onResume. The from/to price handling and some layouts depend on its
     * value.
     */
    private var appName = ""
    /**
     * Lets the spinner listener skip its first "Normal View" callback in EDIT mode, so the initial
     * selection does not reset option values. onVariationTypeChoose also clears it.
     */
    private var firstTime = true
    /**
     * Whether layoutSelectVariationType is shown; the layoutAddColor click flips it.
     */
    private var isExpand = false

    /**
     * Items of the selected colour catalog, filled by createColorView. setUpCatalogNew turns them
     * into chips and option values, and step 2 reads entry k next to skuImageList[k], so both
     * lists follow the catalog order.
     */
    private var colorItemList = arrayListOf<ColorCatalogItemResponse.CatalogItem>()

    /**
     * Plain accessors for fragment state. Setting a value here updates no view and sends no
     * request.
     */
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

    /**
     * Returns the list object itself, so any change made by the caller shows up here.
     */
    fun getColorItemList(): ArrayList<ColorCatalogItemResponse.CatalogItem> {
        return colorItemList
    }

    fun setColorItemList(listItem: ArrayList<ColorCatalogItemResponse.CatalogItem>) {
        colorItemList = listItem
    }

    /**
     * Fails at attach time with ClassCastException when the host activity does not implement
     * OnBackClick. The navigation calls later use backClick with !!.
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
     * onBackClick is called after currentTab is set to leave this step. onVariationNextClick is
     * called once SKUs have been created or updated, and in step 4 when variants were already
     * added.
     */
    interface OnBackClick {
        fun onBackClick()
        fun onVariationNextClick()
    }

    /**
     * The mode-dependent setup runs in a task posted to the main looper after waitTime. ADD mode
     * with no stored SKUs loads the category's variations, or sends the user back when product
     * info is missing. A loaded list is redrawn when noRead is set. EDIT mode with stored SKUs
     * opens the edit view, and EDIT mode without them falls back to ADD.
     */
    override fun onResume() {
        super.onResume()
        appName = sharePref.getValueString("app_name").toString()
        // The from/to price row is shown for one app_name value only.
        binding.layoutAddDataView.lyFromTo.visibility =
            if (appName == "Tyre78") View.VISIBLE else View.GONE
        // Once variants have been added (variantAdd, set when createSku succeeds), the notice text
        // replaces btnNext.
        binding.txtText.visibility = if (viewModel.variantAdd) View.VISIBLE else View.GONE
        binding.btnNext.visibility = if (!viewModel.variantAdd) View.VISIBLE else View.GONE
        // Three app_name values use SKU weights. Only they show the weight field and load the
        // weight units.
        if (appName == "MyPet" || appName == "MyPet_Dev" || appName == "ITBaby") {
            binding.layoutAddDataView.layoutWeight.visibility = View.VISIBLE
            getWeightUnit()
        } else {
            binding.layoutAddDataView.layoutWeight.visibility = View.GONE

        }
        // For example, EDIT mode with an empty variationList waits 3000 ms; every other case runs
        // the task right away.
        waitTime = if (viewModel.variationList.isEmpty() && viewModel.selectedMode == "EDIT") {
            viewModel.firstVariantTime = false
            3000
        } else {
            0
        }
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                // Product info must exist before variations. refNo falls back to productInfoId
                // when it is still 0.
                if (viewModel.productDetailData.skuValue.isNullOrEmpty() && viewModel.selectedMode == "ADD") {
                    viewModel.selectedMode = "ADD"
                    if (viewModel.refNo == 0) {
                        viewModel.refNo = viewModel.productInfoId
                    }
                    // Without a category or a reference, the user is sent back a tab and a
                    // blocking warning dialog is shown.
                    if (viewModel.categoryId == 0 || viewModel.refNo == 0) {
                        showToast(requireContext(), "Please create product info first")
                        viewModel.currentTab = 1
                        backClick!!.onBackClick()
                        showInformDailogBox()
                    } else if (viewModel.variationList.isEmpty() && viewModel.variationList.size == 0) {
                        // Variations are requested only while the list is empty; a non-empty list
                        // is kept as it is.
                        getVariationList(viewModel.categoryId)
                    }
                } else if (viewModel.variationList.size != 0 && viewModel.selectedMode != "EDIT" && viewModel.noRead) {
                    // Re-entering the tab outside EDIT mode redraws the variations that are
                    // already loaded, provided noRead is set.
                    setUpVariation()
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    if (viewModel.selectedMode == "EDIT") {
                        if (viewModel.productDetailData.skuValue.isNullOrEmpty().not()) {
                            viewModel.editFirst = true
                            if (viewModel.editFirst) {
                                // A fresh edit clears the per-SKU fixed-price flags, points
                                // detailData at the product's data and starts the editor at step
                                // 2.
                                viewModel.skuHasFromPrice.clear()
                                viewModel.hasSkuFixedPrice.clear()

                                detailData = viewModel.productDetailData
                                viewModel.addVariationStep = 2
                                // setUpEditView copies the product's catalog id into
                                // viewModel.colorCatalogId. Once that id is non-zero, later
                                // resumes skip this call.
                                if (viewModel.colorCatalogId == 0) {
                                    setUpEditView()
                                }
                            }
                        } else {
                            // An edited product without SKUs is handled like a new one: ADD mode,
                            // refNo taken from productInfoId, and the category's variations
                            // requested or redrawn.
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

    /**
     * Non-cancelable dialog shown when product info is missing. Confirming sets currentTab to 0
     * and calls onBackClick. When backClick is still null, the click only assigns it from context
     * and does not navigate.
     */
    private fun showInformDailogBox() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_warning_variation)
        dialog.setCancelable(false)
        val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
        val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setLayout(width, height)
        val btnConfirm = dialog.findViewById<Button>(R.id.btnConfirm)
        btnConfirm.setOnClickListener {
            viewModel.currentTab = 0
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

    /**
     * Runs before onResume, so sharePref and loadingDialog already exist when the posted task uses
     * them. Each new view resets the step, shows the fixed-currency controls for one app_name
     * value only, registers listeners, and starts the colour-catalog and SKU-by-product requests.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAddVariationBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        sharePref = AppSharedPreference(requireContext())
        // currentTab 1 and step 1 are set on every view creation. Later steps are reached again
        // only through onResume or btnNext.
        viewModel.currentTab = 1
        viewModel.addVariationStep = 1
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

        // A non-empty list is emptied first. Either way the list starts with the "Normal View"
        // entry with id 0.
        if (typeNameList.isNotEmpty()) {
            typeNameList.clear()
            typeIdList.clear()
            typeNameList.add("Normal View")
            typeIdList.add(0)
        } else {
            typeNameList.add("Normal View")
            typeIdList.add(0)
        }
        // Listeners are registered before any request result can arrive, so result handlers and
        // setText calls find them in place.
        setUpClickEvent()
        setUpInputEvent()
        // Colour catalogs are loaded only for products with no stored image variant; otherwise the
        // spinner holds just "Normal View".
        if (viewModel.productDetailData.variantIdForImage == 0) {
            getColorCatalog()
        }
        skuVariantByProductId()
        return binding.root
    }

    /**
     * Loads the SKUs already created for the product, with productInfoId falling back to refNo.
     * With isUpdate true the loading dialog is not shown, and a success rebuilds the step-4 chips
     * through getChipUpdateData.
     */
    internal fun skuVariantByProductId(isUpdate: Boolean = false) {
        if (viewModel.productInfoId == 0) {
            viewModel.productInfoId = viewModel.refNo
        }
        viewModel.getSkuVariantByPID().observe(viewLifecycleOwner) {
            onSkuVariantByProductId(isUpdate, it)
        }
    }


    // handle the sku variant by product id result
    private fun onSkuVariantByProductId(isUpdate: Boolean, resource: Resource<ArrayList<SkuVariantByPID>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // The old list is emptied before it is replaced, and a null payload becomes an
                // empty list.
                if (!viewModel.skuVariantByIdList.isNullOrEmpty()) {
                    viewModel.skuVariantByIdList.clear()
                }
                viewModel.skuVariantByIdList = resource.data ?: arrayListOf()
                loadingDialog.hideDialog()
                if (isUpdate) {
                    getChipUpdateData()
                }
            }
            Resource.Status.ERROR -> {
                loadingDialog.hideDialog()
            }
            // Refreshes after an update stay silent; only a plain load shows the dialog.
            Resource.Status.LOADING -> {
                if (!isUpdate) {
                    loadingDialog.showDialog()
                }
            }
        }
    }


    // get edit data and set to model
    private fun setUpEditView(){
        viewModel.editFirst = false
        checkRequirements(binding.btnNext)
        // Colours step indicators 1 and 2 as done, since editing starts at step 2. A failure here
        // is only printed, so the rest of the setup still runs.
        try {
            binding.line1.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textBlue
                )
            )
            binding.rdAddVariation.setBackgroundResource(R.drawable.ic_two_color)
            binding.line2.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textBlue
                )
            )
            binding.rdAddData.setBackgroundResource(R.drawable.ic_three_color)
        }catch (e : Exception){
            e.printStackTrace()
        }
        // A product with no variants, or whose first variant is the generated "Default" one, has a
        // single SKU. The editor then jumps straight to the SKU data step.
        if (detailData.variant.isNullOrEmpty()){
            getNoVariation()
        }
         else {
             if (detailData.variant[0].name == "Default"){
                 getNoVariation()
             }
            else {
                 // Real variants: the no-variation switch is turned off and the step bar is shown.
                 viewModel.isNoVariation = false
                 binding.layoutNoVariation.visibility = View.GONE
                 binding.layoutAddDataView.mainLayout.visibility = View.GONE
                 binding.switchNoVariation.isChecked = false
                 binding.layoutStep.visibility = View.VISIBLE
                 if (viewModel.colorCatalogId == 0) {
                     // edit colorCatalogId and variantIdForImage when first edit
                     viewModel.colorCatalogId = detailData.colorCatalogId!!
                     viewModel.variantIdForImage = detailData.variantIdForImage
                 }
                 // localColorId takes the product's catalog id even when the view model already
                 // holds one. It locks the spinner and selects the stored-image paths. The !!
                 // requires the product data to carry a catalog id.
                 localColorId = detailData.colorCatalogId!!
                 binding.layoutSelectVariation.rootLayout.visibility = View.GONE

                 // set ref no. when edit first
                 if (viewModel.refNo == 0) {
                     viewModel.refNo = detailData.id
                 }

                 // With a stored image variant, the variant whose id equals variantIdForImage goes
                 // to variationList and every other variant goes to newVariationList. Each variant
                 // also gets an empty VariationUpdateP2 in variationArray. Example: Color (5) and
                 // Size (7) with variantIdForImage 5 give variationList [Color], newVariationList
                 // [Size] and variationArray [Color, Size].
                 if (viewModel.variantIdForImage != 0 && viewModel.colorCatalogId != 0) {
                     viewModel.newVariationList.clear()
                     viewModel.variationList.clear()
                     for ((index, i) in detailData.variant.withIndex()) {
                         // check edit data and default list
                         if (viewModel.variantIdForImage != 0 && i.variantId != viewModel.variantIdForImage) {
                             // add remain variation type not have image
                             viewModel.newVariationList.add(
                                 Variation(
                                     i.variantId,
                                     i.name,
                                     arrayListOf()
                                 )
                             )
                             variantOptionFlag.add(false)

                         } else {
                             // add variation type have image
                             viewModel.variationList.add(
                                 Variation(
                                     i.variantId,
                                     i.name,
                                     arrayListOf()
                                 )
                             )
                             variantOptionFlag.add(false)
                         }
                         val dataObj = VariationUpdateP2()
                         dataObj.variantId = i.variantId
                         dataObj.variantName = i.name
                         dataObj.optionValue = arrayListOf()
                         viewModel.variationArray.add(dataObj)
                     }

                     if (detailData.skuValue != null) {
                         getOptionValue()
                     }
                 } else {
                     //set default if not found
                     viewModel.variationList = viewModel.tempVariationList
                     // variationArray mirrors variationList with an empty option list per
                     // variation, in the same order and with the same ids.
                     viewModel.variationArray =
                         viewModel.variationList.map { VariationUpdateP2(it.id, it.name, arrayListOf()) }
                             as ArrayList<VariationUpdateP2>
                     if (detailData.skuValue != null) {
                         getOptionValue()
                     }
                 }

                 // With an image variant, the adapter lists only the other variants and the
                 // spinner moves to the product's catalog. The colour chips are drawn for
                 // variationList[0], so that list must hold the image variant.
                 if (viewModel.variantIdForImage != 0 && viewModel.colorCatalogId != 0) {
                     setUpRcVariation(true)
                     viewModel.colorPosition = 0
                     binding.layoutSelectVariationType.visibility = View.VISIBLE
                     binding.layoutSelectVariation.rootLayout.visibility = View.GONE
                     binding.tvName.text = viewModel.variationList[0].name
                     binding.lbAddVariation.typeface = Typeface.DEFAULT_BOLD
                     // typeIdList holds only what getColorCatalog has added so far. When no id
                     // matches, colorPosition keeps its previous value.
                     for ((i, data) in typeIdList.withIndex()) {
                         if (viewModel.colorCatalogId == data) {
                             colorPosition = i
                             break
                         }
                     }
                     binding.spinnerVariationType.setSelection(colorPosition)
                     createColorView(0, viewModel.colorCatalogId)
                 } else {
                     // No image variant: every variation is listed for plain option entry.
                     // setUpRcVariation(false) also sets variantIdForImage to 0.
                     binding.layoutSelectVariationType.visibility = View.GONE
                     setUpRcVariation(false)
                 }
             }
         }
        binding.progressBar.visibility = View.GONE
    }


    /**
     * Runs loadOptionValues in lifecycleScope and blocks the calling thread with runBlocking until
     * that job completes. setUpEditView calls it right after variationArray has been built.
     */
    private fun getOptionValue(){
        runBlocking {
            val optionValueJob = lifecycleScope.launch{
                this@AddVariationFragment.loadOptionValues()
            }
            // Joining makes getOptionValue return only after the option values have been
            // filled in.
            optionValueJob.join()
        }
    }


    /**
     * Each watcher copies its field into the view model's no-variation values and, in step 4, into
     * createSkuReq.sku[skuPosition], the SKU whose chip is checked. Numbers are parsed with toInt,
     * so the inputs must hold whole numbers that fit in an Int. validateView's setText calls also
     * pass through these watchers.
     */
    private fun setUpInputEvent() {
        binding.layoutAddDataView.etPurchasedPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // An empty or zero purchase price marks the field as an error and stores 0. Any
                // other value clears the error and re-checks btnNext.
                if (s.toString().isNullOrEmpty() || s.toString().toInt() == 0){
                    binding.layoutAddDataView.txtInputLayoutPurchased.isErrorEnabled = true
                    binding.layoutAddDataView.txtInputLayoutPurchased.error = "Enter Purchase Price"
                    viewModel.purchasePrice = 0
                }else{
                    binding.layoutAddDataView.txtInputLayoutPurchased.isErrorEnabled = false
                    viewModel.purchasePrice = s.toString().toInt()
                    checkRequirements(binding.btnNext)
                }
                // Step 4 edits an existing SKU, so keep it in sync with the input
                if(viewModel.addVariationStep == 4){
                    // If the SKU list has no entry at skuPosition yet, the lookup fails and a
                    // short "Wait" toast is shown instead.
                    try {
                        viewModel.createSkuReq.sku[viewModel.skuPosition].purchasePrice = viewModel.purchasePrice

                    }catch (e:Exception){
                        showToast(requireActivity(),"Wait")
                    }

                }
            }

        })
        binding.layoutAddDataView.etFromPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Empty or zero stores 0 as the from price. A leading zero such as "05" only shows
                // a format error and leaves the previously stored value in place.
                if (s.isNullOrEmpty() || s.toString().toInt() == 0) {
                    binding.layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = true
                    binding.layoutAddDataView.txtInputLayoutFromPrice.error = ""
                    viewModel.noVariationFromPrice = 0

                } else {
                    //for input error occur
                    if (s.subSequence(0, 1).contains("0")) {
                        binding.layoutAddDataView.etFromPrice.error = "Price format not correct"
                        binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true
                    } else {
                        // The from price must stay below the to price. Otherwise the to price is
                        // moved to from + 500 and written into etToPrice, whose watcher then
                        // stores it. Example: with to at 1000, entering 1200 as from makes to
                        // 1700, and the to watcher accepts 1700 because it exceeds 1200.
                        if (s.toString().toInt() < viewModel.noVariationToPrice) {
                            //true case
                            binding.layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = false
                            viewModel.noVariationFromPrice = s.toString().toInt()
                            // Automatic currency prices are recomputed from the new value unless
                            // fixed currency prices are switched on.
                            if (!viewModel.noVariationFixedPrice)
                            setUpSkuCurrency()
                        } else {
                            //false case
                            binding.layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = false
                            viewModel.noVariationFromPrice = s.toString().toInt()
                            viewModel.noVariationToPrice = viewModel.noVariationFromPrice + 500
                            binding.layoutAddDataView.etToPrice.setText(viewModel.noVariationToPrice.toString())
                            if (!viewModel.noVariationFixedPrice) setUpSkuCurrency()

                        }
                        if (viewModel.hasFromToPrice) {
                            checkRequirements(binding.btnNext)
                        }

                    }

                }
                // In step 4 the stored from price goes to the current SKU even when the input was
                // rejected. A leading-zero entry therefore writes the earlier value.
                if(viewModel.addVariationStep == 4){
                    viewModel.createSkuReq.sku[viewModel.skuPosition].fromPrice = viewModel.noVariationFromPrice
                    checkRequirements(binding.btnNext)
                }
            }

        })

        //to-price
        binding.layoutAddDataView.etToPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Empty or zero stores 0 as the to price and shows an error without text.
                if (s.isNullOrEmpty() || s.toString().toInt() == 0) {
                    binding.layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = true
                    binding.layoutAddDataView.txtInputLayoutToPrice.error = ""
                    viewModel.noVariationToPrice = 0

                } else {
                    //for input error occur
                    if (s.subSequence(0, 1).contains("0")) {
                        binding.layoutAddDataView.etToPrice.error = "Price format not correct"
                        binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true
                    } else {
                        // A to price above the from price is stored and the currency prices
                        // follow. For example, from 500 and to 800 is accepted.
                        if (s.toString().toInt() > viewModel.noVariationFromPrice) {
                            //true case
                            binding.layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = false
                            viewModel.noVariationToPrice = s.toString().toInt()
                            if (!viewModel.noVariationFixedPrice)

                            setUpSkuCurrency()

                            if (viewModel.hasFromToPrice) {
                                checkRequirements(binding.btnNext)
                            }

                        } else {
                            //false case
                            if (viewModel.noVariationToPrice > 1){
                                // A to price that is not above the from price resets a stored
                                // value above 1 to 0 and shows the range error. For example, from
                                // 500 with to 400 leaves 0 stored.
                                viewModel.noVariationToPrice = 0
                                if (viewModel.hasFromToPrice) {
                                    checkRequirements(binding.btnNext)
                                }
                            }

                            binding.layoutAddDataView.txtInputLayoutToPrice.error =
                                "To Price သည် From price ထက်ပို ရမည်။"
                            binding.layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = true
                        }
                    }

                }
                // Step 4 copies the stored to price into the current SKU, so after a rejected
                // entry the SKU gets the reset value.
                if(viewModel.addVariationStep == 4){
                    viewModel.createSkuReq.sku[viewModel.skuPosition].toPrice = viewModel.noVariationToPrice
                    checkRequirements(binding.btnNext)
                }
            }
        })
        binding.layoutAddDataView.etDisplayWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A positive weight is stored, and unit id 1 is used when no unit was chosen. A
                // blank or non-positive value stores 0.0.
                if (!s.toString().isNullOrEmpty() && s.toString().toDouble() > 0.0){
                    viewModel.selectWeight = s.toString().toDouble()
                    if(viewModel.selectWeightUnitId == 0) viewModel.selectWeightUnitId = 1
                }else{
                    viewModel.selectWeight = 0.0
                }
                // In step 4 the current SKU gets a ProductWeight built from amount, unit id and
                // symbol, or null when the weight is 0. Emptying the field therefore removes the
                // SKU's weight.
                if(viewModel.addVariationStep == 4){
                    try {
                        viewModel.createSkuReq.sku[viewModel.skuPosition].weight = if (viewModel.selectWeight > 0.0) CreateSku.ProductWeight(viewModel.selectWeight, viewModel.selectWeightUnitId, viewModel.selectSymbol) else null
                    }catch (e:Exception){
                        showToast(requireActivity(),"Wait")
                    }

                }
            }
        })


        binding.layoutAddDataView.etDisplayPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Same rules as the range fields: empty or zero stores 0 with an error, and a
                // leading zero is rejected without changing the stored price.
                if (s.isNullOrEmpty() || s.toString().toInt() == 0) {
                    binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true
                    binding.layoutAddDataView.etDisplayPrice.error = "Enter Price"
                    viewModel.noVariationPrice = 0

                } else {
                    //for input error occur
                    if (s.subSequence(0, 1).contains("0")) {
                        binding.layoutAddDataView.etDisplayPrice.error = "Price format not correct"
                        binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true
                    } else {
                        binding.layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = false
                        viewModel.noVariationPrice = s.toString().toInt()
                        // btnNext is re-checked here only when viewModel.hasFromToPrice is off;
                        // the range fields check it when it is on.
                        if (!viewModel.noVariationFixedPrice) {
                            setUpSkuCurrency()
                        }
                        if (!viewModel.hasFromToPrice) {
                            checkRequirements(binding.btnNext)
                        }
                    }
                }
                // The current SKU's price follows the stored value. The toast covers the case
                // where the SKU list has no entry at skuPosition yet.
                if(viewModel.addVariationStep == 4){
                    try {
                        viewModel.createSkuReq.sku[viewModel.skuPosition].price = viewModel.noVariationPrice

                        checkRequirements(binding.btnNext)

                    }catch (e:Exception){
                        showToast(requireActivity(),"Wait")
                    }

                }

            }
        })
        binding.layoutAddDataView.etQty.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A blank quantity stores 0 and shows an error. A typed 0 is accepted, unlike in
                // the price fields.
                if (s.toString().isNullOrEmpty()) {
                    binding.layoutAddDataView.txtInputLayoutQty.isErrorEnabled = true
                    binding.layoutAddDataView.txtInputLayoutQty.error = "Enter Qty"
                    viewModel.noVariationQty = 0

                } else {
                    binding.layoutAddDataView.txtInputLayoutQty.isErrorEnabled = false
                    viewModel.noVariationQty = s.toString().toInt()
                    checkRequirements(binding.btnNext)
                }
                // Step 4 writes the quantity to the current SKU. This requires createSkuReq.sku to
                // hold an entry at skuPosition.
                if(viewModel.addVariationStep == 4){
                    viewModel.createSkuReq.sku[viewModel.skuPosition].qty = viewModel.noVariationQty
                }

            }
        })
        // Each click flips isExpand and shows or hides layoutSelectVariationType to match; the
        // first click shows it.
        binding.layoutAddColor.setOnClickListener {

            binding.layoutSelectVariationType.isVisible = !isExpand

            isExpand = !isExpand
        }

        // Spinner positions index typeNameList and typeIdList together. "Normal View" drops the
        // image variant and returns to plain option entry. Any other entry turns the variation at
        // changeVariantPosition into an image or colour view, after clearing skuImageList so new
        // entries do not pile onto old ones.
        binding.spinnerVariationType.onSelectedItem { position ->
            Log.i("TAGGGGGFFF", "setUpInputEvent: $localColorId")
            typeSelectedName = typeNameList[position]
            typeSelectedId = typeIdList[position]
            if (viewModel.selectedMode == "EDIT") {

                // With no stored colour catalog, the type can change freely. The first "Normal
                // View" callback only clears firstTime. Later ones restore the option values saved
                // in oldVariationList for that variation, or clear them when nothing was saved.
                if (localColorId == 0) {

                    if (typeSelectedName == "Normal View") {
                        viewModel.variantIdForImage = 0
                        viewModel.colorPosition = 0
                        binding.layoutSelectVariationType.visibility = View.GONE
                        viewModel.skuImageList.clear()
                        if (firstTime) {
                            firstTime = false
                        } else {
                            firstTime = false
                            // Restore the original option values of the edited variation, if known
                            if (!viewModel.oldVariationList.isNullOrEmpty()) {
                                for (index in 0 until viewModel.oldVariationList.size) {
                                    if (viewModel.oldVariationList[index].id == viewModel.variationList[changeVariantPosition].id) {
                                        viewModel.variationList[changeVariantPosition].optionValue =
                                            viewModel.oldVariationList[index].optionValue
                                        break

                                    }
                                }
                            } else
                                viewModel.variationList[changeVariantPosition].optionValue.clear()
                            setUpRcVariation(false)
                        }


                    } else if (typeSelectedName == "Image View") {
                        binding.layoutSelectVariationType.visibility = View.VISIBLE
                        viewModel.skuImageList.clear()
                        viewModel.colorPosition = 0
                        setUpRcVariation(true)
                        createImageView()
                    } else {
                        binding.layoutSelectVariationType.visibility = View.VISIBLE
                        viewModel.skuImageList.clear()
                        viewModel.colorPosition = 0
                        createColorView(changeVariantPosition, typeSelectedId)
                    }

                } else {
                    // A colour is already set: revert the selection and warn instead of switching type
                    if (colorPosition != position) {
                        // Moving the spinner back may call this listener again with position equal
                        // to colorPosition, and in that case nothing more happens.
                        binding.spinnerVariationType.setSelection(colorPosition)
                        openWarningDialog()
                    }
                }

            } else {
                // ADD mode has no stored catalog to keep, so "Normal View" also resets
                // colorCatalogId before all variations are listed again.
                if (typeSelectedName == "Normal View") {
                    viewModel.variantIdForImage = 0
                    viewModel.colorPosition = 0
                    viewModel.colorCatalogId = 0
                    binding.layoutSelectVariationType.visibility = View.GONE
                    viewModel.skuImageList.clear()
                    Log.i("TAGGGGGFFF", "setUpInputEvent: ${viewModel.variationList}")
                    setUpRcVariation(false)
                } else if (typeSelectedName == "Image View") {
                    binding.layoutSelectVariationType.visibility = View.VISIBLE
                    viewModel.skuImageList.clear()
                    viewModel.colorPosition = 0
                    setUpRcVariation(true)
                    createImageView()
                } else {
                    binding.layoutSelectVariationType.visibility = View.VISIBLE
                    viewModel.skuImageList.clear()
                    viewModel.colorPosition = 0
                    createColorView(changeVariantPosition, typeSelectedId)
                }
            }
        }
    }


    /**
     * Registers the switch and button listeners once per view. The price switches write straight
     * into createSkuReq.sku[skuPosition], so they rely on an entry at that position.
     */
    private fun setUpClickEvent() {
        // Turning no-variation on swaps the variant selector for the single-SKU data form and
        // hides the step bar; turning it off reverses that.
        binding.switchNoVariation.setOnCheckedChangeListener { _, b ->
            viewModel.isNoVariation = b
            if (b) {
                binding.layoutSelectVariation.rootLayout.visibility = View.GONE
                binding.layoutAddDataView.mainLayout.visibility = View.VISIBLE
                binding.layoutStep.visibility = View.GONE
            } else {
                binding.layoutSelectVariation.rootLayout.visibility = View.VISIBLE
                binding.layoutAddDataView.mainLayout.visibility = View.GONE
                binding.layoutStep.visibility = View.VISIBLE
            }
        }

        // Toggling from/to price swaps the single price field for the range fields and records the
        // choice in noVariationFromToPrice. Outside EDIT mode the choice reaches the current SKU
        // only when isNoVariation is off.
        binding.layoutAddDataView.switchFromToPrice.setOnCheckedChangeListener { _, b ->
            binding.layoutAddDataView.layoutFromToPrice.visibility =
                if (b) View.VISIBLE else View.GONE
            binding.layoutAddDataView.tempKs.visibility = if (b) View.VISIBLE else View.GONE
            binding.layoutAddDataView.txtInputLayoutPrice.visibility =
                if (b) View.GONE else View.VISIBLE
            binding.layoutAddDataView.currencyType.visibility = View.GONE

            viewModel.noVariationFromToPrice = b

            Log.i("TAGSDSF", "setUpClickEvent: ${viewModel.createSkuReq}")
            if (viewModel.selectedMode != "EDIT") {
                if (!viewModel.isNoVariation) {
                    viewModel.createSkuReq.sku[viewModel.skuPosition].hasFromToPrice = b
                    if (viewModel.addVariationStep == 3) {
                        viewModel.createSkuReq.sku[viewModel.skuPosition].hasFromToPrice =
                            viewModel.noVariationFromToPrice
                    }
                }
            } else {
                viewModel.createSkuReq.sku[viewModel.skuPosition].hasFromToPrice = b
                if (viewModel.addVariationStep == 3) {
                    viewModel.createSkuReq.sku[viewModel.skuPosition].hasFromToPrice =
                        viewModel.noVariationFromToPrice
                }
            }
        }

        // The fixed-currency choice is stored on the current SKU, and the currency section is
        // rebuilt to show either fixed inputs or automatic prices.
        binding.layoutAddDataView.switchFixPrice.setOnCheckedChangeListener { _, b ->
            viewModel.noVariationFixedPrice = b
            viewModel.createSkuReq.sku[viewModel.skuPosition].isFixedCurrencyPrice = b
            setUpSkuCurrency()
            if (viewModel.addVariationStep == 3) {
                viewModel.createSkuReq.sku[viewModel.skuPosition].isFixedCurrencyPrice = b
            }
        }

        // Each quantity-visibility switch updates its view model flag and, in step 3, the matching
        // field of the current SKU.
        binding.layoutAddDataView.switchShowQty.setOnCheckedChangeListener { _, b ->
            viewModel.isShowedQty = b
            if (viewModel.addVariationStep == 3) {
                viewModel.createSkuReq.sku[viewModel.skuPosition].hideSaleQty =
                    viewModel.isShowedQty
            }
        }
        binding.layoutAddDataView.switchHideQty.setOnCheckedChangeListener { _, b ->
            viewModel.isHideQty = b
            if (viewModel.addVariationStep == 3) {
                viewModel.createSkuReq.sku[viewModel.skuPosition].hideQty = viewModel.isHideQty
            }
        }

        // Decrements the quantity but stops at 0; a blank field is left alone. For example, "3"
        // becomes "2". The setText call also runs the quantity watcher.
        binding.layoutAddDataView.ivReduce.setOnClickListener {
            val qtyText = binding.layoutAddDataView.etQty.text.toString().trim()
            if (qtyText.isNotEmpty()) {
                var qty = qtyText.toInt()
                if (qty != 0) {
                    --qty
                    binding.layoutAddDataView.etQty.setText(
                        qty.toString(),
                        TextView.BufferType.EDITABLE
                    )
                    viewModel.noVariationQty = qty
                }
            }
        }

        // A blank quantity counts as 0, so the first tap shows 1; otherwise the value goes up by
        // one.
        binding.layoutAddDataView.ivAdd.setOnClickListener {
            var qty: Int
            val qtyText = binding.layoutAddDataView.etQty.text.toString().trim()

            if (qtyText.isNotEmpty()) {
                qty = qtyText.toInt()
                qty++
                binding.layoutAddDataView.etQty.setText(qty.toString(), TextView.BufferType.EDITABLE)
                viewModel.noVariationQty = qty
            } else {
                qty = "0".toInt()
                qty++
                binding.layoutAddDataView.etQty.setText(qty.toString(), TextView.BufferType.EDITABLE)
                viewModel.noVariationQty = qty
            }
        }

        // Deletes the thumbnail of the current colour. The index argument is ignored for
        // thumbnails.
        binding.ivThumbnailDelete.setOnClickListener {
            deleteImage(
                0,
                viewModel.skuImageList[viewModel.colorPosition].thumbnailUrl!!,
                true
            )
        }

        // Picks a single image to use as the current colour's thumbnail.
        binding.layoutUpload.setOnClickListener {
            checkPermissions(true)
        }

        binding.rdAddVariation.setOnClickListener {
            if (viewModel.selectedMode == "EDIT") {
            }
        }

        // The step logic lives in the companion's handleNextClick, which receives this fragment as
        // an argument.
        binding.btnNext.setOnClickListener {
            handleNextClick(this, it)
        }
    }



    /**
     * These helpers are declared inside the class, so they can reach the fragment's private
     * members through the fragment parameter.
     */
    companion object {

        // Result of the SKU image update sent from step 2; a failure is only logged, since the
        // SKU steps go on either way.
        private fun onSkuImageUpdateResult(resource: Resource<MessageResponse>) {
            if (resource.status == Resource.Status.ERROR) {
                Log.e("AddVariationFragment", "updateProductSkuImage: ${resource.errorMsg}")
            }
        }

        // Click handler that validates the current variation step and moves on to the next one.
        private fun handleNextClick(
            fragment: AddVariationFragment,
            view: View
        ) {
            // ADD mode needs a saved product info (refNo) before SKUs can be built, so without one
            // the user is sent back.
            if(fragment.viewModel.refNo == 0 && fragment.viewModel.selectedMode == "ADD"){
                showToast(fragment.requireContext(),"Please create product info first")
                fragment.backClick!!.onBackClick()
            }else{
                // Step 1 of ADD mode needs at least one checked variant. btnNext stays disabled
                // until a checkbox change enables it again.
                if(!fragment.viewModel.selectVariantStep1 && fragment.viewModel.addVariationStep == 1 && fragment.viewModel.selectedMode == "ADD"){
                    showToast(fragment.requireContext(),"Please select at least one variant")
                    fragment.binding.btnNext.isEnabled = false
                }else{
                    with(fragment.binding) {
                        when (fragment.viewModel.addVariationStep) {
                            // Step 1: a no-variation product goes straight to populateSku, which
                            // creates its single SKU. Otherwise the checked variations, in the
                            // order they were checked, become variationList, and the option-entry
                            // step lists them all.
                            1 -> {
                                if(fragment.viewModel.isNoVariation) {
                                    fragment.populateSku()
                                }else{
                                    fragment.viewModel.variationList = fragment.viewModel.checkedVariationListInStep1
                                    fragment.viewModel.isNoVariation = false
                                    fragment.viewModel.addVariationStep = 2
                                    fragment.checkRequirements(btnNext)
                                    line1.setBackgroundColor(fragment.resources.getColor(R.color.textBlue))
                                    rdAddVariation.setBackgroundResource(R.drawable.ic_two_color)
                                    layoutSelectVariation.rootLayout.visibility = View.GONE
                                    layoutNoVariation.visibility = View.GONE
                                    layoutStep.visibility = View.VISIBLE
                                    lbSelectVariation.typeface = null
                                    lbAddVariation.typeface = Typeface.DEFAULT_BOLD
                                    lbAddData.typeface = null
                                    lbAddData.visibility = View.VISIBLE
                                    fragment.setUpRcVariation(false)
                                }
                            }
                            // Step 2 in ADD mode: every variation needs at least one option value
                            // before populateSku builds the SKU combinations.
                            2 -> {
                                fragment.viewModel.isNoVariation = false
                                fragment.checkRequirements(btnNext)
                                layoutSelectVariation.rootLayout.visibility = View.GONE
                                if (fragment.viewModel.selectedMode != "EDIT") {
                                    fragment.variantOptionFlag.clear()
                                    for (i in fragment.viewModel.variationList.indices) {
                                        fragment.variantOptionFlag.add(false)
                                        if (!fragment.viewModel.variationList[i].optionValue.isNullOrEmpty()) {
                                            fragment.variantOptionFlag[i] = true
                                        }
                                    }
                                    if (fragment.variantOptionFlag.contains(false)) {
                                        showToast(fragment.requireContext(), "Variant value is empty")
                                    } else {
                                        fragment.populateSku()
                                    }
                                } else {
                                    // Step 2 in EDIT mode first sends any queued image additions
                                    // or deletions; that result is only logged.
                                    if (fragment.viewModel.skuImageAddList.size != 0 || fragment.viewModel.skuImageDeleteList.size != 0) {
                                        fragment.viewModel.updateProductSkuImage().observe(fragment.viewLifecycleOwner) {
                                            onSkuImageUpdateResult(it)
                                        }
                                    }

                                    // When localColorId is 0 but an image variant is set, every
                                    // SKU of the product is deleted and then repopulated.
                                    // deleteAll makes step 4 create the SKUs instead of updating
                                    // them.
                                    if (fragment.localColorId == 0 && fragment.viewModel.variantIdForImage != 0) {
                                        fragment.deleteAll = true
                                        fragment.deleteAllSku(
                                            fragment.viewModel.productInfoId,
                                            fragment.detailData.skuValue[fragment.detailData.skuValue.size-1].skuId
                                        )
                                    } else {
                                        // When option values were added (isNewAdded), update
                                        // requests for the new combinations are rebuilt and sent
                                        // with updateSkuListP2. Without additions, the editor
                                        // opens the SKU data step for the existing SKUs.
                                        if (fragment.viewModel.isNewAdded) {
                                            // Cleared so each press sends only the combinations
                                            // built from the current option values.
                                            fragment.viewModel.addSkuListReqSkuList.clear()
                                            // With newVariationList empty, setUpEditVariationThree
                                            // pairs each variationArray option with the options of
                                            // the other variations. The blocks below then add the
                                            // cross product of the option lists held in
                                            // variationArray.
                                            if (fragment.viewModel.newVariationList.isNullOrEmpty()) {
                                                for (i in fragment.viewModel.variationArray.indices) {
                                                    fragment.setUpEditVariationThree(fragment.viewModel.variationArray[i])
                                                }
                                                // Two variations give one request per pair from the
                                                // two lists. For example, [S, M] and [Red] give (S,
                                                // Red) and (M, Red). Nothing is added when either
                                                // list is empty.
                                                if (fragment.viewModel.variationList.size == 2) {
                                                    if (!fragment.viewModel.variationArray[0].optionValue.isNullOrEmpty()
                                                    ) {
                                                        if (!fragment.viewModel.variationArray[1].optionValue.isNullOrEmpty()
                                                        ) {
                                                            val variantOneOptionValue =
                                                                fragment.viewModel.variationArray[0].optionValue
                                                            val variantTwoOptionValue =
                                                                fragment.viewModel.variationArray[1].optionValue
                                                            for (i in variantOneOptionValue!!.indices) {
                                                                for (j in variantTwoOptionValue!!.indices) {
                                                                    fragment.viewModel.addSkuListReqSkuList.add(
                                                                        SkuUpdateReq2().apply {
                                                                            skuImages = ArrayList()
                                                                            variantList =
                                                                                ArrayList<SkuUpdateReq2.Variant>().apply {
                                                                                    add(
                                                                                        SkuUpdateReq2.Variant(
                                                                                            variantId = fragment.viewModel.variationArray[0].variantId,
                                                                                            variantOption = variantOneOptionValue[i]
                                                                                        )
                                                                                    )
                                                                                    add(
                                                                                        SkuUpdateReq2.Variant(
                                                                                            variantId = fragment.viewModel.variationArray[1].variantId,
                                                                                            variantOption = variantTwoOptionValue[j]
                                                                                        )
                                                                                    )
                                                                                }
                                                                            productId =
                                                                                fragment.viewModel.productInfoId
                                                                        }
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else if (fragment.viewModel.variationList.size == 1) {
                                                    // One variation gives one request per option value.
                                                    if (!fragment.viewModel.variationArray[0].optionValue.isNullOrEmpty()
                                                    ) {
                                                        val variant =
                                                            fragment.viewModel.variationArray[0].optionValue

                                                        for (i in variant!!.indices) {
                                                            fragment.viewModel.addSkuListReqSkuList.add(
                                                                SkuUpdateReq2().apply {
                                                                    skuImages = ArrayList()
                                                                    variantList =
                                                                        ArrayList<SkuUpdateReq2.Variant>().apply {
                                                                            add(
                                                                                SkuUpdateReq2.Variant(
                                                                                    variantId = fragment.viewModel.variationArray[0].variantId,
                                                                                    variantOption = variant[i]
                                                                                )
                                                                            )
                                                                        }
                                                                    productId = fragment.viewModel.productInfoId
                                                                }
                                                            )
                                                        }
                                                    }
                                                } else if (fragment.viewModel.variationList.size == 3) {
                                                    // Three variations: each variation in variationList
                                                    // has its options combined with those of the two
                                                    // other variationArray entries, matched by id. Each
                                                    // pass adds the product of the three list sizes; for
                                                    // example, 2, 3 and 1 options give 6 requests.
                                                    if (fragment.viewModel.variationArray.size > 1) {
                                                        for (optionOne in fragment.viewModel.variationList) {
                                                            val singleVariant =
                                                                arrayListOf<VariationUpdateP2>()
                                                            for (index2 in fragment.viewModel.variationArray.indices) {
                                                                if (optionOne.id != fragment.viewModel.variationArray[index2].variantId) {
                                                                    singleVariant.add(fragment.viewModel.variationArray[index2])
                                                                }
                                                            }

                                                            if (singleVariant.size == 2) {
                                                                for (optionTwo in singleVariant[0].optionValue!!) {
                                                                    for (optionThree in singleVariant[1].optionValue!!) {
                                                                        for (secondOptionOne in optionOne.optionValue!!) {
                                                                            fragment.viewModel.addSkuListReqSkuList.add(
                                                                                SkuUpdateReq2().apply {
                                                                                    skuImages = ArrayList()
                                                                                    variantList =
                                                                                        ArrayList<SkuUpdateReq2.Variant>().apply {
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = optionOne.id,
                                                                                                    variantOption = secondOptionOne
                                                                                                )
                                                                                            )
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = singleVariant[0].variantId,
                                                                                                    variantOption = optionTwo
                                                                                                )
                                                                                            )
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = singleVariant[1].variantId,
                                                                                                    variantOption = optionThree
                                                                                                )
                                                                                            )
                                                                                        }
                                                                                    productId =
                                                                                        fragment.viewModel.productInfoId
                                                                                }
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Afterwards the full cross product of the three
                                                    // variationArray lists is added as well, when all
                                                    // three are non-empty.
                                                    if (!fragment.viewModel.variationArray[0].optionValue.isNullOrEmpty()
                                                    ) {
                                                        if (!fragment.viewModel.variationArray[1].optionValue.isNullOrEmpty()
                                                        ) {
                                                            if (!fragment.viewModel.variationArray[2].optionValue.isNullOrEmpty()
                                                            ) {
                                                                val variantOneOptionValue =
                                                                    fragment.viewModel.variationArray[0].optionValue
                                                                val variantTwoOptionValue =
                                                                    fragment.viewModel.variationArray[1].optionValue
                                                                val variantThreeOptionValue =
                                                                    fragment.viewModel.variationArray[2].optionValue

                                                                for (i in variantOneOptionValue!!.indices) {
                                                                    for (j in variantTwoOptionValue!!.indices) {
                                                                        for (k in variantThreeOptionValue!!.indices) {
                                                                            fragment.viewModel.addSkuListReqSkuList.add(
                                                                                SkuUpdateReq2().apply {
                                                                                    skuImages = ArrayList()
                                                                                    variantList =
                                                                                        ArrayList<SkuUpdateReq2.Variant>().apply {
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = fragment.viewModel.variationArray[0].variantId,
                                                                                                    variantOption = variantOneOptionValue[i]
                                                                                                )
                                                                                            )
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = fragment.viewModel.variationArray[1].variantId,
                                                                                                    variantOption = variantTwoOptionValue[j]
                                                                                                )
                                                                                            )
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = fragment.viewModel.variationArray[2].variantId,
                                                                                                    variantOption = variantThreeOptionValue[k]
                                                                                                )
                                                                                            )
                                                                                        }
                                                                                    productId =
                                                                                        fragment.viewModel.productInfoId
                                                                                }
                                                                            )
                                                                        }

                                                                    }
                                                                }


                                                            }
                                                        }
                                                    }
                                                }
                                                // Sends the collected requests, or only reloads the
                                                // SKUs when none were built.
                                                fragment.createUpdateVariantValueList()
                                            } else {
                                                // Image variant plus one other variation: each new
                                                // option is paired with every colour of the image
                                                // variant, and each request carries that colour's
                                                // gallery images.
                                                if (fragment.viewModel.variationList.size == 1 && fragment.viewModel.newVariationList.size == 1) {

                                                    for ((vari, varOne) in fragment.viewModel.variationArray.withIndex()) {
                                                        if (!varOne.optionValue.isNullOrEmpty()) {
                                                            for ((new, newOne) in varOne.optionValue!!.withIndex()) {
                                                                for ((old, oldOne) in fragment.viewModel.variationList.withIndex()) {
                                                                    // Pairs are built only when the image variant's
                                                                    // option count equals skuImageList's size, so option
                                                                    // i and skuImageList[i] are the same colour.
                                                                    if (oldOne.optionValue!!.size == fragment.viewModel.skuImageList.size) {
                                                                        for (i in oldOne.optionValue!!.indices) {
                                                                            fragment.viewModel.addSkuListReqSkuList.add(
                                                                                SkuUpdateReq2().apply {
                                                                                    skuImages =
                                                                                        ArrayList<PopulateSku.SkuImage>()
                                                                                            .apply {
                                                                                                val imageList =
                                                                                                    ArrayList<FileUploadResponse>()
                                                                                                val data =
                                                                                                    fragment.viewModel.skuImageList[i]
                                                                                                // Empty add-slot placeholders are dropped. Assigning
                                                                                                // the filtered list back also removes them from that
                                                                                                // entry in viewModel.skuImageList.
                                                                                                for (g in data.imageList.withIndex()) {
                                                                                                    if (!g.value.url.isNullOrEmpty()) {
                                                                                                        imageList.add(g.value)
                                                                                                    }
                                                                                                }
                                                                                                data.imageList =
                                                                                                    imageList
                                                                                                add(
                                                                                                    data
                                                                                                )
                                                                                            }
                                                                                    variantList =
                                                                                        ArrayList<SkuUpdateReq2.Variant>().apply {
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = fragment.viewModel.variationArray[vari].variantId,
                                                                                                    variantOption = varOne.optionValue!![new]
                                                                                                )
                                                                                            )
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = oldOne.id,
                                                                                                    variantOption = oldOne.optionValue!![i]
                                                                                                )
                                                                                            )
                                                                                        }
                                                                                    productId =
                                                                                        fragment.viewModel.productInfoId
                                                                                }
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    fragment.createUpdateVariantValueList()
                                                } else {
                                                    // Image variant plus two other variations: each
                                                    // option of a variationArray entry is combined with
                                                    // the options of the remaining two. The image
                                                    // variant is placed in the inner loop, so k indexes
                                                    // both skuImageList and colorItemList.
                                                    if (fragment.viewModel.variationList.size == 1 && fragment.viewModel.newVariationList.size == 2) {
                                                        for ((vari, varOne) in fragment.viewModel.variationArray.withIndex()) {
                                                            if (!varOne.optionValue.isNullOrEmpty()) {
                                                                for ((new, newOne) in varOne.optionValue!!.withIndex()) {
                                                                    val allVariations =  listOf<Variation>(fragment.viewModel.variationList[0], fragment.viewModel.newVariationList[0], fragment.viewModel.newVariationList[1])
                                                                    val useVariantList = arrayListOf<Variation>()
                                                                    var optionOne = Variation()
                                                                    var optionTwo = Variation()
                                                                    for (oldOne in allVariations) {
                                                                        if (oldOne.id != varOne.variantId) {
                                                                            useVariantList.add(oldOne)
                                                                        }
                                                                    }
                                                                    // The image variant is iterated in the inner loop
                                                                    if (useVariantList[0].id == fragment.viewModel.variantIdForImage) {
                                                                        optionOne = useVariantList[0]
                                                                        optionTwo = useVariantList[1]
                                                                    } else {
                                                                        optionOne = useVariantList[1]
                                                                        optionTwo = useVariantList[0]
                                                                    }
                                                                    for ((i,valueI) in optionTwo.optionValue.withIndex()) {
                                                                        for ((k,valueK) in optionOne.optionValue.withIndex()) {
                                                                            if (optionOne.optionValue.size == fragment.viewModel.skuImageList.size) {
                                                                                fragment.viewModel.addSkuListReqSkuList.add(
                                                                                    SkuUpdateReq2().apply {
                                                                                        skuImages =
                                                                                            ArrayList<PopulateSku.SkuImage>()
                                                                                                .apply {
                                                                                                    val imageList =
                                                                                                        ArrayList<FileUploadResponse>()
                                                                                                    val data =
                                                                                                        fragment.viewModel.skuImageList[k]
                                                                                                    for (g in data.imageList.withIndex()) {
                                                                                                        if (!g.value.url.isNullOrEmpty()) {
                                                                                                            imageList.add(g.value)
                                                                                                        }
                                                                                                    }

                                                                                                    // Each request's image list ends with colour k's
                                                                                                    // catalog entry, carrying its url and colour code.
                                                                                                    // colorItemList must hold at least as many items as
                                                                                                    // the image variant has options.
                                                                                                    imageList.add(FileUploadResponse(fragment.colorItemList[k].url,fragment.colorItemList[k].colorCode,"","jpg",1,0,"",""))
                                                                                                    data.imageList =
                                                                                                        imageList
                                                                                                    add(
                                                                                                        data
                                                                                                    )
                                                                                                }
                                                                                        variantList =
                                                                                            ArrayList<SkuUpdateReq2.Variant>().apply {
                                                                                                add(
                                                                                                    SkuUpdateReq2.Variant(
                                                                                                        variantId = fragment.viewModel.variationArray[vari].variantId,
                                                                                                        variantOption = varOne.optionValue!![new]
                                                                                                    )
                                                                                                )
                                                                                                add(
                                                                                                    SkuUpdateReq2.Variant(
                                                                                                        variantId = optionOne.id,
                                                                                                        variantOption = optionOne.optionValue!![k]
                                                                                                    )
                                                                                                )
                                                                                                add(
                                                                                                    SkuUpdateReq2.Variant(
                                                                                                        variantId = optionTwo.id,
                                                                                                        variantOption = optionTwo.optionValue!![i]
                                                                                                    )
                                                                                                )
                                                                                            }
                                                                                        productId =
                                                                                            fragment.viewModel.productInfoId
                                                                                    }
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Second pass: the two variationArray entries other
                                                        // than the image variant are crossed with the image
                                                        // variant's options, again attaching colour k's
                                                        // images and catalog entry. singleVariant must hold
                                                        // two entries.
                                                        val singleVariant = arrayListOf<VariationUpdateP2>()
                                                        for (index in fragment.viewModel.variationArray){
                                                            if(index.variantId != fragment.viewModel.variantIdForImage){
                                                                singleVariant.add(index)
                                                            }
                                                        }
                                                        if (!singleVariant[0].optionValue.isNullOrEmpty()) {
                                                            if (!singleVariant[1].optionValue.isNullOrEmpty()) {
                                                                val variantOneOptionValue = singleVariant[0].optionValue
                                                                val variantTwoOptionValue = singleVariant[1].optionValue
                                                                val data = fragment.viewModel.variationList[0].optionValue
                                                                for (i in variantOneOptionValue!!.indices) {
                                                                    for (j in variantTwoOptionValue!!.indices) {
                                                                        for (k in data!!.indices) {
                                                                            fragment.viewModel.addSkuListReqSkuList.add(
                                                                                SkuUpdateReq2().apply {
                                                                                    skuImages = ArrayList<PopulateSku.SkuImage>()
                                                                                        .apply {
                                                                                            val imageList =
                                                                                                ArrayList<FileUploadResponse>()
                                                                                            val data =
                                                                                                fragment.viewModel.skuImageList[k]
                                                                                            for (g in data.imageList.withIndex()) {
                                                                                                if (!g.value.url.isNullOrEmpty()) {
                                                                                                    imageList.add(g.value)
                                                                                                }
                                                                                            }

                                                                                            imageList.add(FileUploadResponse(fragment.colorItemList[k].url,fragment.colorItemList[k].colorCode,"","jpg",1,0,"",""))
                                                                                            data.imageList =
                                                                                                imageList
                                                                                            add(
                                                                                                data
                                                                                            )
                                                                                        }
                                                                                    // Each `variantList` holds the existing option
                                                                                    // first, under the existing variant's id, followed
                                                                                    // by the two `singleVariant` entries in order.
                                                                                    variantList =
                                                                                        ArrayList<SkuUpdateReq2.Variant>().apply {
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = fragment.viewModel.variationList[0].id,
                                                                                                    variantOption = data[k]
                                                                                                )
                                                                                            )
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = singleVariant[0].variantId,
                                                                                                    variantOption = variantOneOptionValue[i]
                                                                                                )
                                                                                            )
                                                                                            add(
                                                                                                SkuUpdateReq2.Variant(
                                                                                                    variantId = singleVariant[1].variantId,
                                                                                                    variantOption = variantTwoOptionValue[j]
                                                                                                )
                                                                                            )
                                                                                        }
                                                                                    productId =
                                                                                        fragment.viewModel.productInfoId
                                                                                }
                                                                            )
                                                                        }

                                                                    }
                                                                }


                                                            }
                                                        }
                                                        fragment.createUpdateVariantValueList()
                                                    }
                                                }
                                            }
                                        } else {
                                            // No new option values: the editor opens the SKU data
                                            // step for the existing SKUs.
                                            fragment.getNoVariation()
                                        }
                                    }

                                }
                            }
                            // Step 3: a SKU with a price range passes when from price, to price
                            // and quantity are non-zero; otherwise quantity and price must be
                            // non-zero. Null fields pass. For example, from 500 with to 0 fails.
                            // Each failing SKU gets a toast naming its options, and createSku runs
                            // only when every SKU passes.
                            3 -> {
                                fragment.viewModel.isNoVariation = false
                                fragment.checkRequirements(btnNext)
                                layoutSelectVariation.rootLayout.visibility = View.GONE
                                fragment.skuOptionFlag.clear()
                                for ((index, i) in fragment.viewModel.createSkuReq.sku.withIndex()) {
                                    fragment.skuOptionFlag.add(false)
                                    if (i.hasFromToPrice) {
                                        if ((i.fromPrice != null && i.fromPrice == 0) || (i.toPrice != null && i.toPrice == 0) || (i.qty != null && i.qty == 0)) {

                                        } else {
                                            fragment.skuOptionFlag[index] = true
                                        }

                                    } else {
                                        if ((i.qty != null && i.qty == 0) || (i.price != null && i.price == 0)) {

                                        } else {
                                            fragment.skuOptionFlag[index] = true
                                        }
                                    }
                                }

                                if (fragment.skuOptionFlag.contains(false)) {
                                    for ((i, v) in fragment.skuOptionFlag.withIndex()) {
                                        if (!v) {
                                            showToast(
                                                fragment.requireContext(),
                                                "Please fill price and qty for ${fragment.viewModel.populateSkuList[i].variantOptions}"
                                            )
                                        }
                                    }
                                } else {
                                    fragment.createSku()
                                }
                            }
                            // Step 4 applies the same check without the quantity.
                            4 -> {
                                fragment.viewModel.isNoVariation = false
                                fragment.checkRequirements(btnNext)
                                layoutSelectVariation.rootLayout.visibility = View.GONE
                                fragment.skuOptionFlag.clear()
                                for ((index, i) in fragment.viewModel.createSkuReq.sku.withIndex()) {
                                    fragment.skuOptionFlag.add(false)
                                    if (i.hasFromToPrice) {
                                        if ((i.fromPrice != null && i.fromPrice == 0) || (i.toPrice != null && i.toPrice == 0)) {

                                        } else {
                                            fragment.skuOptionFlag[index] = true
                                        }

                                    } else {
                                        if (i.price != null && i.price == 0) {

                                        } else {
                                            fragment.skuOptionFlag[index] = true
                                        }
                                    }
                                }

                                if (fragment.skuOptionFlag.contains(false)) {
                                    for ((i, v) in fragment.skuOptionFlag.withIndex()) {
                                        if (!v) {
                                            // EDIT mode names the failing SKU from
                                            // skuVariantByIdList. When that list has no entry at
                                            // the index, the toast is skipped.
                                            if(fragment.viewModel.selectedMode == "EDIT"){
                                                try{
                                                    showToast(
                                                        fragment.requireContext(),
                                                        "Please fill price and qty for ${fragment.viewModel.skuVariantByIdList[i].name}"
                                                    )
                                                }catch(e:Exception){

                                                }
                                            }else{
                                                // ADD mode, after variants were already added, shows
                                                // a notice and moves on to the next tab instead of
                                                // asking for prices.
                                                if(fragment.viewModel.variantAdd){
                                                    showToast(
                                                        fragment.requireContext(),
                                                        "You can not update now"
                                                    )
                                                    fragment.viewModel.variantAdd = true
                                                    fragment.backClick!!.onVariationNextClick()
                                                }else{
                                                    showToast(
                                                        fragment.requireContext(),
                                                        "Please fill price and qty for ${fragment.viewModel.populateSkuList[i].variantOptions}"
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // All SKUs valid: EDIT mode updates the existing SKUs unless
                                    // they were all deleted for a new colour, in which case they
                                    // are created. ADD mode creates them.
                                    if (fragment.viewModel.selectedMode == "EDIT") {
                                        if (fragment.deleteAll) {
                                            fragment.createSku()
                                        } else {
                                            fragment.updateSkuInfo()
                                        }
                                    } else {
                                        fragment.createSku()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    // The result of this request needs no handling
    private fun onSetUpClickEventResult(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {}

            else -> {}
        }
    }


    /**
     * Rebuilds step 4 for an edited product from skuVariantByIdList. Each SKU gets a
     * CreateSku.Sku, filled from the matching stored SKU in detailData or zeroed when none
     * matches, plus a chip. Checking a chip makes that SKU current and loads its values into the
     * form.
     */
    private fun getChipUpdateData() {
        viewModel.addVariationStep = 4
        checkRequirements(binding.btnNext)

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

        if (binding.skuChipGroup.childCount != 0) {
            binding.skuChipGroup.removeAllViews()
            viewModel.skuList.clear()
        }

        viewModel.skuPosition = 0
        viewModel.skuVariantByIdList.forEachIndexed { index, item ->

            var oldSkuData = false

            val sku = CreateSku.Sku()
            for (skuValue in detailData.skuValue.orEmpty()) {
                if (skuValue.skuId == item.skuId) {
                    oldSkuData = true

                    sku.skuId = skuValue.skuId

                    // Range prices are kept from the stored SKU only for the app_name that uses
                    // them; every other app resets the SKU to no range.
                    if (appName == "Tyre78") {
                        sku.hasFromToPrice = skuValue.hasFromToPrice
                        sku.fromPrice = skuValue.fromPrice
                        sku.toPrice = skuValue.toPrice
                    } else {
                        sku.hasFromToPrice = false
                        sku.fromPrice = 0
                        sku.toPrice = 0
                    }

                    sku.purchasePrice = skuValue.purchasePrice
                    // A stored SKU without a weight gets unit 1 with symbol "kg", so the weight
                    // field has a unit.
                    sku.weight = skuValue.weight ?: CreateSku.ProductWeight(weightId = 1, symbol = "kg")
                    sku.price = skuValue.originalPrice.toInt()
                    sku.qty = skuValue.qty
                    sku.hideSaleQty = skuValue.isShowSoldQty
                    sku.hideQty = skuValue.isShowLeftQty

                    break
                }
            }

            // SKUs with no stored counterpart start with zero prices, zero quantity, an empty
            // weight and both quantity flags off.
            if (!oldSkuData) {
                sku.skuId = item.skuId

                sku.hasFromToPrice = false
                sku.fromPrice = 0
                sku.toPrice = 0

                sku.purchasePrice = 0
                sku.weight = CreateSku.ProductWeight()
                sku.price = 0
                sku.qty = 0
                sku.hideSaleQty = false
                sku.hideQty = false
            }

            viewModel.skuList.add(sku)
            // The request fields are set again on every pass with the same values; productId falls
            // back to refNo.
            viewModel.createSkuReq.productId =
                if (viewModel.productInfoId == 0) viewModel.refNo else viewModel.productInfoId
            viewModel.createSkuReq.trnProductId = viewModel.productId
            viewModel.createSkuReq.variantIdForImage = viewModel.variantIdForImage
            viewModel.createSkuReq.sku = viewModel.skuList

            // Chip texts are the SKU names from skuVariantByIdList.
            val chip = Chip(context).apply {
                text = item.name
                isCloseIconVisible = false
                isCheckable = true
                isCheckedIconVisible = false
                chipBackgroundColor =
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.bg_chip_state_list
                    )
                setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.text_toggle_button
                    )
                )

                // Checking a chip switches skuPosition first, so the watchers run by validateView
                // write into that SKU.
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        viewModel.skuPosition = index

                        hideKeyboard(this@AddVariationFragment)
                        validateView()
                    }
                }
            }

            binding.skuChipGroup.addView(chip)

            // The first chip is checked right away. Its listener and the explicit validateView
            // call both load SKU 0 into the form.
            if (index == 0) {
                chip.isChecked = true
                validateView()
            }
        }

        loadingDialog.hideDialog()
    }


    /**
     * Builds update requests for the options in one variationArray entry. With two variations,
     * each option is paired with every option of the first variation whose id differs. With three,
     * it is combined with the cross product of the other two. Example: option XL against Red and
     * Blue gives (XL, Red) and (XL, Blue). The requests carry no images.
     */
    private fun setUpEditVariationThree(variationUpdateP2: VariationUpdateP2) {
        if (!variationUpdateP2.optionValue.isNullOrEmpty()) {
            variationUpdateP2.optionValue.forEachIndexed { variationIndex, _ ->
                if (viewModel.variationList.size == 2) {
                    for (index in 0 until viewModel.variationList.size) {
                        if (variationUpdateP2.variantId == viewModel.variationList[index].id) {
                            //ignore
                        } else {
                            viewModel.variationList[index].optionValue.forEachIndexed { index2, _ ->

                                val displayImageList = ArrayList<PopulateSku.SkuImage>()

                                val variant = SkuUpdateReq2.Variant(
                                    variationUpdateP2.variantId,
                                    variationUpdateP2.optionValue[variationIndex]
                                )
                                val variant2 = SkuUpdateReq2.Variant(
                                    viewModel.variationList[index].id,
                                    viewModel.variationList[index].optionValue[index2]
                                )

                                val variantList = ArrayList<SkuUpdateReq2.Variant>(
                                )
                                variantList.add(
                                    variant
                                )
                                variantList.add(
                                    variant2
                                )

                                val addSkuListReq2 = SkuUpdateReq2()
                                addSkuListReq2.skuImages = displayImageList
                                addSkuListReq2.variantList = variantList
                                addSkuListReq2.productId = viewModel.productInfoId

                                viewModel.addSkuListReqSkuList.add(addSkuListReq2)
                            }
                            break
                        }
                    }
                    loadingDialog.hideDialog()
                } else if (viewModel.variationList.size == 3) {

                    val itemList = ArrayList<Variation>()

                    viewModel.variationList.forEachIndexed { index, _ ->
                        if (variationUpdateP2.variantId != viewModel.variationList[index].id) {
                            itemList.add(viewModel.variationList[index])
                        }
                    }

                    if (itemList.size == 2) {
                        val item1 = itemList[0]
                        val item2 = itemList[1]

                        item1.optionValue.forEachIndexed { index1, _ ->
                            item2.optionValue.forEachIndexed { index2, _ ->

                                val displayImageList = ArrayList<PopulateSku.SkuImage>()

                                val variant = SkuUpdateReq2.Variant(
                                    variationUpdateP2.variantId,
                                    variationUpdateP2.optionValue[variationIndex]
                                )
                                val variant2 = SkuUpdateReq2.Variant(
                                    item1.id,
                                    item1.optionValue[index1]
                                )
                                val variant3 = SkuUpdateReq2.Variant(
                                    item2.id,
                                    item2.optionValue[index2]
                                )

                                val variantList = ArrayList<SkuUpdateReq2.Variant>()
                                variantList.add(
                                    variant
                                )
                                variantList.add(
                                    variant2
                                )
                                variantList.add(
                                    variant3
                                )

                                val addSkuListReq2 = SkuUpdateReq2()
                                addSkuListReq2.skuImages = displayImageList
                                addSkuListReq2.variantList = variantList
                                addSkuListReq2.productId = viewModel.productInfoId

                                viewModel.addSkuListReqSkuList.add(addSkuListReq2)
                            }
                        }
                    }
                }

                loadingDialog.hideDialog()
            }
        }
    }


    /**
     * Sends the collected update requests when there are any. Both branches reload the SKU list
     * with isUpdate true, which rebuilds the step-4 chips. An error only hides the dialog.
     */
    private fun createUpdateVariantValueList() {
        loadingDialog.showDialog()

        Log.i("AddVariantStep", "setUpClickEvent:9")
        if (viewModel.addSkuListReqSkuList.isNotEmpty()) {
            viewModel.updateSkuListP2().observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        Log.i("AddVariantStep", "setUpClickEvent:2 ${it.data}")
                        loadingDialog.hideDialog()
                        skuVariantByProductId(true)
                    }

                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                    }

                    else -> {}
                }
            }
        } else {
            skuVariantByProductId(true)
        }
    }


    /**
     * Requests the weight units; onWeightUnitResult fills the unit selector from the result.
     */
    private fun getWeightUnit() {
        viewModel.getWeightUnit().observe(viewLifecycleOwner) {
            onWeightUnitResult(it)
        }
    }


    // Fills the weight unit selector, preferring the unit of the first existing SKU
    private fun onWeightUnitResult(resource: Resource<List<WeightResponse>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A missing payload falls back to a single kilogram unit with id 1.
                weightList = resource.data ?: mutableListOf(WeightResponse(1, "kg", "kilogram"))

                // The first stored SKU's unit is preferred. Without a stored weight, the first
                // unit in the list is preselected, and an empty list hides the weight field.
                if (!viewModel.productDetailData.skuValue.isNullOrEmpty()) {
                    if (viewModel.productDetailData.skuValue[0].weight != null) {
                        binding.layoutAddDataView.autoWeight.setText(viewModel.productDetailData.skuValue[0].weight.symbol)
                        viewModel.selectWeightUnitId = viewModel.productDetailData.skuValue[0].weight.weightId
                        viewModel.selectSymbol = viewModel.productDetailData.skuValue[0].weight.symbol
                        binding.layoutAddDataView.txtInputLayoutWeight.suffixText = viewModel.productDetailData.skuValue[0].weight.symbol
                    } else {
                        if (!weightList.isNullOrEmpty()) {
                            binding.layoutAddDataView.layoutWeight.visibility = View.VISIBLE
                            binding.layoutAddDataView.autoWeight.setText(weightList[0].symbol)
                            viewModel.selectWeightUnitId = weightList[0].id
                            viewModel.selectSymbol = weightList[0].symbol
                            binding.layoutAddDataView.txtInputLayoutWeight.suffixText = weightList[0].symbol
                        } else {
                            binding.layoutAddDataView.layoutWeight.visibility = View.GONE
                        }
                    }
                } else {
                    if (!weightList.isNullOrEmpty()) {
                        binding.layoutAddDataView.layoutWeight.visibility = View.VISIBLE
                        binding.layoutAddDataView.autoWeight.setText(weightList[0].symbol)
                        viewModel.selectWeightUnitId = weightList[0].id
                        viewModel.selectSymbol = weightList[0].symbol
                        binding.layoutAddDataView.txtInputLayoutWeight.suffixText = weightList[0].symbol
                    } else {
                        binding.layoutAddDataView.layoutWeight.visibility = View.GONE
                    }
                }

                selectProductWeightAdapter = SelectProductWeightAdapter(
                    requireContext(),
                    R.layout.item_member_level_select_layout,
                    weightList
                )
                binding.layoutAddDataView.autoWeight.setAdapter(selectProductWeightAdapter)

                // Choosing a unit updates the selection and, when the current SKU has a weight,
                // that weight's unit id and symbol. Exceptions, for example when no SKU exists
                // yet, are ignored.
                binding.layoutAddDataView.autoWeight.setOnItemClickListener { _, _, position, _ ->
                    try {
                        binding.layoutAddDataView.autoWeight.setText(selectProductWeightAdapter.getItem(position).symbol)
                        viewModel.selectWeightUnitId = selectProductWeightAdapter.getItem(position).id
                        viewModel.selectSymbol = selectProductWeightAdapter.getItem(position).symbol
                        viewModel.createSkuReq.sku[viewModel.skuPosition].weight?.weightId =
                            viewModel.selectWeightUnitId
                        viewModel.createSkuReq.sku[viewModel.skuPosition].weight?.symbol =
                            viewModel.selectSymbol
                        binding.layoutAddDataView.txtInputLayoutWeight.suffixText =
                            selectProductWeightAdapter.getItem(position).symbol
                    } catch (e: Exception) {
                    }
                }
            }

            else -> {}
        }
    }


    /**
     * Sends the edited SKU values; on success the host moves to the next tab.
     */
    private fun updateSkuInfo() {
        viewModel.updateSkuInfo().observe(viewLifecycleOwner) {
            when(it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    backClick!!.onVariationNextClick()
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
     * Dialog for adding a named colour by hand. The name is required. A SkuImage for the variation
     * at changeVariantPosition is added, and every colour chip is rebuilt with the first one
     * checked.
     */
    private fun openAddColorDialog() {

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_add_new_catalog)

        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        val etCatalogName = dialog.findViewById<View>(R.id.et_catalogName) as EditText
        val tilCatalogName = dialog.findViewById<View>(R.id.catalogTIL) as TextInputLayout
        val tvCancel = dialog.findViewById<View>(R.id.tv_dialogCancel) as TextView
        val tvOkay = dialog.findViewById<View>(R.id.tv_dialogOkay) as TextView
        val closeImgBtn = dialog.findViewById<ImageButton>(R.id.imgBtn_dialog_close)

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        closeImgBtn.setOnClickListener {
            dialog.dismiss()
        }

        tvOkay.setOnClickListener {
            if (etCatalogName.text.toString().isEmpty()) {
                tilCatalogName.isErrorEnabled = true
                tilCatalogName.error = "Please fill color name"
            } else {
                tilCatalogName.isErrorEnabled = false

                binding.layoutThumbnail.visibility = View.VISIBLE
                binding.layoutUpload.visibility = View.VISIBLE
                binding.ivThumbnailDelete.visibility = View.GONE
                binding.layoutImage.visibility = View.GONE
                binding.layoutAddColor.visibility = View.VISIBLE

                val skuImage = PopulateSku.SkuImage()
                skuImage.variantId = viewModel.variationList[changeVariantPosition].id
                skuImage.optionValue = etCatalogName.text.toString()

                viewModel.skuImageList.add(skuImage)

                if (binding.variationChipGroup.childCount != 0)
                    binding.variationChipGroup.removeAllViews()

                // Chips are added in skuImageList order, so a chip's index in the group equals its
                // entry's index. The close icon relies on this to remove the matching entry.
                viewModel.skuImageList.forEachIndexed { pos, response ->
                    viewModel.colorPosition = 0
                    val chipColor = Chip(context)
                    chipColor.text = response.optionValue
                    chipColor.isCloseIconVisible = true
                    chipColor.isCheckedIconVisible = true
                    chipColor.chipBackgroundColor = ContextCompat.getColorStateList(requireContext(),R.color.bg_chip_state_list)
                    chipColor.setTextColor(ContextCompat.getColorStateList(requireContext(),R.color.text_toggle_button))
                    // Checking a chip selects that colour and shows its uploaded thumbnail and its
                    // gallery.
                    chipColor.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            viewModel.colorPosition = pos
                            setUpThumbnail(false)
                            setUpAddGalleryOnColor(false)
                        }

                    }
                    chipColor.setOnCloseIconClickListener {
                        val removeIndex = binding.variationChipGroup.indexOfChild(chipColor)
                        binding.variationChipGroup.removeView(chipColor)
                        viewModel.skuImageList.removeAt(removeIndex)
                    }

                    if (pos == 0) {
                        chipColor.isChecked = true
                    }

                    binding.variationChipGroup.addView(chipColor)

                }

                setUpThumbnail(false)
                setUpAddGalleryOnColor(false)
                dialog.dismiss()
            }

        }

        dialog.show()

    }


    /**
     * Creates the SKUs in createSkuReq. On success variantAdd is set, which hides btnNext the next
     * time onResume runs; productInfoId falls back to refNo, and the host moves on. An error shows
     * the server message.
     */
    private fun createSku() {
        viewModel.createSku().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {

                    loadingDialog.hideDialog()
                    viewModel.variantAdd = true
                    if (viewModel.productInfoId == 0) {
                        viewModel.productInfoId = viewModel.refNo
                    }
                    backClick!!.onVariationNextClick()
                }

                Resource.Status.ERROR -> {
                    requireContext().showToast(resource.errorMsg.toString())
                    loadingDialog.hideDialog()

                }

                Resource.Status.LOADING -> {

                    loadingDialog.showDialog()
                }
            }
        }
    }


    /**
     * Lists either newVariationList together with the image variant's id (isNew true) or
     * variationList with no image variant. The plain listing also sets variantIdForImage to 0, so
     * calling it with false drops any image-variant choice.
     */
    private fun setUpRcVariation(isNew: Boolean) {
        binding.rvAddVariation.visibility = View.VISIBLE
        Log.i("TAGSSDSGA", "setUpRcVariation: "+isNew+" "+viewModel.variationList+" "+viewModel.colorCatalogList)

        addVariationAdapter = if (isNew) AddVariationAdapter(
            viewModel.newVariationList, viewModel.colorCatalogList,
            viewModel.variantIdForImage, this, viewModel.selectedMode
        ) else AddVariationAdapter(
            viewModel.variationList, viewModel.colorCatalogList, 0, this,
            viewModel.selectedMode
        )
        if (!isNew) {

            viewModel.variantIdForImage = 0
        }

        binding.rvAddVariation.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvAddVariation.adapter = addVariationAdapter
        binding.rvAddVariation.setHasFixedSize(true)
        addVariationAdapter.notifyDataSetChanged()
    }


    /**
     * Loads the category's variations, and at step 1 draws them as checkboxes. An empty result
     * creates a "Default" variation instead.
     */
    private fun getVariationList(id: Int) {
        viewModel.getVariationList(id).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.variationList.clear()
                    loadingDialog.hideDialog()
                    if (response.data?.isNotEmpty() == true) {
                        if (response.data.size==0) {
                            createVariant(id)
                        } else {
                            viewModel.variationList = response.data
                            if(viewModel.addVariationStep==1)setUpVariation()
                        }
                    } else {
                        // No variants yet: create a default one
                        createVariant(id)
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
     * Creates a variation named "Default" for the category. On success variationList holds just
     * that variation, which setUpVariation treats as a product without variations.
     */
    private fun createVariant(id: Int) {
        val body = VariantBody(id, "Default")
        viewModel.createVariant(body).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.variationList.clear()
                    response.data?.let {
                        viewModel.variationList.add(Variation(it.variantId, "Default", arrayListOf()))
                        if(viewModel.addVariationStep==1)setUpVariation()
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
     * Loads colour catalogs with the arguments 1 and 100. Each catalog's items are requested
     * separately, its name and id are appended to the spinner lists, and the spinner is refilled.
     */
    private fun getColorCatalog() {
        viewModel.getColorCatalog(1, 100).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    if (response.data?.isNotEmpty() == true) {

                        // The old catalog list is cleared before the new one replaces it. The
                        // spinner lists are only appended to here; onCreateView resets them.
                        if (viewModel.colorCatalogList?.isNotEmpty() == true) {
                            viewModel.colorCatalogList.clear()
                        }
                        viewModel.colorCatalogList = response.data
                        viewModel.colorCatalogList.forEach { item ->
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
    }


    /**
     * Items arrive in any order and are appended to viewModel.colorItemList. createColorView looks
     * them up by catalog id, so arrival order does not matter.
     */
    private fun getColorItem(id: Int) {
        viewModel.getColorCatalogItem(id).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    Log.i("TAGGGGGGO", "getColorItem: "+response.data+" ")
                    viewModel.colorItemList.add(response.data!!)

                }

                else -> {}
            }
        }

    }


    /**
     * Draws step 1 from variationList. An empty list, or a "Default" first variation, means no
     * variations. Otherwise one checkbox per variation is built, and the checked ones are
     * collected in checkedVariationListInStep1, which step 1's btnNext turns into variationList.
     */
    private fun setUpVariation() {
        if (viewModel.variationList.isNullOrEmpty()) {
            binding.switchNoVariation.isChecked = true
            binding.layoutSelectVariation.rootLayout.visibility = View.GONE
            binding.layoutAddDataView.mainLayout.visibility = View.VISIBLE
            binding.layoutStep.visibility = View.GONE

        } else {
            // A "Default" first variation counts as a selection. ADD mode locks the no-variation
            // switch on; EDIT mode only hides the progress bar.
            if (viewModel.variationList[0].name == "Default") {
                viewModel.selectVariantStep1 = true
                if (viewModel.selectedMode == "EDIT") {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.switchNoVariation.isChecked = true
                    viewModel.isNoVariation = true
                    binding.switchNoVariation.isEnabled = false
                    binding.layoutNoVariation.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.layoutSelectVariation.rootLayout.visibility = View.GONE
                    checkRequirements(binding.btnNext)
                }
            } else {
                binding.switchNoVariation.isChecked = false
                binding.layoutSelectVariation.rootLayout.visibility = View.VISIBLE
                binding.layoutAddDataView.mainLayout.visibility = View.GONE
                binding.layoutStep.visibility = View.VISIBLE
                binding.layoutNoVariation.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                viewModel.isNoVariation = false
                if (viewModel.addVariationStep == 1) {
                    viewModel.skuList.clear()
                    // Three app_name values get an extra checkbox that makes the product a
                    // no-variation one even though variations exist. Unchecking it shows the
                    // variant checkboxes again.
                    if (appName == "MyPet_Dev" || appName == "MyPet" || appName == "ITBaby") {
                        binding.layoutSelectVariation.chkNoVariation.visibility = View.VISIBLE
                        binding.layoutSelectVariation.chkNoVariation.setOnClickListener {

                            if (binding.layoutSelectVariation.chkNoVariation.isChecked) {
                                binding.switchNoVariation.isChecked = true
                                viewModel.defaultVariantionForMypet = true
                                viewModel.isNoVariation = true
                                viewModel.selectVariantStep1 = true
                                binding.switchNoVariation.isEnabled = false
                                binding.layoutNoVariation.visibility = View.VISIBLE
                                binding.progressBar.visibility = View.GONE
                                binding.layoutSelectVariation.layoutCheckBox.visibility = View.GONE
                                checkRequirements(binding.btnNext)
                            } else {
                                binding.switchNoVariation.isChecked = false
                                viewModel.isNoVariation = false
                                viewModel.defaultVariantionForMypet = false
                                binding.switchNoVariation.isEnabled = false
                                binding.layoutNoVariation.visibility = View.GONE
                                binding.progressBar.visibility = View.GONE
                                binding.layoutSelectVariation.layoutCheckBox.visibility = View.VISIBLE
                                if (viewModel.checkVariant.contains(true)) {
                                    viewModel.selectVariantStep1 = true
                                } else {
                                    showToast(requireContext(), "Please select one variant")
                                }
                            }

                        }
                    }
                    // Checkboxes and flags are rebuilt from scratch, so checkVariant has one entry
                    // per variation at the same index.
                    binding.layoutSelectVariation.layoutCheckBox.removeAllViews()
                    viewModel.checkVariant.clear()
                    binding.lbSelectVariation.typeface = Typeface.DEFAULT_BOLD
                    binding.lbAddVariation.typeface = null
                    binding.lbAddData.typeface = null
                    viewModel.checkedVariationListInStep1.clear()

                    for (variationItem in viewModel.variationList) {
                        viewModel.checkVariant.add(false)

                        val checkBox = CheckBox(context)
                        val layoutParam = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        checkBox.layoutParams = layoutParam
                        checkBox.text = variationItem.name
                        binding.layoutSelectVariation.layoutCheckBox.addView(checkBox)

                        // A checkbox finds its variation by name, taking the first match, so
                        // duplicate names map to the first one. Checked variations are appended in
                        // click order: checking Color and then Size gives [Color, Size], the order
                        // used from step 2 on.
                        checkBox.setOnCheckedChangeListener { box, isChecked ->

                            if (isChecked) {
                                for (i in viewModel.variationList.indices) {
                                    if (checkBox.text == viewModel.variationList[i].name) {
                                        viewModel.checkVariant[i] = true
                                        viewModel.checkedVariationListInStep1.add(viewModel.variationList[i]) //only for checked ones
                                        break
                                    }
                                }
                                if (viewModel.checkVariant.contains(true)) {
                                    viewModel.selectVariantStep1 = true
                                } else {
                                    showToast(requireContext(), "Please select one variant")
                                }
                                checkRequirements(binding.btnNext)
                            } else {
                                for (i in viewModel.variationList.indices) {
                                    if (checkBox.text == viewModel.variationList[i].name) {
                                        viewModel.checkVariant[i] = false
                                        viewModel.checkedVariationListInStep1.remove(viewModel.variationList[i]) //only for checked ones
                                        break
                                    }
                                }
                                if (viewModel.checkVariant.contains(true)) {
                                    viewModel.selectVariantStep1 = true
                                } else {
                                    viewModel.selectVariantStep1 = false
                                    showToast(requireContext(), "Please select one variant")
                                }
                                checkRequirements(binding.btnNext)
                            }
                        }
                    }
                }

            }

        }
    }


    /**
     * Asks the server to build SKUs for the current variations, and takes viewModel.productId from
     * the first result. Without variations the single SKU is created at once; otherwise the SKU
     * data step is prepared. An empty result only hides the dialog.
     */
    private fun populateSku(skuId: Int = 0) {
        viewModel.populateSku().observe(viewLifecycleOwner) {
            when (it.status) {
                com.jalroza.shopdoora.network.Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    Log.i("TAGFDAFAFDA", "populateSku: ${it.data}")
                    if (!it.data.isNullOrEmpty()) {
                        viewModel.populateSkuList = it.data
                        viewModel.productId = viewModel.populateSkuList[0].productId.toString()
                        when (viewModel.isNoVariation) {
                            true -> createSku()
                            false -> prepareSku(skuId)
                        }
                    }
                }
                com.jalroza.shopdoora.network.Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), it.errorMsg.toString())
                }
                else -> {}
            }

        }
    }


    // Shows the SKU step and builds one chip per populated SKU; checking a chip makes it the current SKU.
    private fun prepareSku(skuId: Int) {
        if (viewModel.populateSkuList != null && !viewModel.populateSkuList.isNullOrEmpty()) {
            // Runs only when SKUs were populated. It moves to step 4 and shows the SKU data form.
            viewModel.addVariationStep = 4
            binding.line2.setBackgroundColor(resources.getColor(R.color.textBlue))
            binding.rdAddData.setBackgroundResource(R.drawable.ic_three_color)

            binding.layoutSku.visibility = View.VISIBLE

            binding.layoutAddDataView.mainLayout.visibility = View.VISIBLE
            binding.layoutAddDataView.viewAddition.visibility = View.GONE
            binding.layoutAddDataView.btnAdd.visibility = View.GONE
            binding.layoutThumbnail.visibility = View.GONE
            binding.layoutSelectVariationType.visibility = View.GONE
            binding.lbSelectVariation.setTypeface(null)
            binding.lbAddVariation.setTypeface(null)
            binding.lbAddData.typeface = Typeface.DEFAULT_BOLD
            binding.rvAddVariation.visibility = View.GONE
            binding.layoutNoVariation.visibility = View.GONE
            binding.layoutSelectVariation.rootLayout.visibility = View.GONE

            if (binding.skuChipGroup.childCount != 0) {
                binding.skuChipGroup.removeAllViews()
            }

            // Each populated SKU gets a CreateSku.Sku holding only its skuId, appended to skuList.
            // createSkuReq.sku is then set to skuList, and the watchers fill in the remaining
            // fields.
            viewModel.populateSkuList.forEachIndexed { position, response ->
                skuOptionFlag.add(false)
                viewModel.skuPosition = 0
                if (skuId == 0) {
                    val sku = CreateSku.Sku()
                    sku.skuId = response.skuId
                    viewModel.skuList.add(sku)
                    viewModel.createSkuReq.productId = 1
                } else {
                    val sku = CreateSku.Sku()
                    sku.skuId = response.skuId
                    viewModel.skuList.add(sku)
                    viewModel.createSkuReq.productId = viewModel.refNo
                }

                viewModel.createSkuReq.trnProductId = viewModel.productId
                viewModel.createSkuReq.variantIdForImage = viewModel.variantIdForImage
                viewModel.createSkuReq.sku = viewModel.skuList

                // Chip text lists the SKU's variant options.
                val chip = Chip(context)
                chip.setText(response.variantOptions)
                chip.isCloseIconVisible = false
                chip.isCheckable = true
                chip.isCheckedIconVisible = false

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

                // Checking a chip makes that SKU current, refreshes its currency prices and loads
                // its values into the form.
                chip.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        viewModel.skuPosition = position
                        setUpSkuCurrency()
                        hideKeyboard(this)
                        validateView()
                    }
                }
                binding.skuChipGroup.addView(chip)
                Log.i("Chipppp11", "setUpClickEvent: ${chip.text}")

                // The first chip is checked as it is built, which makes SKU 0 current.
                if (position == 0) chip.isChecked = true
            }
        }
    }



    /**
     * Loads createSkuReq.sku[skuPosition] into the form. Zero values show as empty fields with an
     * error. Every setText runs that field's watcher, which in step 4 writes the value back into
     * the same SKU.
     */
    fun validateView() = binding.run {

        checkRequirements(binding.btnNext)
        layoutAddDataView.etDisplayPrice.run { requestFocus() }
        // Setting the range switch runs its listener when the state changes, and the listener
        // writes the state into this SKU's hasFromToPrice. Outside the app_name that uses ranges,
        // the switch is set to off.
        if (viewModel.createSkuReq.sku[viewModel.skuPosition].hasFromToPrice) {
            layoutAddDataView.switchFromToPrice.isChecked = appName == "Tyre78"
            if (viewModel.createSkuReq.sku[viewModel.skuPosition].fromPrice == 0) {
                layoutAddDataView.etFromPrice.setText("")
                layoutAddDataView.txtInputLayoutFromPrice.error = ""
                layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = true
            } else {
                layoutAddDataView.etFromPrice.setText(viewModel.createSkuReq.sku[viewModel.skuPosition].fromPrice.toString())
                layoutAddDataView.txtInputLayoutFromPrice.isErrorEnabled = false
            }
            if (viewModel.createSkuReq.sku[viewModel.skuPosition].toPrice == 0) {
                layoutAddDataView.etToPrice.setText("")
                layoutAddDataView.txtInputLayoutToPrice.error = ""
                layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = true
            } else {
                layoutAddDataView.etToPrice.setText(viewModel.createSkuReq.sku[viewModel.skuPosition].toPrice.toString())
                layoutAddDataView.txtInputLayoutToPrice.isErrorEnabled = false
            }
        } else {
            layoutAddDataView.switchFromToPrice.isChecked = false
            if (viewModel.createSkuReq.sku[viewModel.skuPosition].price == 0) {
                layoutAddDataView.etDisplayPrice.setText("")
                layoutAddDataView.txtInputLayoutPrice.error = "Plz Enter Price"
                layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = true

            } else {
                layoutAddDataView.etDisplayPrice.setText(viewModel.createSkuReq.sku[viewModel.skuPosition].price.toString())
                layoutAddDataView.txtInputLayoutPrice.isErrorEnabled = false
                setUpSkuCurrency()
            }
        }
        layoutAddDataView.switchFixPrice.isChecked =
            viewModel.createSkuReq.sku[viewModel.skuPosition].isFixedCurrencyPrice
        if (viewModel.createSkuReq.sku[viewModel.skuPosition].purchasePrice == 0) {
            layoutAddDataView.etPurchasedPrice.setText("")
            layoutAddDataView.txtInputLayoutPurchased.error = "Plz Enter Purchase Price"
            layoutAddDataView.txtInputLayoutPurchased.isErrorEnabled = true

        } else {
            layoutAddDataView.etPurchasedPrice.setText(viewModel.createSkuReq.sku[viewModel.skuPosition].purchasePrice.toString())
            layoutAddDataView.txtInputLayoutPurchased.isErrorEnabled = false
        }
        // No weight: the unit resets to "kg" with id 0, which the weight watcher turns into 1 once
        // an amount is typed. A weight amount of 0 or less leaves the weight fields unchanged.
        if (viewModel.createSkuReq.sku[viewModel.skuPosition].weight == null) {
            layoutAddDataView.txtInputLayoutWeight.suffixText = "kg"
            viewModel.selectSymbol = "kg"
            viewModel.selectWeightUnitId = 0
            layoutAddDataView.autoWeight.setText("kg")
            layoutAddDataView.etDisplayWeight.setText("")

        } else {
            if ((viewModel.createSkuReq.sku[viewModel.skuPosition].weight?.amount ?: 0.0) > 0.0) {
                layoutAddDataView.autoWeight.setText(viewModel.createSkuReq.sku[viewModel.skuPosition].weight?.symbol ?: "kg")
                viewModel.selectWeightUnitId =
                    viewModel.createSkuReq.sku[viewModel.skuPosition].weight?.weightId ?: 1
                viewModel.selectSymbol =
                    viewModel.createSkuReq.sku[viewModel.skuPosition].weight?.symbol ?: "kg"
                layoutAddDataView.txtInputLayoutWeight.suffixText =
                    viewModel.createSkuReq.sku[viewModel.skuPosition].weight?.symbol ?: "kg"
                layoutAddDataView.etDisplayWeight.setText(
                    viewModel.createSkuReq.sku[viewModel.skuPosition].weight?.amount.toString()
                )
            }

        }
        // A quantity of 0 shows as an empty field with an error.
        if (viewModel.createSkuReq.sku[viewModel.skuPosition].qty == 0) {
            layoutAddDataView.etQty.setText("")
            layoutAddDataView.txtInputLayoutQty.error = "Plz Enter Qty"
            layoutAddDataView.txtInputLayoutQty.isErrorEnabled = true
        } else {
            layoutAddDataView.etQty.setText(viewModel.createSkuReq.sku[viewModel.skuPosition].qty.toString())
            layoutAddDataView.txtInputLayoutQty.isErrorEnabled = false
        }
    }


    /**
     * Enables btnNext for the current step after refreshing skuOptionFlag. Step 1 needs prices for
     * a no-variation product, or a checked variant otherwise. Step 2 passes when the product
     * already has variants, when no variations exist, or when the first variation has options.
     * Later steps need every SKU to pass getCheckEmpty, so an empty SKU list passes.
     */
    private fun checkRequirements(btnNextP2: Button) {
        getCheckEmpty()
        var isEnableNext = false


        if (viewModel.addVariationStep == 1) {
            isEnableNext = if (viewModel.isNoVariation) {
                if (viewModel.noVariationFromToPrice) {
                    viewModel.noVariationFromPrice != 0 && viewModel.noVariationToPrice != 0
                } else {
                    viewModel.noVariationPrice != 0
                }
            } else {
                viewModel.checkVariant.contains(true)
            }
        } else if (viewModel.addVariationStep == 2) {
            isEnableNext =
                !viewModel.productDetailData.variant.isNullOrEmpty() || (viewModel.variationList.isNullOrEmpty() || viewModel.variationList.size == 0 || viewModel.variationList[0].optionValue.size > 0)
        } else if (viewModel.addVariationStep == 3) {
            isEnableNext = !skuOptionFlag.contains(false)
        } else {
            isEnableNext = !skuOptionFlag.contains(false)
        }

        btnNextP2.isEnabled = isEnableNext
    }


    /**
     * One flag per SKU: a range SKU needs both range prices non-zero, any other SKU a non-zero
     * price. A null value is not 0, so it counts as filled. For example, price 0 gives false.
     */
    private fun getCheckEmpty() {
        skuOptionFlag.clear()
        viewModel.createSkuReq.sku.forEachIndexed { index, sku ->
            skuOptionFlag.add(false)
            skuOptionFlag[index] = if (sku.hasFromToPrice) {
                sku.fromPrice != 0 && sku.toPrice != 0
            } else {
                sku.price != 0
            }
        }
    }


    /**
     * Adapter callback after an option value is removed; textArray is the variation's remaining
     * list. In EDIT mode a value still in variationArray is a pending addition and is only dropped
     * there. Any other value is matched against existing SKU names, and matching SKUs are deleted
     * on the server.
     */
    override fun onItemDelete(
        position: Int,
        variantId: Int,
        deleteText: String,
        textArray: ArrayList<String>
    ) {
        // The matching newVariationList entry takes the adapter's remaining values in both modes.
        for (index in 0 until viewModel.newVariationList.size) {
            if (variantId == viewModel.newVariationList[index].id) {
                viewModel.newVariationList[index].optionValue = textArray
                break
            }
        }
        if (viewModel.selectedMode == "EDIT") {
            var flag = false
            var deletePos = 0
            // Only the variationArray entry with this variantId is searched, and the last matching
            // option position is removed.
            for (index in 0 until viewModel.variationArray.size) {
                if (viewModel.variationArray[index].variantId != variantId) {
                    continue
                }
                if (!viewModel.variationArray[index].optionValue.isNullOrEmpty()) {
                    for (optionIndex in 0 until viewModel.variationArray[index].optionValue.size) {
                        if (deleteText == viewModel.variationArray[index].optionValue[optionIndex]) {
                            flag = true
                            deletePos = optionIndex
                        }
                    }
                    if (flag) {
                        viewModel.variationArray[index].optionValue.removeAt(deletePos)
                    }
                }
                break
            }

            // Option not found in the pending update: delete the SKUs built from it
            if (!flag) {
                // A SKU matches when any comma-separated part of its name equals the text before
                // the first comma of deleteText, compared exactly without trimming. For example,
                // SKU "Red,XL" matches "Red". Each matching SKU is deleted by its own request.
                viewModel.skuVariantByIdList.forEachIndexed { index, skuVariantByPID ->
                    val arrayOptionValue = skuVariantByPID.name.split(",")
                    val arrayDeleteStr = deleteText.split(",")
                    Log.i("ADDVARI", "onItemDelete: "+arrayOptionValue+" "+deleteText+" "+arrayDeleteStr[0].length+" "+arrayOptionValue[0].length+" ")
                   for(item in arrayOptionValue){
                       if(item == arrayDeleteStr[0]){
                           deleteSku(skuVariantByPID.skuId)
                           break
                       }
                   }

                }

            }

        } else {
            // ADD mode only replaces the option list of the matching variation. The return leaves
            // onItemDelete from inside the lambda.
            viewModel.variationList.forEachIndexed { index, variation ->
                if (variantId == viewModel.variationList[index].id) {
                    viewModel.variationList[index].optionValue = textArray
                    return
                }
            }
        }

    }


    /**
     * Deletes one SKU; each success reloads the product's SKU list.
     */
    private fun deleteSku(skuId: Int) {
        Log.i("ADDVAR", "deleteSku: $skuId")
        viewModel.deleteSku(skuId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    Log.i("ADDVAR", "deleteSku: $skuId")
                    skuVariantByProductId()
                }

                Resource.Status.LOADING -> {}
                else -> {

                }
            }
        }
    }


    /**
     * Deletes every SKU of the product, shows the server message as a toast, and then populates
     * new SKUs.
     */
    private fun deleteAllSku(productId: Int, variantIdForImage: Int = 0) {
        val body = DeleteAllSku(productId)
        viewModel.deleteAllSku(body).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    val data = response.data
                    showToast(requireContext(), data?.message!!)
                    populateSku()

                }

                Resource.Status.LOADING -> {}
                Resource.Status.ERROR -> {
                    showToast(requireActivity(), response.errorMsg.toString())
                }
            }
        }
    }



    override fun onItemEdit(
        position: Int,
        variantId: Int,
        addedText: String,
        textArray: ArrayList<String>
    ) {
        Log.i("TAGSSDSGA", "afterTextChanged: ${viewModel.variationList} $variantId$position $textArray $addedText")
        // In EDIT mode the change goes to newVariationList and variationArray, and isNewAdded is
        // set. Otherwise variationList is updated directly.
        if (viewModel.selectedMode == "EDIT") {
            viewModel.isNewAdded = true
            for (item in viewModel.newVariationList.indices) {
                if (variantId == viewModel.newVariationList[item].id) {
                    viewModel.newVariationList[item].optionValue = textArray
                    break
                }
            }

            for (item in viewModel.variationArray.indices) {
                if (variantId == viewModel.variationArray[item].variantId
                ) {
                    // Each added value is appended to the matching variationArray entry. Step 2
                    // combines these lists into new SKUs.
                    viewModel.variationArray[item].optionValue.add(addedText)
                    break
                }
            }
        } else {
            for (item in viewModel.variationList.indices) {
                if (variantId == viewModel.variationList[item].id) {
                    viewModel.variationList[item].optionValue = textArray
                    checkRequirements(binding.btnNext)
                    break
                }

            }
        }
        // Both modes close the keyboard and re-check btnNext.
        hideKeyboard()
        checkRequirements(binding.btnNext)


    }


    /**
     * Adapter callback when a variation picks a view type. The previous option values are saved in
     * oldVariationList for a later "Normal View" restore. Only one variation may carry an image or
     * colour view. When one already does, a "Normal View" choice clears that variation's options,
     * and any other choice resets the spinner with a warning.
     */
    override fun onVariationTypeChoose(
        position: Int,
        oldTextList: ArrayList<String>,
        selectedTypeName: String,
        selectedTypeId: Int,
        selectedTypePosition: Int
    ) {
        viewModel.colorCatalogId = selectedTypeId
        isAlreadyColorCatalog = false
        firstTime = false
        val variation = viewModel.variationList[position]
        // If no stored entry has this id, this variation is stored, and it keeps its current
        // optionValue rather than oldTextList.
        if (viewModel.oldVariationList.any { it.id == variation.id }) {
            for (index in viewModel.oldVariationList.indices) {
                if (viewModel.oldVariationList[index].id == variation.id) {
                    viewModel.oldVariationList[index].optionValue = oldTextList
                    break
                }
            }

        } else {
            viewModel.oldVariationList.add(
                Variation(
                    variation.id,
                    variation.name,
                    variation.optionValue
                )
            )
        }
        // A variation already holds the image/color view, so another one cannot take it
        if (viewModel.variantIdForImage != 0) {
            if (selectedTypeName == "Normal View") {
                binding.spinnerVariationType.setSelection(0)
                for (item in viewModel.variationList.indices) {
                    if (viewModel.variantIdForImage == viewModel.variationList[item].id
                    ) {
                        viewModel.variationList[item].optionValue.clear()
                        break
                    }
                }
            } else {
                for (item in viewModel.variationList.indices) {
                    if (viewModel.variantIdForImage == viewModel.variationList[item].id
                    ) {
                        viewModel.variationList[item].name
                        break
                    }
                }
                binding.spinnerVariationType.setSelection(0)
                openWarningDialog()
            }

        } else {
            // The first image variation: its id becomes variantIdForImage, the other variations
            // fill newVariationList for the adapter, and the chosen type is opened for it.
            if (selectedTypeName != "Normal View") {
                viewModel.variantIdForImage = viewModel.variationList[position].id
                if (viewModel.newVariationList.isNotEmpty()) {
                    viewModel.newVariationList.clear()
                }
                viewModel.variationList.forEach {
                    if (it.id != viewModel.variantIdForImage) {
                        viewModel.newVariationList.add(it)
                    }
                }
                setUpRcVariation(true)
                setUpVariationType(position, selectedTypeName, selectedTypeId, selectedTypePosition)
            }

        }

    }


    /**
     * Warning shown when a second colour or image view is attempted. It can be dismissed, and it
     * sets isAlreadyColorCatalog.
     */
    private fun openWarningDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_warning)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val tvInfo = dialog.findViewById<TextView>(R.id.tvInfo)
        isAlreadyColorCatalog = true
        tvInfo.text = "Color Catalog \u1000\u102d\u102f \u101b\u103d\u1031\u1038\u1011\u102c\u1038\u1015\u103c\u102e\u1038\u1016\u103c\u1005\u103a\u1015\u102b\u101e\u1016\u103c\u1004\u1037\u103a \u1011\u1015\u103a\u1019\u1036\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1001\u103d\u1004\u1037\u103a\u1019\u101b\u103e\u102d\u1010\u1031\u102c\u1037\u1015\u102b\u104b"
        dialog.setCancelable(true)
        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }



    /**
     * Records which variation is being configured, shows its name and the type section, and opens
     * either the image upload or the colour chips. typePosition must be a valid spinner index.
     */
    private fun setUpVariationType(
        i: Int,
        typeName: String,
        typeId: Int,
        typePosition: Int
    ) {
        changeVariantPosition = i
        binding.layoutSelectVariationType.visibility = View.VISIBLE
        binding.layoutSelectVariation.rootLayout.visibility = View.GONE
        binding.tvName.text = viewModel.variationList[i].name
        binding.spinnerVariationType.setSelection(typePosition)
        if (typeName == "Image View") {
            createImageView()
        } else {
            createColorView(i, typeId)
        }
    }


    /**
     * When the product has no stored image variant, fills colorItemList from the catalog matching
     * typeId. The last matching entry wins; with no match, the previous items and colorCatalogItem
     * stay. An empty catalog only shows a toast. Otherwise a fresh catalog goes to setUpCatalogNew
     * and a stored one to setUpOnlyRead.
     */
    private fun createColorView(i: Int, typeId: Int) {
        if (viewModel.productDetailData.variantIdForImage == 0) {
            for (item in viewModel.colorItemList) {
                if (typeId == item.id) {
                    colorItemList = item.catalogItem as ArrayList<ColorCatalogItemResponse.CatalogItem>
                    viewModel.colorCatalogItem = item
                }
            }
            viewModel.colorCatalogId = viewModel.colorCatalogItem.id
        }

        if (colorItemList.isNullOrEmpty() && viewModel.productDetailData.variantIdForImage == 0) {
            context?.let { showToast(it, "There is no color in this catalog") }
        } else {
            binding.layoutAddColor.visibility = View.GONE
            binding.layoutThumbnail.visibility = View.VISIBLE
            binding.layoutUpload.visibility = View.GONE
            binding.layoutImage.visibility = View.VISIBLE
            binding.ivThumbnailDelete.visibility = View.GONE
            if (binding.variationChipGroup.childCount!=0) {
                binding.variationChipGroup.removeAllViews()
            }

            if (viewModel.productDetailData.variantIdForImage==0 || viewModel.productDetailData.colorCatalogId==0) {
                setUpCatalogNew(i)
            } else {
                setUpOnlyRead(i)
            }
        }
    }


    // Builds the color chips, the first color's thumbnail and the add-gallery list;
    // in edit mode the gallery is filled from the product's existing SKU images.
    private fun setUpCatalogNew(index: Int) {
        val chipList : ArrayList<String> = ArrayList()
        // Colour names become the option values of variationList[index]. chipList is assigned on
        // each pass and ends with every name in catalog order. Example: [Red, Blue] gives options
        // [Red, Blue] and appends two entries to skuImageList, which the spinner listener clears
        // beforehand.
        colorItemList.forEachIndexed { i, obj ->
            chipList.add(obj.name)

            val colorObj = PopulateSku.SkuImage()
            colorObj.variantId = viewModel.variationList[index].id
            colorObj.optionValue = obj.name
            viewModel.variationList[index].optionValue = chipList

            checkRequirements(binding.btnNext)
            // The thumbnail starts on the first colour. An item without a url is painted with its
            // colour code, transparent when the code is empty; an item with a url is loaded by
            // Glide.
            if (i == 0)  {
                if (obj.url.isNullOrEmpty()) {
                    val colorCode = if (colorItemList[0].colorCode.isNullOrEmpty()) {
                        "#00000000"
                    } else {
                        colorItemList[0].colorCode.toString()
                    }
                    binding.ivColorThumbnail.visibility = View.VISIBLE
                    binding.ivImageThumbnail.visibility = View.GONE
                    binding.ivColorThumbnail.setBackgroundColor(Color.parseColor(colorCode))
                } else {
                    binding.ivColorThumbnail.visibility = View.GONE
                    binding.ivImageThumbnail.visibility = View.VISIBLE
                    Glide.with(requireContext())
                        .load(colorItemList[0].url)
                        .placeholder(R.drawable.loading_animation)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.ivImageThumbnail)
                }
            }
            // Colour-only items store their colour code where an image url would go.
            if (obj.url.isNullOrEmpty()) {
                colorObj.thumbnailUrl = obj.colorCode
                colorObj.miniUrl = obj.colorCode
            } else {
                colorObj.thumbnailUrl = obj.url
                colorObj.miniUrl = obj.url
            }
            viewModel.skuImageList.add(colorObj)

            val chip = Chip(context)
            chip.text = obj.name
            chip.isCloseIconVisible = false
            chip.isCheckedIconVisible = false
            chip.isCheckable = true
            chip.chipBackgroundColor =
                ContextCompat.getColorStateList(requireContext(), R.color.bg_chip_state_list)
            chip.setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.text_toggle_button
                )
            )
            // Checking a chip makes it the current colour and shows its catalog thumbnail and its
            // gallery.
            chip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.colorPosition = i
                    viewModel.colorName = chip.text.toString()
                    setUpThumbnail(true)
                    setUpAddGalleryOnColor(true)
                }
            }
            binding.variationChipGroup.addView(chip)
            if (i == 0) {
                viewModel.colorName = chip.text.toString()
                chip.isChecked = true
            }
            // Outside EDIT mode, each pass resets the current colour's gallery to one empty add
            // slot. The current colour stays at the first chip's position, 0; the other colours
            // get a gallery when their chip is checked.
            if (viewModel.selectedMode != "EDIT") {
                val empty = FileUploadResponse(
                    "",
                    "",
                    "",
                    "jpg",
                    0,
                    0, "", ""
                )
                val emptyList = ArrayList<FileUploadResponse>()
                emptyList.add(empty)
                viewModel.skuImageList[viewModel.colorPosition].imageList = emptyList

                addGalleryAdapter = SizeChartAdapter(
                    viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<FileUploadResponse>,
                    this
                )
                binding.rvAddGallery.adapter = addGalleryAdapter
                binding.rvAddGallery.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()

            } else {
                Log.i("TASDFADAS", "setUpCatalogNew: $localColorId")
                // When editing a product with a stored catalog, a stored SKU matches when its
                // value has more than one comma part and one of them equals this colour's name
                // exactly. The matching SKU gives the colour its sku ids and non-main images,
                // followed by an empty add slot. For example, value "Red,XL" matches Red.
                if (localColorId != 0) {
                    detailData.skuValue.forEach { data ->
                        data.value.split(",").let { list ->
                            if (list.size > 1) {
                                list.firstOrNull {
                                    it == obj.name
                                }?.let {
                                    val images : ArrayList<FileUploadResponse> = ArrayList()
                                    val imIds : ArrayList<Int> = ArrayList()
                                    var isSkuNameExists = false

                                    // skuIdList keeps one entry per colour name, with each skuId
                                    // listed once. Uploads later queue the image for every SKU in
                                    // that entry.
                                    if (!viewModel.skuIdList.isNullOrEmpty()){
                                        for (i in viewModel.skuIdList.indices) {
                                            if (it == viewModel.skuIdList[i].name) {
                                                if (!viewModel.skuIdList[i].idList.contains(data.skuId)){
                                                    viewModel.skuIdList[i].idList.add(data.skuId)
                                                }
                                                isSkuNameExists = true
                                                break
                                            }
                                        }
                                    }
                                    if (!isSkuNameExists){
                                        val tempSkuIdList = ArrayList<Int>()
                                        tempSkuIdList.add(data.skuId)
                                        viewModel.skuIdList.add(SkuIdList(it, tempSkuIdList))
                                    }


                                    for (k in data.productSkuImages.indices) {

                                        if (!data.productSkuImages[k].isMain) {
                                            val tempObj = FileUploadResponse(
                                                data.productSkuImages[k].url,
                                                data.productSkuImages[k].thumbnailUrl,
                                                "",
                                                "jpg",
                                                k,
                                                0, "", ""
                                            )
                                            images.add(tempObj)
                                            imIds.add(data.productSkuImages[k].id)
                                        }
                                    }
                                    val emptyObj = FileUploadResponse(
                                        "",
                                        "",
                                        "",
                                        "jpg",
                                        0,
                                        0, "", ""
                                    )
                                    images.add(emptyObj)
                                    viewModel.skuImageList[i].imageList = images
                                    // One SkuImageIdList is added per matching SKU, so a colour
                                    // used by several SKUs gets several entries, and deleteImage
                                    // goes through all of them.
                                    viewModel.skuImageIdList.add(SkuImageIdList(it, imIds))
                                }
                            }
                        }
                    }
                    // Only the current colour's gallery is bound, after every stored SKU has been
                    // scanned.
                    if (!viewModel.skuImageList[viewModel.colorPosition].imageList.isNullOrEmpty()) {
                        addGalleryAdapter = SizeChartAdapter(
                            viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<FileUploadResponse>,
                            this
                        )
                        binding.rvAddGallery.adapter = addGalleryAdapter
                        binding.rvAddGallery.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        binding.rvAddGallery.setHasFixedSize(true)
                        addGalleryAdapter.notifyDataSetChanged()
                    }

                } else {

                    val empty = FileUploadResponse(
                        "",
                        "",
                        "",
                        "jpg",
                        0,
                        0, "", ""
                    )
                    val emptyList = ArrayList<FileUploadResponse>()
                    emptyList.add(empty)
                    viewModel.skuImageList[viewModel.colorPosition].imageList = emptyList

                    addGalleryAdapter = SizeChartAdapter(
                        viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<FileUploadResponse>,
                        this
                    )
                    binding.rvAddGallery.adapter = addGalleryAdapter
                    binding.rvAddGallery.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.rvAddGallery.setHasFixedSize(true)
                    addGalleryAdapter.notifyDataSetChanged()
                }

            }

        }


    }


    /**
     * Shows the product's variant values as selectable colour chips and
     * fills in the sku ids and gallery images of each value.
     */
    private fun setUpOnlyRead(index : Int) {

        val colorOption = ArrayList<String>()
        // Options come from the product's stored variantValues, in their order, and become the
        // option values of variationList[index], as in setUpCatalogNew.
        viewModel.productDetailData.variantValues.forEachIndexed { i, it ->
            colorOption.add(it.valueName)
            val skuImage = PopulateSku.SkuImage()
            skuImage.variantId = viewModel.variationList[index].id
            skuImage.optionValue = it.valueName
            viewModel.variationList[index].optionValue = colorOption
            // A first value without a url is shown as a transparent swatch; otherwise its image is
            // loaded.
            if(i==0){
                if(it.url.isNullOrEmpty()){
                    binding.ivColorThumbnail.visibility = View.VISIBLE
                    binding.ivImageThumbnail.visibility = View.GONE
                    binding.ivColorThumbnail.setBackgroundColor(Color.parseColor("#00000000"))
                } else {
                    binding.ivColorThumbnail.visibility = View.GONE
                    binding.ivImageThumbnail.visibility = View.VISIBLE
                   Glide.with(requireContext())
                        .load(it.url)
                        .placeholder(R.drawable.loading_animation)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.ivImageThumbnail) //placing  the image into the view
                }
            }
            if(it.url.isNullOrEmpty()){
                skuImage.thumbnailUrl = "#00000000"
            } else {
                skuImage.thumbnailUrl = it.url
            }
            viewModel.skuImageList.add(skuImage)

            /** ----- Chip Implementation
             * */
            val chip = Chip(context)
            chip.text = it.valueName
            chip.isCloseIconVisible = false
            chip.isCheckedIconVisible = false
            chip.isCheckable = true
            chip.chipBackgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.bg_chip_state_list)
            chip.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.text_toggle_button))

            // These chips read their thumbnails from variantValues through setUpEditThumbnail
            // rather than from the catalog.
            chip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    viewModel.colorPosition = i
                    viewModel.colorName = chip.text.toString()
                    setUpEditThumbnail(true)
                    setUpAddGalleryOnColor(true)
                }
            }

            binding.variationChipGroup.addView(chip)
            if(i==0){
                viewModel.colorName = chip.text.toString()
                chip.isChecked = true
            }

            // With neither a stored image variant nor a catalog, each pass resets the current
            // colour's gallery to one add slot.
            if(viewModel.variantIdForImage == 0 && localColorId == 0) {
                val addAdditionFile = FileUploadResponse("","","","jpg",0,0,"","")
                val imageArraylist = ArrayList<FileUploadResponse>()
                imageArraylist.add(addAdditionFile)
                viewModel.skuImageList[viewModel.colorPosition].imageList = imageArraylist
                addGalleryAdapter = SizeChartAdapter((viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<FileUploadResponse>), this)
                binding.rvAddGallery.adapter = addGalleryAdapter
                binding.rvAddGallery.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
                binding.rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()
            } else {
                // Otherwise stored SKUs are matched case-insensitively on any comma part of their
                // value, single-part values included; for example, "red,XL" matches Red. The
                // matched SKU's id and non-main images are recorded, ending with an add slot, and
                // a later matching SKU replaces the images.
                detailData.skuValue.forEach { skuValue ->
                    val value = skuValue.value.split(",")
                    val matchedItem = value.firstOrNull { part -> part.lowercase() == it.valueName.lowercase() }

                    // If a match is found in the list, record its sku id and images
                    matchedItem?.let { matched ->
                        val skuset = skuValue.productSkuImages
                        val imagelist = ArrayList<FileUploadResponse>()
                        val imageIdList = ArrayList<Int>()
                        if (viewModel.skuIdList.isNotEmpty()) {
                            var flag = false
                            for (item in viewModel.skuIdList) {
                                if (matched == item.name) {
                                    flag = true
                                    if (!(item.idList.contains(skuValue.skuId))) {
                                        item.idList.add(skuValue.skuId)
                                    }
                                    break
                                }
                            }
                            if (!flag) {
                                val tempData = ArrayList<Int>()
                                tempData.add(skuValue.skuId)
                                viewModel.skuIdList.add(SkuIdList(name = matched, idList = tempData))
                            }
                        } else {
                            val tempList = ArrayList<Int>()
                            tempList.add(skuValue.skuId)
                            viewModel.skuIdList.add(SkuIdList(name = matched, idList = tempList))
                        }

                        skuset.forEachIndexed { index2, it ->
                            if (!it.isMain) {
                                imagelist.add(
                                    FileUploadResponse(
                                        it.url, it.thumbnailUrl, "", "jpg", index2, 0, "", it.thumbnailUrl
                                    )
                                )
                                imageIdList.add(it.id)
                            }
                        }
                        imagelist.add(FileUploadResponse("", "", "", "jpg", 0, 0, "", ""))
                        viewModel.skuImageList[i].imageList = imagelist
                        viewModel.skuImageIdList.add(SkuImageIdList(name = matched, idList = imageIdList))
                    }
                }
                // The gallery of the current colour is rebound after each value's scan.
                if(!viewModel.skuImageList[viewModel.colorPosition].imageList.isNullOrEmpty()){
                    addGalleryAdapter = SizeChartAdapter((viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<FileUploadResponse>), this)
                    binding.rvAddGallery.adapter = addGalleryAdapter
                    binding.rvAddGallery.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
                    binding.rvAddGallery.setHasFixedSize(true)
                    addGalleryAdapter.notifyDataSetChanged()
                }
            }
        }

    }


    /**
     * Image view: the catalog thumbnail is hidden and only the upload box and the add-colour
     * control are shown.
     */
    private fun createImageView() {
        binding.layoutThumbnail.visibility = View.GONE
        binding.layoutUpload.visibility = View.VISIBLE
        binding.ivThumbnailDelete.visibility = View.GONE
        binding.layoutImage.visibility = View.GONE
        binding.layoutAddColor.visibility = View.VISIBLE
    }


    /**
     * With isColor true, reads catalog item colorPosition of colorCatalogItem. "Color" items paint
     * their code when it is longer than one character; other items load their url. With isColor
     * false, shows the uploaded thumbnail of skuImageList[colorPosition], or the upload box when
     * it has none.
     */
    private fun setUpThumbnail(isColor: Boolean) {
        if (isColor) {
            //Color
            val colorType =
                viewModel.colorCatalogItem.catalogItem[viewModel.colorPosition]
            if (colorType.type == "Color") {
                binding.ivColorThumbnail.isVisible = true
                binding.ivImageThumbnail.isVisible = false
                if (colorType.colorCode.length > 1) {
                    binding.ivColorThumbnail.setBackgroundColor(Color.parseColor(colorType.colorCode))
                }
            }
            //Image
            else {
                binding.ivColorThumbnail.isVisible = false
                binding.ivImageThumbnail.isVisible = true
                Glide.with(requireContext()).load(colorType.url)
                    .placeholder(R.drawable.loading_animation).centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivImageThumbnail)
            }
        } else {
            if (viewModel.skuImageList[viewModel.colorPosition].thumbnailUrl.isNullOrEmpty())
                binding.layoutUpload.isVisible = true
            else {
                binding.layoutUpload.isVisible = false
                binding.ivThumbnailDelete.isVisible = true
                Glide.with(requireContext()).load(viewModel.skuImageList[viewModel.colorPosition].thumbnailUrl)
                    .placeholder(R.drawable.loading_animation).centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivColorThumbnail)
            }

        }
    }


    /**
     * Same as setUpThumbnail, but reads the product's stored variantValues, and a null url becomes
     * a transparent colour.
     */
    private fun setUpEditThumbnail(isColor: Boolean) {
        val index = viewModel.colorPosition
        if (isColor) {
            val colorType = viewModel.productDetailData.variantValues[index]
            var colorCode = colorType.url ?: "#00000000"
            //Color
            if (colorCode.length < 12) {//Short values are color codes, longer ones are image URLs
                binding.ivColorThumbnail.isVisible = true
                binding.ivImageThumbnail.isVisible = false
                // For example, "#FF0000" has seven characters, so it is painted as a colour.
                binding.ivColorThumbnail.setBackgroundColor(Color.parseColor(colorCode))
            }
            //Image
            else {
                binding.ivColorThumbnail.isVisible = false
                binding.ivImageThumbnail.isVisible = true
                Glide.with(requireContext()).load(colorCode)
                    .placeholder(R.drawable.loading_animation).centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivImageThumbnail)
            }
        } else {
            if (viewModel.skuImageList[index].thumbnailUrl.isNullOrEmpty())
                binding.layoutUpload.isVisible = true
            else {
                binding.layoutUpload.isVisible = false
                binding.ivThumbnailDelete.isVisible = true
                Glide.with(requireContext()).load(viewModel.skuImageList[index].thumbnailUrl)
                    .placeholder(R.drawable.loading_animation).centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivColorThumbnail)
            }

        }
    }


    /**
     * Binds the gallery of the current colour. With isColor, an empty list first gets one add
     * slot, and the adapter receives the colour's imageList with no copy made here. Without
     * isColor, EDIT mode does nothing, and ADD mode binds a copy that is then stored in place of
     * the old list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setUpAddGalleryOnColor(isColor: Boolean) {
        val colorPosition = viewModel.colorPosition
        if (viewModel.selectedMode == "EDIT") {
            if (isColor) {
                if (viewModel.skuImageList[colorPosition].imageList.isNullOrEmpty()) {
                    val list = ArrayList<FileUploadResponse>()
                    list.add(FileUploadResponse("", "", "", "jpg", 0, 0, "", ""))
                    viewModel.skuImageList[colorPosition].imageList = list
                }
                addGalleryAdapter = SizeChartAdapter(
                    viewModel.skuImageList[colorPosition].imageList as ArrayList<FileUploadResponse>,
                    this
                )
                binding.rvAddGallery.adapter = addGalleryAdapter
                binding.rvAddGallery.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()
            }
        } else {
            if (isColor) {
                if (viewModel.skuImageList[colorPosition].imageList.isNullOrEmpty()) {
                    val list = ArrayList<FileUploadResponse>()
                    list.add(FileUploadResponse("", "", "", "jpg", 0, 0, "", ""))
                    viewModel.skuImageList[colorPosition].imageList = list
                }
                addGalleryAdapter = SizeChartAdapter(
                    viewModel.skuImageList[colorPosition].imageList as ArrayList<FileUploadResponse>,
                    this
                )
                binding.rvAddGallery.adapter = addGalleryAdapter
                binding.rvAddGallery.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()
            } else {
                val threeImageList =
                    ArrayList<FileUploadResponse>()
                if (viewModel.skuImageList[colorPosition].imageList.isNullOrEmpty())
                    threeImageList.add(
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
                else threeImageList.addAll(viewModel.skuImageList[colorPosition].imageList)
                viewModel.skuImageList[colorPosition].imageList = threeImageList
                binding.rvAddGallery.isVisible = true
                addGalleryAdapter = SizeChartAdapter(threeImageList, this)
                binding.rvAddGallery.adapter = addGalleryAdapter
                binding.rvAddGallery.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Tapping the add slot picks gallery images rather than a thumbnail.
     */
    override fun onSizeItemAddClick(position: Int, url: String) {
        checkPermissions(false)
    }


    /**
     * Deletes the gallery image at position by its url; thumbnailUrl is not used.
     */
    override fun onSizeItemDeleteClick(position: Int, url: String, thumbnailUrl: String) {
        deleteImage(position, url, false)
    }


    /**
     * isThumbnail is kept in the view model because the choice must last until onActivityResult
     * and the upload result. The gallery opens only when checkAndRequest returns true;
     * onRequestPermissionsResult does not open it, so the user has to tap again.
     */
    private fun checkPermissions(isThumbnail: Boolean) {
        viewModel.isThumbnail = isThumbnail
        if (PermissionHandler.checkAndRequest(
                requireActivity(), arrayListOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 1000
            )
        ) {
            openGallery()
        }
    }


    private fun openGallery() {
        // A thumbnail takes one image. A gallery allows 5 entries in total, counting the add slot;
        // for example, two images plus the slot leave 2 to pick.
        val imageCount: Int = if (viewModel.isThumbnail) {
            1
        } else 5 - viewModel.skuImageList[viewModel.colorPosition].imageList.size
        // Request code 1000 is the one onActivityResult checks, and the permission request uses
        // the same code.
        Matisse.from(this@AddVariationFragment)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(imageCount)
            .thumbnailScale(0.85f)
            .imageEngine(PicassoEngine())
            .forResult(1000)
    }


    /**
     * Builds the upload part under form field "File" with the file's name. The content type comes
     * from the content resolver and must be known for the uri.
     */
    private fun prepareFile(postUri: Uri): MultipartBody.Part {
        val finalFile = FileUtils.getFile(requireContext(), postUri)
        val reqFile: RequestBody = finalFile.asRequestBody(
            requireActivity().contentResolver.getType(postUri)!!.toMediaTypeOrNull()
        )
        // MultipartBody.Part is used to send also the actual file name
        // Create MultipartBody.Part using file
        return MultipartBody.Part.createFormData(
            "File", finalFile.name, reqFile
        )
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Shows one toast per permission result; -1 is the value Android uses for a denied
        // permission.
        if (requestCode == 1000) {
            for (i in grantResults) {
                if (i == -1) {
                    Toast.makeText(
                        context,
                        "Please give required permissions",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(
                        context,
                        "Got permissions",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }


    /**
     * For picked images, each uri is uploaded right away and a local preview list is built. On the
     * first uri the current gallery is copied in when it holds more than just the add slot, and
     * then each uri is appended. Example: [img1, slot] plus two picks shows [img1, slot, A, B]
     * until the uploads return.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1000) {
            val uriList = Matisse.obtainResult(data)
            // productSkuImageList is reset on each pick, so it holds only the preview of that
            // pick.
            viewModel.productSkuImageList.clear()
            if (uriList.isNotEmpty()) {
                for (uri in uriList) {
                    body = prepareFile(uri)
                    uploadImage(body!!)

                    if (viewModel.productSkuImageList.size == 0) {
                        if (viewModel.skuImageList[viewModel.colorPosition].imageList.size > 1) {
                            viewModel.productSkuImageList.addAll(
                                viewModel.skuImageList[viewModel.colorPosition].imageList
                            )
                        }
                    }
                    viewModel.productSkuImageList.add(
                        FileUploadResponse(
                            miniUrl = uri.toString(),
                            thumbnailUrl = uri.toString(),
                            extension = "jpg",
                            url = uri.toString()
                        )
                    )
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            UCrop.getOutput(data!!)
        }

        // The gallery adapter and layout are rebuilt only after a successful pick.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            // The preview list is bound directly; each successful upload later rebinds the gallery
            // to skuImageList.
            addGalleryAdapter = SizeChartAdapter(
                viewModel.productSkuImageList,
                this@AddVariationFragment
            )
            binding.rvAddGallery.apply {
                adapter = addGalleryAdapter
                layoutManager = LinearLayoutManager(
                    this@AddVariationFragment.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                setHasFixedSize(true)
            }
            addGalleryAdapter.notifyDataSetChanged()
        }
    }


    /**
     * position is read when the upload starts, so the result goes to that colour even if another
     * chip is checked meanwhile. colorName is read when the result arrives.
     */
    private fun uploadImage(body: MultipartBody.Part) {
        val position = viewModel.colorPosition
        val folderName: RequestBody = DensityUtil.createPartFromString("variation")
        viewModel.fileUpload(body, folderName)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    SUCCESS -> {
                        loadingDialog.hideDialog()
                        // A thumbnail upload sets the colour's thumbnail and mini urls and redraws
                        // the thumbnail and gallery.
                        if (viewModel.isThumbnail) {
                            viewModel.skuImageList[position].thumbnailUrl = it.data!!.thumbnailUrl
                            viewModel.skuImageList[position].miniUrl = it.data!!.miniUrl
                            setUpThumbnail(false)
                            setUpAddGalleryOnColor(false)
                        } else {
                            // A gallery upload is inserted before the last element, the add slot.
                            // Example: [img1, slot] has size 2, so the new image goes to index 1,
                            // giving [img1, new, slot]. An empty gallery receives nothing.
                            if (viewModel.skuImageList[position].imageList.isNotEmpty()) {
                                val arrayList: ArrayList<FileUploadResponse> =
                                    viewModel.skuImageList[position].imageList as ArrayList<FileUploadResponse>

                                val index = viewModel.skuImageList[position].imageList.size - 1
                                arrayList.add(index, it.data!!)
                                viewModel.skuImageList[position].imageList = arrayList
                                setUpAddGalleryOnColor(true)
                            }
                            // In EDIT mode the image is queued for every SKU id recorded under the
                            // current colour name; step 2 sends the queue.
                            if (viewModel.selectedMode == "EDIT") {
                                if (!viewModel.skuIdList.isNullOrEmpty()) {
                                    for (i in viewModel.skuIdList.indices) {
                                        if (viewModel.skuIdList[i].name == viewModel.colorName) {
                                            for (j in viewModel.skuIdList[i].idList) {
                                                viewModel.skuImageAddList.add(
                                                    UpdateProductSkuImageReq.ProductSkuImageToAdd(
                                                        false,
                                                        j,
                                                        it.data?.thumbnailUrl ?: "",
                                                        it.data?.url!!,
                                                        it.data?.miniUrl ?: "",
                                                        viewModel.colorName
                                                    )
                                                )
                                            }
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Upload failures are only logged, and the preview keeps showing the local
                    // image.
                    ERROR -> {
                        Log.i("TAGAGAGAGAGA", "uploadImage: ${it.errorMsg}")
                    }
                    else -> {}
                }
            }
    }


    /**
     * Deletes a file on the server by url, then updates local state. A thumbnail only has its url
     * cleared, with no redraw. A gallery image is removed at index and the gallery is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun deleteImage(index: Int, minImageUrl: String, isThumbnail: Boolean) {
        viewModel.deleteFile(
            minImageUrl,
            ""
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                SUCCESS -> {
                    if (isThumbnail) {
                        viewModel.skuImageList[viewModel.colorPosition].thumbnailUrl = ""
                    } else {
                        (viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<*>).removeAt(index)
                        addGalleryAdapter.notifyDataSetChanged()
                        setUpAddGalleryOnColor(true)
                        // In EDIT mode the stored image id at the same index is queued for
                        // deletion under every entry for the current colour. An index with no
                        // stored id, such as a fresh upload, queues nothing.
                        if (viewModel.selectedMode == "EDIT") {
                            if (!viewModel.skuImageIdList.isNullOrEmpty()) {
                                for (i in viewModel.skuImageIdList.indices) {
                                    if (viewModel.skuImageIdList[i].name == viewModel.colorName) {
                                        try {
                                            viewModel.skuImageDeleteList.add(
                                                UpdateProductSkuImageReq.ProductSkuImageToDelete(
                                                    skuImageId = viewModel.skuImageIdList[i].idList[index]
                                                )
                                            )
                                        } catch (indexOutOfBoundsException: Exception) {
                                            // no stored id for this image
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * Shows the SKU data step for existing SKUs and clears the SKU chips and list. It then runs
     * noVariationJob in lifecycleScope and blocks until that job ends.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun getNoVariation() = runBlocking {
        viewModel.addVariationStep = 4
        checkRequirements(binding.btnNext)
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
        if (binding.skuChipGroup.childCount != 0) {
            binding.skuChipGroup.removeAllViews()
            viewModel.skuList.clear()
        }
        viewModel.skuPosition = 0
        val job = lifecycleScope.launch {
            this@AddVariationFragment.noVariationJob()
        }
        job.join()
    }

    /**
     * Rebuilds the currency price view for the current SKU. When the edited product's stored SKU
     * at skuPosition uses fixed currency prices, its per-currency prices are copied into the
     * request and into maps keyed by skuPosition as text. For one app_name only, the fixed or
     * automatic currency adapter is then shown.
     */
    private fun setUpSkuCurrency(){
        val data=viewModel.productDetailData
        val skuItems=data.skuValue
        if (skuItems.isNullOrEmpty()){

        }else{
            // The three maps are reset here; the current SKU's request currency lists are reset
            // below when its stored prices are fixed.
            viewModel.fixSkuFromCurrencyLst.clear()
            viewModel.fixSkuToCurrencyLst.clear()
            viewModel.fixSkuCurrencyLst.clear()
            // Only stored SKUs have currency prices to copy, so skuPosition must fall within them.
            if(viewModel.skuPosition<=viewModel.productDetailData.skuValue.size-1){
                if (viewModel.productDetailData.skuValue[viewModel.skuPosition].isFixedCurrencyPrice){
                    // The request's three lists for this SKU are emptied first, so the copy below
                    // does not append to earlier values.
                    viewModel.createSkuReq.sku.getOrNull(viewModel.skuPosition)?.run {
                        fromPriceCurrencyList.clear()
                        toPriceCurrencyList.clear()
                        productPriceCurrencyList.clear()
                    }
                    // The stored lists need one entry per currency in currencyLst, and
                    // skuHasFromPrice needs an entry at skuPosition; that entry chooses range
                    // prices or the single price.
                    viewModel.currencyLst.forEachIndexed {i,it->
                        if (viewModel.skuHasFromPrice[viewModel.skuPosition]){
                            viewModel.createSkuReq.sku[viewModel.skuPosition].fromPriceCurrencyList.add(viewModel.productDetailData.skuValue[viewModel.skuPosition].fromPriceCurrencyList[i])
                            viewModel.createSkuReq.sku[viewModel.skuPosition].toPriceCurrencyList.add(viewModel.productDetailData.skuValue[viewModel.skuPosition].toPriceCurrencyList[i])
                            if (viewModel.fixSkuFromCurrencyLst.get(viewModel.skuPosition.toString()) == null) {
                                viewModel.fixSkuFromCurrencyLst.put(
                                    viewModel.skuPosition.toString(),
                                    arrayListOf(viewModel.productDetailData.skuValue[viewModel.skuPosition].fromPriceCurrencyList[i])
                                )
                            } else {
                                viewModel.fixSkuFromCurrencyLst.get(viewModel.skuPosition.toString())!!
                                    .add(viewModel.productDetailData.skuValue[viewModel.skuPosition].fromPriceCurrencyList[i])
                            }

                            if (viewModel.fixSkuToCurrencyLst.get(viewModel.skuPosition.toString()) == null) {
                                viewModel.fixSkuToCurrencyLst.put(
                                    viewModel.skuPosition.toString(),
                                    arrayListOf(viewModel.productDetailData.skuValue[viewModel.skuPosition].toPriceCurrencyList[i])
                                )
                            } else {
                                viewModel.fixSkuToCurrencyLst.get(viewModel.skuPosition.toString())!!
                                    .add(viewModel.productDetailData.skuValue[viewModel.skuPosition].toPriceCurrencyList[i])
                            }
                        }else {

                            viewModel.createSkuReq.sku[viewModel.skuPosition].productPriceCurrencyList.add(
                                viewModel.productDetailData.skuValue[viewModel.skuPosition].originalPriceCurrencyList[i]
                            )

                            if (viewModel.fixSkuCurrencyLst.get(viewModel.skuPosition.toString()) == null) {
                                viewModel.fixSkuCurrencyLst.put(
                                    viewModel.skuPosition.toString(),
                                    arrayListOf(viewModel.productDetailData.skuValue[viewModel.skuPosition].originalPriceCurrencyList[i])
                                )
                            } else {
                                viewModel.fixSkuCurrencyLst.get(viewModel.skuPosition.toString())!!
                                    .add(viewModel.productDetailData.skuValue[viewModel.skuPosition].originalPriceCurrencyList[i])
                            }
                        }
                    }
                }
            }

        }
        // Fixed prices: missing map entries are created empty, and the adapter receives those same
        // lists, which fixedPrice, fixedFromPrice and fixedToPrice update.
        if (sharePref.getValueString("app_name")=="GoodSupermarket"){
            if (viewModel.noVariationFixedPrice){
                if (viewModel.fixSkuCurrencyLst.get(viewModel.skuPosition.toString())==null){
                    viewModel.fixSkuCurrencyLst.put(viewModel.skuPosition.toString(), arrayListOf())
                }
                val fixCurrencyPrice=viewModel.fixSkuCurrencyLst.get(viewModel.skuPosition.toString())!!

                if (viewModel.fixSkuFromCurrencyLst.get(viewModel.skuPosition.toString())==null){
                    viewModel.fixSkuFromCurrencyLst.put(viewModel.skuPosition.toString(), arrayListOf())
                }
                val fixCurrencyFromPrice=viewModel.fixSkuFromCurrencyLst.get(viewModel.skuPosition.toString())!!

                if (viewModel.fixSkuToCurrencyLst.get(viewModel.skuPosition.toString())==null){
                    viewModel.fixSkuToCurrencyLst.put(viewModel.skuPosition.toString(), arrayListOf())
                }
                val fixCurrencyToPrice=viewModel.fixSkuToCurrencyLst.get(viewModel.skuPosition.toString())!!
                val adapter = CurrencyFixedPriceAdapter(
                    viewModel.currencyLst,
                    viewModel.noVariationFromToPrice,
                    fixCurrencyPrice,
                    fixCurrencyFromPrice,
                    fixCurrencyToPrice,
                    this,
                )

                binding.layoutAddDataView.layoutFixedPrice.visibility=View.VISIBLE
                binding.layoutAddDataView.recCurrencyList.visibility=View.GONE
                binding.layoutAddDataView.fixedRecycler.setHasFixedSize(true)
                binding.layoutAddDataView.fixedRecycler.adapter=adapter

            }else{
                // Automatic prices are computed from the typed no-variation prices. The range
                // layout lists currencies vertically and a single price horizontally.
                val adapter=CurrencyAutoPriceAdapter(viewModel.currencyLst,viewModel.noVariationFromToPrice,
                    viewModel.noVariationFromPrice.toDouble(),viewModel.noVariationToPrice.toDouble(),viewModel.noVariationPrice.toDouble())
                binding.layoutAddDataView.layoutFixedPrice.visibility=View.GONE
                binding.layoutAddDataView.recCurrencyList.visibility=View.VISIBLE

                val layoutManager =if(viewModel.noVariationFromToPrice){ LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)}else{
                    LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)}

                binding.layoutAddDataView.recCurrencyList.setHasFixedSize(true)
                binding.layoutAddDataView.recCurrencyList.layoutManager = layoutManager
                binding.layoutAddDataView.recCurrencyList.adapter=adapter
            }
        }
    }


    /**
     * Callback for the fixed from price of currency row pos. The map list and the current SKU's
     * request list are updated together: a missing list is created holding this value, an existing
     * row is replaced, and a later row is appended. Both lists must keep the same length for pos
     * to mean the same row.
     */
    override fun fixedFromPrice(fromPrice: Double, pos: Int, currId: Int) {
        val mapKey=viewModel.skuPosition.toString()
        val priceCurrentData = if (viewModel.selectedMode=="EDIT"){
            FixedCurrency(viewModel.productInfoId,currId,fromPrice)
        }else{
            FixedCurrency(viewModel.productInfoId,currId,fromPrice)
        }
        if (viewModel.fixSkuFromCurrencyLst.get(mapKey) == null) {
            viewModel.fixSkuFromCurrencyLst.put(mapKey, arrayListOf(priceCurrentData))
            viewModel.createSkuReq.sku[viewModel.skuPosition].fromPriceCurrencyList.add(priceCurrentData)

        } else {
            Log.i("SGGAGAGAGA","fixedPrice:${viewModel.fixSkuFromCurrencyLst.get(mapKey)!!.size} ${viewModel.fixSkuFromCurrencyLst.get(mapKey)!!.toString()}")
            if (pos<viewModel.fixSkuFromCurrencyLst.get(key=mapKey)!!.size){
                viewModel.fixSkuFromCurrencyLst.get(mapKey)!![pos] = priceCurrentData
                viewModel.createSkuReq.sku[viewModel.skuPosition].fromPriceCurrencyList[pos] = priceCurrentData
            }else{
                viewModel.fixSkuFromCurrencyLst.get(mapKey)!!.add(priceCurrentData)
                viewModel.createSkuReq.sku[viewModel.skuPosition].fromPriceCurrencyList.add(priceCurrentData)
            }

        }
    }


    /**
     * Handles the to price the same way fixedFromPrice handles the from price.
     */
    override fun fixedToPrice(toPrice: Double, pos: Int, currId: Int) {
        val mapKey=viewModel.skuPosition.toString()
        val priceCurrentData =  if (viewModel.selectedMode=="EDIT"){
            FixedCurrency(viewModel.productInfoId,currId,toPrice)
        }else{
            FixedCurrency(viewModel.productInfoId,currId,toPrice)
        }
        if (viewModel.fixSkuToCurrencyLst.get(mapKey) == null) {
            viewModel.fixSkuToCurrencyLst.put(mapKey, arrayListOf(priceCurrentData))
            viewModel.createSkuReq.sku[viewModel.skuPosition].toPriceCurrencyList.add(priceCurrentData)

        } else {
            if (pos<viewModel.fixSkuToCurrencyLst.get(key=mapKey)!!.size){
                viewModel.fixSkuToCurrencyLst.get(mapKey)!![pos] = priceCurrentData
               viewModel.createSkuReq.sku[viewModel.skuPosition].toPriceCurrencyList[pos] = priceCurrentData
            }else{

                viewModel.createSkuReq.sku[viewModel.skuPosition].toPriceCurrencyList.add(priceCurrentData)
                viewModel.fixSkuToCurrencyLst.get(mapKey)!!.add(priceCurrentData)
            }
        }

        Log.i("SGGAGAGAGA","fixedPrice:${viewModel.fixSkuToCurrencyLst.get(mapKey)!!.size} ${viewModel.fixSkuToCurrencyLst.get(mapKey)!!.toString()}")
    }


    /**
     * Handles the single fixed price the same way, storing it in productPriceCurrencyList.
     */
    override fun fixedPrice(price: Double, pos: Int, currId: Int) {
        val mapKey=viewModel.skuPosition.toString()
        val priceCurrentData = if (viewModel.selectedMode=="EDIT"){
            FixedCurrency(viewModel.productInfoId,currId,price)
        }else{
            FixedCurrency(viewModel.productInfoId,currId,price)
        }
        if (viewModel.fixSkuCurrencyLst.get(mapKey) == null) {
            viewModel.fixSkuCurrencyLst.put(mapKey, arrayListOf(priceCurrentData))
            viewModel.createSkuReq.sku[viewModel.skuPosition].productPriceCurrencyList.add(priceCurrentData)

        } else {
            if (pos<viewModel.fixSkuCurrencyLst.get(key=mapKey)!!.size){
                viewModel.fixSkuCurrencyLst.get(mapKey)!![pos] = priceCurrentData
                viewModel.createSkuReq.sku[viewModel.skuPosition].productPriceCurrencyList[pos] = priceCurrentData
            }else{
                viewModel.fixSkuCurrencyLst.get(mapKey)!!.add(priceCurrentData)
                viewModel.createSkuReq.sku[viewModel.skuPosition].productPriceCurrencyList.add(priceCurrentData)
            }
        }
    }


    private fun addSkuByProductId() {
    }

    override fun onItemChoose(position: Int, selectedType: String) {
    }
}
