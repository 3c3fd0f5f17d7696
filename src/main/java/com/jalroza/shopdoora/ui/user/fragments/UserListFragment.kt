/*
 * Shows the list of user accounts and decides, from stored settings and server permissions,
 * whether the list loads and which add button appears. onViewCreated either grants every flag at
 * once and loads, or calls getAuthpermission, which loads only once View is granted. getUserList
 * fetches users, sorts them by last activity and regroups them by role in setupUserList. setupView
 * then picks between viewBtn and fabAdd and attaches the adapter. The flags are kept both here and
 * on the activity-scoped UserViewModel, which also holds the list, the chosen user and the add
 * mode.
 */
package com.jalroza.shopdoora.ui.user.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentUserListBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.permission.PermissionViewModel
import com.jalroza.shopdoora.ui.user.adapter.UserListAdapter
import com.jalroza.shopdoora.ui.user.data.UserViewModel
import com.jalroza.shopdoora.ui.user.model.User
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.PermissionDialog
import com.jalroza.shopdoora.util.showSnackBar

class UserListFragment : Fragment(), UserListAdapter.ItemClickListener {

    /**
     * Scoped to the activity, so the list, flags, mode and currentUser written here are seen by
     * other fragments of the same activity.
     */
    private val viewModel: UserViewModel by activityViewModels()
    private lateinit var binding: FragmentUserListBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox
    private lateinit var userListAdapter: UserListAdapter
    private lateinit var sharedPref: AppSharedPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserListBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())
        sharedPref= AppSharedPreference(requireContext())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickEvents()

        // Read for every app, but compared only in the three-app branch below.
        val userType=sharedPref.getValueString(getString(R.string.key_user_Type))
        permissionDialog= PermissionDialog(requireActivity())

        // Only these three stored app names go through permission checks; any other name, or a
        // Super Admin in these apps, gets every flag set and loads at once.
        if(sharedPref.getValueString("app_name")=="ITBaby"||sharedPref.getValueString("app_name")=="KKAGold"
            || sharedPref.getValueString("app_name")=="MyPet")
        {
            if (userType == "Super Admin") {
                isAllowAll = true
                viewModel.isAllowToDelete = true
                viewModel.isAllowToRead = true
                viewModel.isAllowToEdit = true
                viewModel.isAllowAll = true
                isAllowRead = true
                isAllowUpsert = true
                loadData()
            } else {
                getAuthpermission()

            }

        }else {
            isAllowAll = true
            isAllowRead = true
            isAllowUpsert = true
            viewModel.isAllowToDelete = true
            viewModel.isAllowToRead = true
            viewModel.isAllowToEdit = true
            viewModel.isAllowAll = true
            loadData()
        }

    }

    private var isAllowAll = false
    private var isAllowUpsert = false
    private var isAllowRead = false
    /**
     * Set after a list has loaded, so a Create/Edit answer that arrives later can redraw the
     * buttons.
     */
    private var isListLoaded = false
    /**
     * Scoped to this fragment, unlike viewModel.
     */
    private val pViewModel: PermissionViewModel by viewModels()
    private lateinit var permissionDialog: PermissionDialog
    /**
     * Starts three independent permission queries whose answers may arrive in any order; only the
     * View answer can start the list load.
     */
    private fun getAuthpermission(){
        pViewModel.isAuthorized("UserAccount", "View").observe(viewLifecycleOwner) { permission ->
            when (permission.status) {
                Resource.Status.SUCCESS -> {
                    isAllowRead = permission.data ?: false
                    viewModel.isAllowToRead = isAllowRead
                    // A denied or null View answer never loads the list, so setupView is not
                    // reached from this path.
                    if (isAllowRead) {
                        loadData()
                    } else {
                        binding.fabAdd.visibility = View.GONE
                        binding.viewBtn.visibility = View.GONE
                        permissionDialog.showDialog()
                    }
                }
                Resource.Status.ERROR -> {

                    // The add buttons stay hidden while View is loading or has failed.
                    binding.fabAdd.visibility = View.GONE
                    binding.viewBtn.visibility = View.GONE
                    binding.root.showSnackBar(permission.errorMsg.toString())
                }
                Resource.Status.LOADING -> {
                    binding.fabAdd.visibility = View.GONE
                    binding.viewBtn.visibility = View.GONE
                }
            }
        }
        pViewModel.isAuthorized("UserAccount", "Create/Edit").observe(viewLifecycleOwner){ permission->
            when(permission.status){
                Resource.Status.SUCCESS->{
                    isAllowUpsert=permission.data?:false
                    viewModel.isAllowToEdit = isAllowUpsert
                    // If the list arrived first, setupView already ran with isAllowUpsert false,
                    // so it runs again; if this answer comes first, getUserList's own setupView
                    // call picks up the flag.
                    if (isListLoaded) {
                        setupView()
                    }
                }
                Resource.Status.ERROR ->{

                }
                Resource.Status.LOADING->{

                }
            }
        }
        pViewModel.isAuthorized("UserAccount", "Delete").observe(viewLifecycleOwner){ permission->
            when(permission.status){
                Resource.Status.SUCCESS->{
                    // Only stored on the shared view model; this fragment never reads it.
                    viewModel.isAllowToDelete =permission.data?:false
                }
                Resource.Status.ERROR ->{
                }
                Resource.Status.LOADING->{
                }
            }
        }
    }

    /**
     * Both branches attach the adapter only when they show fabAdd; with an empty list in the three
     * apps, at most viewBtn is shown.
     */
    private fun setupView() {
        if(sharedPref.getValueString("app_name")=="ITBaby"||sharedPref.getValueString("app_name")=="KKAGold"||
            sharedPref.getValueString("app_name")=="MyPet"){

            if (viewModel.userList.isEmpty()){
                if (isAllowUpsert || isAllowAll) {
                    binding.viewBtn.visibility = View.VISIBLE
                    binding.fabAdd.visibility = View.GONE
                } else {
                    binding.viewBtn.visibility = View.GONE
                    binding.fabAdd.visibility = View.GONE
                }
            }else{
                if (isAllowUpsert || isAllowAll) {
                    binding.viewBtn.visibility = View.GONE
                    binding.fabAdd.visibility = View.VISIBLE
                } else {
                    binding.viewBtn.visibility = View.GONE
                    binding.fabAdd.visibility = View.GONE
                }
                setupUserListAdapter()
            }

        }else {
            // Here the role id from preferences decides instead of the permission flags; any id
            // other than 1 always shows fabAdd and attaches the adapter, even for an empty list.
            val userType = sharedPref.getValueInt("roleId")

            if (userType != 1) {
                binding.viewBtn.visibility = View.GONE
                binding.fabAdd.visibility = View.VISIBLE
                setupUserListAdapter()
            } else {
                if (viewModel.userList.isEmpty()) {
                    binding.viewBtn.visibility = View.VISIBLE
                    binding.fabAdd.visibility = View.GONE
                } else {
                    binding.viewBtn.visibility = View.GONE
                    binding.fabAdd.visibility = View.VISIBLE
                    setupUserListAdapter()
                }
            }
        }
    }

    private fun loadData() {
        getUserList()
    }

    private fun setupClickEvents() {
        binding.btnBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.btnAdd.setOnClickListener {
            // The mode is written to the shared view model before navigating, so the next
            // fragment's view model already holds it.
            viewModel.mode = "ADD"
            findNavController().navigate(R.id.action_userListFragment_to_userFragment)
        }
        binding.fabAdd.setOnClickListener {
            viewModel.mode = "ADD"
            findNavController().navigate(R.id.action_userListFragment_to_userFragment)
        }
    }

    private fun setupUserListAdapter() {
        // Takes viewModel.userList as it stands at the call, so it must run after setupUserList
        // has replaced the list, or the positions in onItemClick would not match.
        userListAdapter = UserListAdapter(viewModel.userList, this)
        binding.rvUser.adapter = userListAdapter

    }

    private fun getUserList() {
        viewModel.getUserList().observe(viewLifecycleOwner){result ->
            when(result.status){
                Resource.Status.SUCCESS->{
                    loadingDialog.hideDialog()
                    // Requires SUCCESS data to be non-null; `!!` throws on null.
                    viewModel.userList=result.data!!

                    // Most recently active users first
                    val userList = viewModel.userList
                    // Descending by lastActiveDate: if A is later than B the comparator returns -1
                    // and A comes first; every compared entry must have a non-null date or the
                    // assertion throws.
                    if(userList.size>1) {
                        userList.sortWith { o1, o2 ->
                            if (o1.lastActiveDate!! > o2.lastActiveDate!!) {
                                -1
                            } else if (o1.lastActiveDate == o2.lastActiveDate) {
                                0
                            } else {
                                1
                            }
                        }
                    }
                    setupUserList()
                    // Set before setupView so that later Create/Edit answers know they may redraw.
                    isListLoaded = true
                    setupView()
                }
                Resource.Status.LOADING->{
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR->{
                    loadingDialog.hideDialog()
                        Snackbar.make(binding.root,result.errorMsg.toString(),Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setupUserList() {
        // An empty list is left as is; the size check above already skips sorting for zero or one
        // entry.
        if (viewModel.userList.isNotEmpty()){
            val adminList = mutableListOf<User>()
            val staffList = mutableListOf<User>()
            val formerStaff= mutableListOf<User>()
            // Any role name other than Admin or Staff, including a blank one, goes to the last
            // group, so this must run on freshly fetched users: a second pass would move the
            // blanked Admin and Staff entries there.
            viewModel.userList.forEach { user ->
                when(user.roleName){
                    "Admin"->adminList.add(user)
                    "Staff"->staffList.add(user)
                    else->formerStaff.add(user)
                }
            }

            // Keep the role name only on the first user of each role group
            for (i in 1 until adminList.size){
                // Changes the User objects themselves, so the blank name is also seen through any
                // other reference to them.
                adminList[i].roleName=""
            }
            for (i in 1 until staffList.size){
                staffList[i].roleName=""
            }
            // The groups keep the order of their most recently active member
            val groups = listOf(adminList, staffList, formerStaff).sortedBy { group -> viewModel.userList.indexOfFirst { it === group.firstOrNull() } }
            // Trace: sorted [S1 Staff, A1 Admin, S2 Staff] gives staff [S1, S2] at index 0 and
            // admins [A1] at index 1, so the result is [S1, S2, A1]. An empty group finds no
            // match, sorts first with -1 and adds nothing.
            viewModel.userList = ArrayList(groups.flatten())
        }
    }

    override fun onItemClick(position: Int) {
        // The position is taken as an index into the regrouped list, which is the same list the
        // adapter was built from.
        viewModel.currentUser=viewModel.userList[position]
        findNavController().navigate(R.id.action_userListFragment_to_userDetailFragment)
    }

}
