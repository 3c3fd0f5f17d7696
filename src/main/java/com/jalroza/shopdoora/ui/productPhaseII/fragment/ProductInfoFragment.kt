/*
 * Drives the first step of adding or editing a product: a form for name, SKU, single price or
 * price range, category, brand, tags, recommended products, promotion, photos, size-chart images
 * and one video, which is then created or updated on the server. Most state lives in the
 * activity-scoped ProductPhaseIIViewModel: loaded values are copied from it into the views, and
 * text watchers, switches and adapter callbacks write user input back into it. Server calls are
 * observed with viewLifecycleOwner as Resource values, whose LOADING, SUCCESS and ERROR cases
 * toggle the loading dialog and fill the views. viewModel.selectedMode, viewModel.refNo and the
 * app_name preference decide which category picker, brand list, currency panel and create request
 * are used. Once validation passes, Next sends a create or an update, and a success calls the
 * host's OnNextClick to move on.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.MediaController
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentProductInfoBinding
import com.jalroza.shopdoora.model.Tag
import com.jalroza.shopdoora.ui.phaseII.adapter.ProductPhotoSlider
import com.jalroza.shopdoora.ui.phaseII.adapter.SubCategoryAdapter
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CheckRecommendListAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SubCategory1AdapterP2
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.LoadingDialog
import java.text.SimpleDateFormat
import okhttp3.MultipartBody
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.jalroza.shopdoora.model.CategoryP2
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.model.ProductInfoDetail
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.ui.phaseII.model.ImageData
import com.jalroza.shopdoora.util.showToast
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.model.response.Brand
import com.jalroza.shopdoora.ui.phaseII.adapter.CategoryListAdapter
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.util.YoutubeUtil
import com.jalroza.shopdoora.util.setSafeOnClickListener
import java.util.ArrayList
import android.view.animation.LinearInterpolator
import com.github.florent37.viewanimator.ViewAnimator
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.ui.productEntry.VideoPlayerActivity
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CategoryListAdapterP2
import android.graphics.Paint
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.hideKeyboard
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.network.Resource.Status
import com.jalroza.shopdoora.util.DensityUtil
import com.jalroza.shopdoora.util.gone
import com.jalroza.shopdoora.util.visible
import android.Manifest
import android.content.pm.ActivityInfo
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.ui.productPhaseII.adapter.BrandAdapter
import com.jalroza.shopdoora.util.GifSizeFilter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.shopdoora.util.FileUtils
import com.jalroza.shopdoora.util.getImageUri
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.yalantis.ucrop.UCrop
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalroza.shopdoora.util.NumberInputFilter
import com.jalroza.shopdoora.util.decimalFormat
import com.jalroza.shopdoora.util.decimalPlace
import android.app.DatePickerDialog
import com.jalroza.shopdoora.model.CurrencyDetail
import com.jalroza.shopdoora.model.FixedCurrency
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CurrencyAutoPriceAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CurrencyFixedPriceAdapter
import java.util.Calendar

/**
 * The fragment is itself the listener for the photo slider, the size-chart adapter, both category
 * pickers, the alert box, the date picker, the fixed-currency adapter and the recommendation
 * checkboxes. User actions in those components arrive in the override methods near the end of the
 * class and write straight into the shared view model.
 */
class ProductInfoFragment : Fragment(), ProductPhotoSlider.ItemClickListener,
    SizeChartAdapter.ItemClickListener, SubCategoryAdapter.ItemChooseListener,
    SubCategory1AdapterP2.ItemChooseListener, AlertBox.AlertButtonListener,
    DatePickerUtil.IDateAction, FixedCurrencyInterface,
    CheckRecommendListAdapter.CheckListener {
    /**
     * PICK_PHOTO equals REQUEST_CODE_CHOOSE_Image (1000) and PICK_VIDEO equals
     * REQUEST_CODE_CHOOSE_Video (1001). The private pair is what the permission requests, the
     * pickers and onActivityResult compare against. categoryID sits in the companion, so a single
     * value is shared by every instance of the fragment.
     */
    companion object {
        const val PICK_VIDEO = 1001
        const val PICK_PHOTO = 1000
        var categoryID = 0
        fun newInstance() = ProductInfoFragment()
        const val TAG = "ProductInfoFragment"

        //for image adding.
        private const val REQUEST_CODE_CHOOSE_Image = 1000

        //for video adding.
        private const val REQUEST_CODE_CHOOSE_Video = 1001
    }

    /**
     * Assigned in onCreateView. Every handler reads its views through it, so none of them may run
     * before the view is created.
     */
    lateinit var binding: FragmentProductInfoBinding
    /**
     * Scoped to the hosting activity, so the product being built or edited is shared with the
     * other steps of the flow and outlives this fragment's view.
     */
    val viewModel: ProductPhaseIIViewModel by activityViewModels()
    private lateinit var productPhotoSlider: ProductPhotoSlider
    private lateinit var sizeChartAdapter: SizeChartAdapter
    private lateinit var sharePref: AppSharedPreference
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Tells the next onDateSelect call which promotion date to fill: 0 for the start date, 1 for
     * the end date.
     */
    private var type = 0
    /**
     * Index into photoList and imageList of the photo being cropped. It is set by onEditClick and
     * read when the crop result is uploaded and when uploadImage replaces that entry.
     */
    private var currentPhoto = 0
    /**
     * Set once a picked video passes the duration check. While it is true, checkRequirements and
     * the Next button require a non-empty videoList, and only the upload's success fills that
     * list.
     */
    private var isVideoHad = false
    /**
     * uploadImage stores a video response only while this is true, and then clears it. For that
     * reason it is raised both when a video is picked and when the current video is removed.
     */
    private var isDeleteVideo = false
    /**
     * Together with oldFile and oldCrop, holds the arguments of the last failed upload, so the
     * tvErrorImg retry can call uploadImage again with them.
     */
    private var isOldVideo = false
    /**
     * True only for three app names. It turns on the recommended-products section and the loading
     * of its list.
     */
    private var recType = false
    /**
     * Read from the categoryLevel preference. For app names outside the fixed lists, it chooses
     * the P2 category picker over the classic one.
     */
    private var isCate3 = false
    /**
     * Read from the force preference. createProductInfoAPICall uses it, together with
     * isPhase2Promotion, to pick the create request.
     */
    private var isForce = false
    private lateinit var loadingDialog: LoadingDialog
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Read from the app_name preference. Many branches compare it with fixed names to turn
     * sections and requests on or off.
     */
    private var appName = ""
    private var isPhase2Promotion = false
    private var nextClick: OnNextClick? = null
    private lateinit var imageUri: Uri
    /**
     * The last multipart part built from a picked image, a picked video or a crop result. It is
     * reassigned before each upload.
     */
    private lateinit var body: MultipartBody.Part
    private var oldFile: MultipartBody.Part? = null
    private lateinit var tvFromDate: TextView
    private lateinit var tvToDate: TextView
    private var oldCrop: Boolean = false
    /**
     * Mirrors the currency radio group, together with viewModel.isThaiCurrency.
     */
    private var isThaiBaht: Boolean = true
    /**
     * Local working list of chosen tags, posted to viewModel.selectedTags after each change. It
     * may hold duplicates, which the selectedTags observer drops with distinct().
     */
    private var tagArray: MutableList<Tag> = mutableListOf()
    var checkRecommendListAdapter: CheckRecommendListAdapter? = null
    /**
     * Recommended product ids held as strings. They come from a loaded product or from the
     * checkboxes, and are joined with commas into viewModel.selectRecommendIds when Next is
     * pressed.
     */
    private var recommendIds = ArrayList<String>()
    /**
     * categoryNameList and categoryIdList are parallel: index 0 is the placeholder with id 0, and
     * each later index pairs a sub category's name with its id. The two brand lists below follow
     * the same pattern.
     */
    private var categoryNameList = ArrayList<String>()
    private var categoryIdList = ArrayList<Int>()
    private var brandNameList = ArrayList<String>()
    private var brandIdList = ArrayList<Int>()
    private var variationList = ArrayList<Variation>()
    /**
     * Indexed by the 0-based month that DatePickerDialog reports, so index 0 is January.
     */
    private val monthName =
        arrayListOf(
            "Jan",
            "Feb",
            "Mar",
            "Apr",
            "May",
            "Jun",
            "Jul",
            "Aug",
            "Sep",
            "Oct",
            "Nov",
            "Dec"
        )

    /**
     * Implemented by the host activity and called after a create or update succeeds, to move on to
     * the next step of the flow.
     */
    interface OnNextClick {
        fun onNextClick()
    }

    /**
     * Casts the host to OnNextClick straight away. A host that does not implement it fails at
     * attach time with a ClassCastException naming the context, rather than at the first
     * successful save.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {

            nextClick = context as OnNextClick
        } catch (e: java.lang.ClassCastException) {
            throw java.lang.ClassCastException("$context must implement TextChange Listener")
        }
    }

    /**
     * Runs on every return to the screen. It resets the colour catalogue id and, when editing,
     * re-evaluates from the current field values whether Next may be enabled.
     */
    override fun onResume() {
        super.onResume()
        viewModel.colorCatalogId = 0
        if (viewModel.selectedMode == "EDIT") {
            checkRequirements(binding.btnNextInfo)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The preferences are read before any setup below, because appName, isCate3, isForce and
        // isPhase2Promotion decide which sections and requests the rest of this method starts.
        binding = FragmentProductInfoBinding.inflate(inflater, container, false)
        sharePref = AppSharedPreference(requireContext())
        isPhase2Promotion = sharePref.getValueBoolean("PromotionPhase2",false)
        isCate3 = sharePref.getValueBoolean("categoryLevel", false)
        isForce = sharePref.getValueBoolean("force", false)
        loadingDialog = LoadingDialog(requireActivity())
        appName = sharePref.getValueString("app_name").toString()
        recType = appName == "Future Mall"
                || appName == "MyPet"
                || appName == "MyPet_Dev"
        viewModel.currentTab = 0
        // Two sections are shown only for specific app names: mainLayout for two of them, and the
        // recommended-products title and list when recType holds.
        binding.infoView.mainLayout.visibility =
            if (appName == "Tyre78" || appName == "Albee") View.VISIBLE else View.GONE
        binding.infoView.tvRecommendProduct.visibility = (if (recType) View.VISIBLE else View.GONE)
        binding.infoView.recRecommendList.visibility = (if (recType) View.VISIBLE else View.GONE)

        if (recType) {
            getRecommendedList()
        }
        // In edit mode, an already uploaded video is played in a WebView, which needs JavaScript,
        // and the product is loaded only when productInfoId is known. In add mode, a freshly
        // picked video plays in the local VideoView, which gets media controls.
        if (viewModel.selectedMode == "EDIT") {
            binding.infoView.ivHaveVideo.settings.javaScriptEnabled = true
            binding.infoView.ivHaveVideo.webViewClient = WebViewClient()
            if (viewModel.productInfoId != 0) {
                getProductDetail()
                getProductInfo()
            }
        } else {
            binding.infoView.ivHaveLocalVideo.setMediaController(MediaController(requireContext()))
        }
        binding.infoView.rdoGroup.visibility = if (appName == "AKK") View.VISIBLE else View.GONE
        if (viewModel.selectedMode == "EDIT") {
            binding.infoView.brandLy.visibility = View.VISIBLE
        }
        setUpInputEvents()
        setUpClickEvents()
        setupSlider()
        getBrandList()
        // For the listed app names, adding a product only needs the P2 main categories. For the
        // others, a nonzero refNo means a product was already created in this session, so it is
        // reloaded as productInfoId; otherwise isCate3 picks the P2 list or the classic category
        // list.
        if (appName == "MyanCar" || appName == "MyPet"
            || appName == "MyPet_Dev" || appName == "YuniEStore" ||
            appName == "NHL" || appName == "Future Mall"
            || appName == "SkinFood" || appName == "HugKid" || appName == "MyPage" ||
            appName == "BoEain" || appName == "Albee" || appName == "MayMayShop" || appName == "AKK" || appName == "ITBaby"
        ) {
            if (viewModel.selectedMode != "EDIT") {
                getMainCategoryForDetail()
            }
        } else {
            if (viewModel.selectedMode != "EDIT") {
                if (viewModel.refNo != 0) {
                    viewModel.productInfoId = viewModel.refNo
                    getProductDetail()
                    getProductInfo()
                } else if (isCate3) {
                    getMainCategoryForDetail()
                } else {
                    getCategoryList()
                }
            }
        }
        // setUpSizeChart guarantees at least one size-chart entry for the add tile. setupChipList
        // adds chips for any tags the view model already holds; getTagList then fetches the list
        // and adds chips for it.
        setUpSizeChart()
        setupChipList()
        getTagList()
        // The multi-currency price views are shown for a single app name only. getCurrencyList
        // then fills them through setUpCurrency.
        if (appName == "GoodSupermarket") {
            getCurrencyList()
            binding.infoView.recCurrencyList.visibility = View.VISIBLE
            binding.infoView.currencyLayout.visibility = View.VISIBLE
            binding.infoView.currencyType.visibility = View.VISIBLE
            binding.infoView.tvTextFixPrice.visibility = View.VISIBLE
        } else {
            binding.infoView.recCurrencyList.visibility = View.GONE
            binding.infoView.currencyLayout.visibility = View.GONE
            binding.infoView.currencyType.visibility = View.GONE
            binding.infoView.tvTextFixPrice.visibility = View.GONE
        }
        // Rebuilds the chip row from each non-empty tag list, dropping duplicates by Tag equality.
        // An empty list leaves the row untouched, which matches the close handler: it has already
        // removed the last chip itself.
        viewModel.selectedTags.observe(viewLifecycleOwner) { tags ->
            if (tags.isNotEmpty()) {
                binding.infoView.chipGroup.removeAllViews()
                tags.distinct().toMutableList().forEach { mTag ->
                    val chip = Chip(requireContext())
                    chip.text = mTag.name
                    chip.isCloseIconVisible = true
                    binding.infoView.chipGroup.addView(chip)
                    binding.infoView.txtInputLayoutTag.isErrorEnabled = false
                    // Removing the last chip clears tagArray and posts an empty list. Removing any
                    // other chip edits tagArray and the LiveData's current list in place without
                    // posting, so observers are not told of that change.
                    chip.setOnCloseIconClickListener {
                        binding.infoView.chipGroup.removeView(chip)
                        if (binding.infoView.chipGroup.childCount == 0) {
                            tagArray.clear()
                            viewModel.selectedTags.postValue(arrayListOf())
                        } else {
                            tagArray.remove(mTag)
                            viewModel.selectedTags.value?.remove(mTag)
                        }
                    }
                }

            }
        }
        return binding.root
    }

    /**
     * Stores the server's recommended list in the view model. With isProductInfo true (called
     * after a loaded product supplied recommendIds), it checks the matching entries and builds the
     * adapter only when there are ids to mark. Otherwise it builds the adapter with the list as
     * received.
     */
    private fun getRecommendedList(isProductInfo: Boolean = false) {
        viewModel.getRecommend()?.observe(viewLifecycleOwner) { p0 ->
            when (p0.status) {
                Resource.Status.SUCCESS -> {
                    val data = p0.data
                    if (data != null) {
                        viewModel.recommendedList = data.recommendedList
                        if (isProductInfo) {
                            // For each chosen id, the first entry with that id is checked. For
                            // example, ids "4" and "9" against entries with ids 9, 4 and 7 check
                            // positions 1 and 0. toInt() throws NumberFormatException for an id
                            // that is not a number.
                            if (recommendIds.size > 0) {
                                // mark the recommended items already chosen for this product
                                for (id in recommendIds) {
                                    for (i in 0 until data.recommendedList.size) {
                                        if (id.toInt() == data.recommendedList[i].id) {
                                            viewModel.recommendedList[i].check = true
                                            break
                                        }
                                    }
                                }
                                checkRecommendListAdapter =
                                    CheckRecommendListAdapter(viewModel.recommendedList, this)
                                val recRecommendList = binding.infoView.recRecommendList
                                recRecommendList.setHasFixedSize(true)
                                recRecommendList.adapter = checkRecommendListAdapter
                            }
                        } else {
                            checkRecommendListAdapter =
                                CheckRecommendListAdapter(viewModel.recommendedList, this)
                            val recRecommendList = binding.infoView.recRecommendList
                            recRecommendList.setHasFixedSize(true)
                            recRecommendList.adapter = checkRecommendListAdapter
                        }
                    }
                }
                Resource.Status.ERROR -> {
                }
                Resource.Status.LOADING -> {
                }
            }
        }
    }


    /**
     * Stores the P2 category tree for the picker. In edit mode it looks for the category whose
     * productCategoryId matches the loaded product's mainCategoryId. If that category has brands,
     * they are appended to associateBrandLst and the spinner shows them; in every other case the
     * full brand list is used.
     */
    private fun getMainCategoryForDetail() {
        viewModel.getMainCategoryForDetail()?.observe(viewLifecycleOwner) { p0 ->
            when (p0.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.categoryListP2 = p0.data as ArrayList<CategoryP2>
                    var isMatch = false
                    if (viewModel.selectedMode == "EDIT") {
                        for (i in viewModel.categoryListP2.indices) {
                            if (viewModel.categoryListP2[i].productCategoryId == viewModel.productInfoDetail.mainCategoryId) {
                                if (!viewModel.categoryListP2[i].brand.isNullOrEmpty()) {
                                    isMatch = true
                                    viewModel.associateBrandLst.addAll(viewModel.categoryListP2[i].brand!!)
                                    setUpBrandList(true)
                                }
                                break
                            }
                        }
                        if (!isMatch) {
                            setUpBrandList(false)
                        }

                    }

                }
                Resource.Status.ERROR -> {
                }
                Resource.Status.LOADING -> {
                }
            }
        }
    }


    /**
     * Asks for confirmation before removing the product's video. On confirm, it clears the link
     * field or the WebView and empties the view model's video state. It asks the server to delete
     * the file only when the first video entry has a URL and the product already has an id from
     * refNo or productInfoId.
     */
    private fun openConfirmDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_category_delete)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(width, height)
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        val btnConfirm = dialog.findViewById<Button>(R.id.btnConfirm)
        btnClose.setOnClickListener { dialog.dismiss() }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            // Raised so that the next successful video upload is stored in videoList.
            isDeleteVideo = true
            if (viewModel.videoType == "youtube") {
                binding.infoView.etLink.setText("")
            } else {
                binding.infoView.ivHaveVideo.loadUrl("")
            }
            viewModel.videoLink = ""
            viewModel.videoType = ""
            if (viewModel.selectedMode == "EDIT") {
                binding.infoView.ivHaveVideo.loadUrl("")
                binding.infoView.ivHaveLocalVideo.stopPlayback()
            } else {
                binding.infoView.ivHaveVideo.loadUrl("")
                binding.infoView.ivHaveLocalVideo.stopPlayback()
            }

            if (viewModel.videoList.size != 0) {
                if (!viewModel.videoList[0].url.isNullOrEmpty()) {
                    if (viewModel.refNo != 0 || viewModel.productInfoId != 0) {
                        deleteVideo()
                    }
                }
            }

            // After clearing, Next is re-checked, and the two upload choices replace both preview
            // panels.
            viewModel.videoList.clear()
            isVideoHad = false
            checkRequirements(binding.btnNextInfo)

            binding.infoView.youtubeUpload.visibility = View.VISIBLE
            binding.infoView.videoUpload.visibility = View.VISIBLE
            binding.infoView.uTubeVideoLy.visibility = View.GONE
            binding.infoView.viewHaveVideoUpload.visibility = View.GONE

        }
        // The window attributes are copied, offset by 20 on each axis and written back before
        // show(), so the animation and the position apply to this dialog.
        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.x = 20 //x position
        layoutParams.y = 20 //y position
        dialog.window?.attributes = layoutParams
        dialog.show()
    }


    /**
     * Deletes the uploaded video on the server for the current product, using productInfoId or,
     * when that is 0, refNo. A status code of 200 shows the message after a fixed prefix; any
     * other code shows the message alone. data!! throws if a success carries no body.
     */
    private fun deleteVideo() {
        val id = if (viewModel.productInfoId == 0) {
            viewModel.refNo
        } else {
            viewModel.productInfoId
        }
        viewModel.deleteVideo(id)?.observe(viewLifecycleOwner) { p0 ->
            when (p0.status) {
                Resource.Status.SUCCESS -> {
                    if (p0.data!!.statusCode == 200) binding.root.showSnackBar("video file \u1000\u102d\u102f   " + p0.data?.message)
                    else binding.root.showSnackBar("" + p0.data?.message)
                }
                Resource.Status.ERROR -> {

                }
                Resource.Status.LOADING -> {

                }
            }
        }
    }


    /**
     * Loads the product detail. An id of 0 in the response, or an error, switches the flow to ADD
     * mode. Otherwise the product's variants fill variationList and tempVariationList, but only
     * when variationList is empty, so a repeated load does not add them twice.
     */
    private fun getProductDetail() {
        viewModel.getP2ProductDetail()?.observe(viewLifecycleOwner) { p0 ->
            when (p0.status) {
                // This branch does not hide the loading dialog; the category and brand response
                // handlers hide it.
                Resource.Status.SUCCESS -> {
                    viewModel.productDetailData = p0.data ?: P2ProductDetailResponse()
                    if (viewModel.productDetailData.id == 0) {
                        viewModel.selectedMode = "ADD"
                    } else {
                        if (viewModel.variationList.size == 0) {
                            p0.data?.let {
                                it.variant?.forEach { variant ->
                                    val variation = Variation(variant.variantId, variant.name)
                                    viewModel.variationList.add(variation)
                                    viewModel.tempVariationList.add(variation)
                                }
                            }
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    viewModel.selectedMode = "ADD"
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }


    /**
     * Forwards each product-info resource to handleProductInfoResource, cast to Resource<Any>.
     */
    private fun getProductInfo() {
        viewModel.getProductInfoDetail()?.observe(viewLifecycleOwner) { p0 ->
            handleProductInfoResource(p0 as Resource<Any>)
        }
    }


    // Applies a loaded product-info resource to the view model and the screen
    private fun handleProductInfoResource(resource: Resource<Any>) {
        resource.let {
            when (it.status) {
                Resource.Status.SUCCESS -> {

                    // The detail is stored first, because getMainCategoryForDetail and
                    // setUpCurrency read viewModel.productInfoDetail.
                    viewModel.productInfoDetail = it.data as ProductInfoDetail
                    (it.data as ProductInfoDetail).let { productInfo->
                        viewModel.categoryId = productInfo.categoryId
                        // The main category is fetched only when one is set; the sub category's
                        // name and icon come from getCategoryListById. Setting refNo to the
                        // product id makes Next take the update path.
                        if (productInfo.mainCategoryId != 0) {
                            getMainCategoryForDetail()
                        }
                        getCategoryListById(viewModel.categoryId)
                        viewModel.refNo = productInfo.productId

                        if (!productInfo.recommendedIds.isNullOrEmpty()) {
                            // Convert the string of IDs separated by commas to an array of IDs
                            recommendIds = if (productInfo.recommendedIds.contains(",")) {
                                // "3,8" splits into ["3", "8"]. An id string without a comma, such
                                // as "5", takes the else branch and becomes the only entry.
                                productInfo.recommendedIds.split(",") as ArrayList<String>
                            } else {
                                recommendIds.clear()
                                recommendIds.add(productInfo.recommendedIds)
                                recommendIds
                            }

                            // Entries of the recommended list already in memory are checked here.
                            // getRecommendedList(true) then fetches the list again and checks the
                            // same ids on the fresh copy, which covers the case where the list had
                            // not yet loaded.
                            if (recommendIds.size > 0) {
                                for (items in recommendIds) {
                                    for (i in 0 until viewModel.recommendedList.size) {
                                        if (items.toInt() == viewModel.recommendedList[i].id) {
                                            viewModel.recommendedList[i].check = true
                                            break
                                        }
                                    }
                                }
                                getRecommendedList(true)
                            }
                        }

                        viewModel.pdStatus = productInfo.productStatus
                        viewModel.isAvailable = productInfo.isAvailable
                        // Setting isChecked on a switch fires the listener registered in
                        // setUpClickEvents whenever the state changes. This lets the fixed-price
                        // switch rebuild the currency list through onFixedPriceChecked.
                        binding.infoView.radioKyat.isChecked=!viewModel.productInfoDetail.isThaiCurrency
                        binding.infoView.radioBaht.isChecked=viewModel.productInfoDetail.isThaiCurrency
                        viewModel.hasFixedPrice = productInfo.isFixedCurrencyPrice
                        binding.infoView.switchFixPrice.isChecked=viewModel.hasFixedPrice
                        binding.infoView.switchAvailable.isChecked=viewModel.isAvailable
                        // The SKU is overwritten only when the server sends one. setText then
                        // fires the SKU watcher, which writes the same value back.
                        productInfo.sku?.let { n ->
                            viewModel.sku = n
                        }
                        binding.infoView.etSku.setText(viewModel.sku.toString(), TextView.BufferType.EDITABLE)
                        viewModel.productName = productInfo.name
                        binding.infoView.etName.setText(viewModel.productName.toString(), TextView.BufferType.EDITABLE)

                        viewModel.hasFromToPrice = productInfo.hasFromToPrice
                        // Filling the range fields fires their watchers, which validate each value
                        // against the other bound held in the view model. Prices are shown as
                        // whole numbers, because toLong() drops fractions.
                        if (viewModel.hasFromToPrice) {
                            binding.infoView.switchFromToPrice.isChecked=viewModel.hasFromToPrice
                            viewModel.fromPrice = productInfo.fromPrice
                            viewModel.toPrice = productInfo.toPrice
                            binding.infoView.etFromPrice.setText(
                                viewModel.fromPrice.toLong().toString(), TextView.BufferType.EDITABLE
                            )
                            binding.infoView.etToPrice.setText(
                                viewModel.toPrice.toLong().toString(), TextView.BufferType.EDITABLE
                            )
                            setUpCurrency()
                        } else {
                            viewModel.productPrice = productInfo.price.toDouble()
                            // The single price goes through etDisplayPrice's watcher too, which
                            // recomputes totalPrice and the struck-through original price.
                            // toLong() shows a price of 1250.75 as 1250.
                            binding.infoView.etDisplayPrice.setText(
                                viewModel.productPrice.toLong().toString(),
                                TextView.BufferType.EDITABLE
                            )
                            setUpCurrency()
                        }

                        // getBrandById places the product's brand in slot 0 of brandList.
                        viewModel.brandId = productInfo.brandId
                        getBrandById(viewModel.brandId)
                        // Tags from the server are applied only when no tags are selected yet, so
                        // tags picked before returning to this screen are kept.
                        if (viewModel.selectedTags.value.isNullOrEmpty()) {
                            if (productInfo.tagsList.isNotEmpty()) {
                                viewModel.selectedTags.value?.clear()
                                tagArray.clear()
                                tagArray.addAll(productInfo.tagsList)
                                viewModel.selectedTags.postValue(tagArray)
                            }
                        }

                        // totalPrice is worked out from the single price even for a range product.
                        // setupView then shows the discount block when percent is above 0.
                        viewModel.percent = productInfo.promotion
                        viewModel.promoteId = productInfo.promotionId
                        viewModel.totalPrice = calculateDiscount(viewModel.productPrice, viewModel.percent)
                        setupView()
                        // The local size-chart list starts as a copy of the server list. In edit
                        // mode or after a create, while it holds fewer than 9 entries, one blank
                        // entry is appended as the add tile, but only if the first entry is a
                        // remote URL or the list is empty. For example, 3 remote charts become 4
                        // entries with the blank one last.
                        viewModel.sizeCharList = productInfo.chartImageList as ArrayList
                        viewModel.sizeChartLocalList.clear()
                        viewModel.sizeChartLocalList.addAll(viewModel.sizeCharList)
                        if ((viewModel.selectedMode == "EDIT" && viewModel.sizeChartLocalList.size < 9) ||
                            (viewModel.refNo != 0 && viewModel.sizeChartLocalList.size < 9)
                        ) {
                            if (viewModel.sizeChartLocalList.size > 0) {
                                if (viewModel.sizeChartLocalList[0].url.toString()
                                        .contains("https://") ||
                                    viewModel.sizeChartLocalList[0].url.toString()
                                        .contains("http://")
                                ) {
                                    val sizeChart = FileUploadResponse("", "", "", "jpg", 0, 0, "", "")
                                    viewModel.sizeChartLocalList.add(sizeChart)
                                }
                            } else {
                                val sizeChart = FileUploadResponse("", "", "", "jpg", 0, 0, "", "")
                                viewModel.sizeChartLocalList.add(sizeChart)
                            }

                        }
                        setUpSizeChart()

                        // Only the first video is shown. An entry with no videoType, or with type
                        // "youtube", is shown as a link with its thumbnail and preview button. Any
                        // other type is treated as an uploaded file whose URL is stored as
                        // videoLink. url!! throws when that entry has no URL.
                        if (productInfo.videoList?.isNotEmpty() == true) {
                            viewModel.videoList = productInfo.videoList as ArrayList
                        }
                        if (!productInfo.videoList.isNullOrEmpty()) {
                            viewModel.videoList = productInfo.videoList as ArrayList
                            if (viewModel.videoList.size > 0) {
                                if (viewModel.videoList[0].videoType.isNullOrEmpty()) {
                                    binding.infoView.uTubeVideoLy.visibility = View.VISIBLE
                                    viewModel.videoLink = viewModel.videoList[0].url!!
                                    binding.infoView.etLink.setText(viewModel.videoList[0].url)
                                    displayThumbnailEdit(
                                        viewModel.videoLink,
                                        binding.infoView.ivThumbnail
                                    )
                                    binding.infoView.rlLayout.visibility = View.VISIBLE
                                    binding.infoView.txtPreview.visibility = View.VISIBLE
                                } else {
                                    viewModel.videoType = viewModel.videoList[0].videoType
                                    if (viewModel.videoList[0].videoType == "youtube") {
                                        binding.infoView.uTubeVideoLy.visibility = View.VISIBLE
                                        viewModel.videoLink = viewModel.videoList[0].url!!
                                        binding.infoView.etLink.setText(viewModel.videoList[0].url)
                                        displayThumbnailEdit(
                                            viewModel.videoLink,
                                            binding.infoView.ivThumbnail
                                        )
                                        binding.infoView.rlLayout.visibility = View.VISIBLE
                                        binding.infoView.txtPreview.visibility = View.VISIBLE
                                    } else {
                                        binding.infoView.circleProgress.visibility = View.VISIBLE
                                        binding.infoView.viewHaveVideoUpload.visibility = View.VISIBLE
                                        viewModel.videoLink = viewModel.videoList[0].url!!
                                    }
                                }
                            }

                        }

                        // maxSerNo is the base that uploadImage uses for the serial numbers of
                        // added photos.
                        viewModel.maxProductSerNo = productInfo.maxSerNo

                        // The slider's list is rebuilt from the server images, each with its index
                        // as id and action "Edit". The slider then shows the remote images, and
                        // the same positions index both lists.
                        if (productInfo.imageList?.isNotEmpty() == true) {
                            viewModel.imageList = productInfo.imageList as ArrayList
                            checkRequirements(binding.btnNextInfo)

                            if (!viewModel.photoList.isNullOrEmpty()) {
                                viewModel.photoList.clear()
                            }
                            viewModel.imageList.forEachIndexed { index, it ->
                                val imgData = ImageData(
                                    index,
                                    it.url ?: "",
                                    it.miniUrl ?: "",
                                    "jpg", "Edit", 0
                                )
                                viewModel.photoList.add(imgData)
                            }
                            productPhotoSlider.renewItems(viewModel.photoList)
                            productPhotoSlider.notifyDataSetChanged()
                        }
                    }
                }

                // Errors hide the loading dialog and show the server's message.
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    requireContext().showToast(it.errorMsg.toString())
                }
                else -> {}
            }
        }
    }


    /**
     * Puts the product's brand, or a "Select Brand" entry when the response is empty, into slot 0
     * of brandList, replacing the placeholder that getBrandList puts there. Whichever of the two
     * responses arrives last decides slot 0. In edit mode, except for one app name, the spinner is
     * then rebuilt.
     */
    private fun getBrandById(brand_id: Int) {
        viewModel.getBrandByID(brand_id).observe(
            viewLifecycleOwner,{
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // Placeholder entry when the brand lookup returns nothing
                        val brand = it.data ?: Brand(0,"Select Brand","","")
                        if(viewModel.brandList.size != 0) {
                            viewModel.brandList[0] = brand
                        } else {
                            viewModel.brandList.add(brand)
                        }
                        if(appName != "MyPage" && viewModel.selectedMode == "EDIT") {
                            setUpBrandList()
                        }
                    }
                    else -> {

                    }
                }
            }
        )
    }

    /**
     * Opens the classic category picker over viewModel.categoryList with no preselected row (-1).
     * A pick arrives in onItemChoose, which closes the sheet. btnClose and rv_category are
     * dereferenced with !!, so the layout must contain both.
     */
    private fun openCategoryBottomDialog() {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_category)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.show()
        val progress = bottomSheetDialog.findViewById<ProgressBar>(R.id.progress)
        val category_rv = bottomSheetDialog.findViewById<RecyclerView>(R.id.rv_category)
        val btnClose = bottomSheetDialog.findViewById<TextView>(R.id.btnClose)
        btnClose!!.setOnClickListener {
            if (bottomSheetDialog.isShowing) {
                bottomSheetDialog.dismiss()
            }
        }
        val subCategoryAdapter =
            CategoryListAdapter(viewModel.categoryList, -1, this)
        category_rv!!.adapter = subCategoryAdapter
    }



    /**
     * Wires every button and switch of the form. It is called once, from onCreateView.
     */
    private fun setUpClickEvents() {
        binding.infoView.tvSelectCategory.setOnClickListener {
            // The category can be chosen only while adding and before the first save has produced
            // a refNo; otherwise a toast refuses the change.
            if (viewModel.selectedMode != "EDIT" && viewModel.refNo == 0) {
                // These apps always use the P2 category picker
                if (appName == "MyanCar" || appName == "MyPet" ||
                    appName == "YuniEStore" || appName == "NHL" ||
                    appName == "Future Mall" ||
                    appName == "SkinFood" ||
                    appName == "HugKid" ||
                    appName == "AKK" ||
                    appName == "ITBaby" ||
                    appName == "BoEain" ||
                    appName == "Albee" ||
                    appName == "MayMayShop" ||
                    appName == "MyPage" ||
                    appName == "MyPet_Dev"
                ) {
                    openCategoryP2BottomDialog()
                } else {
                    if (isCate3) {
                        openCategoryP2BottomDialog()
                    } else {
                        openCategoryBottomDialog()
                    }
                }
            } else {
                requireContext().showToast("Can't change category")
            }
        }

        // Keeps the fragment flag and viewModel.isThaiCurrency in step; any other checked id leaves
        // both unchanged.
        binding.infoView.rdoGroup.setOnCheckedChangeListener { group, checkedId ->

            when (checkedId) {
                R.id.radioKyat -> {
                    isThaiBaht = false
                    viewModel.isThaiCurrency = false
                }
                R.id.radioBaht -> {
                    isThaiBaht = true
                    viewModel.isThaiCurrency = true

                }

            }

        }

        binding.infoView.btnAddPromotion.setOnClickListener {
            when {
                // A promotion needs a price to discount: either a single price above 0, or a range
                // with both bounds nonzero. Otherwise the form scrolls to the price, focuses it
                // and shakes the price field for 500 ms.
                viewModel.productPrice > 0 -> openPromotionBottomDialog()
                viewModel.hasFromToPrice && viewModel.fromPrice != 0 && viewModel.toPrice != 0 -> openPromotionBottomDialog()
                else -> {
                    binding.infoView.scrollViewInfo.smoothScrollTo(
                        0,
                        binding.infoView.tvTextFromToPrice.bottom
                    )
                    binding.infoView.etDisplayPrice.requestFocus()
                    binding.infoView.txtInputLayoutPrice.error = ""
                    ViewAnimator
                        .animate(binding.infoView.txtInputLayoutPrice)
                        .shake()
                        .interpolator(LinearInterpolator())
                        .duration(500)
                        .start()
                }
            }
        }
        binding.infoView.btnDeletePromotion.setOnClickListener {
            // Removing the promotion zeroes percent and hides both the discount block and this
            // button.
            viewModel.percent = 0
            binding.infoView.discountView.visibility = View.GONE
            binding.infoView.btnDeletePromotion.visibility = View.GONE
        }

        // The upload tile asks for storage permission and then opens the picker for product
        // photos.
        binding.infoView.viewUpload.setOnClickListener {
            checkPermissions(true)
        }

        // The Photo tab colours its own title and icon blue and greys the Video tab. It shows the
        // photo slider and upload tile, and hides all four video panels.
        binding.infoView.txtPhotoTit.setOnClickListener {
            binding.infoView.txtPhotoTit.setTextColor(Color.parseColor("#327EEF"))
            binding.infoView.txtVideoTit.setTextColor(Color.parseColor("#9E9E9E"))
            binding.infoView.txtPhotoTit.compoundDrawables[0].setTint(
                Color.parseColor(
                    "#327EEF"
                )
            )
            binding.infoView.txtVideoTit.compoundDrawables[0].setTint(
                Color.parseColor(
                    "#9E9E9E"
                )
            )
            binding.infoView.svPhoto.visibility = View.VISIBLE
            binding.infoView.viewUpload.visibility = View.VISIBLE

            binding.infoView.videoUpload.visibility = View.GONE
            binding.infoView.youtubeUpload.visibility = View.GONE
            binding.infoView.uTubeVideoLy.visibility = View.GONE
            binding.infoView.viewHaveVideoUpload.visibility = View.GONE

        }

        binding.infoView.txtVideoTit.setOnClickListener {

            binding.infoView.txtPhotoTit.setTextColor(Color.parseColor("#9E9E9E"))
            binding.infoView.txtVideoTit.setTextColor(Color.parseColor("#327EEF"))
            binding.infoView.txtPhotoTit.compoundDrawables[0].setTint(
                Color.parseColor(
                    "#9E9E9E"
                )
            )
            binding.infoView.txtVideoTit.compoundDrawables[0].setTint(
                Color.parseColor(
                    "#327EEF"
                )
            )
            binding.infoView.svPhoto.visibility = View.GONE
            binding.infoView.viewUpload.visibility = View.GONE

            // With no video link yet, the Video tab offers the two upload choices. With a link, it
            // shows the YouTube preview, or loads the uploaded file's URL into the WebView and
            // hides the progress indicator.
            if (viewModel.videoLink.isEmpty()) {
                binding.infoView.youtubeUpload.visibility = View.VISIBLE
                binding.infoView.videoUpload.visibility = View.VISIBLE
            } else {
                if (viewModel.videoType == "youtube") {
                    binding.infoView.uTubeVideoLy.visibility = View.VISIBLE
                    binding.infoView.rlLayout.visibility = View.VISIBLE
                    binding.infoView.viewHaveVideoUpload.visibility = View.GONE

                } else {
                    binding.infoView.viewHaveVideoUpload.visibility = View.VISIBLE
                    binding.infoView.uTubeVideoLy.visibility = View.GONE
                    binding.infoView.ivHaveVideo.loadUrl(viewModel.videoLink)
                    binding.infoView.circleProgress.visibility = View.GONE


                }

            }

        }


        // Choosing YouTube sets videoType and shows the link input, keeping the thumbnail area
        // hidden.
        binding.infoView.youtubeUpload.setOnClickListener {
            viewModel.videoType = "youtube"
            binding.infoView.youtubeUpload.visibility = View.GONE
            binding.infoView.videoUpload.visibility = View.GONE
            binding.infoView.uTubeVideoLy.visibility = View.VISIBLE
            binding.infoView.rlLayout.visibility = View.GONE
            binding.infoView.viewHaveVideoUpload.visibility = View.GONE

        }
        // Choosing a file sets videoType to "s3Video" and goes through the permission check to the
        // system video picker. The result arrives in onActivityResult.
        binding.infoView.videoUpload.setOnClickListener {
            viewModel.videoType = "s3Video"
            checkPermissions(false, true)
            binding.infoView.youtubeUpload.visibility = View.GONE
            binding.infoView.videoUpload.visibility = View.GONE
            binding.infoView.uTubeVideoLy.visibility = View.GONE

        }



        // Both remove buttons (uploaded video, YouTube link) lead to the same confirmation dialog.
        binding.infoView.imgHaveVideoRemove.setOnClickListener {
            openConfirmDialog()

        }
        binding.infoView.imgBtnClose.setOnClickListener {

            openConfirmDialog()

        }

        // The checks run in a fixed order and stop at the first failure: a video still uploading
        // (an entry without a URL, or a picked video with nothing stored yet), the name, the
        // single price, the category, then each bound of a price range. Each failure either marks
        // and focuses its field or shows a toast.
        binding.btnNextInfo.setSafeOnClickListener {
            if (viewModel.videoList.isNotEmpty() && viewModel.videoList[0].url.isNullOrEmpty()) {
                requireContext().showToast("Wait for Video Upload complete.")
                return@setSafeOnClickListener
            }
            if (isVideoHad && viewModel.videoList.isEmpty()) {
                requireContext().showToast("Wait for Video Upload complete.")
                return@setSafeOnClickListener

            }
            if (binding.infoView.etName.text.isNullOrEmpty()) {
                binding.infoView.txtInputLayoutName.isErrorEnabled = true
                binding.infoView.txtInputLayoutName.error = "Add Product Name"
                binding.infoView.txtInputLayoutName.requestFocus()
                return@setSafeOnClickListener
            }
            if (!viewModel.hasFromToPrice) {
                if (binding.infoView.etDisplayPrice.text.isNullOrEmpty()) {
                    binding.infoView.txtInputLayoutPrice.isErrorEnabled = true
                    binding.infoView.txtInputLayoutPrice.error = "Add Product Price"
                    binding.infoView.txtInputLayoutPrice.requestFocus()
                    return@setSafeOnClickListener
                }
            }
            //! Category Selection Vaildation
            if (viewModel.categoryName.isEmpty() || viewModel.categoryId==0) {
                requireContext().showToast("Please select category")
                binding.infoView.tvErrorCategory.visibility = View.VISIBLE
                binding.infoView.tvSelectCategory.requestFocus()

                return@setSafeOnClickListener
            }


            if (viewModel.hasFromToPrice) {
                if (binding.infoView.etFromPrice.text.toString().isNullOrEmpty()) {
                    binding.infoView.txtInputLayoutFromPrice.isErrorEnabled = true
                    binding.infoView.txtInputLayoutFromPrice.error = "Enter From Price"
                    binding.infoView.etFromPrice.requestFocus()
                    return@setSafeOnClickListener
                }

            }
            if (viewModel.hasFromToPrice) {
                if (binding.infoView.etToPrice.text.toString().isNullOrEmpty()) {
                    binding.infoView.txtInputLayoutToPrice.isErrorEnabled = true
                    binding.infoView.txtInputLayoutToPrice.error = "Enter To Price"
                    binding.infoView.etToPrice.requestFocus()
                    return@setSafeOnClickListener
                }
            }


            // Joins the chosen recommendation ids with commas
            viewModel.selectRecommendIds = ""
            // For example, ["3", "8"] gives "3,8"; an empty list leaves the string empty.
            for (i in recommendIds.indices)
                viewModel.selectRecommendIds += if (i == recommendIds.size - 1) recommendIds[i] else "${recommendIds[i]},"
            // Editing, or a product already created in this session (refNo nonzero), sends an
            // update; only a fresh product is created.
            if(viewModel.selectedMode == "EDIT"){
                updateProductInfoAPICall()
                return@setSafeOnClickListener
            }
            if(viewModel.refNo != 0) {
                updateProductInfoAPICall()
                return@setSafeOnClickListener
            }
            createProductInfoAPICall()
        }
        binding.infoView.switchFixPrice.setOnCheckedChangeListener(::onFixedPriceChecked)
        binding.infoView.switchFromToPrice.setOnCheckedChangeListener(::onFromToPriceChecked)
        binding.infoView.switchAvailable.setOnCheckedChangeListener(::onAvailableChecked)
        binding.infoView.txtPreview.setOnClickListener(::onVideoLinkClick)
    }



    /**
     * A blank link puts a single-space error on the link field to mark it. Otherwise the link is
     * passed as the "url" extra to VideoPlayerActivity.
     */
    private fun onVideoLinkClick(view: View) {
        val link = binding.infoView.etLink.text.toString()
        if (link.isBlank()) {
            binding.infoView.tilLink.error = " "
        } else {
            val intent =
                Intent(
                    requireContext(),
                    VideoPlayerActivity::class.java
                )
            intent.putExtra("url", link)
            startActivity(intent)
        }
    }


    /**
     * Switching fixed pricing changes which currency adapter setUpCurrency installs.
     */
    private fun onFixedPriceChecked(button: CompoundButton, isChecked: Boolean) {
        viewModel.hasFixedPrice = isChecked

        setUpCurrency()
    }


    /**
     * Turning the range off resets both bounds to 0 and writes "0" into both fields; their
     * watchers then flag those hidden fields as required. The single price field is shown exactly
     * when the range is off.
     */
    private fun onFromToPriceChecked(button: CompoundButton, isChecked: Boolean) {
        viewModel.hasFromToPrice = isChecked
        binding.infoView.tempKs.visibility = if (button.isChecked) View.VISIBLE else View.GONE
        if (!isChecked) {
            viewModel.fromPrice = 0
            viewModel.toPrice = 0
            binding.infoView.etFromPrice.setText("0")
            binding.infoView.etToPrice.setText("0")
        }
        setUpCurrency()
        binding.infoView.layoutFromToPrice.isVisible = isChecked

        if (viewModel.hasFromToPrice) {
            binding.infoView.txtInputLayoutPrice.isVisible = false
        } else {
            binding.infoView.txtInputLayoutPrice.isVisible = true
        }
    }


    private fun onAvailableChecked(button: CompoundButton, isChecked: Boolean) {
        viewModel.isAvailable = isChecked
    }


    /**
     * Builds the YouTube thumbnail URL from the id that YoutubeUtil extracts from the link. It
     * loads the image as a bitmap into a DisplayThumbnailTarget, which also receives the URL.
     * Blank text loads nothing.
     */
    private fun displayThumbnail(text: String?, view: ImageView) {
        if (!text.isNullOrBlank()) {
            val url = "https://img.youtube.com/vi/${YoutubeUtil.getYouTubeId(text.toString())}/0.jpg"
            Glide.with(requireContext()).asBitmap().load(url)
                .into(DisplayThumbnailTarget(view, this, url))
        }
    }


    /**
     * Does the same thumbnail lookup as displayThumbnail for a loaded product, with
     * DisplayThumbnailEditTarget as the target.
     */
    private fun displayThumbnailEdit(text: String?, view: ImageView) {
        if (!text.isNullOrBlank()) {
            val url = "https://img.youtube.com/vi/${YoutubeUtil.getYouTubeId(text.toString())}/0.jpg"
            Glide.with(requireContext()).asBitmap().load(url)
                .into(DisplayThumbnailEditTarget(view, this))
        }
    }


    /**
     * Opens the P2 category picker over viewModel.categoryListP2 with no preselected row. A pick
     * arrives in onSubCategory1Choose or onSubCategory2Choose, which close the sheet.
     */
    private fun openCategoryP2BottomDialog() {
        bottomSheetDialog = BottomSheetDialog(requireContext())

        bottomSheetDialog.setContentView(R.layout.bottom_sheet_category)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.show()

        val searchResultProgressBar =
            bottomSheetDialog.findViewById<ProgressBar>(R.id.progress)
        val rvCategory =
            bottomSheetDialog.findViewById<RecyclerView>(R.id.rv_category)
        val btnClose = bottomSheetDialog.findViewById<TextView>(R.id.btnClose)

        btnClose!!.setOnClickListener {
            if (bottomSheetDialog.isShowing) {
                bottomSheetDialog.dismiss()
            }
        }

        val adapter = CategoryListAdapterP2(
            viewModel.categoryListP2,
            -1, this
        )

        rvCategory!!.adapter = adapter

    }


    /**
     * Fetches the variations of the chosen category. The response list replaces both the
     * fragment's variation list and the view model's.
     */
    private fun getVariationList(catId: Int) =
        viewModel.getVariationList(catId)
            .observe(viewLifecycleOwner, Observer { response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        variationList.clear()
                        variationList = response.data as ArrayList<Variation>
                        viewModel.variationList.clear()
                        viewModel.variationList = response.data
                    }
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.ERROR -> {
                    }
                }
            })



    /**
     * When a product was created earlier in this session, its refNo becomes productInfoId, so the
     * update goes to that product. Success shows the server message and moves to the next step;
     * failure only shows the error.
     */
    private fun updateProductInfoAPICall() {
        if (viewModel.refNo != 0) {
            viewModel.productInfoId = viewModel.refNo
        }
        viewModel.updateProductInfo().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), "Update ${response.data!!.message}")
                    nextClick!!.onNextClick()

                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), "Error ${response.errorMsg}")
                }
            }
        }
    }


    // Enables the button only when the name, a category and the price fields are filled
    // (and, when a video is expected, at least one video is present).
    private fun checkRequirements(button: Button) {
        // noEmpty stays false unless every condition below holds, so the button starts out
        // disabled.
        var noEmpty = false
        var priceEnable = false
        // Only the presence of text is tested here, not its value, so a field holding "0" still
        // counts as filled.
        if (viewModel.hasFromToPrice) {
            priceEnable = if(binding.infoView.etFromPrice.text.toString().isEmpty()) {
                false
            } else {
                if (binding.infoView.etToPrice.text.toString().isEmpty()) {
                    false
                } else {
                    true
                }
            }
        } else {
            priceEnable = !binding.infoView.etDisplayPrice.text.isNullOrEmpty()
        }



        // When a local video was picked, the button stays disabled until the upload stores an
        // entry in videoList. A category counts as chosen when either its name or its id is set.
        if (isVideoHad) {
            if (viewModel.videoList.size != 0) {
                noEmpty = !binding.infoView.etName.text.isNullOrEmpty() &&
                        (!viewModel.categoryName.isNullOrEmpty() || viewModel.categoryId != 0)

                        && priceEnable
            }
        } else {
            noEmpty = !binding.infoView.etName.text.isNullOrEmpty() &&
                    (!viewModel.categoryName.isNullOrEmpty() || viewModel.categoryId != 0)

                    && priceEnable
        }

        button.isEnabled = noEmpty
    }


    /**
     * Each watcher acts in afterTextChanged: it writes the value into the view model, updates the
     * field's error and, for name and prices, re-checks Next.
     */
    private fun setUpInputEvents() {
        binding.infoView.etSku.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // The SKU is copied on every change, including a change to an empty string.
                viewModel.sku = p0.toString()
            }
        })

        binding.infoView.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // An empty name shows the error state with a blank message and keeps the previous
                // productName in the view model.
                if (p0.isNullOrEmpty()) {
                    binding.infoView.txtInputLayoutName.error = ""
                    binding.infoView.txtInputLayoutName.isErrorEnabled = true
                } else {
                    binding.infoView.txtInputLayoutName.isErrorEnabled = false
                    viewModel.productName = p0.toString()
                }
                checkRequirements(binding.btnNextInfo)
            }
        })

        binding.infoView.etDisplayPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrEmpty()) {
                    binding.infoView.txtInputLayoutPrice.isErrorEnabled = true
                    binding.infoView.txtInputLayoutPrice.error = ""
                    viewModel.productPrice = 0.0
                } else {
                    if (p0.subSequence(0, 1).contains("0")) {
                        binding.infoView.txtInputLayoutPrice.error = "Price format not correct"
                        binding.infoView.txtInputLayoutPrice.isErrorEnabled = true
                    } else {
                        viewModel.productDisplayPrice = p0.toString()
                        binding.infoView.txtInputLayoutPrice.isErrorEnabled = false
                        viewModel.productPrice = p0.toString().toDouble()
                        // The auto-converted currency prices are rebuilt from the new price only
                        // when fixed pricing is off, because the fixed adapter holds amounts typed
                        // for each currency.
                        if (!viewModel.hasFixedPrice) {
                            setUpCurrency()
                        }
                        // For a price of 2000 at 15 percent, the discount is 300 and totalPrice is
                        // 1700. The original price is shown struck through next to it.
                        viewModel.totalPrice =
                            calculateDiscount(viewModel.productPrice, viewModel.percent)
                        binding.infoView.tvOriginPrice.text =
                            if (viewModel.hasFromToPrice) getFinalFormat(viewModel.fromPrice) + " ~ " + getFinalFormat(
                                viewModel.toPrice
                            ) else getFinalFormat(
                                viewModel.productPrice
                            )
                        binding.infoView.tvTotalPrice.text =
                            if (viewModel.hasFromToPrice) getFinalFormat(viewModel.totalFromPriceForDiscount) + " ~ " + getFinalFormat(
                                viewModel.totalToPriceForDiscount
                            )
                            else getFinalFormat(
                                viewModel.totalPrice
                            )
                        binding.infoView.tvOriginPrice.paintFlags =
                            binding.infoView.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }

                checkRequirements(binding.btnNextInfo)
            }
        })

        binding.infoView.etFromPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Empty or "0" is flagged as required, and a leading zero is rejected. A from
                // price below the current to price is accepted as it is. Otherwise toPrice is
                // pushed to fromPrice + 500 and written into the to field, whose watcher then
                // accepts it. For example, with to at 1000, typing 1200 makes to 1700.
                if (p0.isNullOrEmpty() || p0.toString() == "0") {
                    binding.infoView.txtInputLayoutFromPrice.error = "Required"
                    binding.infoView.txtInputLayoutFromPrice.isErrorEnabled = true
                } else {
                    if (p0.subSequence(0, 1).contains("0")) {
                        binding.infoView.txtInputLayoutFromPrice.error = "Price format not correct"
                        binding.infoView.txtInputLayoutFromPrice.isErrorEnabled = true
                    } else {
                        if (p0.toString().toInt() < viewModel.toPrice) {
                            viewModel.fromPrice = p0.toString().toInt()
                            if (!viewModel.hasFixedPrice) {
                                setUpCurrency()
                            }
                            binding.infoView.txtInputLayoutFromPrice.isErrorEnabled = false
                        } else {
                            // Push the upper bound above the new lower bound
                            viewModel.fromPrice = p0.toString().toInt()
                            viewModel.toPrice = viewModel.fromPrice + 500
                            binding.infoView.etToPrice.setText(viewModel.toPrice.toString())
                            if (!viewModel.hasFixedPrice) {
                                setUpCurrency()
                            }
                            binding.infoView.txtInputLayoutFromPrice.isErrorEnabled = false
                        }
                    }
                }

                checkRequirements(binding.btnNextInfo)
            }
        })

        binding.infoView.etToPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // A to price must be greater than fromPrice. Otherwise the field shows an error
                // and viewModel.toPrice keeps its earlier value.
                if (p0.isNullOrEmpty() || p0.toString() == "0") {
                    binding.infoView.txtInputLayoutToPrice.error = "Required"
                    binding.infoView.txtInputLayoutToPrice.isErrorEnabled = true
                } else {
                    if (p0.subSequence(0, 1).contains("0")) {
                        binding.infoView.txtInputLayoutToPrice.error = "Price format not correct"
                        binding.infoView.txtInputLayoutToPrice.isErrorEnabled = true
                    } else {
                        if (p0.toString().toInt() > viewModel.fromPrice) {
                            viewModel.toPrice = p0.toString().toInt()
                            if (!viewModel.hasFixedPrice) {
                                setUpCurrency()
                            }
                            binding.infoView.txtInputLayoutToPrice.isErrorEnabled = false
                        } else {
                            binding.infoView.txtInputLayoutToPrice.error =
                                "To Price သည် From price ထက်ပို ရမည်။"
                            binding.infoView.txtInputLayoutToPrice.isErrorEnabled = true
                        }
                    }
                }

                checkRequirements(binding.btnNextInfo)
            }
        })

        // Retries the last failed upload with the saved part and flags. oldFile is set only by a
        // failed upload, so !! throws if this is tapped before one.
        binding.tvErrorImg.setOnClickListener {
            uploadImage(
                oldFile!!,
                oldCrop,
                isOldVideo
            )
        }

        // A typed tag is committed by a trailing comma, or by a trailing space when the text is
        // longer than one character. So "sale " adds "sale", while a lone space does nothing.
        // Clearing the field runs the watcher again with empty text, which matches neither rule.
        binding.infoView.edtTag.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                val str = p0.toString()
                // A trailing space or comma completes the tag
                if ((str.length > 1 && str.endsWith(" ")) || str.endsWith(",")) {
                    val tagStr = str.substring(0, str.length - 1)
                    val tag = Tag(0, tagStr)
                    tagArray.add(tag)
                    viewModel.selectedTags.postValue(tagArray)
                    p0?.clear()
                    hideKeyboard()
                }
            }
        })
    }


    private fun uploadImage(
        file: MultipartBody.Part,
        isCrop: Boolean,
        isVideo: Boolean = false
    ) {
        // isCrop is to replace the existing photo
        viewModel.serNo = if (viewModel.maxProductSerNo == 0)
            viewModel.imageList.size
        else viewModel.maxProductSerNo
        val model =
            DensityUtil.createPartFromString("product")
        // Uploads the file as a "product" multipart request and files the result by kind: video,
        // product photo (added, or with isCrop replacing currentPhoto), or size chart.
        viewModel.fileUpload(
            file, model
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.linearProgress.gone()
                    // A video response is stored only while isDeleteVideo is set, and it becomes
                    // the only videoList entry. For an uploaded file, the name is cut to its first
                    // 10 characters plus " .mp4", and its serial, ref and thumbnail are cleared.
                    if (isVideo) {
                        if (isDeleteVideo) {
                            isDeleteVideo = false
                            viewModel.videoList.clear()
                            viewModel.videoList.add(it.data!!)
                            if (viewModel.videoType == "youtube") {
                                viewModel.videoList[0].videoType =
                                    "youtube"
                            } else {
                                viewModel.videoList[0].fileName =
                                    viewModel.videoList[0].fileName!!.substring(0, 10) + " " + ".mp4"
                                viewModel.videoList[0].serNo = 0
                                viewModel.videoList[0].ref = ""
                                viewModel.videoList[0].thumbnailUrl = ""
                                viewModel.videoList[0].videoType =
                                    "s3Video"
                                checkRequirements(binding.btnNextInfo)
                            }
                        }
                    } else if (viewModel.isProductImage) {
                        viewModel.serNo += 1
                        if (isCrop) {
                            // here used isCrop to straight replace instead adding an image
                            // read the old photo's serNo before replacing it with the new photo
                            val serNo = viewModel.imageList[currentPhoto].serNo
                            viewModel.imageList[currentPhoto] = it.data!!
                            // serNo can be 0 sometimes
                            viewModel.imageList[currentPhoto].serNo = if (serNo == 0) viewModel.serNo else serNo
                            checkRequirements(binding.btnNextInfo)
                        } else {
                            it.data!!.serNo = viewModel.serNo
                            viewModel.imageList.add(it.data)
                            checkRequirements(binding.btnNextInfo)
                        }
                    } else {
                        // Any other upload is a size chart and is appended to the server-side list
                        // sizeCharList.
                        viewModel.sizeCharList.add(it.data!!)
                        checkRequirements(binding.btnNextInfo)
                    }
                }

                // On failure, the arguments are saved for the tvErrorImg retry, and a snackbar
                // offers an immediate retry with the same arguments.
                Status.ERROR -> {
                    binding.linearProgress.gone()
                    checkRequirements(binding.btnNextInfo)
                    binding.tvErrorImg.visible()
                    oldFile = file
                    oldCrop = isCrop
                    isOldVideo = isVideo
                    binding.tvErrorImg.text = "Unstable Network. Do you want to upload again"
                    val snackbar = Snackbar
                        .make(
                            binding.root,
                            "Unstable Network. Do you want to upload again",
                            Snackbar.LENGTH_LONG
                        )
                    snackbar.setAction("Yes") {
                        binding.tvErrorImg.gone()
                        uploadImage(file, isCrop, isVideo)
                    }
                    snackbar.show()
                }

                // While uploading, the linear progress bar shows and the retry text is hidden.
                Status.LOADING -> {
                    binding.linearProgress.visible()
                    binding.tvErrorImg.gone()
                }
            }
        }
    }


    /**
     * Chooses the create request. For the five listed app names, the promotion flag alone decides:
     * on uses createProductInfoType1, off uses createProductInfoType2. For every other name, Type2
     * is used only when promotion is off and isForce is on; the other combinations use Type1.
     */
    private fun createProductInfoAPICall() {
        when (appName) {
            "MayMayShop","AKK","Albee","MieMie'sPlant","MedicalWorld"->{
                if (isPhase2Promotion) createProductInfoType1() else createProductInfoType2()
            }
            else->{
                when {
                    isPhase2Promotion -> createProductInfoType1()
                    !isPhase2Promotion && isForce -> createProductInfoType2()
                    else -> createProductInfoType1()
                }
            }
        }

    }


    /**
     * Creates the product through viewModel.createProductInfo. A reply with a ref stores it as
     * refNo, so later saves update this product, and moves on. A reply without a ref flags the SKU
     * field when the message reports a duplicate SKU. toInt() throws for a ref that is not a
     * number.
     */
    private fun createProductInfoType1() {
        viewModel.createProductInfo()
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        requireContext().showToast(it.data!!.message.toString())
                        if (!it.data.ref.isNullOrEmpty()) {
                            viewModel.refNo = it.data.ref!!.toInt()
                            viewModel.currentTab = 0
                            nextClick!!.onNextClick()
                        }else{
                            if (it.data.message!!.contains("Product SKU is already existed.")) {
                                binding.infoView.txtInputLayoutSku.isErrorEnabled = true
                                binding.infoView.txtInputLayoutSku.error =
                                    "Duplicate Sku"
                                binding.infoView.etSku.requestFocus()
                            }
                        }
                    }

                    Status.ERROR -> {
                        loadingDialog.hideDialog()
                        requireContext().showToast(it.errorMsg.toString())
                    }

                    Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    else -> {}
                }
            }
    }


    /**
     * Follows the same flow as createProductInfoType1, but through createProductInfoNormal.
     */
    private fun createProductInfoType2() {
        viewModel.createProductInfoNormal().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    requireContext().showToast(it.data!!.message.toString())
                    if (!it.data.ref.isNullOrEmpty()) {
                        viewModel.refNo = it.data.ref!!.toInt()
                        viewModel.currentTab = 0
                        nextClick!!.onNextClick()
                    }else{
                        if (it.data.message!!.contains("Product SKU is already existed.")) {
                            binding.infoView.txtInputLayoutSku.isErrorEnabled = true
                            binding.infoView.txtInputLayoutSku.error =
                                "Duplicate Sku"
                            binding.infoView.etSku.requestFocus()
                        }
                    }

                }

                Status.ERROR -> {
                    loadingDialog.hideDialog()
                    requireContext().showToast(it.errorMsg.toString())
                }

                Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }


    /**
     * Loads the saved sub category by id and hands each resource to handleCategoryById.
     */
    private fun getCategoryListById(id: Int) {
        viewModel.getCategoryListById(id).observe(viewLifecycleOwner) {
            handleCategoryById(this, it)
        }
    }



    /**
     * Takes the fragment as a parameter and reaches every field through it. On success it stores
     * the category and its name, re-checks Next, shows the name, hides the category error and
     * loads the icon when a URL is present. An error shows a generic toast.
     */
    private fun handleCategoryById(
        productInfoFragment: ProductInfoFragment,
        response: Resource<Category>
    ) {
        when (response.status) {
            Resource.Status.SUCCESS -> {
                productInfoFragment.loadingDialog.hideDialog()
                productInfoFragment.viewModel.category = response.data!!
                productInfoFragment.viewModel.categoryName = response.data!!.name
                productInfoFragment.checkRequirements(productInfoFragment.binding.btnNextInfo)
                productInfoFragment.binding.infoView.tvSelectCategory.text =
                    productInfoFragment.viewModel.categoryName.toString()
                //removing the error message
                productInfoFragment.binding.infoView.tvErrorCategory.visibility = View.GONE
                if (!response.data!!.url.isNullOrEmpty()) {
                    productInfoFragment.binding.infoView.ivCategoryIcon.visibility = View.VISIBLE
                    Glide.with(productInfoFragment.requireContext())
                        .load(response.data!!.url)
                        .placeholder(R.drawable.loading_animation)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(productInfoFragment.binding.infoView.ivCategoryIcon)
                }
            }
            Resource.Status.ERROR -> {
                productInfoFragment.loadingDialog.hideDialog()
                Toast.makeText(productInfoFragment.requireContext(), "Something wrong", Toast.LENGTH_SHORT)
                    .show()
            }
            Resource.Status.LOADING -> {
            }
        }
    }



    // setup the category spinner
    private fun getCategoryList() {
        viewModel.getCategoryList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(requireContext(), "Something wrong", Toast.LENGTH_SHORT).show()
                }
                // The new list replaces the old one and is flattened into the spinner lists.
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (!viewModel.categoryList.isNullOrEmpty()) {
                        viewModel.categoryList.clear()
                    }
                    viewModel.categoryList = it.data!!
                    setUpSpinnerCategory()
                }
                else -> {}
            }
        }
    }


    /**
     * The name and id lists start with the placeholder, then take every sub category in order. Two
     * categories with 2 and 1 sub categories give 4 entries.
     */
    private fun setUpSpinnerCategory() {
        // collect the sub categories of every category
        if (!categoryNameList.isNullOrEmpty()) {
            categoryNameList.clear()
            categoryIdList.clear()
        }
        categoryNameList.add("Select Category")
        categoryIdList.add(0)
        for (category in viewModel.categoryList) {
            for (subCategory in category.subCategory) {
                categoryNameList.add(subCategory.name)
                categoryIdList.add(subCategory.id)
            }
        }
    }


    /**
     * Rebuilds brandList with a "Select Brand" entry of id 0 at index 0 and the server's brands
     * after it. In edit mode, except for one app name, the spinner is then refreshed.
     */
    private fun getBrandList() {
        viewModel.getBrandList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(requireContext(), it.errorMsg.toString(), Toast.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (!viewModel.brandList.isNullOrEmpty()) {
                        viewModel.brandList.clear()
                    }
                    viewModel.brandList.add(Brand(0, "Select Brand", "", "", ""))
                    if (!it.data.isNullOrEmpty())
                        viewModel.brandList.addAll(it.data)
                    if (appName != "MyPage" && viewModel.selectedMode == "EDIT")
                        setUpBrandList()
                }
            }
        }
    }


    /**
     * Outside edit mode, the name and id lists are rebuilt with their own placeholder in front of
     * every brandList entry. The spinner adapter receives both the full and the associated brand
     * lists, plus the isAssociate flag.
     */
    private fun setUpBrandList(isAssociate: Boolean = false) {
        if (viewModel.selectedMode != "EDIT") {
            if (!brandNameList.isNullOrEmpty()) {
                brandIdList.clear()
                brandNameList.clear()
            }
            brandNameList.add("Select Brand")
            brandIdList.add(0)
            for (brand in viewModel.brandList) {
                brandIdList.add(brand.id)
                brandNameList.add(brand.name)
            }
        }
        val adapter = BrandAdapter(viewModel.brandList, viewModel.associateBrandLst, requireContext(), isAssociate)
        binding.infoView.spinnerBrand.adapter = adapter
        adapter.notifyDataSetChanged()
        // When editing with associated brands, the spinner selects the first associated entry
        // whose brandId matches viewModel.brandId, or index 0 when none does. With an empty
        // associated list, it searches brandList by id instead and leaves the selection alone when
        // nothing matches.
        if (isAssociate && viewModel.selectedMode == "EDIT") {
            if (viewModel.associateBrandLst.size != 0) {
                var found = false
                for (i in viewModel.associateBrandLst.indices) {
                    if (viewModel.associateBrandLst[i].brandId == viewModel.brandId) {
                        viewModel.brandPos = i
                        binding.infoView.spinnerBrand.setSelection(i)
                        found = true
                        break
                    }
                }
                if (!found) {
                    binding.infoView.spinnerBrand.setSelection(0)
                }
            } else {
                for (i in viewModel.brandList.indices) {
                    if (viewModel.brandList[i].id == viewModel.brandId) {
                        viewModel.brandPos = i
                        binding.infoView.spinnerBrand.setSelection(i)
                        break
                    }
                }
            }
        }

    }


    /**
     * Stores the server's tags and adds a chip for each one; errors show a generic toast.
     */
    private fun getTagList() {
        viewModel.getTagList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(requireContext(), "Something wrong", Toast.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.tagList = it.data!!
                    setupChipList()
                }
                else -> {}
            }
        }
    }


    /**
     * Each tag becomes a tappable chip in cgTag. A tap appends the tag to tagArray and posts the
     * list without duplicates. toSet() keeps first-seen order, so the chip row keeps the order in
     * which tags were picked.
     */
    private fun setupChipList() {
        if (viewModel.tagList.isNotEmpty()) {
            for (tag in viewModel.tagList) {
                val chip = Chip(requireContext())
                chip.text = tag.name
                chip.setOnClickListener {
                    tagArray.add(tag)
                    val distinctTags = tagArray.toSet().toList()
                    viewModel.selectedTags.postValue(distinctTags as MutableList<Tag>)
                }
                binding.infoView.cgTag.addView(chip)
            }
        }
    }


    /**
     * Records whether the pick is for product photos or size charts, since onActivityResult and
     * uploadImage branch on viewModel.isProductImage. The picker opens only when checkAndRequest
     * returns true. onRequestPermissionsResult only shows toasts, so after a prompt the picker
     * opens on a later tap.
     */
    private fun checkPermissions(isProductImage: Boolean, isForVideo: Boolean = false) {
        viewModel.isProductImage = isProductImage
        val permission = arrayListOf<String>(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        if (!isForVideo) {
            val res = PermissionHandler.checkAndRequest(
                requireActivity(),
                permission,
                REQUEST_CODE_CHOOSE_Image
            )
            if (res) {
                openGallery()
            }
        } else {
            val res = PermissionHandler.checkAndRequest(
                requireActivity(),
                permission,
                REQUEST_CODE_CHOOSE_Video
            )
            if (res) {
                openVideoGallery()
            }
        }

    }


    /**
     * Shows a chooser over apps that can pick a video from external media. The choice comes back
     * with REQUEST_CODE_CHOOSE_Video.
     */
    private fun openVideoGallery() {

        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intent.type = "video/*"
        val chooser = Intent.createChooser(intent, "Select Video")
        startActivityForResult(chooser, REQUEST_CODE_CHOOSE_Video)

    }


    /**
     * Looks up the DATA column for the URI and returns the first row's value. It returns null when
     * the query gives no cursor or no rows.
     */
    private fun getPath(uri: Uri): String? {
        Log.i("TAGAGAGA", "getPath: " + uri)
        val projection = arrayOf(MediaStore.Video.Media.DATA)
        val cursor = requireActivity().contentResolver.query(uri, projection, null, null, null)
        var path: String? = null
        cursor?.let {
            if (it.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                Log.i("TAGAGAGA", "getPathTAAGAGA: " + cursor.getString(column_index))
                path = cursor.getString(column_index)
            }
        }

        return path
    }



    /**
     * Product photos allow up to 25 in one pick. Size charts allow 10 minus the current local
     * entries, which include the add tile, so with 4 entries 6 more can be picked. GIFs are
     * filtered by GifSizeFilter with 350, 350 and 5 MiB.
     */
    private fun openGallery() {
        // maximum number of images the picker allows
        val mimeType=if (viewModel.isProductImage){
            10 + 15
        }else{
            10 - viewModel.sizeChartLocalList.size
        }
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .maxSelectable(mimeType)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.5f)
            .addFilter(GifSizeFilter(350, 350, 5 * 1024 * 1024))
            .originalEnable(true)
            .maxOriginalSize(5)
            .imageEngine(PicassoEngine())
            .forResult(REQUEST_CODE_CHOOSE_Image)

    }



    /**
     * The slider adapter is built on viewModel.photoList; later changes are pushed to it with
     * renewItems.
     */
    private fun setupSlider() {
        productPhotoSlider = ProductPhotoSlider(viewModel.photoList, this)
        binding.infoView.svPhoto.setSliderAdapter(productPhotoSlider)
        binding.infoView.svPhoto.indicatorAnimationDuration = 500
        binding.infoView.svPhoto.setIndicatorAnimation(IndicatorAnimationType.WORM)
        binding.infoView.svPhoto.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
    }


    /**
     * Resolves the URI to a File and takes its MIME type from the content resolver. It wraps the
     * file as the form part "File" under the file's own name. A null from getType() throws through
     * !!.
     */
    private fun prepareFile(postUri: Uri): MultipartBody.Part {
        val file = FileUtils.getFile(requireContext(), postUri)
        // create RequestBody instance from file
        val requestFile = file.asRequestBody(requireActivity().contentResolver.getType(postUri)!!.toMediaTypeOrNull())

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData("File", file.name, requestFile)
    }


    /**
     * Builds the video part exactly as prepareFile builds an image part.
     */
    private fun prepareVideoFile(postUri: Uri): MultipartBody.Part {
        val file = FileUtils.getFile(requireContext(), postUri)
        // create RequestBody instance from file
        val requestFile = file.asRequestBody(requireActivity().contentResolver.getType(postUri)!!.toMediaTypeOrNull())

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData("File", file.name, requestFile)
    }


    /**
     * Only the image request code is handled, with one toast for each result in grantResults.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_CHOOSE_Image) {
            for (item in grantResults) {
                if (item == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(context, "Please give required permissions", Toast.LENGTH_LONG)
                        .show()
                } else {
                    Toast.makeText(context, "Got permissions", Toast.LENGTH_LONG).show()
                }
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // images picked with Matisse
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_Image) {
            // Each picked image is uploaded at once. Next stays disabled until a success or
            // failure of that upload calls checkRequirements.
            val results: List<Uri> = Matisse.obtainResult(data)
            if (results.isNotEmpty()) {
                for (item in results) {
                    body = prepareFile(item)
                    binding.btnNextInfo.isEnabled = false
                    uploadImage(body, false)

                    val dataResponse = FileUploadResponse(
                        fileName = item.toString(),
                        ref = item.toString(),
                        extension = "jpg",
                        url = item.toString()
                    )

                    val temp = ImageData(
                        imageId = 0,
                        imageContent = item.toString(),
                        miniUrl = item.toString(),
                        extension = "jpg",
                        action = "New",
                        seqNo = 0
                    )

                    // Product photos get a local preview entry with action "New". A size chart is
                    // inserted before the last element (the add tile), then duplicates are
                    // removed, so [A, tile] plus B gives [A, B, tile].
                    if (viewModel.isProductImage) {
                        viewModel.photoList.add(temp)
                        viewModel.imageUriList.add(item)

                    } else {
                        viewModel.sizeChartLocalList.add(viewModel.sizeChartLocalList.size - 1,dataResponse)
                        viewModel.sizeChartLocalList = viewModel.sizeChartLocalList.distinct().toList() as ArrayList<FileUploadResponse>
                    }
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_Video) {
            // The video's duration decides whether it is accepted. YoutubeUtil.timeConversion
            // returns "Fine" for an accepted length, and any other string is shown as a message; a
            // missing duration gives "NOT". An accepted video plays locally while it uploads, with
            // the flags set so the result is stored and Next waits for it.
            data?.let {
                val videoUri = it.data
                val retriever = MediaMetadataRetriever().apply { setDataSource(context, videoUri) }
                val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                retriever.release()
                val convertedTime = if (!time.isNullOrEmpty()) YoutubeUtil.timeConversion(time.toLong()) else "NOT"
                if (convertedTime == "Fine") {
                    binding.infoView.viewHaveVideoUpload.visibility = View.VISIBLE
                    binding.infoView.ivHaveVideo.visibility = View.GONE
                    binding.infoView.ivHaveLocalVideo.visibility = View.VISIBLE
                    binding.infoView.ivHaveLocalVideo.setVideoURI(videoUri)
                    binding.infoView.ivHaveLocalVideo.start()
                    body = prepareVideoFile(videoUri!!)
                    isVideoHad = true
                    isDeleteVideo = true
                    viewModel.videoList.clear()
                    uploadImage(body, false, true)
                } else {
                    binding.infoView.viewHaveVideoUpload.visibility = View.GONE
                    binding.root.showSnackBar(convertedTime)
                }
            }
        }
        // result of the crop started in openCropActivity
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The crop output replaces the current photo's preview and is turned into a bitmap and
            // then a content URI. It is uploaded with isCrop true, so it replaces
            // imageList[currentPhoto]. data!! throws if no intent came back.
            val resultUri: Uri? = UCrop.getOutput(data!!)
            viewModel.photoList[currentPhoto].imageContent = resultUri.toString()
            val bitmap =
                MediaStore.Images.Media.getBitmap(context?.contentResolver, resultUri)
            imageUri = getImageUri(bitmap, requireContext())!!
            body = prepareFile(imageUri)
            viewModel.isProductImage = true
            uploadImage(body,true)

        }
        // Every result other than a video, cancelled ones included, refreshes either the slider or
        // the size chart, according to the last isProductImage.
        if (requestCode != REQUEST_CODE_CHOOSE_Video){
            if (viewModel.isProductImage) {
                productPhotoSlider.renewItems(viewModel.photoList)
            } else {
                setUpSizeChart()
            }
        }
    }



    /**
     * Any slider tap opens the product photo picker; the position is not used.
     */
    override fun onItemClick(position: Int) {
        checkPermissions(true)
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onEditClick(position: Int) {
        // Remembers which photo to crop before opening the cropper, which reads that index.
        currentPhoto = position
        openCropActivity()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun setUpSizeChart() {
        // Adds a blank entry when the list is empty, so the add tile shows. It then binds a new
        // adapter with a horizontal layout.
        if (viewModel.sizeChartLocalList.isNullOrEmpty()) {
            val initialItem = FileUploadResponse(
                "",
                "",
                "",
                "jpg",
                0,
                0,
                "")
            viewModel.sizeChartLocalList.add(initialItem)
        }
        sizeChartAdapter = SizeChartAdapter(viewModel.sizeChartLocalList,this)
        binding.infoView.rcSizeChart.adapter = sizeChartAdapter
        binding.infoView.rcSizeChart.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
        binding.infoView.rcSizeChart.setHasFixedSize(true)
        sizeChartAdapter.notifyDataSetChanged()

    }


    /**
     * Creates a uniquely named temporary JPEG in the cache directory to hold the crop output.
     */
    private fun getImageFile(): File {
        val time = System.currentTimeMillis()
        return File.createTempFile(
            "Edited_$time", ".jpg",
            File(requireContext().cacheDir.path)
        )
    }


    /**
     * Pauses whichever video view the mode uses: the WebView when editing, the VideoView
     * otherwise.
     */
    override fun onPause() {
        super.onPause()
        if (viewModel.selectedMode == "EDIT") {
            binding.infoView.ivHaveVideo.onPause()
        } else {
            binding.infoView.ivHaveLocalVideo.pause()
        }

    }


    /**
     * Stopping loads a blank page in the WebView or stops the VideoView, so playback does not go
     * on in the background.
     */
    override fun onStop() {
        super.onStop()
        if (viewModel.selectedMode == "EDIT") {
            binding.infoView.ivHaveVideo.loadUrl("")
        } else {
            binding.infoView.ivHaveLocalVideo.stopPlayback()
        }
    }


    /**
     * Crops the current photo to a square of at most 1080 by 1080, saved as JPEG at quality 70.
     * Passing the fragment routes the result to onActivityResult with UCrop.REQUEST_CROP.
     */
    private fun openCropActivity() {
        val sourceUri: Uri = Uri.parse(viewModel.photoList[currentPhoto].imageContent)
        val destinationUri = Uri.fromFile(getImageFile())
        val options: UCrop.Options = UCrop.Options()
        options.setCompressionQuality(70)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setHideBottomControls(false)
        options.setToolbarTitle("Crop Image")
        UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1F, (1).toFloat())
            .withMaxResultSize(1080, 1080)
            .withOptions(options)
            .start(requireContext(), this, UCrop.REQUEST_CROP)
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun deleteImage(index: Int, url: String, isProductImage: Boolean) {
        viewModel.deleteFile(url, "").observe(viewLifecycleOwner){
             when(it.status){
                Resource.Status.SUCCESS -> {
                    if (isProductImage) {
                        viewModel.photoList.removeAt(index)
                        viewModel.imageList.removeAt(index)
                        checkRequirements(binding.btnNextInfo)
                        productPhotoSlider.renewItems(viewModel.photoList)
                        productPhotoSlider.notifyDataSetChanged()
                    }else{
                        viewModel.sizeCharList.removeAt(index)
                        viewModel.sizeChartLocalList.removeAt(index)
                        setUpSizeChart()
                    }
                }
                Resource.Status.ERROR -> {
                    showToast(requireContext(), it.errorMsg.toString())
                }
                else -> {}
            }
        }
    }


    /**
     * With no photos, the upload tile returns in place of the slider. A photo whose index lies
     * within imageList has finished uploading and is deleted. One beyond it is still only a local
     * preview, so the user is asked to wait.
     */
    override fun onRemoveClick(position: Int) {
        if (viewModel.photoList.isNullOrEmpty()) {
            binding.infoView.apply {
                viewUpload.visibility = View.VISIBLE
                svPhoto.visibility = View.GONE
            }
        } else {
            if (viewModel.imageList.size > position) {
                deleteImage(
                    position,
                    viewModel.imageList[position].url.toString(),
                    true
                )
                return
            } else {
                binding.root.showSnackBar("Please wait....")
            }

        }
    }


    /**
     * Size-chart deletes go through deleteImage with isProductImage false.
     */
    override fun onSizeItemDeleteClick(
        position: Int, url: String, thumbnailUrl: String) {
        deleteImage(position, url, false)
    }


		/**
		 * The toast does not return early, so the size-chart picker opens in both cases.
		 */
		override fun onSizeItemAddClick(position: Int, url: String) {
        if (viewModel.refNo != 0) {
            showToast(requireContext(), "You can not add in this situation")
        }
        checkPermissions(false)
    }


    /**
     * Handles a pick in the classic category picker. It stores the sub category with its id and
     * name, updates the label, clears the error, shows or hides the icon, loads the category's
     * variations and closes the sheet. bottomSheetDialog must have been opened by
     * openCategoryBottomDialog first.
     */
    override fun onItemChoose(position: Int, selectedCategory: Category.SubCategory) {
        viewModel.productCategory=selectedCategory
				viewModel.categoryId=viewModel.productCategory.id
				viewModel.categoryName = viewModel.productCategory.name
				checkRequirements(binding.btnNextInfo)
				binding.infoView.tvSelectCategory.text = viewModel.productCategory.name
        binding.infoView.tvErrorCategory.visibility = View.GONE
        binding.infoView.tvSelectCategory.setTextColor(
            resources.getColor(
                R.color.textBlack
            )
        )
        if (!viewModel.productCategory.url.isNullOrEmpty()) {
            binding.infoView.ivCategoryIcon.visibility = View.VISIBLE
            Glide.with(requireContext())
							.load(viewModel.productCategory.url)
                .placeholder(R.drawable.loading_animation)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.infoView.ivCategoryIcon)
        } else {
            binding.infoView.ivCategoryIcon.visibility = View.GONE
        }
        getVariationList(selectedCategory.id)
        bottomSheetDialog.apply {
            setDismissWithAnimation(true)
            dismiss()
        }

    }


		@SuppressLint("UseCompatLoadingForDrawables")
    private fun openPromotionBottomDialog() {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_promotion)
        bottomSheetDialog.setCancelable(false)

        bottomSheetDialog.show()

        val btnClose = bottomSheetDialog.findViewById<TextView>(R.id.btnClose)
        val etPercent = bottomSheetDialog.findViewById<EditText>(R.id.etPercent)
        val tvOldPrice = bottomSheetDialog.findViewById<TextView>(R.id.tvOldPrice)
        val tvNewPrice = bottomSheetDialog.findViewById<TextView>(R.id.tvNewPrice)
        val fromtoLy = bottomSheetDialog.findViewById<LinearLayout>(R.id.fromtoLy)
        tvFromDate = bottomSheetDialog.findViewById<TextView>(R.id.tvFromDate)!!
        val layoutFromDate = bottomSheetDialog.findViewById<ConstraintLayout>(R.id.layoutFromDate)
        val layoutToDate = bottomSheetDialog.findViewById<ConstraintLayout>(R.id.layoutToDate)
        val tvNewFromToPrice = bottomSheetDialog.findViewById<TextView>(R.id.tvNewFromToPrice)
        tvToDate = bottomSheetDialog.findViewById<TextView>(R.id.tvToDate)!!
        val priceLayout = bottomSheetDialog.findViewById<LinearLayout>(R.id.linearBtmSheetPrice)
        val noFromToApp = listOf(
            "MyanCar",
            "MyPet",
            "MyPet_Dev",
            "YuniEStore",
            "NHL",
            "Future Mall",
            "SkinFood",
            "MyPage",
            "ITBaby",
            "GoodSupermarket",
            "BoEain",
            "HugKid",
            "AppStudio"
        )


        if (appName in noFromToApp && fromtoLy != null) {
            fromtoLy.visibility = View.GONE
        }
        layoutFromDate?.setOnClickListener {
            onPromotionFromClick(it)
        }
        layoutToDate?.setOnClickListener {
            onPromotionToClick(it)
        }

        etPercent?.filters = arrayOf(NumberInputFilter(0, 99))
        if (viewModel.percent != 0)
            etPercent?.setText("" + viewModel.percent)

        priceLayout?.visibility = View.VISIBLE
        if (viewModel.hasFromToPrice) {
            tvOldPrice?.text =
                decimalFormat(viewModel.fromPrice) + " ~ " + decimalFormat(viewModel.toPrice) + " Ks"
            tvNewFromToPrice?.visibility = View.VISIBLE
            tvNewPrice?.visibility = View.GONE

            tvNewFromToPrice?.text =
                decimalFormat(viewModel.fromPrice) + " ~ " + decimalFormat(viewModel.toPrice) + " Ks"

        } else {
            tvOldPrice?.text =
                decimalFormat(viewModel.productPrice)
            tvNewFromToPrice?.visibility = View.GONE
            tvNewPrice?.visibility = View.VISIBLE
            tvNewPrice?.text = decimalFormat(viewModel.totalPrice)
        }
        if (tvOldPrice != null)
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Closing re-checks Next. When there is no price range (both bounds 0), it also clears the
        // promotion dates.
        btnClose!!.setOnClickListener {
            checkRequirements(binding.btnNextInfo)
            if(viewModel.fromPrice==0 && viewModel.toPrice==0){
                viewModel.promotionFromDate = ""
                viewModel.promotionToDate = ""
            }
            bottomSheetDialog.dismiss()
        }

        etPercent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // Each edit recomputes the totals, and an empty field means 0 percent. For a range
                // of 1000 to 3000 at 10 percent, the new range is 900 to 2700.
                if (!s.isNullOrBlank())
                    viewModel.percent = s.toString().toInt()
                else
                    viewModel.percent = 0

                if (viewModel.hasFromToPrice) {
                    tvOldPrice?.text =
                        decimalFormat(viewModel.fromPrice) + " ~ " + decimalFormat(viewModel.toPrice) + " Ks"
                    tvNewFromToPrice?.visibility = View.VISIBLE
                    tvNewPrice?.visibility = View.GONE


                    viewModel.totalFromPriceForDiscount = calculateDiscount(
                        viewModel.fromPrice.toDouble(),
                        viewModel.percent
                    )

                    viewModel.totalToPriceForDiscount = calculateDiscount(
                        viewModel.toPrice.toDouble(),
                        viewModel.percent
                    )

                    tvNewFromToPrice?.text =
                        decimalFormat(viewModel.totalFromPriceForDiscount) + " ~ " + decimalFormat(
                            viewModel.totalToPriceForDiscount
                        ) + " Ks"

                } else {
                    tvOldPrice?.text =
                        decimalFormat(viewModel.productPrice)
                    viewModel.totalPrice = calculateDiscount(
                        viewModel.productPrice,
                        viewModel.percent
                    )

                    tvNewFromToPrice?.visibility = View.GONE
                    tvNewPrice?.visibility = View.VISIBLE
                    tvNewPrice?.text = decimalFormat(viewModel.totalPrice)
                }

                if (tvOldPrice != null)
                    tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            }
        })
    }


    /**
     * Both date rows open the shared date picker with the server timestamp pattern; type tells
     * onDateSelect which date to fill.
     */
    private fun onPromotionFromClick(v: View){
        type = 0
        DatePickerUtil.openDatePicker("yyyy-MM-dd'T'HH:mm:ss.SSS", this, requireContext())
    }


    private fun onPromotionToClick(v: View){
        type = 1
        DatePickerUtil.openDatePicker("yyyy-MM-dd'T'HH:mm:ss.SSS", this, requireContext())
    }


    /**
     * Closes the sheet only if it is showing, then hides the keyboard and redraws the discount
     * block.
     */
    private fun onPromotionConfirmClick(v: View){
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
            hideKeyboard()
            setupView()
        }
    }

    /**
     * Returns the price less percent of it, passed through decimalPlace, and stores the discount
     * in viewModel.discount as a side effect. 2500 at 12 percent gives a discount of 300 and a
     * result of 2200.
     */
    private fun calculateDiscount(productPrice : Double, percent: Int) : Double{
        viewModel.discount = (productPrice / 100f * percent)
        return  decimalPlace((productPrice - viewModel.discount))
    }

    /**
     * With a positive percent, shows the percent, the struck-through original price and the
     * discounted single price or range. For a single price, totalPrice must already be computed;
     * the range totals are computed here. With no percent, the block is hidden and totalPrice
     * equals productPrice.
     */
    private fun setupView(){
        if (viewModel.percent > 0){
            binding.infoView.etDiscount.setText(viewModel.percent.toString())
            binding.infoView.tvOriginPrice.text = if (viewModel.hasFromToPrice)
                getFinalFormat(viewModel.fromPrice ) + " ~ " + getFinalFormat(viewModel.toPrice)
                else getFinalFormat(viewModel.productPrice)

            viewModel.totalFromPriceForDiscount = calculateDiscount(viewModel.fromPrice.toDouble() , viewModel.percent)
            viewModel.totalToPriceForDiscount = calculateDiscount(viewModel.toPrice.toDouble() , viewModel.percent)

            binding.infoView.tvTotalPrice.text = if(viewModel.hasFromToPrice)
                getFinalFormat(viewModel.totalFromPriceForDiscount) + " ~ " + getFinalFormat(viewModel.totalToPriceForDiscount)
                else getFinalFormat(viewModel.totalPrice)

            binding.infoView.tvOriginPrice.paintFlags = binding.infoView.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.infoView.discountView.visibility = View.VISIBLE
            binding.infoView.btnDeletePromotion.visibility = View.VISIBLE
        }else{
            binding.infoView.discountView.visibility = View.GONE
            binding.infoView.btnDeletePromotion.visibility = View.GONE
            viewModel.totalPrice = viewModel.productPrice
        }
    }


    /**
     * Handles a first-level pick in the P2 picker. It stores the id and name, then rebuilds
     * associateBrandLst as a "Select Brand" entry followed by the brands of
     * categoryListP2[mainId], so mainId is used as a list index. A list of size 1 or less means
     * there are no brands, and the full brand list is used instead.
     */
    override fun onSubCategory1Choose(
        position: Int,
        selectedCategory: CategoryP2.SubCategory1,
        mainId: Int
    ) {
        viewModel.categoryId = selectedCategory.id
        viewModel.categoryName = selectedCategory.name
        viewModel.associateBrandLst.clear()
        viewModel.associateBrandLst.add(CategoryP2.Brand(0, 0, "Select Brand", ""))
        viewModel.associateBrandLst.addAll(viewModel.categoryListP2[mainId].brand)
        binding.infoView.brandLy.visibility = View.VISIBLE

        if (viewModel.associateBrandLst.size <= 1){
            setUpBrandList(false)
        }else{
            setUpBrandList(true)
        }
        checkRequirements(binding.btnNextInfo)
        binding.infoView.tvSelectCategory.text = viewModel.categoryName
        binding.infoView.tvErrorCategory.visibility = View.GONE
        binding.infoView.tvSelectCategory.setTextColor(resources.getColor(R.color.textBlack))
        if (selectedCategory.url.isNullOrEmpty()) {
            binding.infoView.ivCategoryIcon.visibility = View.GONE
        } else {
            binding.infoView.ivCategoryIcon.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(selectedCategory.url)
                .placeholder(R.drawable.loading_animation)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.infoView.ivCategoryIcon)
        }
        bottomSheetDialog.setDismissWithAnimation(true)
        bottomSheetDialog.dismiss()
    }


    /**
     * Runs the interface's default handling first, then the same steps as onSubCategory1Choose for
     * a second-level pick.
     */
    override fun onSubCategory2Choose(
        position: Int,
        selectedCategory: CategoryP2.SubCategory2,
        mainId: Int
    ) {
        super<SubCategory1AdapterP2.ItemChooseListener>.onSubCategory2Choose(position, selectedCategory, mainId)

        viewModel.categoryId = selectedCategory.id
        viewModel.categoryName = selectedCategory.name
        viewModel.associateBrandLst.clear()
        viewModel.associateBrandLst.add(CategoryP2.Brand(0, 0, "Select Brand", ""))
        viewModel.associateBrandLst.addAll(viewModel.categoryListP2[mainId].brand)
        binding.infoView.brandLy.visibility = View.VISIBLE

        if (viewModel.associateBrandLst.size <= 1){
            setUpBrandList(false)
        }else{
            setUpBrandList(true)
        }
        checkRequirements(binding.btnNextInfo)
        binding.infoView.tvSelectCategory.text = viewModel.categoryName
        binding.infoView.tvErrorCategory.visibility = View.GONE
        binding.infoView.tvSelectCategory.setTextColor(resources.getColor(R.color.textBlack))
        if (selectedCategory.url.isNullOrEmpty()) {
            binding.infoView.ivCategoryIcon.visibility = View.GONE
        } else {
            binding.infoView.ivCategoryIcon.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(selectedCategory.url)
                .placeholder(R.drawable.loading_animation)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.infoView.ivCategoryIcon)
        }
        bottomSheetDialog.setDismissWithAnimation(true)
        bottomSheetDialog.dismiss()
    }


    /**
     * The alert's positive button opens the P2 picker for the listed app names. For the rest it
     * decides by isCate3, as tvSelectCategory does.
     */
    override fun onPositiveClick() {
        when (appName) {
            "MyanCar",
            "MyPet",
            "MyPet_Dev",
            "YuniEStore",
            "NHL",
            "Future Mall",
            "SkinFood",
            "HugKid",
            "MyPage",
            "Albee",
            "BoEain",
            "AKK",
            "ITBaby" -> openCategoryP2BottomDialog()
            else -> {
                if (isCate3) openCategoryP2BottomDialog() else openCategoryBottomDialog()
            }
        }
    }


    /**
     * The first date picked also fills the other one while that is still empty. So picking only a
     * start date gives a one-day promotion until an end date is chosen.
     */
    override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
        when(type){
            0 ->{
                viewModel.promotionFromDate = serverDateFormat
                tvFromDate.text = dateTextFormat

                if (viewModel.promotionToDate == ""){
                    viewModel.promotionToDate = serverDateFormat
                    tvToDate.text = dateTextFormat
                }
            }
            1->{
                tvToDate.text = dateTextFormat
                viewModel.promotionToDate = serverDateFormat

                if (viewModel.promotionFromDate == ""){
                    viewModel.promotionFromDate = serverDateFormat
                    tvFromDate.text = dateTextFormat
                }
            }
        }
    }


    /**
     * Uses its own codes: 1 for the start date and 2 for the end date. It prefills the dialog with
     * the stored start or end parts, or with tomorrow's day number in the current month and year.
     * The chosen date is stored as day, three-letter month from monthName and year, separated by
     * spaces, and picking a start enables the end-date field.
     */
    private fun openDatePicker(type: Int) {
        val c: Calendar = Calendar.getInstance()
        var mYear = c.get(Calendar.YEAR)
        var mMonth = c.get(Calendar.MONTH)
        // Defaults to tomorrow when no date was chosen yet
        var mDay = c.get(Calendar.DAY_OF_MONTH) + 1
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
                        viewModel.startMonth = monthOfYear
                        viewModel.startYear = year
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


    /**
     * Stores the currencies only when the list is non-empty, then builds the currency list.
     */
    private fun getCurrencyList() {
        viewModel.getCurrencyList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    if (!it.data.isNullOrEmpty() && it.data.isNotEmpty()) {
                        viewModel.currencyLst = it.data as ArrayList<CurrencyDetail>
                        setUpCurrency()
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * Used by one app name only. With fixed pricing, the fixed adapter gets the currencies, the
     * range flag, the loaded product's saved per-currency prices and this fragment for callbacks.
     * Otherwise the auto adapter converts the current price or range, laid out vertically for a
     * range and horizontally for a single price.
     */
    private fun setUpCurrency() {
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
                    viewModel.fromPrice.toDouble(),
                    viewModel.toPrice.toDouble(),
                    viewModel.productPrice
                )
                binding.infoView.recCurrencyList.visibility = View.VISIBLE
                binding.infoView.layoutFixedPrice.visibility = View.GONE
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


    /**
     * Each fixed amount is tagged with productInfoId when editing and refNo otherwise. An existing
     * slot at pos is replaced, and any pos at or beyond the end is appended, so with one entry a
     * pos of 3 lands at index 1.
     */
    override fun fixedFromPrice(fromPrice: Double, pos: Int, currId: Int) {
        val currency: FixedCurrency
        if (viewModel.selectedMode == "EDIT") {
            currency = FixedCurrency(viewModel.productInfoId, currId, fromPrice)
        } else {
            currency = FixedCurrency(viewModel.refNo, currId, fromPrice)
        }
        if (pos < viewModel.fixFromCurrencyLst.size) {
            viewModel.fixFromCurrencyLst[pos] = currency
        } else {
            viewModel.fixFromCurrencyLst.add(currency)
        }
    }


    /**
     * Follows the same rule as fixedFromPrice, for the upper bound of a range, in
     * fixToCurrencyLst.
     */
    override fun fixedToPrice(toPrice: Double, pos: Int, currId: Int) {
        val currency: FixedCurrency
        if (viewModel.selectedMode == "EDIT") {
            currency = FixedCurrency(viewModel.productInfoId, currId, toPrice)
        } else {
            currency = FixedCurrency(viewModel.refNo, currId, toPrice)
        }
        if (pos < viewModel.fixToCurrencyLst.size) {
            viewModel.fixToCurrencyLst[pos] = currency
        } else {
            viewModel.fixToCurrencyLst.add(currency)
        }
    }


    /**
     * Follows the same rule as fixedFromPrice, for a single price, in fixCurrencyLst.
     */
    override fun fixedPrice(price: Double, pos: Int, currId: Int) {
        val currency: FixedCurrency
        if (viewModel.selectedMode == "EDIT") {
            currency = FixedCurrency(viewModel.productInfoId, currId, price)
        } else {
            currency = FixedCurrency(viewModel.refNo, currId, price)
        }
        if (pos < viewModel.fixCurrencyLst.size) {
            viewModel.fixCurrencyLst[pos] = currency
        } else {
            viewModel.fixCurrencyLst.add(currency)
        }
    }


    /**
     * Checking adds the id as a string, and unchecking removes its first occurrence. With more
     * than one entry, the list is then rebuilt without duplicates.
     */
    override fun onItemCheck(id: Int, check: Boolean) {
        if (check) {
            recommendIds.add(id.toString())
        } else if (recommendIds.size > 0) {
            recommendIds.remove(id.toString())
        }
        if (recommendIds.size > 1)
            recommendIds = ArrayList(recommendIds.distinct())
    }
}
