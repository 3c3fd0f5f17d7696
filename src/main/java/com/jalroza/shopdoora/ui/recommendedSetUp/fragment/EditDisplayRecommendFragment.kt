/*
 * Lets a user edit one recommendation: its title, its description, a profile and a cover image for
 * each of mobile and web, and the brands linked to it. All shared data lives in the
 * activity-scoped RecommendViewModel: the selected item (getRecommended), the base64 content of
 * the four images, the full brand list and the linked brands. Images are loaded from the server
 * and re-encoded to base64, so that replacing one image can upload it together with its current
 * partner. Title and description are edited locally and sent only on save, which then replaces
 * this screen with the recommendation list.
 */
package com.jalroza.shopdoora.ui.recommendedSetUp.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.dhaval2404.imagepicker.ImagePicker
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.DialogChooseBrandBinding
import com.jalroza.shopdoora.databinding.FragmentEditDisplayRecommendBinding
import com.jalroza.shopdoora.model.LinkRecommendBrand
import com.jalroza.shopdoora.model.RecommendBrand
import com.jalroza.shopdoora.model.RecommendListById
import com.jalroza.shopdoora.model.UpdateRecommend
import com.jalroza.shopdoora.model.UpdateRecommendImage
import com.jalroza.shopdoora.model.response.BrandSelection
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.category.phaseII.adapter.BrandsDialogAdapter
import com.jalroza.shopdoora.ui.recommendedSetUp.RecommendViewModel
import com.jalroza.shopdoora.ui.recommendedSetUp.adapter.AssociateBrandListAdapter
import com.jalroza.shopdoora.util.DeleteDialog
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast

class EditDisplayRecommendFragment : BaseFragment<FragmentEditDisplayRecommendBinding>(),
    AssociateBrandListAdapter.ItemClickListener, BrandsDialogAdapter.ItemClickListener,
    DeleteDialog.DeleteButtonListener {

    /**
     * Scoped to the activity, so its fields outlive this fragment and are shared with the list
     * screen that fills getRecommended before this one opens.
     */
    internal val viewModel: RecommendViewModel by activityViewModels()

    private lateinit var associateBrandListAdapter: AssociateBrandListAdapter
    /**
     * Built either by openDialogBox, when brands are already cached, or by
     * setUpRecommendeBrand(true), once a brand fetch started from the dialog succeeds.
     */
    private lateinit var brandSelectionAdapter: BrandsDialogAdapter

    /**
     * Assigned afresh on every openDialogBox call; setUpRecommendeBrand reads it only when
     * isOpenDia is true, which is passed only from openDialogBox after the assignment.
     */
    private lateinit var dialogBinding: DialogChooseBrandBinding
    private var isEditImage: Boolean = false
    private var imageHaveProfile = false
    private var imageHaveProfileWeb = false
    /**
     * Image slot chosen in the popup: 1 is the mobile profile, 2 the mobile cover, 3 the web
     * profile and 4 the web cover. openGallery, onActivityResult and onPositiveClick all branch on
     * it.
     */
    private var imagePos = 0
    private var imageHaveCover = false
    private var imageHaveCoverWeb = false
    private var remove: Boolean = false

    /**
     * Lazy because requireActivity() only succeeds once the fragment is attached, which is not yet
     * the case during construction.
     */
    private val deleteDialog by lazy { DeleteDialog(requireActivity()) }

    /**
     * Ids of the brands ticked in the chooser dialog, kept as strings for LinkRecommendBrand;
     * setUpAdapter empties it whenever the linked list is rebuilt.
     */
    private var brandId = arrayListOf<String>()
    /**
     * Assigned in popUpForImage; uploadImageToServer dismisses it after a picked image is handled.
     */
    private lateinit var popupWindow: PopupWindow
    private lateinit var loadingDialog: LoadingDialog


    /**
     * Working copies of the title and description. The Ok buttons write to them, and the edit
     * fields are pre-filled from them when editing starts.
     */
    private var title = ""
    private var desc = ""

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

        // Routes system back through backClicked, so it behaves like the on-screen back button;
        // passing `this` ties the callback to the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            backClicked()
        }
        // The view model outlives this fragment, so image content left over from a previously
        // edited recommendation is cleared before setUp and setUpApiData fill these fields from
        // fresh downloads.
        viewModel.profileImgBase64Web = ""
        viewModel.profileImgBase64Mobile = ""

        viewModel.coverImgBase64Web = ""
        viewModel.coverImgBase64Mobile = ""


        setUp()
    }

    /**
     * Starts two requests: the full detail of the selected recommendation and the catalogue of all
     * brands.
     */
    override fun observe() {
        super.observe()
        getRecommendedById()
        getBrandList()

    }

    private fun getRecommendedById() {
        // Only SUCCESS is handled. Null data becomes an empty RecommendListById, so setUpApiData
        // always has an object to read.
        viewModel.getRecommendedById(viewModel.getRecommended.id)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        viewModel.recommendedList = it.data ?: RecommendListById()
                        setUpApiData()
                    }

                    else -> {}
                }
            }

    }

    /**
     * Fills the cover views, the description and the linked-brand list from the detail response.
     * Each cover is also kept as base64 in the view model, so a later change to the profile image
     * of the same platform can be uploaded with the existing cover.
     */
    private fun setUpApiData() {

        Glide.with(binding.root)
            .load(viewModel.recommendedList.coverUrlWeb).error(R.drawable.ic_preview_picture)
            .fitCenter()
            .into(binding.imgCoverWeb)
        desc = viewModel.recommendedList.description
        binding.tvDescription.text = viewModel.recommendedList.description
        viewModel.recommendBrandList = viewModel.recommendedList.brands


        Glide.with(requireContext()).asBitmap().load(viewModel.recommendedList.coverUrlMobile)
            .placeholder(R.drawable.ic_preview_picture)
            .error(R.drawable.ic_preview_broken)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?,
                ) {
                    // Shows the bitmap and stores its encoding. If the load fails instead,
                    // coverImgBase64Mobile stays empty, and uploadImageToServer then sends nothing
                    // for mobile.
                    binding.imgCover.setImageBitmap(resource)
                    viewModel.coverImgBase64Mobile = ImageUtil.encodeImageWithBitmap(resource).toString()
                }

                // Glide calls this when the request is cleared, so the view must stop showing the
                // recycled bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.imgCover.setImageDrawable(placeholder)
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    binding.imgCover.setImageDrawable(placeholder)
                }

                // Shows the error drawable set above; the base64 field is left as it was.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    binding.imgCover.setImageDrawable(errorDrawable)
                }
            })


        Glide.with(requireContext()).asBitmap().load(viewModel.recommendedList.coverUrlWeb)
            .placeholder(R.drawable.ic_preview_picture)
            .error(R.drawable.ic_preview_broken)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?,
                ) {
                    binding.imgCoverWeb.setImageBitmap(resource)
                    // Same pairing as the mobile cover: without this value, any upload for the web
                    // slots is skipped.
                    viewModel.coverImgBase64Web = ImageUtil.encodeImageWithBitmap(resource).toString()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.imgCoverWeb.setImageDrawable(placeholder)
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    binding.imgCoverWeb.setImageDrawable(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    binding.imgCoverWeb.setImageDrawable(errorDrawable)
                }
            })

        // Shows the brands from the detail response and marks them as checked in the cached
        // catalogue.
        setUpAdapter(viewModel.recommendBrandList)
    }

    /**
     * Reloads the linked brands after a link request succeeds. A non-empty result replaces
     * recommendBrandList; a null or empty result shows only the add item.
     */
    private fun getRecommendedBrand() {
        viewModel.getRecommendBrandById(viewModel.getRecommended.id)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        if (it.data?.isNotEmpty() == true) {
                            viewModel.recommendBrandList = it.data as ArrayList<RecommendBrand>

                            setUpAdapter(it.data)
                        } else {
                            setUpAdapter(arrayListOf())
                        }
                    }

                    Resource.Status.ERROR -> {
                        binding.root.showSnackBar("Associated Brand Error.")
                    }

                    else -> {}
                }
            }
    }

    /**
     * Refills viewModel.brandList from the server. When isOpenDia is true, which only
     * openDialogBox passes, the chooser dialog's list is also bound once the data arrives.
     */
    private fun getBrandList(isOpenDia: Boolean = false) {

        viewModel.getBrandList().observe(viewLifecycleOwner) {
            when (it.status) {

                Resource.Status.SUCCESS -> {
                    // Cleared before adding, so a repeated SUCCESS emission does not add every
                    // brand twice.
                    if (viewModel.brandList.isNotEmpty()) {
                        viewModel.brandList.clear()
                    }
                    // An empty result leaves the catalogue empty, and nothing is marked or bound.
                    if (it.data?.isNotEmpty() == true) {
                        viewModel.brandList.addAll(it.data)
                        setUpRecommendeBrand(isOpenDia)
                    }
                }
                Resource.Status.ERROR -> {
                    Toast.makeText(requireContext(), it.errorMsg.toString(), Toast.LENGTH_SHORT)
                        .show()
                }

                else -> {

                }

            }
        }
    }


    /**
     * Takes the title and both profile thumbnails from the item chosen on the list screen, not
     * from the detail request. Each thumbnail is kept as base64 for the same pairing as the
     * covers.
     */
    private fun setUp() {
        binding.tvTitle.text = viewModel.getRecommended.title
        title = viewModel.getRecommended.title

        Glide.with(requireContext()).asBitmap()
            .load(viewModel.getRecommended.thumbnailUrlMobile)
            .placeholder(R.drawable.ic_preview_picture).error(R.drawable.ic_preview_broken)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.imgBrandProfile.setImageBitmap(resource)
                    // Together with coverImgBase64Mobile, this is half of what uploadImageToServer
                    // needs before it sends a mobile update.
                    viewModel.profileImgBase64Mobile = ImageUtil.encodeImageWithBitmap(resource).toString()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.imgBrandProfile.setImageDrawable(placeholder)
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    binding.imgBrandProfile.setImageDrawable(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    binding.imgBrandProfile.setImageDrawable(errorDrawable)
                }
            })


        Glide.with(requireContext()).asBitmap().load(viewModel.getRecommended.thumbnailUrlWeb)
            .placeholder(R.drawable.ic_preview_picture).error(R.drawable.ic_preview_broken)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.imgBrandProfileWeb.setImageBitmap(resource)
                    // Web counterpart of the mobile profile encoding; an empty value blocks web
                    // uploads.
                    viewModel.profileImgBase64Web = ImageUtil.encodeImageWithBitmap(resource).toString()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.imgBrandProfileWeb.setImageDrawable(placeholder)
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    binding.imgBrandProfileWeb.setImageDrawable(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    binding.imgBrandProfileWeb.setImageDrawable(errorDrawable)
                }
            })
    }

    /**
     * Rebuilds the linked-brand list with one extra empty item at the end. For 3 linked brands the
     * adapter gets 4 rows, the last being the add entry. The data is copied first, so the
     * placeholder never enters the caller's list.
     */
    private fun setUpAdapter(data: ArrayList<RecommendBrand>) {
        // Starts a fresh dialog selection whenever the linked list is redrawn, for example after a
        // successful link.
        brandId.clear()

        val list: ArrayList<RecommendBrand> = arrayListOf()
        list.addAll(data)
        // Trailing empty entry acts as the "add brand" item
        list.add(
            RecommendBrand(
                id = 0,
                name = "",
                logoUrl = ""
            )
        )
        associateBrandListAdapter = AssociateBrandListAdapter(list, this@EditDisplayRecommendFragment)
        binding.recBrandsList.setHasFixedSize(true)
        binding.recBrandsList.adapter = associateBrandListAdapter
        // Marks the linked brands in the catalogue, so the dialog opens with them pre-checked.
        setUpRecommendeBrand()

    }

    /**
     * Sets check on every catalogue brand whose id appears in recommendBrandList. For linked ids
     * [5, 9] and catalogue ids [1, 5, 9], brands 5 and 9 end up checked. Flags are only ever set
     * to true here. The cost is linked × catalogue comparisons, with a break after the first
     * match.
     */
    private fun setUpRecommendeBrand(isOpenDia: Boolean = false) {

        for (i in 0 until viewModel.recommendBrandList.size) {
            for (j in 0 until viewModel.brandList.size) {
                if (viewModel.brandList[j].id == viewModel.recommendBrandList[i].id) {
                    viewModel.brandList[j].check = true
                    break
                }
            }
        }
        // Binds the dialog list only when this call came from a brand fetch started by
        // openDialogBox.
        if (isOpenDia) {
            brandSelectionAdapter =
                BrandsDialogAdapter(viewModel.brandList, this@EditDisplayRecommendFragment, true)
            dialogBinding.recBrandList.setHasFixedSize(true)
            dialogBinding.recBrandList.adapter = brandSelectionAdapter
            brandSelectionAdapter.notifyDataSetChanged()

        }


    }

    override fun onClickEvents() {
        super.onClickEvents()

        // Switches between the mobile and web editing sets. Only the newly checked button is acted
        // on, so each switch runs once rather than also for the button being unchecked.
        binding.toggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    binding.toggleMoblie.id -> {
                        binding.coverLyWeb.visibility = View.GONE
                        binding.coverLy.visibility = View.VISIBLE


                        binding.imgBrandEditWeb.visibility = View.GONE
                        binding.imgBrandProfileWeb.visibility = View.GONE
                        binding.imgBrandProfile.visibility = View.VISIBLE
                        binding.imgBrandEdit.visibility = View.VISIBLE
                        binding.imgCoverEdit.visibility = View.VISIBLE
                        binding.imgCoverEditWeb.visibility = View.GONE
                    }

                    binding.toggleWeb.id -> {
                        binding.coverLyWeb.visibility = View.VISIBLE
                        binding.coverLy.visibility = View.GONE

                        binding.imgBrandProfileWeb.visibility = View.VISIBLE
                        binding.imgBrandEditWeb.visibility = View.VISIBLE

                        binding.imgBrandProfile.visibility = View.GONE
                        binding.imgBrandEdit.visibility = View.GONE
                        binding.imgCoverEditWeb.visibility = View.VISIBLE
                        binding.imgCoverEdit.visibility = View.GONE

                    }

                }
            }
        }


        binding.btnBack.setOnClickListener {
            backClicked()
        }

        // Sends the title and description shown on screen, trimmed; either one being blank stops
        // the request with a toast. Success closes the loading dialog and returns to the list.
        binding.btnSave.setOnClickListener {
            val title = binding.tvTitle.text.toString().trim()
            val description = binding.tvDescription.text.toString().trim()
            if (title.isEmpty()) {
                showToast(requireActivity(), "Enter Title Please")
                return@setOnClickListener
            }
            if (description.isEmpty()) {
                showToast(requireActivity(), "Enter Description Please")
                return@setOnClickListener
            }
            val updateRecommend = UpdateRecommend(
                id = viewModel.getRecommended.id,
                title = title,
                description = description
            )
            Log.i("TAGFDSFSA", "onClickEvents: $updateRecommend")
            viewModel.updateRecommended(updateRecommend).observe(viewLifecycleOwner) {
                when (it.status) {

                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        backClicked()
                    }

                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        binding.root.showSnackBar(it.errorMsg.toString())
                    }

                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }

                    else -> {}
                }

            }

        }

        // Each edit button opens the same popup, tagged with its image slot code (1–4) for the
        // later picker and delete steps.
        binding.imgBrandEdit.setOnClickListener {
            popUpForImage(binding.imgBrandEdit, 1)

        }
        binding.imgCoverEdit.setOnClickListener {
            popUpForImage(binding.imgCoverEdit, 2)
        }
        binding.imgBrandEditWeb.setOnClickListener {
            popUpForImage(binding.imgBrandEditWeb, 3)
        }
        binding.imgCoverEditWeb.setOnClickListener {
            popUpForImage(binding.imgCoverEditWeb, 4)
        }

        // Enters title-edit mode: hides the read-only views, both edit icons and save, and dims
        // the brand area, so only Ok or Cancel can end the edit.
        binding.imgTitleEdit.setOnClickListener {
            binding.tvTmpTit.visibility = View.GONE
            binding.tvTitle.visibility = View.GONE
            binding.imgTitleEdit.visibility = View.GONE
            binding.imgDesEdit.visibility = View.GONE

            binding.tilTitle.visibility = View.VISIBLE
            binding.tvTitleOk.visibility = View.VISIBLE
            binding.tvTitleCancel.visibility = View.VISIBLE
            binding.lyAssociated.alpha = 0.5f
            binding.lyAssociated.isEnabled = false
            binding.btnSave.visibility = View.GONE
            binding.etTitle.setText(title)
        }
        // Description edit mode, like the title one, pre-filled from desc, which the detail
        // response first set.
        binding.imgDesEdit.setOnClickListener {
            binding.imgTitleEdit.visibility = View.GONE
            binding.imgDesEdit.visibility = View.GONE
            binding.tvDesTit.visibility = View.GONE
            binding.tvDescription.visibility = View.GONE
            binding.tvDesCancel.visibility = View.VISIBLE
            binding.tvDesOk.visibility = View.VISIBLE
            binding.tilDescription.visibility = View.VISIBLE
            binding.lyAssociated.alpha = 0.5f
            binding.lyAssociated.isEnabled = false
            binding.recBrandsList.isEnabled = false
            binding.etDescription.setText(desc)
            binding.btnSave.visibility = View.GONE
        }

        binding.tvDesCancel.setOnClickListener {
            hideEdit()
        }

        // Rejects empty text but keeps surrounding spaces; the save button trims later.
        binding.tvDesOk.setOnClickListener {
            if (binding.etDescription.text.isNullOrEmpty()) {
                binding.etDescription.error = "Fill Description"
                return@setOnClickListener
            }
            desc = binding.etDescription.text.toString()
            binding.tvDescription.text = desc
            hideEdit()
        }
        binding.tvTitleCancel.setOnClickListener {
            hideEdit()
        }

        // Stores the new title locally and shows it; nothing is sent until save.
        binding.tvTitleOk.setOnClickListener {
            if (binding.etTitle.text.isNullOrEmpty()) {
                binding.etTitle.error = "Fill Title"
                return@setOnClickListener
            }
            title = binding.etTitle.text.toString()
            binding.tvTitle.text = title
            hideEdit()
        }

    }

    /**
     * Leaves by replacing the container with a new list fragment. commitNow runs the transaction
     * at once rather than queuing it.
     */
    private fun backClicked() {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, RecommendedListFragment()).commitNow()
    }

    /**
     * Restores the read-only layout for both the title and the description edit modes, whichever
     * one was open.
     */
    private fun hideEdit() {
        binding.imgTitleEdit.visibility = View.VISIBLE
        binding.imgDesEdit.visibility = View.VISIBLE
        binding.tvDesTit.visibility = View.VISIBLE
        binding.tvDescription.visibility = View.VISIBLE
        binding.btnSave.visibility = View.VISIBLE
        binding.tvTmpTit.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.VISIBLE


        binding.tvDesCancel.visibility = View.GONE
        binding.tvTitleOk.visibility = View.GONE
        binding.tilTitle.visibility = View.GONE
        binding.tvTitleCancel.visibility = View.GONE
        binding.tvDesOk.visibility = View.GONE
        binding.recBrandsList.visibility = View.VISIBLE
        binding.recBrandsList.isEnabled = true

        binding.lyAssociated.alpha = 1.0f
        binding.lyAssociated.isEnabled = true

        binding.tilDescription.visibility = View.GONE

    }


    /**
     * Starts in mobile mode and creates the loading dialog used by save and by the brand dialog's
     * Okay button.
     */
    override fun inits(binding: FragmentEditDisplayRecommendBinding) {
        binding.toggleMoblie.isChecked = true
        loadingDialog = LoadingDialog(requireActivity())
    }


    override fun setBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): FragmentEditDisplayRecommendBinding {

        return FragmentEditDisplayRecommendBinding.inflate(inflater, container, false)
    }

    /**
     * Any add click from the linked-brand adapter opens the brand chooser; position and url are
     * not used.
     */
    override fun onSizeItemAddClick(position: Int, url: String) {
        openDialogBox()
    }

    /**
     * Builds a non-cancelable brand chooser. Its list comes from the cached catalogue, or from a
     * fresh fetch when the cache is empty. Okay links the ids in brandId to the current
     * recommendation.
     */
    private fun openDialogBox() {

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialogBinding = DialogChooseBrandBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        val window = dialog.window
        // Stretches the dialog to full width; the height follows its content.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (viewModel.brandList.size == 0) {
            getBrandList(true)
        } else {
            brandSelectionAdapter =
                BrandsDialogAdapter(viewModel.brandList, this@EditDisplayRecommendFragment, true)
            dialogBinding.recBrandList.setHasFixedSize(true)
            dialogBinding.recBrandList.adapter = brandSelectionAdapter
            brandSelectionAdapter.notifyDataSetChanged()
        }

        dialogBinding.tvDialogCancel.setOnClickListener {
            dialog.dismiss()
            if (remove) {
                remove = false
            }


        }
        dialogBinding.imgClose.setOnClickListener {
            dialog.dismiss()
            if (remove) {
                remove = false
            }

        }

        dialogBinding.tvDialogOkay.setOnClickListener {

            val linkRecommendBrand =
                LinkRecommendBrand(recommendedId = viewModel.getRecommended.id, brandId = brandId)
            viewModel.addBrandRecommend(linkRecommendBrand).observe(this@EditDisplayRecommendFragment) {
                when (it.status) {

                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        // Refreshes the linked brands, which also clears brandId through
                        // setUpAdapter, before closing the dialog.
                        getRecommendedBrand()
                        dialog.dismiss()
                    }

                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        if (remove) {
                            remove = false
                        }
                        showToast(requireActivity(), it.errorMsg.toString())
                    }

                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }

                    else -> {}
                }
            }
        }
        dialog.show()
    }

    override fun onSizeItemDeleteClick(position: Int, url: String) {
    }

    /**
     * Keeps brandId in step with the checkboxes. Selecting id 7 twice gives ["7", "7"], which
     * distinct() reduces to ["7"]; unchecking removes one matching entry.
     */
    override fun onItemSelect(brandSelection: BrandSelection) {

        if (brandSelection.check) {
            brandId.add(brandSelection.id.toString())
            if (brandId.size > 1) brandId = ArrayList(brandId.distinct())
        } else {
            brandId.remove(brandSelection.id.toString())
        }

    }

    /**
     * Shows an edit/delete menu under the pressed button and records the slot in imagePos. Edit
     * goes through the permission check to the picker. Delete asks for confirmation, worded for
     * mobile for slots 1 and 2 and for web otherwise.
     */
    private fun popUpForImage(editBtn: ImageButton, type: Int) {
        popupWindow = PopupWindow()
        val layoutInflater =
            requireContext().applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = layoutInflater.inflate(R.layout.custom_menu_for_image, null)
        val tvEdit = customView.findViewById<TextView>(R.id.tv_img_edit)
        val tvDelete = customView.findViewById<TextView>(R.id.tv_img_delete)

        imagePos = type
        tvEdit.setOnClickListener {
            checkPermissions()
        }
        tvDelete.setOnClickListener {
            if (type == 1 || type==2){
                deleteDialog.showDialog(
                    "Are you sure you want to delete this Mobile Images?",
                    "This action cannot be undone", this) // Mobile
            } else {
                deleteDialog.showDialog(
                    "Are you sure you want to delete this Web Images?",
                    "This action cannot be undone", this) // Web

            }

        }
        // A 400-pixel-wide focusable popup, so a tap outside dismisses it; it is shifted 100
        // pixels up from the button.
        popupWindow = PopupWindow(customView, 400, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.showAsDropDown(editBtn, 0, -100)

    }

    /**
     * Sends both images of one platform. While it runs, save and back are disabled so the screen
     * cannot be left mid-upload; both are re-enabled on success or error.
     */
    private fun updateImage(updateRecommendImage: UpdateRecommendImage) {
        viewModel.onUpdateRecommended(updateRecommendImage).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.linearProgress.visibility = View.GONE
                    binding.btnSave.isEnabled = true
                    binding.btnBack.isEnabled = true

                }

                Resource.Status.ERROR -> {
                    binding.linearProgress.visibility = View.GONE
                    binding.btnSave.isEnabled = true
                    binding.btnBack.isEnabled = true
                }

                Resource.Status.LOADING -> {
                    binding.linearProgress.visibility = View.VISIBLE
                    binding.btnSave.isEnabled = false
                    binding.btnBack.isEnabled = false
                }

                else -> {}
            }
        }
    }

    /**
     * Opens the picker only when PermissionHandler.checkAndRequest returns true for both storage
     * permissions; request code 123 is passed along with them.
     */
    private fun checkPermissions() {
        val permissions = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        if (PermissionHandler.checkAndRequest(
                requireActivity(), permissions, 123
            )
        ) {
            openGallery()
        }
    }

    /**
     * Limits each slot's crop output: 1080×1080 for the mobile profile, 1080×400 for the web
     * profile, 1920×340 for the web cover, and 320×320 with a lower compression limit for the
     * mobile cover.
     */
    private fun openGallery() {
        val mimeTypes = arrayOf("image/png", "image/jpg", "image/jpeg")
        when (imagePos) {

            1 -> {
                ImagePicker.with(this)
                    .crop()
                    .galleryMimeTypes(mimeTypes)
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .start()
            }
            3 -> {
                ImagePicker.with(this).crop().galleryMimeTypes(mimeTypes).compress(1024)
                    .maxResultSize(1080, 400).start()
            }
            4 -> {
                ImagePicker.with(this).crop().galleryMimeTypes(mimeTypes).compress(1024)
                    .maxResultSize(1920, 340).start()
            }
            else -> { // 2
                ImagePicker.with(this).crop().galleryMimeTypes(mimeTypes).compress(512)
                    .maxResultSize(320, 320).start()

            }
        }
    }

    /**
     * ImagePicker.start() returns its result here. Only RESULT_OK is handled; the picked URI is
     * decoded to a bitmap and handled according to imagePos.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            val uri: Uri = data?.data!!
            if (uri.toString().isNotEmpty()) {
                val bitmap = MediaStore.Images.Media.getBitmap(context?.contentResolver, uri)

                when (imagePos) {
                    1 -> { //Mobile Profile
                        // Replaces only this slot's base64, so the upload pairs it with the mobile
                        // cover already held in the view model.
                        viewModel.profileImgBase64Mobile = ImageUtil.encodeImageWithBitmap(bitmap).toString()
                        binding.imgBrandProfile.setImageURI(uri)
                        imageHaveProfile = true
                        isEditImage = true
                        binding.imgBrandEdit.visibility = View.VISIBLE
                        uploadImageToServer(imagePos)

                    }

                    2 -> { //Mobile Cover
                        viewModel.coverImgBase64Mobile = ImageUtil.encodeImageWithBitmap(bitmap).toString()
                        binding.imgCover.setImageURI(uri)
                        imageHaveCover = true
                        isEditImage = true
                        binding.imgCoverEdit.visibility = View.VISIBLE
                        uploadImageToServer(imagePos)
                    }

                    3 -> { //Web Profile
                        viewModel.profileImgBase64Web = ImageUtil.encodeImageWithBitmap(bitmap).toString()
                        binding.imgBrandProfileWeb.setImageURI(uri)
                        imageHaveProfileWeb = true
                        isEditImage = true
                        binding.imgBrandProfileWeb.visibility = View.VISIBLE
                        uploadImageToServer(imagePos)
                    }

                    4 -> { //Web Cover
                        viewModel.coverImgBase64Web = ImageUtil.encodeImageWithBitmap(bitmap).toString()
                        binding.imgCoverWeb.setImageURI(uri)
                        imageHaveCoverWeb = true
                        isEditImage = true
                        binding.imgCoverEditWeb.visibility = View.VISIBLE
                        uploadImageToServer(imagePos)
                    }
                }

            }

        }


    }

    /**
     * Uploads both images of the platform the slot belongs to, and only when both have content.
     * For example, after a new mobile profile, if the mobile cover failed to load and
     * coverImgBase64Mobile is empty, no request is sent and only the popup closes.
     */
    private fun uploadImageToServer(type: Int) {
        when (type) {

            1, 2 -> {
                if (viewModel.profileImgBase64Mobile.isNullOrEmpty() || viewModel.coverImgBase64Mobile.isNullOrEmpty()) {
                    popupWindow.dismiss()
                    return
                }
                updateImage(
                    UpdateRecommendImage(
                        id = viewModel.getRecommended.id,
                        isWeb = false,
                        imageContent = viewModel.profileImgBase64Mobile,
                        coverContent = viewModel.coverImgBase64Mobile
                    )
                )
                popupWindow.dismiss()
            }

            3, 4 -> {
                if (viewModel.profileImgBase64Web.isNullOrEmpty() || viewModel.coverImgBase64Web.isNullOrEmpty()) {
                    popupWindow.dismiss()
                    return
                }
                updateImage(
                    UpdateRecommendImage(
                        id = viewModel.getRecommended.id,
                        isWeb = true,
                        imageContent = viewModel.profileImgBase64Web,
                        coverContent = viewModel.coverImgBase64Web
                    )
                )
                popupWindow.dismiss()
            }

        }

    }

    /**
     * Deletes both images of the platform the popup was opened for: mobile for slots 1 and 2, web
     * for 3 and 4. Only a body with statusCode 200 clears that platform's base64 fields and views.
     * Afterwards, a single new image cannot be uploaded until the other slot of that platform also
     * has content again.
     */
    override fun onPositiveClick() {
        deleteDialog.hideDialog()
        val isWeb = imagePos !=1 && imagePos !=2
        viewModel.deleteRecommendedImage(
             viewModel.getRecommended.id,
            isWeb // false for Mobile, true for Web
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val res = it.data
                    if (res?.statusCode == 200){
                        if (isWeb){
                            viewModel.coverImgBase64Web=""
                            viewModel.profileImgBase64Web =""
                            binding.imgCoverWeb.setImageURI(null)
                            binding.imgBrandProfileWeb.setImageURI(null)
                        }else{
                            binding.imgBrandProfile.setImageURI(null)
                            binding.imgCover.setImageURI(null)
                            viewModel.coverImgBase64Mobile =""
                            viewModel.profileImgBase64Mobile =""

                        }

                    }else{
                        // A successful call whose body reports another status shows the server's
                        // message and keeps the images.
                        binding.root.showSnackBar(res?.message.toString())
                    }
                    binding.linearProgress.visibility = View.GONE
                }

                Resource.Status.ERROR -> {
                    deleteDialog.hideDialog()
                    binding.linearProgress.visibility = View.GONE
                    binding.root.showSnackBar(it.errorMsg.toString())
                }

                Resource.Status.LOADING -> {
                    binding.linearProgress.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }


}
