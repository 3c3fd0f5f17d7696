/*
 * Shows a paged list of notifications, starting from the list the host activity passes in its
 * intent and loading further pages from NotificationViewModel when the user drags to the end.
 * onCreateView sets the permission flags, either all granted at once or filled in later by
 * PermissionViewModel replies, and a tap checks them before asking the view model to mark the item
 * read. On success the tap opens OrderDetailActivity, and the companion's message records the
 * position and server reply for onResume to apply. itemList holds every loaded item, and each
 * change reaches the adapter as a freshly submitted copy.
 */
package com.jalroza.shopdoora.ui.main.notification

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentNotificationBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.notification.model.NotificationResponse
import com.jalroza.shopdoora.ui.notification.adapter.NotificationsAdapter
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailActivity
import com.jalroza.shopdoora.ui.permission.PermissionViewModel
import com.jalroza.shopdoora.util.startShimmerAnimation
import com.jalroza.shopdoora.util.stopShimmerAnimation
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.PermissionDialog
import com.jalroza.shopdoora.util.isNetworkConnected
import com.jalroza.shopdoora.util.showToast

class NotificationFragment: Fragment(), NotificationsAdapter.ItemClickListener {

    private lateinit var binding: FragmentNotificationBinding
    private lateinit var notiAdapter: NotificationsAdapter
    private lateinit var manager:LinearLayoutManager
    /**
     * Scoped to the host activity, so this instance is shared with the activity and outlives a
     * recreated fragment view.
     */
    private val viewModel: NotificationViewModel by activityViewModels()
    private val pViewModel: PermissionViewModel by viewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var permissionDialog: PermissionDialog

    /**
     * All three start false, so until permission replies arrive a tap shows the permission dialog.
     */
    private var isAllowAll = false
    private var isAllowRead = false
    private var isAllowUpsert = false

    /**
     * Scroll bookkeeping for detecting that the last row is on screen.
     */
    private var currentItems = 0
    private var totalItems = 0
    private var scrollOutItems = 0
    private var isScrolling = false
    /**
     * itemList accumulates every loaded page, while checkingList holds only the most recent page
     * and decides whether another page may exist.
     */
    private var itemList = mutableListOf<NotificationResponse>()
    private var checkingList: List<NotificationResponse> = mutableListOf()
    private var pageNumber = 1
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationBinding.inflate(inflater, container, false)

        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())

        permissionDialog = PermissionDialog(requireActivity())

        val role = sharedPreference.getValueString(getString(R.string.key_user_Type))

        // For these three app_name values every role except "Super Admin" waits on server
        // permission checks, while any other app_name grants everything at once.
        if (sharedPreference.getValueString("app_name") == "ITBaby" || sharedPreference.getValueString("app_name") == "KKAGold" || sharedPreference.getValueString("app_name") == "MyPet"){
            if(role == "Super Admin") {
                isAllowAll = true
                isAllowRead = true
                isAllowUpsert = true
            }else{
                getAuthpermission()
            }
        }else{
            isAllowAll = true
            isAllowRead = true
            isAllowUpsert = true
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Back finishes the whole host activity rather than popping this fragment.
        val onBackCallBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(onBackCallBack)

        return binding.root
    }


    /**
     * Both requests run independently and may answer in either order; only SUCCESS changes a flag,
     * null data counts as denied, and isAllowAll is never set here.
     */
    private fun getAuthpermission() {
        pViewModel.isAuthorized("Order", "View").observe(viewLifecycleOwner){
                when (it.status){
                    Resource.Status.SUCCESS ->{

                        isAllowRead = it.data ?: false

                    }

                    else -> {

                    }
                }
            }
        pViewModel.isAuthorized("Order", "Create/Edit").observe(viewLifecycleOwner){
                when (it.status){
                    Resource.Status.SUCCESS ->{

                        isAllowUpsert = it.data ?: false

                    }

                    else -> {

                    }
                }

            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host intent must carry "NotificationList", or this cast fails; checkingList shares
        // the seeded list, so a seeded list of exactly 10 lets the first scroll to the end request
        // page 2.
        itemList = requireActivity().intent.getSerializableExtra("NotificationList") as ArrayList<NotificationResponse>
        checkingList = itemList

        notiAdapter = NotificationsAdapter(this)

        manager = LinearLayoutManager(context)
        binding.notiRecyclerView.apply {
            layoutManager = manager
            setHasFixedSize(true)
            adapter = notiAdapter
        }

        // An empty seed on page 1 triggers a network load, while a non-empty seed is shown
        // directly with every loading view hidden.
        if (pageNumber == 1 && itemList.size == 0) {
            loadData(pageNumber)
        } else {
            binding.viewLoading.root.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.listPlaceHolder.stopShimmerAnimation()
            binding.listPlaceHolder.visibility = View.GONE
            binding.listRefresh.visibility = View.VISIBLE

            // A copy is submitted because AsyncListDiffer ignores a resubmission of the list
            // instance it already holds, so later in-place changes to itemList would not be
            // diffed.
            notiAdapter.differ.submitList(itemList.toMutableList())
        }

        binding.listRefresh.setColorSchemeResources(R.color.bgGrayLight)
        // Pull-to-refresh plays a short sound, empties the list and restarts from page 1, which
        // brings back the full-screen shimmer in the LOADING branch.
        binding.listRefresh.setOnRefreshListener {
            val mediaPlayer = MediaPlayer.create(requireContext(), R.raw.flick)
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
            itemList.clear()
            notiAdapter.notifyDataSetChanged()
            pageNumber = 1
            loadData(pageNumber)
        }
        binding.notiRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This AbsListView constant has the same value as RecyclerView's dragging state,
                // so only a finger drag arms the next-page check.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()

                // Example: with 6 rows on screen, the first visible at 14 and 20 in total, 6 + 14
                // equals 20, so the end is reached; clearing isScrolling allows one load per drag.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)){
                    isScrolling = false
                    // A full page of 10 means more results may follow
                    if (checkingList.size == 10){
                        // The page number is advanced before the request and stepped back if
                        // the request fails, so scrolling again retries it.
                        pageNumber++
                        loadData(pageNumber)
                    }else{
                        requireContext().showToast("Out of Results")
                    }
                }
            }
        })
    }

    private fun loadData(pageNumber: Int){
        if (isNetworkConnected(requireContext())){
            getNotification(pageNumber)
        }else{
            // Undoes the increment made by the scroll listener, e.g. a failed page 3 leaves
            // pageNumber at 2 so the next drag asks for page 3 again.
            if (pageNumber > 1) this.pageNumber = pageNumber - 1
            requireContext().showToast()
        }
    }

    private fun getNotification(pageNumber: Int){
        binding.progressBar.visibility = View.GONE

        // Each status from the returned LiveData updates the loading views, and only SUCCESS
        // changes the list.
        viewModel.getNotifications(pageNumber).observe(viewLifecycleOwner){
            when(it.status){
                Resource.Status.SUCCESS ->{
                    binding.viewLoading.root.visibility = View.GONE
                    binding.listPlaceHolder.stopShimmerAnimation()
                    binding.listPlaceHolder.visibility = View.GONE
                    binding.listRefresh.visibility = View.VISIBLE
                    // A null payload counts as an empty page, so checkingList becomes empty and
                    // the next drag to the end shows "Out of Results".
                    val data = it.data ?: mutableListOf()
                    itemList.addAll(data)
                    checkingList = data
                    notiAdapter.differ.submitList(itemList.toMutableList())
                    binding.progressBar.visibility = View.GONE
                    binding.listRefresh.isRefreshing = false
                }

                Resource.Status.ERROR ->{
                    // The label picks the field, since the parameter of the same name shadows it;
                    // page 1 is never rolled back.
                    if (pageNumber > 1) this@NotificationFragment.pageNumber = pageNumber - 1
                    binding.viewLoading.root.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.listPlaceHolder.stopShimmerAnimation()
                    binding.listPlaceHolder.visibility = View.GONE
                    binding.listRefresh.visibility = View.VISIBLE
                    requireContext().showToast(it.errorMsg.toString())
                }

                Resource.Status.LOADING ->{
                    binding.listRefresh.isRefreshing = false
                    // Page 1 swaps the list for the shimmer placeholder, while later pages keep
                    // the list visible and show only the bottom progress bar.
                    if (pageNumber == 1) {
                        binding.listPlaceHolder.startShimmerAnimation()
                        binding.listPlaceHolder.visibility = View.VISIBLE
                        binding.listRefresh.visibility = View.GONE
                        binding.viewLoading.root.visibility = View.VISIBLE
                    } else {
                        binding.listPlaceHolder.stopShimmerAnimation()
                        binding.listPlaceHolder.visibility = View.GONE
                        binding.listRefresh.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onNotificationItemClick(position: Int) {
        // The seen flag is set locally before the permission and network checks, so it stays set
        // even when the request is never sent.
        itemList[position].isSeen = true

        if (isAllowAll || isAllowRead) {
            if (isNetworkConnected(requireContext())) {
                decreaseNotification(position)
            } else {
                requireContext().showToast()
            }
        }else{
            permissionDialog.showDialog()
        }
    }

    private fun decreaseNotification(position: Int) {
        val appName = sharedPreference.getValueString("app_name")
        val item = itemList[position]

        // The LOADING state shows the blocking dialog, and both SUCCESS and ERROR hide it.
        viewModel.decreaseNotificationCount(item.id).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()

                    // Throws if a successful reply has no data. Example: position 3 gives "3/"
                    // followed by the server text, which onResume splits apart.
                    message = "$position/" + it.data!!.message

                    // Only one app_name uses this flag: redirectAction "GetOrderConfirm" makes it
                    // false and sends orderStatusId 6, and any other value sends 1.
                    var isAudit: Boolean = true
                    if (appName == "Tyre78") {
                        isAudit = if(item.redirectAction == "GetOrderConfirm") {
                            false
                        } else {
                            true
                        }
                    }

                    val intent = Intent(context, OrderDetailActivity::class.java)
                    intent.putExtra("AllowAll", isAllowAll)
                    intent.putExtra("AllowRead", isAllowRead)
                    intent.putExtra("AllowUpsert", isAllowUpsert)
                    if(appName == "T&H"){intent.putExtra("orderID", item.referenceAttribute.toInt())}
                    if (appName == "AKK"){intent.putExtra("orderName", "Course")}
                    if (appName == "YuttaYoga" || appName == "DWM") {intent.putExtra("orderName", item.orderName)}
                    // referenceAttribute must parse as an integer or toInt throws; the detail
                    // screen gets a one-element id list with currentOrder 0 pointing at it.
                    intent.putExtra("orderIDs", arrayListOf(item.referenceAttribute.toInt()))
                    intent.putExtra("currentOrder", 0)
                    if (appName == "Tyre78"){ intent.putExtra("orderStatusId", if (isAudit) 1 else 6) }
                    startActivity(intent)
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resubmits a copy so that seen flags set before opening the detail screen show on return.
        if (itemList.isNotEmpty()) {
            notiAdapter.notifyDataSetChanged()
            notiAdapter.differ.submitList(itemList.toMutableList())
        }
        // Because message lives in the companion, it survives the trip to OrderDetailActivity. The
        // text before the first slash is the position and the text after the last slash is
        // compared with a fixed string.
        if (message.isNotEmpty()) {
            var messageList = message.split("/")
            if (messageList.last() == "\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u101e\u100a\u103a\u104b"){
                // On a match the item is marked seen and every item's count drops by one. Example:
                // counts of 5 on all rows become 4.
                itemList[messageList.first().toInt()].isSeen = true

                itemList.forEach { x ->
                    x.count -= 1
                }

                notiAdapter.differ.submitList(itemList.toMutableList())
            }
            // Cleared so the same reply is applied only once.
            message = ""
        }
    }

    companion object {
        /**
         * Constant name for identifying this fragment, for instance as a fragment tag or a log
         * tag.
         */
        const val TAG = "NotificationFragment"
        // "position/server message" of the last opened notification, handled in onResume
        private var message = ""
    }
}
