/*
 * Holds the form state for building a combined course and passes requests to two repositories.
 * getCourseList and getCourseDetail return the repositories' LiveData wrapped in Resource. Callers
 * set the name, dates, prices, quantity, cover base64 and ids as properties before calling
 * createCombineCourse, which reads them all at once.
 */
package com.jalroza.shopdoora.ui.yutaYoga.combine

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalroza.shopdoora.model.CombineCourse
import com.jalroza.shopdoora.model.GetAddCourse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.courseDetail.CourseDetailRepository
import com.jalroza.shopdoora.ui.main.productList.ProductListRepository

class YutaYogaCombineViewModel(application: Application) :
    AndroidViewModel(application) {

    var courseId: Int = 0
    var coursePrice: Double = 0.0
    var courseOPrice: Double = 0.0
    var courseFPrice: Double = 0.0
    var courseQty: Int = 0

    private val repository: ProductListRepository
    private val courseDetailRepository: CourseDetailRepository
    var pageSize = 10
    var courseList = ArrayList<GetAddCourse>()
    var courseListCombine = arrayListOf<GetAddCourse>()

    var limitQty: MutableLiveData<Int> = MutableLiveData()

    /**
     * postValue can be called from any thread, and observers get the value later on the main
     * thread. If several values are posted before then, only the last one is delivered.
     */
    fun setLimt(qty: Int){
        limitQty.postValue(qty)
    }

    init {
        repository = ProductListRepository(application)
        courseDetailRepository = CourseDetailRepository(application)
    }


    fun getCourseList(
        filter: Int, searchText: String, pageNumber: Int
    ): LiveData<Resource<List<GetAddCourse>>> {
        // Every page request sends pageSize, which is 10 unless a caller changes it.
        return repository.getCourseListForAddCourse(filter, searchText, pageNumber, pageSize)
    }


    fun getCourseDetail(courseId: Int): LiveData<Resource<PreviewCourseDetail>> {
        return courseDetailRepository.getCourseDetail(courseId)
    }

    var courseName = ""
    var courseFromDate = ""
    var courseToDate = ""
    var base64 = ""
    var combineId = StringBuilder()
    var combineIDEdit = ""


    fun createCombineCourse(): LiveData<Resource<MessageResponse>> {
        val courseAdd: CombineCourse = CombineCourse()
        courseAdd.name = courseName
        // toInt truncates toward zero. For example, an original price of 100.0 and a final price
        // of 79.5 give originalPrice 100 and promotion 20, from 20.5.
        courseAdd.originalPrice = courseOPrice.toInt()
        // promotion is the discount from the original to the final price
        courseAdd.promotion = (courseOPrice.minus(courseFPrice)).toInt()
        // The cover type is always sent as "jpg", whatever data base64 holds.
        courseAdd.coverImg = CombineCourse.CoverImg("jpg", base64)
        courseAdd.fromDate = courseFromDate
        courseAdd.toDate = courseToDate
        courseAdd.quantity = courseQty
        courseAdd.combineCourseIds = combineIDEdit
        Log.i("TAGGGGGO", "createCombineCourse: $courseAdd")
        return repository.createCombineCourse(courseAdd)
    }


}
