/*
 * Provides the second page of the course detail pager by overriding BaseFragment's hooks:
 * setBinding inflates the layout binding, and inits builds a LoadingDialog tied to the host
 * activity.
 */
package com.jalroza.shopdoora.ui.courseDetail.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalroza.shopdoora.databinding.FragmentPreivewCourseDetailAboutBinding
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.util.LoadingDialog

class CourseDetailAboutFragment : BaseFragment<FragmentPreivewCourseDetailAboutBinding>(){

    private lateinit var loadingDialog: LoadingDialog
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

    }

    override fun inits(binding: FragmentPreivewCourseDetailAboutBinding) {
        // requireActivity throws if the fragment is not attached, so inits must run while the
        // fragment has a host activity.
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPreivewCourseDetailAboutBinding {
        // attachToRoot is false because the fragment returns this root view and does not add it to
        // the container itself.
        return FragmentPreivewCourseDetailAboutBinding.inflate(inflater,container,false)
    }


}
