/*
 * Shows one course, picked by the "courseId" intent extra, with its cover, name, prices and a
 * preview list, plus a contact tab filled from merchant info. It also lets the user edit or delete
 * the course. onCreated reads the id, then starts two LiveData observations on
 * CourseDetailViewModel. The course result drives setupMainPage and is passed to an optional
 * ICourseDetailListener, while the merchant result fills the contact panel. Whether the course has
 * combined sub-courses decides which extra fields appear and, through isCombineEdit, which edit
 * screen opens. Deletion goes through a confirmation dialog, then a ViewModel call whose success
 * records the id in shared preferences before the screen closes.
 */
package com.jalroza.shopdoora.ui.courseDetail

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.ActivityCourseDetailBinding
import com.jalroza.shopdoora.model.response.MerchantInfoResponse
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseActivityWithViewBinding
import com.jalroza.shopdoora.ui.courseDetail.adapter.CourseDetailPagerAdapter
import com.jalroza.shopdoora.ui.courseDetail.adapter.PreviewCourseAdapter
import com.jalroza.shopdoora.ui.main.productList.ProductListViewModel
import com.jalroza.shopdoora.ui.yutaYoga.combine.YuttaYogaCombineActivity
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditCourseActivity
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.decimalSeparator
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * Implements PreviewCourseAdapter.IPreviewCourseClick so the preview adapter, which is given this
 * activity and its lifecycle, can call back into it.
 */
class CourseDetailActivity : BaseActivityWithViewBinding<ActivityCourseDetailBinding>(), PreviewCourseAdapter.IPreviewCourseClick {
    /**
     * Optional observer of the course fetch that receives loading, success and error events from
     * getCourseDetail. While it is null those events are dropped, and it is cleared again in
     * onDestroy.
     */
    private var iCourseDetailListener:ICourseDetailListener?=null
    private var vpAdapter: CourseDetailPagerAdapter?=null
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var loadingDialog: LoadingDialog
    private var previewCourseAdapter: PreviewCourseAdapter?=null
    /**
     * Output pattern for the promo period. setupMainPage parses the server timestamps with a
     * separate full pattern and reformats them with this one, keeping only year, month and day.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Read once from the intent in onCreated. It becomes 0 when the extra is missing, and that
     * value is then sent unchanged to the fetch, edit and delete calls.
     */
    var courseId = 0
        private set
    private val viewModel by viewModels<CourseDetailViewModel>()
    private val productViewModel by viewModels<ProductListViewModel>()
    /**
     * Set to true only by showCombineFeature and never reset here. The edit button reads it to
     * choose its target screen.
     */
    private var isCombineEdit=false
    /**
     * onSuccess receives data.description, the course's own list, not the flattened sub-course
     * list that the screen may show.
     */
    interface ICourseDetailListener{
        fun onSuccess(description: List<PreviewCourseDetail.Description>)
        fun onLoading()
        fun onError(msg:String)
    }
    val TEST_REQUEST_CODE = 1000

    /**
     * Events emitted before this is called are not replayed to the listener.
     */
    fun setCourseListener(_courseListener: ICourseDetailListener){
       this.iCourseDetailListener=_courseListener
    }
    /**
     * Called by setupMainPage when combineCourse is non-empty. It shows the promo period and
     * quantity rows and hides the edit button.
     */
    private fun showCombineFeature() {
        isCombineEdit=true
        binding.imgBtnCourseEdit.visibility= View.GONE
        binding.tvCourseDetailPromoPeriod.visibility= View.VISIBLE
        binding.tvCourseDetailQty.visibility= View.VISIBLE
        binding.tvCourseTxtQty.visibility= View.VISIBLE
        binding.tvCourseTxtPromoPeriod.visibility= View.VISIBLE
    }
    /**
     * Only hides the combined-course rows and leaves isCombineEdit and the edit button as they
     * are.
     */
    private fun hideCombineFeature(){
        binding.tvCourseDetailPromoPeriod.visibility= View.GONE
        binding.tvCourseDetailQty.visibility= View.GONE
        binding.tvCourseTxtQty.visibility= View.GONE
        binding.tvCourseTxtPromoPeriod.visibility= View.GONE
    }
    override fun setBinding(layoutInflater: LayoutInflater): ActivityCourseDetailBinding {
        return ActivityCourseDetailBinding.inflate(layoutInflater)
    }


    override fun onCreated(savedInstanceState: Bundle?) {
        // The preferences and loading dialog must exist before the fetches start, because the
        // observers below use both.
        sharedPreference = AppSharedPreference(this)
        loadingDialog = LoadingDialog(this)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.imbBtnBackCourseDetail.setOnClickListener {
            finish()
        }
        // Must be read before getCourseDetail runs, because that call passes the id to the
        // ViewModel.
        courseId = intent.getIntExtra("courseId", 0)
        getCourseDetail()
        getMerchantInfo()
        // The two tabs are exclusive. Each click shows its own panel and indicator view and hides
        // the other tab's pair.
        binding.layoutCourseDetail.setOnClickListener {
            binding.layoutCourseDesc.root.visibility= View.VISIBLE
            binding.viewCourse.visibility= View.VISIBLE
            binding.viewContact.visibility= View.GONE
            binding.layoutContactDetail.root.visibility= View.GONE
        }
        binding.layoutContact.setOnClickListener {
            binding.layoutCourseDesc.root.visibility= View.GONE
            binding.viewContact.visibility= View.VISIBLE
            binding.viewCourse.visibility= View.GONE
            binding.layoutContactDetail.root.visibility= View.VISIBLE
        }
        // Both targets receive the same "courseId" extra. Only isCombineEdit, set during
        // setupMainPage, decides which activity opens.
        binding.imgBtnCourseEdit.setOnClickListener {
            if (isCombineEdit){
                var intent=Intent(this,YuttaYogaCombineActivity::class.java)
                intent.putExtra("courseId",courseId)
                startActivity(intent)
            }else{
                var intent=Intent(this,EditCourseActivity::class.java)
                intent.putExtra("courseId",courseId)
                startActivity(intent)
            }
        }
        binding.imgBtnDelete.setOnClickListener {
            this.openConfirmDialog()
        }
    }


    /**
     * Has no LOADING branch. It hides the loading dialog it shares with the course fetch on
     * success or error, whichever result arrives.
     */
    private fun getMerchantInfo() {
        this.viewModel.getMerchantInfo().observe(this@CourseDetailActivity) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    val response = it.data as MerchantInfoResponse
                    // Each phone row is shown only when its number is non-null and non-empty, so
                    // missing numbers leave no blank rows.
                    if (response.phNo1.isNullOrEmpty()) {
                        binding.layoutContactDetail.tvPhone1.visibility = View.GONE
                    } else {
                        binding.layoutContactDetail.tvPhone1.visibility = View.VISIBLE
                        binding.layoutContactDetail.tvPhone1.text = response.phNo1
                    }
                    if (response.phNo2.isNullOrEmpty()) {
                        binding.layoutContactDetail.tvPhone2.visibility = View.GONE
                    } else {
                        binding.layoutContactDetail.tvPhone2.visibility = View.VISIBLE
                        binding.layoutContactDetail.tvPhone2.text = response.phNo2
                    }
                    if (response.phNo3.isNullOrEmpty()) {
                        binding.layoutContactDetail.tvPhone3.visibility = View.GONE
                    } else {
                        binding.layoutContactDetail.tvPhone3.visibility = View.VISIBLE
                        binding.layoutContactDetail.tvPhone3.text = response.phNo3
                    }
                    // The link text is wrapped in u tags so Html.fromHtml renders it underlined.
                    binding.layoutContactDetail.tvFacebookLink.text =
                        Html.fromHtml("<u>" + "${response.facebookLink}" + "</u>")
                    binding.layoutContactDetail.tvMessengerLink.text =
                        Html.fromHtml("<u>" + "${response.messengerLink}" + "</u>")

                    binding.layoutContactDetail.tvWebsiteLink.text = Html.fromHtml("<u>https://www.studio.example</u>")
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    applicationContext.showToast(it.errorMsg.toString())
                }
                else -> {}
            }

        }
    }

   /**
    * The dialog cannot be cancelled, so the user must pick a button. YES starts deleteCourse and
    * No only dismisses it.
    */
   private fun openConfirmDialog(){
        val builder= AlertDialog.Builder(this)
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("Your Course will be deleted!")
        builder.setCancelable(false)
        builder.setPositiveButton("YES") { _, _ ->
            this.deleteCourse()
        }
        builder.setNegativeButton("No") { _, _ ->
        }
        val alertDialog= builder.create()
        alertDialog.show()
    }
    /**
     * The main layout stays hidden from LOADING until SUCCESS, so partial content is never
     * visible.
     */
    private fun getCourseDetail(){
        this.viewModel.getCourseDetail(courseId).observe(this@CourseDetailActivity){
            when(it.status){
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                    binding.mainLayoutCD.visibility = View.GONE
                    iCourseDetailListener?.onLoading()
                }
                Resource.Status.SUCCESS -> {
                    binding.mainLayoutCD.visibility = View.VISIBLE
                    val data = it.data
                    if (data!=null){
                        // Forwards the description list before the page is built.
                        iCourseDetailListener?.onSuccess(data.description!!)
                        setupMainPage(data)
                    } else{
                        iCourseDetailListener?.onError("Empty")
                    }
                    // Runs whether or not data was null, so the dialog never stays open after a
                    // success.
                    loadingDialog.hideDialog()
                }
                Resource.Status.ERROR -> {
                    binding.mainLayoutCD.visibility = View.GONE
                    loadingDialog.hideDialog()
                    // On error the main layout is hidden again and the listener gets the error
                    // message.
                    iCourseDetailListener?.onError(it.errorMsg!!)
                }
                else ->{

                }
            }
        }
    }
    /**
     * Each call observes a new delete request. The loading dialog covers the request until it
     * succeeds or fails.
     */
    private fun deleteCourse(){
        this.viewModel.courseDelete(courseId).observe(this@CourseDetailActivity){
            when(it.status){
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Records the deleted id under "delete_id" so later reads of that key can tell
                    // which course was removed.
                    sharedPreference.save("delete_id", courseId)
                    binding.root.showSnackBar("Successfully Deleted!!")
                   // The delay gives the snackbar a moment on screen before the cache directory is
                   // cleared and the activity closes. Being in lifecycleScope, the block is
                   // cancelled if the activity is destroyed first.
                   lifecycleScope.launch {
                       delay(500)
                       cacheDir.deleteRecursively()
                       finish()
                   }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("Failed to delete ${it.errorMsg}",false)
                }
                else ->{

                }
            }
        }
    }

    /**
     * Fills the whole page from one course response and chooses the preview list. Called only on a
     * non-null SUCCESS.
     */
    private fun setupMainPage(data: PreviewCourseDetail){
        // A non-empty combineCourse marks a combined course. In that case the promo dates and
        // quantity are shown and the preview lists every sub-course's descriptions.
        if (data.combineCourse!!.size>0){
            showCombineFeature()
            var spf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            var fromStart= dateFormat.format(spf.parse(data.fromDate))
            var fromEnd= dateFormat.format(spf.parse(data.toDate))
            binding.tvCourseDetailPromoPeriod.text=fromStart+" - "+fromEnd
            binding.tvCourseDetailQty.text= data.quantity.toString()
            // Flattens the sub-courses' descriptions in order and skips those with a null list.
            // For example, sub-courses with 2 and 3 entries give 5 preview rows.
            var description =ArrayList<PreviewCourseDetail.Description>()
            data.combineCourse.forEach {
                it.description?.let { it1 -> description.addAll(it1) }
            }
            previewCourseAdapter = PreviewCourseAdapter(description,this,lifecycle)
        }else{
            hideCombineFeature()
            var description =data.description!!
            previewCourseAdapter = PreviewCourseAdapter(description,this,lifecycle)
        }

        Glide.with(this).load(data.imgPath).into(binding.ivCourseDetailCover)
        binding.tvCourseDetailName.text = data.name
        // With a non-zero promotePrice, the regular price goes to the struck-through promo view
        // and promotePrice to the main price view. Otherwise only the regular price is shown in
        // the main view.
        if (data.promotePrice!! != 0) {
            binding.tvCourseDetailPromoPrice.visibility = View.VISIBLE
            binding.tvCourseDetailPromoPrice.text = decimalSeparator(data.price!!.toLong()) + " Ks"
            binding.tvCourseDetailPromoPrice.paintFlags = binding.tvCourseDetailPromoPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvCourseDetailPrice.text = decimalSeparator(data.promotePrice!!.toLong()) + " Ks"
        } else {
            binding.tvCourseDetailPromoPrice.visibility = View.GONE
            binding.tvCourseDetailPrice.text = decimalSeparator(data.price!!.toLong()) + " Ks"
        }
        // The percent badge is decided on its own, apart from promotePrice, and reads as the
        // number followed by "% off".
        if (data.promotePercent!! != 0) {
            binding.tvCoursePercent.visibility = View.VISIBLE
            binding.tvCoursePercent.text = "${data.promotePercent}% off"
        } else {
            binding.tvCoursePercent.visibility = View.GONE
        }
        // Attaches whichever adapter the branch above built. The layout manager is set again on
        // every call.
        binding.layoutCourseDesc.rcPreviewCourse.layoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        binding.layoutCourseDesc.rcPreviewCourse.adapter=previewCourseAdapter
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onVideoPlay() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener reference so the destroyed activity no longer points at it.
        iCourseDetailListener=null
        vpAdapter=null
    }
}
