/*
 * Shows one main category (its profile and cover images, name, linked brands and two levels of
 * sub-categories) and lets the user edit all of them, sending each change to the server through
 * the activity-scoped CategoryViewModelPhaseII. onResume loads the category and the brand list;
 * each category load rebuilds the views and adapters from viewModel.mainCategory. Image edits
 * share one route: a click sets imagePosition, checkPermissions opens the picker, and
 * onActivityResult uses imagePosition to either keep the bitmap as base64 or upload it. Adapters,
 * the brand dialog and AlertBox call back into this fragment, and most callbacks work through
 * shared fields (subId, cateLevel, the pending image URLs) that a later call reads. Every request
 * returns a LiveData of Resource, observed with viewLifecycleOwner, that moves through LOADING,
 * SUCCESS and ERROR.
 */
package com.jalroza.shopdoora.ui.category.phaseII

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.Toast

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.dhaval2404.imagepicker.ImagePicker
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.DialogChooseBrandBinding
import com.jalroza.shopdoora.databinding.FragmentCategoryEntryV2Binding
import com.jalroza.shopdoora.model.LinkBrandCate
import com.jalroza.shopdoora.model.MainCategoryP2
import com.jalroza.shopdoora.model.MainCategoryV2
import com.jalroza.shopdoora.model.RemoveBrandCate
import com.jalroza.shopdoora.model.arguments.SubCategoriesModel
import com.jalroza.shopdoora.model.arguments.UpdateSubCategories
import com.jalroza.shopdoora.model.response.BrandSelection
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.SubCategoryMessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.category.phaseII.adapter.BrandsDialogAdapter
import com.jalroza.shopdoora.ui.category.phaseII.adapter.BrandsListAdapter
import com.jalroza.shopdoora.ui.category.phaseII.adapter.SubCategories2Adapter
import com.jalroza.shopdoora.ui.category.phaseII.adapter.SubCategoriesAdapter
import com.jalroza.shopdoora.ui.category.phaseII.adapter.SubCategoryInterface
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.DensityUtil
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.getImageUri
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showSnackBarSuccess
import com.jalroza.shopdoora.util.showToast

import java.io.FileNotFoundException

import okhttp3.MultipartBody

/**
 * Implements the adapter and AlertBox listener interfaces, so row clicks in the brand list, the
 * brand dialog and both sub-category lists, plus the delete confirmation, all land in the methods
 * below.
 */
class CategoryEntryFragmentV2: BaseFragment<FragmentCategoryEntryV2Binding>(), BrandsListAdapter.ItemClickListener,
    BrandsDialogAdapter.ItemClickListener, SubCategoryInterface, SubCategories2Adapter.ItemClickListener, AlertBox.AlertButtonListener {
    /**
     * Set to 1 when the loaded category has at least one level-one sub-category and 0 otherwise;
     * the show and hide helpers for the add form use it to choose between the add button and the
     * empty view.
     */
    private var subCategoryFlag = 0
    /**
     * Width and height of the most recently picked bitmap, written in onActivityResult and checked
     * against cateImgWidth and cateImgHeight.
     */
    private var imageWidth = 320
    private var imageHeight = 320
    /**
     * Required size for images that get a size check; a side passes if it equals this value or is
     * one less, so 320 and 319 are accepted and 318 or 321 are rejected.
     */
    private var cateImgWidth = 320
    private var cateImgHeight = 320
    /**
     * Tells onActivityResult and uploadImage where a picked image goes: 1 cover, 2 category
     * profile image, 3 the add-sub-category form, 4 the level-two row image held in imgSub2New, 5
     * the level-one row image held in tempSub1NewImg.
     */
    private var imagePosition = 0
    /**
     * Id of the sub-category that the next edit, delete or level-three create works on;
     * onAddingSubCategories uses it as the parent id.
     */
    private var subId = 0
    private var action = "New"
    private lateinit var loadingDialog: LoadingDialog
    /**
     * When true, the next onResume skips reloading and resets the flag; it is set by the picker
     * result and by the row-image callbacks, so a return from the picker does not rebuild the
     * adapters under a row being edited.
     */
    private var subImgEdit = false
    /**
     * "level2" means a child of the main category and "level3" a child of a level-one
     * sub-category; uploadImage uses it to pick which pending URL field gets the result.
     */
    private var cateLevel = "level2"
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var brandAdapter: BrandsListAdapter
    private lateinit var subCategoryAdapter: SubCategoriesAdapter
    private lateinit var brandSelectionAdapter: BrandsDialogAdapter
    /**
     * Brand ids checked in the dialog since the screen opened; the dialog's Okay sends the whole
     * list in one LinkBrandCate.
     */
    private val brandId = ArrayList<Int>()
    private lateinit var dialogBinding: DialogChooseBrandBinding
    /**
     * Set when a brand unlink succeeds, so closing the brand dialog knows to reload the category;
     * each close path resets it after reloading.
     */
    private var remove = false
    /**
     * Row image views passed in by adapter callbacks; onUpsertImage sets tempSub1NewImg and
     * onAddSubCategories sets imgSub2New, and both must happen before imagePosition 5 or 4 reaches
     * them, because reading an unset lateinit throws.
     */
    private lateinit var tempSub1NewImg: ImageView
    private lateinit var imgSub2New: ImageView
    /**
     * Scoped to the activity, so the variation bottom sheet and this fragment read and write the
     * same fields.
     */
    private val viewModel: CategoryViewModelPhaseII by activityViewModels()
    /**
     * Keeps the content hidden until the first category load; setUpView makes it visible again.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        loadingDialog.hideDialog()
        binding.parentRoot.isVisible = false
    }

    /**
     * Loads both stored images as bitmaps and re-encodes each one to base64 in the view model, so
     * a save can resend unchanged images. Until both loads finish, the save and edit buttons
     * refuse with a toast, because they require both strings.
     */
    private fun setUpView(data: MainCategoryP2) {
        binding.parentRoot.isVisible = true

        Glide.with(requireContext())
            .asBitmap()
            .load(data.url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    viewModel.profileImgBase64 =
                        ImageUtil.encodeImageWithBitmap(resource).toString()
                    binding.categoryImg.setImageBitmap(resource)
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

        Glide.with(requireContext())
            .asBitmap()
            .load(data.backgroundUrl)
            .centerCrop()
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    viewModel.coverImgBase64 =
                        ImageUtil.encodeImageWithBitmap(resource).toString()
                    binding.coverImg.setImageBitmap(resource)
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        // viewModel.name is the value the edit button compares against and the value
        // updateMainCate sends.
        viewModel.name = data.name
        binding.txtTitle.text = data.name
        binding.txtCateName.text = data.name
    }

    private fun getBrandList() {
        viewModel.getBrandList().observe(viewLifecycleOwner){
            when(it.status){
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Brands linked to this category, when its copy has already arrived, stay
                    // checked in the new list; otherwise setUpAdapter marks them later.
                    val category = viewModel.mainCategory
                    val linkedIds = if (category.id == viewModel.mainCateId) category.brand.map { b -> b.brandId } else emptyList()
                    // Clears and refills the same list object in place instead of assigning a new
                    // list.
                    if (!viewModel.brandList.isNullOrEmpty()){
                        viewModel.brandList.clear()
                    }
                    if (!it.data.isNullOrEmpty()){
                        viewModel.brandList.addAll(it.data)
                    }
                    // Example: with linked ids [3, 7] and brands 1 to 8 loaded, items 3 and 7 get
                    // check = true, and every other item keeps the check value it arrived with.
                    viewModel.brandList.forEach { b -> if (b.id in linkedIds) b.check = true }
                    brandSelectionAdapter = BrandsDialogAdapter(viewModel.brandList, this)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(
                        requireContext(),
                        it.errorMsg.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {
                    //Do nothing
                }
            }
        }
    }

    /**
     * Marks linked brands in brandList (the nested loop stops at the first match for each linked
     * brand), then builds the brand row list and an empty sub-category adapter. getCategoryListId
     * fills that adapter right after this returns.
     */
    private fun setUpAdapter() {
        // If the brand list has not arrived yet, this loop does nothing, and getBrandList does the
        // marking once it arrives.
        for (j in viewModel.mainCategory.brand.indices) {
            for (k in viewModel.brandList.indices) {
                if (viewModel.brandList[k].id == viewModel.mainCategory.brand[j].brandId) {
                    viewModel.brandList[k].check = true
                    break
                }
            }
        }
        // The linked brands plus one trailing Brand with zero ids and empty strings, so two linked
        // brands give three rows.
        val addList = ArrayList<MainCategoryP2.Brand>()
        addList.addAll(viewModel.mainCategory.brand)
        addList.add(
            MainCategoryP2.Brand(0, 0, "", "", "")
        )

        brandAdapter = BrandsListAdapter(
            addList, this
        )
        subCategoryAdapter = SubCategoriesAdapter(
            ArrayList(), -1, this, this
        )
        binding.recBrandsList.also {
            it.setHasFixedSize(true)
            it.adapter = brandAdapter
        }

        binding.rcSubCategories.also {
            it.setHasFixedSize(true)
            it.adapter = subCategoryAdapter
        }
    }

    /**
     * Any emission on isVariantHave reloads the category. A true value on openAgainVariant reopens
     * the variation sheet.
     */
    override fun observe() {
        super.observe()
        viewModel.isVariantHave.observe(viewLifecycleOwner){
            getCategoryListId()
        }
        viewModel.openAgainVariant.observe(viewLifecycleOwner){
            if (it) {
                // Reopens the variation sheet from a worker thread, navigating on the UI thread
                object : Thread() {
                    override fun run() {
                        requireActivity().runOnUiThread {
                            findNavController().navigate(
                                CategoryEntryFragmentV2Directions.actionCategoryEntryFragmentV2ToVariationBottomSheetDialog()
                            )
                        }
                    }
                }.start()
            }
        }
    }

    /**
     * Shows the loader and fetches the main category, then stores it in viewModel.mainCategory and
     * rebuilds the header, the adapters and the sub-category section. Example: three level-one
     * sub-categories show the list with a count of 3 in the title and set subCategoryFlag to 1;
     * zero shows the empty view instead.
     */
    private fun getCategoryListId() {
        loadingDialog.showDialog()
        viewModel.getMainCategoryById().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    val data = it.data as MainCategoryP2
                    // This must be assigned before setUpAdapter runs, because setUpAdapter reads
                    // viewModel.mainCategory; setItems comes after it because setUpAdapter
                    // replaces subCategoryAdapter.
                    viewModel.mainCategory = data
                    setUpView(data)
                    setUpAdapter()
                    binding.tvSubCategoryTitle.text =
                        getString(R.string.subCategories, data.subCategory1.size)
                    if (data.subCategory1.size > 0) {
                        binding.rcSubCategories.isVisible = true
                        subCategoryFlag = 1
                        binding.tempEmptyView.root.isVisible = false
                        binding.imgBtnAddSubCategories.isVisible = true
                        subCategoryAdapter.setItems(data.subCategory1)
                        subCategoryAdapter.notifyDataSetChanged()
                    } else {
                        binding.rcSubCategories.isVisible = false
                        subCategoryFlag = 0
                        binding.tempEmptyView.root.isVisible = true
                        binding.imgBtnAddSubCategories.isVisible = false
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg!!)
                }
                else->{
                    //Do nothing
                }
            }
        }
    }

    /**
     * Sends the id, current name and both base64 images with a fixed "png" type for each. On any
     * success except a duplicate name, it clears the pending change state and leaves the screen.
     */
    private fun updateMainCate() {
        val mainCate = MainCategoryV2(
            viewModel.mainCateId, viewModel.name, viewModel.profileImgBase64,
            viewModel.coverImgBase64, "png", "png",
            null, ArrayList()
        )
        viewModel.updateMainCategory(mainCate).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val data = it.data as InfoResponse
                    // A duplicate name is detected only by this exact message text. In that case
                    // the screen stays open and the stored name is put back.
                    if (data.message == "Category name is duplicated!") {
                        binding.root.showSnackBar("Category name is duplicated!")
                        viewModel.name = viewModel.mainCategory.name
                        binding.txtCateName.text = viewModel.name
                    } else {
                        data.message?.let { message ->
                           binding.root.showSnackBarSuccess(message)
                        }

                        binding.txtTitle.text = viewModel.name
                        viewModel.isMainChange = false
                        // Empty strings here block a save until setUpView encodes the images again
                        // on the next load.
                        viewModel.profileImgBase64 = ""
                        viewModel.coverImgBase64 = ""
                        findNavController().navigateUp()
                        onDestroyView()
                    }
                    // Runs after both the duplicate branch and the success branch.
                    loadingDialog.hideDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg.toString())
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                else->{
                    //Do nothing
                }
            }
        }
    }


    override fun onClickEvents() {
        super.onClickEvents()
        binding.nameEditText.doAfterTextChanged { }
        // imagePosition is set before the picker opens because openGallery and onActivityResult
        // read it only after the picker returns.
        binding.imgEdit.setOnClickListener {
            imagePosition = 1
            checkPermissions()
        }

        binding.imgCateEdit.setOnClickListener {
            imagePosition = 2
            checkPermissions()
        }

        // The loading animation stays in place until uploadImage loads the uploaded URL into this
        // view.
        binding.tempAddSub.imgSubBtnEdit.setOnClickListener {
            binding.tempAddSub.imgSubCategory.setImageResource(R.drawable.loading_animation)
            imagePosition = 3
            checkPermissions()
        }

        binding.tvBack.setOnClickListener {
            findNavController().navigateUp()
            onDestroyView()
        }
        binding.txtCatalogTitleEdit.setOnClickListener {
            setInVisibleTitle()
            binding.nameEditText.setText(viewModel.name)
        }
        // An empty name shows a field error, and a missing image shows a toast. Otherwise a
        // request goes out only when the trimmed text differs: stored "Shoes" and typed " Shoes "
        // trim to the same value, so the title row simply comes back.
        binding.editButton.setOnClickListener {
            when {
                binding.nameEditText.text.toString().isEmpty() -> {
                    binding.nameEditText.error = "Enter Category Name"
                }
                viewModel.profileImgBase64.isNullOrEmpty() || viewModel.coverImgBase64.isNullOrEmpty() -> {
                    requireContext().showToast("Product Image Error reupload again!!")
                }
                else -> {
                    if (viewModel.name != binding.nameEditText.text.toString().trim()) {
                        viewModel.name = binding.nameEditText.text.toString().trim()
                        updateMainCate()
                    }
                    binding.txtCateName.text = viewModel.name
                    setVisibleTitle()
                }
            }
        }
        binding.cancelButton.setOnClickListener {
            setVisibleTitle()
        }
        // Both images must be present. A request is sent only when isMainChange is set, which
        // happens only after a new cover or profile image is picked; name edits go out right away
        // through the edit button.
        binding.tvSaveCategory.setOnClickListener {
            Log.i("TAGAGAGAGA", "onClickEvents: ${viewModel.coverImgBase64} ")
            if (viewModel.profileImgBase64.isNullOrEmpty() || viewModel.coverImgBase64.isNullOrEmpty()) {
                requireContext().showToast("Add Image First")
            } else {
                if (viewModel.isMainChange) {
                    updateMainCate()
                } else {
                    findNavController().navigateUp()
                    onDestroyView()
                }
            }
        }
        // Resets the form for a new level-two entry with subId 0; the empty-view button below
        // changes only the level.
        binding.imgBtnAddSubCategories.setOnClickListener {
            cateLevel = "level2"
            action = "New"
            subId = 0
            visibleAddSubCategory()
        }
        binding.tempEmptyView.btnAddSubCategory.setOnClickListener {
            cateLevel = "level2"
            visibleAddSubCategory()
        }

        // Only level2 creates anything here, under viewModel.tempMainCateId, with subImgUrl as the
        // image (empty if no upload finished). Level-three children are created through
        // onAddingSubCategories.
        binding.tempAddSub.tvDialogColorOkay.setOnClickListener {
            if (binding.tempAddSub.etName.text.isNullOrEmpty()) {
                binding.tempAddSub.txtInputLayoutName.isErrorEnabled = true
                binding.tempAddSub.txtInputLayoutName.error = "Enter Category Name"

            } else {
                val cateName = binding.tempAddSub.etName.text.toString().trim()
                if (cateLevel == "level2") {
                    createSubCategory(
                        SubCategoriesModel(
                            viewModel.tempMainCateId,
                            null,
                            cateName,
                            viewModel.subImgUrl,
                            false,
                            ArrayList(),
                            cateLevel
                        )
                    )
                }
            }
        }

        binding.tempAddSub.tvDialogColorCancel.setOnClickListener {
            inVisibleAddSubCategory()
        }
        binding.tempAddSub.imgSubCategory.setOnClickListener {
            binding.tempAddSub.imgSubCategory.setImageResource(R.drawable.loading_animation)
            imagePosition = 3
            checkPermissions()
        }
    }

    /**
     * Reloads the category and the brand list on each resume, except once after subImgEdit was
     * set.
     */
    override fun onResume() {
        super.onResume()
        Log.i("SDAGF", "onResume: $subImgEdit ")
        loadingDialog.hideDialog()
        if (subImgEdit) {
            subImgEdit = false
        } else {
            getCategoryListId()
            getBrandList()
        }
    }

    /**
     * A duplicate is detected only by this exact message text. Otherwise the new id goes into
     * subId and vCateId, both pending image URLs are cleared, the variation fields are filled, the
     * category reloads and the variation sheet opens for the new entry.
     */
    private fun createSubCategory(subCategories: SubCategoriesModel) {
        viewModel.createSubCategory(subCategories).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // A SUCCESS with no data is reported the same way as an error.
                    if (it.data != null) {
                        loadingDialog.hideDialog()
                        val data = it.data as SubCategoryMessageResponse

                        if (data.message == "Sub category name is duplicated!") {
                            binding.root.showSnackBar(data.message)
                        } else {
                            subId = data.id
                            viewModel.vCateId = data.id
                            inVisibleAddSubCategory()
                            viewModel.sub2ImgUrl = ""
                            viewModel.subImgUrl = ""
                            viewModel.vCateName = data.name
                            viewModel.vCateImg = data.url
                            getCategoryListId()
                            val action =
                                CategoryEntryFragmentV2Directions.actionCategoryEntryFragmentV2ToVariationBottomSheetDialog()
                            findNavController().navigate(action)
                        }
                    } else {
                        loadingDialog.hideDialog()
                        binding.root.showSnackBar(
                            "Retry please!!something wrong ${it.errorMsg}"
                        )
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("Retry please!!something wrong ${it.errorMsg}")
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                else->{
                    //Do nothing
                }
            }
        }
    }

    /**
     * Every returned message is shown as a toast, but the category reloads only when the message
     * contains "Successfully Updated."
     */
    private fun upsertSubCategory(subCate: UpdateSubCategories) {
        viewModel.updateSubCategory(subCate).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    it.data?.message?.let { msg -> requireContext().showToast(msg) }
                    if ((it.data as MessageResponse).message.contains("Successfully Updated.")) {
                        getCategoryListId()
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg.toString())
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                else -> {
                    //Do nothing
                }
            }
        }
    }

    /**
     * Uses request code 1001, the code that onRequestPermissionsResult checks. The picker opens
     * only when checkAndRequest returns true; the permission result callback only shows toasts, so
     * after granting, the user taps again.
     */
    private fun checkPermissions() {
        val permission = ArrayList<String>()
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
       if( PermissionHandler.checkAndRequest(requireActivity(), permission, 1001))
       {
           openGallery()
       }
    }
    /**
     * The cover and profile image (positions 1 and 2) allow up to 1080 x 1080. Every other
     * position is limited to 320 x 320, which matches the size check in onActivityResult. The
     * picked image comes back through onActivityResult.
     */
    private fun openGallery() {
        when (imagePosition) {
            1, 2 -> {
                ImagePicker.with(this)
                    .galleryMimeTypes(
                        arrayOf(
                            "image/png",
                            "image/jpg",
                            "image/jpeg",
                        )
                    )
                    .compress(1024)         //Final image size will be less than 1 MB(Optional)
                    .maxResultSize(1080, 1080)  //Final image resolution will be less than 1080 x 1080(Optional)
                    .start()
            }
            else -> {
                ImagePicker.with(this)
                    .galleryMimeTypes(
                        arrayOf(
                            "image/png",
                            "image/jpg",
                            "image/jpeg",
                        )
                    )
                    .compress(1024)         //Final image size will be less than 1 MB(Optional)
                    .maxResultSize(320, 320)  //Final image resolution will be less than 320 x 320(Optional)
                    .start()
            }
        }
    }
    /**
     * Clears the form's image and name, then shows the form in place of the empty view; the add
     * button stays visible only when sub-categories exist.
     */
    private fun visibleAddSubCategory() {
        binding.tempAddSub.imgSubCategory.setImageResource(R.drawable.category_camera)
        binding.tempAddSub.etName.setText("")
        binding.tempAddSub.root.isVisible = true
        binding.tempEmptyView.root.isVisible = false
        binding.tempAddSub.root.requestFocus()
        binding.imgBtnAddSubCategories.isVisible = subCategoryFlag == 1
    }

    /**
     * Hides the form and shows either the add button or the empty view, depending on
     * subCategoryFlag.
     */
    private fun inVisibleAddSubCategory() {
        binding.tempAddSub.root.isVisible = false
        if (subCategoryFlag == 1) {
            binding.tempEmptyView.root.isVisible = false
            binding.imgBtnAddSubCategories.isVisible = true
        } else {
            binding.imgBtnAddSubCategories.isVisible = false
            binding.tempEmptyView.root.isVisible = true
        }
    }

    /**
     * loadingDialog, created here, is used by every request callback in this fragment.
     */
    override fun inits(binding: FragmentCategoryEntryV2Binding) {
        sharedPreference = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCategoryEntryV2Binding {
        return FragmentCategoryEntryV2Binding.inflate(inflater, container, false)
    }

    private fun setInVisibleTitle() {
        binding.tempLayout.isVisible = true
        binding.txtCatalogTitleEdit.isVisible = false
        binding.txtTitle.isVisible = false
        binding.editButton.isEnabled = true

    }

    /**
     * isInvisible keeps the edit layout's space in the layout, while the title views come back as
     * visible.
     */
    private fun setVisibleTitle() {
        binding.tempLayout.isInvisible = true
        binding.txtCatalogTitleEdit.isVisible = true
        binding.txtTitle.isVisible = true
        binding.tvSaveCategory.isVisible = true
    }

    /**
     * A click on the add row in the brand list opens the brand selection dialog.
     */
    override fun onSizeItemAddClick(position: Int, url: String) {
        binding.tvSaveCategory.isVisible = true
        openDialogBox()
    }

    override fun onSizeItemDeleteClick(position: Int, url: String) {
        //Do nothing
    }

    /**
     * Builds a non-cancelable, full-width dialog over viewModel.brandList. Cancel and close reload
     * the category only if a brand was unlinked meanwhile. Okay links every id in brandId; on
     * success it dismisses the dialog and reloads, and on error it shows a toast and leaves the
     * dialog open.
     */
    private fun openDialogBox() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialogBinding = DialogChooseBrandBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        val window = dialog.window
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        brandSelectionAdapter = BrandsDialogAdapter(
            viewModel.brandList, this
        )
        dialogBinding.recBrandList.also {
            it.setHasFixedSize(true)
            it.adapter = brandSelectionAdapter
        }
        brandSelectionAdapter.notifyDataSetChanged()
        dialogBinding.tvDialogCancel.setOnClickListener {
            dialog.dismiss()
            if (remove) {
                getCategoryListId()
                remove = false
            }
        }
        dialogBinding.imgClose.setOnClickListener {
            dialog.dismiss()
            if (remove) {
                getCategoryListId()
                remove = false
            }
        }
        dialogBinding.tvDialogOkay.setOnClickListener {
            val cate =
                LinkBrandCate(viewModel.mainCateId, brandId)
            viewModel.addBrandCate(cate).observe(viewLifecycleOwner) { it1 ->
                when (it1.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        dialog.dismiss()
                        getCategoryListId()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        if (remove) {
                            getCategoryListId()
                            remove = false
                        }
                        requireActivity().showToast(it1.errorMsg.toString())

                    }
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    else -> {
                        //Do nothing
                    }
                }
            }
        }
        dialog.show()
    }

    /**
     * Checking adds the id to the pending list, and unchecking unlinks it on the server at once
     * and drops it from the list. Example: check 4, check 9, uncheck 4 sends removeBrand(4) and
     * leaves brandId as [9].
     */
    override fun onItemSelect(brandSelection: BrandSelection) {
        if (brandSelection.check) {
            brandId.add(brandSelection.id)
        } else {
            removeBrand(brandSelection.id)
            brandId.remove(brandSelection.id)
        }
    }

    /**
     * Only a successful unlink sets remove; any other status is ignored.
     */
    private fun removeBrand(id: Int) {
        val cate = RemoveBrandCate(viewModel.mainCateId, id)
        viewModel.removeBrandCate(cate).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    remove = true
                }
                else -> {
                    //Do nothing
                }
            }
        }
    }

    /**
     * Prepares an image edit for a level-one row: the row shows its current image, subImgUrl
     * starts as that URL so a later name edit resends it, and a click on the image opens the
     * picker with position 5.
     */
    override fun onUpsertImage(subCate1: MainCategoryP2.SubCategory1, pos: Int, img: ImageView) {
        viewModel.sub1SelectPos = pos
        subImgEdit = true
        subId = subCate1.id
        action = "Edit"
        cateLevel = "level2"
        viewModel.subImgBase64 = ""
        viewModel.subImgUrl = subCate1.url
        tempSub1NewImg = img
        Glide.with(requireActivity())
            .load(subCate1.url)
            .error(R.drawable.category_camera)
            .into(img)
        img.setOnClickListener {
            img.setImageResource(R.drawable.loading_animation)
            imagePosition = 5
            checkPermissions()
        }
    }

    /**
     * The image URL sent is the pending upload in subImgUrl, or, when that is empty, the stored
     * URL of subCategory1 at this position. Example: position 2 with subImgUrl "" sends
     * subCategory1[2].url.
     */
    override fun onEditItemClick(
        subCate1: MainCategoryP2.SubCategory1,
        position: Int,
        sub1UpdateText: String
    ) {
        viewModel.sub1SelectPos = position
        subId = subCate1.id
        action = "Edit"
        cateLevel = "level2"
        viewModel.subImgBase64 = ""
        val url =if(viewModel.subImgUrl == "") viewModel.mainCategory.subCategory1[viewModel.sub1SelectPos].url else viewModel.subImgUrl
        upsertSubCategory(UpdateSubCategories(subId, sub1UpdateText, url))
    }

    /**
     * parentPos on the level-two item is its parent's index in subCategory1, so an empty
     * sub2ImgUrl falls back to subCategory1[parentPos].subCategory2[position].url.
     */
    override fun onEditItemClick1(
        subCate1: MainCategoryP2.SubCategory2,
        position: Int,
        uName: String
    ) {
        subImgEdit = false
        subId = subCate1.id
        viewModel.sub2SelectPos = position
        viewModel.sub1SelectPos = subCate1.parentPos
        cateLevel = "level3"
        action = "Edit"
        val url =if(viewModel.sub2ImgUrl == "") viewModel.mainCategory.subCategory1[viewModel.sub1SelectPos].subCategory2[position].url else viewModel.sub2ImgUrl
        upsertSubCategory(UpdateSubCategories(subId, uName, url))
    }

    /**
     * Only stores the id; the delete runs in onPositiveClick after the user confirms.
     */
    override fun onDeleteItemClick(id: Int, name: String) {
        subId = id
        AlertBox(requireContext()).showConfirmAlert("You want to delete $name", this)
    }

    /**
     * Fills the variation fields for a level-one item and opens the variation sheet; a null or
     * empty URL becomes "".
     */
    override fun onVariantItemClick(subCate1: MainCategoryP2.SubCategory1) {
        viewModel.vCateId = subCate1.id
        viewModel.vCateName = subCate1.name
        if (!subCate1.url.isNullOrEmpty()){
            viewModel.vCateImg = subCate1.url
        }else{
            viewModel.vCateImg = ""
        }
        val action =
            CategoryEntryFragmentV2Directions.actionCategoryEntryFragmentV2ToVariationBottomSheetDialog()
        findNavController().navigate(action)
    }

    override fun onVariantItemClick1(subCate1: MainCategoryP2.SubCategory2) {
        viewModel.vCateId = subCate1.id
        viewModel.vCateName = subCate1.name
        viewModel.vCateImg = subCate1.url
        val action =
            CategoryEntryFragmentV2Directions.actionCategoryEntryFragmentV2ToVariationBottomSheetDialog()
        findNavController().navigate(action)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1001) {
            for (i in grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(context, "Please give required permissions", Toast.LENGTH_LONG)
                        .show()
                } else {
                    Toast.makeText(context, "Got permissions", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
    /**
     * Acts only on RESULT_OK. It decodes the picked image, records its size, sets subImgEdit so
     * the next onResume does not reload, and builds an upload part. Then imagePosition decides
     * whether the bitmap is kept as base64 (cover, profile image) or uploaded (positions 3 to 5).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val imgUrl = data?.data!!
            val value = imgUrl.toString()
            if (value.isNotEmpty()) {
                val bitmap = MediaStore.Images.Media.getBitmap(context?.contentResolver, imgUrl)
                imageWidth = bitmap.width
                imageHeight = bitmap.height
                subImgEdit = true
                // Tries a URI for the decoded bitmap first, then the picker's URI, then
                // prepareFileImage on the picker's URI.
                val imagePart =
                    try {
                        val uri = bitmap.getImageUri(requireContext())
                        ImageUtil.prepareFile(uri!!, requireContext())
                    } catch (e: FileNotFoundException) {
                        try {
                            ImageUtil.prepareFile(imgUrl, requireContext())
                        } catch (exception: Exception) {
                            ImageUtil.prepareFileImage(imgUrl)
                        }
                    }
                when (imagePosition) {
                    // The cover image is accepted at any size; the other four branches first pass
                    // the 320 or 319 size check.
                    1 -> {
                        viewModel.coverImgBase64 =
                            ImageUtil.encodeImageWithBitmap(bitmap).toString()
                        viewModel.isMainChange = true
                        binding.coverImg.setImageURI(imgUrl)
                    }
                    2 -> {
                        // Example: a 320 x 319 profile image is encoded and marks the category as
                        // changed, while 321 x 320 only shows the size message.
                        if (imageHeight == cateImgHeight || imageHeight == cateImgHeight - 1) {
                            if (imageWidth == cateImgWidth || imageWidth == cateImgWidth - 1) {
                                viewModel.profileImgBase64 =
                                    ImageUtil.encodeImageWithBitmap(bitmap).toString()
                                viewModel.isMainChange = true
                                binding.categoryImg.setImageBitmap(bitmap)

                            } else {
                                binding.root.showSnackBar(
                                    "Image Size should be $cateImgWidth x $cateImgHeight px"
                                )
                            }
                        } else {
                            binding.root.showSnackBar(
                                "Image Size should be $cateImgWidth x $cateImgHeight px"
                            )
                        }
                    }
                    3 -> {
                        if (imageHeight == cateImgHeight || imageHeight == cateImgHeight - 1) {
                            if (imageWidth == cateImgWidth || imageWidth == cateImgWidth - 1) {
                                binding.tempAddSub.imgSubCategory.setImageResource(R.drawable.loading_animation)
                                uploadImage(imagePart!!)
                            } else {
                                binding.root.showSnackBar(
                                    "Image Size should be $cateImgWidth x $cateImgHeight px"
                                )
                            }
                        } else {
                            binding.root.showSnackBar(
                                "Image Size should be $cateImgWidth x $cateImgHeight px"
                            )
                        }
                    }
                    4 -> {
                        if (imageHeight == cateImgHeight || imageHeight == cateImgHeight - 1) {
                            if (imageWidth == cateImgWidth || imageWidth == cateImgWidth - 1) {
                                imgSub2New.setImageResource(R.drawable.loading_animation)
                                uploadImage(imagePart!!)
                            } else {
                                binding.root.showSnackBar(
                                    "Image Size should be $cateImgWidth x $cateImgHeight px"
                                )
                            }
                        } else {
                            binding.root.showSnackBar(
                                "Image Size should be $cateImgWidth x $cateImgHeight px"
                            )
                        }
                    }
                    5 -> {
                        if (imageHeight == cateImgHeight || imageHeight == cateImgHeight - 1) {
                            if (imageWidth == cateImgWidth || imageWidth == cateImgWidth - 1) {
                                tempSub1NewImg.setImageResource(R.drawable.loading_animation)
                                uploadImage(imagePart!!)
                            } else {
                                binding.root.showSnackBar(
                                    "Image Size should be $cateImgWidth x $cateImgHeight px"
                                )
                            }
                        } else {
                            binding.root.showSnackBar(
                                "Image Size should be $cateImgWidth x $cateImgHeight px"
                            )
                        }
                    }
                }
            } else {
                // With an empty URI string, no new bitmap is read, so the size check uses the
                // dimensions from the previous pick; for position 3 the form shows the last
                // uploaded URL for the current level again.
                if (imageHeight == cateImgHeight || imageHeight == cateImgHeight - 1) {
                    if (imageWidth == cateImgWidth || imageWidth == cateImgWidth - 1) {
                        if (imagePosition == 3) {
                            if (cateLevel == "level2") {
                                Glide.with(requireActivity())
                                    .load(viewModel.subImgUrl)
                                    .into(binding.tempAddSub.imgSubCategory)
                            } else {
                                Glide.with(requireActivity())
                                    .load(viewModel.sub2ImgUrl)
                                    .into(binding.tempAddSub.imgSubCategory)
                            }
                        }
                    } else {
                        binding.root.showSnackBar(
                            "Image Size should be $cateImgWidth x $cateImgHeight px"
                        )
                    }
                } else {
                    binding.root.showSnackBar(
                        "Image Size should be $cateImgWidth x $cateImgHeight px"
                    )
                }
            }
        }
    }

    /**
     * Uploads into the "Category" folder. While the upload is loading, the form's Okay button is
     * grey and disabled, and success or error turns it back on. On success the returned URL is
     * shown in the view chosen by imagePosition and stored as the pending URL for cateLevel.
     */
    private fun uploadImage(body: MultipartBody.Part) {
        val folderName = DensityUtil.createPartFromString("Category")
        viewModel.fileUpload(body, folderName).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // Both pending URLs are cleared first, so only the level just uploaded keeps a
                    // URL; a level3 upload leaves subImgUrl as "".
                    viewModel.subImgUrl = ""
                    viewModel.sub2ImgUrl = ""
                    binding.tempAddSub.tvDialogColorOkay.setTextColor(Color.parseColor("#DD1212"))
                    binding.tempAddSub.tvDialogColorOkay.isEnabled = true
                    if (imagePosition == 4) {
                        Glide.with(requireActivity())
                            .load((it.data as FileUploadResponse).url!!)
                            .error(R.drawable.category_camera)
                            .into(imgSub2New)
                    } else if (imagePosition == 5) {
                        Glide.with(requireActivity())
                            .load((it.data as FileUploadResponse).url!!)
                            .error(R.drawable.category_camera)
                            .into(tempSub1NewImg)
                    } else {
                        Glide.with(requireActivity()).load((it.data as FileUploadResponse).url!!)
                            .error(R.drawable.category_camera)
                            .into(binding.tempAddSub.imgSubCategory)
                    }
                    if (cateLevel == "level2") {
                        viewModel.subImgUrl = it.data.url!!
                    } else {
                        viewModel.sub2ImgUrl = it.data.url!!
                    }
                }
                Resource.Status.ERROR -> {
                    binding.root.showSnackBar("Unstable Network. upload again.")
                    binding.tempAddSub.tvDialogColorOkay.setTextColor(Color.parseColor("#DD1212"))
                    binding.tempAddSub.tvDialogColorOkay.isEnabled = true
                }
                Resource.Status.LOADING -> {
                    binding.tempAddSub.tvDialogColorOkay.setTextColor(Color.GRAY)
                    binding.tempAddSub.tvDialogColorOkay.isEnabled = false
                }
                else->{}
            }
        }
    }

    /**
     * Prepares a level-two row for adding or editing: a non-empty URL is shown and marks an edit,
     * an empty one shows the camera icon. sub2ImgUrl is set to the URL (possibly ""), subId
     * becomes the parent for onAddingSubCategories, and a click on the image opens the picker with
     * position 4.
     */
    override fun onAddSubCategories(
        level: String,
        id: Int,
        imageSubCateView: ImageView,
        url: String
    ) {
        subImgEdit = true
        subId = id
        if (url != "") {
            Glide.with(requireContext())
                .load(url)
                .error(R.drawable.category_camera)
                .into(imageSubCateView)
            action = "Edit"
        } else {
            imageSubCateView.setImageResource(R.drawable.category_camera)
            action = "New"
        }
        viewModel.sub2ImgUrl = url
        imgSub2New = imageSubCateView
        imageSubCateView.setOnClickListener {
            imagePosition = 4
            checkPermissions()
        }
        cateLevel = level
    }

    /**
     * Creates a level-three sub-category under subId with sub2ImgUrl as its image.
     */
    override fun onAddingSubCategories(level: String, id: Int, text: String) {
        cateLevel = "level3"
        createSubCategory(
            SubCategoriesModel(subId, null, text, viewModel.sub2ImgUrl, false, ArrayList(), cateLevel)
        )

    }

    /**
     * Same flow as onVariantItemClick, for a level-two item.
     */
    override fun onItemClick(subCate1: MainCategoryP2.SubCategory2) {
        viewModel.vCateId = subCate1.id
        viewModel.vCateName = subCate1.name
        if (!subCate1.url.isNullOrEmpty()){
            viewModel.vCateImg = subCate1.url
        }else{
            viewModel.vCateImg = ""
        }
        val action =
            CategoryEntryFragmentV2Directions.actionCategoryEntryFragmentV2ToVariationBottomSheetDialog()
        findNavController().navigate(action)
    }

    /**
     * Deletes the sub-category stored in subId by onDeleteItemClick; on success it shows the
     * server message and reloads the category.
     */
    override fun onPositiveClick() {
        viewModel.deleteSubCategory(subId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.root.showSnackBarSuccess((it.data as MessageResponse).message)
                    getCategoryListId()
                }
                Resource.Status.ERROR -> {
                    requireContext().showToast(it.errorMsg!!.toString())
                }
                else -> {
                    //Do nothing
                }
            }
        }
    }

    private fun getSubcategoryListById() {}
    private fun getBrandByCategoryId() {}

    companion object {
        /**
         * Holds the same value as the permission request code used in checkPermissions.
         */
        const val PICK_SUB = 1001
    }
}
