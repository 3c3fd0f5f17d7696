/*
 * Drives a product create-or-edit form whose state lives in an activity-scoped
 * ProductEntryViewModel, so values typed here survive trips to the video, variation and quantity
 * screens and are written back into the views by setupView each time the view is rebuilt.
 * onCreateView wires listeners and loads categories and tags, and in EDIT mode it fills the
 * ViewModel from the server before calling setupView. Photos are kept as two parallel lists:
 * photoList for display and encodedPhotos for Base64 JPEG data, fed by the gallery picker, the
 * cropper and image downloads. A promotion combines a percent with a bit mask held in type, and
 * publishing validates the ViewModel before calling create or update.
 */
package com.jalroza.shopdoora.ui.phaseII

import android.Manifest
import android.app.Activity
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
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.viewanimator.ViewAnimator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentProductEntryBinding
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.model.Tag
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.phaseII.adapter.CategoryListAdapter
import com.jalroza.shopdoora.ui.phaseII.adapter.PrecentDetailListAdapter
import com.jalroza.shopdoora.ui.phaseII.adapter.ProductPhotoSlider
import com.jalroza.shopdoora.ui.phaseII.adapter.SubCategoryAdapter
import com.jalroza.shopdoora.ui.phaseII.model.ImageData
import com.jalroza.shopdoora.ui.phaseII.model.ProductDetail
import com.jalroza.shopdoora.ui.phaseII.model.Sku
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.phaseII.model.VariationUpdate
import com.jalroza.shopdoora.util.DensityUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.NumberInputFilter
import com.jalroza.shopdoora.util.ValidateLink
import com.jalroza.shopdoora.util.decimalFormat
import com.jalroza.shopdoora.util.decimalPlace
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
import java.util.Locale

/**
 * Acts as the listener for the photo slider, the category list and the three promotion checkboxes;
 * those callbacks are implemented at the end of the class.
 */
class ProductEntryFragment : Fragment(), ProductPhotoSlider.ItemClickListener,
    SubCategoryAdapter.ItemChooseListener, View.OnClickListener {
    private lateinit var productPhotoSlider: ProductPhotoSlider
    private lateinit var binding: FragmentProductEntryBinding
    /**
     * Index of the photo sent to the cropper; onActivityResult writes the cropped output back to
     * this same slot in both photo lists.
     */
    private var currentPhoto = 0
    /**
     * activityViewModels shares one instance with the other screens of the same activity, which is
     * why the refresh and visited flags set here are still there after navigating back.
     */
    private val viewModel: ProductEntryViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Used only by the add-promotion button in the app_name branch. True means the next tap shows
     * the promotion controls; false means it hides them and resets the discount.
     */
    private var isPromotion = true
    /**
     * Promotion mask built from checkbox bits in onClick; setupView and onItemChoose reset it to 0
     * before it is rebuilt.
     */
    private var type = 0
    private lateinit var precentDetailListAdapter: PrecentDetailListAdapter
    /**
     * Lets the publish button stop exactly once when a promotion part is ticked but no percent is
     * typed; after that first warning, later presses go on to validation.
     */
    private var isFirst = true
    /**
     * Filled by getCategoryList and handed to the category sheet; it stays empty until that
     * request succeeds.
     */
    private var categoryList = ArrayList<Category>()
    /**
     * Working list of chosen tags. It is posted to viewModel.selectedTags as the same object, so
     * removals made through selectedTags.value also change this list.
     */
    var tagArray: MutableList<Tag> = arrayListOf()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The preference's app_name value, read through sharedPreference, picks between the two
        // promotion layouts used throughout this class.
        binding = FragmentProductEntryBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so while
        // this form is shown, system back goes through the confirm dialog.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressDialog()
                }
            })
        binding.includeTyreContainer.mainLayout.visibility = View.GONE

        // setupView runs before setupInputEvent attaches the TextWatchers, so the first restore of
        // name, price and description does not pass through them; later setupView calls do.
        setupView()
        setupSlider()
        setupInputEvent()
        setupClickEvent()
        getCategoryList()
        // refresh is set false by the navigations to child screens; when false, the tag list
        // already held by the ViewModel is reused, and in EDIT mode the product is not reloaded
        // over edits made since.
        if (viewModel.refresh) {
            getTagList()
        } else {
            setupChipList()
        }
        Log.i("TAGAGAGAGAGAGA", "onCreateView: ${viewModel.selectedMode}")
        if (viewModel.selectedMode == "EDIT" && viewModel.refresh) {
            getProductDetail()
        }
        // Rebuilds every chip from the current tag list, showing each distinct tag once even when
        // tagArray holds repeats; a chip's close icon removes every equal tag from the LiveData's
        // list.
        viewModel.selectedTags.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                binding.chipGroup.removeAllViews()
                for (tag in list.distinct().toMutableList()) {
                    val chip = Chip(requireContext())
                    chip.text = tag.name
                    chip.isCloseIconVisible = true
                    binding.chipGroup.addView(chip)
                    chip.setOnCloseIconClickListener {
                        binding.chipGroup.removeView(chip)
                        viewModel.selectedTags.value?.removeAll { it == tag }
                    }
                }
            }
        }
        // All three promotion checkboxes share onClick, which keeps the type mask in step with
        // them.
        binding.checkBox1.setOnClickListener(this)
        binding.checkBox2.setOnClickListener(this)
        binding.checkBox3.setOnClickListener(this)
        // Hands the starting mask to the ViewModel. The type observer below enables the discount
        // field only for a non-zero mask and rebuilds the per-SKU list with the current percent.
        viewModel.getPromoteType(type)
        viewModel.type.observe(viewLifecycleOwner) {
            binding.etDiscountBoth.isEnabled = it != 0
            setupRecyclerView(viewModel.skuValue, viewModel.percent)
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
        binding.btnAddPromotion.setOnClickListener {
            // The promotion button needs a category shown and a positive price first. A missing
            // price scrolls to the product details, focuses the price field and shakes its layout
            // instead.
            if (binding.tvCategoryContents.text.isNullOrEmpty().not()) {
                if (viewModel.productPrice!! <= 0.0) {
                    binding.scrollView.smoothScrollTo(0, binding.lbProductDetail.bottom)
                    binding.etPrice.requestFocus()
                    binding.tilPrice.error = " "
                    ViewAnimator.animate(binding.tilPrice)
                        .shake()
                        .interpolator(LinearInterpolator())
                        .duration(500L)
                        .start()

                } else {
                    // For other app_name values the promotion is edited in a bottom sheet. For the
                    // value compared here, the controls are inline and this button toggles them
                    // using isPromotion.
                    if (sharedPreference.getValueString("app_name") != "KKAGold") {
                        openPromotionBottomDialog()
                    } else {
                        binding.btnDeletePromotion.visibility = View.VISIBLE
                        // Each isChecked change goes through the checked-change listener
                        // registered below, so its show and hide steps run as well; the second
                        // assignment stores the result of the toggle.
                        binding.btnDeletePromotion.isChecked = true
                        binding.btnDeletePromotion.isChecked = if (isPromotion) {
                            isPromotion = false
                            binding.rbLayout.visibility = View.VISIBLE
                            binding.linearBoth.visibility = View.VISIBLE
                            binding.linearOther.visibility = View.GONE
                            binding.discountView.visibility = View.VISIBLE
                            // goldType comes from the chosen category's isVariant. Non-gold
                            // products label the first box as the normal price and hide and untick
                            // the style box.
                            if (!viewModel.goldType) {
                                binding.checkBox1.text = "Normal Price"
                                binding.checkBox2.visibility = View.GONE
                                binding.checkBox2.isChecked = false
                            } else {
                                binding.checkBox1.text = "ရွှေဈေးနှုန်း"
                                binding.checkBox2.visibility = View.VISIBLE
                            }
                            true
                        } else {
                            isPromotion = true
                            // Hiding the promotion resets percent to 0 and totalPrice to the plain
                            // price, so no discounted total is left behind.
                            viewModel.percent = 0
                            viewModel.totalPrice = viewModel.productPrice
                            binding.discountView.visibility = View.GONE
                            binding.rbLayout.visibility = View.GONE
                            binding.linearBoth.visibility = View.GONE
                            binding.linearOther.visibility = View.GONE
                            false
                        }
                    }
                }
            } else {
                showToast(requireContext(), "အမျိုးအစား အရင်ရွေးချယ်ရန်")
            }
        }
        // Unchecking always clears percent and totalPrice. Checking shows the discount view and,
        // for the compared app_name, the checkbox row with labels matched to goldType.
        binding.btnDeletePromotion.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (sharedPreference.getValueString("app_name") == "KKAGold") {
                    binding.rbLayout.visibility = View.VISIBLE
                    binding.linearBoth.visibility = View.VISIBLE
                    binding.linearOther.visibility = View.GONE
                    if (!viewModel.goldType) {
                        binding.checkBox1.text = "Normal Price"
                        binding.checkBox2.visibility = View.GONE
                        binding.checkBox2.isChecked = false
                    } else {
                        binding.checkBox1.text = "ရွှေဈေးနှုန်း"
                        binding.checkBox2.visibility = View.VISIBLE
                    }
                }
                binding.discountView.visibility = View.VISIBLE
            } else {
                viewModel.percent = 0
                viewModel.totalPrice = viewModel.productPrice
                binding.discountView.visibility = View.GONE
                binding.rbLayout.visibility = View.GONE
                binding.linearOther.visibility = View.GONE
                binding.linearBoth.visibility = View.GONE
            }
        }
        binding.containerCamera.setOnClickListener {
            checkPermissions()
        }
        binding.containerCategory.setOnClickListener {
            // The category can only be picked while creating; in EDIT mode it stays fixed, and a
            // snackbar anchored to the video row is shown instead.
            if (viewModel.selectedMode != "EDIT") {
                openCategoryBottomDialog()
            } else {
                val snackbar = Snackbar.make(
                    binding.root,
                    "အမျိုးအစား ပြောင်းမရနိုင်ပါ",
                    Snackbar.LENGTH_SHORT
                )

                snackbar.setAnchorView(binding.containerVideo.id)
                    .setBackgroundTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    ).show()
            }
        }
        binding.containerVideo.setOnClickListener {
            // With refresh false, onCreateView skips refetching tags and product detail when the
            // user comes back.
            viewModel.refresh = false
            findNavController().navigate(R.id.action_productEntryFragment_to_videoEntryFragment)
        }
        binding.containerVariation.setOnClickListener {
            // Category id 0 means no category has been chosen yet.
            if (viewModel.productCategory.id != 0) {
                showLog(this, "varCall Entry ${viewModel.variationCall}")
                viewModel.refresh = false
                // visited is incremented on every trip into the variation flow.
                viewModel.visited = viewModel.visited + 1
                Log.i("TAGGGG", "setupClickEvent: ${viewModel.skuList.size}")
                if (viewModel.selectedMode == "EDIT") {
                    getVariationList()
                } else {
                    // When creating with SKUs already entered, the variant list is rebuilt with
                    // empty option values and the quantity screen opens directly with SkuNoRead
                    // set. ISGOLD is true when the first SKU has a positive gold gram, e.g. 2.5
                    // gives true and 0.0 gives false. In EDIT mode or without SKUs, the variation
                    // list is fetched first.
                    if (viewModel.skuList.size != 0) {
                        viewModel.variationArray.clear()
                        for (variation in viewModel.variationList) {
                            viewModel.variationArray.add(
                                VariationUpdate().apply {
                                    variantId = variation.id
                                    variantName = variation.name
                                    optionValue = ""
                                }
                            )
                        }
                        val bundle = Bundle()
                        bundle.putBoolean("SkuNoRead", true)
                        if (viewModel.skuList[0].goldGram > 0.0) {
                            bundle.putBoolean("ISGOLD", true)
                        } else {
                            bundle.putBoolean("ISGOLD", false)
                        }
                        findNavController().navigate(
                            R.id.action_productEntryFragment_to_quantityEntryFragment,
                            bundle
                        )
                    } else {
                        getVariationList()
                    }
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please choose the category first.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.btnPublish.setOnClickListener {
            // With no percent typed but a promotion part ticked (box 2 counts only for gold
            // products), the first press shows a snackbar and returns. Because isFirst stays false
            // afterwards, later presses fall through to validation.
            if (binding.etDiscountBoth.text.isNullOrEmpty()) {
                if (viewModel.goldType) {
                    if ((binding.checkBox1.isChecked) || (binding.checkBox2.isChecked) || (binding.checkBox3.isChecked)) {
                        binding.root.showSnackBar("promotion % ထည့်ပါ")
                        if (isFirst) {
                            isFirst = false
                            return@setOnClickListener
                        }
                    }
                } else {
                    if ((binding.checkBox1.isChecked) || (binding.checkBox3.isChecked)) {
                        binding.root.showSnackBar("promotion % ထည့်ပါ")
                        if (isFirst) {
                            isFirst = false
                            return@setOnClickListener
                        }
                    }
                }
            }
            // checkValidation shows its own message on failure; the mode alone decides between
            // update and create.
            if (checkValidation()) {
                if (viewModel.selectedMode == "EDIT") {
                    updateProduct()
                } else {
                    createProduct()
                }
            }
        }
    }

    private fun setupInputEvent() {
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(text: Editable?) {
                // Every edit is mirrored into the ViewModel at once, so the value survives
                // navigation even though this view is rebuilt.
                viewModel.productName = text.toString()
                binding.tilName.isErrorEnabled = false
            }
        })
        binding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Unparseable text such as "." stores 0.0. A valid price recomputes totalPrice from
            // the current percent, e.g. 1200 at 5 percent gives a discount of 60, and 1140 is then
            // passed through decimalPlace.
            override fun afterTextChanged(input: Editable?) {
                val s = input.toString()
                binding.tilPrice.isErrorEnabled = false
                if (s.isNotBlank()) {
                    viewModel.productPrice = s.toDoubleOrNull() ?: 0.0
                    binding.tilPrice.isErrorEnabled = false
                    viewModel.totalPrice = calculateDiscount(
                        viewModel.productPrice!!,
                        viewModel.percent!!
                    )
                    // For the compared app_name, the per-SKU list replaces the single price
                    // summary; otherwise the summary shows the struck-through original price next
                    // to the discounted total.
                    if (sharedPreference.getValueString("app_name") == "KKAGold") {
                        binding.linearPercentDetail.visibility = View.GONE
                        binding.recPrecentDetail.visibility = View.VISIBLE
                        binding.linearOther.visibility = View.GONE

                    } else {
                        binding.linearPercentDetail.visibility = View.VISIBLE
                        binding.recPrecentDetail.visibility = View.GONE
                        binding.linearOther.visibility = View.VISIBLE
                        binding.tvOriginPrice.text =
                            decimalFormat(viewModel.productPrice!!)
                        binding.tvTotalPrice.text =
                            decimalFormat(viewModel.totalPrice!!)
                        binding.tvOriginPrice.paintFlags =
                            binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                } else {
                    // Clearing the field stores 0.0, which later fails the price checks in the
                    // promotion button and in checkValidation.
                    viewModel.productPrice = 0.0
                }
            }
        })
        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(text: Editable?) {
                viewModel.productDescription = text.toString()
                binding.tilDescription.isErrorEnabled = false
            }
        })
        // Input is limited through NumberInputFilter(0, 99) before the toInt below sees it; an
        // empty field counts as 0 percent.
        binding.etDiscountBoth.filters = arrayOf<InputFilter>(NumberInputFilter(0, 99))
        binding.etDiscountBoth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val s = s.toString()
                if (s.isEmpty()) {
                    viewModel.percent = 0
                } else {
                    viewModel.percent = s.toInt()
                }
                // Each percent change calls getPromoteType with the current mask, just as each
                // checkbox change does.
                viewModel.getPromoteType(type)
            }
        })
        binding.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                showLog(this, tagArray)
                val input = s.toString()
                // A trailing space or comma ends the tag that was typed
                if (input.length > 1 && (input.endsWith(" ") || input.endsWith(","))) {
                    // Typing "ring," gives length 5 ending in a comma, so Tag(0, "ring") is added
                    // and the field is cleared. A lone space or comma (length 1) is left as typed.
                    val newStr = input.substring(0, input.length - 1)
                    val tag = Tag(0, newStr)
                    tagArray.add(tag)
                    viewModel.selectedTags.postValue(tagArray)
                    // Clearing the Editable fires this watcher again with empty text, which the
                    // length check ignores.
                    s?.clear()
                }
            }
        })
    }

    private fun setupRecyclerView(
        items: ArrayList<ProductDetail.SkuValue>,
        percent: Int? = 0
    ) {

        Log.i("TSSSSSSS", "setupRecyclerView: $items")
        // A new adapter is built on every call from the SKU values, the mask, the percent and the
        // mode; percent is unwrapped with !!, so it must not be null.
        precentDetailListAdapter = PrecentDetailListAdapter(
            items,
            type,
            percent!!,
            viewModel.selectedMode
        )
        binding.recPrecentDetail.apply {
            setHasFixedSize(true)
            adapter = precentDetailListAdapter
        }
    }

    private fun setupKeyboardEvent() {
        val view = binding.root
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val heightDiff = view.rootView.height - view.height
            if (heightDiff > DensityUtil.dip2px(requireContext(), 200F)) {
                binding.viewUpload.visibility = View.GONE
                binding.svPhoto.visibility = View.GONE
            } else {
                binding.viewUpload.visibility = View.VISIBLE
                binding.svPhoto.visibility = View.VISIBLE
            }
        }
    }

    private fun checkValidation(): Boolean {
        val etPrice = binding.etPrice.text.toString()
        // Checks run top to bottom and the first matching branch decides the result. Field errors
        // use a single space, so the input layouts show their error state without text; the other
        // failures show a toast.
        return when {
            viewModel.photoList.isEmpty() -> {
                Toast.makeText(requireContext(), "Please add photos", Toast.LENGTH_SHORT).show()
                false
            }
            viewModel.productName.isNullOrEmpty() -> {
                binding.tilName.error = " "
                false
            }
            (etPrice.isEmpty() || viewModel.productPrice!! <= 0.0) -> {
                binding.tilPrice.error = " "
                false
            }
            viewModel.productDescription.isNullOrEmpty() -> {
                binding.tilDescription.error = " "
                false
            }
            viewModel.selectedTags.value.isNullOrEmpty() -> {
                Toast.makeText(requireContext(), "Please add some tags", Toast.LENGTH_SHORT).show()
                false
            }
            viewModel.productCategory.name.isEmpty() -> {
                Toast.makeText(requireContext(), "Please choose Category", Toast.LENGTH_SHORT)
                    .show()
                false
            }
            viewModel.videoLink.isNullOrEmpty().not() -> {
                if (viewModel.videoLink.isNullOrEmpty().not()) {

                    true
                } else {
                    Toast.makeText(requireContext(), "Video Link is empty", Toast.LENGTH_SHORT)
                        .show()
                    false
                }
            }
            viewModel.skuList.isEmpty() -> {
                Toast.makeText(requireContext(), "Please add variant data", Toast.LENGTH_SHORT)
                    .show()
                false
            }
            else -> {
                true

            }
        }
    }

    private fun setupView() {
        // setupView may run many times: after picking or cropping photos, removing one, closing
        // the promotion sheet and loading a product. Resetting type to 0 first keeps repeated runs
        // from adding the same bits twice.
        type = 0
        binding.linearPercentDetail.visibility = View.GONE
        binding.recPrecentDetail.visibility = View.VISIBLE
        binding.linearOther.visibility = View.GONE
        // Per-SKU display rows are rebuilt from skuList. Each additional price is truncated to Int
        // before summing, e.g. 1500.7 and 200.2 add up to 1700.
        if (viewModel.skuList.size > 0) {
            viewModel.skuValue.clear()
            for ((i, sku) in viewModel.skuList.withIndex()) {
                Log.i("DAATA", i.toString())
                var totalAddition = 0
                for (aPrice in sku.additionalPrice) {
                    totalAddition += aPrice.price.toInt()
                }
                val skuValue = ProductDetail.SkuValue(
                    0,
                    0,
                    0,
                    sku.goldGram,
                    sku.variantOptions,
                    0,
                    sku.goldTypePrice,
                    sku.goldStylePrice,
                    totalAddition,
                    sku.originalPrice
                )
                viewModel.skuValue.add(skuValue)
            }
            viewModel.getPromoteType(type)
        }
        binding.btnDraft.visibility = View.GONE
        binding.tvAddPhoto.paintFlags = binding.tvAddPhoto.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        if (viewModel.productName.isNullOrEmpty().not()) {
            binding.etName.setText(viewModel.productName)
        }
        if (viewModel.productPrice!! > 0.0) {
            // Locale.US keeps the decimal mark a dot, with one decimal, e.g. 1200.0 shows as
            // "1200.0".
            binding.etPrice.setText(String.format(Locale.US, "%.1f", viewModel.productPrice))
        }
        if (viewModel.productDescription.isNullOrEmpty().not()) {
            binding.etDescription.setText(viewModel.productDescription)
        }
        // A positive percent restores the promotion section. For the compared app_name the mask is
        // rebuilt from the ViewModel flags: a gold product promoting gold rate and additional
        // price gives 1 + 4 = 5, and a non-gold product promoting original and additional price
        // gives 8 + 4 = 12.
        if (viewModel.percent!! > 0) {
            binding.btnDeletePromotion.visibility = View.VISIBLE
            binding.discountView.visibility = View.VISIBLE
            isPromotion = true
            binding.btnDeletePromotion.isChecked = true
            if (sharedPreference.getValueString("app_name") == "KKAGold") {
                binding.etDiscountBoth.setText(viewModel.percent.toString())
                if (viewModel.goldType) {
                    binding.checkBox1.text = "ရွှေဈေးနှုန်း"
                    binding.checkBox2.visibility = View.VISIBLE
                    if (viewModel.isPromoteGold) {
                        binding.checkBox1.isChecked = true
                        type++
                        viewModel.getPromoteType(type)
                    }
                    if (viewModel.isPromoteStyle) {
                        binding.checkBox2.isChecked = true
                        type += 2
                        viewModel.getPromoteType(type)
                    }
                    if (viewModel.isPromoteAddition) {
                        binding.checkBox3.isChecked = true
                        type += 4
                        viewModel.getPromoteType(type)
                    }
                } else {
                    binding.checkBox1.text = "Normal Price"
                    binding.checkBox2.visibility = View.GONE
                    binding.checkBox2.isChecked = false
                    if (viewModel.isPromoteOriginal) {
                        binding.checkBox1.isChecked = true
                        type += 8
                        viewModel.getPromoteType(type)
                    }
                    if (viewModel.isPromoteAddition) {
                        binding.checkBox3.isChecked = true
                        type += 4
                        viewModel.getPromoteType(type)
                    }
                }
                binding.rbLayout.visibility = View.VISIBLE
                binding.linearBoth.visibility = View.VISIBLE
                binding.linearPercentDetail.visibility = View.GONE
                binding.recPrecentDetail.visibility = View.VISIBLE
                binding.linearOther.visibility = View.GONE
            } else {
                // For other app_name values, the single summary shows the stored price and total
                // as plain toString text.
                binding.etDiscount.setText(viewModel.percent.toString())
                binding.linearOther.visibility = View.VISIBLE
                binding.rbLayout.visibility = View.GONE
                binding.linearBoth.visibility = View.GONE
                binding.linearPercentDetail.visibility = View.VISIBLE
                binding.recPrecentDetail.visibility = View.GONE
                binding.tvOriginPrice.text = viewModel.productPrice.toString()
                binding.tvOriginPrice.paintFlags =
                    binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvTotalPrice.text = viewModel.totalPrice.toString()
            }
        } else {
            binding.discountView.visibility = View.GONE
            binding.rbLayout.visibility = View.GONE
            binding.linearBoth.visibility = View.GONE
            binding.linearOther.visibility = View.GONE
            // With no promotion, the total equals the price.
            viewModel.totalPrice = viewModel.productPrice
        }
        // When photos exist, the upload area is hidden and the slider and photo tick are shown; an
        // empty list reverses this.
        if (viewModel.photoList.isEmpty()) {
            binding.viewUpload.visibility = View.VISIBLE
            binding.svPhoto.visibility = View.INVISIBLE
            binding.ivPhotoValid.visibility = View.GONE
        } else {
            binding.viewUpload.visibility = View.INVISIBLE
            binding.svPhoto.visibility = View.VISIBLE
            binding.ivPhotoValid.visibility = View.VISIBLE
        }
        binding.ivVideoValid.visibility = if (viewModel.videoLink.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The ticks beside the photo, video and variation rows show which sections already hold
        // data.
        binding.ivVariationValid.visibility = if (viewModel.skuList.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.tvCategoryContents.text = viewModel.productCategory.name

    }

    private fun setupSlider() {
        // The slider adapter is given viewModel.photoList and this fragment as its click listener;
        // later changes are pushed to it with renewItems.
        productPhotoSlider = ProductPhotoSlider(viewModel.photoList, this)
        binding.svPhoto.setSliderAdapter(productPhotoSlider)
        binding.svPhoto.setIndicatorAnimationDuration(500L)
        binding.svPhoto.setIndicatorAnimation(IndicatorAnimationType.WORM)
        binding.svPhoto.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
    }

    private fun setupChipList() {
        // Suggested tags become chips. Tapping one appends it to tagArray and posts the list, so
        // tapping twice adds it twice, while the selected chips still show it once.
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

    private fun checkPermissions() {
        val permissions = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // When checkAndRequest returns true the gallery opens at once; otherwise the request
        // outcome arrives in onRequestPermissionsResult.
        if (PermissionHandler.checkAndRequest(requireActivity(), permissions, PICK_PHOTO)) {
            openGallery()
        }
    }

    private fun openGallery() {
        // Caps the gallery at 30 photos in total: with 27 photos at most 3 more can be picked, and
        // at 30 or more the picker is not opened.
        val maxPhoto = 30 - viewModel.photoList.size
        if (maxPhoto <= 0) return
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(maxPhoto)
            .thumbnailScale(0.85f)
            .imageEngine(PicassoEngine())
            .forResult(PICK_PHOTO)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only reports the outcome, with one toast per requested permission. The gallery is not
        // opened from here, so the user taps again after granting.
        when (requestCode) {
            PICK_PHOTO -> {
                for (result in grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(
                            context,
                            "Please give required permissions",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(context, "Got permissions", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_PHOTO) {
            // Picked images are appended to both lists together, so index i of photoList matches
            // index i of encodedPhotos; new entries get id 0 and state "New".
            val mSelected: List<Uri> = Matisse.obtainResult(data)

            if (mSelected.isNotEmpty()) {
                for (result in mSelected) {
                    val img = ImageData(0, "${result}", null, "jpg", "New", 0)
                    viewModel.photoList.add(img)
                    viewModel.encodedPhotos.add(base64Encoder(result))
                }
            }
        }
        // A crop result overwrites, in both lists, the slot chosen in onEditClick.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            viewModel.photoList[currentPhoto].imageContent = "${UCrop.getOutput(data!!)}"
            viewModel.encodedPhotos[currentPhoto] = base64Encoder(UCrop.getOutput(data)!!)
        }
        // These lines run for every result, including a cancelled pick, so the slider and ticks
        // are redrawn from the lists.
        productPhotoSlider.renewItems(viewModel.photoList)
        setupView()
    }

    private fun getImageFile(): File {
        // createTempFile places random characters between the timestamped prefix and ".jpg", so
        // two calls in the same millisecond still get distinct files in the cache directory.
        return File.createTempFile(
            "Edited_${System.currentTimeMillis()}",
            ".jpg",
            File(requireContext().cacheDir.path)
        )

    }

    private fun openCropActivity() {


        // Crops the photo at currentPhoto into a new cache file as a square JPEG at quality 70, at
        // most 1080 by 1080 pixels. The result comes back to onActivityResult under
        // UCrop.REQUEST_CROP.
        val sourceUri = Uri.parse(viewModel.photoList[currentPhoto].imageContent)
        val destinationUri = Uri.fromFile(getImageFile())


        val options = UCrop.Options()
        options.setCompressionQuality(70)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setHideBottomControls(false)
        options.setToolbarTitle("Crop Image")
        UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1F, 1F)
            .withMaxResultSize(1080, 1080)
            .withOptions(options)
            .start(requireContext(), this, UCrop.REQUEST_CROP)
    }

    private fun getTagList() {
        // Hides the loading dialog on error or success. Success stores the list in the ViewModel,
        // so later returns with refresh false can reuse it.
        viewModel.getTagList().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.tagList = resource.data as ArrayList<Tag>
                    setupChipList()
                }
            }
        }
    }

    private fun getCategoryList() {
        // Runs on every view creation. A failure shows the server message in a snackbar and leaves
        // categoryList as it was.
        viewModel.getCategoryList().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.ERROR -> {

                    Snackbar.make(binding.root, resource.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.SUCCESS -> {

                    categoryList = resource.data as ArrayList<Category>
                }
            }
        }
    }

    private fun getVariationList() {
        // Shows the loading dialog while the variation list for the chosen category is fetched,
        // then picks the next screen from the name of the first variation.
        viewModel.getVariationList().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(requireContext(), resource.errorMsg, Toast.LENGTH_SHORT).show()

                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.variationList = resource.data as ArrayList<Variation>
                    if (viewModel.variationList.isNotEmpty()) {
                        // "Default" marks a product without variants, the two Myanmar-script names
                        // mark gold products, and any other name is treated as non-gold. Each case
                        // records productType, and the Default and non-gold cases also save the
                        // typed price under "NewPrice".
                        when (viewModel.variationList[0].name) {
                            "Default" -> {
                                Log.i("ProductEntryFragment", "getVariationList: NoVariant")
                                viewModel.productType = "NoVariant"
                                sharedPreference.save("NewPrice", binding.etPrice.text.toString())
                                // If the first existing SKU has variantOptions "Nothing is
                                // Select", the quantity screen opens; otherwise, or with no SKUs,
                                // the variation screen opens. This case passes no bundle and does
                                // not look at the mode.
                                if (viewModel.skuList.size != 0) {
                                    if (viewModel.skuList[0].variantOptions == "Nothing is Select") {
                                        findNavController().navigate(R.id.action_productEntryFragment_to_quantityEntryFragment)
                                    } else {
                                        findNavController().navigate(R.id.action_productEntryFragment_to_variationEntryFragment)
                                    }
                                } else {
                                    findNavController().navigate(R.id.action_productEntryFragment_to_variationEntryFragment)
                                }
                            }
                            "ရွှေအလေးချိန်" -> {
                                Log.i("ProductEntryFragment", "getVariationList: GoldHeight")
                                viewModel.productType = "Gold"
                                val bundle = Bundle()
                                bundle.putBoolean("ISGOLD", true)

                                // In EDIT mode, gold products go straight to the quantity screen
                                // with ISGOLD true.
                                if (viewModel.selectedMode == "EDIT") {

                                    findNavController().navigate(
                                        R.id.action_productEntryFragment_to_quantityEntryFragment,bundle)
                                } else {
                                    if (viewModel.skuList.size != 0) {

                                        if (viewModel.skuList[0].variantOptions == "Nothing is Select") {
                                            findNavController().navigate(
                                                R.id.action_productEntryFragment_to_quantityEntryFragment,
                                                bundle
                                            )
                                        } else {
                                            findNavController().navigate(R.id.action_productEntryFragment_to_variationEntryFragment)
                                        }
                                    } else
                                        findNavController().navigate(R.id.action_productEntryFragment_to_variationEntryFragment)
                                }
                            }
                            "ရွှေအမျိုးအစား" -> {
                                Log.i("ProductEntryFragment", "getVariationList: GoldHeight")
                                viewModel.productType = "Gold"
                                val bundle = Bundle()
                                bundle.putBoolean("ISGOLD", true)

                                if (viewModel.selectedMode == "EDIT") {

                                    findNavController().navigate(
                                        R.id.action_productEntryFragment_to_quantityEntryFragment,bundle)
                                } else {
                                    if (viewModel.skuList.size != 0) {

                                        if (viewModel.skuList[0].variantOptions == "Nothing is Select") {
                                            findNavController().navigate(
                                                R.id.action_productEntryFragment_to_quantityEntryFragment,
                                                bundle
                                            )
                                        } else {
                                            findNavController().navigate(R.id.action_productEntryFragment_to_variationEntryFragment)
                                        }
                                    } else
                                        findNavController().navigate(R.id.action_productEntryFragment_to_variationEntryFragment)
                                }
                            }
                            else -> {
                                Log.i("ProductEntryFragment", "getVariationList: GoldWeight")
                                viewModel.productType = "nonGold"
                                val bundle = Bundle()
                                bundle.putBoolean("ISGOLD", false)
                                sharedPreference.save("NewPrice", binding.etPrice.text.toString())
                                // Same routing as the gold cases, but with ISGOLD false.
                                if (viewModel.selectedMode == "EDIT") {
                                    findNavController().navigate(
                                        R.id.action_productEntryFragment_to_quantityEntryFragment,
                                        bundle
                                    )
                                } else {
                                    if (viewModel.skuList.size != 0) {

                                        if (viewModel.skuList[0].variantOptions == "Nothing is Select") {
                                            findNavController().navigate(
                                                R.id.action_productEntryFragment_to_quantityEntryFragment,
                                                bundle
                                            )
                                        } else {
                                            findNavController().navigate(R.id.action_productEntryFragment_to_variationEntryFragment)
                                        }
                                    } else
                                        findNavController().navigate(R.id.action_productEntryFragment_to_variationEntryFragment)
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    private fun createProduct() {
        // On success with data, shows the server message, starts MainActivity, empties the cache
        // directory where downloaded and cropped images were written, and finishes this activity.
        // On error, the activity finishes without a message.
        viewModel.createProduct().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    requireActivity().finish()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (resource.data != null) {
                        Toast.makeText(
                            requireContext(),
                            (resource.data as MessageResponse).message.toString(),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        startActivity(
                            Intent(
                                requireContext(),
                                MainActivity::class.java
                            )
                        )
                        requireContext().cacheDir.deleteRecursively()
                        requireActivity().finish()

                    }
                }
            }
        }
    }

    private fun getProductDetail() {
        // Copies a loaded product into the ViewModel, then adds its variants, SKUs and images and
        // calls setupView. The category is read from the second entry of productCategory, so at
        // least two entries are expected; productPromotion and every image id and url are
        // unwrapped with !!.
        viewModel.getProductDetail()
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        requireActivity().finish()
                    }
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()

                        resource.data!!.let { product ->

                            viewModel.currentId = product.id!!
                            viewModel.productName = product.name
                            viewModel.productDescription = product.description
                            viewModel.productPrice = product.price
                            viewModel.percent = product.promotePercent
                            viewModel.videoLink = product.productClip.clipPath
                            viewModel.priceId = product.priceId
                            viewModel.promoteId = product.promoteId

                            if (product.tagsList.isNotEmpty()) {
                                // Tags go through tagArray, so the chip observer shows them and
                                // later additions extend the same list.
                                tagArray.addAll(product.tagsList)
                                viewModel.selectedTags.postValue(tagArray)
                            }
                            viewModel.productCategory.id =
                                product.productCategory[1].productCategoryId

                            viewModel.productCategory.name =
                                product.productCategory[1].productCategoryName
                            viewModel.goldType = product.productCategory[1].isVariant
                            viewModel.isPromoteGold =
                                product.productPromotion!!.isPromoteGoldRate
                            viewModel.isPromoteStyle =
                                product.productPromotion!!.isPromoteStylePrice
                            viewModel.isPromoteAddition =
                                product.productPromotion!!.isPromoteAdditionalPrice
                            viewModel.isPromoteOriginal =
                                product.productPromotion!!.isPromoteOriginalPrice
                            viewModel.unPairedVariantList = product.unpairedVariantList
                            if (product.variant.isNotEmpty()) {
                                for (variant in product.variant) {
                                    viewModel.variationArray.add(
                                        VariationUpdate().apply {
                                            variantId = variant.variantId
                                            variantName = variant.name
                                            optionValue = ""
                                        }
                                    )
                                }
                            }
                            // The server's SKU values feed the per-SKU price list and are also
                            // converted into Sku entries for the variation screens; addition is
                            // true only when a SKU carries additional prices.
                            viewModel.skuValue.addAll(product.skuValue)
                            if (product.skuValue.isNotEmpty()) {
                                for (skuValue in product.skuValue) {

                                    val isAdditionNeeded = skuValue.additionalList.isNotEmpty()
                                    viewModel.skuList.add(
                                        Sku(
                                            skuId = skuValue.skuId,
                                            goldTypeId = skuValue.goldStateId,
                                            goldStyleId = skuValue.goldStyleId,
                                            goldGram = skuValue.gram,
                                            goldTypeName = skuValue.value,
                                            variantOptions = skuValue.value,
                                            qty = skuValue.qty,
                                            goldTypePrice = skuValue.goldPrice,
                                            goldStylePrice = skuValue.stylePrice,
                                            addition = isAdditionNeeded,
                                            additionalPrice = skuValue.additionalList,
                                            price = skuValue.originalPrice.toString(),
                                            originalPrice = skuValue.originalPrice,
                                            promotedPrice = skuValue.promotePrice,
                                            grandPrice = skuValue.grandPrice

                                        )
                                    )

                                }
                            }
                            if (product.productImage.isNotEmpty()) {
                                for (image in product.productImage) {
                                    // Images start with their remote URL and state "Edit". Each
                                    // one is then downloaded into the cache, so it can be cropped
                                    // and Base64-encoded like a picked photo.
                                    viewModel.photoList.add(
                                        ImageData(
                                            image.id!!,
                                            image.url!!,
                                            null,
                                            "jpg",
                                            "Edit",
                                            0
                                        )
                                    )
                                }
                                productPhotoSlider.renewItems(viewModel.photoList)
                                productPhotoSlider.notifyDataSetChanged()

                                for ((i, img) in product.productImage.withIndex()) {
                                    val url = img.url
                                    val uri = Uri.parse(url!!)
                                    downloader(uri, i)
                                }
                            }
                            setupView()

                        }

                    }
                }
            }
    }

    private fun updateProduct() {
        // Same flow as createProduct, except that an error shows the message before finishing, and
        // success starts MainActivity without finishing this activity.
        viewModel.updateProduct().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(requireContext(), resource.errorMsg, Toast.LENGTH_SHORT).show()
                    requireActivity().finish()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (resource.data != null) {
                        Toast.makeText(
                            requireContext(),
                            (resource.data as MessageResponse).message,
                            Toast.LENGTH_SHORT
                        ).show()
                        startActivity(
                            Intent(
                                requireContext(),
                                MainActivity::class.java
                            )
                        )
                        requireContext().cacheDir.deleteRecursively()
                    }
                }
            }
        }
    }

    private fun openPromotionBottomDialog() {
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_promotion)
        // The sheet is not cancelable, so only the close button dismisses it; closing hides the
        // keyboard and reruns setupView, so the form shows the new percent and total.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()
        val btnClose = bottomSheetDialog.findViewById<TextView>(R.id.btnClose)

        val etPercent = bottomSheetDialog.findViewById<EditText>(R.id.etPercent)
        val tvOldPrice = bottomSheetDialog.findViewById<TextView>(R.id.tvOldPrice)
        val tvNewPrice = bottomSheetDialog.findViewById<TextView>(R.id.tvNewPrice)
        // Uses the same 0 to 99 input filter as the inline percent field.
        etPercent?.filters = arrayOf<InputFilter>(NumberInputFilter(0, 99))
        etPercent?.setText(viewModel.percent.toString())
        tvOldPrice?.text = decimalFormat(viewModel.productPrice!!)
        tvOldPrice?.paintFlags = tvOldPrice!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvNewPrice?.text = decimalFormat(viewModel.totalPrice!!)
        btnClose!!.setOnClickListener {
            if (bottomSheetDialog.isShowing) {
                bottomSheetDialog.dismiss()
                hideKeyboard(this)
                setupView()
            }
        }
        etPercent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Empty input means 0 percent. For example, price 2500 at 10 percent gives a
                // discount of 250, and 2250 is then passed through decimalPlace.
                if (editable.isNullOrBlank().not()) {
                    viewModel.percent = editable.toString().toInt()
                } else {
                    viewModel.percent = 0
                }
                viewModel.totalPrice = calculateDiscount(viewModel.productPrice!!, viewModel.percent!!)
                tvOldPrice?.text = decimalFormat(viewModel.productPrice!!)
                tvNewPrice?.text = decimalFormat(viewModel.totalPrice!!)
                tvOldPrice?.paintFlags =
                    tvOldPrice!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        })

    }

    private fun openCategoryBottomDialog() {
        // Lists the categories loaded earlier. The sheet is stored in bottomSheetDialog, so
        // onItemChoose can dismiss it once a subcategory is picked.
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_category)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.show()
        val progressBar = bottomSheetDialog.findViewById<ProgressBar>(R.id.progress)
        val rvCategory = bottomSheetDialog.findViewById<RecyclerView>(R.id.rv_category)
        val btnClose = bottomSheetDialog.findViewById<TextView>(R.id.btnClose)

        btnClose!!.setOnClickListener {
            if (bottomSheetDialog.isShowing) {
                bottomSheetDialog.dismiss()
            }
        }

        val adapter =
            CategoryListAdapter(categoryList, -1, this)

        rvCategory!!.adapter = adapter
    }


    /**
     * Images are saved to cacheDir under a timestamp and index name. A failed download deletes its
     * partial file.
     */
    private fun downloader(url: Uri, index: Int) {
        // A separate ThinDownloadManager is created for each image; the index in the file name
        // keeps parallel downloads from overwriting each other.
        val downloadManager = ThinDownloadManager()

        val getImageName = "JPEG_${System.currentTimeMillis()}_$index.jpg"
        val destinationURI =
            Uri.parse("${requireContext().cacheDir}/$getImageName")
        val downloadRequest = DownloadRequest(url)
            .setDestinationURI(destinationURI)
            .setPriority(DownloadRequest.Priority.HIGH)
            .setDeleteDestinationFileOnFailure(true)
            .setStatusListener(object : DownloadStatusListenerV1 {
                override fun onDownloadComplete(downloadRequest: DownloadRequest?) {
                    // On success, the slot at index switches from the remote URL to the local file
                    // URI, and the file's Base64 is appended to encodedPhotos.
                    val uri =
                        Uri.fromFile(File("${requireContext().cacheDir}", getImageName))
                    viewModel.photoList[index].imageContent = "${uri}"
                    viewModel.encodedPhotos.add(base64Encoder(uri))
                    loadingDialog.hideDialog()

                }

                override fun onDownloadFailed(
                    downloadRequest: DownloadRequest?,
                    errorCode: Int,
                    errorMessage: String?
                ) {
                    // On failure, the slot's image becomes a fixed web image address and its
                    // encoded data becomes ValidateLink.base64, and the user is asked to delete
                    // the image and add it again.
                    loadingDialog.hideDialog()
                    viewModel.photoList[index].imageContent =
                        "https://www.publicdomainpictures.net/pictures/280000/velka/not-found-image-15383864787lu.jpg"
                    viewModel.encodedPhotos.add(ValidateLink.base64)
                    binding.root.showSnackBar("Please *Delete the Image and upload again *")

                }

                override fun onProgress(
                    downloadRequest: DownloadRequest?,
                    totalBytes: Long,
                    downloadedBytes: Long,
                    progress: Int
                ) {

                }
            })
        downloadManager.add(downloadRequest)
    }

    private fun base64Encoder(imageUri: Uri): String {
        val bitmap: Bitmap
        // Decodes through MediaStore below API 28 and through ImageDecoder from 28 up, then
        // re-compresses as JPEG at quality 100. Base64.DEFAULT output includes line breaks. All
        // decoding and encoding runs on the calling thread.
        if (Build.VERSION.SDK_INT < 28) {
            bitmap = MediaStore.Images.Media.getBitmap(
                requireContext().contentResolver,
                imageUri
            )
        } else {
            val source =
                ImageDecoder.createSource(requireContext().contentResolver, imageUri)
            bitmap = ImageDecoder.decodeBitmap(source)
        }
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val byteArray: ByteArray = byteArrayOutputStream.toByteArray()

        return Base64.encodeToString(byteArray, Base64.DEFAULT)

    }

    private fun calculateDiscount(price: Double, percent: Int): Double {
        // Also stores the discount amount in viewModel.discount. For example, 2500 at 10 gives
        // 2500 / 100 * 10 = 250, and the method returns decimalPlace(2250.0).
        viewModel.discount = (price / 100f) * percent
        return decimalPlace(price - viewModel.discount!!)
    }

    private fun backPressDialog() {
        // YES empties the cache directory and finishes the activity, dropping unsaved input; No
        // only closes the dialog.
        val alertDialog = AlertDialog.Builder(requireContext()).apply {
            setTitle("Are you want to exit?")
            setIcon(R.drawable.ic_info)
            setMessage("*** Don't forgot to save your data. ***")
            setCancelable(false)
            setPositiveButton(
                "YES"
            ) { _, _ ->
                requireContext().cacheDir.deleteRecursively()
                requireActivity().finish()
            }
            setNegativeButton(
                "No"
            ) { _, _ ->
            }
        }.create()
        alertDialog.show()
    }

    companion object {
        /**
         * Serves both as the permission request code and as the picker's result code.
         */
        const val PICK_PHOTO = 1000
        const val TAG = "ProductEntryFragment"

        fun newInstance(): ProductEntryFragment {
            return ProductEntryFragment()
        }
    }

    override fun onItemChoose(position: Int, selectedCategory: Category.SubCategory) {
        // If a category was already set and a different one is chosen, variation data, SKUs and
        // selected names are cleared and categoryRefresh and variationCall are raised; choosing
        // the same category lowers both flags. The first choice, when id is 0, skips this step.
        // Afterwards goldType, the checkbox labels and the mask are reset for the new category,
        // and the sheet is closed.
        if (viewModel.productCategory.id != 0) {
            if (viewModel.productCategory != selectedCategory) {
                viewModel.apply {
                    variationData.clear()
                    skuList.clear()
                    selectedNameArray.clear()
                    categoryRefresh = true
                    variationCall = true
                }
            } else {
                viewModel.variationCall = false
                viewModel.categoryRefresh = false
            }
        }

        viewModel.productCategory = selectedCategory
        viewModel.goldType = viewModel.productCategory.isVariant
        if (!viewModel.goldType) {
            binding.checkBox1.text = "Normal Price"
            binding.checkBox2.visibility = View.GONE
            binding.checkBox2.isChecked = false
        } else {
            binding.checkBox1.text = "ရွှေဈေးနှုန်း"
            binding.checkBox2.visibility = View.VISIBLE
        }
        type = 0
        binding.tvCategoryContents.text = viewModel.productCategory.name
        binding.btnDeletePromotion.visibility = View.VISIBLE
        Log.i("TAGGGGGGO", "onItemChoose: ${viewModel.productCategory.id}")
        bottomSheetDialog.setDismissWithAnimation(true)
        bottomSheetDialog.dismiss()
    }

    override fun onItemClick(position: Int) {
        checkPermissions()
    }

    override fun onRemoveClick(position: Int) {
        // When encodedPhotos is empty (for example in EDIT mode before any download has finished),
        // the whole photo list is cleared and the upload area returns. Otherwise the item is
        // removed from both lists at the same position.
        if (viewModel.encodedPhotos.isEmpty()) {
            viewModel.photoList.clear()
            binding.viewUpload.visibility = View.VISIBLE
            binding.svPhoto.visibility = View.INVISIBLE
            binding.ivPhotoValid.visibility = View.GONE
        } else {
            viewModel.photoList.removeAt(position)
            viewModel.encodedPhotos.removeAt(position)
            productPhotoSlider.notifyDataSetChanged()

            setupView()
        }


    }

    override fun onEditClick(position: Int) {
        // Remembers which photo the crop result belongs to.
        currentPhoto = position
        openCropActivity()
    }

    // type is a bit mask of promoted parts: 1 gold rate, 2 style, 4 additional, 8 original price
    override fun onClick(v: View?) {
        // Each box adds its bit when ticked and removes it when unticked, reading the percent
        // field first. Box 1 means the gold rate on gold products and the original price
        // otherwise. For example, a gold product with boxes 1 and 3 ticked gives 1 + 4 = 5, and
        // unticking box 1 leaves 4.
        val checkBox = v as CheckBox
        val isChecked = checkBox.isChecked
        when (checkBox.id) {
            R.id.checkBox1 -> {
                if (isChecked) {
                    if (binding.etDiscountBoth.text.toString().trim().isNotEmpty()) {
                        viewModel.percent =
                            binding.etDiscountBoth.text.toString().trim().toInt()
                    }
                    if (viewModel.goldType) {
                        viewModel.isPromoteGold = true
                        type++
                        viewModel.getPromoteType(type)
                    } else {
                        viewModel.isPromoteOriginal = true
                        type += 8
                        viewModel.getPromoteType(type)
                    }
                    Log.i("ProductEntryFragment", "onClick: $type")
                } else {
                   if(viewModel.goldType) {
                       type--
                       viewModel.isPromoteGold = false
                       viewModel.getPromoteType(type)
                   }else{
                       type -=8
                       viewModel.isPromoteOriginal = false
                       viewModel.getPromoteType(type)
                   }
                    Log.i("ProductEntryFragment", "onClick: $type")
                }
            }
            R.id.checkBox2 -> {
                if (isChecked) {
                    if (binding.etDiscountBoth.text.toString().trim().isNotEmpty()) {
                        viewModel.percent =
                            binding.etDiscountBoth.text.toString().trim().toInt()
                    }
                    // The style bit is added only for gold products, the only case where box 2 is
                    // visible.
                    if (viewModel.goldType) {
                        viewModel.isPromoteStyle = true

                        type += 2
                        viewModel.getPromoteType(type)
                    }

                    Log.i("ProductEntryFragment", "onClick: $type")
                } else {
                    viewModel.isPromoteStyle = false
                    type -= 2
                    viewModel.getPromoteType(type)
                    Log.i("ProductEntryFragment", "onClick: $type")
                }
            }
            R.id.checkBox3 -> {
                if (isChecked) {
                    if (binding.etDiscountBoth.text.toString().trim().isNotEmpty()) {
                        viewModel.percent =
                            binding.etDiscountBoth.text.toString().trim().toInt()
                    }
                    viewModel.isPromoteAddition = true
                    type += 4
                    Log.i("ProductEntryFragment", "onClick: $type")
                    viewModel.getPromoteType(type)
                } else {
                    viewModel.isPromoteAddition = false

                    type -= 4
                    Log.i("ProductEntryFragment", "onClick: $type")
                    viewModel.getPromoteType(type)
                }

            }

        }
    }

}
