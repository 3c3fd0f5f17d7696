/*
 * Every value on the screen lives in the activity-scoped YutaYogaCombineViewModel, so the fragment
 * can go to AddCourseFragment and back and rebuild its views from those fields in onCreateView.
 * Edits flow one way: the input listeners write into the view model, showPrices recomputes the
 * totals from courseListCombine, and save checks the fields and then sends them with
 * createCombineCourse. When an existing course id is set, getCourseDetail first refills the view
 * model from the server and rebuilds the list. courseListCombine and combineId are kept in step:
 * each picked course holds an "id," entry in combineId, and removing a course removes that entry.
 */
package com.jalroza.shopdoora.ui.yutaYoga.combine.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.databinding.FragmentCombineCourseBinding
import com.jalroza.shopdoora.model.GetAddCourse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.yutaYoga.adapter.CourseCombineAdapter
import com.jalroza.shopdoora.ui.yutaYoga.combine.YutaYogaCombineViewModel
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.showSnackBar

/**
 * Builds a combined course from courses picked on AddCourseFragment: the last list entry is the
 * upload slot that opens the picker. The original price is the sum of the picked courses, the
 * entered price is the final one, and the promotion runs between the two dates.
 */
class CombineCourseFragment : Fragment(), CourseCombineAdapter.ItemClickListener {

    /**
     * Shared with the other fragments of the same activity; nothing here resets it, so values left
     * by earlier screens are shown again.
     */
    private val viewModel by activityViewModels<YutaYogaCombineViewModel>()
    private lateinit var binding: FragmentCombineCourseBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var combineAdapter: CourseCombineAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCombineCourseBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        // The upload slot stays last; picked courses are inserted before it.
        if (viewModel.courseListCombine.isEmpty()) viewModel.courseListCombine.add(GetAddCourse())
        setupView()
        setupInputEvent()
        // The detail is fetched only while a course id is set and no name is held yet, so coming
        // back from AddCourseFragment with a name already entered does not overwrite the picks.
        if (viewModel.courseId != 0 && viewModel.courseName.isEmpty()) getCourseDetail()
        return binding.root
    }

    private fun setupView() {
        // The adapter is given the view model's own list, so removals and inserts show after
        // notifyDataSetChanged without handing over a new list.
        combineAdapter = CourseCombineAdapter(viewModel.courseListCombine, this)
        binding.includeCourseHeader.recCombine.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.includeCourseHeader.recCombine.adapter = combineAdapter
        val footer = binding.includeCourseFooter
        footer.etCourseName.setText(viewModel.courseName)
        // A zero price leaves the field empty; otherwise the fraction is dropped, so 15000.0 shows
        // as "15000".
        if (viewModel.courseFPrice != 0.0) footer.etPrice.setText(viewModel.courseFPrice.toLong().toString())
        // Only the part before "T" is shown; a value with no "T" is shown whole, and an empty one
        // shows nothing.
        footer.txtFromDate.text = viewModel.courseFromDate.substringBefore("T")
        footer.txtToDate.text = viewModel.courseToDate.substringBefore("T")
        val qty = viewModel.courseQty
        // A quantity of 0 means no limit: the switch is off and the quantity field is disabled.
        footer.switchLimit.isChecked = qty != 0
        footer.etQty.isEnabled = qty != 0
        footer.etQty.setText(qty.toString())
        showPrices()
    }

    private fun setupInputEvent() {
        val footer = binding.includeCourseFooter
        footer.etCourseName.afterChanges { viewModel.courseName = it }
        // Text that is not a number stores 0.0, so the final price shows 0 and save then rejects
        // it.
        footer.etPrice.afterChanges {
            viewModel.courseFPrice = it.toDoubleOrNull() ?: 0.0
            showPrices()
        }
        footer.etQty.afterChanges { viewModel.courseQty = it.toIntOrNull() ?: 0 }
        // Turning the switch on sets the quantity to "1" and turning it off sets "0". Both go
        // through etQty's watcher, so courseQty follows, and 0 again means no limit.
        footer.switchLimit.setOnCheckedChangeListener { _, isChecked ->
            footer.etQty.isEnabled = isChecked
            footer.etQty.setText(if (isChecked) "1" else "0")
        }
        footer.imgPlus.setOnClickListener {
            // The plus and minus buttons work only while the limit is on, and minus stops at 1.
            // Both write the field, not courseQty, so the watcher stays the only writer of
            // courseQty.
            if (footer.switchLimit.isChecked) footer.etQty.setText((viewModel.courseQty + 1).toString())
        }
        footer.imgMin.setOnClickListener {
            if (footer.switchLimit.isChecked && viewModel.courseQty > 1) footer.etQty.setText((viewModel.courseQty - 1).toString())
        }
        footer.txtFromDate.setOnClickListener {
            // The picker returns the date in SERVER_DATE form; that full string is stored, and
            // only its date part is shown.
            DatePickerUtil.openDatePicker(SERVER_DATE, object : DatePickerUtil.IDateAction {
                override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
                    viewModel.courseFromDate = serverDateFormat
                    footer.txtFromDate.text = serverDateFormat.substringBefore("T")
                }
            }, requireContext())
        }
        footer.txtToDate.setOnClickListener {
            DatePickerUtil.openDatePicker(SERVER_DATE, object : DatePickerUtil.IDateAction {
                override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
                    viewModel.courseToDate = serverDateFormat
                    footer.txtToDate.text = serverDateFormat.substringBefore("T")
                }
            }, requireContext())
        }
        binding.includeCourseHeader.viewUpload.setOnClickListener { openGallery() }
        // Clearing the cover empties base64 as well as the image view.
        binding.includeCourseHeader.imgBtnClearCover.setOnClickListener {
            viewModel.base64 = ""
            binding.includeCourseHeader.ivCourseCover.setImageDrawable(null)
        }
        // Back closes the whole activity, not just this fragment.
        binding.imgBtnBack.setOnClickListener { requireActivity().finish() }
        binding.btnSave.setOnClickListener { save() }
    }

    private fun showPrices() {
        // The original price is what the picked courses cost one by one.
        viewModel.courseOPrice = viewModel.courseListCombine.sumOf { (it.price ?: 0).toDouble() }
        // Entries with a null price count as 0. For example, courses priced 10000 and 8000 plus an
        // upload slot with no price give an original price of 18000.
        binding.txtOriginalPrice.text = "Ks ${viewModel.courseOPrice.getFinalFormat()}"
        binding.txtFinalPrice.text = "Ks ${viewModel.courseFPrice.getFinalFormat()}"
    }

    private fun save() {
        val footer = binding.includeCourseFooter
        // Entries whose id is 0 are left out before counting and sending.
        val picked = viewModel.courseListCombine.filter { it.id != 0 }
        when {
            viewModel.courseName.isEmpty() -> footer.tilName.error = "Please fill course name"
            picked.size < 2 -> binding.root.showSnackBar("Choose at least two courses", false)
            // The final price must be above 0 and at most the original price. With an original
            // price of 18000, 18000 passes and 18001 fails.
            viewModel.courseFPrice <= 0.0 || viewModel.courseFPrice > viewModel.courseOPrice ->
                footer.tilPrice.error = "Price must be below the original price"
            viewModel.courseFromDate.isEmpty() || viewModel.courseToDate.isEmpty() ->
                binding.root.showSnackBar("Choose the promotion period", false)
            else -> {
                // Field errors are cleared only when every check passes, so an earlier error stays
                // visible until a save gets through.
                footer.tilName.error = null
                footer.tilPrice.error = null
                // Picked ids 3 and 7 are sent as "3,7", with no trailing comma.
                viewModel.combineIDEdit = picked.joinToString(",") { it.id.toString() }
                // Each tap on save observes a new request result; on success the message is shown
                // and the activity closes.
                viewModel.createCombineCourse().observe(viewLifecycleOwner) {
                    when (it.status) {
                        Resource.Status.LOADING -> loadingDialog.showDialog()
                        Resource.Status.SUCCESS -> {
                            loadingDialog.hideDialog()
                            binding.root.showSnackBar(it.data!!.message)
                            requireActivity().finish()
                        }
                        Resource.Status.ERROR -> {
                            loadingDialog.hideDialog()
                            binding.root.showSnackBar("${it.errorMsg}", false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Editing an existing combined course starts from its stored name, dates, quantity and
     * courses.
     */
    private fun getCourseDetail() {
        // The course is loaded once per matching onCreateView, and its observer is tied to the
        // view's lifecycle.
        viewModel.getCourseDetail(viewModel.courseId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    val data = it.data!!
                    viewModel.courseName = data.name ?: ""
                    viewModel.courseFromDate = data.fromDate
                    viewModel.courseToDate = data.toDate
                    viewModel.courseQty = data.quantity
                    // A missing promote price becomes 0.0, so the price field stays empty after
                    // setupView.
                    viewModel.courseFPrice = (data.promotePrice ?: 0).toDouble()
                    viewModel.courseListCombine.clear()
                    viewModel.combineId.clear()
                    // Prices are not in the detail response; they come from the course in
                    // viewModel.courseList with the same id. A course not found there gets a null
                    // price and adds 0 to the original price. combineId is rebuilt as "3,7," for
                    // courses 3 and 7.
                    data.combineCourse.forEach { course ->
                        viewModel.courseListCombine.add(
                            GetAddCourse(id = course.id, name = course.name, imgPath = course.coverImgPath,
                                price = viewModel.courseList.firstOrNull { c -> c.id == course.id }?.price)
                        )
                        viewModel.combineId.append("${course.id},")
                    }
                    // The upload slot is added back last, after the loaded courses.
                    viewModel.courseListCombine.add(GetAddCourse())
                    Glide.with(this).load(data.imgPath).into(binding.includeCourseHeader.ivCourseCover)
                    combineAdapter.notifyDataSetChanged()
                    // setupView builds a new adapter and rewrites every field from the refilled
                    // view model, which also updates the totals.
                    setupView()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("${it.errorMsg}", false)
                }
            }
        }
    }

    /**
     * The request code 1000 is the one onActivityResult checks for.
     */
    private fun openGallery() {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryIntent.type = "image/*"
        startActivityForResult(galleryIntent, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result without a URI leaves the current cover and base64 as they
        // are.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data?.data != null) {
            viewModel.base64 = ImageUtil.base64Encoder(requireContext(), data.data!!)
            binding.includeCourseHeader.ivCourseCover.setImageURI(data.data)
        }
    }

    /**
     * Any tap on the add item opens AddCourseFragment; the position and url are not used.
     */
    override fun onSizeItemAddClick(position: Int, url: String) {
        findNavController().navigate(CombineCourseFragmentDirections.actionCombineCourseFragmentToAddCourseFragment())
    }

    /**
     * The entry is removed from the list and its "id," text from combineId. For example, removing
     * course 3 turns "3,7," into "7,". The totals are then recomputed.
     */
    override fun onSizeItemDeleteClick(position: Int, url: String) {
        val course = viewModel.courseListCombine.removeAt(position)
        val ids = viewModel.combineId.toString().replace("${course.id},", "")
        viewModel.combineId.clear().append(ids)
        combineAdapter.notifyDataSetChanged()
        showPrices()
    }

    companion object {
        /**
         * Pattern passed to DatePickerUtil for the server form of the chosen date.
         */
        const val SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    }
}
