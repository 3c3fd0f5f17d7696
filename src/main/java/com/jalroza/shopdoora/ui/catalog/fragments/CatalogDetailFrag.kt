/*
 * Shows one color catalog, chosen by a navigation argument, as a two-column grid of its items
 * followed by a footer cell, and lets the user rename or delete the catalog and add, edit or
 * delete items. Every server call goes through the activity-scoped CatalogViewModel and returns
 * LiveData observed with the view lifecycle, and each observer shows the shared loading dialog on
 * LOADING and hides it on ERROR or SUCCESS. Items are created and edited in one custom dialog that
 * is either image-based (a gallery pick or the existing image, sent as Base64) or color-based (a
 * hex code from a color picker). The dialog's image views are kept in fields so onActivityResult
 * can update them after the gallery returns, and base64Content carries the picked image from that
 * result to the dialog's OK button. After a successful update, or a create that the server does
 * not report as a duplicate name, the whole list is reloaded.
 */
package com.jalroza.shopdoora.ui.catalog.fragments

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.flask.colorpicker.ColorPickerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentCatalogDetailBinding
import com.jalroza.shopdoora.model.CreateCatalog
import com.jalroza.shopdoora.model.UpdateCatalogItem
import com.jalroza.shopdoora.model.UpdateCatalogName
import com.jalroza.shopdoora.model.response.ColorCatalogDetailResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.catalog.CatalogViewModel
import com.jalroza.shopdoora.ui.catalog.adapter.ColorCatalogAdapter
import com.jalroza.shopdoora.ui.catalog.adapter.ColorCatalogFooterAdapter
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import com.thin.downloadmanager.DownloadRequest
import com.thin.downloadmanager.DownloadStatusListenerV1
import com.thin.downloadmanager.ThinDownloadManager

import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Both adapters receive this fragment as their IColorCatalogDetailAction listener, so item edit,
 * delete and add requests from the grid come back through onCatalogEdit, onColorDelete and
 * onColorAdd.
 */
class CatalogDetailFrag : BaseFragment<FragmentCatalogDetailBinding>(),
    ColorCatalogAdapter.IColorCatalogDetailAction {

    /**
     * Scoped to the host activity, so catalogItemList is the same list object that setupRc hands
     * to the adapter; removing from it and notifying the adapter must go together.
     */
    private val viewModel: CatalogViewModel by activityViewModels()
    /**
     * Created only in setupRc, so deleteCatalogItem can use it only after the list has loaded at
     * least once.
     */
    private lateinit var catalogColorAdapter: ColorCatalogAdapter
    /**
     * Created in inits(); every observer in this fragment shows or hides it, so it must exist
     * before the first request emits.
     */
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var catalogFooterAdapter: ColorCatalogFooterAdapter
    private lateinit var concatAdapter: ConcatAdapter
    /**
     * Read lazily from the Safe Args bundle on first use; requireArguments() throws if the
     * fragment has no arguments. A value of 0 makes getColorList skip the request.
     */
    private val catalogId by lazy {
        CatalogDetailFragArgs.fromBundle(requireArguments()).catalogId
    }

    /**
     * Holds the picked gallery image as Base64. It is reset to "" after a successful create or
     * update, on clear, on cancel or close, and when editing a color item, so no image leaks into
     * the next dialog.
     */
    private var base64Content: String = ""
    /**
     * Base64 of the existing image of the item being edited, filled by downloader();
     * openColorDialog clears it before each new download, and an EDIT submit sends it when no new
     * image was picked.
     */
    private var encodeImageEdit: String = ""
    /**
     * Created on the first downloader() call and reused after that; onDestroyView releases it and
     * sets it back to null.
     */
    private var catalogDownloadManager: ThinDownloadManager? = null

    /**
     * These three dialog views are reassigned each time openColorDialog runs; onActivityResult and
     * the clear button dereference them with !!, so they refer to the most recently opened color
     * dialog.
     */
    private var ivThumbnail: ImageView? = null
    private var ivImage: ImageView? = null
    private var colorImageContentContainer: FrameLayout? = null

    /**
     * CATALOG_PARENT and CATALOG_ITEM choose what openConfirmDialog deletes; NEW and EDIT choose
     * the mode of openColorDialog.
     */
    companion object {
        const val CATALOG_PARENT = "catalogParent"
        const val CATALOG_ITEM = "catalogItem"
        const val NEW = "new"
        const val EDIT = "edit"
    }

    /**
     * Loading the list is the only setup done here; click handlers are wired in onClickEvents.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        getColorList()
    }

    override fun onClickEvents() {
        super.onClickEvents()

        binding.imgBtnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.imgBtnEdit.setOnClickListener {
            openEditCatalogTitleDialog()
        }

        binding.imgBtnDelete.setOnClickListener {
            openConfirmDialog(CATALOG_PARENT)
        }
    }

    private fun deleteCatalogMain() {
        // On SUCCESS the fragment leaves through onBackPressed, because the catalog it shows no
        // longer exists on the server.
        viewModel.deleteColorCatalog(catalogId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("SomethingWrong, ${it.errorMsg}")
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    private fun getColorList() {
        // With catalogId 0 no request is made, so no loading dialog appears and the grid stays
        // without an adapter.
        if (catalogId != 0) {
            viewModel.getColorDetailList(catalogId).observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        binding.root.showSnackBar("SomethingWrong, ${it.errorMsg}")
                    }
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        Log.i("TAGAGAGAGA", "getColorList: ${it.data} ")
                        if (it.data != null) {
                            // Clearing empties the list instance the previous adapter holds before
                            // the reference is replaced with the newly fetched list.
                            viewModel.catalogItemList.clear()
                            binding.tvCatalogName.text = it.data.name
                            viewModel.catalogItemList = it.data.catalogItem as ArrayList
                            // The adapters are rebuilt on every successful load, so after a create
                            // or update the grid is rebound from scratch.
                            setupRc()
                        } else {
                            binding.root.showSnackBar("No Data")
                        }
                    }
                }
            }
        }
    }

    private fun setupRc() {
        // The adapter gets the ViewModel's list reference, so removeAt in deleteCatalogItem
        // changes the same data the adapter shows.
        catalogColorAdapter = ColorCatalogAdapter(viewModel.catalogItemList, this)
        catalogFooterAdapter = ColorCatalogFooterAdapter(this)
        // The footer adapter comes after the items, so it always fills the last cell; with three
        // items the rows are [1, 2] and [3, footer].
        concatAdapter = ConcatAdapter(catalogColorAdapter, catalogFooterAdapter)
        binding.rcCatalogColor.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = concatAdapter
        }
    }

    override fun inits(binding: FragmentCatalogDetailBinding) {
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun onDestroyView() {
        // Releasing the manager and dropping the reference makes the next downloader() call build
        // a new one after the view is recreated.
        catalogDownloadManager?.release()
        catalogDownloadManager = null
        super.onDestroyView()
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentCatalogDetailBinding =
        FragmentCatalogDetailBinding.inflate(inflater, container, false)

    override fun onColorDelete(position: Int, id: Int?) {
        // The adapter must pass a non-null id because id!! throws otherwise; nothing is deleted
        // until the user confirms.
        openConfirmDialog(CATALOG_ITEM, catalogItemId = id!!, catalogItemPosition = position)
    }

    private fun deleteCatalogItem(id: Int, catalogItemPosition: Int) {
        // Deletes on the server first, then removes locally at the same position only on SUCCESS,
        // so a failed call leaves the grid unchanged.
        viewModel.deleteCatalogItem(id).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), "Failed to Delete!! ${it.errorMsg}")
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The color adapter is the first one in the ConcatAdapter, so its positions
                    // equal grid positions; deleting position 1 of [A, B, C] leaves [A, C] and
                    // notifies only that slot.
                    viewModel.catalogItemList.removeAt(catalogItemPosition)
                    catalogColorAdapter.notifyItemRemoved(catalogItemPosition)
                }
            }
        }
    }

    /**
     * The position is not used; every add request opens an empty NEW dialog.
     */
    override fun onColorAdd(position: Int) {
        openColorDialog(NEW)
    }

    override fun onCatalogEdit(position: Int, item: ColorCatalogDetailResponse.CatalogItem) {
        openColorDialog(EDIT, item)
    }


    /**
     * Reuses the add-catalog layout with a changed title, prefilled with the name currently shown
     * in the header.
     */
    private fun openEditCatalogTitleDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the dialog closes only through Cancel, the close button, or a
        // successful rename.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_add_new_catalog)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )

        val title = dialog.findViewById<TextView>(R.id.txt_catalog_title)
        title.text = "Edit Catalog Name"

        val etCatalogName = dialog.findViewById<EditText>(R.id.et_catalogName)
        etCatalogName.setText(binding.tvCatalogName.text.toString())
        val tilCatalogName = dialog.findViewById<TextInputLayout>(R.id.catalogTIL)
        val tvDialogCancel = dialog.findViewById<TextView>(R.id.tv_dialogCancel)
        val tvDialogOkay = dialog.findViewById<TextView>(R.id.tv_dialogOkay)
        val imgBtnClose =
            dialog.findViewById<ImageButton>(R.id.imgBtn_dialog_close)

        tvDialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        imgBtnClose.setOnClickListener {
            dialog.dismiss()
        }

        tvDialogOkay.setOnClickListener {
            // The empty check runs on trimmed text, and the request sends the trimmed name.
            if (etCatalogName.text.toString().trim().isEmpty()) {
                tilCatalogName.isErrorEnabled = true
                tilCatalogName.error = "Catalog name must not be empty."
            } else {
                val catalogName = UpdateCatalogName(
                    catalogId = catalogId,
                    name = etCatalogName.text.toString().trim()
                )
                // Each OK tap that passes the check sends a new request and starts a new observer;
                // the dialog stays open on ERROR so the user can retry.
                viewModel.updateCatalogName(catalogName).observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.LOADING -> {
                            loadingDialog.showDialog()
                        }
                        Resource.Status.ERROR -> {
                            loadingDialog.hideDialog()
                            binding.root.showSnackBar("SomethingWrong, ${it.errorMsg}")
                        }
                        Resource.Status.SUCCESS -> {
                            loadingDialog.hideDialog()
                            // The header changes only after the server confirms the rename.
                            binding.tvCatalogName.text = etCatalogName.text.toString()
                            dialog.dismiss()
                        }
                    }
                }
            }
        }

        dialog.show()

    }


    /**
     * For NEW the default CatalogItem() is used; its url is expected to be empty, which the OK
     * validation relies on to require a picked image.
     */
    private fun openColorDialog(
        _type: String,
        catalogItem: ColorCatalogDetailResponse.CatalogItem = ColorCatalogDetailResponse.CatalogItem(),
    ) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_add_catalog_item)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )

        val title = dialog.findViewById<TextView>(R.id.txt_dialog_title)
        val toggleImage = dialog.findViewById<Chip>(R.id.toggleImage)
        val toggleColor = dialog.findViewById<Chip>(R.id.toggleColor)
        val toggleGroup = dialog.findViewById<ChipGroup>(R.id.materialButtonToggleGroup)
        val colorImageContainer = dialog.findViewById<ConstraintLayout>(R.id.colorImageContainer)
        val colorCodeContainer = dialog.findViewById<LinearLayout>(R.id.colorCodeContainer)
        val colorPickerView = dialog.findViewById<ColorPickerView>(R.id.colorPickerView)
        val colorView = dialog.findViewById<View>(R.id.colorView)
        val tvColorInfo = dialog.findViewById<TextView>(R.id.tvColorInfo)
        val tvColorHex = dialog.findViewById<TextView>(R.id.tv_colorValue)
        val etColorName = dialog.findViewById<EditText>(R.id.et_colorName)
        val tvDialogOkay = dialog.findViewById<TextView>(R.id.tv_dialogColorOkay)
        val tvDialogCancel = dialog.findViewById<TextView>(R.id.tv_dialogColorCancel)
        val closeDialog = dialog.findViewById<ImageButton>(R.id.imgBtn_dialog_close)
        ivThumbnail = dialog.findViewById(R.id.ivThumbnail)
        ivImage = dialog.findViewById(R.id.iv_color)
        val btnClear = dialog.findViewById<ImageButton>(R.id.imgBtnClear)
        colorImageContentContainer =
            dialog.findViewById<FrameLayout>(R.id.colorImageContentContainer)

        // A NEW item starts with the image type; a chip click or an EDIT item changes the type.
        // The extension becomes "jpg" through the image chip or the NEW image default.
        var currentCatalogItemType = ""
        var currentCatalogItemExtension = ""
        // true means image mode and false means color mode; OK uses it to choose which input must
        // be present.
        var currentToggle = true
        // The chip group always starts on the image chip; only an EDIT item without a url switches
        // it to color below.
        toggleGroup.check(toggleImage.id)

        when (_type) {
            NEW -> {
                title.text = "Add New Color"
                currentCatalogItemType = "Material"
                currentCatalogItemExtension = "jpg"
            }
            EDIT -> {
                title.text = "Edit Color"
                // An item without an image url is treated as a color item.
                if (catalogItem.url.isNullOrEmpty()) {
                    toggleGroup.check(toggleColor.id)
                    currentToggle = false
                    currentCatalogItemType = "Color"
                    colorCodeContainer.visibility = View.VISIBLE
                    colorImageContainer.visibility = View.GONE
                    tvColorInfo.text = catalogItem.colorCode
                    tvColorHex.text = catalogItem.colorCode
                    // colorCode must be non-null (colorCode!!) and a string Color.parseColor
                    // accepts, such as "#FF112233"; otherwise this throws and the dialog never
                    // shows.
                    colorView.setBackgroundColor(Color.parseColor(catalogItem.colorCode!!))
                    base64Content = ""
                } else {
                    // The previous item's encoded image is cleared before the download starts, so
                    // OK cannot resend another item's picture while this one is still loading.
                    encodeImageEdit = ""
                    downloader(Uri.parse(catalogItem.url!!), 0)
                    toggleGroup.check(toggleImage.id)
                    currentToggle = true
                    currentCatalogItemType = "Material"
                    colorCodeContainer.visibility = View.GONE
                    colorImageContainer.visibility = View.VISIBLE
                    ivThumbnail!!.visibility = View.GONE
                    colorImageContentContainer!!.visibility = View.VISIBLE
                    // Glide shows the image straight from the url, while the download in parallel
                    // only provides the bytes that are sent back on update.
                    Glide.with(requireContext()).load(catalogItem.url).into(ivImage!!)
                    tvColorHex.text = ""
                    tvColorInfo.text = ""
                }
                etColorName.setText(catalogItem.name)
            }
        }

        // Clearing resets only the newly picked image; encodeImageEdit is kept, so an EDIT submit
        // after clearing still resends the downloaded original.
        btnClear.setOnClickListener {
            ivImage!!.setImageBitmap(null)
            base64Content = ""
            colorImageContentContainer!!.visibility = View.GONE
            ivThumbnail!!.visibility = View.VISIBLE
        }

        // Switching to image mode sets the extension to "jpg", the same as the NEW default.
        toggleImage.setOnClickListener {
            currentToggle = true
            toggleColor.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_rb_rounded)
            currentCatalogItemType = "Material"
            currentCatalogItemExtension = "jpg"
            colorImageContainer.visibility = View.VISIBLE
            colorCodeContainer.visibility = View.GONE
        }


        // Color mode clears the extension, so color items are sent with an empty extension.
        toggleColor.setOnClickListener {
            currentToggle = false
            currentCatalogItemType = "Color"
            currentCatalogItemExtension = ""
            toggleColor.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_rb_rounded)
            colorImageContainer.visibility = View.GONE
            colorCodeContainer.visibility = View.VISIBLE
        }


        // Tapping the image area starts the permission check, which opens the gallery only if the
        // permissions are granted.
        colorImageContainer.setOnClickListener {
            checkPermissions()
        }

        // Checks run in order: empty name (not trimmed, unlike the rename dialog), image mode with
        // neither an existing url nor a picked image, then color mode with no hex chosen. For a
        // NEW image item with base64Content "" the second check fires and shows "Select Image
        // First".
        tvDialogOkay.setOnClickListener {
            if (etColorName.text.toString().isEmpty()) {
                etColorName.error = "Cannot be empty"
            } else if (currentToggle && catalogItem.url.isNullOrEmpty() && base64Content.isEmpty()
            ) {
                showToast(requireContext(), "Select Image First")
            } else if (!currentToggle && tvColorHex.text.toString().isEmpty()) {
                showToast(requireContext(), "Select Color First")
            } else {
                if (_type == NEW) {
                    // NEW sends both the hex text and base64Content whatever the mode; type and
                    // extension tell the server which one applies.
                    createCatalogItem(
                        CreateCatalog.CatalogItem().apply {
                            catalogItemName = etColorName.text.toString()
                            colorCatalogId = catalogId
                            colorCode = tvColorHex.text.toString()
                            extension = currentCatalogItemExtension
                            imageContent = base64Content
                            type = currentCatalogItemType
                        }, dialog
                    )
                } else if (_type == EDIT) {
                    // EDIT in image mode: a newly picked image wins, otherwise the downloaded
                    // original is resent, and if neither is ready yet the submit is refused with a
                    // toast.
                    if (currentToggle && catalogItem.url.toString().isNotEmpty()) {
                        // No new image picked: resend the existing image downloaded by downloader()
                        if (base64Content.isEmpty() && encodeImageEdit.isEmpty()) {
                            showToast(requireContext(), "Image not loaded yet, select an image")
                        } else if (base64Content.isEmpty()) {
                            updateCatalogItem(
                                UpdateCatalogItem().apply {
                                    catalogItemName = etColorName.text.toString()
                                    id = catalogItem.id
                                    colorCode = tvColorHex.text.toString()
                                    extension = currentCatalogItemExtension
                                    imageContent = encodeImageEdit
                                    type = currentCatalogItemType
                                }, dialog
                            )
                        } else {
                            updateCatalogItem(
                                UpdateCatalogItem().apply {
                                    catalogItemName = etColorName.text.toString()
                                    id = catalogItem.id
                                    colorCode = tvColorHex.text.toString()
                                    extension = currentCatalogItemExtension
                                    imageContent = base64Content
                                    type = currentCatalogItemType
                                }, dialog
                            )
                        }
                    } else {
                        // In color mode the update sends whatever base64Content currently holds
                        // alongside the hex code.
                        updateCatalogItem(
                            UpdateCatalogItem().apply {
                                catalogItemName = etColorName.text.toString()
                                id = catalogItem.id
                                colorCode = tvColorHex.text.toString()
                                extension = currentCatalogItemExtension
                                imageContent = base64Content
                                type = currentCatalogItemType
                            }, dialog
                        )
                    }
                }
            }
        }

        tvDialogCancel.setOnClickListener {
            // Only base64Content is reset on Cancel or close; encodeImageEdit is cleared the next
            // time an image item is opened for editing.
            base64Content = ""
            dialog.dismiss()
        }
        closeDialog.setOnClickListener {
            base64Content = ""
            dialog.dismiss()
        }

        // selectedColor is an ARGB int, so opaque red gives "ffff0000" before formatting;
        // toHexString drops leading zeros, so a color with a low alpha yields fewer than eight
        // digits. tvColorHex is what OK checks and sends.
        colorPickerView.addOnColorChangedListener { selectedColor ->
            val hexColor = getString(
                R.string.hashCodeFormat,
                Integer.toHexString(selectedColor)
            )
            tvColorHex.text = hexColor
            tvColorInfo.text = hexColor
            colorView.setBackgroundColor(selectedColor)
        }
        dialog.show()
    }

    // Downloads the existing item image into the cache and keeps it Base64-encoded in encodeImageEdit
    private fun downloader(url: Uri, index: Int) {
        // One manager is reused for the fragment's lifetime, and its queue is cleared below before
        // each new request.
        val downloadManager =
            catalogDownloadManager ?: ThinDownloadManager().also { catalogDownloadManager = it }
        // A timestamped file name gives each download its own file in the app cache directory.
        val fileName = "JPEG_${System.currentTimeMillis()}.jpg"
        val destinationUri: Uri =
            Uri.parse(requireContext().cacheDir.toString() + "/" + fileName)
        val downloadRequest: DownloadRequest =
            DownloadRequest(url).setDestinationURI(destinationUri).setPriority(
                DownloadRequest.Priority.HIGH
            ).setDeleteDestinationFileOnFailure(true).setStatusListener(object :
                DownloadStatusListenerV1 {
                override fun onDownloadComplete(downloadRequest: DownloadRequest) {
                    // The file is rebuilt from the cache directory and the same name used for
                    // destinationUri, then decoded and recompressed by base64Encoder.
                    val uri = Uri.fromFile(File(requireContext().cacheDir.toString(), fileName))
                    // encodeImageEdit is filled only here, once the download has finished; until
                    // then it stays empty.
                    encodeImageEdit = base64Encoder(uri)
                    loadingDialog.hideDialog()
                }

                override fun onDownloadFailed(
                    downloadRequest: DownloadRequest,
                    errorCode: Int,
                    errorMessage: String?,
                ) {
                    // On failure encodeImageEdit stays empty, so an EDIT submit without a new pick
                    // is refused until the user picks an image.
                    loadingDialog.hideDialog()
                    showLog(this, "download url ${url}")
                    binding.root.showSnackBar("Please *Delete the image and upload again *")
                }

                override fun onProgress(
                    downloadRequest: DownloadRequest,
                    totalBytes: Long,
                    downloadedBytes: Long,
                    progress: Int,
                ) {
                }
            })
        // Cancelling earlier requests keeps at most the latest one queued, so only the image of
        // the item just opened fills encodeImageEdit.
        downloadManager.cancelAll()
        downloadManager.add(downloadRequest)
    }

    /**
     * Decodes the URI to a bitmap, using MediaStore.getBitmap below API 28 and ImageDecoder from
     * API 28 on, then re-encodes it as JPEG at quality 30 out of 100 to keep the upload small.
     */
    private fun base64Encoder(imageUri: Uri): String {
        val bitmap: Bitmap
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            bitmap = MediaStore.Images.Media.getBitmap(
                requireContext().contentResolver, imageUri
            )
        } else {
            val source: ImageDecoder.Source = ImageDecoder.createSource(
                requireContext().contentResolver, imageUri
            )
            bitmap = ImageDecoder.decodeBitmap(source)
        }
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos)
        val imageBytes = baos.toByteArray()
        // Base64.DEFAULT inserts line breaks about every 76 characters, and the result is sent as
        // is.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }

    /**
     * On ERROR the dialog stays open with its inputs for a retry; on SUCCESS the picked image is
     * cleared, the dialog closed and the list reloaded.
     */
    private fun updateCatalogItem(catalogItem: UpdateCatalogItem, dialog: Dialog) {
        viewModel.updateCatalogItem(catalogItem).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), "Failed to create!! ${it.errorMsg}")
                }
                Resource.Status.SUCCESS -> {
                    base64Content = ""
                    loadingDialog.hideDialog()
                    dialog.dismiss()
                    getColorList()
                }
            }
        }
    }

    private fun createCatalogItem(catalogItem: CreateCatalog.CatalogItem, dialog: Dialog) {
        Log.i("TAGGGGGGO", "createCatalogItem: $catalogItem")
        // The server can answer with SUCCESS and still reject the item; that case is detected from
        // the response message below.
        viewModel.createColorCatalogItem(catalogItem).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), "Failed to create!! ${it.errorMsg}")
                }
                Resource.Status.SUCCESS -> {
                    // The dialog closes on any SUCCESS; a "Duplicated item name" message only
                    // shows a snackbar and skips the reload, so the grid is unchanged. it.data!!
                    // requires a response body.
                    base64Content = ""
                    loadingDialog.hideDialog()
                    dialog.dismiss()

                    if (it.data!!.message == "Duplicated item name") {
                        binding.root.showSnackBar("Duplicated item name")
                    } else {
                        getColorList()
                    }
                }
            }
        }
    }

    private fun checkPermissions() {
        // Both storage permissions are passed with request code 1000, and the gallery opens right
        // away only when checkAndRequest returns true.
        val perms = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )

        if (PermissionHandler.checkAndRequest(requireActivity(), perms, 1000)) {
            openGallery()
        }
    }

    private fun openGallery() {
        // The pick result returns to onActivityResult under the same request code 1000.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful pick with data and request code 1000 is handled; a cancelled pick
        // leaves the dialog and base64Content unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1000) {
                val selectedImageUri = data.data!!
                // Encoding goes through ImageUtil, not the local base64Encoder, and the Base64 is
                // stored for the OK button of the open dialog.
                base64Content = ImageUtil.base64Encoder(requireContext(), selectedImageUri)
                // Shows the preview in the views of the last opened color dialog and hides the
                // placeholder thumbnail, the reverse of what the clear button does.
                colorImageContentContainer!!.visibility = View.VISIBLE
                ivImage!!.setImageURI(selectedImageUri)
                ivThumbnail!!.visibility = View.GONE
            }
        }
    }


    /**
     * type chooses the delete path; the id and position default to 0 and matter only for
     * CATALOG_ITEM.
     */
    private fun openConfirmDialog(
        type: String,
        catalogItemId: Int = 0,
        catalogItemPosition: Int = 0,
        catalogParentId: Int = 0,
    ) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("Your data will be lost")
        // Not cancelable, so the user must pick YES or No; No only closes the dialog.
        builder.setCancelable(false)
        builder.setPositiveButton(
            "YES"
        ) { _, _ ->
            if (type == CATALOG_PARENT) {
                deleteCatalogMain()
            } else if (type == CATALOG_ITEM) {
                deleteCatalogItem(catalogItemId, catalogItemPosition)
            }
        }
        builder.setNegativeButton(
            "No"
        ) { _, _ -> }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }


}
