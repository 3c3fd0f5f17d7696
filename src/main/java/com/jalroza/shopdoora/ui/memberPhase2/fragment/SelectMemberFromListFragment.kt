/*
 * Shows the seller's members as a paged list and lets the seller give or deduct points, or change
 * a member's level, through dialogs. The activity-scoped view model holds the shared state:
 * memberList, the full response in memberAllList, the search query, the point label and the level
 * choices. observe loads page 1, and the scroll listener appends more pages to memberList, always
 * handing the adapter a copy. A row click opens the give dialog, whose point state lives in Ref
 * boxes shared with helper watchers and listeners. A finished give, deduct or level change shows a
 * success dialog that reloads page 1. A level change waits for the OkCancelDialog callbacks, which
 * read userUId, newConfigLevelId and oldMemberLevel as set by openDialogBox.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AbsListView
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.DialogGiveCoinBinding
import com.jalroza.shopdoora.databinding.DialogSuccessGiveCoinBinding
import com.jalroza.shopdoora.databinding.FragmentSelectMemberFromListBinding
import com.jalroza.shopdoora.model.Points
import com.jalroza.shopdoora.model.deductPoints
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.member.model.Member
import com.jalroza.shopdoora.ui.member.model.MemberList
import com.jalroza.shopdoora.ui.memberPhase2.MemberPointViewModel
import com.jalroza.shopdoora.ui.memberPhase2.adapter.MemberListAdapter
import com.jalroza.shopdoora.ui.memberPhase2.adapter.SelectMemberListAdapter
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.OkCancelDialog
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import kotlin.jvm.internal.Ref

/**
 * Acts as the row-click listener for MemberListAdapter and as the OK/cancel listener for the
 * level-change confirmation.
 */
class SelectMemberFromListFragment : BaseFragment<FragmentSelectMemberFromListBinding>(),
    MemberListAdapter.OnItemMemberClickListener,
    OkCancelDialog.AlertButtonListener {

    private lateinit var memberListAdapter: MemberListAdapter
    /**
     * Kept as a field so the scroll listener can read child count, item count and first visible
     * position from it.
     */
    private lateinit var manager : LinearLayoutManager

    /**
     * These three counters are rewritten on every onScrolled call and only used there to detect
     * that the last row is on screen.
     */
    private var currentItems = 0
    private var scrollOutItems = 0
    private var totalItems = 0
    /**
     * Only a drag sets this; it is cleared as soon as the bottom is reached, so one drag asks for
     * at most one extra page.
     */
    private var isScrolling = false

    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreferences : AppSharedPreference
    /**
     * Zero means not yet read; openDialogBox reads the preference again if it is still zero.
     */
    private var sellerId: Int = 0
    private var userId: Int = 0
    /**
     * Replaced by each openDialogBox call; the save handler and openSuccessDialog dismiss the
     * current one.
     */
    private lateinit var dialogGive: Dialog
    private lateinit var dialogSuccessBinding: DialogSuccessGiveCoinBinding
    /**
     * onCancelClick writes to etLv through this binding, so it refers to the dialog opened most
     * recently.
     */
    lateinit var dialogBinding: DialogGiveCoinBinding

    private lateinit var selectMemberListAdapter: SelectMemberListAdapter

    /**
     * Scoped to the activity, so the member list, query, point label and level list outlive this
     * fragment's view.
     */
    val viewModel: MemberPointViewModel by activityViewModels()
    /**
     * Set when a member's dialog opens and read by onPositiveClick to choose whom the level update
     * targets.
     */
    private var userUId :Int = 0
    /**
     * Holds the level id picked in the dropdown and sent by onPositiveClick after the user
     * confirms.
     */
    private var newConfigLevelId : Int = 0
    /**
     * Pages are 1-based; page 1 shows the full-screen loading view, later pages only the bottom
     * progress bar.
     */
    private var pageNumber = 1
    private lateinit var okCancelDialog: OkCancelDialog

    /**
     * Holds only the most recently fetched page, not the whole list; its size decides whether
     * scrolling asks for another page.
     */
    private var pageCheckList : ArrayList<Member> = ArrayList()

    /**
     * oldMemberLevel comes from the member being edited and is restored on cancel; newMemberLevel
     * is set only when a different level is picked.
     */
    var oldMemberLevel: String = ""
    var newMemberLevel: String = ""
    private var userUName : String = ""

    /**
     * Reads the seller id once per view from the preference key named in string resources.
     */
    override fun inits(binding: FragmentSelectMemberFromListBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreferences = AppSharedPreference(requireContext())
        sellerId = sharedPreferences.getValueInt(getString(R.string.key_user_id))
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSelectMemberFromListBinding {
        // attachToParent is false, so the fragment machinery adds the root view to the container.
        return FragmentSelectMemberFromListBinding.inflate(inflater, container, false)
    }

    /**
     * The query is reset because the activity-scoped view model may still hold a search left over
     * from an earlier visit.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        okCancelDialog = OkCancelDialog(requireActivity())
        viewModel.query.value = ""

        setupSwipeRefresh()
        setUpRec()
    }

    private fun setUpRec() {
        // The adapter gets the point label for its rows and this fragment as its row-click
        // listener.
        memberListAdapter = MemberListAdapter(viewModel.pointCoin,this)

        manager = LinearLayoutManager(requireContext())

        binding.apply {
            recMemberList.apply {
                layoutManager = manager
                // Row changes do not resize the RecyclerView itself, so it can skip re-measuring
                // when items change.
                setHasFixedSize(true)
                adapter = memberListAdapter
            }
        }
    }

    private fun setupSwipeRefresh() {
        binding.apply {
            swipeToRefresh.create(requireContext())
        }
    }

    /**
     * Locally stored members, when any are emitted, become both the shared list and the adapter
     * contents; an empty emission is ignored so it does not blank the list. The emitted list is
     * cast, not copied, while the adapter always gets a toList copy. The remote fetch of the
     * current page starts right after.
     */
    override fun observe() {
        super.observe()
        viewModel.getLocalMemberList().observe(viewLifecycleOwner){
            if (it.isNotEmpty()) {
                pageCheckList = it as ArrayList<Member>
                viewModel.memberList = pageCheckList
                setUpPointCustomerList()
                memberListAdapter.differ.submitList(pageCheckList.toList())
            }
        }
        getMemberList()
    }

    /**
     * Loads pageNumber with 0 as the first argument and replaces, rather than extends, the shared
     * list. It is used for the first load, pull-to-refresh and the reload after any successful
     * change.
     */
    private fun getMemberList() {
        viewModel.getMembersList(0,pageNumber)
            .observe(viewLifecycleOwner) {
                when(it.status) {
                    Resource.Status.SUCCESS -> {
                        // Empties the old list before the page result replaces it, so nothing from
                        // earlier pages is kept.
                        viewModel.memberList.clear()
                        binding.viewLoading.rootView.visibility = View.GONE
                        binding.swipeToRefresh.isRefreshing = false

                        pageCheckList = it.data?.memberInfo ?: arrayListOf()

                        viewModel.memberList = pageCheckList
                        // The whole response is kept because the count label reads totalMember
                        // from it.
                        viewModel.memberAllList = it.data ?: MemberList()
                        setUpPointCustomerList()

                        // A fresh copy is submitted because AsyncListDiffer ignores a list it is
                        // already showing.
                        memberListAdapter.differ.submitList(pageCheckList.toList())
                    }
                    Resource.Status.ERROR -> {
                        binding.swipeToRefresh.isRefreshing = false
                        binding.viewLoading.rootView.visibility = View.GONE
                    }
                    Resource.Status.LOADING -> {
                        // Page 1 covers the screen with the loading view; later pages only show
                        // the progress bar under the list.
                        when(pageNumber != 1) {
                            true -> {
                                binding.progressBar.visibility = View.VISIBLE
                            }
                            false -> {
                                binding.viewLoading.rootView.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
    }

    /**
     * Appends page _page to the shared list and submits a copy of the combined list.
     */
    private fun getMorePage(_page: Int) {
        viewModel.getMembersList(0,_page)
            .observe(viewLifecycleOwner) {
                when(it.status) {
                    Resource.Status.SUCCESS -> {
                        binding.progressBar.visibility = View.GONE
                        pageCheckList = it.data?.memberInfo ?: arrayListOf()

                        viewModel.memberList.addAll(pageCheckList)

                        memberListAdapter.differ.submitList(viewModel.memberList.toList())
                    }
                    Resource.Status.ERROR -> {
                        binding.progressBar.visibility = View.GONE
                        // Rolls the counter back only if no refresh changed it meanwhile. For
                        // example, if page 3 fails while pageNumber is 3, it drops to 2 and the
                        // next bottom reach asks for page 3 again.
                        if (pageNumber == _page) pageNumber -= 1
                    }
                    else -> {}
                }
            }
    }


    /**
     * Hides the label when totalMember is 0, uses the singular form at 1, and otherwise shows, for
     * example, "Total of 5 members".
     */
    private fun setUpPointCustomerList() {
        binding.apply {
            tvCount.visibility = if(viewModel.memberAllList.totalMember != 0) View.VISIBLE else View.GONE
            tvCount.text  = if(viewModel.memberAllList.totalMember == 1) "Total of 1 member"
                                            else "Total of ${viewModel.memberAllList.totalMember} members"
        }
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.apply {
            imgBack.setOnClickListener { findNavController().navigateUp() }

            recMemberList.addOnScrollListener(object  : RecyclerView.OnScrollListener() {
                // Bottom is reached when visible rows plus the first visible index equal the item
                // count. For example, 4 visible rows starting at index 6 out of 10 items give 4 +
                // 6 = 10.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    currentItems = manager.childCount
                    totalItems = manager.itemCount
                    scrollOutItems = manager.findFirstVisibleItemPosition()

                    if (isScrolling && currentItems + scrollOutItems == totalItems) {
                        isScrolling = false

                        // A last page of 8 or fewer rows is taken as the end of the data. A page
                        // of 5 rows therefore shows the toast instead of another request.
                        if(pageCheckList.size > 8) {
                            pageNumber += 1
                            binding.progressBar.visibility = View.VISIBLE
                            getMorePage(pageNumber)
                        } else {
                            showToast(requireActivity(),"out of result!")
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The AbsListView constant equals RecyclerView's dragging state, so only a
                    // finger drag arms the next page load.
                    if(newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                        isScrolling = true
                    }
                }
            })

            // Pull-to-refresh goes back to page 1 and clears the search before reloading.
            swipeToRefresh.setOnRefreshListener {
                pageNumber = 1
                viewModel.query.value = ""
                getMemberList()
            }

            etMemberSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // A non-empty query drops the accumulated pages and their rows before the new
                    // query is set. Clearing the box only resets the query and keeps memberList.
                    if(s.toString().isNotEmpty()) {
                        viewModel.memberList.clear()
                        memberListAdapter.differ.submitList(null)
                        viewModel.query.value = s.toString()
                    } else {
                        viewModel.query.value = ""
                    }
                }
            })
        }
    }

    /**
     * The row is found by its position in the shared list, which matches the adapter order because
     * the adapter is always given a copy of that list; userId is not used here.
     */
    override fun onMemberClicked(pos: Int, userId: Int) {
        openDialogBox(viewModel.memberList[pos])
    }

    /**
     * Builds a new give/deduct dialog for one member. The Ref boxes let the click handlers here
     * and the separate watcher and long-click classes change the same values. selectGivingPoint
     * true means give mode and false means deduct; rewardAmt is sent as the last field of the
     * request.
     */
    private fun openDialogBox(data: Member) {
        // Shared with the text watchers and long-click listeners below
        val rewardPoint = Ref.IntRef()
        val selectGivingPoint = Ref.BooleanRef()
        selectGivingPoint.element = true
        val rewardAmt = Ref.IntRef()
        // Saved so that picking the same level does nothing and a cancelled change can put the old
        // name back.
        oldMemberLevel = data.configLevelName

        //init Dialog
        dialogGive = Dialog(requireContext())
        dialogGive.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only close, cancel or a successful save removes the dialog; the
        // window is widened to full screen width.
        dialogGive.setCancelable(false)
        dialogBinding = DialogGiveCoinBinding.inflate(layoutInflater)
        dialogGive.setContentView(dialogBinding.root)
        dialogGive.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialogBinding.apply {

            // Swaps the read-only level text for the level dropdown.
            imgEditLevel.setOnClickListener {
                etLvTIL.visibility = View.VISIBLE
                tvUserMemberTitle.visibility = View.INVISIBLE
                tvUserMember.visibility = View.INVISIBLE
                imgEditLevel.visibility = View.INVISIBLE
            }

            // Switching from deduct to give clears the entered points; pressing it again while in
            // give mode keeps them. It also hides the take-all shortcut and clears any point field
            // error.
            btnGivePoint.setOnClickListener {

                if (!selectGivingPoint.element) {
                    rewardPoint.element = 0
                    etPoint.setTextColor(Color.GRAY)
                    etPoint.setText("")
                }
                pointTIL.isErrorEnabled = false
                selectGivingPoint.element = true
                tvAllReducedPoint.visibility = View.GONE
                btnReducePoint.setTextColor(Color.GRAY)

                btnGivePoint.setTextColor(Color.WHITE)

                btnGivePoint.setBackgroundColor(btnGivePoint.context.resources.getColor(R.color.green))
                btnReducePoint.setBackgroundColor(btnReducePoint.context.resources.getColor
                    (R.color.white))
            }

            // Offered only in deduct mode; it fills in the member's whole balance through the
            // point field.
            tvAllReducedPoint.setOnClickListener {
                rewardPoint.element = data.totalPoint
                etPoint.setText("${rewardPoint.element}")

            }

            // Mirrors the give button: switching from give mode clears the points, then deduct
            // colours and the take-all shortcut are shown.
            btnReducePoint.setOnClickListener {
                if (selectGivingPoint.element) {
                    rewardPoint.element = 0
                    etPoint.setTextColor(Color.GRAY)
                    etPoint.setText("")
                }
                tvAllReducedPoint.visibility = View.VISIBLE

                selectGivingPoint.element = false

                btnReducePoint.setTextColor(Color.WHITE)
                btnGivePoint.setTextColor(Color.GRAY)

                btnGivePoint.setBackgroundColor(btnGivePoint.context.resources.getColor(R.color.colorWhite))
                btnReducePoint.setBackgroundColor(btnReducePoint.context.resources.getColor
                    (R.color.red))

            }

            // The dropdown lists the level choices held by the view model.
            selectMemberListAdapter = SelectMemberListAdapter(requireContext(),R.layout.item_member_level_select_layout,viewModel.memberLevelList)
            etLv.setAdapter(selectMemberListAdapter)
            selectMemberListAdapter.notifyDataSetChanged()

            //เลือก Member level
            etLv.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                val itemSelected = selectMemberListAdapter.getItem(position).name
                etLv.setText(itemSelected)

                if (itemSelected != oldMemberLevel) {
                    newMemberLevel = itemSelected!!
                    newConfigLevelId = selectMemberListAdapter.getItem(position).id

                    okCancelDialog.showDialog(
                        "$oldMemberLevel Member \u1019\u103e " +
                                "$itemSelected Member \u101e\u102d\u102f\u1037 \u1015\u103c\u1031\u102c\u1004\u103a\u1038\u1016\u102d\u102f\u1037\u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038?",
                        this@SelectMemberFromListFragment,
                        true
                    )
                }

            }

            Glide.with(root)
                .load(data.url)
                .placeholder(R.drawable.loading_animation)
                .error(R.drawable.ic_preview_picture).into(imgProfile)

            // Falls back to reading the seller id again if inits left it at zero.
            if (sellerId == 0) { sellerId = sharedPreferences.getValueInt(getString(R.string.key_user_id)) }
            // Read on each open and passed with both give and deduct requests.
            val appConfigId = sharedPreferences.getValueInt("app_config_id")

            tvUserName.text = data.name
            // Copied into fields because onPositiveClick runs outside this method and needs the
            // member's id and name.
            userUId = data.userId
            userUName = data.name!!
            // For example, 120 points with a point label of Coin shows "120 Coins".
            tvUserPoint.text = "${data.totalPoint} ${viewModel.pointCoin}s"
            tvUserMember.text = data.configLevelName.trim().toString() + " member"
            tvUserId.text = HtmlCompat.fromHtml("<font color=#999999>ID </font> <font color=#7f7f7f> ${data.userId} </font>",HtmlCompat.FROM_HTML_MODE_COMPACT)

            // The watcher gets the same Ref objects, so whatever it stores is what the save
            // handler sends.
            etAmount.addTextChangedListener(
                AmountTextWatcher(
                rewardAmt, data, rewardPoint,this@SelectMemberFromListFragment,
                 selectGivingPoint
            ))

            etPoint.addTextChangedListener(
                RewardPointWatcher(selectGivingPoint, this@SelectMemberFromListFragment,
                rewardPoint,data))

            // A click only goes down while the value is above 1, so clicking never takes it below
            // 1. The text turns green in give mode and red in deduct mode.
            btnDecrease.setOnClickListener {
                if (rewardPoint.element > 1) {
                    rewardPoint.element -= 1
                    etPoint.setText("${rewardPoint.element}")
                    if (selectGivingPoint.element) {
                        etPoint.setTextColor(ContextCompat.getColor(requireContext(),R.color.green))
                        rewardPoint.element
                    } else {
                        etPoint.setTextColor(Color.RED)
                        rewardPoint.element
                    }
                }
            }

            // The long-click helpers share the same Ref boxes, so a held button and single clicks
            // change one shared count.
            btnIncrease.setOnLongClickListener(IncreasePointLongClickListener(this@SelectMemberFromListFragment,
                rewardPoint,
                selectGivingPoint,data))

            btnDecrease.setOnLongClickListener(DecreasePointLongClickListener(this@SelectMemberFromListFragment,
                rewardPoint,
                selectGivingPoint))

            // Each click adds one and recolours the text for the current mode; clicking sets no
            // upper limit.
            btnIncrease.setOnClickListener {
                rewardPoint.element += 1
                etPoint.setText("${rewardPoint.element}")

                if (selectGivingPoint.element) {
                    etPoint.setTextColor(ContextCompat.getColor(requireContext(),R.color.green))
                    rewardPoint.element
                } else {
                    etPoint.setTextColor(Color.RED)

                    if (rewardPoint.element > data.totalPoint) {
                        data.totalPoint
                    } else rewardPoint.element
                }
            }

            // Zero points is rejected with an error on the point field. Otherwise give mode posts
            // Points and deduct mode posts deductPoints with the same field order; the order id is
            // trimmed but the note is not.
            btnSave.setOnClickListener {
                if (rewardPoint.element  == 0) {
                    etPoint.error = "Enter Point"
                    return@setOnClickListener
                } else {
                    if (selectGivingPoint.element) {
                        val points = Points(data.userId,sellerId,rewardPoint.element,appConfigId,etNote.text.toString(),etOrderId.text.toString().trim(),rewardAmt.element)
                        // The loading dialog covers the request. On error a toast appears and the
                        // give dialog stays open so the user can try again.
                        viewModel.givePoint(points).observe(viewLifecycleOwner) {
                            when(it.status) {
                                Resource.Status.SUCCESS -> {
                                    loadingDialog.hideDialog()
                                    dialogGive.dismiss()
                                    openSuccessDialog(data.name!!,"Successfully given.")
                                }
                                Resource.Status.ERROR -> {
                                    loadingDialog.hideDialog()
                                    showToast(requireActivity(),"${it.errorMsg}")
                                }
                                Resource.Status.LOADING -> {
                                    loadingDialog.showDialog()
                                }
                            }
                        }
                    } else {
                        val deductPoints = deductPoints(data.userId,sellerId,rewardPoint.element,appConfigId,etNote.text.toString(),etOrderId.text.toString().trim(),rewardAmt.element)
                        viewModel.onDeductPoints(deductPoints).observe(viewLifecycleOwner) {
                            when(it.status) {
                                Resource.Status.SUCCESS -> {
                                    loadingDialog.hideDialog()
                                    dialogGive.dismiss()
                                    openSuccessDialog(data.name!!,"\u1015\u103d\u102d\u102f\u1004\u1037\u103a\u1014\u103e\u102f\u1010\u103a\u1001\u103c\u1004\u103a\u1038 \u1015\u103c\u102e\u1038\u1006\u102f\u1036\u1038\u1015\u102b\u1015\u103c\u102e")
                                }
                                Resource.Status.ERROR -> {
                                    loadingDialog.hideDialog()
                                    showToast(requireActivity(),"${it.errorMsg}")
                                }
                                Resource.Status.LOADING -> {
                                    loadingDialog.showDialog()
                                }
                            }
                        }
                    }
                }
            }

            // Both close buttons dismiss the dialog without sending anything.
            diaClose.setOnClickListener { dialogGive.dismiss() }
            btnCancel.setOnClickListener { dialogGive.dismiss() }
            dialogGive.show()
        }
    }

    /**
     * Shows the result and reloads page 1 so balances and levels refresh. It also dismisses the
     * give dialog, which is still open when this runs after a level change. isUpdateLevel chooses
     * the level icon over the coin icon.
     */
    private fun openSuccessDialog(
        name: String,
        msg: String,
        isUpdateLevel: Boolean = false,
    ) {
        val diaSuccess = Dialog(requireContext())
        diaSuccess.requestWindowFeature(Window.FEATURE_NO_TITLE)
        diaSuccess.setCancelable(false)
        dialogSuccessBinding = DialogSuccessGiveCoinBinding.inflate(layoutInflater)
        diaSuccess.setContentView(dialogSuccessBinding.root)
        diaSuccess.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (isUpdateLevel)
            dialogSuccessBinding.imgIconSuccess.setImageResource(R.drawable.ic_update_member_level)
        else
            dialogSuccessBinding.imgIconSuccess.setImageResource(R.drawable.giving_suceess_coin)

        dialogSuccessBinding.tvSuccessMsg.text = msg
        dialogSuccessBinding.tvSentName.text = name
        dialogSuccessBinding.btnDiaClose.setOnClickListener { diaSuccess.dismiss() }
        pageNumber = 1


        getMemberList()
        dialogGive.dismiss()
        diaSuccess.show()
    }

    /**
     * Sends the level change for userUId with the level picked in the dropdown. The request is
     * observed with the fragment itself as lifecycle owner. Only a response with status code 200
     * reloads and shows success; any other code just closes the confirmation. Errors appear in a
     * snackbar.
     */
    override fun onPositiveClick() {
        viewModel.UpdateMemberConfigLevel(userUId,newConfigLevelId).observe(this){
            when(it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    okCancelDialog.hideDialog()
                    if (it.data != null && it.data?.statusCode == 200) {
                        pageNumber = 1
                        getMemberList()
                        openSuccessDialog(userUName,"\u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101c\u1032\u1019\u103e\u102f\u1019\u103b\u102c\u1038\u1021\u1010\u100a\u103a\u1015\u103c\u102f\u1015\u103c\u102e\u1038\u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a",true)
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    okCancelDialog.hideDialog()
                    binding.root.showSnackBar("${it.errorMsg}")
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }

    /**
     * Puts the previous level name back in the dropdown; newConfigLevelId keeps its value but is
     * sent only after a later confirmation.
     */
    override fun onCancelClick() {
        okCancelDialog.hideDialog()
        dialogBinding.etLv.setText(oldMemberLevel)
    }

}
