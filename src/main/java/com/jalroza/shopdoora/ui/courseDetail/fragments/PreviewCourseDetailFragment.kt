/*
 * Shows the first page of the course detail pager and switches between its loading view and error
 * text based on callbacks from the host CourseDetailActivity. In onAttach it registers itself as
 * that activity's course listener, and the activity then calls onLoading, onSuccess and onError.
 * onSuccess hides both status views and passes the description list to preparePage, which logs it.
 */
package com.jalroza.shopdoora.ui.courseDetail.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.jalroza.shopdoora.databinding.FragmentPreviewCourseDetailBinding
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.courseDetail.CourseDetailActivity
import com.jalroza.shopdoora.ui.courseDetail.CourseDetailViewModel
import com.jalroza.shopdoora.ui.courseDetail.adapter.PreviewCourseAdapter
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showLog

class PreviewCourseDetailFragment : BaseFragment<FragmentPreviewCourseDetailBinding>(),
    PreviewCourseAdapter.IPreviewCourseClick,CourseDetailActivity.ICourseDetailListener {

    private var previewCourseAdapter: PreviewCourseAdapter? = null
    /**
     * Scoped to the activity, so it is the same instance that the host activity and any sibling
     * fragment get from activityViewModels.
     */
    private val viewModel : CourseDetailViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        setupRc()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as CourseDetailActivity).setCourseListener(this)
    }

    override fun inits(binding: FragmentPreviewCourseDetailBinding) {
        loadingDialog = LoadingDialog(requireActivity())

    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPreviewCourseDetailBinding {
        return FragmentPreviewCourseDetailBinding.inflate(inflater,container,false)
    }


    private fun getCourseId() = (activity as CourseDetailActivity).courseId

    private fun preparePage(data:List<PreviewCourseDetail.Description>){
        showLog(this,"data $data")
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the adapter reference means the fragment holds no adapter after it leaves the
        // activity.
        previewCourseAdapter = null
    }

    private fun setupRc() {}

    override fun onLoading() {
        // Showing the loading view hides the error text, so an earlier failure is not shown
        // together with a new load.
        binding.includeLoading.root.visibility = View.VISIBLE
        binding.tvError.visibility = View.GONE
    }

    override fun onSuccess(description: List<PreviewCourseDetail.Description>) {
        // Both status views are hidden before the list is handed on, so neither stays over the
        // content.
        binding.includeLoading.root.visibility = View.GONE
        binding.tvError.visibility = View.GONE
        preparePage(description)
    }

    override fun onError(msg: String) {
        binding.includeLoading.root.visibility = View.GONE
        // The error text is shown and the loading view is hidden, and the msg argument is not read
        // here.
        binding.tvError.visibility = View.VISIBLE
    }

    override fun onVideoPlay() {

    }


}
