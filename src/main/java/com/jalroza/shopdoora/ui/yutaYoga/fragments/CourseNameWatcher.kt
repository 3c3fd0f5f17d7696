/*
 * Validates the course name field after each edit and shows an error while it is empty. It then
 * asks the fragment to recheck whether the next button's requirements are met.
 */
package com.jalroza.shopdoora.ui.yutaYoga.fragments

import android.text.Editable
import android.text.TextWatcher

import com.jalroza.shopdoora.databinding.ViewCourseDetailContentBinding

class CourseNameWatcher(
    private val binding: ViewCourseDetailContentBinding,
    private val frag: CourseDetailsFrag
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
        s?.length
    }

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            binding.txtInputCourseName.isErrorEnabled = true
            binding.txtInputCourseName.error = "Please fill course name"

        } else {
            binding.txtInputCourseName.isErrorEnabled = false
        }
        // Runs for empty and non-empty text alike, so clearing the name also re-evaluates the
        // button.
        frag.checkCourseRequirements(frag.binding.imgBtnNext)
    }
}
