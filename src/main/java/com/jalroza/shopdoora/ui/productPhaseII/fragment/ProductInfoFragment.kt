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

class ProductInfoFragment : Fragment(), ProductPhotoSlider.ItemClickListener,
    SizeChartAdapter.ItemClickListener, SubCategoryAdapter.ItemChooseListener,
    SubCategory1AdapterP2.ItemChooseListener, AlertBox.AlertButtonListener,
    DatePickerUtil.IDateAction, FixedCurrencyInterface,
    CheckRecommendListAdapter.CheckListener {
    companion object {
        const val PICK_VIDEO = 1001
        const val PICK_PHOTO = 1000
        /**
         * This lives in the companion object, so every instance of this fragment shares one value.
         */
        var categoryID = 0
        fun newInstance() = ProductInfoFragment()
        const val TAG = "ProductInfoFragment"
    }

    lateinit var binding: FragmentProductInfoBinding
    private val viewModel: ProductPhaseIIViewModel by activityViewModels()
    private var productPhotoSlider: ProductPhotoSlider? = null
    private var sizeChartAdapter: SizeChartAdapter? = null
    private lateinit var sharePref: AppSharedPreference
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var type = 0
    private var currentPhoto = 0
    private var isVideoHad = false
    private var isDeleteVideo = false
    private var isOldVideo = false
    private var recType = false
    private var isCate3 = false
    private var isForce = false
    private lateinit var loadingDialog: LoadingDialog
    /**
     * The pattern is a four-digit year, then a two-digit month and a two-digit day.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var appName = ""
    private var isPhase2Promotion = false
    private var nextClick: OnNextClick? = null
    private var imageUri: Uri? = null
    private var body: MultipartBody.Part? = null
    private var oldFile: MultipartBody.Part? = null
    private var tvFromDate: TextView? = null
    private var tvToDate: TextView? = null
    private var oldCrop: Boolean = false
    private var isThaiBaht: Boolean = true
    private var tagArray: MutableList<Tag> = mutableListOf()
    var checkRecommendListAdapter: CheckRecommendListAdapter? = null
    private var recommendIds = ArrayList<String>()
    private var categoryNameList = ArrayList<String>()
    private var categoryIdList = ArrayList<Int>()
    private var brandNameList = ArrayList<String>()
    private var brandIdList = ArrayList<Int>()
    private var variationList = ArrayList<Variation>()
    /**
     * The index runs from 0, so monthName[2] is "Mar".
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

    interface OnNextClick {
        fun onNextClick()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {

            // The host activity must implement OnNextClick. Otherwise the cast fails and a
            // ClassCastException naming the context is thrown during attach.
            nextClick = context as OnNextClick
        } catch (e: java.lang.ClassCastException) {
            throw java.lang.ClassCastException("$context must implement TextChange Listener")
        }
    }

    override fun onResume() {
        super.onResume()
        // The colour catalogue selection is cleared each time this screen resumes.
        viewModel.colorCatalogId = 0
        // In edit mode the requirements are checked again on every resume, so the Next button
        // reflects data changed on other screens.
        if (viewModel.selectedMode == "EDIT") {
            checkRequirements(binding.btnNextInfo)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductInfoBinding.inflate(inflater, container, false)
        sharePref = AppSharedPreference(requireContext())
        isPhase2Promotion = sharePref.getValueBoolean("PromotionPhase2",false)
        isCate3 = sharePref.getValueBoolean("categoryLevel", false)
        isForce = sharePref.getValueBoolean("force", false)
        loadingDialog = LoadingDialog(requireActivity())
        appName = sharePref.getValueString("app_name").toString()
        // Only these app names fetch and show the recommended product list.
        recType = appName == "Future Mall"
                || appName == "MyPet"
                || appName == "MyPet_Dev"
        // Tab 0 is selected again each time this view is created.
        viewModel.currentTab = 0
        binding.infoView.mainLayout.visibility =
            if (appName == "Tyre78" || appName == "Albee") View.VISIBLE else View.GONE
        binding.infoView.tvRecommendProduct.visibility = (if (recType) View.VISIBLE else View.GONE)
        binding.infoView.recRecommendList.visibility = (if (recType) View.VISIBLE else View.GONE)

        if (recType) {
            getRecommendedList()
        }
        if (viewModel.selectedMode == "EDIT") {
            // Edit mode shows an existing video in a WebView with JavaScript on. Add mode plays a
            // locally picked file through a MediaController instead.
            binding.infoView.ivHaveVideo.settings.javaScriptEnabled = true
            binding.infoView.ivHaveVideo.webViewClient = WebViewClient()
            // A productInfoId of 0 means there is no stored product to load, so the detail and
            // info requests are skipped.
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
        // For these app names, add mode always starts from the main category list, whatever the
        // refNo or the categoryLevel preference.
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
            // In add mode, a non-zero refNo becomes productInfoId. The existing product's detail
            // and info are then loaded in place of a category list.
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
        setUpSizeChart()
        setupChipList()
        getTagList()
        // The currency list and the fixed-price views appear only for this app name.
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
        // Chips are rebuilt only when the list is non-empty, so posting an empty list leaves the
        // chip group as it is. distinct() drops duplicate tags, as decided by Tag's equals.
        viewModel.selectedTags.observe(viewLifecycleOwner) { tags ->
            if (tags.isNotEmpty()) {
                binding.infoView.chipGroup.removeAllViews()
                tags.distinct().toMutableList().forEach { mTag ->
                    val chip = Chip(requireContext())
                    chip.text = mTag.name
                    chip.isCloseIconVisible = true
                    binding.infoView.chipGroup.addView(chip)
                    binding.infoView.txtInputLayoutTag.isErrorEnabled = false
                    chip.setOnCloseIconClickListener {
                        binding.infoView.chipGroup.removeView(chip)
                        // Removing the last chip posts an empty list, which the observer above
                        // ignores, so nothing is redrawn. Any other removal mutates the LiveData
                        // list in place without notifying observers, so the remaining chips are
                        // not rebuilt.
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
     * With isProductInfo true, a non-empty result builds no adapter. Only the empty case still
     * updates the visibility.
     */
    private fun getRecommendedList(isProductInfo: Boolean = false) {
        viewModel.recommendList.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    loadingDialog.dismissDialog()
                    val recommendedList = response.data!!.listInfo.dataList.toMutableList()
                    // Every Success clears all check marks. Selections made on earlier rows
                    // survive only in recommendIds.
                    recommendedList.forEach {
                        it.isChecked = false
                    }
                    if (recommendedList.isNotEmpty()) {
                        if (!isProductInfo) {
                            binding.infoView.tvNoRecommend.visibility = View.GONE
                            binding.infoView.recRecommendList.visibility = View.VISIBLE
                            checkRecommendListAdapter = CheckRecommendListAdapter(
                                requireActivity(), recommendedList as ArrayList<YouMayAlsoLike>,
                                this
                            )
                            binding.infoView.recRecommendList.adapter = checkRecommendListAdapter
                            checkRecommendListAdapter!!.recommendCallback = object :
                                RecommendedProductListAdapter.RecommendCallback {
                                // recommendIds mirrors the checked rows by id string. An id is
                                // added at most once and removed only if present.
                                override fun onBindMethodCallback(pos: Int, isChecked: Boolean) {
                                    if (isChecked) {
                                        if (!recommendIds.contains(
                                                recommendedList[pos].id.toString()
                                            )
                                        ) {
                                            recommendIds.add(recommendedList[pos].id.toString())
                                        }
                                    } else {
                                        if (recommendIds.contains(recommendedList[pos].id.toString())) {
                                            recommendIds.remove(recommendedList[pos].id.toString())
                                        }
                                    }
                                    recommendedList[pos].isChecked = isChecked
                                    loadingDialog.dismissDialog()
                                }
                            }
                            checkList()
                        }
                    } else {
                        binding.infoView.tvNoRecommend.visibility = View.VISIBLE
                        binding.infoView.recRecommendList.visibility = View.GONE
                    }
                }
                is Resource.Error -> {
                    loadingDialog.dismissDialog()
                    // This exact server message is treated as an empty list, not as an error, so
                    // no alert is shown.
                    if (response.message == "No more data available.") {
                        binding.infoView.tvNoRecommend.visibility = View.VISIBLE
                        binding.infoView.recRecommendList.visibility = View.GONE
                        return@observe
                    }
                    AlertUtil(requireContext(), getString(R.string.error), response.message!!)
                }
                is Resource.Loading -> {
                    // Each Success or Error dismisses this dialog, so every Loading must be
                    // followed by one of them.
                    loadingDialog.showDialog()
                }
            }
        }
    }
}
