/*
 * Shows one user's profile, taken from the user held in the activity-scoped UserViewModel, and
 * offers back, edit and delete actions. onCreateView first decides the edit and delete permission
 * flags on that shared view model, either by setting them directly or by watching two
 * authorization LiveData queries. onViewCreated then wires the buttons and copies the current
 * user's fields into the view model before rendering them. Edit and delete taps check those flags
 * at tap time, and a confirmed delete runs the view model's delete call, then navigates back once
 * it succeeds.
 */
package com.jalroza.shopdoora.ui.user.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentUserDetailBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.permission.PermissionViewModel
import com.jalroza.shopdoora.ui.user.data.UserViewModel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.PermissionDialog
import com.jalroza.shopdoora.util.localDateFormat

class UserDetailFragment : Fragment() {

    private lateinit var binding: FragmentUserDetailBinding

    /**
     * Scoped to the activity, so the selected user, the editing fields and the permission flags
     * are shared with the other user screens, including the edit screen opened from here.
     */
    private val viewModel by activityViewModels<UserViewModel>()
    /**
     * Scoped to this fragment alone; it is used only for the two authorization lookups.
     */
    private val pViewModel by viewModels<PermissionViewModel>()

    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox
    private lateinit var permissionDialog: PermissionDialog
    private lateinit var sharedPref: AppSharedPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserDetailBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())
        permissionDialog = PermissionDialog(requireActivity())
        sharedPref = AppSharedPreference(requireContext())
        // The permission check runs only when the stored app name is one of the three listed
        // values; for any other app name, including an unset one, both actions are allowed
        // outright.
        if (sharedPref.getValueString("app_name") != "KKAGold" && sharedPref.getValueString(
                "app_name"
            ) != "ITBaby" && sharedPref.getValueString("app_name") != "MyPet"
        ) {
            viewModel.isAllowToEdit = true
            viewModel.isAllowToDelete = true

        } else {
            // The flag is updated asynchronously when the query reports SUCCESS; until then, and
            // on ERROR, it keeps whatever value the shared view model already held.
            pViewModel.isAuthorized("UserAccount", "Create/Edit")
                .observe(viewLifecycleOwner) {
                    if (it != null) {
                        when (it.status) {
                            Resource.Status.SUCCESS -> {
                                // A successful reply with null data counts as not allowed.
                                viewModel.isAllowToEdit = it.data ?: false
                            }
                            Resource.Status.LOADING -> {
                            }
                            Resource.Status.ERROR -> {

                            }
                        }
                    }
                }
            pViewModel.isAuthorized("UserAccount", "Delete")
                .observe(viewLifecycleOwner) {
                    if (it != null) {
                        when (it.status) {
                            Resource.Status.SUCCESS -> {
                                viewModel.isAllowToDelete  = it.data ?: false
                            }
                            Resource.Status.LOADING -> {
                            }
                            Resource.Status.ERROR -> {

                            }
                        }
                    }
                }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the data is rendered, but they read the permission flags
        // only when tapped, so a late authorization result still takes effect.
        setupClickEvents()
        getData()
    }

    private fun getData() {
        // Requires the current user to have a non-null id, since the !! throws otherwise;
        // selectedId is what the delete call and the self-check in setupView rely on.
        viewModel.selectedId = viewModel.currentUser.id!!
        viewModel.userName = viewModel.currentUser.name
        viewModel.userPhone = viewModel.currentUser.phoneNo
        viewModel.userRoleId = viewModel.currentUser.customizeRoleId
        viewModel.userRoleName = viewModel.currentUser.customizeRoleName
        viewModel.userPhoto = viewModel.currentUser.url
        viewModel.userStatus = viewModel.currentUser.isActive
        viewModel.userDate = viewModel.currentUser.createdDate
        viewModel.userTime = viewModel.currentUser.ago
        // Rendering reads only the copied view-model fields, not currentUser directly.
        setupView()

    }

    private fun setupView() {
        // Role id 1 always sees Edit, and sees Delete only for another user who is not a "Super
        // Admin"; e.g. viewing oneself hides Delete even for this role.
        if (sharedPref.getValueInt("roleId") == 1) {
            // The signed-in user's id comes from shared preferences under the key_user_id string
            // resource and is compared with the profile being shown.
            if (sharedPref.getValueInt(getString(R.string.key_user_id)) != viewModel.selectedId) {
                if (viewModel.userRoleName == "Super Admin") {
                    binding.btnDelete.visibility = View.GONE
                } else {
                    binding.btnDelete.visibility = View.VISIBLE
                }
            } else {
                binding.btnDelete.visibility = View.GONE
            }
            binding.btnEdit.visibility = View.VISIBLE
        } else {
            // For other roles in an app without the permission check, both buttons are hidden,
            // even though the flags were set to true in onCreateView.
            if (sharedPref.getValueString("app_name") != "KKAGold" && sharedPref.getValueString(
                    "app_name"
                ) != "ITBaby" && sharedPref.getValueString(
                    "app_name"
                ) != "MyPet"
            ) {
                binding.btnEdit.visibility = View.GONE
                binding.btnDelete.visibility = View.GONE
            } else {
                // A "Super Admin" profile can only be edited by that same user and never shows
                // Delete; e.g. user 5 viewing Super Admin 5 sees Edit only, while user 7 viewing
                // that profile sees neither button.
                if (viewModel.userRoleName == "Super Admin") {
                    if (sharedPref.getValueInt(getString(R.string.key_user_id)) != viewModel.selectedId) {
                        binding.btnEdit.visibility = View.GONE
                    } else {
                        binding.btnEdit.visibility = View.VISIBLE
                    }
                    binding.btnDelete.visibility = View.GONE
                } else {
                    binding.btnDelete.visibility = View.VISIBLE
                    binding.btnEdit.visibility = View.VISIBLE
                }
            }
        }
        // A null or failing photo URL leaves the circular avatar placeholder in place.
        Glide.with(this)
            .load(viewModel.userPhoto)
            .placeholder(R.drawable.ic_avatar_circle)
            .circleCrop()
            .into(binding.ivPhoto)
        binding.tvName.text = viewModel.userName
        // The role name is shown in parentheses after the name, e.g. " (Manager)"; a null role
        // prints " (null)".
        binding.tvRole.text = " (${viewModel.userRoleName})"
        binding.tvPhone.text = viewModel.userPhone
        // The created date is passed through localDateFormat and prefixed with "Joined ".
        binding.tvDate.text = "Joined" + " " + localDateFormat(viewModel.userDate)
        // Active users get green text with a green dot; inactive users instead see the
        // relative-time text from the user's ago value in gray.
        if (viewModel.userStatus) {
            binding.tvStatus.text = "Active"
            binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bgGreen
                )
            )
            val img = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_dot_green
            )
            binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
        } else {
            binding.tvStatus.text = viewModel.userTime
            binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textGray
                )
            )
            // Clears any dot drawable left from an earlier active rendering of this view.
            binding.tvStatus.setCompoundDrawables(null, null, null, null)
        }
    }

    private fun setupClickEvents() {
        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.btnEdit.setOnClickListener {
            // Setting mode to "EDIT" on the shared view model tells the destination screen to edit
            // the selected user rather than create one.
            if (viewModel.isAllowToEdit) {
                viewModel.mode = "EDIT"
                findNavController().navigate(R.id.action_userDetailFragment_to_userFragment)
            } else {
                permissionDialog.showDialog()
            }
        }
        binding.btnDelete.setOnClickListener {
            // Deletion asks for confirmation first; the dialog cannot be dismissed by tapping
            // outside it, so the user must choose YES or No.
            if (viewModel.isAllowToDelete) {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle("Are you sure?")
                builder.setIcon(R.drawable.ic_info)
                builder.setMessage("Delete this user.")
                builder.setCancelable(false)
                builder.setPositiveButton("YES") { dialog, which ->
                    deleteUser()
                }
                builder.setNegativeButton("No") { dialog, which ->
                }
                val alert = builder.create()
                alert.show()
            } else {
                permissionDialog.showDialog()
            }
        }
    }

    private fun getUserDetail() {
        viewModel.getUserDetail().observe(viewLifecycleOwner) { result ->
            if (result != null) {
                when (result.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        getData()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        Snackbar.make(binding.root, result.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                            .show()
                    }
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                }
            }
        }
    }

    private fun deleteUser() {
        // The returned LiveData is observed with the view lifecycle, so updates stop once this
        // view is destroyed.
        viewModel.deleteUser().observe(viewLifecycleOwner) { result ->
            if (result != null) {
                when (result.status) {
                    // On success the dialog is hidden and the screen pops back, since the shown
                    // user no longer exists.
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        findNavController().navigateUp()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        // The error text is turned into a string, so a null message appears as
                        // "null".
                        Snackbar.make(binding.root, result.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                            .show()
                    }
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                }
            }
        }
    }
}
