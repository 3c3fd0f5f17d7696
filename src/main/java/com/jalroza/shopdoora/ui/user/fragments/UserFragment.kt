/*
 * Drives a single add-or-edit user form whose state lives in an activity-scoped UserViewModel,
 * with viewModel.mode ("ADD" or "EDIT") choosing which fields show and which validation runs. Text
 * watchers copy every edit into the view model. Photo selection goes through a permission check,
 * then the gallery picker or camera, then UCrop, and each step stores the image Uri in userPhoto
 * and a base64 form in encodedPhoto. Save derives roleUId, validates, and observes createUser or
 * updateUser, navigating up on success. System back, the back button and Cancel all go through one
 * confirmation dialog that wipes the view model's form fields before leaving.
 */
package com.jalroza.shopdoora.ui.user.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentUserBinding
import com.jalroza.shopdoora.model.response.UserRole
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.user.adapter.SelectRoleAdapter
import com.jalroza.shopdoora.ui.user.data.UserViewModel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.getImageUri
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine
import java.io.File

class UserFragment : Fragment() {

    private lateinit var binding: FragmentUserBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox
    /**
     * Scoped to the activity, so form values outlive this fragment's view and are shared with
     * whatever screen set mode and currentUser; clearData is what resets them.
     */
    private val viewModel: UserViewModel by activityViewModels()
    /**
     * Lazy because requireActivity() is only valid once the fragment is attached; the first read
     * happens in onCreateView.
     */
    private val appShare: AppSharedPreference by lazy { AppSharedPreference(requireActivity()) }
    /**
     * Read from preferences in onCreateView and compared on save to choose how the role name maps
     * to roleUId.
     */
    private var appName = ""
    /**
     * Backs the seller-role spinner: index 0 is a placeholder with id 0 and the server roles
     * follow, so a spinner position indexes this list directly.
     */
    private val listRole = ArrayList<UserRole>()

    /**
     * Fixed entries for the spRole dropdown; its item listener stores the clicked position as
     * userRoleId, so "Role" gives 0, "Admin" 1 and "Staff" 2.
     */
    private val roleList = arrayListOf("Role", "Admin", "Staff")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())
        appName = appShare.getValueString("app_name").toString()
        // Intercepts system back so it shows the same discard dialog as the on-screen buttons;
        // registering with viewLifecycleOwner removes the callback when the view is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressDialog()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the role request first; the seller-role adapter only exists once its SUCCESS
        // arrives, which is after setupView has run.
        getUserRole()
        setupView()
        setupClickEvents()
        setupInputEvents()
    }

    /**
     * LOADING shows the dialog and both SUCCESS and ERROR hide it, so a request that ends either
     * way leaves no dialog behind.
     */
    private fun getUserRole() {
        viewModel.getSellerRole().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Cleared before refilling because each SUCCESS rebuilds the list; without it
                    // a repeated emission would append duplicate roles after the placeholder.
                    listRole.clear()
                    listRole.add(UserRole(0, "Select Role"))
                    // The payload is cast to a collection of UserRole; any other data type throws
                    // here.
                    listRole.addAll(it.data as Collection<UserRole>)
                    val adapter = SelectRoleAdapter(listRole, requireContext())
                    binding.spinnerSellerRole.adapter = adapter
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

    private fun setupView() {
        // A mode other than "ADD" or "EDIT" leaves the form in its layout defaults.
        if (viewModel.mode == "ADD") {
            // Wipes values left in the shared view model by an earlier visit so a new user starts
            // empty.
            clearData()
            binding.tvTitle.text = "Add New User"
            binding.viewNewPassword.visibility = View.GONE
            binding.spinnerSellerRole.setSelection(0)
            // Passing false sets the text without filtering, so the dropdown still lists every
            // role afterwards.
            binding.spRole.setText(roleList[0], false)
        } else if (viewModel.mode == "EDIT") {
            binding.tvTitle.text = "Edit User"
            binding.viewNewPassword.visibility = View.VISIBLE
            // Editing hides the original password pair and shows the new-password pair, matching
            // the fields validationUpdate checks; the phone field is locked.
            binding.tilPassword.visibility = View.GONE
            binding.tilConfirmPassword.visibility = View.GONE
            binding.tilPhone.isEnabled = false
            binding.etName.setText(viewModel.currentUser.name)
            binding.etPhone.setText(viewModel.currentUser.phoneNo)
            binding.spRole.setText(viewModel.currentUser.roleName, false)
            Glide.with(this)
                .load(viewModel.currentUser.url)
                .placeholder(R.drawable.ic_avatar_circle)
                .circleCrop()
                .into(binding.ivPhoto)
        }
    }

    private fun setupClickEvents() {
        binding.spinnerSellerRole.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    // Position p2 indexes listRole directly, so the placeholder at 0 yields
                    // userRoleId 0, which both validation paths reject.
                    viewModel.userRoleId = listRole[p2].id
                    viewModel.userRoleName = listRole[p2].name
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }

        binding.btnBack.setOnClickListener { backPressDialog() }
        binding.btnCancel.setOnClickListener { backPressDialog() }
        binding.ivPhoto.setOnClickListener { checkPermissions("GALLERY") }
        binding.ivCamera.setOnClickListener { checkPermissions("CAMERA") }
        binding.btnSave.setOnClickListener {
            // The role name maps to roleUId 1 for the top role and 2 otherwise, but the top role's
            // name depends on appName: for the three listed names "Super Admin" gives 1 and
            // "Admin" gives 2; for any other app "Admin" gives 1 and "Staff" gives 2.
            if(appName == "KKAGold" || appName == "ITBaby" || appName == "MyPet"){
                viewModel.roleUId = if (viewModel.userRoleName == "Super Admin") 1 else 2
            }else{
                viewModel.roleUId = if (viewModel.userRoleName == "Admin") 1 else 2
            }
            // roleUId is set before validation, so it changes even when a check then stops the
            // save.
            if (viewModel.mode == "ADD") {
                validationCreate()
            } else if (viewModel.mode == "EDIT") {
                validationUpdate()
            }
        }
    }

    private fun setupInputEvents() {
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(input: Editable?) {
                // Turning the error state off on each edit removes the marker that validation set
                // once the user starts fixing the field.
                binding.tilName.isErrorEnabled = false
                viewModel.userName = input.toString()
            }

        })
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(input: Editable?) {
                binding.tilPhone.isErrorEnabled = false
                viewModel.userPhone = input.toString()
            }

        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // A change to either password field clears both errors, since a mismatch marks the
            // pair together.
            override fun afterTextChanged(input: Editable?) {
                binding.tilPassword.isErrorEnabled = false
                binding.tilConfirmPassword.isErrorEnabled = false
                viewModel.userPassword = input.toString()
            }

        })
        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(input: Editable?) {
                binding.tilPassword.isErrorEnabled = false
                binding.tilConfirmPassword.isErrorEnabled = false
                viewModel.userConfirmPassword = input.toString()
            }

        })
        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(input: Editable?) {
                binding.tilNewPassword.isErrorEnabled = false
                binding.tilNewConfirmPassword.isErrorEnabled = false
                viewModel.userNewPassword = input.toString()
            }

        })
        binding.etNewConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(input: Editable?) {
                binding.tilNewPassword.isErrorEnabled = false
                binding.tilNewConfirmPassword.isErrorEnabled = false
                viewModel.userNewConfirmPassword = input.toString()
            }

        })

        val roleAdapter = ArrayAdapter(
            requireContext(),
            R.layout.custom_dropdown_item,
            roleList
        )
        binding.spRole.setAdapter(roleAdapter)
        binding.spRole.dropDownVerticalOffset = 16
        binding.spRole.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_popup_dialog
            )
        )
        // Writes the same userRoleId as the seller-role spinner, so whichever was changed last is
        // what validation sees.
        binding.spRole.setOnItemClickListener { parent, view, position, id ->
            viewModel.userRoleId = position
        }


    }

    private fun checkPermissions(mode: String) {
        // The same three permissions are requested for both gallery and camera; only the request
        // code differs.
        val permissionList = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
        )
        if (mode == "GALLERY") {
            // When this returns false nothing opens; onRequestPermissionsResult below only shows
            // toasts, so the tap has to be repeated after granting.
            if (PermissionHandler.checkAndRequest(
                    requireActivity(),
                    permissionList,
                    1000
                )
            ) {
                openGallery()
            }
        } else if (mode == "CAMERA") {
            if (PermissionHandler.checkAndRequest(
                    requireActivity(),
                    permissionList,
                    2000
                )
            ) {
                openCamera()
            }
        }
    }

    private fun openGallery() {
        // Single-image selection whose result returns to onActivityResult under request code 1000.
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(false)
            .maxSelectable(1)
            .thumbnailScale(0.85f)
            .imageEngine(PicassoEngine())
            .forResult(1000)

    }

    private fun openCamera() {
        // No output Uri is supplied, so the camera returns only a small Bitmap in the result
        // extras, read under code 2000.
        val intentCamera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intentCamera, 2000)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the gallery request code gets feedback, one toast per result entry, so three
        // permissions can produce three toasts.
        if (requestCode == 1000) {
            for (grant in grantResults) {
                if (grant == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(
                        requireContext(),
                        "Please give required permissions",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(requireContext(), "Got permissions", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results are ignored, so a canceled crop keeps the uncropped Uri and encoding
        // set by the pick step.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    val results: List<Uri> = Matisse.obtainResult(data)
                    // maxSelectable(1) allows at most one Uri; an empty list leaves the photo
                    // fields untouched.
                    if (results.isNotEmpty()) {
                        viewModel.userPhoto = results[0].toString()
                        // Encoded now and again after cropping, so encodedPhoto reflects the
                        // latest stage that succeeded.
                        viewModel.encodedPhoto = ImageUtil.base64Encoder(requireContext(), results[0])
                        openCropActivity()
                    }
                }

                2000 -> {
                    val extras = data!!.extras
                    // The camera Bitmap is written out to a Uri because openCropActivity reads its
                    // source from userPhoto as a Uri string.
                    val captureImage = extras!!["data"] as Bitmap
                    val uri = captureImage.getImageUri(requireContext())
                    viewModel.userPhoto = uri.toString()
                    viewModel.encodedPhoto = ImageUtil.base64Encoder(requireContext(), uri!!)
                    openCropActivity()
                }

                UCrop.REQUEST_CROP -> {
                    // The cropped file's Uri replaces the picked one, is shown as the avatar, and
                    // its encoding overwrites the earlier one.
                    val resultUri = UCrop.getOutput(data!!)
                    viewModel.userPhoto = resultUri.toString()
                    Glide.with(this)
                        .load(viewModel.userPhoto)
                        .circleCrop()
                        .into(binding.ivPhoto)
                    viewModel.encodedPhoto = ImageUtil.base64Encoder(requireContext(), resultUri!!)
                }
            }
        }
    }

    /** Temporary file in the cache directory for the cropped image **/
    private fun getImageFile(): File {
        // createTempFile inserts a random part between this prefix and the ".jpg" suffix, so with
        // the time stamp each crop target in cacheDir gets its own file.
        val imageFileName: String = "Edited_" + System.currentTimeMillis()
        val storageDir: File? = requireContext().cacheDir
        return File.createTempFile(imageFileName, ".jpg", File(storageDir!!.path))
    }

    /*** Open Crop Activity ***/
    private fun openCropActivity() {
        // userPhoto must already hold a Uri string from the gallery or camera branch; null throws
        // here.
        val sourceUri: Uri = Uri.parse(viewModel.userPhoto!!)
        val destinationUri: Uri = Uri.fromFile(getImageFile())
        val options: UCrop.Options = UCrop.Options()
        options.setHideBottomControls(false)
        options.setToolbarTitle("Crop Image")
        options.setCircleDimmedLayer(true)

        // Square crop capped at 480 by 480 pixels; starting with the fragment sends the result to
        // this fragment's onActivityResult under UCrop.REQUEST_CROP.
        UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(480, 480)
            .withOptions(options)
            .start(requireContext(), this)
    }

    /**
     * Checks run in order and stop at the first failure, so one field is flagged per tap; for
     * example an empty name with mismatched passwords flags only the name.
     */
    private fun validationCreate() {
        if (viewModel.userPhoto.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "Please choose a photo", Toast.LENGTH_SHORT).show()
        } else if (viewModel.userName.isNullOrEmpty()) {
            // A single space turns on the TextInputLayout's error state without showing readable
            // message text.
            binding.tilName.error = " "
        } else if (viewModel.userPhone.isNullOrEmpty()) {
            binding.tilPhone.error = " "
        } else if (viewModel.userPassword.isNullOrEmpty()) {
            binding.tilPassword.error = " "
        } else if (viewModel.userConfirmPassword.isNullOrEmpty()) {
            binding.tilConfirmPassword.error = " "
        } else if (viewModel.userPassword != viewModel.userConfirmPassword) {
            binding.tilPassword.error = " "
            binding.tilConfirmPassword.error = " "
        } else if (viewModel.userRoleId == 0) {
            requireActivity().showToast("Select Role Name")
            binding.tilRole.error = " "
        } else {
            createUser()
        }
    }

    /**
     * Edit validation skips photo and phone, checks the role before the passwords, and requires
     * the new-password pair to be filled and equal.
     */
    private fun validationUpdate() {
        if (viewModel.userName.isNullOrEmpty()) {
            binding.tilName.error = " "
        } else if (viewModel.userRoleId == 0) {
            requireActivity().showToast("Select Role Name")
            binding.tilRole.error = " "
        } else if (viewModel.userNewPassword.isNullOrEmpty()) {
            binding.tilNewPassword.error = " "
        } else if (viewModel.userNewConfirmPassword.isNullOrEmpty()) {
            binding.tilNewConfirmPassword.error = " "
        } else if (viewModel.userNewPassword != viewModel.userNewConfirmPassword) {
            binding.tilNewPassword.error = " "
            binding.tilNewConfirmPassword.error = " "
        } else {
            updateUser()
        }
    }

    private fun backPressDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("Your data will be lost")
        // Not cancelable, so the user must answer; "No" only closes the dialog and keeps the form.
        builder.setCancelable(false)

        builder.setPositiveButton("YES") { p0, p1 ->
            clearData()
            findNavController().navigateUp()
        }
        builder.setNegativeButton("No") { p0, p1 ->

        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Resets only the form fields; mode, currentUser and roleUId keep their values.
     */
    private fun clearData() {
        viewModel.userPhoto = ""
        viewModel.encodedPhoto = ""
        viewModel.userName = ""
        viewModel.userPhone = ""
        viewModel.userPassword = ""
        viewModel.userConfirmPassword = ""
        viewModel.userNewPassword = ""
        viewModel.userNewConfirmPassword = ""
        viewModel.userRoleId = 0
        viewModel.userRoleName = ""
    }

    private fun createUser() {
        // Each tap that passes validation starts a new observation; the loading dialog covers the
        // request, success closes the screen, and an error shows a snackbar and keeps the form.
        viewModel.createUser().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    findNavController().navigateUp()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                else -> {}
            }
        }
    }

    private fun updateUser() {
        // Same flow as createUser, sending the edit through updateUser.
        viewModel.updateUser().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    findNavController().navigateUp()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                else -> {}
            }
        }
    }
}
