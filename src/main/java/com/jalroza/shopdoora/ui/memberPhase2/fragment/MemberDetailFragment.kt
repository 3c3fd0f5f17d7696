/*
 * Shows the details of the member level selected in the activity-shared MemberPointViewModel
 * (memberLevelList[selectPosition]): a header with a publish switch, plus three tabs for point
 * rates, benefits and a paged member list. Each request to the view model returns LiveData of
 * Resource, and its status decides the loading views, the tab contents and the shared tvErrorTxt.
 * Member pages are collected in viewModel.memberList. A scroll listener asks for the next page
 * when the last row is reached, as long as the previous page held at least 8 members. Turning the
 * switch opens an OkCancelDialog that calls back into this fragment, which sends the new status or
 * puts the switch back.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentMemberDetailBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.member.model.Member
import com.jalroza.shopdoora.ui.member.model.MemberLevel
import com.jalroza.shopdoora.ui.member.model.MemberList
import com.jalroza.shopdoora.ui.member.model.PointRates
import com.jalroza.shopdoora.ui.memberPhase2.MemberPointViewModel
import com.jalroza.shopdoora.ui.memberPhase2.adapter.BuyingPointRatesAdaper
import com.jalroza.shopdoora.ui.memberPhase2.adapter.MemberListAdapter
import com.jalroza.shopdoora.ui.memberPhase2.adapter.SellingPointRatesAdapter
import com.jalroza.shopdoora.util.OkCancelDialog
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.getFinalFormat

class MemberDetailFragment : BaseFragment<FragmentMemberDetailBinding>(),
    OkCancelDialog.AlertButtonListener,
    MemberListAdapter.OnItemMemberClickListener {
    /**
     * Scoped to the activity, so the level list, selected position, cached members and rates are
     * shared with the other member screens and outlive this fragment.
     */
    private val viewModel by activityViewModels<MemberPointViewModel>()
    private lateinit var okCancelDialog: OkCancelDialog
    /**
     * Holds the switch state the user asked for, so a cancelled or failed update can set the
     * switch back to its opposite.
     */
    private var checkedPoint = false
    private lateinit var memberListAdapter: MemberListAdapter
    private var isFromApi = true
    private var buyingPointRatesAdaper: BuyingPointRatesAdaper? = null
    private lateinit var sellingPointRatesAdapter: SellingPointRatesAdapter
    /**
     * Level status sent by onPositiveClick. The switch listener sets it to "publish" or "draft",
     * and setUpView copies the level's stored status as it stands.
     */
    private var status: String = "draft"
    /**
     * One-based page to request next. Refresh, search and observe reset it to 1, and getMorePage
     * steps it back when a request fails.
     */
    private var pageNumber = 1
    /**
     * Set when the user starts dragging and cleared once the end of the list is reached, so a drag
     * triggers at most one end-of-list check.
     */
    private var isScrolling = false
    private lateinit var manager: LinearLayoutManager
    private var currentItems = 0
    private var totalItems = 0
    private var scrollOutItems = 0
    /**
     * Holds the most recently loaded page. Its size decides whether the scroll listener asks for
     * another page.
     */
    private var pageCheckList: ArrayList<Member> = ArrayList()

    /**
     * Clears any earlier search, prepares the list views and requests the benefit config for the
     * selected level.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        viewModel.query.value = ""
        setupSwipeRefresh()
        setUpRec()
        // selectPosition must index an existing entry of memberLevelList, or this lookup throws.
        getConfigLevelById(viewModel.memberLevelList[viewModel.selectPosition].id)
    }

    /**
     * Creates memberListAdapter, which observe needs before it submits a cached list.
     */
    private fun setUpRec() {
        // The adapter gets the point/coin label for its rows, and this fragment as the listener
        // that receives onMemberClicked.
        memberListAdapter = MemberListAdapter(viewModel.pointCoin, this)
        manager = LinearLayoutManager(requireContext())
        binding.includeMemberList.recMemberList.apply {
            layoutManager = manager
            setHasFixedSize(true)
            adapter = memberListAdapter
        }
    }

    private fun setupSwipeRefresh() {
        binding.includeMemberList.swipeToRefresh.create(requireContext())
    }

    /**
     * Starts the selling-rate and buying-rate requests side by side. Each success handler
     * re-checks the shared empty state because either request may finish last.
     */
    override fun observe() {
        super.observe()
        viewModel.getSellingRates(viewModel.memberLevelList[viewModel.selectPosition].id)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        binding.viewLoading.rootView.visibility = View.VISIBLE
                    }
                    Resource.Status.SUCCESS -> {
                        binding.viewLoading.rootView.visibility = View.GONE
                        // An empty or missing selling list replaces the previous list.
                        viewModel.pointSellingRatesList = resource.data ?: arrayListOf()

                        // The empty state is only touched while the point-rate tab is selected.
                        // For example, with memberPointRateId 0 and no selling rates, tvErrorTxt
                        // is shown.
                        if (binding.togglePRate.isChecked) {
                            binding.tvErrorTxt.isVisible =
                                viewModel.pointRatesList.memberPointRateId == 0 &&
                                        viewModel.pointSellingRatesList.size == 0
                        }
                        setUpSellingPointRate()
                    }
                    Resource.Status.ERROR -> {
                        binding.viewLoading.rootView.visibility = View.GONE
                    }
                }
            }
        viewModel.getPointRates(viewModel.memberLevelList[viewModel.selectPosition].id)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        // While the buying rate loads, only the buyer section is hidden. The
                        // full-screen loading view is left to the selling request.
                        binding.includePointRate.buyerPointRateLy.visibility = View.GONE
                    }
                    Resource.Status.SUCCESS -> {
                        // Hides the loading view that the selling request may have shown,
                        // whichever response arrives first.
                        binding.viewLoading.rootView.visibility = View.GONE
                        // A null payload is replaced by a default PointRates(). A response with
                        // id 0 replaces the rates already held.
                        viewModel.pointRatesList = resource.data ?: PointRates()

                        if (binding.togglePRate.isChecked) {
                            binding.tvErrorTxt.isVisible =
                                viewModel.pointRatesList.memberPointRateId == 0 &&
                                        viewModel.pointSellingRatesList.size == 0
                        }

                        setUpPointRate()
                    }
                    Resource.Status.ERROR -> {
                        binding.viewLoading.rootView.visibility = View.GONE
                    }
                }
            }
        // With no cached members this is a plain first load. Otherwise the cached rows fill the
        // list until page 1 replaces them.
        if (viewModel.memberList.isEmpty()) {
            getMemberList()
        } else {
            // Cached members are shown straight away, and the list is then reloaded from the
            // first page.
            memberListAdapter.differ.submitList(viewModel.memberList.toList())
            pageNumber = 1
            getMemberList()
        }
    }

    /**
     * Loads one further page and appends it to viewModel.memberList. A copy is submitted because
     * AsyncListDiffer ignores a list that is the same instance as the one it already holds.
     */
    private fun getMorePage(pageNumber: Int) {
        viewModel.getMembersList(
            levelId = viewModel.memberLevelList[viewModel.selectPosition].id,
            page = pageNumber
        ).observe(viewLifecycleOwner) { it ->
            when (it.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.SUCCESS -> {
                    binding.includeMemberList.progressBar.visibility = View.GONE

                    // pageCheckList is updated even here, so a short page stops further paging.
                    pageCheckList = it.data?.memberInfo ?: arrayListOf()
                    viewModel.memberList.addAll(pageCheckList)
                    memberListAdapter.differ.submitList(viewModel.memberList.toList())
                }
                Resource.Status.ERROR -> {
                    binding.includeMemberList.progressBar.visibility = View.GONE
                    // The parameter shadows the field. Stepping the field back lets the next
                    // scroll retry the same page, e.g. a failed page 3 sets it to 2 and the next
                    // load asks for 3 again.
                    this@MemberDetailFragment.pageNumber = pageNumber - 1
                }
            }
        }
    }

    /**
     * Loads the page in pageNumber and replaces the cached members, so it serves the first load,
     * pull-to-refresh and the reload after returning.
     */
    private fun getMemberList() {
        viewModel.getMembersList(
            levelId = viewModel.memberLevelList[viewModel.selectPosition].id,
            page = pageNumber
        ).observe(viewLifecycleOwner) { it ->
            when (it.status) {
                Resource.Status.LOADING -> {

                    binding.tvErrorTxt.visibility = View.GONE
                    // For page 1 no progress bar is shown; the bar only marks loads of later
                    // pages.
                    if (pageNumber != 1) {
                        binding.includeMemberList.progressBar.visibility = View.VISIBLE
                    }
                }
                Resource.Status.SUCCESS -> {
                    Log.i("TASDFSA", "getMemberList: ")
                    binding.includeMemberList.swipeToRefresh.isRefreshing = false
                    pageCheckList = it.data?.memberInfo ?: arrayListOf()

                    // The list is replaced, not appended to, so a refresh starts again from this
                    // page.
                    viewModel.memberList = pageCheckList
                    // Keeps totalMember for the count text and for the end-of-results check in the
                    // scroll listener.
                    viewModel.memberAllList = it.data ?: MemberList()
                    setUpPointCustomerList()
                    // The empty message is only changed while the member tab is selected.
                    if (binding.toggleMemberList.isChecked) {
                        binding.tvErrorTxt.isVisible = pageCheckList.size == 0
                    }
                    memberListAdapter.differ.submitList(it.data?.memberInfo?.toList())
                }
                Resource.Status.ERROR -> {
                    binding.includeMemberList.swipeToRefresh.isRefreshing = false

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isFromApi = true
    }

    /**
     * On success the level's benefit config is stored through setUpData. Loading and error are
     * ignored.
     */
    private fun getConfigLevelById(id: Int) {
        viewModel.getConfigLevelById(id).observe(viewLifecycleOwner) { it ->
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    setUpData(it.data)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Wires the tab toggle group, the list paging and search, the back button and the publish
     * switch.
     */
    override fun onClickEvents() {
        super.onClickEvents()
        // The point-rate tab is checked before the listener is attached, so this first selection
        // runs no tab setup.
        binding.toggleButton.check(binding.togglePRate.id)
        binding.toggleButton.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                if (checkedId == binding.togglePRate.id) {
                    binding.tvErrorTxt.visibility = View.GONE
                    binding.includeBenefitMember.root.visibility = View.GONE
                    binding.includePointRate.root.visibility = View.VISIBLE
                    binding.includeMemberList.root.visibility = View.GONE
                    setUpPointRate()
                } else if (checkedId == binding.toggleBenefits.id) {
                    binding.tvErrorTxt.visibility = View.GONE
                    binding.includeBenefitMember.root.visibility = View.VISIBLE
                    binding.includePointRate.root.visibility = View.GONE
                    binding.includeMemberList.root.visibility = View.GONE
                    setUpBenefit()
                } else if (checkedId == binding.toggleMemberList.id) {
                    // The member tab shows "No member yet!" only when no members are cached.
                    binding.tvErrorTxt.isVisible = viewModel.memberList.size == 0
                    binding.tvErrorTxt.text = "No member yet!"
                    binding.includeBenefitMember.root.visibility = View.GONE
                    binding.includePointRate.root.visibility = View.GONE
                    binding.includeMemberList.root.visibility = View.VISIBLE
                    setUpPointCustomerList()
                }
            }
        }
        binding.includeMemberList.recMemberList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            // The end is reached when visible rows plus the first visible position equal the item
            // count, e.g. 8 visible from position 12 of 20 gives 20, which triggers the check.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()
                if (isScrolling) {
                    if ((currentItems + scrollOutItems == totalItems)) {
                        isScrolling = false

                        // a page with fewer than 8 members is treated as the last one
                        if (pageCheckList.size >= 8) {
                            pageNumber++
                            binding.includeMemberList.progressBar.visibility = View.VISIBLE
                            getMorePage(pageNumber)
                        } else {
                            // Otherwise the end-of-results text shows once every counted member is
                            // loaded, e.g. totalMember 13 with 13 rows.
                            binding.includeMemberList.tvOutRes.isVisible =
                                viewModel.memberAllList.totalMember == viewModel.memberList.size
                        }

                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a user drag arms the end check, so list updates and scrolls made in code do
                // not load pages.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
            }
        })
        // Pull-to-refresh clears the search and reloads from page 1, replacing the cached list.
        binding.includeMemberList.swipeToRefresh.setOnRefreshListener {
            pageNumber = 1

            viewModel.query.value = ""
            getMemberList()
        }

        binding.includeMemberList.etMemberSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Non-empty text resets paging and publishes the query through viewModel.query.
            // Clearing the field only empties the query and leaves pageNumber as it is.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    pageNumber = 1
                    pageCheckList = ArrayList()
                    viewModel.query.value = s.toString()
                } else {
                    viewModel.query.value = ""
                }
            }

        })
        binding.imgBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // The new state goes into checkedPoint and status before the dialog opens, so
        // onPositiveClick sends it and the cancel path can invert it.
        binding.switchOnOFF.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isFromApi) {
                isFromApi = false
            }
            if (isChecked) {
                checkedPoint = true
                status = "publish"

                // The dialog message is built from the selected level's name, and this fragment
                // receives the button callbacks.
                okCancelDialog.showDialog(
                    "${viewModel.memberLevelList[viewModel.selectPosition].name} level ကိုဖွင့်မည်။",
                    this
                )

            } else {
                checkedPoint = false
                status = "draft"
                okCancelDialog.showDialog(
                    "${viewModel.memberLevelList[viewModel.selectPosition].name} level ကိုပိတ်မည်။",
                    this
                )
            }

        }


    }

    /**
     * Copies the fetched benefit config into the selected level entry, where setUpBenefit reads
     * it. The benefit views are redrawn only if that tab is showing.
     */
    private fun setUpData(data: MemberLevel?) {
        viewModel.memberLevelList[viewModel.selectPosition].configBenefit =
            data!!.configBenefit
        if (binding.toggleBenefits.isChecked) {
            setUpBenefit()
        }
    }

    /**
     * The dialog is created here because the switch listener and both dialog callbacks use it.
     */
    override fun inits(binding: FragmentMemberDetailBinding) {
        okCancelDialog = OkCancelDialog(requireActivity())
        setUpView()
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMemberDetailBinding {
        return FragmentMemberDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Fills the header from the selected level and the member settings held by the view model.
     */
    private fun setUpView() {
        val data = viewModel.memberLevelList[viewModel.selectPosition]
        // The status is compared case-insensitively, so "Publish" also turns the switch on.
        binding.switchOnOFF.isChecked = data.configLevelStatus.lowercase() == "publish"
        checkedPoint = data.configLevelStatus.lowercase() == "publish"
        status = data.configLevelStatus
        isFromApi = false
        binding.tvMemberLevelExp.text = HtmlCompat.fromHtml(
            "<font color=#ffffff> Level will expire on </font> <font color=#ffffff> <b>${viewModel.memberSetting.memberLevelExpiredSetting.memberLevelExpiredPeriod} ${viewModel.memberSetting.memberLevelExpiredSetting.memberLevelExpiredPeriodType} after point/coin expired </b> </font>",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        binding.tvMemberRecovery.text =
            "Recovery point: " + data.recoveryPoint
        // Recovery points are shown only when extendable is 1.
        binding.tvMemberRecovery.isVisible = viewModel.extendable == 1
        // Setting type 3 shows a range. With min 100, max 500 and pointCoin "Point" this gives
        // "From 100 - 500 Points"; otherwise it gives "From 100 Points".
        binding.tvMemberStarting.text =
            if (viewModel.levelSettingType == 3) "From " + data.minPoint + " - " + data.maxPoint + " " + "${viewModel.pointCoin}" + "s" else "From " + data.minPoint + " " + "${viewModel.pointCoin}" + "s"
        Glide.with(binding.root)
            .load(data.url)
            .placeholder(R.drawable.loading_animation)
            .into(binding.imgMember)
        binding.tvMemberLevel.text = data.name + " Member"
        // The layout background is wrapped and tinted with the level colour. A null or empty
        // colour falls back to black.
        var drawable = binding.configIdLy.background
        drawable = DrawableCompat.wrap(drawable)

        DrawableCompat.setTint(
            drawable,
            Color.parseColor(if (data.bgColor.isNullOrEmpty()) "#000000" else data.bgColor)
        )
        binding.configIdLy.background = drawable
    }

    /**
     * Hides the count when the total is 0 and uses the singular wording for exactly 1 member.
     */
    private fun setUpPointCustomerList() {
        binding.includeMemberList.tvCount.isVisible =
            viewModel.memberAllList.totalMember != 0
        binding.includeMemberList.tvCount.text =
            if (viewModel.memberAllList.totalMember == 1) "Total of 1 member" else "Total of ${viewModel.memberAllList.totalMember} members"
    }

    /**
     * A memberPointRateId of 0 means there is no buying rate, so the buyer section is hidden.
     */
    private fun setUpPointRate() {
        binding.includePointRate.buyerPointRateLy.isVisible =
            viewModel.pointRatesList.memberPointRateId != 0
        if (binding.togglePRate.isChecked) {
            // The tab counts as empty only when there is neither a buying rate nor a selling rate.
            // Then the whole rate include is swapped for "No Data Yet!".
            if (viewModel.pointRatesList.memberPointRateId == 0 && viewModel.pointSellingRatesList.size == 0) {
                binding.includePointRate.root.visibility = View.GONE
                binding.tvErrorTxt.visibility = View.VISIBLE
                binding.tvErrorTxt.text = "No Data Yet!"
            } else {
                // Uses the singular unit when point is 1 and adds "s" otherwise. The amount is
                // formatted by getFinalFormat.
                binding.includePointRate.tvBuyingDesc.text =
                    if (viewModel.pointRatesList.point == 1) "Spend " + viewModel.pointRatesList.point + " ${viewModel.pointCoin}" + "  for every " + viewModel.pointRatesList.amount.getFinalFormat() + " Ks" else "Spend " + viewModel.pointRatesList.point + " ${viewModel.pointCoin}" + "s  for every " + viewModel.pointRatesList.amount.getFinalFormat() + " Ks"
                binding.includePointRate.root.visibility = View.VISIBLE
                binding.tvErrorTxt.visibility = View.GONE
            }


        } else {
            binding.includePointRate.root.visibility = View.GONE

        }
    }

    /**
     * Builds a new adapter over the current selling list each time a response arrives. The heading
     * is hidden when that list is empty.
     */
    private fun setUpSellingPointRate() {

        sellingPointRatesAdapter = SellingPointRatesAdapter(
            viewModel.pointSellingRatesList,
            viewModel.pointCoin
        )
        binding.includePointRate.recPointRate.apply {
            setHasFixedSize(true)
            adapter = sellingPointRatesAdapter
        }
        binding.includePointRate.tvSellingRate.isVisible =
            viewModel.pointSellingRatesList.size != 0
        if (binding.togglePRate.isChecked) {
            if (viewModel.pointRatesList.memberPointRateId == 0 && viewModel.pointSellingRatesList.size == 0) {
                binding.includePointRate.root.visibility = View.GONE
                binding.tvErrorTxt.visibility = View.VISIBLE
                binding.tvErrorTxt.text = "No Data Yet!"
            } else {
                binding.includePointRate.root.visibility = View.VISIBLE
                binding.tvErrorTxt.visibility = View.GONE
            }


        } else {
            binding.includePointRate.root.visibility = View.GONE

        }
    }

    /**
     * A benefit exists when any shipping or product discount field is set. With none, "Benefit not
     * available." is shown instead.
     */
    private fun setUpBenefit() {
        binding.includeMemberList.root.visibility = View.GONE
        binding.includePointRate.root.visibility = View.GONE
        val data = viewModel.memberLevelList[viewModel.selectPosition].configBenefit
        binding.includeBenefitMember.root.isVisible =
            data.shippingFeeDiscount.amountOff > 0 || data.shippingFeeDiscount.isFreeDelivery || data.percentageDiscount.amountOff > 0 || data.percentageDiscount.percentage > 0


        binding.includeBenefitMember.shippingDisLy.isVisible =
            data.shippingFeeDiscount.amountOff > 0 || data.shippingFeeDiscount.isFreeDelivery
        binding.includeBenefitMember.productDisLy.isVisible =
            data.percentageDiscount.amountOff > 0 || data.percentageDiscount.percentage > 0
        if (data.shippingFeeDiscount.amountOff > 0 || data.shippingFeeDiscount.isFreeDelivery || data.percentageDiscount.amountOff > 0 || data.percentageDiscount.percentage > 0) {
            binding.tvErrorTxt.visibility = View.GONE

        } else {
            binding.tvErrorTxt.visibility = View.VISIBLE
            binding.tvErrorTxt.text = "Benefit not available."
        }
        if (data.percentageDiscount.amountOff > 0 || data.percentageDiscount.percentage > 0) {
            // A non-zero percentage takes priority over amountOff, e.g. percentage 10 shows "10%"
            // even if an amount is also set.
            if (data.percentageDiscount.percentage != 0) {
                binding.includeBenefitMember.tvDiscountAmount.text =
                    data.percentageDiscount.percentage.toString() + "%"
                binding.includeBenefitMember.tvDiscountFormat.text = "Discount percentage"
                binding.includeBenefitMember.tvDiscountFormat.isVisible =
                    data.percentageDiscount.percentage > 0
                binding.includeBenefitMember.tvAva1.isVisible =
                    data.percentageDiscount.isAvailableforPromotionItems
                binding.includeBenefitMember.tvAva2.isVisible =
                    data.percentageDiscount.isAvailableforBuyingItemsWithMemberPoint
                binding.includeBenefitMember.tvDiscountAmount.isVisible =
                    data.percentageDiscount.percentage > 0
            } else {
                binding.includeBenefitMember.tvDiscountAmount.text =
                    data.percentageDiscount.amountOff.toString() + " Ks"
                binding.includeBenefitMember.tvDiscountFormat.text = "Discount Amount"
                binding.includeBenefitMember.tvDiscountFormat.isVisible =
                    data.percentageDiscount.amountOff > 0
                binding.includeBenefitMember.tvAva1.isVisible =
                    data.percentageDiscount.isAvailableforPromotionItems
                binding.includeBenefitMember.tvAva2.isVisible =
                    data.percentageDiscount.isAvailableforBuyingItemsWithMemberPoint
                binding.includeBenefitMember.tvDiscountAmount.isVisible =
                    data.percentageDiscount.amountOff > 0
            }
        }

        // Free delivery takes priority over the shipping amount text. The availability labels
        // follow their flags.
        if (data.shippingFeeDiscount.amountOff > 0 || data.shippingFeeDiscount.isFreeDelivery) {
            binding.includeBenefitMember.tvDiscountDeliAmount.text =
                if (data.shippingFeeDiscount.isFreeDelivery) "Free Delivery" else data.shippingFeeDiscount.amountOff.toString() + " Ks"
            binding.includeBenefitMember.tvDeliAva1.isVisible =
                data.shippingFeeDiscount.isAvailableforPromotionItems

            binding.includeBenefitMember.tvDeliAva2.isVisible =
                data.shippingFeeDiscount.isAvailableforBuyingItemsWithMemberPoint

            binding.includeBenefitMember.tvDiscountDeliAmount.visibility =
                View.VISIBLE
        }
    }

    /**
     * Sends the chosen status for the selected level. On success it is stored in the level entry;
     * on error the switch returns to its state before the change.
     */
    override fun onPositiveClick() {
        viewModel.updateLevelStatus(
            viewModel.memberLevelList[viewModel.selectPosition].id,
            status
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    isFromApi = true
                    viewModel.memberLevelList[viewModel.selectPosition].configLevelStatus = status
                    okCancelDialog.hideDialog()
                }
                Resource.Status.LOADING -> {

                }
                Resource.Status.ERROR -> {
                    isFromApi = true
                    binding.switchOnOFF.isChecked = !checkedPoint
                    okCancelDialog.hideDialog()
                }
            }
        }
    }

    /**
     * Puts the switch back to its state before the change and closes the dialog without sending
     * anything.
     */
    override fun onCancelClick() {
        binding.switchOnOFF.isChecked = !checkedPoint
        okCancelDialog.hideDialog()
        isFromApi = true
    }

    /**
     * Stores the chosen user id and row position in the shared view model, where the profile
     * screen reads them, then navigates there.
     */
    override fun onMemberClicked(pos: Int, userId: Int) {
        viewModel.selectProfileUserID = userId
        viewModel.selectMemberPos = pos
        findNavController().navigate(R.id.action_memberDetailFragment_to_profileMemberFragment)
    }
}
