/*
 * Lets a user add a new delivery company or edit an existing one through a form with a photo,
 * name, city, township, address, email, phone and contact person. All field values live in the
 * DeliveryViewModel: text watchers write typed text into it, results from the gallery, the cropper
 * and CityTownActivity are written into it in onActivityResult, and setupView copies it back to
 * the views in EDIT mode. In EDIT mode the stored detail is fetched and copied into the view model
 * by getData. Save checks the view model fields in a fixed order, then calls either the create or
 * the update request. Each request is observed as a Resource stream that drives a loading dialog
 * and a snackbar.
 */
package com.jalroza.shopdoora.ui.delivery

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.ActivityDeliveryTypeEditBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.common.CityTownActivity
import com.jalroza.shopdoora.ui.delivery.data.DeliveryViewModel
import com.jalroza.shopdoora.ui.delivery.model.DeliveryType
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.isValidEmail
import com.jalroza.shopdoora.util.showSnackBar
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine
import java.io.ByteArrayOutputStream
import java.io.File

class DeliveryTypeEditActivity : AppCompatActivity() {

    private lateinit var sharedPreference: AppSharedPreference

    private lateinit var binding: ActivityDeliveryTypeEditBinding

    private val viewModel: DeliveryViewModel by viewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox

    /**
     * Stays 0 until onCreate reads it from shared preferences under "app_config_id"; it is only
     * passed to the detail request.
     */
    private var appConfigId = 0
    /**
     * Holds "ADD" or "EDIT" as sent by the caller; "ADD" is only a default that getIntentData
     * replaces, and Save sends no request for any other value.
     */
    private var mode = "ADD"

    /**
     * getIntentData must run before loadData and setupView, since both branch on mode. The view
     * model survives rotation, so setupView refills the fields and loadData fetches the detail
     * only while none is loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryTypeEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreference = AppSharedPreference(this)

        appConfigId = sharedPreference.getValueInt("app_config_id")
        loadingDialog = LoadingDialog(this)
        alertBox = AlertBox(this)

        getIntentData()
        setupClickEvents()
        setupInputEvents()
        loadData()
        setupView()
    }

    /**
     * The caller must put a bundle under "DeliveryTypeBundle" that holds a "Mode" string, or the
     * !! throws. The "id" goes to the view model and is 0 when the bundle has no such key.
     */
    private fun getIntentData() {
        val intentData = intent.getBundleExtra("DeliveryTypeBundle")

        mode = intentData?.getString("Mode")!!
        viewModel.deliveryId = intentData.getInt("id")
    }

    private fun loadData() {
        // The photo path serves as the loaded marker: getData fills it from imgPath, so a rotation
        // after loading a detail with a non-empty imgPath skips the request.
        if (mode == "EDIT" && viewModel.deliveryPhoto.isEmpty()) {
            getDeliveryDetail()
        }
    }

    /**
     * Copies the fetched detail into the view model and then shows it. imgPath, name, cityId,
     * cityName, townshipId, address, phNo and contactPerson must be non-null or the !! throws;
     * townshipName and email are copied as they are.
     */
    private fun getData(data: DeliveryType) {
        viewModel.deliveryPhoto = data.imgPath!!
        viewModel.deliveryName = data.name!!
        viewModel.deliveryCityId = data.cityId!!
        viewModel.deliveryCityName = data.cityName!!
        viewModel.deliveryTownId = data.townshipId!!
        viewModel.deliveryTownName = data.townshipName
        viewModel.deliveryAddress = data.address!!
        viewModel.deliveryEmail = data.email
        viewModel.deliveryPhone = data.phNo!!
        viewModel.deliveryPerson = data.contactPerson!!

        setupView()
    }

    /**
     * In ADD mode nothing is copied, so the fields keep what the user typed. Each setText here
     * fires the matching text watcher, which writes the same value back to the view model and
     * turns off that field's error display.
     */
    private fun setupView() {
        if (mode == "EDIT") {
            Glide.with(this).load(viewModel.deliveryPhoto).into(binding.ivPhoto)
            binding.tvTitle.text = "Edit Delivery Company"
            binding.etName.setText(viewModel.deliveryName)
            binding.tvCity.text = viewModel.deliveryCityName
            binding.tvTown.text = viewModel.deliveryTownName
            binding.etEmail.setText(viewModel.deliveryEmail)
            binding.etAddress.setText(viewModel.deliveryAddress)
            binding.etPhone.setText(viewModel.deliveryPhone)
            binding.etPerson.setText(viewModel.deliveryPerson)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setupClickEvents() {
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.ivPlaceHolder.setOnClickListener {
            checkPermissions()
        }

        binding.ivPhoto.setOnClickListener {
            checkPermissions()
        }

        // Asks CityTownActivity for the city list (id 0) under request code 11; the chosen id and
        // name come back in onActivityResult.
        binding.tvCity.setOnClickListener {
            val intent = Intent(this, CityTownActivity::class.java)
            val bundle = Bundle()
            bundle.putString("type", "CITY")
            bundle.putInt("id", 0)
            intent.putExtra("cityTown", bundle)
            startActivityForResult(intent, 11)
        }

        // The township list needs the chosen city id, so it opens only once deliveryCityId is
        // non-zero, under request code 12.
        binding.tvTown.setOnClickListener {
            if (viewModel.deliveryCityId != 0) {
                val intent = Intent(this, CityTownActivity::class.java)
                val bundle = Bundle()
                bundle.putString("type", "TOWN")
                bundle.putInt("id", viewModel.deliveryCityId)
                intent.putExtra("cityTown", bundle)
                startActivityForResult(intent, 12)
            } else {
                binding.root.showSnackBar("Please choose city first")
            }
        }

        binding.btnCancel.setOnClickListener {
            finish()
        }

        // The checks run in this order and each tap reports only the first failure, so a form with
        // no photo and no name shows only the photo message. Text field failures set a
        // single-space error, which puts the layout into its error state with no visible text; the
        // field's watcher clears it on the next edit.
        binding.btnSave.setOnClickListener {
            when {
                viewModel.deliveryPhoto.isEmpty() -> binding.root.showSnackBar("Please add photo")
                viewModel.deliveryName.isEmpty() -> binding.tilName.error = " "
                viewModel.deliveryCityId == 0 -> binding.root.showSnackBar("Please choose city")
                viewModel.deliveryTownId == 0 -> binding.root.showSnackBar("Please choose township")
                viewModel.deliveryAddress.isEmpty() -> binding.tilAddress.error = " "
                !viewModel.deliveryEmail.isValidEmail() -> binding.tilEmail.error =
                    " "
                // The phone must be 9 to 12 characters long: "091234567" (9) passes, while
                // "09123456" (8) or any 13-character number fails.
                viewModel.deliveryPhone.isEmpty() || viewModel.deliveryPhone.length < 9 || viewModel.deliveryPhone.length > 12 -> binding.tilPhone.error =
                    " "
                viewModel.deliveryPerson.isEmpty() -> binding.tilPerson.error = " "
                else -> {
                    // With a mode other than ADD or EDIT, a fully valid form sends nothing.
                    if (mode == "ADD") {
                        createDeliveryType()
                    }
                    else if (mode == "EDIT") {
                        updateDeliveryType()
                    }
                }
            }

        }
    }

    /**
     * Each watcher copies the whole text into the view model after every change and hides that
     * field's error, so the Save checks read the latest input.
     */
    private fun setupInputEvents() {
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(input: Editable?) {
                binding.tilName.isErrorEnabled = false
                viewModel.deliveryName = input.toString()
            }

        })

        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(input: Editable?) {
                binding.tilAddress.isErrorEnabled = false
                viewModel.deliveryAddress = input.toString()
            }

        })

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(input: Editable?) {
                binding.tilEmail.isErrorEnabled = false
                viewModel.deliveryEmail = input.toString()
            }

        })

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(input: Editable?) {
                binding.tilPhone.isErrorEnabled = false
                viewModel.deliveryPhone = input.toString()
            }

        })

        binding.etPerson.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(input: Editable?) {
                binding.tilPerson.isErrorEnabled = false
                viewModel.deliveryPerson = input.toString()
            }

        })
    }

    /**
     * When PermissionHandler reports both storage permissions held, the gallery opens at once.
     * Otherwise the permission result for code 1000 arrives in onRequestPermissionsResult, which
     * does not open the gallery, so the user must tap the photo again.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkPermissions() {

        val requiredPermissions = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        if (PermissionHandler.checkAndRequest(this, requiredPermissions, 1000)) {
            openGallery()
        }
    }

    /**
     * Opens the picker for a single image, with Picasso drawing the thumbnails; the picked Uri
     * returns to onActivityResult under code 1000.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun openGallery() {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(1)
            .thumbnailScale(0.85f)
            .imageEngine(PicassoEngine())
            .forResult(1000)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A toast appears once for each denied permission, so denying both storage permissions
        // shows it twice.
        if (requestCode == 1000) {
            for (item in grantResults) {
                if (item == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this, "Please give required permissions", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    // 1000: gallery pick, UCrop.REQUEST_CROP: crop, 11: city pick, 12: township pick
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The picked image is shown, stored and encoded at once, then sent to the cropper; if
        // cropping is cancelled, these uncropped values stay in the view model.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            val selectedImage = Matisse.obtainResult(data)
            if (selectedImage.isNotEmpty()) {
                Glide.with(this).load(selectedImage[0]).into(binding.ivPhoto)
                viewModel.deliveryPhoto = selectedImage[0].toString()
                viewModel.encodedPhoto = base64Encoder(selectedImage[0])
                openCropActivity()
            }
        }

        // A finished crop replaces both the stored Uri and the encoded photo with the cropped
        // file's, so the encoded data matches the square image shown.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val croppedUri = UCrop.getOutput(data!!)!!
            viewModel.deliveryPhoto = croppedUri.toString()
            viewModel.encodedPhoto = base64Encoder(croppedUri)
            Glide.with(this).load(croppedUri).into(binding.ivPhoto)
        }

        if (resultCode == RESULT_OK && requestCode == 11) {
            viewModel.deliveryCityId = data!!.getIntExtra("id", 0)
            viewModel.deliveryCityName = data.getStringExtra("name")!!
            binding.tvCity.text = viewModel.deliveryCityName
        }

        if (resultCode == RESULT_OK && requestCode == 12) {
            viewModel.deliveryTownId = data!!.getIntExtra("id", 0)
            viewModel.deliveryTownName = data.getStringExtra("name")!!
            binding.tvTown.text = viewModel.deliveryTownName
        }

        // Runs after every result, including cancelled ones; in EDIT mode it rewrites all fields
        // from the view model.
        setupView()

    }

    /**
     * createTempFile adds its own random digits between the "Edited_<millis>" prefix and ".jpg",
     * so two crops in the same millisecond still get separate files in the cache directory.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getImageFile(): File {
        val timeStamp = System.currentTimeMillis()
        val imageFileName = "Edited_$timeStamp"
        val pathName = File(cacheDir.path)
        return File.createTempFile(imageFileName, ".jpg", pathName)
    }

    /**
     * Must run after deliveryPhoto holds the picked Uri, because that Uri is the crop source. The
     * result is a square JPEG at quality 70, at most 1080 by 1080 pixels, written to a fresh cache
     * file and returned under UCrop.REQUEST_CROP.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun openCropActivity() {
        val source = Uri.parse(viewModel.deliveryPhoto)
        val destination = Uri.fromFile(getImageFile())

        val options = UCrop.Options()
        options.setCompressionQuality(70)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setHideBottomControls(false)
        options.setToolbarTitle("Crop Image")

        UCrop.of(source, destination)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(1080, 1080)
            .withOptions(options)
            .start(this)

    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun base64Encoder(imageUri: Uri): String {
        // ImageDecoder exists from API 28, so older devices use MediaStore.getBitmap; both decode
        // the full image into memory.
        val imageBitmap = if (Build.VERSION.SDK_INT < 28) {
            MediaStore.Images.Media.getBitmap(this.contentResolver, imageUri)
        } else {
            val source = ImageDecoder.createSource(this.contentResolver, imageUri)
            ImageDecoder.decodeBitmap(source)
        }
        val baos = ByteArrayOutputStream()
        // Re-encodes at JPEG quality 30, so a cropped image already saved at quality 70 is
        // compressed a second time before encoding.
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos)
        val imageBytes = baos.toByteArray()
        // Base64.DEFAULT pads the output with "=" and inserts a line break every 76 characters.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }

    /**
     * LOADING shows the dialog, and both ERROR and SUCCESS hide it. On SUCCESS the server message
     * is shown, and the screen closes only when that message equals "Successfully saved." exactly;
     * any other success message leaves the form open for another try.
     */
    private fun createDeliveryType() {
        viewModel.createDeliveryType().observe(this) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.data!!.message, Snackbar.LENGTH_SHORT).show()
                    if (it.data.message == "Successfully saved.") {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Unlike create, any SUCCESS closes the screen without showing the server message.
     */
    private fun updateDeliveryType() {
        viewModel.updateDeliveryType().observe(this) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    finish()
                }
            }
        }
    }

    /**
     * Passes appConfigId here, while the delivery id was already set on the view model in
     * getIntentData; on SUCCESS the detail goes to getData, which fills and shows the form.
     */
    private fun getDeliveryDetail() {
        viewModel.getDeliveryDetail(appConfigId).observe(this) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    getData(it.data!!)
                }
            }
        }
    }
}
