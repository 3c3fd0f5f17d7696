/*
 * Shows one course's details, which can be deleted or edited, and the merchant's contact info,
 * using data from a view model shared with the host activity. onCreateView starts two LiveData
 * observers: one for the course and one for merchant contact info. Results are written straight
 * into the view binding. An optional listener is told about the course load's progress. onClick
 * wires the two-tab switch, the links, and the edit and delete buttons. Deletion goes through a
 * confirm dialog, then a delete request, then a delayed close of the host activity.
 */
package com.jalroza.shopdoora.ui.dWM

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentDanceCourseDetailBinding
import com.jalroza.shopdoora.model.PreviewDanceCourseDetail
import com.jalroza.shopdoora.model.response.MerchantInfoResponse
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.courseDetail.adapter.PreviewCourseAdapter
import com.jalroza.shopdoora.ui.courseDetail.adapter.PreviewCourseAdapter.IPreviewCourseClick
import com.jalroza.shopdoora.util.DayOutput
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.decimalSeparator
import com.jalroza.shopdoora.util.formatFTDate
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DanceCourseDetailFragment : Fragment(), IPreviewCourseClick {
    /**
     * One dialog is shared by the course load, the merchant load and the delete request, so a
     * result from any of them hides it.
     */
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var previewCourseAdapter: PreviewCourseAdapter
    /**
     * Scoped to the host activity, so courseId and the requests come from the same instance other
     * fragments in that activity use.
     */
    private  val viewModel : DanceCourseViewModel by activityViewModels()
    /**
     * Nullable because a listener is optional: every callback below is skipped while it is null.
     */
    private var iCourseDetailListener : ICourseDetailListener?=null
    private lateinit var binding:FragmentDanceCourseDetailBinding
    private lateinit var sharedPreference:AppSharedPreference


    /**
     * Set this before the view is created so the course load's LOADING state is reported to it.
     */
    fun setCourseListener(_courseListener: ICourseDetailListener){
        this.iCourseDetailListener = _courseListener
    }
    /**
     * The binding, dialog and preference object must all exist before the observers start, because
     * each callback uses them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        binding = FragmentDanceCourseDetailBinding.inflate(layoutInflater)
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        binding.layoutContactDetail.facebookContactInfo.text = "Nova Facebook Page"
        binding.layoutContactDetail.messengerInfo.text = "Nova Messenger Link"
        binding.layoutContactDetail.websiteInfo.text = "Nova Website Link"
        // Both observers use viewLifecycleOwner, so their updates stop once the fragment's view is
        // destroyed.
        getCourseDetail()
        getMerchantInfo()
        onClick()

        return binding.root
    }

    private fun getMerchantInfo() {
        // LOADING does nothing here, so the loading dialog is shown only by the course load or by
        // a delete.
        viewModel.getMerchantInfo().observe(viewLifecycleOwner){
            when(it.status){
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(context = requireContext(), it.errorMsg.toString())
                }
                Resource.Status.LOADING -> {

                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    val response = it.data as MerchantInfoResponse

                    // Each of the three phone rows is shown only when its number is neither null
                    // nor empty; otherwise it is GONE and takes no space.
                    if (!response.phNo1.isNullOrEmpty()){
                        binding.layoutContactDetail.tvPhone1.visibility = View.VISIBLE
                        binding.layoutContactDetail.tvPhone1.text = response.phNo1
                    }else
                        binding.layoutContactDetail.tvPhone1.visibility = View.GONE


                    if (!response.phNo2.isNullOrEmpty()){
                        binding.layoutContactDetail.tvPhone2.visibility = View.VISIBLE
                        binding.layoutContactDetail.tvPhone2.text = response.phNo2
                    }else
                        binding.layoutContactDetail.tvPhone2.visibility = View.GONE


                    if (!response.phNo3.isNullOrEmpty()){
                        binding.layoutContactDetail.tvPhone3.visibility = View.VISIBLE
                        binding.layoutContactDetail.tvPhone3.text = response.phNo3
                    }else
                        binding.layoutContactDetail.tvPhone3.visibility = View.GONE

                    // The links are wrapped in anchor markup so they render as links; the visible
                    // text is the link itself, which the click handlers read back.
                    binding.layoutContactDetail.tvFacebookLink.text = Html.fromHtml("<a href=${response.facebookLink}>${response.facebookLink}</a>")
                    binding.layoutContactDetail.tvMessengerLink.text = Html.fromHtml("<a href=${response.messengerLink}>${response.messengerLink}</a>")
                    binding.layoutContactDetail.tvWebsiteLink.text = Html.fromHtml("<a href=https://www.nova-studio.example>nova-studio.example</a>")

                }
                else -> Unit
            }
        }
       
    }

    private fun onClick() {
        binding.layoutContactDetail.tvFacebookLink.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)

            // The URI is parsed from the text now on screen, so the link set by getMerchantInfo is
            // the one opened.
            intent.setData(Uri.parse(binding.layoutContactDetail.tvFacebookLink.text.toString().trim().toString()))
            startActivity(intent)

        }

        binding.layoutContactDetail.tvMessengerLink.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(binding.layoutContactDetail.tvMessengerLink.text.toString()))
            startActivity(intent)

        }

        binding.layoutContactDetail.tvWebsiteLink.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse("https://www.nova-studio.example/"))
            startActivity(intent)

        }

        // Back closes the whole host activity rather than going back to an earlier navigation
        // destination.
        binding.imbBtnBackCourseDetail.setOnClickListener {
            requireActivity().finish()
        }


        // The contact and course handlers each set all four views, so exactly one panel and its
        // matching indicator show after any click.
        binding.layoutContact.setOnClickListener {
            binding.layoutCourseDesc.root.visibility = View.GONE
            binding.viewContact.visibility = View.VISIBLE
            binding.viewCourse.visibility = View.GONE

            binding.layoutContactDetail.root.visibility = View.VISIBLE

        }

        binding.layoutCourseDetail.setOnClickListener {
            binding.layoutCourseDesc.root.visibility = View.VISIBLE
            binding.viewContact.visibility = View.GONE
            binding.viewCourse.visibility = View.VISIBLE

            binding.layoutContactDetail.root.visibility = View.GONE
        }



        binding.imgBtnCourseEdit.setOnClickListener {
            // Goes to the edit screen through the navigation graph action; the edit screen gets
            // the course through the shared view model, not through arguments.
            findNavController().navigate(R.id.action_courseDetailFragment_to_courseEditFragment)
        }

        binding.imgBtnDelete.setOnClickListener {
            openConfirmDialog()

        }
    }

    /**
     * The dialog cannot be closed by touching outside it or pressing back, so the user must
     * choose. Only YES starts the delete; No just dismisses the dialog.
     */
    private fun openConfirmDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("Your Course will be deleted!")
        builder.setCancelable(false)

        builder.setPositiveButton("YES"){dialog, which ->
           deleteCourse()
        }

        builder.setNegativeButton("No"){dialog, which ->

        }


        val dialog: AlertDialog = builder.create()
        dialog?.show()
    }

    private fun deleteCourse() {
        viewModel.courseDelete().observe(viewLifecycleOwner){
            when(it.status){
                Resource.Status.LOADING ->{
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("Failed to delete ${it.errorMsg}",false)
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The deleted course's id is stored under "delete_id" after the server
                    // confirms success, never on error.
                    sharedPreference.save("delete_id",viewModel.courseId)
                    binding.root.showSnackBar("Successfully Deleted!!")
                   // The screen closes after a 500 ms delay so the snackbar can be seen.
                   lifecycleScope.launch {
                       // The coroutine runs in the fragment's lifecycleScope, so it is cancelled
                       // if the fragment is destroyed before the delay ends, and then the activity
                       // is not finished.
                       delay(500)

                    // Clear cached files before closing the screen
                    requireContext().cacheDir.deleteRecursively()
                    requireActivity().finish()
                   }
                }
                else -> {}
            }
        }

    }



    private fun getCourseDetail() {
        // Loads the course for the courseId now held by the shared view model.
        viewModel.getCourseDetail(viewModel.courseId).observe(viewLifecycleOwner){ resource ->
            when(resource.status){
                Resource.Status.LOADING -> {
                    // The main content stays hidden until a SUCCESS arrives, so an error leaves an
                    // empty screen behind the closed dialog.
                    binding.mainLayoutCD.visibility = View.GONE
                    loadingDialog.showDialog()
                    if (iCourseDetailListener != null)
                        iCourseDetailListener?.onLoading()
                }
                // The listener is not told about ERROR; only the SUCCESS branch with null data
                // calls onError.
                Resource.Status.ERROR -> {
                    binding.mainLayoutCD.visibility = View.GONE
                    loadingDialog.hideDialog()
                }
                Resource.Status.SUCCESS -> {
                    binding.mainLayoutCD.visibility = View.VISIBLE
                    loadingDialog.hideDialog()
                    // A SUCCESS with null data is reported as the error "Empty", and the page is
                    // left without content.
                    if (resource.data != null){
                        if (iCourseDetailListener != null){
                            iCourseDetailListener?.onSuccess(resource.data.description)
                        }

                        setupMainPage(resource.data)
                    }
                    else{
                        if (iCourseDetailListener != null)
                            iCourseDetailListener?.onError("Empty")
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Fills the page from one course; it is called on every SUCCESS, so each run must reset
     * visibility in both branches.
     */
    private fun setupMainPage(data: PreviewDanceCourseDetail) {
            if (data.isBatch){

                binding.tvCourseDetailStudentLimit.visibility = View.VISIBLE
                binding.tvCourseBatchDate.visibility = View.VISIBLE
                // The booked count shows only when some seats are taken. For example, with
                // studentLimit 20 and availableStudentQty 15, the row reads "Booked - 5"; with 20
                // and 20 it is hidden.
                binding.tvCourseDetailStudentBuy.visibility = if (data.availableStudentQty!= data.studentLimit) View.VISIBLE else View.GONE

                // Passes the end date as the string, and the start date wrapped in DayOutput.
                formatFTDate(binding.tvCourseBatchDate,data.toDate.toString(), DayOutput(data.fromDate.toString()))


                binding.tvCourseDetailStudentLimit.text = "Student Limit - ${data.studentLimit}"
                binding.tvCourseDetailStudentBuy.text = "Booked - ${data.studentLimit - data.availableStudentQty}"
                binding.tvItemBatch.visibility = View.VISIBLE
            }else{
                binding.tvCourseDetailStudentLimit.visibility = View.GONE
                binding.tvCourseDetailStudentBuy.visibility = View.GONE
                binding.tvCourseBatchDate.visibility = View.GONE
                binding.tvItemBatch.visibility = View.GONE


            }
            Glide.with(this)
                .load(data.imgPath).into(binding.ivCourseDetailCover)

            binding.tvCourseDetailName.text = data.name
            // With a promotion, the promo view shows the normal price struck through and the main
            // view shows the promoted price. For example, price 50000 and promotePrice 40000 show
            // 50000 crossed out beside 40000, each formatted by decimalSeparator.
            if (data.promotePrice != 0){
                binding.tvCourseDetailPromoPrice.visibility = View.VISIBLE
                binding.tvCourseDetailPromoPrice.text = "${decimalSeparator(data.price)} Ks"
                binding.tvCourseDetailPromoPrice.paintFlags = binding.tvCourseDetailPromoPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvCourseDetailPrice.text = "${decimalSeparator(data.promotePrice)} Ks"
            }
            else{
                binding.tvCourseDetailPromoPrice.visibility = View.GONE
                binding.tvCourseDetailPrice.text = "${decimalSeparator(data.price)} Ks"
            }
            // The percent badge wins over the amount badge. With promotePercent 0 and amountOff
            // 5000, the badge reads "5000Ks off"; with both 0 it is hidden.
            if (data.promotePercent != 0){
                binding.layoutPercent.visibility = View.VISIBLE
                binding.tvCoursePercent.text = "${data.promotePercent}% off"

            }else
                if (data.amountOff != 0){
                    binding.layoutPercent.visibility = View.VISIBLE
                    binding.tvCoursePercent.text = "${data.amountOff}Ks off"
                }
            else
                    binding.layoutPercent.visibility = View.GONE



            // A new adapter is built on each call. It gets the description list, this fragment as
            // its click callback, and the fragment's lifecycle.
            previewCourseAdapter = PreviewCourseAdapter(data.description,this,lifecycle)
            binding.layoutCourseDesc.rcPreviewCourse.apply {
                // setHasFixedSize tells the list its size does not change with adapter content.
                setHasFixedSize(true)
                adapter = previewCourseAdapter
            }
    }

    override fun onVideoPlay() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener keeps the fragment from holding a reference to it after it is
        // destroyed.
        iCourseDetailListener = null
    }

    /**
     * The host implements this to follow the course load: onLoading on LOADING, onSuccess with the
     * description list, and onError, called here only with "Empty".
     */
    interface ICourseDetailListener{
        fun onLoading()
        fun onSuccess(description:List<PreviewCourseDetail.Description>)
        fun onError(msg:String)
    }



}
