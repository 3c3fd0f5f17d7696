/*
 * Checks the duration field after each edit and shows an error when it is empty. It copies the
 * entered number into the fragment's view model, then asks the fragment to recheck the
 * requirements for the next button.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

import android.text.Editable
import android.text.TextWatcher
import com.jalroza.shopdoora.databinding.ViewCourseDetailContentBinding

class CourseDurationWatcher(private val binding: ViewCourseDetailContentBinding,  val frag: EditCourseDetailFrag): TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        if (editable == null || editable.isEmpty()) {
            binding.txtInputDuration.isErrorEnabled = true
            binding.txtInputDuration.error = "Please fill duration"
            // An empty field resets the day count to 1.
            frag.viewModel.dynamicDayCount.value = 1
        } else {
            binding.txtInputDuration.isErrorEnabled = false
            // Text such as "3a" clears the error but leaves the day count unchanged.
            editable.toString().toIntOrNull()?.let { frag.viewModel.dynamicDayCount.value = it }
        }

        frag.checkCourseRequirements(binding = frag.binding.imgBtnNext)

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }



    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (p0?.length != null) {
        }
    }

}
