/*
 * Shows one customer's profile inside CustomerProfileActivity, reading the selected customer and
 * its flags from that host activity and loading more detail through two view models shared with
 * the activity. onViewCreate first fills the header from the activity's authCus, then branches on
 * isStudent. The student path runs getProfile and setProfileView, which decide which sections to
 * show. The other path runs getAuthProfile and, on success, chains into getAuthList, which fills
 * the order-history RecyclerView. userId, configId and the order list are shared between these
 * steps, and sharedPreference and loadingDialog must be set in inits before onViewCreate reads
 * them.
 */
package com.jalroza.shopdoora.ui.customerProfle.fragments

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.integration.android.IntentIntegrator
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentCustomerProfileBinding
import com.jalroza.shopdoora.databinding.ViewCustomerProfileMemberLevelBinding
import com.jalroza.shopdoora.model.BlogAccess
import com.jalroza.shopdoora.model.response.CustomerProfileResponse
import com.jalroza.shopdoora.model.response.OrderListBuyerResponse
import com.jalroza.shopdoora.model.response.ProfileResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.customerProfle.CustomerHistoryVM
import com.jalroza.shopdoora.ui.customerProfle.CustomerProfileActivity
import com.jalroza.shopdoora.ui.customerProfle.CustomerProfileVM
import com.jalroza.shopdoora.ui.customerProfle.adapter.CustomerHistoryAllAdapter
import com.jalroza.shopdoora.ui.customerProfle.adapter.CustomerHistoryInterface
import com.jalroza.shopdoora.ui.customerProfle.reset.ResetActivity
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailActivity
import com.jalroza.shopdoora.ui.qr.QRActivity
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.gone
import com.jalroza.shopdoora.util.localDateFormat
import com.jalroza.shopdoora.util.numberFormat
import com.jalroza.shopdoora.util.recyclerDividerCustomDivider
import com.jalroza.shopdoora.util.visible
import java.io.Serializable
import com.jalroza.shopdoora.util.startShimmerAnimation
import com.jalroza.shopdoora.util.stopShimmerAnimation

/**
 * Implements CustomerHistoryInterface so the history adapter, built with this fragment, can report
 * row taps back through onCustomerClick.
 */
class CustomerProfileFragment :
    BaseFragment<FragmentCustomerProfileBinding>(),
    CustomerHistoryInterface {
    /**
     * lateinit and assigned in inits; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreference: AppSharedPreference
    /**
     * Bound over the same root view as the main binding, so the member-level views are looked up
     * by id inside binding.root.
     */
    private lateinit var mergBinding: ViewCustomerProfileMemberLevelBinding
    private lateinit var loadingDialog: LoadingDialog
    /**
     * activityViewModels returns the instance owned by the host activity, so it is shared with
     * anything else in that activity.
     */
    private val viewModelHistory: CustomerHistoryVM by activityViewModels()
    /**
     * Emptied and refilled on each successful history load, then handed whole to the adapter.
     */
    private lateinit var historyAuthOrderList: MutableList<OrderListBuyerResponse>
    private var historyAuthAdapter: CustomerHistoryAllAdapter? = null
    private var appName = ""
    private val viewModel by activityViewModels<CustomerProfileVM>()
    /**
     * Starts as authCus.id in onViewCreate and is replaced by the response's userId in
     * setProfileView. It is sent to getAuthProfile and to QRActivity.
     */
    private var userId = 0
    /**
     * These getters cast the host activity on every read, so they fail if the fragment is detached
     * or hosted by a different activity.
     */
    private val authCus
        get() = (activity as CustomerProfileActivity).authCus
    private val allCus
        get() = (activity as CustomerProfileActivity).allCus
    private val isStudent
        get() = (activity as CustomerProfileActivity).isStudent
    private val activeDate
        get() = (activity as CustomerProfileActivity).activeDate
    private val lastOrderDate
        get() = (activity as CustomerProfileActivity).lastOrderDate

    /**
     * Read from preferences in onViewCreate before getAuthProfile runs, so the profile request
     * carries it.
     */
    private var configId = 0

    /**
     * The activity's user id, distinct from userId. History and the student profile are fetched
     * with this value.
     */
    private val activityUserId
        get() = (activity as CustomerProfileActivity).userId

    /**
     * Extra keys read by QRActivity for the customer's name and id.
     */
    companion object {
        const val CUSTOMER_NAME = "customerName"
        const val CUSTOMER_ID = "customerId"
    }

    private fun openDialogReset(phoneNumber: String) {
    }

    /**
     * Opens ResetActivity with the number under "phoneNum"; callers pass an empty string when no
     * number is known.
     */
    private fun onResetPasswordDialogShow(phoneNumber: String) {
          val intent = Intent(requireContext(), ResetActivity::class.java)
            intent.putExtra("phoneNum",phoneNumber)
            startActivity(intent)
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Built before any view model call, because setMemberLevel writes through this binding.
        mergBinding = ViewCustomerProfileMemberLevelBinding.bind(binding.root)
        appName = sharedPreference.getValueString("app_name").toString()
        historyAuthOrderList = mutableListOf()
        historyAuthAdapter = CustomerHistoryAllAdapter(this@CustomerProfileFragment)
        setupAuthRc()
        binding.imgBack.setOnClickListener {
            requireActivity().finish()
        }

        // Must be set before the getAuthProfile branch below, which sends it with the request.
        configId = sharedPreference.getValueInt("app_config_id")

        binding.cvMemberLevel.gone()
        binding.cvMemberPoint.gone()
        binding.tvActiveDate.text = activeDate
        binding.tvLastOrderDate.gone()
        // A blank phone number shows the "not available" text, which the reset listener below maps
        // back to an empty string.
        binding.tvCustomerPhone.text = if (authCus.phoneNo == "") "not available" else authCus.phoneNo
        userId = authCus.id
        Glide.with(requireContext())
            .load(authCus.url)
            .error(R.drawable.ic_preview_picture)
            .into(binding.ivCustomerProfile)
        binding.tvCustomerName.text = authCus.name
        binding.resetPassword.setOnClickListener {
            val phoneText = binding.tvCustomerPhone.text.toString()
            onResetPasswordDialogShow(if (phoneText == "not available") "" else phoneText)
        }

        // Student customers take the CustomerProfileResponse path. Others take the ProfileResponse
        // path, which also loads the order history.
        if (isStudent) {
            getProfile()
        } else {
            getAuthProfile()
        }

    }

    /**
     * Attaches a vertical list with custom dividers to rcCustomerPointHistory. The adapter stays
     * empty until getAuthList supplies data.
     */
    private fun setupAuthRc() {
        val layoutManager = LinearLayoutManager(requireContext())
        historyAuthOrderList =  mutableListOf()
        historyAuthAdapter = CustomerHistoryAllAdapter(this@CustomerProfileFragment)
        binding.rcCustomerPointHistory.apply {
            this.layoutManager = layoutManager
            this.addItemDecoration(recyclerDividerCustomDivider(requireContext(), true))
            adapter = historyAuthAdapter
        }

    }
    private fun getAuthProfile() {

        // LOADING falls to the else branch, so no progress is shown for this request itself.
        viewModel.getAuthProfile(userId,configId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // History is requested on a success emission, even when data is null and
                    // setupProfile is skipped.
                    getAuthList()
                    it.data?.let { accountResponse ->
                        setupProfile(accountResponse)
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, "${it.errorMsg}", Snackbar.LENGTH_SHORT).show()
                }
                else -> Unit
            }
        }
    }

    /**
     * Loads the order history for activityUserId with the fixed arguments 1 and 10. It swaps the
     * shimmer placeholder for the content view as the status changes.
     */
    private fun getAuthList(){
        viewModelHistory.getAuthOrderList( activityUserId , 1, 10).observe(viewLifecycleOwner) {
            when (it.status) {
                // While loading, the content is hidden and the shimmer placeholder runs in its
                // place.
                Resource.Status.LOADING -> {
                    binding.conStraintView.gone()
                    binding.loadingLy.visible()
                    binding.loadingLy.startShimmerAnimation()
                }
                Resource.Status.SUCCESS -> {
                    // The list is cleared first, so a repeated success replaces the rows instead
                    // of appending to them.
                    historyAuthOrderList.clear()
                    binding.loadingLy.stopShimmerAnimation()
                    binding.loadingLy.gone()
                    binding.conStraintView.visible()
                    // Null and empty data are both treated as having no orders, which hides the
                    // list and the total label.
                    if (!it.data.isNullOrEmpty()) {
                        binding.rcCustomerPointHistory.visible()
                        binding.totalOrder.visible()
                        // The count is the number of rows returned. For example, seven orders put
                        // 7 between the two fixed text pieces.
                        binding.totalOrder.text = ("စုစုပေါင်းအော်ဒါ " + it.data.size + " ခု")
                        historyAuthOrderList.addAll(it.data)
                        historyAuthAdapter?.addCustomers(historyAuthOrderList)
                    } else {
                        binding.rcCustomerPointHistory.gone()
                        binding.totalOrder.gone()

                    }
                }
                // On error the content view comes back, but the list and total stay hidden.
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                   binding.loadingLy.stopShimmerAnimation()
                    binding.conStraintView.visible()
                    binding.loadingLy.gone()
                    binding.rcCustomerPointHistory.gone()
                    binding.totalOrder.gone()
                }
            }
        }

    }
    /**
     * Overwrites the header set in onViewCreate with the fetched ProfileResponse.
     */
    private fun setupProfile(accountResponse: ProfileResponse) {
        binding.view3.gone()
        Glide.with(requireContext())
            .load(accountResponse.url)
            .error(R.drawable.ic_preview_picture)
            .into(binding.ivCustomerProfile)
        binding.tvCustomerName.text = accountResponse.name
        // The phone number is only replaced when the response has one. Otherwise the text from
        // authCus stays.
        if (!accountResponse.phoneNo.isNullOrEmpty()) {
            binding.tvCustomerPhone.visible()
            binding.tvCustomerPhone.text = accountResponse.phoneNo
        }
        // For example: address null and city "" gives "not available". Address "" with town T and
        // city C gives "T, C". Address A with city "" gives "A". Address A, town T and city C
        // gives "A , T, C". Because the first test needs address == null, an empty address with an
        // empty city gives "T, ".
        binding.tvCustomerAddress.text =
            if (accountResponse.address == null && accountResponse.cityName == "")
                "not available"
            else if (accountResponse.address.isNullOrEmpty())
                accountResponse.townName + ", " + accountResponse.cityName
            else if (accountResponse.cityName == "")
                accountResponse.address.toString()
            else
                (accountResponse.address + " , " + accountResponse.townName + ", " + accountResponse.cityName)

    }

    override fun onClickEvents() {
        super.onClickEvents()


        // The card passes the name currently displayed and the current userId, so it reflects
        // whichever profile load ran last.
        binding.cvMemberPoint.setOnClickListener {
            val intent = Intent(requireContext(), QRActivity::class.java)
            intent.putExtra(CUSTOMER_NAME, binding.tvCustomerName.text.toString())
            intent.putExtra(CUSTOMER_ID, userId)
            startActivity(intent)
        }
    }

    /**
     * Fetches the student-path profile by activityUserId. A success with null data leaves the view
     * untouched.
     */
    private fun getProfile() {
        viewModel.getProfile(activityUserId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (it.data != null) setProfileView(it.data)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                else -> Unit
            }
        }
    }

    /**
     * Shows only the first space-separated word of memberLevel, so "Gold Member" becomes "Gold".
     * The progress maximum is maxPoint truncated to Int, and totalPoint is animated in as the
     * progress.
     */
    private fun setMemberLevel(data: CustomerProfileResponse) {

        val memberLevelText = data.memberLevel
        val extractLevel = memberLevelText.split(" ")

        mergBinding.tvMemberInfo.text = extractLevel.get(0)
        Glide.with(requireContext())
            .load(data.memberLevelUrl)
            .error(R.drawable.ic_preview_picture)
            .into(mergBinding.ivMemberLevel)
        mergBinding.progressIndicator.max = data.maxPoint.toInt()
        mergBinding.progressIndicator.setProgressCompat(data.totalPoint, true)
        mergBinding.tvTotalPoints.text = getString(R.string.points, numberFormat(data.maxPoint))

        // Colored, bold, enlarged point count followed by a plain " Points" label
        val ssBuilder = SpannableStringBuilder()
        val color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        val foregroundColorSpan = ForegroundColorSpan(color)
        // All three start offsets are 0, taken before the number is appended. The spans therefore
        // cover just the formatted number. INCLUSIVE_EXCLUSIVE keeps the " Points" text appended
        // afterwards outside them.
        val colorStart = ssBuilder.length

        val boldSpan = StyleSpan(Typeface.BOLD)
        val boldStart = ssBuilder.length

        val sizeSpan = RelativeSizeSpan(1.4f)
        val sizeStart = ssBuilder.length
        ssBuilder.append(numberFormat(data.totalPoint))
        ssBuilder.setSpan(sizeSpan, sizeStart, ssBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ssBuilder.setSpan(boldSpan, boldStart, ssBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ssBuilder.setSpan(foregroundColorSpan, colorStart, ssBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ssBuilder.append(" Points")
        mergBinding.tvPoints.text = ssBuilder
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Parses the result as a ZXing scan result. A null contents means no scanned text came
        // back.
        val result = IntentIntegrator.parseActivityResult(resultCode, data)
        if (result.contents == null) {
            val originalIntent = result.originalIntent

            if (originalIntent?.hasExtra("MISSING_CAMERA_PERMISSION") == true) {

            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Fills the student-path profile. It also switches the section layout according to the
     * app_name preference and the student flag, and ends by replacing the shimmer with the
     * content.
     */
    private fun setProfileView(it: CustomerProfileResponse) {
        userId = it.userId
        // With no image URL, imgBack1 becomes INVISIBLE rather than gone, so it still keeps its
        // space in the layout.
        if (it.url.isNullOrEmpty()) {
            binding.ivCustomerProfile.visible()
            binding.imgBack1.visibility = View.INVISIBLE
        }
        else{
            binding.ivCustomerProfile.visible()
            binding.imgBack1.gone()
            Glide.with(requireContext())
            .load(it.url)
            .error(R.drawable.ic_preview_picture)
            .into(binding.ivCustomerProfile)
        }

        // Only when app_name equals "NHL" are the student and non-student sections told apart.
        // Other app names always hide the student views.
        if (sharedPreference.getValueString("app_name") == "NHL") {
            if (it.isStudent) {
                binding.tvCustomerPhone.gone()
                binding.tvCustomerAddress.gone()
                binding.dateLy.gone()
                binding.stuLayout.visible()
                binding.tvBlogAccess.visible()
                binding.actionAccess.visible()
                // The switch shows the inverse of blogAccess. It is set before the listener is
                // attached, so this first assignment sends no update.
                binding.actionAccess.isChecked = !it.classInfo.blogAccess
                binding.txtClassName.text = it.classInfo.className
                binding.txtAddress.text = it.classInfo.classAddress
                binding.txtStudentName.text = it.studentInfo.studentName
                binding.txtStudentAddress.text = it.studentInfo.address
                binding.txtStudentDob.text = localDateFormat(it.studentInfo.birthday)
                binding.txtStudentNrc.text = it.studentInfo.nrc
                binding.txtStudentEducation.text = it.studentInfo.education
                binding.txtStudentPhone.text = it.studentInfo.phoneNumber
                // Checking the switch sends blogAccess false and unchecking it sends true, which
                // matches the inverse mapping above.
                binding.actionAccess.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        updateBlock(BlogAccess(it.userId, false))
                    } else {
                        updateBlock(BlogAccess(it.userId, true))
                    }

                }
            } else {
                binding.stuLayout.gone()
                binding.tvBlogAccess.gone()
                binding.actionAccess.gone()
                binding.dateLy.visible()
                binding.tvCustomerPhone.visible()
                binding.tvCustomerAddress.visible()
                binding.tvCustomerAddress.text = it.address
                binding.tvCustomerPhone.text = it.phoneNo
            }
        } else {
            binding.stuLayout.gone()
            binding.tvBlogAccess.gone()
            binding.actionAccess.gone()
            binding.tvCustomerAddress.text = it.address
            binding.tvCustomerPhone.text = it.phoneNo
        }

        // Runs on every branch, so the content view is shown whichever layout was chosen.
        binding.loadingLy.stopShimmerAnimation()
        binding.loadingLy.gone()
        binding.conStraintView.visible()

    }

    /**
     * Sends the new blog-access value and shows the loading dialog only while the request is in
     * flight.
     */
    private fun updateBlock(blogAccess: BlogAccess) {
        viewModel.updateBlogAccess(blogAccess).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
            }
        }
    }

    /**
     * Creates the preference wrapper and the loading dialog that the other methods use.
     */
    override fun inits(binding: FragmentCustomerProfileBinding) {
        sharedPreference = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCustomerProfileBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentCustomerProfileBinding.inflate(inflater,container,false)
    }

    /**
     * Opens OrderDetailActivity for the tapped order. It passes the whole id list and the tapped
     * position so the detail screen knows the surrounding orders.
     */
    override fun onCustomerClick(orderId: Int, pos: Int, orderList: ArrayList<Int>, productTypeId: Int) {
        val intent = Intent(requireContext(), OrderDetailActivity::class.java)
        intent.putExtra("productId", productTypeId)
        // The cast makes putExtra pick the Serializable overload for the ArrayList.
        intent.putExtra("orderIDs", orderList as Serializable)
        intent.putExtra("currentOrder", pos)
        intent.putExtra("orderID", orderId)
        requireContext().startActivity(intent)
    }


}
