/*
 * Validates the course duration field after each edit and shows an error for empty or non-numeric
 * text. It pushes the day count into the fragment's view model, falling back to 1 when the text is
 * invalid. Every edit then asks the fragment to recheck whether the next button's requirements are
 * met.
 */
package com.jalroza.shopdoora.ui.yutaYoga.fragments

import android.text.Editable
import android.text.TextWatcher

import com.jalroza.shopdoora.databinding.ViewCourseDetailContentBinding

class CourseDurationWatcher(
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
            binding.txtInputDuration.isErrorEnabled = true
            binding.txtInputDuration.error = "Please fill duration"
            frag.viewModel.dynamicDayCount.value = 1
        } else {
            // Non-digit text or values beyond Int range, e.g. "2147483648", yield null.
            val days = s.toString().toIntOrNull()
            if (days == null) {
                binding.txtInputDuration.isErrorEnabled = true
                binding.txtInputDuration.error = "Please enter a valid duration"
                frag.viewModel.dynamicDayCount.value = 1
            } else {
                binding.txtInputDuration.isErrorEnabled = false
                frag.viewModel.dynamicDayCount.value = days
            }
        }
        // Runs after the view model update, so the check sees the new day count.
        frag.checkCourseRequirements(frag.binding.imgBtnNext)
    }
}
