/*
 * Collects a newspaper entry (title, view link, download link and a picked date), checks it when
 * Publish is tapped and sends it as a CreateNews through NewsViewModel. While the returned
 * Resource is LOADING a loading dialog is shown, and on SUCCESS the screen closes. The date
 * arrives through the DatePickerUtil.IDateAction callback, which stores the server-format string
 * that publishing checks for. A separate PDF path copies a content Uri into the cache directory,
 * wraps it as a multipart part and uploads it to the "News" folder. That upload drives a progress
 * bar with CountDownTimers that share the progress field, and reveals the publish button on
 * success.
 */
package com.jalroza.shopdoora.ui.main.nhl.newspaper.createNews

import android.Manifest
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.jalroza.shopdoora.databinding.ActivityCreateNewsPaperBinding
import com.jalroza.shopdoora.model.CreateNews
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.nhl.newspaper.viewModel.NewsViewModel
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.DensityUtil
import com.jalroza.shopdoora.util.FileUtils
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Implements IDateAction so the activity itself can be handed to DatePickerUtil.openDatePicker as
 * the receiver of the chosen date.
 */
class CreateNewsPaperActivity : AppCompatActivity(), DatePickerUtil.IDateAction {

    lateinit var binding: ActivityCreateNewsPaperBinding
    /**
     * The viewModels delegate scopes NewsViewModel to this activity, so it outlives configuration
     * changes.
     */
    private val viewModel by viewModels<NewsViewModel>()

    /**
     * Assigned in onCreate before any listener can fire, because every observer below shows or
     * hides it.
     */
    private lateinit var loadingDialog: LoadingDialog
    private var pdfPath: String? = null
    private val STORAGE_PERMISSION_CODE = 123
    private val PICK_PDF_REQUEST = 1
    private var pdfName = ""
    /**
     * Holds the server-format date from onDateSelect. It stays empty until a date is picked, and
     * publishing is refused while it is empty.
     */
    private var selectDate: String = ""
    /**
     * Set to the uploaded file's URL on SUCCESS and cleared to "" on ERROR.
     */
    private var pdfUrl: String = ""
    /**
     * Percentage shared by the upload's LOADING and SUCCESS timers, so a value written by one is
     * seen by the other.
     */
    private var progress = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateNewsPaperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingDialog = LoadingDialog(this)
        onClick()
    }

    private fun onClick() {
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only hides the title error. It never shows it again; the publish tap is what makes
            // it visible.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.txtTilError.visibility = View.GONE
                }
            }

        })

        // Checks run in a fixed order and stop at the first empty input, so one tap reports only
        // one problem. Errors set through EditText.error clear themselves once that field's text
        // changes.
        binding.btnPublish.setOnClickListener {
            if (binding.etTitle.text.toString().isEmpty()) {
                binding.txtTilError.visibility = View.VISIBLE
                return@setOnClickListener
            }
            if (binding.etNewsViewLink.text.toString().isEmpty()) {
                binding.etNewsViewLink.error = "Enter Newspaper"
                return@setOnClickListener
            }
            if (binding.etNewsDownloadLink.text.toString().isEmpty()) {
                binding.etNewsDownloadLink.error = "Enter Download Link"
                return@setOnClickListener
            }
            if (selectDate.isEmpty()) {
                binding.txtDateError.visibility = View.VISIBLE

                return@setOnClickListener
            }
            val newsDetails = CreateNews(
                title = binding.etTitle.text.toString(),
                url = binding.etNewsViewLink.text.toString(),
                downloadUrl = binding.etNewsDownloadLink.text.toString(),
                publishedDate = selectDate
            )
            // Each tap starts a new request and a new observation tied to the activity's
            // lifecycle, so observers stop when the activity is destroyed.
            viewModel.createNewspaper(
                createNews = newsDetails
            ).observe(this) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        showToast(
                            this,
                            (it.data as MessageResponse).message.toString()
                        )
                        // Closing the screen only after SUCCESS keeps the form open with its
                        // inputs intact when the request fails.
                        finish()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        showToast(this, message = it.errorMsg.toString())
                    }
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                }
            }
        }

        binding.imgSelectDate.setOnClickListener {
            // The activity is passed as both context and callback, so the result comes back
            // through onDateSelect.
            DatePickerUtil.openDatePicker(
                "yyyy-MM-dd", this, this
            )
        }

        binding.imgBtnBack.setOnClickListener {
            finish()
        }
    }

    /**
     * The readable text goes on screen and the server format goes into selectDate, which
     * CreateNews sends as publishedDate. Picking a date also hides the date error shown by a
     * failed publish.
     */
    override fun onDateSelect(
        dateTextFormat: String,
        serverDateFormat: String,
        selectedMsTime: Long
    ) {
        binding.txtDate.text = dateTextFormat
        selectDate = serverDateFormat
        binding.txtDateError.visibility = View.GONE
    }

    /**
     * Does nothing when the permission is already held. Otherwise it requests
     * READ_EXTERNAL_STORAGE under STORAGE_PERMISSION_CODE, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private fun requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            //Permission already granted, nothing to request
            return
        }

        //If permission is not granted requesting permission
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                STORAGE_PERMISSION_CODE
            )
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                STORAGE_PERMISSION_CODE
            )
        }
    }


    fun getFileName(uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            contentResolver.query(uri, null, null, null, null).use { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        // Fall back to the last path segment when no display name was found
        return result ?: uri.lastPathSegment
    }

    /**
     * The part carries the form field name "File", the file's own name and the application/pdf
     * type. OkHttp reads the file's bytes when the request body is written, not here.
     */
    private fun convertPdfFile(path: String): MultipartBody.Part {
        val file = File(path)
        val requestFile = RequestBody.create("application/pdf".toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData("File", file.name, requestFile)

    }


    /**
     * Only the first grant result is checked. An empty array, as when the request is interrupted,
     * is treated the same as a denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {

            //If permission is granted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //Displaying a toast
                Toast.makeText(this, "Permission granted now you can read the storage", Toast.LENGTH_LONG).show()
            } else {
                //Displaying another toast if permission is not granted
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * pdfName is shown before the request starts, so the name stays visible throughout the upload.
     */
    private fun uploadPdf(body: MultipartBody.Part) {
        Log.i("TAGAGAGAGAAG", "uploadPdf: $body $pdfName")

        binding.tvPdfName.text = pdfName
        // The folder name goes alongside the file as its own multipart part, built by
        // DensityUtil.createPartFromString.
        val folderName = DensityUtil.createPartFromString("News")

        // LOADING swaps the picker image and upload button for the progress layout, ERROR swaps
        // them back so a new file can be chosen, and SUCCESS hands over to the publish button.
        viewModel.fileUpload(body, folderName).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    pdfUrl = (it.data as FileUploadResponse).url.toString()
                    // Fill the progress bar, then reveal the publish button
                    object : CountDownTimer(1500, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Setting progress to 100 also stops any LOADING timer still running,
                            // because its ticks only add while progress is below 85.
                            progress = 100
                            binding.prgr.progress = progress
                            binding.prgTxt.text = "$progress"
                        }

                        override fun onFinish() {
                            binding.btnPublish.visibility = View.VISIBLE
                            binding.prgr.visibility = View.GONE
                            binding.prgTxt.visibility = View.GONE
                            binding.tvPdfUploading.visibility= View.GONE
                        }
                    }.start()
                }
                Resource.Status.ERROR -> {
                    // Clearing the URL on failure stops an earlier successful upload's address
                    // from lingering.
                    pdfUrl = ""
                    Log.i("TAGAGAGAGA", "uploadPdf: ${it.errorMsg} ")
                    binding.root.showSnackBar("Error Occur Upload again")
                    binding.prgr.visibility = View.GONE
                    binding.prgTxt.visibility = View.GONE
                    binding.pdfLy.visibility = View.GONE
                    binding.imgNewPaper.visibility = View.VISIBLE
                    binding.btnUpload.visibility = View.VISIBLE
                }
                Resource.Status.LOADING -> {
                    binding.pdfLy.visibility = View.VISIBLE
                    binding.prgr.progress = progress
                    binding.imgNewPaper.visibility = View.GONE
                    binding.btnUpload.visibility = View.GONE
                    // Simulated progress while the upload is running, capped below 100
                    object : CountDownTimer(8000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Starting from 0 the bar climbs 10, 20 … 80, then one more tick lifts
                            // it to 90. From there the check fails, so the bar stalls at 90 until
                            // SUCCESS sets 100.
                            if (progress < 85) {
                                progress += 10
                                binding.prgr.progress = progress
                                binding.prgTxt.text = "$progress"
                            }
                        }

                        override fun onFinish() {

                        }
                    }.start()

                }
            }
        }
    }


    /**
     * Returns the absolute path of a copy placed in cacheDir. If the query gives no cursor or any
     * step throws, control falls through to FileUtils.getFilePathPdfFromURI instead.
     */
    private fun makeFileCopyInCacheDir(contentUri: Uri): String {
        try {
            val returnCursor = contentResolver.query(
                contentUri, arrayOf(
                    MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.TITLE,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.DATE_ADDED,
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.DISPLAY_NAME,
                ), null, null, null
            )
            if (returnCursor != null) returnCursor.use {
                returnCursor.moveToFirst()
                val nameIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                // Wrapping the display name in File(...).name keeps only its last segment, so the
                // copy always lands directly in cacheDir. A cached file with the same name is
                // overwritten, because FileOutputStream truncates it.
                val outputFile = File(cacheDir, File(returnCursor.getString(nameIndex)).name)
                contentResolver.openInputStream(contentUri).use { inputStream ->
                FileOutputStream(outputFile).use { outputStream ->
                val bytesAvailable = inputStream!!.available()
                // The buffer is sized from available(), at least DEFAULT_BUFFER_SIZE and never
                // above 1,048,576 bytes. A stream reporting 300,000 available bytes gets a
                // 300,000-byte buffer, and a larger one gets the 1 MiB cap.
                val bufferSize = min(bytesAvailable, 1 * 1024 * 1024).coerceAtLeast(DEFAULT_BUFFER_SIZE)
                val buffers = ByteArray(bufferSize)
                var bytesRead = 0

                // Reads until read returns -1, writing only the bytesRead of each pass, so a short
                // final read adds no stale bytes from the buffer.
                while (((inputStream.read(buffers)).also { bytesRead = it }) != -1) {
                    outputStream.write(buffers, 0, bytesRead)
                }

                inputStream.close()
                outputStream.close()
                }
                }

                Log.e("File Path", "Path " + outputFile.path)
                Log.e("File Size", "Size " + outputFile.length())
                return outputFile.absolutePath
            }
        } catch (e: Exception) {
            Log.e("Exception", e.message.toString())
        }
        // Reached only when no cached copy was returned. The empty string is passed through to
        // FileUtils unchanged.
        return FileUtils.getFilePathPdfFromURI(this, contentUri, "").toString()
    }


}
