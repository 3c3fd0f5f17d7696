/*
 * Runs a form for creating a recommendation that collects a title, a description and up to four
 * images: a mobile cover, a mobile profile, a web cover and a web profile. A tap on an image area
 * stores a slot number in imagePos, then checkPermissions asks for storage access and openGallery
 * launches a picker sized for that slot. When the picker returns, onActivityResult reads the same
 * imagePos to choose which view-model string and image view to fill. The save button's enabled
 * state is recomputed after every text change and every picked image. The back button and the
 * system back press both replace this screen with the list fragment.
 */
package com.jalroza.shopdoora.ui.recommendedSetUp.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import com.github.dhaval2404.imagepicker.ImagePicker
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentUpsertRecommendBinding
import com.jalroza.shopdoora.model.CreateRecommend
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.recommendedSetUp.RecommendViewModel
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar

class UpsertRecommendFragment : BaseFragment<FragmentUpsertRecommendBinding>() {
    /**
     * Passed as the request code to PermissionHandler.checkAndRequest.
     */
    private val pickCoverImg = 1000
    /**
     * Scoped to the activity, so the encoded image strings are kept in a view model that outlives
     * this fragment when it is replaced.
     */
    private val viewModel by activityViewModels<RecommendViewModel>()
    /**
     * Slot selector, where 1 is the mobile cover, 2 the mobile profile, 3 the web cover and 4 the
     * web profile. It must be set before checkPermissions runs, because onActivityResult reads it
     * later to route the picked image.
     */
    private var imagePos = 1
    /**
     * These four flags record whether each slot already has a picked image. Once a flag is true,
     * tapping the image area does nothing and only the edit icon reopens the picker.
     */
    private var imageHaveCover = false
    private var imageHaveProfile = false
    private var imageHaveCoverWeb = false
    private var imageHaveProfileWeb = false
    /**
     * Holds trimmed input, so text made only of whitespace is stored as empty and keeps the save
     * button disabled.
     */
    private var title = ""
    private var desc = ""
    private lateinit var loadingDialog: LoadingDialog
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Bound to this fragment's lifecycle, so the system back press is intercepted only while
        // the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this@UpsertRecommendFragment) {
            backClick()
        }
    }

    override fun inits(binding: FragmentUpsertRecommendBinding) {
        binding.toggleMoblie.isChecked = true
        // Must be created before any save, since the save observer shows and hides it.
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUpsertRecommendBinding =
        FragmentUpsertRecommendBinding.inflate(inflater, container, false)

    override fun onClickEvents() {
        super.onClickEvents()
        binding.btnBack.setOnClickListener { backClick() }
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Trims the input before storing it, so "  Sale  " is stored as "Sale" and "   " is
            // stored as "". The button state is then rechecked.
            override fun afterTextChanged(s: Editable?) {
                title = if(s.toString().trim().isNotEmpty())
                            s.toString().trim()
                        else ""
                checkRequirement(binding.btnSave)
            }
        })
        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                desc = if(s.toString().trim().isNotEmpty())
                            s.toString().trim()
                        else ""
                checkRequirement(binding.btnSave)
            }
        })
        // Only the checked event acts, so the unchecked event fired for the previously selected
        // button is ignored. Each edit icon in the visible layout follows that slot's flag, and
        // every control of the other layout is hidden.
        binding.toggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                if(checkedId == binding.toggleMoblie.id) {
                    binding.coverLyWeb.visibility = View.GONE
                    binding.coverLy.visibility = View.VISIBLE

                    binding.imgBrandProfileWeb.visibility = View.GONE
                    binding.imgBrandEditWeb.visibility = View.GONE
                    binding.imgBrandProfile.visibility = View.VISIBLE
                    binding.imgBrandEdit.visibility = if(imageHaveProfile) View.VISIBLE else View.GONE

                    binding.imgCoverEditWeb.visibility = View.GONE
                    binding.imgCoverEdit.visibility = if(imageHaveCover) View.VISIBLE else View.GONE
                } else if(checkedId == binding.togglePromotion.id) {
                    binding.coverLyWeb.visibility = View.VISIBLE
                    binding.coverLy.visibility = View.GONE

                    binding.imgBrandProfileWeb.visibility = View.VISIBLE
                    binding.imgBrandEditWeb.visibility = if(imageHaveProfileWeb) View.VISIBLE else View.GONE
                    binding.imgBrandProfile.visibility = View.GONE
                    binding.imgBrandEdit.visibility = View.GONE

                    binding.imgCoverEditWeb.visibility = if(imageHaveCoverWeb) View.VISIBLE else View.GONE
                    binding.imgCoverEdit.visibility = View.GONE
                }
            }
        }
        // While the web cover is empty, tapping its area starts a pick for slot 3.
        binding.AddImgWeb.setOnClickListener {
            if(!imageHaveCoverWeb) {
                imagePos = 3
                checkPermissions()
            }
        }
        binding.imgCoverEditWeb.setOnClickListener {
            imagePos = 3
            checkPermissions()
        }
        binding.imgBrandProfileWeb.setOnClickListener {
            if(!imageHaveProfileWeb) {
                imagePos = 4
                checkPermissions()
            }
        }
        binding.imgBrandEditWeb.setOnClickListener {
            imagePos = 4
            checkPermissions()
        }

        // The edit icon always re-picks, even though the image area ignores taps once an image
        // exists.
        binding.imgCoverEdit.setOnClickListener {
            imagePos = 1
            checkPermissions()
        }
        binding.AddImg.setOnClickListener {
            if(!imageHaveCover) {
                imagePos = 1
                checkPermissions()
            }
        }
        binding.imgBrandEdit.setOnClickListener {
            imagePos = 2
            checkPermissions()
        }
        binding.imgBrandProfile.setOnClickListener {
            if(!imageHaveProfile) {
                imagePos = 2
                checkPermissions()
            }
        }
        // Builds the request from the current text and all four view-model strings. The web
        // strings may still be empty, because checkRequirement does not require them. The
        // extension is always sent as "png".
        binding.btnSave.setOnClickListener {
            val upsertRecommend = CreateRecommend(
                title = title,
                imageContentMobile = viewModel.profileImgBase64Mobile,
                coverContentMobile = viewModel.coverImgBase64Mobile,
                imageContentWeb = viewModel.profileImgBase64Web,
                coverContentWeb = viewModel.coverImgBase64Web,
                extension = "png",
                description = desc
            )
            // Each click starts a new request with its own observer tied to the view lifecycle.
            // LOADING shows the dialog, while SUCCESS and ERROR hide it. The screen navigates back
            // only when the response carries status code 200; any other success just shows its
            // message.
            viewModel.createRecommended(upsertRecommend).observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        binding.root.showSnackBar(
                            it.data?.message.toString()
                        )
                        if(it.data?.statusCode == 200) {
                            backClick()
                        }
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
    }

    // Requests storage permissions and opens the gallery once they are granted
    private fun checkPermissions() {
        // Both read and write storage permissions are requested together.
        val permissions = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val isAllPermissionGranted = PermissionHandler
            .checkAndRequest(requireActivity(), permissions, pickCoverImg)

        // When checkAndRequest returns false, the picker is not opened in this call.
        if (isAllPermissionGranted) {
            openGallery()
        }
    }

    private fun openGallery() {
        // Each slot gets its own crop size. The mobile cover uses 1080x1080, the web cover
        // 1920x340 and the web profile 1080x400, all with a compress value of 1024. Slot 2, and
        // any other value, falls to 320x320 with 512.
        when (imagePos) {
            1 -> {
                ImagePicker.with(this)
                    .crop()
                    .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .start()
            }
            3 -> {
                ImagePicker.with(this)
                    .crop()
                    .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
                    .compress(1024)
                    .maxResultSize(1920, 340)
                    .start()
            }
            4 -> {
                ImagePicker.with(this)
                    .crop()
                    .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
                    .compress(1024)
                    .maxResultSize(1080, 400)
                    .start()
            }
            else -> {
                ImagePicker.with(this)
                    .crop()
                    .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
                    .compress(512)
                    .maxResultSize(320, 320)
                    .start()
            }
        }
    }

    /**
     * Every returned result is handled here without checking requestCode, so any RESULT_OK result
     * is treated as a pick for the current imagePos. Cancelled picks leave all state unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val resultUri: Uri = data?.data!!
            if (resultUri.toString().isNotEmpty()) {
                // The full bitmap is loaded through the content resolver for encoding, while the
                // preview is set straight from the URI.
                val bitmap = MediaStore.Images.Media.getBitmap(context?.contentResolver, resultUri)
                // Each branch stores the encoded string in the view model, shows the preview, sets
                // the slot's flag and reveals its edit icon so the image can be replaced later.
                when (imagePos) {
                    1 -> {
                        viewModel.coverImgBase64Mobile = ImageUtil.encodeImageWithBitmap(bitmap).toString()
                        binding.imgCover.setImageURI(resultUri)
                        imageHaveCover = true
                        binding.imgCoverEdit.visibility = View.VISIBLE
                    }
                    2 -> {
                        viewModel.profileImgBase64Mobile = ImageUtil.encodeImageWithBitmap(bitmap).toString()
                        binding.imgBrandProfile.setImageURI(resultUri)
                        imageHaveProfile = true
                        binding.imgBrandEdit.visibility = View.VISIBLE
                    }
                    3 -> {
                        viewModel.coverImgBase64Web = ImageUtil.encodeImageWithBitmap(bitmap).toString()
                        binding.imgCoverWeb.setImageURI(resultUri)
                        imageHaveCoverWeb = true
                        binding.imgCoverEditWeb.visibility = View.VISIBLE
                    }
                    4 -> {
                        viewModel.profileImgBase64Web = ImageUtil.encodeImageWithBitmap(bitmap).toString()
                        binding.imgBrandProfileWeb.setImageURI(resultUri)
                        imageHaveProfileWeb = true
                        binding.imgBrandEditWeb.visibility = View.VISIBLE
                    }
                }
                // Only slots 1 and 2 can change the outcome here, since web images are not part of
                // the requirement.
                checkRequirement(binding.btnSave)
            }
        }
    }

    /**
     * commitNow runs the replacement at once and adds no back-stack entry. A new list fragment is
     * created on every call.
     */
    private fun backClick() {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, RecommendedListFragment())
            .commitNow()
    }

    /**
     * The button is enabled only when both mobile image strings and both texts are non-empty. For
     * example, with title "Sale", description "Weekend", a mobile cover and no mobile profile, the
     * button stays disabled.
     */
    private fun checkRequirement(button: Button) {
        button.isEnabled = (viewModel.coverImgBase64Mobile.isNotEmpty() &&
                            viewModel.profileImgBase64Mobile.isNotEmpty() &&
                            title.isNotEmpty() &&
                            desc.isNotEmpty())
    }
}
