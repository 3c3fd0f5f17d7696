package com.jalroza.shopdoora.ui.dWM

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.model.response.BindCourses
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.ui.yutaYoga.adapter.DaysAdapter
import com.jalroza.shopdoora.ui.yutaYoga.adapter.EditCourseDescriptionListAdapter
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditExerciseAdapter
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.GridSpacingItemDecoration
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.databinding.FragmentDanceCourseEntryBinding
import java.text.SimpleDateFormat

class DanceCourseEditFragment :
    BaseFragment<FragmentDanceCourseEntryBinding>(),
    EditExerciseAdapter.ItemClickListener,
    DaysAdapter.IOnDaysClick,
    DatePickerUtil.IDateAction ,
    EditCourseDescriptionListAdapter.ItemClickListener{
    private val viewModel: DanceCourseViewModel by activityViewModels()
    private var loadingDialog: LoadingDialog? = null
    private var currentTag = 1
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var promotionType = ArrayList<String>()
    private var hashKeyName = ""
    private var isNormal = true
    private var isCheckedText = true
    private var isCheckedVideo = true
    private var bindCourseNameList = arrayListOf<String>()
    private var bindCourseIdList = arrayListOf<Int>()
    private var oldList = ArrayList<ExerciseByCourse>()

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        binding.rgCourseType.visibility= View.GONE
        binding.txtSelectOne.visibility= View.GONE
        // Edit mode reuses the entry layout, so the course-type choice is hidden and the title is
        // replaced.
        binding.programTitle.text="Edit Program"
        linearItemDecoration = SpacesItemDecoration(12, false, true)
        gridItemDecoration = GridSpacingItemDecoration(4, 10, true)
        // Keeps layout-change animations inside the exercise list from also animating its parent
        // views.
        binding.layoutLesson.exerciseRoot.layoutTransition.setAnimateParentHierarchy(false)
        binding.nestedScrollCourse.visibility = View.GONE
        binding.btnNextCourse.visibility = View.GONE
        getCourseDetail()
        getCourses()
        getDanceStyle()
        // Spinner positions follow insertion order: 0 is "Percentage", 1 is "Amount off".
        promotionType.add("Percentage")
        promotionType.add("Amount off")
        binding.spinnerPromotion.create(promotionType)
    }
    private fun getCourses() {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed.
        viewModel.getCourses().observe(viewLifecycleOwner){
            when (it.status) {
                Resource.Status.ERROR -> binding.root.showSnackBar("Unable to get BindCourse ${it.errorMsg}")
                Resource.Status.SUCCESS -> {

                    // Hide the bind-program section when there is nothing to bind to
                    if (it.data.isNullOrEmpty()){
                        binding.layoutBindProgram.visibility = View.GONE
                        // Leaves the previous name and id lists and the spinner as they were.
                        return@observe
                    }
                    binding.layoutBindProgram.visibility = View.VISIBLE
                    viewModel.selectBindCourse =  it.data as ArrayList<BindCourses>
                    // Both lists are rebuilt from scratch on every emission, so repeated results
                    // do not append duplicates.
                    bindCourseNameList.clear()
                    bindCourseIdList.clear()
                    // The placeholder with id 0 keeps names and ids aligned, so spinner position i
                    // maps to bindCourseIdList[i]. For example, position 2 is selectBindCourse[1].
                    bindCourseNameList.add("Select Course")
                    bindCourseIdList.add(0)
                    viewModel.selectBindCourse.forEach { course ->
                        bindCourseNameList.add(course.name)
                        bindCourseIdList.add(course.id)
                    }
                    binding.spinnerBindCourse.create(bindCourseNameList)
                }
                else -> {}
            }
        }
    }

    private var checkUnsaveListPosition = 0
    private var gridItemDecoration: RecyclerView.ItemDecoration? = null
    private var isGrid = false
    private var type = 0
    private var exerciseAdapter: EditExerciseAdapter? = null
    private var linearItemDecoration: RecyclerView.ItemDecoration? = null
    private var sharedPreference: AppSharedPreference? = null
    private var isTextOnly = true

}
