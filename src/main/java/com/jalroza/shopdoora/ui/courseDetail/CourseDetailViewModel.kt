/*
 * Course detail screen view model that forwards detail, deletion and merchant-info requests to one
 * repository built from the application, handing back each call's LiveData unchanged.
 */
package com.jalroza.shopdoora.ui.courseDetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class CourseDetailViewModel(application: Application) : AndroidViewModel(application) {
    val repository: CourseDetailRepository = CourseDetailRepository(application)

    fun getCourseDetail(courseId: Int) = repository.getCourseDetail(courseId)
    fun courseDelete(id :Int) = repository.deleteCourse(id)
    fun getMerchantInfo() = repository.getMerchantInfo()
}
