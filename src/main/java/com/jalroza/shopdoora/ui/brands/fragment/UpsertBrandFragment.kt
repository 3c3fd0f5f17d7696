/*
 * Shows one brand either as a read-only detail card or as a create/edit form, chosen in
 * onViewCreate from the activity-scoped BrandViewModel's isDetail and isEdit flags. The form keeps
 * its state on the view model. Text watchers write the name, description and link fields, and the
 * gallery result handler writes the cover and logo images encoded by ImageUtil. After each such
 * change, checkRequirements works out again whether Save is enabled. Picking an image goes through
 * a storage-permission check, the Matisse picker and onActivityResult, where the cover is matched
 * or scaled to a banner size read from shared preferences. Save and delete both observe a Resource
 * stream whose states drive the loading dialog, a snackbar and navigation back.
 */
package com.jalroza.shopdoora.ui.brands.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentUpsertBrandBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.brands.BrandViewModel
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.ValidateLink
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showSnackBarSuccess
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine

class UpsertBrandFragment : BaseFragment<FragmentUpsertBrandBinding>() {
    /**
     * Scoped to the hosting activity, so brand, isDetail, isEdit and the form fields outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    private val viewModel: BrandViewModel by activityViewModels()
    /**
     * Assigned in onViewCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharePref: AppSharedPreference
    /**
     * Overwritten in onViewCreate before getCropSize reads it, so this initial value never reaches
     * the crop calculation.
     */
    var bannerSize: String = "1080 * 564 px"
    /**
     * Created in inits. The save and delete observers show it on LOADING and hide it on SUCCESS or
     * ERROR.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Stays empty until onViewCreate reads it. The link inputs and link rows are shown only when
     * it equals one specific app name.
     */
    private var appName = ""
    companion object {
        /**
         * Distinct request codes let onActivityResult tell a cover pick (1000) from a logo pick
         * (1001).
         */
        const val PICK_PHOTO_COVER: Int = 1000
        const val PICK_PHOTO: Int = 1001
    }

    /**
     * Order matters here. appName must be read before setupData or disableView, which both branch
     * on it. Both image fields are cleared first so a pick from an earlier visit cannot satisfy
     * checkRequirements.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        sharePref = AppSharedPreference(requireContext())
        appName = sharePref.getValueString("app_name").toString()
        if (appName == "Future Mall") {
            binding.imgFb.visibility = View.VISIBLE
            binding.tilLink.visibility = View.VISIBLE
            binding.imgMes.visibility = View.VISIBLE
            binding.tvEgMsgLink.visibility = View.VISIBLE
            binding.tilMsLink.visibility = View.VISIBLE
        }
        // An absent or empty preference falls back to the 1080 x 564 default, which getCropSize
        // can parse.
        bannerSize = if (sharePref.getValueString("banner_size").isNullOrEmpty()) {
            "1080 x 564 px"
        } else {
            sharePref.getValueString("banner_size")!!
        }
        viewModel.coverPhoto = ""
        viewModel.imgPhoto = ""
        // Detail mode takes precedence. Otherwise the form is shown, for editing when isEdit is
        // set and for creation when it is not.
        if (viewModel.isDetail) {
            setupData()
        } else {
            disableView()
        }
    }

    /**
     * Parses bannerSize into width and height strings: it strips all whitespace, cuts the last two
     * characters and splits on "x". Example: "1080 x 564 px" becomes "1080x564px", then
     * "1080x564", then ["1080", "564"]. The caller converts both parts with toInt, so the
     * preference must keep this shape.
     */
    private fun getCropSize(): List<String> {
        var compactSize: String = bannerSize.replace("\\s".toRegex(), "")
        compactSize = compactSize.slice(0..compactSize.count() - 3)
        return compactSize.split("x")
    }

    /**
     * Builds the form by hiding the detail text views and showing the inputs, Save and the
     * add-cover label. For a new brand Save starts disabled. In edit mode it is enabled at once,
     * and the current brand values are copied into both the inputs and the view model.
     */
    private fun disableView() {
        binding.txtBrandDes.visibility = View.GONE
        binding.txtBrandName.visibility = View.GONE
        binding.lyfbLink.visibility = View.GONE
        binding.lymsgLink.visibility = View.GONE
        if (appName == "Future Mall") {
            binding.imgFb.visibility = View.VISIBLE
            binding.tilLink.visibility = View.VISIBLE
            binding.imgMes.visibility = View.VISIBLE
            binding.tvEgMsgLink.visibility = View.VISIBLE
            binding.tilMsLink.visibility = View.VISIBLE
        }
        // The logo edit icon appears only in edit mode. For a new brand the logo is picked by
        // tapping imgBrandProfile itself, which stays enabled.
        binding.imgBrandEdit.visibility = if (viewModel.isEdit) View.VISIBLE else View.GONE
        binding.lyBEdit.visibility = View.GONE
        binding.etTitle.visibility = View.VISIBLE
        binding.txtTitle.visibility = View.VISIBLE
        binding.txtAddImg.visibility = View.VISIBLE
        binding.etDescription.visibility = View.VISIBLE
        binding.btnSave.visibility = View.VISIBLE
        binding.btnSave.isEnabled = false
        if (viewModel.isEdit) {
            binding.btnSave.isEnabled = true
            if (appName == "Future Mall") {
                // An empty or null URL clears both the input and the view-model value, so a link
                // from an earlier brand is not carried into the save.
                if (viewModel.brand.facebookUrl.isNullOrEmpty()) {
                    viewModel.facebookLink = ""
                    binding.etLink.setText("")
                } else {
                    viewModel.facebookLink = viewModel.brand.facebookUrl ?: ""
                    binding.etLink.setText(viewModel.brand.facebookUrl)
                }
                if (viewModel.brand.messengerUrl.isNullOrEmpty()) {
                    viewModel.messengerLink = ""
                    binding.etMsLink.setText("")
                } else {
                    viewModel.messengerLink = viewModel.brand.messengerUrl ?: ""
                    binding.etMsLink.setText(viewModel.brand.messengerUrl)
                }
            }
            // Glide decodes the stored cover to a Bitmap so it can be re-encoded into coverPhoto.
            // Without this, an unchanged cover would leave coverPhoto empty and checkRequirements
            // would disable Save. The load completes asynchronously after this method returns; if
            // it fails, coverPhoto stays empty.
            Glide.with(requireContext()).asBitmap().load(viewModel.brand.url)
                .error(
                    R.color.bgGrayLight
                ).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        viewModel.coverPhoto =
                            ImageUtil.encodeImageWithBitmap(resource).toString()
                        binding.imgCoverBrand.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                })
            // The same decode-and-encode step for the logo, which fills imgPhoto.
            Glide.with(requireContext()).asBitmap().load(viewModel.brand.logoUrl)
                .error(R.drawable.img_upload).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        viewModel.imgPhoto =
                            ImageUtil.encodeImageWithBitmap(resource).toString()
                        binding.imgBrandProfile.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                })
            // The logo view is disabled in edit mode, so a new logo can only be chosen through
            // imgBrandEdit.
            binding.imgBrandProfile.isEnabled = false
            binding.txtTitle.text = "Edit Brand"
            binding.txtAddImg.text = "Change Cover"
            // Tints the label's first compound drawable, if there is one, to match the black text
            // set below.
            binding.txtAddImg.compoundDrawables.getOrNull(0)?.setTint(Color.BLACK)
            // ContextCompat.getColor is used from API 23 on; older versions fall back to
            // Resources.getColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.txtAddImg.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorBlack
                    )
                );
            } else {
                binding.txtAddImg.setTextColor(resources.getColor(R.color.colorBlack))
            }

            binding.etDescription.setText(viewModel.brand.description)
            binding.etTitle.setText(viewModel.brand.name)
            // Seeding brandName and brandDes here lets checkRequirements see the existing values
            // even before the user types.
            viewModel.brandName = viewModel.brand.name
            viewModel.brandDes = viewModel.brand.description.toString()

        } else {
            // A new brand starts with no links.
            viewModel.messengerLink = ""
            viewModel.facebookLink = ""
        }

    }

    /**
     * Builds the read-only detail view. It hides every input and Save, shows the name and
     * description as text, and loads the cover and logo straight into their ImageViews with Glide,
     * without encoding them.
     */
    private fun setupData() {
        // to show Brand Detail Layout
        binding.txtBrandDes.visibility = View.VISIBLE
        binding.txtBrandName.visibility = View.VISIBLE
        binding.imgFb.visibility = View.GONE
        binding.imgMes.visibility = View.GONE
        binding.tilMsLink.visibility = View.GONE
        binding.tvEgMsgLink.visibility = View.GONE
        binding.tilLink.visibility = View.GONE
        binding.imgBrandEdit.visibility = View.GONE
        // Link rows appear only for the specific app name, and each row is hidden when its URL is
        // empty. A non-empty URL is also copied to the view model so the tap handlers in
        // onClickEvents can open it.
        if (appName == "Future Mall") {
            // The help text is HTML so the three example link formats can be coloured blue and the
            // surrounding text black.
            binding.tvEgMsgLink.text = HtmlCompat.fromHtml("<font color=#000000>Messenger link ကို ဤ format </font> <font color =#0000FF> https://www.messenger.com/t/123456789012345 </font> <font color=#000000> သို့မဟုတ် ဤ format </font> <font color =#0000FF> https://www.facebook.com/messages/t/123456789012345 </font><font color=#000000> သို့မဟုတ် ဤ format </font> <font color =#0000FF> https://m.facebook.com/messages/thread/123456789012345 </font><font color=#000000> အတိုင်းထည့်ပေးပါ။ </font>", HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.lymsgLink.visibility = View.VISIBLE
            if (viewModel.brand.facebookUrl.isNullOrEmpty()) {
                binding.lyfbLink.visibility = View.GONE
                binding.tvFbLink.text = ""
            } else {
                binding.lyfbLink.visibility = View.VISIBLE
                viewModel.facebookLink = viewModel.brand.facebookUrl ?: ""
                binding.tvFbLink.text = viewModel.brand.facebookUrl
            }
            if (viewModel.brand.messengerUrl.isNullOrEmpty()) {
                binding.lymsgLink.visibility = View.GONE
                binding.tvMsgLink.text = ""
            } else {
                viewModel.messengerLink = viewModel.brand.messengerUrl ?: ""
                binding.lymsgLink.visibility = View.VISIBLE
                binding.tvMsgLink.text = viewModel.brand.messengerUrl
            }

        }
        // The edit/delete bar is visible only in detail mode; disableView hides it again.
        binding.lyBEdit.visibility = View.VISIBLE
        //hide unneccessary ui
        binding.etTitle.visibility = View.GONE
        binding.txtTitle.visibility = View.GONE
        binding.txtAddImg.visibility = View.GONE
        binding.btnSave.visibility = View.GONE
        binding.etDescription.visibility = View.GONE
        binding.imgBrandProfile.isEnabled = false

        //change ui data
        binding.txtBrandName.text = viewModel.brand.name
        binding.txtBrandDes.text = viewModel.brand.description

        Glide.with(requireContext()).load(viewModel.brand.url).error(R.color.lightBackground)
            .into(binding.imgCoverBrand)
        Glide.with(requireContext()).load(viewModel.brand.logoUrl).error(R.drawable.img_upload)
            .into(binding.imgBrandProfile)
    }

    /**
     * Creates the loading dialog used by the save and delete observers. It needs the hosting
     * activity, so it is built here and not at construction.
     */
    override fun inits(binding: FragmentUpsertBrandBinding) {
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun setBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentUpsertBrandBinding =
        FragmentUpsertBrandBinding.inflate(inflater, container, false)

    override fun onClickEvents() {
        super.onClickEvents()

        // Opens the stored link, trimmed, with an ACTION_VIEW intent. An empty link makes the tap
        // do nothing.
        binding.tvMsgLink.setOnClickListener {
            if (viewModel.messengerLink.length > 0) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(viewModel.messengerLink.trim())
                requireContext().startActivity(intent)
            }
        }

        binding.tvFbLink.setOnClickListener {
            if (viewModel.facebookLink.length > 0) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(viewModel.facebookLink.trim())
                startActivity(intent)
            }
        }

        // Type 0 requests the cover image and type 1 the logo; openGallery maps these to the two
        // request codes.
        binding.txtAddImg.setOnClickListener {
            checkPermissions(0)
        }
        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.imgBrandProfile.setOnClickListener {
            checkPermissions(1)
        }
        binding.imgBrandEdit.setOnClickListener {
            checkPermissions(1)
        }

        // Switches from detail to edit mode in place, without navigating. disableView then fills
        // the form from viewModel.brand.
        binding.imgBtnEdit.setOnClickListener {
            viewModel.isEdit = true
            disableView()
        }

        // Deletes by the current brand id. SUCCESS shows the returned message and leaves the
        // screen, while ERROR shows the error text and stays.
        binding.imgBtnDelete.setOnClickListener {
            viewModel.deleteBrand(viewModel.brand.id)
                .observe(viewLifecycleOwner) { result ->
                    when (result.status) {

                        Resource.Status.SUCCESS -> {
                            loadingDialog.hideDialog()
                            binding.root.showSnackBarSuccess(result.data!!.message.toString())
                            findNavController().navigateUp()
                        }

                        Resource.Status.ERROR -> {
                            loadingDialog.hideDialog()
                            binding.root.showSnackBar(result.errorMsg.toString())
                        }

                        Resource.Status.LOADING -> {
                            loadingDialog.showDialog()
                        }
                    }
                }
        }
        // Any non-blank text is stored untrimmed, and blank text stores an empty link. The link
        // does not affect whether Save is enabled, but checkRequirements runs again anyway.
        binding.etLink.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty()) {
                    viewModel.facebookLink = s.toString()
                    checkRequirements(binding.btnSave)
                } else {
                    viewModel.facebookLink = ""
                    checkRequirements(binding.btnSave)
                }
            }

            override fun beforeTextChanged(
                text: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

        })

        binding.etMsLink.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty()) {
                    // Strips one trailing slash before validation, so ".../t/123/" becomes
                    // ".../t/123". Only a single slash is removed.
                    val link = if (s.toString().endsWith("/")) {
                        s.toString().substring(0, s.toString().length - 1)
                    } else {
                        s.toString()
                    }
                    if (ValidateLink.isFacebookMsgUrl(link)) {
                        viewModel.messengerLink = link
                        binding.tilMsLink.isErrorEnabled = false
                        checkRequirements(binding.btnSave)
                    } else {
                        // An invalid link is still stored so the Save handler can reject it.
                        // checkRequirements does not run here, so Save keeps its previous state.
                        viewModel.messengerLink = link
                        binding.tilMsLink.isErrorEnabled = true
                        binding.tilMsLink.error =
                            "Please Enter Correct Messenger Link"
                    }

                } else {
                    viewModel.messengerLink = ""
                    checkRequirements(binding.btnSave)
                }

            }

            override fun beforeTextChanged(
                text: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

        })

        // Name and description are stored trimmed, so whitespace-only input counts as empty and
        // keeps Save disabled.
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.brandName = s.toString().trim()
                checkRequirements(binding.btnSave)
            }

            override fun beforeTextChanged(
                text: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

        })

        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.brandDes = s.toString().trim()
                checkRequirements(binding.btnSave)
            }

            override fun beforeTextChanged(
                text: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

        })

        // The messenger link is checked again on Save because the watcher stores invalid links
        // too; an empty link passes. The check applies only under the specific app name.
        binding.btnSave.setOnClickListener {
            if (appName == "Future Mall") {
                if (!viewModel.messengerLink.isNullOrEmpty() && !ValidateLink.isFacebookMsgUrl(viewModel.messengerLink)) {
                    binding.tilMsLink.isErrorEnabled = true
                    binding.tilMsLink.error =
                        "Please Enter Correct Messenger Link"
                    return@setOnClickListener
                }
            }
            // upsertBrand takes no arguments, so the form reaches it only through the view-model
            // fields set by the watchers and image handlers. Its states drive the dialog, snackbar
            // and navigation the same way as for delete.
            viewModel.upsertBrand()
                .observe(viewLifecycleOwner) { result ->
                    when (result.status) {

                        Resource.Status.SUCCESS -> {
                            loadingDialog.hideDialog()
                            binding.root.showSnackBarSuccess(result.data!!.message.toString())
                            findNavController().navigateUp()
                        }

                        Resource.Status.ERROR -> {
                            loadingDialog.hideDialog()
                            binding.root.showSnackBar(result.errorMsg.toString())

                        }

                        Resource.Status.LOADING -> {
                            loadingDialog.showDialog()
                        }
                    }
                }
        }
    }

    /**
     * Opens the Matisse picker for a single image. Type 0 returns under PICK_PHOTO_COVER and any
     * other value under PICK_PHOTO, which onActivityResult uses to decide which image to set.
     */
    private fun openGallery(type: Int) {
        if (type == 0) {
            Matisse.from(this).choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .imageEngine(PicassoEngine())
                .forResult(PICK_PHOTO_COVER);
        } else {
            Matisse.from(this).choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .imageEngine(PicassoEngine())
                .forResult(PICK_PHOTO);
        }

    }

    /**
     * Save is enabled only when cover, logo, name and description are all non-empty. The links are
     * not part of this check.
     */
    private fun checkRequirements(btnSave: Button) {
        btnSave.isEnabled = (viewModel.coverPhoto != "" && viewModel.imgPhoto != ""
                && viewModel.brandName != "" && viewModel.brandDes != "")
    }

    /**
     * Both storage permissions are requested under PICK_PHOTO whichever image is wanted. The
     * picker opens right away only if PermissionHandler.checkAndRequest returns true.
     */
    private fun checkPermissions(type: Int) {
        val permission = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
        if (PermissionHandler.checkAndRequest(
                requireActivity(), permission, PICK_PHOTO
            )
        ) {
            openGallery(type)
        }
    }

    /**
     * Handles both picker request codes and shows one toast per permission result, so the two
     * storage permissions produce two toasts.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PICK_PHOTO_COVER || requestCode == PICK_PHOTO) {
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED)
                    Toast.makeText(
                        context, "Please give required permissions", Toast.LENGTH_LONG
                    ).show()
                else
                    Toast.makeText(context, "Got permissions", Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * Each picked image is decoded from its content URI through MediaStore, shown, encoded with
     * ImageUtil into the view model, and then checkRequirements runs. Only the first URI is used,
     * matching maxSelectable(1). A result other than RESULT_OK changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_PHOTO) {
            val mSelectedUrls = Matisse.obtainResult(data)

            if (mSelectedUrls.isNotEmpty()) {
                binding.imgBrandProfile.setImageBitmap(null)
                val bitmap: Bitmap =
                    MediaStore.Images.Media.getBitmap(context?.contentResolver, mSelectedUrls[0])
                viewModel.imgPhoto = ImageUtil.encodeImageWithBitmap(bitmap).toString()
                binding.imgBrandProfile.setImageBitmap(bitmap)
                checkRequirements(binding.btnSave)

            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == PICK_PHOTO_COVER) {
            val mSelectedUrls = Matisse.obtainResult(data)

            if (mSelectedUrls.isNotEmpty()) {
                // Clears the old cover first. If the pick is rejected below, the view stays empty
                // while coverPhoto keeps its earlier value.
                binding.imgCoverBrand.setImageBitmap(null)
                val bitmap: Bitmap =
                    MediaStore.Images.Media.getBitmap(context?.contentResolver, mSelectedUrls[0])
                val imgWidth = bitmap.width
                val imgHeight = bitmap.height
                // An image that already equals the banner size, for example 1080x564 with the
                // default, is used unscaled.
                val cropSize = getCropSize()
                val width = cropSize[0].toInt()
                val height = cropSize[1].toInt()

                if (imgWidth == width && imgHeight == height) {
                    viewModel.coverPhoto = ImageUtil.encodeImageWithBitmap(bitmap).toString()
                    binding.imgCoverBrand.setImageBitmap(bitmap)
                    checkRequirements(binding.btnSave)
                } else {
                    // Rejection needs only one side to be small. An image that passes is stretched
                    // to the banner size, so the aspect ratio is not kept.
                    if (imgWidth < 220 || imgHeight < 350) {
                        binding.root.showSnackBar(
                            "Brand Cover Image Size  220 * 350 px ထက်ကြီးရမည်။***"
                        )
                    } else {
                        // Example: a 1200x900 pick with the default banner passes the minimum
                        // check and is scaled to 1080x564.
                        val bitmapImg = Bitmap.createScaledBitmap(
                            bitmap, width, height, true
                        ) //Scale Image Size
                        viewModel.coverPhoto =
                            ImageUtil.encodeImageWithBitmap(bitmapImg).toString()
                        binding.imgCoverBrand.setImageBitmap(bitmapImg)
                        checkRequirements(binding.btnSave)
                    }

                }
            }
        }
    }

}
