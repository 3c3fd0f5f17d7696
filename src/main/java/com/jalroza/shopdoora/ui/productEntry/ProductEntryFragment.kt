/*
 * Collects a product listing (name, price, description, tags, category, photos, promotion percent
 * and, for the tyre app_name, a from/to price range) and sends it as a new product or as an
 * update. Form state lives in the activity-scoped ProductEntryViewModel, not in the views, so it
 * survives trips to the video and quantity screens. Watchers and dialogs write into ViewModel
 * fields, and setupView copies those fields back into the views whenever state changes. In EDIT
 * mode the server detail fills the ViewModel, and each server image is downloaded to the cache dir
 * to get a Base64 copy. photoList and encodedPhotos stay index-aligned throughout.
 */
package com.jalroza.shopdoora.ui.productEntry

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.viewanimator.ViewAnimator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.jalroza.mhs.itbaby.model.VariationUpdate
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentProductEntryBinding
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.model.Tag
import com.jalroza.shopdoora.model.arguments.FromToPrice
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.productEntry.adapter.CategoryListAdapter
import com.jalroza.shopdoora.ui.productEntry.adapter.ProductPhotoSlider
import com.jalroza.shopdoora.ui.productEntry.adapter.SubCategoryAdapter
import com.jalroza.shopdoora.ui.productEntry.model.ImageData
import com.jalroza.shopdoora.ui.productEntry.model.SKU
import com.jalroza.shopdoora.util.DensityUtil
import com.jalroza.shopdoora.util.HtmlHelper
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.NumberInputFilter
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.decimalFormat
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat
import com.jalroza.shopdoora.util.hideKeyboard
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.thin.downloadmanager.DownloadRequest
import com.thin.downloadmanager.DownloadStatusListenerV1
import com.thin.downloadmanager.ThinDownloadManager
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLDecoder

/**
 * Passes itself as the photo slider's click listener and as the category adapter's
 * ItemChooseListener, so taps on slides and subcategories come back through onItemClick,
 * onRemoveClick, onEditClick and onItemChoose.
 */
class ProductEntryFragment : Fragment(), ProductPhotoSlider.ItemClickListener,
    SubCategoryAdapter.ItemChooseListener {

    private lateinit var binding: FragmentProductEntryBinding
    /**
     * Scoped to the activity, so it outlives this fragment's view; each onCreateView rebuilds the
     * views from whatever the ViewModel already holds.
     */
    private val viewModel: ProductEntryViewModel by activityViewModels()
    /**
     * Holds whichever bottom sheet was opened last, promotion or category; onItemChoose dismisses
     * it through this field.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var productPhotoSlider: ProductPhotoSlider
    /**
     * Index of the photo being cropped; onEditClick sets it and both openCropActivity and the crop
     * result in onActivityResult read it.
     */
    private var currentPhoto: Int = 0

    private lateinit var sharedPreference: AppSharedPreference
    private var categoryList = ArrayList<Category>()
    /**
     * Working list of chosen tags; every add is followed by posting it to selectedTags, which
     * redraws the chip group.
     */
    var tagArray: MutableList<Tag> = ArrayList()
    /**
     * Created on the first download and released in onDestroy, so all image downloads of one view
     * share a single manager.
     */
    private var imageDownloadManager: ThinDownloadManager? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductEntryBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        // Assigns the LiveData's own list instance, not a copy, so adds to tagArray and removals
        // through selectedTags.value edit the same list.
        viewModel.selectedTags.value?.let { tagArray = it }

        // Both branches leave tilPrice visible and differ only in the tyre container; setupView
        // runs afterwards and sets tilPrice visibility again from hasFromToPrice.
        if(sharedPreference.getValueString("app_name") == "Tyre78") {
            binding.includeTyreContainer.root.visibility = View.VISIBLE
            binding.tilPrice.visibility = View.VISIBLE
        }
        else {
            binding.includeTyreContainer.root.visibility = View.GONE
            binding.tilPrice.visibility = View.VISIBLE
        }

        // ask for confirmation on device back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressDialog()
                }
            })

        // setupView runs before setupInputEvent attaches the watchers, so its first round of
        // setText calls does not feed back into the ViewModel; setupSlider must also come before
        // getProductDetail, whose result calls productPhotoSlider.
        setupView()
        setupSlider()
        setupInputEvent()
        setupClickEvent()
        getCategoryList()
        // refresh is false after a trip to the video or variation screen, so the cached
        // viewModel.tagList is drawn without a network call and the detail is not fetched again,
        // which would append variants, SKUs, photos and tags a second time.
        if(viewModel.refresh) getTagList() else setupChipList()
        if (viewModel.selectedMode == "EDIT" && viewModel.refresh) {
            getProductDetail()
        }
        //tag
        viewModel.selectedTags.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.chipGroup.removeAllViews()
                val distinctChip = it.distinct()
                val distinctArrayChip = distinctChip.toMutableList()
                for (tag in distinctArrayChip) {
                    val chip = Chip(requireContext())
                    chip.text = tag.name
                    chip.isCloseIconVisible = true
                    binding.chipGroup.addView(chip)
                    // Removes the chip view and every equal tag from the shared list without
                    // posting, so no rebuild runs.
                    chip.setOnCloseIconClickListener {
                        binding.chipGroup.removeView(chip)
                        viewModel.selectedTags.value?.removeAll { it == tag }
                    }
                }
            }
        }
        // Shows any error message the ViewModel posts as a snackbar.
        viewModel.errorMsg.observe(viewLifecycleOwner) {
            binding.root.showSnackBar(it)
        }
        return binding.root
    }

    private fun setupClickEvent() {
        binding.btnBack.setOnClickListener {
            backPressDialog()
        }

        binding.viewUpload.setOnClickListener {
            checkPermissions()
        }

        // A promotion percent needs a base price. In the tyre app_name an enabled from/to range is
        // enough; otherwise productPrice must be above 0, or the form scrolls to the price field,
        // focuses it and shakes it.
        binding.btnAddPromotion.setOnClickListener {
                if(sharedPreference.getValueString("app_name") == "Tyre78") {
                    when {
                        binding.includeTyreContainer.switchFromToPrice.isChecked -> {
                            openPromotionBottomDialog()
                        }
                        viewModel.productPrice > 0.0 -> {
                            openPromotionBottomDialog()
                        }
                        else -> {
                            binding.scrollView.smoothScrollTo(
                                0,
                                binding.lbProductDetail.bottom
                            )
                            binding.etPrice.requestFocus()
                            // A single-space error turns on the field's error styling with no
                            // visible text; the price watcher clears it by disabling the error on
                            // the next edit.
                            binding.tilPrice.error = " "
                            ViewAnimator
                                .animate(binding.tilPrice)
                                .shake()
                                .interpolator(LinearInterpolator())
                                .duration(500)
                                .start()
                        }
                    }
                }
                else {
                    when {
                        viewModel.productPrice > 0.0 -> {
                            openPromotionBottomDialog()
                        }
                        else -> {
                            binding.scrollView.smoothScrollTo(
                                0,
                                binding.lbProductDetail.bottom
                            )
                            binding.etPrice.requestFocus()
                            binding.tilPrice.error = " "
                            ViewAnimator
                                .animate(binding.tilPrice)
                                .shake()
                                .interpolator(LinearInterpolator())
                                .duration(500)
                                .start()
                        }
                    }
                }
        }


        // Acts as an on/off toggle for the promotion. On shows the discount view, and for one
        // specific app_name also the extra layouts, with the percent read from etDiscount (""
        // gives 0, "15" gives 15). Off resets percent to 0 and totalPrice to productPrice, so no
        // discount is carried.
        binding.btnDeletePromotion.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (sharedPreference.getValueString("app_name") == "KKAGold") {
                    binding.rbLayout.visibility = View.VISIBLE
                    binding.linearBoth.visibility = View.VISIBLE
                    val percent = binding.etDiscount.text.toString()
                    if (percent.isEmpty()) viewModel.percent = 0 else viewModel.percent =
                        percent.toInt()
                }
                binding.discountView.visibility = View.VISIBLE
            } else {
                viewModel.percent = 0
                viewModel.totalPrice = viewModel.productPrice
                binding.discountView.visibility = View.GONE
                binding.rbLayout.visibility = View.GONE
                binding.linearBoth.visibility = View.GONE
            }
        }

        binding.containerCamera.setOnClickListener {
            checkPermissions()
        }

        // In EDIT mode the category is locked: a fixed-text snackbar anchored above the video
        // container appears instead of the category sheet.
        binding.containerCategory.setOnClickListener {
            if (viewModel.selectedMode == "EDIT") {
                val snackbar = Snackbar.make(
                    binding.root,
                    "အမျိုးအစား ပြောင်းမရနိုင်ပါ",
                    Snackbar.LENGTH_SHORT
                )
                snackbar.setAnchorView(binding.containerVideo.id)
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                    .show()
            } else {
                openCategoryBottomDialog()
            }
        }

        // Clearing refresh before leaving makes the return trip skip the tag reload and the detail
        // fetch.
        binding.containerVideo.setOnClickListener {
            viewModel.refresh = false
            findNavController().navigate(R.id.action_productEntryFragment_to_videoEntryFragment)
        }

        // visited counts every tap, even one rejected for a missing category. A category id of 0
        // means none chosen yet. The destination is the quantity-edit screen in EDIT mode and the
        // quantity screen otherwise. In the tyre app_name with hasFromToPrice set, the range
        // travels as an argument (from 100, to 150 gives FromToPrice(100.0, 150.0)); in every
        // other case the argument is null.
        binding.containerVariation.setOnClickListener {
            viewModel.refresh = false
            viewModel.visited = viewModel.visited + 1
            if (viewModel.productCategory.id == 0) {
                Toast.makeText(
                    requireContext(),
                    "Please choose the category first.",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                if (viewModel.selectedMode == "EDIT") {
                    if (sharedPreference.getValueString("app_name") == "Tyre78") {
                        val args: FromToPrice? =
                            if (viewModel.hasFromToPrice)
                                FromToPrice(viewModel.productFromPrice, viewModel.productToPrice)
                            else null

                        val action = ProductEntryFragmentDirections
                            .actionProductEntryFragmentToQuantityEditFragment(args)
                        findNavController().navigate(action)
                    }
                    else {
                        val action =
                            ProductEntryFragmentDirections.actionProductEntryFragmentToQuantityEditFragment(
                                null
                            )
                        findNavController().navigate(action)
                    }
                }
                else {
                    if (sharedPreference.getValueString("app_name") == "Tyre78") {
                        val args: FromToPrice? =
                            if (viewModel.hasFromToPrice)
                                FromToPrice(viewModel.productFromPrice, viewModel.productToPrice)
                            else null

                        val action = ProductEntryFragmentDirections
                            .actionProductEntryFragmentToQuantityFragment(args)
                        findNavController().navigate(action)
                    }
                    else {
                        val action =
                            ProductEntryFragmentDirections.actionProductEntryFragmentToQuantityFragment(
                                null
                            )
                        findNavController().navigate(action)
                    }
                }
            }
        }

        // Draft sets the status first, then runs the validator for the current app_name; unlike
        // Publish it needs no photos. EDIT mode updates and any other mode creates.
        binding.btnDraft.setOnClickListener {
            viewModel.productStatus = "Draft"
            if (sharedPreference.getValueString("app_name") == "Tyre78") {
                if (checkTyreValidation()) {
                    if (viewModel.selectedMode == "EDIT") updateProduct() else createProduct()
                }
            }
            else {
                if (checkValidation("Draft")) {
                    if (viewModel.selectedMode == "EDIT") updateProduct() else createProduct()
                }
            }
        }

        binding.btnPublish.setOnClickListener {
            viewModel.productStatus = "Published"
            // Publishing needs at least one photo and at least one encoded image (an empty slot
            // is a server image still downloading). Saving as Draft skips this check.
            if (viewModel.photoList.isNotEmpty() && viewModel.encodedPhotos.any { it.isNotEmpty() }) {
               if (sharedPreference.getValueString("app_name") == "Tyre78") {
                    if (checkTyreValidation()) {
                        if (viewModel.selectedMode == "EDIT") {
                            updateProduct()
                        } else {
                            createProduct()
                        }
                    }
                }
                else {
                    if (checkValidation("Published")) {
                        if (viewModel.selectedMode == "EDIT") {
                            updateProduct()
                        } else {
                            createProduct()
                        }
                    }
                }
            } else Toast.makeText(requireContext(), "Please add photos", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Each watcher writes its field into the ViewModel as the user types and clears that field's
     * error, so validation and submission read the ViewModel, not the views.
     */
    private fun setupInputEvent() {
        // The range switch hides the single price and the percent detail and shows the from/to
        // fields; hasFromToPrice follows it directly.
        binding.includeTyreContainer.switchFromToPrice.setOnCheckedChangeListener { _, isChecked ->
            viewModel.hasFromToPrice = isChecked
            binding.includeTyreContainer.tyrePriceContainer.isVisible = isChecked
            binding.linearPercentDetail.isVisible = !isChecked
            binding.tilPrice.isVisible = !isChecked
        }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewModel.productName = p0.toString()
                binding.tilName.isErrorEnabled = false
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        // A non-empty From value is parsed (text that fails to parse gives 0.0) and unlocks the To
        // field. Emptying it zeroes productToPrice and locks To again, while productFromPrice
        // keeps its last value.
        binding.includeTyreContainer.etTyreFromPrice.afterChanges {
            if(it.isNotEmpty()) {
                viewModel.productFromPrice = it.toDoubleOrNull() ?: 0.0
                binding.includeTyreContainer.etTyreToPrice.apply {
                    isEnabled = true
                    isFocusable = true
                    isFocusableInTouchMode = true
                    isLongClickable = true
                }
            }
            else {
                viewModel.productToPrice = 0.0
                binding.includeTyreContainer.etTyreToPrice.apply {
                    isEnabled = false
                    isFocusable = false
                    isFocusableInTouchMode = false
                    isLongClickable = false
                }
            }
        }


        // To follows its text the same way; empty or unparsable text gives 0.0.
        binding.includeTyreContainer.etTyreToPrice.afterChanges {
            if (it.isNotEmpty()) viewModel.productToPrice = it.toDoubleOrNull() ?: 0.0
            else viewModel.productToPrice = 0.0
        }




        // A non-blank price recomputes totalPrice with the current percent and shows the original
        // price struck through: "2000" with percent 15 gives 1700.0. A blank field only sets
        // productPrice to 0 and leaves totalPrice and the labels unchanged.
        binding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val priceInputData = p0.toString()
                binding.tilPrice.isErrorEnabled = false

                if (priceInputData.isNotBlank()) {
                    viewModel.productPrice = priceInputData.toDoubleOrNull() ?: 0.0
                    binding.tilPrice.isErrorEnabled = false
                    viewModel.totalPrice =
                        calculateDiscount(viewModel.productPrice, viewModel.percent)
                    binding.tvOriginPrice.text = decimalFormat(viewModel.productPrice)
                    binding.tvTotalPrice.text = decimalFormat(viewModel.totalPrice)
                    binding.tvOriginPrice.apply {
                        paintFlags = binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                } else {
                    viewModel.productPrice = 0.0
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewModel.productDescription = p0.toString()
                binding.tilDescription.isErrorEnabled = false
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        // A tag is committed when the text ends in a space or comma and has more than one
        // character. "sale," adds the tag "sale" with id 0 and clears the field; a lone "," stays
        // in the field because its length is 1.
        binding.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                showLog(this, tagArray)
                val text: String = s.toString()
                if (text.length > 1 && (text.endsWith(" ") || text.endsWith(","))) {
                    val chipText = text.substring(0, text.length - 1)
                    val tag = Tag(id = 0, name = chipText)
                    tagArray.add(tag)
                    viewModel.selectedTags.postValue(tagArray)
                    s?.clear()
                }
            }

        })

    }

    private fun setupKeyboardEvent() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val heightDiff =
                binding.root.rootView.height - binding.root.height
            if (heightDiff > DensityUtil.dip2px(requireContext(), 200.0f)) {
                binding.viewUpload.visibility = View.GONE
                binding.svPhoto.visibility = View.GONE
            } else {
                binding.viewUpload.visibility = View.VISIBLE
                binding.svPhoto.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure shows its error, so each tap reports
     * one problem. Name, description, tags and category come first. If both video name and link
     * are empty, the variant list and then the price are checked. If both are filled, it returns
     * true at once, without checking variants or price. If only one is filled, a toast reports it.
     */
    private fun checkTyreValidation(): Boolean {
        val inputPrice = binding.etPrice.text.toString()
        when {
            viewModel.productName.isEmpty() -> {
                binding.tilName.error = " "
            }
            viewModel.productDescription.isEmpty() -> {
                binding.tilDescription.error = " "
            }
            viewModel.selectedTags.value.isNullOrEmpty() -> {
                Toast.makeText(
                    requireContext(),
                    "Please add some tags",
                    Toast.LENGTH_SHORT
                ).show()
            }
            viewModel.productCategory.name.isEmpty() -> {
                Toast.makeText(requireContext(), "Please choose Category", Toast.LENGTH_SHORT)
                    .show()
            }
            // Taken only when both video fields are empty; this is the only path that checks
            // variants and price.
            viewModel.videoName.isEmpty() && viewModel.videoLink.isEmpty() -> {
                if (viewModel.skuList.isNullOrEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        "Please add variant data",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Range mode needs both texts and a To above From. From 100 with To 100 puts
                    // an error on the To field; From 100 with To 150 passes and sets
                    // hasFromToPrice.
                    when {
                        binding.includeTyreContainer.switchFromToPrice.isChecked -> {
                            val isStringFromPriceIsEmpty =
                                binding.includeTyreContainer.etTyreFromPrice.text.toString().isEmpty()
                            val isStringToPriceIsEmpty =
                                binding.includeTyreContainer.etTyreToPrice.text.toString().isEmpty()
                            when {
                                isStringFromPriceIsEmpty && isStringToPriceIsEmpty -> {
                                    showToast(
                                        requireContext(),
                                        "*From Price* and *To Price* is empty"
                                    )
                                }
                                isStringFromPriceIsEmpty -> {
                                    showToast(
                                        requireContext(),
                                        "*From Price* is empty"
                                    )
                                }
                                isStringToPriceIsEmpty -> {
                                    showToast(
                                        requireContext(),
                                        "*To Price* is empty"
                                    )
                                }
                                // Compares the values the watchers parsed, not the raw texts, so
                                // text that fails to parse counts as 0.0 here.
                                viewModel.productToPrice <= viewModel.productFromPrice -> {
                                    binding.includeTyreContainer.tilTyreToPrice.isErrorEnabled =
                                        true
                                    binding.includeTyreContainer.tilTyreToPrice.error =
                                        "Cannot Less than Initial Price or Same Value"
                                }
                                else -> {
                                    viewModel.hasFromToPrice = true
                                    return true
                                }
                            }

                        }
                        else -> {
                            // With the switch off, any range typed earlier is zeroed so it cannot
                            // be sent along with the single price.
                            viewModel.productFromPrice = 0.0
                            viewModel.productToPrice = 0.0
                            viewModel.hasFromToPrice = false
                            if (inputPrice.isEmpty() || viewModel.productPrice <= 0.0) {
                                binding.tilPrice.error = " "
                            }
                            else {
                                return true
                            }
                        }
                    }
                }
            }
            // Both video fields set is enough to pass, even when the variant list is empty.
            viewModel.videoName.isNotEmpty() && viewModel.videoLink.isNotEmpty() -> {
                return true
            }
            else -> {
                Toast.makeText(
                    requireContext(),
                    "Video Name (or) Link is empty",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        return false
    }

    /**
     * Order: name, price (text present and above 0), description, tags, category, variants. The
     * first failure marks its field or shows a toast and returns false; true comes only when every
     * check passes.
     */
    private fun checkValidation(type: String): Boolean {
        val inputPrice = binding.etPrice.text.toString()
        when {
            viewModel.productName.isEmpty() -> {
                binding.tilName.error = " "
            }
            inputPrice.isEmpty() || viewModel.productPrice <= 0.0 -> {
                binding.tilPrice.error = " "
            }
            viewModel.productDescription.isEmpty() -> {
                binding.tilDescription.error = " "
            }
            viewModel.selectedTags.value.isNullOrEmpty() -> {
                Toast.makeText(
                    requireContext(),
                    "Please add some tags",
                    Toast.LENGTH_SHORT
                ).show()
            }
            viewModel.productCategory.name.isEmpty() -> {
                Toast.makeText(requireContext(), "Please choose Category", Toast.LENGTH_SHORT)
                    .show()
            }
            viewModel.skuList.isNullOrEmpty() -> {
                Toast.makeText(requireContext(), "Please add variant data", Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {
                return true
            }
        }
        return false
    }

    /**
     * Copies ViewModel state into the views. It runs on create and again after each state change:
     * a photo pick or crop, the detail load, closing the promotion sheet and removing a photo.
     * Calling it again repaints the views from the same values.
     */
    private fun setupView() {
        showLog(this, "setup view ${viewModel.hasFromToPrice}")
        binding.includeTyreContainer.tyrePriceContainer.isVisible = viewModel.hasFromToPrice
        binding.tilPrice.isVisible = !viewModel.hasFromToPrice
        binding.linearPercentDetail.isVisible = !viewModel.hasFromToPrice
        binding.tvAddPhoto.apply {
            paintFlags = binding.tvAddPhoto.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        if (viewModel.productName.isNotBlank()) {
            binding.etName.setText(viewModel.productName)
        }
        binding.includeTyreContainer.switchFromToPrice.isChecked = viewModel.hasFromToPrice
        // Doubles are written with toString, so 0.0 shows as "0.0" and 150 as "150.0".
        binding.includeTyreContainer.etTyreFromPrice.setText(viewModel.productFromPrice.toString())
        binding.includeTyreContainer.etTyreToPrice.setText(viewModel.productToPrice.toString())
        // The tyre block shows only when app_name matches the tyre app.
        binding.includeTyreContainer.mainLayout.isVisible = sharedPreference.getValueString("app_name") == "Tyre78"

        // The price is written only when positive, so a new product keeps an empty field instead
        // of "0.0".
        if (viewModel.productPrice > 0.0) {
            binding.etPrice.setText(viewModel.productPrice.toString())
        }
        // Only a description the field does not show yet, as the server sent it, is decoded; text
        // already shown or typed is left as it is, so "3+ years" keeps its plus sign.
        if (viewModel.productDescription.isNotBlank() && viewModel.productDescription != binding.etDescription.text.toString()) {
            // HTML path: literal backslash-n sequences and real newlines become <br/>, and tabs
            // become four non-breaking spaces before parsing. If the parsed text still looks like
            // HTML, as when the server sent escaped tags such as &lt;b&gt;Hi&lt;/b&gt;, a second
            // parse turns the now-plain <b>Hi</b> into bold text.
            val isHtml = HtmlHelper().isHtml(viewModel.productDescription)
            when {
                viewModel.productDescription.isNullOrEmpty() -> {

                }
                isHtml -> {
                    val htmlWithBr =
                        viewModel.productDescription.replace("\\n", "<br/>")
                            .replace("\n", "<br/>")
                            .replace("\t", "&nbsp;&nbsp;&nbsp;&nbsp;")
                            .replace("\\t", "&nbsp;&nbsp;&nbsp;&nbsp;")
                    val spannedText = HtmlCompat.fromHtml(
                        htmlWithBr, HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                    val htmlCheckAgain = HtmlHelper().isHtml(spannedText.toString())
                    if (htmlCheckAgain) {
                        val spannedAgain = HtmlCompat.fromHtml(
                            spannedText.toString(),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                        binding.etDescription.setText(spannedAgain)
                    } else {
                        binding.etDescription.setText(spannedText)
                    }
                }
                else -> {
                    //not html
                    // Text that is not URL-encoded, such as "100% cotton", is shown as it is.
                    val decodeDescription = runCatching { URLDecoder.decode(viewModel.productDescription, "UTF-8") }
                        .getOrDefault(viewModel.productDescription)
                    binding.etDescription.setText(decodeDescription)
                }
            }
        }
        // With a promotion, the original price is shown through plain toString, and the total is
        // truncated to an Int before formatting: 1700.5 is shown from 1700. The toggle is shown
        // only when a percent exists.
        if (viewModel.percent > 0) {
            binding.etDiscount.setText(viewModel.percent.toString())
            binding.tvOriginPrice.text = viewModel.productPrice.toString()
            binding.tvOriginPrice.apply {
                paintFlags = binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            binding.tvTotalPrice.text =
                getFinalFormat(viewModel.totalPrice.toInt()).getSuffixKsFormat()
            binding.discountView.visibility = View.VISIBLE
            binding.btnDeletePromotion.visibility = View.VISIBLE
        } else {
            binding.discountView.visibility = View.GONE
            binding.btnDeletePromotion.visibility = View.GONE
            // Without a promotion, totalPrice mirrors productPrice, so the sent total equals the
            // price.
            viewModel.totalPrice = viewModel.productPrice
        }

        // The upload placeholder and the slider swap places depending on whether any photo exists;
        // the check mark shows only when photos exist.
        if (viewModel.photoList.isEmpty()) {
            binding.viewUpload.visibility = View.VISIBLE
            binding.svPhoto.visibility = View.INVISIBLE
            binding.ivPhotoValid.visibility = View.GONE
        } else {
            binding.viewUpload.visibility = View.INVISIBLE
            binding.svPhoto.visibility = View.VISIBLE
            binding.ivPhotoValid.visibility = View.VISIBLE
        }
        // The video check mark needs both name and link, the same pair the tyre validator accepts.
        if (viewModel.videoName.isNotEmpty() && viewModel.videoLink.isNotEmpty()) {
            binding.ivVideoValid.visibility = View.VISIBLE
        } else binding.ivVideoValid.visibility = View.GONE

        if (viewModel.skuList.isEmpty()) {
            binding.ivVariationValid.visibility = View.GONE
        } else binding.ivVariationValid.visibility = View.VISIBLE
        binding.tvCategoryContents.text = viewModel.productCategory.name

    }

    private fun setupSlider() {
        // The adapter receives the ViewModel's own photoList; renewItems is called again after
        // each change so the slider redraws.
        productPhotoSlider = ProductPhotoSlider(viewModel.photoList, this)
        binding.svPhoto.setSliderAdapter(productPhotoSlider)
        binding.svPhoto.setIndicatorAnimationDuration(500L)
        binding.svPhoto.setIndicatorAnimation(IndicatorAnimationType.WORM)
        binding.svPhoto.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)

    }

    /**
     * Draws the suggested tags. A tap appends that tag to tagArray and posts it, with no check for
     * a tag already chosen.
     */
    private fun setupChipList() {
        if (viewModel.tagList.isNotEmpty()) {
            for (tag in viewModel.tagList) {
                val chip = Chip(requireContext())
                chip.text = tag.name
                chip.setOnClickListener {
                    tagArray.add(tag)
                    viewModel.selectedTags.postValue(tagArray)
                }
                binding.cgTag.addView(chip)
            }
        }
    }

    /**
     * The same PICK_PHOTO code is matched in onRequestPermissionsResult. The gallery opens only
     * when checkAndRequest returns true, so after granting, the user taps again.
     */
    private fun checkPermissions() {
        val permissions = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (PermissionHandler.checkAndRequest(
                requireActivity(),
                permissions, PICK_PHOTO
            )
        ) {
            openGallery()
        }
    }

    /**
     * Caps the total at 10 photos: with 7 already added the picker allows 3 more, and at 10 or
     * more it does not open.
     */
    private fun openGallery() {
        if (viewModel.photoList.size >= 10) return
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(10 - viewModel.photoList.size)
            .thumbnailScale(0.85f)
            .imageEngine(PicassoEngine())
            .forResult(PICK_PHOTO)

    }

    /**
     * Shows one toast per entry in grantResults, so two permissions give two toasts; the gallery
     * is not opened from here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PICK_PHOTO) {
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(context, "Please give required permissions", Toast.LENGTH_LONG)
                        .show()
                } else Toast.makeText(context, "Got permissions", Toast.LENGTH_LONG).show()
            }
        }

    }

    /**
     * Picked images are appended as "New" entries, and each gets its Base64 slot in the same
     * order, keeping both lists aligned. A crop result replaces the content and Base64 at
     * currentPhoto. The slider refresh and setupView run after any result, including a cancelled
     * one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && requestCode == PICK_PHOTO) {
            val mSelected: List<Uri> = Matisse.obtainResult(data)
            if(mSelected.isNotEmpty()) {
                for (i in mSelected) {
                    val imageUri = i.toString()
                    val imageData = ImageData(
                        imageId = 0,
                        imageContent = imageUri,
                        extension = "jpg",
                        action = "New",
                        seqNo = 0
                    )
                    viewModel.photoList.add(imageData)
                    //convert image uri to base64
                    viewModel.encodedPhotos.add(base64Encoder(i))
                }
            }

        }
        // The crop output URI points at the temp file that getImageFile made in the cache dir.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            viewModel.photoList[currentPhoto].imageContent = resultUri.toString()
            viewModel.encodedPhotos[currentPhoto] = base64Encoder(resultUri!!)
        }
        productPhotoSlider.renewItems(viewModel.photoList)
        setupView()
    }

    /**
     * createTempFile inserts random characters between prefix and suffix, so two crops in the same
     * millisecond still get distinct files; the cache dir location means the wipes after save or
     * discard remove them.
     */
    private fun getImageFile(): File {
        val currentTimeStamp = System.currentTimeMillis()
        return File.createTempFile(
            "Edited_${currentTimeStamp}",
            ".jpg",
            File(requireContext().cacheDir.path)
        )
    }

    //ucrop
    private fun openCropActivity() {
        // Crops the current photo's content into a fresh cache file: square aspect, at most 1080
        // by 1080, saved as JPEG at quality 70. The result arrives in onActivityResult under
        // UCrop.REQUEST_CROP.
        val sourceUri = Uri.parse(viewModel.photoList[currentPhoto].imageContent)
        val destinationUri = Uri.fromFile(getImageFile())
        val options = UCrop.Options().apply {
            setCompressionQuality(70)  //Setting quality of the final cropped image (in %)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setHideBottomControls(false)
            setToolbarTitle("Crop Image")
        }
        UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1F, 1F)
            .withMaxResultSize(1080, 1080)
            .withOptions(options)
            .start(requireContext(), this, UCrop.REQUEST_CROP)
    }

    /**
     * The list is kept in the ViewModel so that a later onCreateView with refresh false can draw
     * the chips without calling the network. Loading and error states leave the chip area empty.
     */
    private fun getTagList() {
        viewModel.getTagList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.ERROR -> {

                }
                Resource.Status.SUCCESS -> {
                    viewModel.tagList = it.data!!
                    setupChipList()
                }
            }
        }
    }


    /**
     * Runs on every onCreateView and fills the list the category sheet shows; until SUCCESS
     * arrives, the sheet opens on an empty list.
     */
    private fun getCategoryList() {
        viewModel.getCategoryList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.ERROR -> {
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    categoryList = it.data!!
                }
            }
        }
    }

    /**
     * The loading dialog follows the request. On ERROR the activity finishes, except when the
     * message is exactly "Add Variation", in which case the form stays open.
     */
    private fun createProduct() {
        viewModel.createProduct().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    if (it.errorMsg != "Add Variation") requireActivity().finish()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (it.data != null) {
                        // A duplicate name is detected by matching the exact server text built
                        // from the current name: for "Shoe" that is "Shoe, product name is already
                        // existed.". It shows as a snackbar and the form stays open; any other
                        // message counts as success.
                        if (it.data.message == viewModel.productName + ", product name is already existed.") binding.root.showSnackBar(
                            it.data.message.toString()
                        ) else {
                            Toast.makeText(
                                requireContext(),
                                it.data.message,
                                Toast.LENGTH_SHORT
                            ).show()
                            // After success, MainActivity is started and the cache dir is wiped,
                            // removing downloaded and cropped images that are already encoded.
                            startActivity(Intent(requireContext(), MainActivity::class.java))
                            requireContext().cacheDir.deleteRecursively()
                        }
                    }

                }
            }
        }
    }

    /**
     * On ERROR the activity finishes. On SUCCESS the detail is copied into the ViewModel and
     * setupView repaints. When images exist, the dialog shown during LOADING stays up after
     * SUCCESS until a download completes or fails or an image with an empty URL is reached.
     */
    private fun getProductDetail() {
        Log.i("TAGGGGO", "getProductDetail: ${viewModel.currentId}")
        viewModel.getProductDetail().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    requireActivity().finish()
                }
                Resource.Status.SUCCESS -> {
                    val detail = it.data!!
                    viewModel.productName = detail.name
                    viewModel.productDescription = detail.description
                    viewModel.productPrice = detail.price
                    // The tyre app_name reads the range fields from the detail; any other app_name
                    // zeroes them so no range carries over.
                    if(sharedPreference.getValueString("app_name") == "Tyre78") {
                        viewModel.hasFromToPrice = detail.hasFromToPrice!!
                        viewModel.productFromPrice = detail.fromPrice!!
                        viewModel.productToPrice = detail.toPrice!!
                    }
                    else {
                        viewModel.productFromPrice = 0.0
                        viewModel.productToPrice = 0.0
                        viewModel.hasFromToPrice = false
                    }
                    // The price and promotion ids are kept in the ViewModel so updateProduct can
                    // refer to the existing records.
                    viewModel.percent = detail.promotePercent
                    if (detail.productClip != null) {
                        viewModel.videoName = detail.productClip.name
                        viewModel.videoLink = detail.productClip.clipPath
                        viewModel.videoProductId = detail.productClip.productId
                    }
                    viewModel.priceId = detail.priceId
                    viewModel.promoteId = detail.promoteId
                    // Server tags are appended to tagArray and posted, which draws their chips
                    // through the selectedTags observer.
                    if (detail.tagsList.isNotEmpty()) {
                        tagArray.addAll(detail.tagsList)
                        viewModel.selectedTags.postValue(tagArray)
                    }
                    //categories
                    showLog(
                        this,
                        detail.productCategory[1].productCategoryName
                    )
                    // The category comes from index 1 of the detail's category list, both id and
                    // name.
                    viewModel.productCategory.id =
                        detail.productCategory[1].productCategoryId
                    viewModel.productCategory.name =
                        detail.productCategory[1].productCategoryName
                    //variation
                    for (variant in detail.variant) {
                        val variations = VariationUpdate()
                        variations.variantId = variant.variantId
                        variations.variantName = variant.name
                        variations.optionValue = ""
                        viewModel.variationArray.add(variations)
                    }
                    //sku
                    for (skuValue in detail.skuValue) {
                        val sku = SKU()
                        sku.skuId = skuValue.skuId
                        sku.variantOptions = skuValue.value
                        sku.qty = skuValue.qty.toString()
                        sku.price = skuValue.originalPrice.toString()
                        viewModel.skuList.add(sku)
                    }
                    // Server images go in first with their remote URL and an empty Base64 slot.
                    // Each download later swaps in a local file URI and fills its Base64 slot.
                    if (detail.productImage.isNotEmpty()) {
                        for (image in detail.productImage) {
                            val imageData = ImageData(
                                imageId = image.id,
                                imageContent = if (image.url.isNullOrEmpty()) "" else image.url,
                                extension = "jpg",
                                action = "Edit",
                                seqNo = 0
                            )
                            viewModel.photoList.add(imageData)
                            viewModel.encodedPhotos.add("")
                        }
                        // The slider gets the remote URLs now, so server photos show before their
                        // downloads finish.
                        productPhotoSlider.renewItems(viewModel.photoList)
                        productPhotoSlider.notifyDataSetChanged()
                        //download image and convert into base64
                        for ((index, imageData) in detail.productImage.withIndex()) {
                            // An image without a URL gets no download, so its Base64 slot stays
                            // empty.
                            if (imageData.url.isNullOrEmpty()) loadingDialog.hideDialog() else {
                                val uri = Uri.parse(imageData.url)
                                downloader(uri, index)
                            }
                        }
                    } else loadingDialog.hideDialog()
                    setupView()
                }
            }
        }
    }

    /**
     * Same flow as createProduct, except that ERROR always shows the message and finishes the
     * activity, and no duplicate-name check is made.
     */
    private fun updateProduct() {
        viewModel.updateProduct().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(requireContext(), it.errorMsg, Toast.LENGTH_SHORT).show()
                    requireActivity().finish()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (it.data != null) {
                        Toast.makeText(
                            requireContext(),
                            it.data.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        startActivity(Intent(requireContext(), MainActivity::class.java))
                        requireContext().cacheDir.deleteRecursively()
                    }
                }
            }
        }
    }


    /**
     * The sheet cannot be cancelled, so it closes only through btnClose, which also hides the
     * keyboard and runs setupView to repaint the discount view from the new percent. The percent
     * field gets a NumberInputFilter built with 0 and 99 and starts at the current percent. In the
     * tyre app_name the price labels are not filled when the sheet opens; they are filled only
     * after the percent changes, and only while the range switch is off.
     */
    private fun openPromotionBottomDialog() {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_promotion)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()
        val btnClose = bottomSheetDialog.findViewById<TextView>(R.id.btnClose)
        val etTotalPrice = bottomSheetDialog.findViewById<EditText>(R.id.etPercent)
        val tvOriginPrice = bottomSheetDialog.findViewById<TextView>(R.id.tvOldPrice)
        val tvTotalPrice = bottomSheetDialog.findViewById<TextView>(R.id.tvNewPrice)
        val linearPrice = bottomSheetDialog.findViewById<LinearLayout>(R.id.linearBtmSheetPrice)
        etTotalPrice?.filters = (arrayOf(NumberInputFilter(0, 99)))
        etTotalPrice?.setText(viewModel.percent.toString())
        if(sharedPreference.getValueString("app_name") == "Tyre78") {
            if(binding.includeTyreContainer.switchFromToPrice.isChecked) {
                linearPrice?.visibility = View.GONE
            }
            else {
                linearPrice?.visibility = View.VISIBLE
            }
        }
        else {
            linearPrice?.visibility = View.VISIBLE
            tvOriginPrice?.text = decimalFormat(viewModel.productPrice)
            tvOriginPrice?.apply {
                paintFlags = tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            tvTotalPrice?.text = decimalFormat(viewModel.totalPrice.toInt())
        }
        btnClose!!.setOnClickListener {
            if (bottomSheetDialog.isShowing) {
                bottomSheetDialog.dismiss()
                hideKeyboard(this@ProductEntryFragment)
                setupView()
            }
        }

        // Each edit stores the percent (blank gives 0) and recomputes totalPrice with
        // calculateDiscount. In the tyre app_name with the range switch on, only the percent is
        // stored.
        etTotalPrice?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                if (!p0.isNullOrBlank()) {
                    viewModel.percent = p0.toString().toInt()
                } else {
                    viewModel.percent = 0
                }
                if(sharedPreference.getValueString("app_name") != "Tyre78") {
                    viewModel.totalPrice =
                        calculateDiscount(viewModel.productPrice, viewModel.percent)
                    tvOriginPrice?.text = decimalFormat(viewModel.productPrice)
                    tvTotalPrice?.text = decimalFormat(viewModel.totalPrice.toInt())
                    tvOriginPrice?.apply {
                        paintFlags = tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }
                else {
                    if (!binding.includeTyreContainer.switchFromToPrice.isChecked) {
                        viewModel.totalPrice =
                            calculateDiscount(viewModel.productPrice, viewModel.percent)
                        tvOriginPrice?.text = decimalFormat(viewModel.productPrice)
                        tvTotalPrice?.text = decimalFormat(viewModel.totalPrice.toInt())
                        tvOriginPrice?.apply {
                            paintFlags = tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                    }
                }
            }

        })
    }

    /**
     * Lists the loaded categories; a subcategory tap comes back through onItemChoose, which also
     * dismisses this sheet.
     */
    private fun openCategoryBottomDialog() {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_category)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.show()
        val progress = bottomSheetDialog.findViewById<ProgressBar>(R.id.progress)
        val recyclerView = bottomSheetDialog.findViewById<RecyclerView>(R.id.rv_category)
        val btnClose = bottomSheetDialog.findViewById<TextView>(R.id.btnClose)
        btnClose!!.setOnClickListener {
            if (bottomSheetDialog.isShowing) {
                bottomSheetDialog.dismiss()
            }
        }
        recyclerView!!.adapter = CategoryListAdapter(categoryList, -1, this)
    }


    /**
     * The file name is built from the current time and the image index and saved in the cache
     * dir. The cache dir is
     * wiped after a successful save or a confirmed discard.
     */
    private fun downloader(url: Uri, index: Int) {
        // Reuses the one manager for every image of this view.
        val downloadManager =
            imageDownloadManager ?: ThinDownloadManager().also { imageDownloadManager = it }
        // The index in the name keeps files apart when several downloads start in the same
        // millisecond: "JPEG_<millis>_0.jpg" and "JPEG_<millis>_1.jpg".
        val fileName = "JPEG_${System.currentTimeMillis()}_$index.jpg"
        val uri =
            Uri.parse(requireContext().cacheDir.toString() + "/" + fileName)
        val downloadRequest = DownloadRequest(url)
            .setDestinationURI(uri)
            .setPriority(DownloadRequest.Priority.HIGH)
            .setDeleteDestinationFileOnFailure(true)
            .setStatusListener(object : DownloadStatusListenerV1 {
                override fun onDownloadComplete(downloadRequest: DownloadRequest?) {
                    try {
                        // Builds a file URI for the same cache path the request wrote to. It
                        // replaces the remote URL at this index and fills the matching Base64
                        // slot, which is what lets Publish pass its photo check.
                        val downloadedUri = Uri.fromFile(
                            File(requireActivity().cacheDir.toString(), fileName)
                        )
                        viewModel.photoList[index].imageContent = downloadedUri.toString()
                        viewModel.encodedPhotos[index] = base64Encoder(downloadedUri)
                        loadingDialog.hideDialog()
                    } catch (e: Exception) {
                        Log.e(TAG, "onDownloadComplete: ", e)
                        loadingDialog.hideDialog()
                    }

                }

                override fun onDownloadFailed(
                    downloadRequest: DownloadRequest?,
                    errorCode: Int,
                    errorMessage: String?,
                ) {
                    // On failure the slot keeps the remote URL and an empty Base64 string, and the
                    // snackbar asks the user to remove the image and add it again.
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(
                        "Please *Delete the image and upload again *"
                    )
                }

                override fun onProgress(
                    downloadRequest: DownloadRequest?,
                    totalBytes: Long,
                    downloadedBytes: Long,
                    progress: Int,
                ) {

                }

            }
            )
        downloadManager.add(downloadRequest)
    }

    /**
     * Cancels pending downloads and releases the manager; clearing the field makes a later
     * downloader call build a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        imageDownloadManager?.cancelAll()
        imageDownloadManager?.release()
        imageDownloadManager = null
    }


    /**
     * Decodes the full image through MediaStore below Android P and through ImageDecoder from P
     * on. It re-encodes the image as JPEG at quality 100, so even a cropped quality-70 file is
     * sent at full quality. The Base64.DEFAULT flag wraps the output into lines.
     */
    private fun base64Encoder(imageUri: Uri): String {
        //convert Image to Bitmap
        val bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            MediaStore.Images.Media.getBitmap(
                requireContext().contentResolver, imageUri
            )
        } else {
            val source = ImageDecoder.createSource(requireContext().contentResolver, imageUri)
            ImageDecoder.decodeBitmap(source)
        }
        //convert to ByteArray
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    /**
     * Also stores the discount amount in the ViewModel. Price 2000 at 15 percent gives a discount
     * of 2000 / 100 * 15 = 300, and 1700 is passed to decimalPlace; percent 0 returns the price
     * through decimalPlace.
     */
    private fun calculateDiscount(price: Double, percent: Int): Double {
        viewModel.discount = price / 100F * percent
        val discountedPrice = price - viewModel.discount
        return decimalPlace(discountedPrice)
    }


    /**
     * The dialog cannot be cancelled; only its two buttons close it. YES wipes the cache dir
     * (downloads and crops) and finishes the whole activity; No only closes the dialog.
     */
    private fun backPressDialog() {
        val builder = AlertDialog.Builder(requireContext())
        //set title for alert dialog
        builder.setTitle("Are you sure?")
        //set icon for alert dialog
        builder.setIcon(R.drawable.ic_info)
        //set message for alert dialog
        builder.setMessage("Your data will be lost")
        builder.setCancelable(false)
        //performing positive action
        builder.setPositiveButton("YES") { _, _ ->
            requireContext().cacheDir.deleteRecursively()
            requireActivity().finish()
        }
        //performing negative action
        builder.setNegativeButton("No") { _, _ ->
        }

        // Create the AlertDialog
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }


    /**
     * Tapping a slide runs the same permission check as the upload area and adds more photos, not
     * a preview.
     */
    override fun onItemClick(position: Int) {
        checkPermissions()
    }

    /**
     * Every photo has a Base64 slot (empty while a server image downloads), so both lists lose the
     * tapped index. With no slots at all, the whole photo list is cleared.
     */
    override fun onRemoveClick(position: Int) {
        if (viewModel.encodedPhotos.isEmpty()) {
            viewModel.photoList.clear()
            binding.viewUpload.visibility = View.VISIBLE
            binding.svPhoto.visibility = View.INVISIBLE
            binding.ivPhotoValid.visibility = View.GONE
        } else {
            // Removing the same index from both lists keeps them aligned: photos [A, B, C] with
            // slots ["x", "", "z"] minus index 1 leaves [A, C] and ["x", "z"].
            viewModel.photoList.removeAt(position)
            viewModel.encodedPhotos.removeAt(position)
            productPhotoSlider.notifyDataSetChanged()
            setupView()
        }
        showLog(this, "encodePhoto ${viewModel.encodedPhotos} photo ${viewModel.photoList}")
    }

    override fun onEditClick(position: Int) {
        // The index is stored before the crop screen opens, because the crop result is written
        // back at currentPhoto.
        currentPhoto = position
        openCropActivity()
    }


    companion object {
        const val TAG = "ProductEntryFragment"
        /**
         * Serves as the request code for both the permission request and the Matisse picker.
         */
        const val PICK_PHOTO = 1000
        fun newInstance(): ProductEntryFragment {
            return ProductEntryFragment()
        }
    }

    /**
     * A first choice (id still 0) just sets the category. Switching to a different subcategory
     * clears the variation data, SKUs and selected names, since they belong to the old category,
     * and sets categoryRefresh. Picking the same one again clears categoryRefresh and keeps the
     * data.
     */
    override fun onItemChoose(position: Int, selectedCategory: Category.SubCategory) {
        if (viewModel.productCategory.id != 0) {
            if (viewModel.productCategory != selectedCategory) {
                viewModel.variationData.clear()
                viewModel.skuList.clear()
                viewModel.selectedNameArray.clear()
                viewModel.categoryRefresh = true

            } else viewModel.categoryRefresh = false
        }
        viewModel.productCategory = selectedCategory
        binding.tvCategoryContents.text = viewModel.productCategory.name
        // Closes the category sheet held in bottomSheetDialog, the sheet this adapter was shown
        // in.
        bottomSheetDialog.setDismissWithAnimation(true)
        bottomSheetDialog.dismiss()
    }

}
