/*
 * Shows one member's profile, coin history and order history in three panels switched by a toggle
 * group, and lets the seller give or deduct points or change the member's level through dialogs.
 * Shared state lives in the activity-scoped MemberPointViewModel: the selected member's list
 * position and user id, the cached profile, and the accumulated history and order lists. The
 * header is first drawn from the member list already held there, then redrawn once the full
 * profile arrives. Each request returns a LiveData of Resource observed here, and its SUCCESS,
 * ERROR and LOADING branches update progress views, page counters and adapters. Scroll listeners
 * ask for further pages, and swipe-to-refresh reloads page 1. Level changes are confirmed through
 * OkCancelDialog, whose callbacks this class implements.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AbsListView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.DialogGiveCoinBinding
import com.jalroza.shopdoora.databinding.DialogSuccessGiveCoinBinding
import com.jalroza.shopdoora.databinding.FragmentProfileMemberBinding
import com.jalroza.shopdoora.model.Points
import com.jalroza.shopdoora.model.deductPoints
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.member.model.HistoryByID
import com.jalroza.shopdoora.ui.member.model.MemberUserInfo
import com.jalroza.shopdoora.ui.member.model.OrderListMember
import com.jalroza.shopdoora.ui.memberPhase2.MemberPointViewModel
import com.jalroza.shopdoora.ui.memberPhase2.adapter.CoinHistoryByIdAdapter
import com.jalroza.shopdoora.ui.memberPhase2.adapter.OrderHistoryAdapter
import com.jalroza.shopdoora.ui.memberPhase2.adapter.SelectMemberListAdapter
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.OkCancelDialog
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.showToast

/**
 * The binding comes from setBinding, and BaseFragment hands it to inits and exposes it as binding.
 * onPositiveClick and onCancelClick are the confirmation answers for a level change started in the
 * give-coin dialog.
 */
class ProfileMemberFragment : BaseFragment<FragmentProfileMemberBinding>(),OkCancelDialog.AlertButtonListener {

    /**
     * The member being shown. It is copied from viewModel.selectProfileUserID in onViewCreate, and
     * every profile, history and order request uses it, so the loaders depend on that copy having
     * been made.
     */
    private var userId:Int = 0
    /**
     * Read from shared preferences in inits. openDialogBox reads it again if it is still 0, and it
     * is sent as sellerId with every point request.
     */
    private var sellerId:Int = 0

    /**
     * Set when the user starts a touch drag on the matching list and cleared once the end of the
     * list triggers a page check, so one drag starts at most one request.
     */
    private var isScrolling = false
    private var isScrollingOrder = false
    /**
     * Scratch values shared by both scroll listeners and recomputed on every onScrolled call, so
     * neither listener depends on what the other left here.
     */
    private var currentItems: Int = 0
    private var totalItems: Int = 0
    private var scrollOutItems: Int = 0
    /**
     * Scoped to the activity, so the selection, profile and lists outlive this fragment and are
     * shared with the other screens of the activity.
     */
    val viewModel: MemberPointViewModel by activityViewModels()
    private lateinit var coinHistoryByIdAdapter: CoinHistoryByIdAdapter
    /**
     * The layout managers below are kept as fields because the scroll listeners read their child
     * count, item count and first visible position.
     */
    private lateinit var orderHistoryAdapter: OrderHistoryAdapter
    /**
     * Pages are 1-based. Both counters go up only through the scroll listeners, step back when that
     * page fails to load, and go back to 1 on refresh.
     */
    private var pageNumber: Int = 1
    /**
     * Order pages follow the same rules as pageNumber: they rise through the order scroll
     * listener, step back on error and reset to 1 on refresh.
     */
    private var pageOrderNumber: Int = 1
    /**
     * The most recent non-empty page received; its size decides whether another page is requested.
     * An empty or null response leaves it unchanged.
     */
    private var pageCheckHistoryList = ArrayList<HistoryByID>()
    private var pageCheckOrderList = ArrayList<OrderListMember>()
    /**
     * Captured each time the give dialog opens. It is used in the confirmation question, to skip a
     * change to the same level, and to restore the dropdown on cancel.
     */
    private var oldMemberLevel:String = ""
    /**
     * The chosen level name, written into the header after the server accepts the change.
     */
    private var newMemberLevel:String = ""

    private lateinit var manager: LinearLayoutManager
    private lateinit var managerOrder: LinearLayoutManager
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var dialogGive: Dialog
    private lateinit var dialogSuccessBinding: DialogSuccessGiveCoinBinding
    lateinit var dialogBinding: DialogGiveCoinBinding
    /**
     * The id of the chosen level item, which onPositiveClick sends to UpdateMemberConfigLevel.
     */
    private var newConfigLevelId:Int= 0
    private lateinit var okCancelDialog: OkCancelDialog
    private lateinit var sharedPreferences: AppSharedPreference

    /**
     * Copies the member id before the lists are built, so any request made afterwards targets the
     * right user.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        userId = viewModel.selectProfileUserID

        okCancelDialog = OkCancelDialog(requireActivity())
        setupSwipeRefresh()
        setUpCoinHistoryRec()
        setUpOrderHistoryRec()
    }

    /**
     * Holds managerOrder in a field so the order scroll listener can read its positions. The
     * adapter starts empty and is filled by getOrderList.
     */
    private fun setUpOrderHistoryRec() {
        managerOrder = LinearLayoutManager(requireContext())
        orderHistoryAdapter = OrderHistoryAdapter()

        binding.includeOrderHistory.rvList.apply {
            layoutManager = managerOrder
            setHasFixedSize(true)
            adapter = orderHistoryAdapter
        }
    }

    private fun setUpCoinHistoryRec() {
        manager = LinearLayoutManager(requireContext())
        // Reads the member list at selectMemberPos, so that position must index memberList or the
        // lookup throws.
        val memberName:String? = viewModel.memberList[viewModel.selectMemberPos].name

        // A null member name falls back to "You" in the history rows.
        coinHistoryByIdAdapter = CoinHistoryByIdAdapter( viewModel.pointCoin ,memberName ?: "You")

        binding.includeCoinHistory.recCoinHistory.apply {
            layoutManager = manager
            setHasFixedSize(true)
            adapter = coinHistoryByIdAdapter

        }
    }

    /**
     * Starts three independent requests: profile, history page and order page. Their results can
     * arrive in any order because each updates only its own views.
     */
    override fun observe() {
        super.observe()
        getMemberListByUserId()
        getPointHistoryById()
        getOrderList()
    }

    /**
     * Appends the page at pageOrderNumber to viewModel.memberOrderList. The scroll listener has
     * already advanced the counter and shown pbLoad, and both branches below hide pbLoad again.
     */
    private fun getMoreOrderPage(){

        viewModel.getOrderList(userId,pageOrderNumber).observe(viewLifecycleOwner){ resource->
            when(resource.status){
                Resource.Status.SUCCESS ->{
                    binding.includeOrderHistory.swipeToRefreshOrder.isRefreshing = false
                    binding.includeOrderHistory.pbLoad.isVisible = false
                    val response = resource.data
                    // A null or empty page changes nothing, so pageCheckOrderList keeps the
                    // previous page.
                    if (!response.isNullOrEmpty()) {
                        viewModel.memberOrderList.addAll(response)

                        pageCheckOrderList = response
                        // toList hands the differ a new list instance. AsyncListDiffer ignores a
                        // resubmitted instance, so passing the mutated list itself would show no
                        // new rows.
                        orderHistoryAdapter.differ.submitList(viewModel.memberOrderList.toList())
                    }
                }
                Resource.Status.ERROR->{
                    binding.includeOrderHistory.swipeToRefreshOrder.isRefreshing = false
                    binding.includeOrderHistory.pbLoad.isVisible = false
                    // Steps the counter back so the next end-of-list scroll asks for the same page
                    // again. For example, if page 3 fails the counter returns to 2, and the next
                    // scroll moves it back to 3.
                    pageOrderNumber -= 1

                }
                else -> {}
            }
        }

    }


    /**
     * Same paging steps as getMoreOrderPage, applied to viewModel.coinHistoryByIdList with the
     * history progress bar and pageNumber.
     */
    private fun getMoreCoinPage(){

        viewModel.getPointHistoryById(userId,pageNumber).observe(viewLifecycleOwner){ resource->
            when(resource.status){
                Resource.Status.SUCCESS ->{
                    binding.includeCoinHistory.swipeToRefresh.isRefreshing = false
                    binding.includeCoinHistory.progressBar.isVisible = false
                    val response = resource.data
                    if (!response.isNullOrEmpty()) {

                        pageCheckHistoryList = response
                        viewModel.coinHistoryByIdList.addAll(response)
                        coinHistoryByIdAdapter.differ.submitList(viewModel.coinHistoryByIdList.toList())
                    }
                }
                Resource.Status.ERROR->{
                    binding.includeCoinHistory.swipeToRefresh.isRefreshing = false
                    binding.includeCoinHistory.progressBar.isVisible = false
                    // Rolls back the increment made by the history scroll listener, so the failed
                    // page is requested again on the next end-of-list scroll.
                    pageNumber -= 1

                }
                else -> {}
            }
        }

    }

    /**
     * Applies the app's create extension to the coin-history refresh layout only.
     */
    private fun setupSwipeRefresh() {
        binding.includeCoinHistory.swipeToRefresh.create(requireContext())

    }

    /**
     * Loads the first order page, or the current pageOrderNumber, which is 1 after a refresh. It
     * replaces viewModel.memberOrderList instead of appending, so it serves both the first load
     * and pull-to-refresh.
     */
    private fun getOrderList(){
        Log.i("TASDFADADA", "getOrderList: "+ userId)

        viewModel.getOrderList(userId,pageOrderNumber).observe(viewLifecycleOwner){ resource->
            when(resource.status){
                Resource.Status.SUCCESS ->{
                    binding.includeOrderHistory.swipeToRefreshOrder.isRefreshing = false
                    val response = resource.data
                    if (!response.isNullOrEmpty()) {
                        // The response becomes both the shared list and pageCheckOrderList. A full
                        // page of 10 therefore lets the next end-of-list scroll request page 2.
                        viewModel.memberOrderList = response
                        pageCheckOrderList = response

                        if(viewModel.memberOrderList.size != 0){
                            // totalCount is read from the first row and is the only source for the
                            // heading. For example, a count of 1 reads "Total of 1 order" and a
                            // count of 5 reads "Total of 5 orders".
                            binding.includeOrderHistory.tvTotalOrder.text =if (viewModel.memberOrderList[0].totalCount == 1) {
                                "Total of ${viewModel.memberOrderList[0].totalCount} order"
                            } else {
                                "Total of ${viewModel.memberOrderList[0].totalCount} orders"
                            }
                        }
                        orderHistoryAdapter.differ.submitList(viewModel.memberOrderList.toList())
                    }
                }

                // On error the list and page counter are left as they were. Only the refresh
                // spinner is stopped.
                Resource.Status.ERROR->{
                    binding.includeOrderHistory.swipeToRefreshOrder.isRefreshing = false

                }
                else -> {}
            }
        }

    }

    /**
     * Loads the first history page, or the current pageNumber, which is 1 after a refresh, and
     * replaces the shared history list with it.
     */
    private fun getPointHistoryById(){

        viewModel.getPointHistoryById(userId,pageNumber).observe(viewLifecycleOwner){ resource->
            when(resource.status){
                Resource.Status.SUCCESS ->{
                    // Clearing happens on every success, before the response is checked, so rows
                    // gathered by scrolling are dropped from the shared list even if the new page
                    // is empty.
                    viewModel.coinHistoryByIdList.clear()
                    binding.includeCoinHistory.viewLoading.rootView.isGone = true
                    binding.includeCoinHistory.swipeToRefresh.isRefreshing = false
                    val response = resource.data
                    if (!response.isNullOrEmpty()) {

                        pageCheckHistoryList = response
                        viewModel.coinHistoryByIdList = response
                        coinHistoryByIdAdapter.differ.submitList(viewModel.coinHistoryByIdList.toList())
                    }

                }
                Resource.Status.ERROR->{
                    binding.includeCoinHistory.viewLoading.rootView.isGone = true
                    binding.includeCoinHistory.swipeToRefresh.isRefreshing = false

                }
                else -> {}
            }
        }
    }

    /**
     * Fetches the full profile, caches it in viewModel.userProfileInfo and redraws the header.
     * Only SUCCESS with data does anything; otherwise the header keeps the values from inits.
     */
    private fun getMemberListByUserId(){
        viewModel.getMemberInfoByUserId(userId).observe(viewLifecycleOwner){resource ->
            when(resource.status){

                Resource.Status.SUCCESS->{

                    resource.data?.let { response ->
                        viewModel.userProfileInfo = response
                        setUpProfile()
                    } ?: MemberUserInfo()
                }
                else -> {}
            }
        }
    }

    /**
     * Redraws the header from the cached profile. This replaces the "*** Member" placeholder from
     * inits with the real level and adds phone, address and progress to the next level.
     */
    private fun setUpProfile() {
        binding.includeProfile.apply {
            Glide.with(binding.root).load(viewModel.userProfileInfo.userInfo.url)
                .placeholder(R.drawable.loading_ani)
                .error(R.drawable.ic_preview_picture)
                .into(imgProfile)
            tvName.text = viewModel.userProfileInfo.userInfo.name

            tvID.text = viewModel.userProfileInfo.userId.toString()

            tvCustomerPhone.text = viewModel.userProfileInfo.userInfo.phoneNo
            // township id 63 is shown without a township name
            tvCustomerAddress.text = if (viewModel.userProfileInfo.userInfo.townshipId != 63){
                viewModel.userProfileInfo.userInfo.address + ", " +
                        viewModel.userProfileInfo.userInfo.township + ", " +
                        viewModel.userProfileInfo.userInfo.city
            }else{
                viewModel.userProfileInfo.userInfo.address + ", " +
                        viewModel.userProfileInfo.userInfo.city
            }

            // For example, with maxPoint 1000 and totalPoint 750 the text reads "250 pts need to
            // reach next level". The value is not clamped, so it can be zero or negative.
            val pointToNextLevel = viewModel.userProfileInfo.maxPoint - viewModel.userProfileInfo.totalPoint

            // Surrounding spaces are trimmed from the level name before " Member" is appended.
            tvLevel.text = viewModel.userProfileInfo.memberLevel.trim().toString() + " Member"
            tvOwnPoint.text = "${viewModel.userProfileInfo.totalPoint.getFinalFormat()} ${viewModel.pointCoin}s"
            tvNextLevel.text = "$pointToNextLevel pts need to reach next level"
        }
    }

    /**
     * Runs with the binding. It reads sellerId and draws a preliminary header from the member list
     * entry at selectMemberPos, which must be a valid index. The profile button is checked so that
     * panel is selected first.
     */
    override fun inits(binding: FragmentProfileMemberBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreferences = AppSharedPreference(requireActivity())
        sellerId = sharedPreferences.getValueInt(getString(R.string.key_user_id))

        binding.toggleButton.check(binding.toggleProfile.id)
        binding.includeProfile.apply {
            Glide.with(binding.root).load(viewModel.memberList[viewModel.selectMemberPos].url)
                .placeholder(R.drawable.loading_ani)
                .error(R.drawable.ic_preview_picture)
                .into(imgProfile)
            tvName.text = viewModel.memberList[viewModel.selectMemberPos].name
            tvID.text = viewModel.selectProfileUserID.toString()
            // Placeholder shown until getMemberListByUserId succeeds and setUpProfile writes the
            // real level.
            tvLevel.text = "*** Member"
            tvOwnPoint.text = "${viewModel.memberList[viewModel.selectMemberPos].totalPoint.getFinalFormat()} ${viewModel.pointCoin}s"
        }

    }

    /**
     * Inflates without attaching to the container, because the fragment framework attaches the
     * returned root itself.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileMemberBinding {
        return FragmentProfileMemberBinding.inflate(inflater,container,false)
    }

    /**
     * Wires back navigation, both refresh layouts, the give-coin button, the panel toggle and both
     * infinite-scroll listeners.
     */
    override fun onClickEvents() {
        super.onClickEvents()

        binding.imgBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // The page counter is reset before the reload, so getOrderList asks for page 1 and
        // replaces the list.
        binding.includeOrderHistory.swipeToRefreshOrder.setOnRefreshListener {
            pageOrderNumber = 1
            getOrderList()
        }
        binding.includeCoinHistory.swipeToRefresh.setOnRefreshListener {
            pageNumber = 1
            getPointHistoryById()
        }

        binding.btnGiveCoin.setOnClickListener {
            openDialogBox()
        }

        // The listener also fires for the button being unchecked, so only the newly checked button
        // switches panels.
        binding.toggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                if (checkedId == binding.toggleProfile.id) {
                    setUpVisibleAndInVisible(
                        profile =  true,
                        history = false,
                        order = false
                    )
                    // The shared view model can still hold another member's profile, for example
                    // after a different member was opened earlier. In that case the profile is
                    // fetched again.
                    if (viewModel.userProfileInfo.userId != userId) {
                        getMemberListByUserId()
                    }
                }
                else if(checkedId == binding.toggleHistory.id){

                    // INVISIBLE hides the history panel's own back arrow and title while keeping
                    // their space in the layout.
                    binding.includeCoinHistory.imgBack.visibility = View.INVISIBLE
                    binding.includeCoinHistory.tvHistory.visibility = View.INVISIBLE

                    setUpVisibleAndInVisible(
                        profile =  false,
                        history = true,
                        order = false
                    )

                } else if (checkedId == binding.toggleOrder.id) {
                    // Rewrites the order total from the cached list each time the order panel
                    // opens. If the list is empty, the text is left as it is.
                    if(viewModel.memberOrderList.size != 0){
                        binding.includeOrderHistory.tvTotalOrder.text =if (viewModel.memberOrderList[0].totalCount == 1) {
                            "Total of ${viewModel.memberOrderList[0].totalCount} order"
                        } else {
                            "Total of ${viewModel.memberOrderList[0].totalCount} orders"
                        }
                    }

                    setUpVisibleAndInVisible(
                        profile =  false,
                        history = false,
                        order = true
                    )
                }
            }
        }

        // Loads the next order page when a user drag has brought the last item into view.
        binding.includeOrderHistory.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // AbsListView's SCROLL_STATE_TOUCH_SCROLL has the value 1, the same as
                // RecyclerView.SCROLL_STATE_DRAGGING, so this test matches the start of a finger
                // drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrollingOrder = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                currentItems = managerOrder.childCount
                totalItems = managerOrder.itemCount
                scrollOutItems = managerOrder.findFirstVisibleItemPosition()

                // The end is reached when the visible count plus the first visible position equals
                // the item count. For example, 4 visible rows starting at position 6 of 10 items
                // gives 4 + 6 = 10.
                if (isScrollingOrder && currentItems + scrollOutItems == totalItems) {

                    // Cleared before the request, so later onScrolled calls from the same fling
                    // cannot send a second request.
                    isScrollingOrder = false

                    // only a full page of 10 means more orders may follow
                    if (pageCheckOrderList.size == 10) {
                        pageOrderNumber +=1
                        binding.includeOrderHistory.pbLoad.isVisible = true
                        getMoreOrderPage()
                    } else {
                        showToast(requireActivity(), "out of result!")
                    }
                }

            }
        })

        // Same end-of-list paging as the order listener, using manager, isScrolling and pageNumber
        // for the coin history.
        binding.includeCoinHistory.recCoinHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()

                // The end-of-list test here uses the same arithmetic as the order list: visible
                // count plus first visible position equals item count.
                if (isScrolling && currentItems + scrollOutItems == totalItems) {

                    isScrolling = false

                    // only a full page of 10 means more history may follow
                    if (pageCheckHistoryList.size == 10) {
                        pageNumber +=1
                        binding.includeCoinHistory.progressBar.isVisible = true
                        getMoreCoinPage()
                    } else {
                        showToast(requireActivity(), "out of result!")
                    }
                }

            }
        })
    }

    /**
     * Each caller passes exactly one true flag, so one panel is visible at a time. The give-coin
     * button is shown only with the profile panel.
     */
    private fun setUpVisibleAndInVisible( profile:Boolean, history:Boolean, order:Boolean){
        binding.includeProfile.root.isVisible = profile
        binding.includeCoinHistory.root.isVisible = history
        binding.includeOrderHistory.root.isVisible = order
        binding.btnGiveCoin.isVisible = profile

        if (!history && !order) {
            binding.imgBack.setColorFilter(ContextCompat.getColor(requireContext(), R.color.bgGray), android.graphics.PorterDuff.Mode.SRC_IN)

        } else {
            binding.imgBack.setColorFilter(ContextCompat.getColor(requireContext(), R.color.bgGray), android.graphics.PorterDuff.Mode.SRC_IN)
        }

    }

    /**
     * Builds a new give/deduct dialog on each open. rewardPoint, rewardAmt and selectGivingPoint
     * are locals captured by the listeners, so every open starts at 0 points in give mode.
     * dialogGive and dialogBinding are fields because openSuccessDialog and onCancelClick reach
     * them.
     */
    private fun openDialogBox() {
        var rewardPoint = 0
        var rewardAmt = 0
        oldMemberLevel = viewModel.userProfileInfo.memberLevel
        var selectGivingPoint = true
        dialogGive = Dialog(requireContext())
        dialogGive.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // With cancelling off, back and outside taps do nothing. The dialog closes only
            // through diaClose, btnCancel or a successful save.
            setCancelable(false)
        }
        dialogBinding = DialogGiveCoinBinding.inflate(layoutInflater)
        dialogGive.apply {
            setContentView(dialogBinding.root)
            // Stretches the dialog to full width and wraps its height.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // sellerId is read again here in case inits found no stored id.
        if(sellerId == 0){
            sellerId = sharedPreferences.getValueInt(getString(R.string.key_user_id))
        }
        val configId = sharedPreferences.getValueInt("app_config_id")


        dialogBinding.apply {
            Glide.with(root).load(viewModel.userProfileInfo.userInfo.url)
                .placeholder(R.drawable.ic_preview_photo)
                .error(R.drawable.ic_preview_picture)
                .into(imgProfile)
            tvUserName.text = viewModel.userProfileInfo.userInfo.name
            tvUserPoint.text = "${viewModel.userProfileInfo.totalPoint} ${viewModel.pointCoin}s"
            tvUserMember.text =  "${viewModel.userProfileInfo.memberLevel} member"
            // The HTML font tags give the "ID" label and the number different greys. HtmlCompat
            // turns the markup into styled text.
            val formattedText = "<font color=#999999>ID </font> <font color=#7f7f7f> ${viewModel.userProfileInfo.userId} </font>"
            tvUserId.text = HtmlCompat.fromHtml(formattedText, HtmlCompat.FROM_HTML_MODE_COMPACT)

            // Swaps the static level text for the level dropdown. INVISIBLE keeps their space, so
            // the dialog layout does not move.
            imgEditLevel.setOnClickListener {
                etLvTIL.isVisible = true
                tvUserMemberTitle.visibility = View.INVISIBLE
                tvUserMember.visibility = View.INVISIBLE
                imgEditLevel.visibility = View.INVISIBLE
             }
            // Coming from deduct mode clears the entered points, so a deduction amount never
            // carries over into a gift. Pressing give while already in give mode keeps them.
            btnGivePoint.setOnClickListener {
                if(!selectGivingPoint){
                    rewardPoint = 0
                    etPoint.setTextColor(Color.GRAY)
                    etPoint.setText("")
                }
                pointTIL.isErrorEnabled = false
                selectGivingPoint = true
                tvAllReducedPoint.visibility = View.GONE
                dialogBinding.btnReducePoint.setTextColor(Color.GRAY)
                dialogBinding.btnGivePoint.setTextColor(Color.WHITE)

                dialogBinding.btnGivePoint.setBackgroundColor(btnGivePoint.context.resources.getColor(R.color.green))
                dialogBinding.btnReducePoint.setBackgroundColor(btnReducePoint.context.resources.getColor(R.color.white))
            }

            // The dropdown lists viewModel.memberLevelList through SelectMemberListAdapter and
            // uses the given item layout.
            val selectMemberAdapter = SelectMemberListAdapter(requireContext(), R.layout.item_member_level_select_layout,viewModel.memberLevelList)
            etLv.setAdapter(selectMemberAdapter)
            selectMemberAdapter.notifyDataSetChanged()
            etLv.setOnItemClickListener{ _,_,position,_  ->
                val selectedMemberLevel = selectMemberAdapter.getItem(position).name
                etLv.setText(selectedMemberLevel)

                // Picking the current level does nothing. Any other level stores its name and id
                // and asks for confirmation. The answer arrives in onPositiveClick or
                // onCancelClick.
                if (selectedMemberLevel != oldMemberLevel) {

                    // The !! throws if the picked level item has a null name.
                    newMemberLevel = selectedMemberLevel!!
                    newConfigLevelId = selectMemberAdapter.getItem(position).id
                    val question = "$oldMemberLevel Member \u1019\u103e $selectedMemberLevel Member \u101e\u102d\u102f\u1037 \u1015\u103c\u1031\u102c\u1004\u103a\u1038\u1016\u102d\u102f\u1037\u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038?"
                    okCancelDialog.showDialog(question,this@ProfileMemberFragment,true)

                }
            }

            // Mirrors btnGivePoint. Entering deduct mode from give mode clears the points, and the
            // "all" shortcut is shown only in deduct mode.
            btnReducePoint.setOnClickListener{
                if (selectGivingPoint) {
                    rewardPoint = 0
                    etPoint.setTextColor(Color.GRAY)
                    etPoint.setText("")
                }
                selectGivingPoint = false
                tvAllReducedPoint.visibility = View.VISIBLE
                dialogBinding.btnReducePoint.setTextColor(Color.WHITE)
                dialogBinding.btnGivePoint.setTextColor(Color.GRAY)

                dialogBinding.btnGivePoint.setBackgroundColor(btnGivePoint.context.resources.getColor(R.color.colorWhite))
                dialogBinding.btnReducePoint.setBackgroundColor(btnReducePoint.context.resources.getColor(R.color.red))
            }
            // Fills in the member's whole current total for a full deduction. The etPoint watcher
            // then sets rewardPoint to the same value.
            tvAllReducedPoint.setOnClickListener {
                rewardPoint = viewModel.userProfileInfo.totalPoint
                dialogBinding.etPoint.setText(rewardPoint.toString())
            }

            // Empty or non-numeric text becomes 0, so the amount is never null.
            etAmount.doAfterTextChanged { text ->
                rewardAmt = text.toString().toIntOrNull() ?: 0
            }

            // Every setText from the plus and minus buttons also passes through this watcher, so
            // rewardPoint always matches the field. An empty field makes it 0.
            etPoint.doAfterTextChanged { text ->
                rewardPoint = text.toString().toIntOrNull() ?: 0
            }
            btnDecrease.setOnClickListener(View.OnClickListener {

                // Stepping down stops at 1, so these buttons never reach 0. For example, 2 becomes
                // 1, and at 1 nothing changes.
                if (rewardPoint > 1) {
                    --rewardPoint
                    etPoint.setText("" + rewardPoint)
                    if (selectGivingPoint) {
                        etPoint.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                    } else {
                        etPoint.setTextColor(Color.RED)
                    }
                }
            })
            // Returning true consumes the long press, so the normal click listener does not also
            // fire. Each long press adds exactly one point.
            btnIncrease.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    ++rewardPoint
                    etPoint.setText(rewardPoint.toString())
                    if (selectGivingPoint) {
                        etPoint.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                    } else {
                        etPoint.setTextColor(Color.RED)
                    }
                    return true
                }
            })
            // Long-press twin of the minus button with the same floor of 1.
            btnDecrease.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    if (rewardPoint > 1) {
                        --rewardPoint
                        etPoint.setText(rewardPoint.toString())
                        if (selectGivingPoint) {
                            etPoint.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                        } else {
                            etPoint.setTextColor(Color.RED)
                        }
                    }
                    return true
                }
            })

            // In deduct mode the new value is capped at the member's total. With a total of 50,
            // pressing plus at 50 briefly gives 51, which is then set back to 50.
            btnIncrease.setOnClickListener {
                ++rewardPoint
                etPoint.setText("" + rewardPoint)

                if (selectGivingPoint) {

                    etPoint.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                } else {
                    etPoint.setTextColor(Color.RED)
                    rewardPoint = if (rewardPoint > viewModel.userProfileInfo.totalPoint) {
                        viewModel.userProfileInfo.totalPoint
                    } else {
                        rewardPoint
                    }
                    etPoint.setText("" + rewardPoint)
                }
            }


            diaClose.setOnClickListener {
                dialogGive.dismiss()
            }
            btnCancel.setOnClickListener {
                dialogGive.dismiss()
            }

            // A zero value, including an empty field, marks etPoint with an error and sends
            // nothing. Give mode builds a Points request and deduct mode builds a deductPoints
            // request. Both carry the note, the trimmed order id and the amount.
            btnSave.setOnClickListener {

                if (rewardPoint == 0) {
                    etPoint.error = "Enter Point"
                    return@setOnClickListener
                }

                if (selectGivingPoint) {
                    val spRequest = Points(
                        userId = viewModel.userProfileInfo.userId,
                        sellerId = sellerId,
                        receivePoint = rewardPoint,
                        applicationConfigId = configId,
                        note = dialogBinding.etNote.text.toString(),
                        orderId = dialogBinding.etOrderId.text.toString().trim(),
                        amount = rewardAmt
                    )

                    // LOADING shows the loading dialog. SUCCESS hides it, closes this dialog and
                    // opens the success dialog. ERROR shows the server message and leaves this
                    // dialog open so the user can retry.
                    viewModel.givePoint(spRequest).observe(viewLifecycleOwner) { result->
                        when (result.status) {
                            Resource.Status.SUCCESS->{
                                loadingDialog.hideDialog()
                                dialogGive.dismiss()
                                openSuccessDialog(viewModel.userProfileInfo.userInfo.name,  "Successfully given.")
                            }
                            Resource.Status.ERROR->{
                                loadingDialog.hideDialog()
                                showToast(requireActivity(),"${result.errorMsg}")
                            }
                            Resource.Status.LOADING -> {
                                loadingDialog.showDialog()
                            }
                            else -> {}
                        }
                    }

                }
                else{
                    val spRequest = deductPoints(
                        userId = viewModel.userProfileInfo.userId,
                        sellerId = sellerId,
                        deductPoint = rewardPoint,
                        applicationConfigId = configId,
                        note = dialogBinding.etNote.text.toString(),
                        orderId = dialogBinding.etOrderId.text.toString().trim(),
                        amount = rewardAmt
                    )
                    // Same status handling as the give branch, with a different success message.
                    viewModel.onDeductPoints(spRequest).observe(viewLifecycleOwner) { result ->
                        when (result.status) {
                            Resource.Status.SUCCESS->{
                                loadingDialog.hideDialog()
                                dialogGive.dismiss()
                                openSuccessDialog(viewModel.userProfileInfo.userInfo.name,  "\u1015\u103d\u102d\u102f\u1004\u1037\u103a\u1014\u103e\u102f\u1010\u103a\u1001\u103c\u1004\u103a\u1038 \u1015\u103c\u102e\u1038\u1006\u102f\u1036\u1038\u1015\u102b\u1015\u103c\u102e")
                            }
                            Resource.Status.ERROR->{
                                loadingDialog.hideDialog()
                                showToast(requireActivity(),"${result.errorMsg}")
                            }
                            Resource.Status.LOADING -> {
                                loadingDialog.showDialog()
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        }

        dialogGive.show()
    }

    /**
     * Shows the result dialog. isUpdateLevel picks the level-change icon instead of the coin icon.
     * The profile is fetched again so the header shows the new points or level.
     */
    private fun openSuccessDialog( name: String, msg: String ,isUpdateLevel:Boolean = false) {
        val dialog = Dialog(requireContext())
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
        }

        // The binding field is replaced on each call, so it always refers to the newest success
        // dialog.
        dialogSuccessBinding = DialogSuccessGiveCoinBinding.inflate(layoutInflater)
        dialog.apply {
            setContentView(dialogSuccessBinding.root)
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialogSuccessBinding.apply {

            tvSentName.text =  name
            tvSuccessMsg.text =  msg
            if(isUpdateLevel){
                imgIconSuccess.setImageResource(R.drawable.ic_update_member_level)
            }else{
                imgIconSuccess.setImageResource(R.drawable.giving_suceess_coin)
            }
            btnDiaClose.setOnClickListener {
                dialog.dismiss()
            }
        }
        getMemberListByUserId()
        // Also closes the give dialog, which is still open when a level change succeeds. After a
        // point save it is already dismissed, and dismissing again has no effect.
        dialogGive.dismiss()
        dialog.show()

    }

    /**
     * Sends the chosen level id for the shown member. The header level and success dialog change
     * only when the response statusCode is 200; any other code just closes the loading and confirm
     * dialogs. The observer is tied to the fragment's own lifecycle rather than the view's.
     */
    override fun onPositiveClick() {
        viewModel.UpdateMemberConfigLevel(viewModel.userProfileInfo.userId,newConfigLevelId).observe(this){ resource ->
            when (resource.status) {
                Resource.Status.SUCCESS->{
                    loadingDialog.hideDialog()
                    okCancelDialog.hideDialog()

                    val response = resource.data
                    if(response?.statusCode == 200) {

                        binding.includeProfile.tvLevel.text = "$newMemberLevel Member"
                        openSuccessDialog(viewModel.userProfileInfo.userInfo.name,"\u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101c\u1032\u1019\u103e\u102f\u1019\u103b\u102c\u1038\u1021\u1010\u100a\u103a\u1015\u103c\u102f\u1015\u103c\u102e\u1038\u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a",true)
                    }
                }
                Resource.Status.ERROR->{
                    loadingDialog.hideDialog()
                    okCancelDialog.hideDialog()

                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                else -> {}
            }
        }
    }
    /**
     * Puts the dropdown text back to the level held when the dialog opened. newMemberLevel and
     * newConfigLevelId keep the rejected choice, but only onPositiveClick sends them.
     */
    override fun onCancelClick() {

        okCancelDialog.hideDialog()
        dialogBinding.etLv.setText(oldMemberLevel)
    }




}
