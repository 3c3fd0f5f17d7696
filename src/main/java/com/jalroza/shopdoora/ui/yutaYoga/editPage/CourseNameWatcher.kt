/*
 * Marks the course-name field with an error while it is empty and clears the error otherwise, then
 * has the fragment recheck whether the next button's requirements are met.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

import android.text.Editable
import android.text.TextWatcher
import com.jalroza.shopdoora.databinding.ViewCourseDetailContentBinding

class CourseNameWatcher(private val binding: ViewCourseDetailContentBinding, val frag: EditCourseDetailFrag): TextWatcher {

    override fun afterTextChanged(p0: Editable?) {
        if (p0 == null || p0.isEmpty()) {
            binding.txtInputCourseName.isErrorEnabled = true
            binding.txtInputCourseName.error = "Please fill course name"
        } else {
            binding.txtInputCourseName.isErrorEnabled = false
        }
        // Runs after every edit, empty or not, so the button state follows the latest text.
        frag.checkCourseRequirements(binding = frag.binding.imgBtnNext)

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }



    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (p0?.length != null) {
        }
    }

}
