/*
 * Shows one certificate record loaded through the activity-scoped OrderDetailViewModel, switching
 * between a details panel and an NRC photo slider, and lets the user save the profile picture or
 * either NRC image to the device. observe() watches the certificate request; when it succeeds it
 * stores the record and starts the subject request, and only that second success calls setUpData.
 * So the views are filled only after both the certificateInfo and subject fields are set. Saving
 * renders an ImageView into a padded bitmap, then writes it through MediaStore on Android 10+
 * (getImageUri) or to an app-specific file below that (makeBitmapPath).
 */
package com.jalroza.shopdoora.ui.orderDetail.unec

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentUnecG10Binding
import com.jalroza.shopdoora.model.response.CertificateInfo
import com.jalroza.shopdoora.model.response.Subject
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailViewModel
import com.jalroza.shopdoora.ui.orderDetail.unec.adapter.ApiPhotoSlider
import com.jalroza.shopdoora.util.posLocalDateFormat
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.bumptech.glide.Glide
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class UnecG10Fragment : BaseFragment<FragmentUnecG10Binding>(), ApiPhotoSlider.ItemPositionListener {
    private val viewModel: OrderDetailViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Both fields start as empty default objects and are replaced from the two requests; setUpData
     * reads subject from this field, not from a parameter.
     */
    private var subject = Subject()
    private var certificateInfo = CertificateInfo()
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        binding.nhlBack.setOnClickListener { findNavController().navigateUp() }
        // The group and id arguments are ignored and only rdData is checked, so any state where
        // rdData is unchecked shows the NRC layout.
        binding.radioGroup.setOnCheckedChangeListener { group, id ->
            if (binding.rdData.isChecked) {
                binding.nestedView.visibility = View.VISIBLE
                binding.lyNrc.visibility = View.GONE
                select(binding.rdData)
                unSelect(binding.rdDetail)
            } else {
                binding.nestedView.visibility = View.GONE
                binding.lyNrc.visibility = View.VISIBLE
                select(binding.rdDetail)
                unSelect(binding.rdData)
            }
        }
    }

    /**
     * Marks the active tab with the selected drawable, primary-colour text and bold.
     */
    private fun select(radioButton: RadioButton) {
        radioButton.background = ContextCompat.getDrawable(
            requireContext(), R.drawable.bg_radio_tab_selected
        )
        radioButton.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.colorPrimary
            )
        )
        radioButton.setTypeface(null, Typeface.BOLD)
    }

    /**
     * Replaces any drawable background with plain white; bold is set in both states, so only
     * background and text colour tell the two tabs apart.
     */
    private fun unSelect(raidioButton: RadioButton) {
        raidioButton.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.colorWhite
            )
        )
        raidioButton.setTypeface(null, Typeface.BOLD)
        raidioButton.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.textGray
            )
        )
    }

    /**
     * Runs on every subject success, so each run reassigns the click listeners and builds a new
     * slider adapter instead of updating the existing one.
     */
    private fun setUpData(data: CertificateInfo) {
        binding.tvMajor.text = subject.majorSubject
        binding.tvSubject.text = subject.minorSubject
        binding.tvNameMy.text = data.myanName
        binding.tvNameEng.text = data.engName
        binding.tvDadName.text = data.fatherName
        binding.tvMomName.text = data.motherName
        binding.tvAddress.text = data.address
        posLocalDateFormat(binding.tvDob, data.dateOfBirthday)
        binding.tvNrc.text = data.nrcId
        binding.tvRno.text = data.roleNo
        // year is turned into text explicitly, unlike the other fields, which are assigned
        // directly.
        binding.tvPassyear.text = data.year.toString()
        binding.tvTown.text = data.examinationDept
        // Picks one of two fixed labels from isMissingCertificate.
        binding.tvLoss.text = if (data.isMissingCertificate) "ရှိ" else "မရှိ"
        binding.tvDial.text = data.phoneNumber
        // If the URL fails to load, Glide shows the launcher icon, and a save would capture that
        // icon.
        Glide.with(binding.root).load(data.profileUrl).error(R.mipmap.ic_launcher)
            .into(binding.imgProfile)
        // On Android 10 and later the image goes through MediaStore, otherwise to a file. An
        // IOException thrown by getImageUri is caught here, so it skips the success snackbar.
        binding.btnSaveProfile.setOnClickListener {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getImageUri(
                    requireActivity(),
                    getBitmapFromView(binding.imgProfile)
                )
                else makeBitmapPath(getBitmapFromView(binding.imgProfile))
                binding.root.showSnackBar("Successfully saved.")
            } catch (e: IOException) {
                showLog("saveProfile $e")
                binding.root.showSnackBar("Failed to save.")
            }
        }
        // Front comes before back; onCurrentPos depends on this order, since it maps position 0 to
        // the first label and every other position to the second.
        val array = arrayListOf<String>()
        array.add(data.nrcImgFront)
        array.add(data.nrcImgBack)
        val adapter = ApiPhotoSlider(array, this)
        binding.svPhoto.setSliderAdapter(adapter)
        // Indicator animation length is in milliseconds (500 ms).
        binding.svPhoto.indicatorAnimationDuration = 500
        binding.svPhoto.indicatorAnimation = IndicatorAnimationType.WORM
        binding.svPhoto.sliderTransformAnimation = SliderAnimations.SIMPLETRANSFORMATION
        binding.tvDial.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call.
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", data.phoneNumber.toString(), null)
            )
            startActivity(intent)
        }
    }

    override fun observe() {
        super.observe()
        // LOADING shows the dialog and hides all three sections. ERROR hides them and shows the
        // message. SUCCESS shows the details panel and radio group with the NRC layout hidden,
        // without changing which radio button is checked.
        viewModel.getCertificateId().observe(viewLifecycleOwner) { state ->
            when (state.status) {
                Resource.Status.SUCCESS -> {
                    // loadingDialog is lateinit and set in inits, so inits must run before any
                    // state arrives, or this access throws UninitializedPropertyAccessException.
                    loadingDialog.hideDialog()
                    // A SUCCESS state is expected to carry data; a null makes the !! throw
                    // NullPointerException.
                    certificateInfo = state.data!!
                    binding.tvPhone.text = certificateInfo.phoneNumber
                    binding.nestedView.visibility = View.VISIBLE
                    binding.radioGroup.visibility = View.VISIBLE
                    binding.lyNrc.visibility = View.GONE
                    // state.data is non-null here because of the !! above, so subjectId can be
                    // read without another check.
                    getSubjectId(state.data.subjectId)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.nestedView.visibility = View.GONE
                    binding.lyNrc.visibility = View.GONE
                    binding.radioGroup.visibility = View.GONE
                    binding.root.showSnackBar(state.errorMsg.toString())
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                    binding.nestedView.visibility = View.GONE
                    binding.lyNrc.visibility = View.GONE
                    binding.radioGroup.visibility = View.GONE
                }
                else -> {
                }
            }
        }
    }

    /**
     * Each call attaches a new observer to the LiveData returned for this id. Only SUCCESS is
     * handled, so while the subject is loading or has failed, the details panel stays visible but
     * unfilled.
     */
    private fun getSubjectId(subjectId: Int) {
        viewModel.getSubjectId(subjectId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    subject = it.data!!
                    setUpData(certificateInfo)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Creates the dialog that observe() shows and hides.
     */
    override fun inits(binding: FragmentUnecG10Binding) {
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun setBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentUnecG10Binding = FragmentUnecG10Binding.inflate(inflater, container, false)

    /**
     * Called by the slider with the shown page; only 0 maps to the first label.
     */
    override fun onCurrentPos(position: Int) {
        binding.tvNrcFrontBack.text = when (position) {
            0 -> "အရှေ့"
            else -> "အနောက်"
        }
    }

    /**
     * Builds a bitmap 10 px larger on each side than the view, e.g. a 200×150 view gives 220×170.
     * If the view has not been laid out, its size is 0 and the result is 20×20.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(
            view.width + 10 + 10,
            view.height + 10 + 10, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(returnedBitmap)
        // Fills the whole bitmap white first.
        canvas.drawColor(
            ContextCompat.getColor(
                requireContext(), R.color.colorWhite
            )
        )
        val paint = Paint()
        // CLEAR mode erases pixels instead of painting, so the rectangle from (10,10) to
        // (width-10,height-10) becomes transparent, leaving a 10 px white frame.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRect(Rect(10, 10, returnedBitmap.width - 10, returnedBitmap.height - 10), paint)
        canvas.drawBitmap(returnedBitmap, 10f, 10f, Paint())
        // The view draws onto the canvas without a translate, so its content starts at the
        // bitmap's top-left corner.
        view.draw(canvas)
        return returnedBitmap
    }

    private fun getImageUri(inContext: Activity, inImage: Bitmap?): Uri? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        inImage?.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        // The name is the current time in milliseconds plus ".png", so successive saves get
        // different names.
        val fileName = System.currentTimeMillis().toString() + ".png"
        val contentResolver = inContext.contentResolver

        // only for Android 10+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                // RELATIVE_PATH places the entry in the shared Pictures collection, which
                // MediaStore accepts from Android 10 on.
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }

            // Declared outside the try so the catch can delete a record that was created before a
            // later step failed.
            var uri: Uri? = null
            try {
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: throw IOException("Failed to create new MediaStore record.")

                val outputStream = contentResolver.openOutputStream(uri)
                    ?: throw IOException("Failed to get output stream.")
                outputStream.use {
                    // compress returns false on failure, which is turned into an IOException.
                    // inImage must be non-null on this path, or the !! throws NullPointerException
                    // instead.
                    if (!inImage?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)!!)
                        throw IOException("Failed to save bitmap.")
                }

                return uri

            } catch (e: IOException) {
                uri?.let { orphanUri ->
                    // Don't leave an orphan entry in the MediaStore
                    contentResolver.delete(orphanUri, null, null)
                }

                // Rethrown after cleanup so the caller's catch shows the failure message.
                throw e
            }
        } else {
            // Legacy path: insertImage stores the bitmap with a fixed title and returns its
            // content URI as a string.
            val data: String = MediaStore.Images.Media.insertImage(
                inContext.contentResolver, inImage, "Title", null
            )
            return Uri.parse(data)
        }
    }

    /**
     * Listener callback from ApiPhotoSlider. It saves whatever the given ImageView currently
     * shows, using the same padded capture and per-version branch as the profile button.
     */
    override fun onDownloadImg(image: ImageView) { // check sdk version
        // As for the profile photo, an IOException thrown by getImageUri skips the success snackbar.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getImageUri(
                requireActivity(),
                getBitmapFromView(image)
            )
            else makeBitmapPath(getBitmapFromView(image))
            binding.root.showSnackBar("Successfully saved.")
        } catch (e: IOException) {
            showLog("downloadImg $e")
            binding.root.showSnackBar("Failed to save.")
        }
    }

    /**
     * Always writes to the same file name, so each save replaces the previous file in the
     * app-specific Pictures directory before copying it into MediaStore.
     */
    private fun makeBitmapPath(bmp: Bitmap?): Uri {
        val file = File(
            requireActivity().getExternalFilesDir(
                Environment.DIRECTORY_PICTURES
            ), "image_screenshot.jpg"
        )
        try {
            val fileOutputStream = FileOutputStream(file)
            // JPEG at quality 100, so the transparent interior from getBitmapFromView is not
            // preserved here.
            bmp?.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            MediaStore.Images.Media.insertImage(
                requireActivity().contentResolver, file.absolutePath, file.name, file.name
            )
        } catch (e: IOException) {
            // IOException is only logged here and not rethrown, so callers still show the success
            // message and still receive the URI below.
            showLog("bitmapPath $e")
        }
        // The authority is the package name plus ".provider"; FileProvider only resolves it if a
        // provider with that authority covers this directory.
        val uri = FileProvider.getUriForFile(
            requireContext(), requireContext().applicationContext.packageName +
                    ".provider", file
        )
        return uri
    }
}
