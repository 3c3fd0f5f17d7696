/*
 * Holds the state of a dance course create or edit flow shared across screens, and turns it into
 * request objects for DanceCourseRepository. Screens write the public var fields (course values,
 * chosen style and level, description lists, string-keyed exercise maps), then call
 * createCourseDetail or updateCourseDetail, which read those fields at call time and build one
 * request. Most other methods pass their arguments straight to the repository and return its
 * LiveData of Resource for the caller to observe. Because the builders read shared fields, those
 * fields must be set before the call. Both builders also overwrite batchFromDate and batchToDate
 * when isbatch is false.
 */
package com.jalroza.shopdoora.ui.dWM

import android.app.Application
import android.net.Uri
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalroza.shopdoora.model.CreateDanceCourse
import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.model.ExerciseByDay
import com.jalroza.shopdoora.model.ExerciseByLocal
import com.jalroza.shopdoora.model.ExerciseClip
import com.jalroza.shopdoora.model.ExerciseEdit
import com.jalroza.shopdoora.model.ExerciseImage
import com.jalroza.shopdoora.model.ExerciseSave
import com.jalroza.shopdoora.model.ExerciseSeqNo
import com.jalroza.shopdoora.model.ExerciseText
import com.jalroza.shopdoora.model.PreviewDanceCourseDetail
import com.jalroza.shopdoora.model.UpdateDanceCourseDetail
import com.jalroza.shopdoora.model.response.AllCourse
import com.jalroza.shopdoora.model.response.BindCourses
import com.jalroza.shopdoora.model.response.CourseMessageResponse
import com.jalroza.shopdoora.model.response.DanceCourse
import com.jalroza.shopdoora.model.response.DanceLevel
import com.jalroza.shopdoora.model.response.DanceStyle
import com.jalroza.shopdoora.model.response.ExerciseMessageResponse
import com.jalroza.shopdoora.model.response.MerchantInfoResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.productList.ProductListRepository

import java.util.ArrayList
import java.util.HashMap

/**
 * As an AndroidViewModel it receives the Application, which it hands to both repositories, and its
 * fields outlive configuration changes of the screens that share it.
 */
class DanceCourseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Every method below that returns LiveData delegates to this repository.
     */
    private val repository = DanceCourseRepository(application)
    private val productListRepository = ProductListRepository(application)

    var mode = "ADD"

    /**
     * Sent as courseId by updateCourseDetail and used by courseDelete to choose the course; stays
     * 0 until a screen sets it.
     */
    var courseId = 0
    /**
     * Sent as batchCourseId only when isbatch is true; updateCourseDetail writes the sent value
     * back here.
     */
    var previousBatchID = 0
    var selectedDayPosition = 0
    var exerciseSeqNo = 0
    var fromExercise = false
    var courseCoverPhoto: Uri? = null
    /**
     * Base64 cover image data, sent with type "jpg" by both builders.
     */
    var coverBase64 = ""
    var exerciseImageUri: Uri? = null
    var base64 = ""
    var isbatchExist = false
    /**
     * Chooses the branch in both builders: true keeps previousBatchID and the batch dates, false
     * sends batchCourseId 0 and replaces the dates.
     */
    var isbatch = false
    var courseName = ""
    var courseDuration = 0
    var coursePrice = 0
    var stuLimit = 0
    /**
     * One value whose meaning is set by percent; see the rule in createCourseDetail.
     */
    var coursePromotion = 0
    var discount = 0.0
    /**
     * Unlike the plain fields this one is observable, and it starts at 1.
     */
    var dynamicDayCount = MutableLiveData(1)
    var bindCourseName = ""
    var isBindCourse = false
    var bindCourseID = 0
    /**
     * Sent as courseAvailableDays; durationInDays comes from courseDuration instead.
     */
    var bindCourseDuration = 0
    var batchFromDate = ""
    var batchToDate = ""
    /**
     * Sent whole as descriptionInfo by createCourseDetail; updateCourseDetail builds its
     * descriptions from the Preview lists below.
     */
    var descriptionList = ArrayList<CreateDanceCourse.DescriptionInfo>()
    var percent = true
    var descSeqNo = 0
    /**
     * In updateCourseDetail, true gives every edited description the shared textOnly text, and
     * false keeps each entry's own text.
     */
    var isText = true
    var textOnly = ""
    var exerciseVideoLink = ""
    var type = ""

    /**
     * Entries here are sent as "Edit", those in newDescriptionList as "New" and those in
     * deleteDescriptionList as "Delete".
     */
    var previewDescriptionList = ArrayList<PreviewCourseDetail.Description>()
    var deleteDescriptionList = ArrayList<PreviewCourseDetail.Description>()
    var newDescriptionList = ArrayList<PreviewCourseDetail.Description>()
    var oldDescriptionList = ArrayList<PreviewCourseDetail.Description>()

    var styleList = ArrayList<DanceStyle>()
    /**
     * Style ids sent by updateCourseDetail; createCourseDetail reads selectedStyle instead.
     */
    var editStyleList = ArrayList<PreviewDanceCourseDetail.DanceStyles>()
    var levelList = ArrayList<DanceLevel>()
    var allCourseList = ArrayList<AllCourse>()
    var courseList = ArrayList<DanceCourse>()
    var previousBatch = DanceCourse()

    /**
     * Its id is sent as coureseLevelId by both builders.
     */
    var selectedLevel = DanceLevel()
    var selectedStyle = ArrayList<DanceStyle>()
    var bindCoursesList = ArrayList<AllCourse>()
    var selectBindCourse = ArrayList<BindCourses>()

    /**
     * Only promoteId is read here, as promotionId in updateCourseDetail.
     */
    var previewData =     PreviewDanceCourseDetail()

    var allExerciseList = ArrayList<ExerciseByCourse>()
    var oldExerciseList = ArrayList<ExerciseByCourse>()

    var unSaveExerciseList = ArrayList<String>()
    var exerciseHashSeqNo = HashMap<String, Int>()
    var edit_exerciseHashSeqNo = ArrayList<ExerciseSeqNo>()
    var exerciseCreatedHash = HashMap<String, Boolean>()

    var exerciseNameList = ArrayList<String>()


    var isSpecificDayUpdateHashList = HashMap<String, Boolean>()
    var exerciseLocalHashList = HashMap<String, ArrayList<ExerciseByLocal>>()
    var exerciseIdHashList = HashMap<String,Int>()

    var  updateExerciseTextList = ArrayList<ExerciseText>()
    var  updateExerciseImageList = ArrayList<ExerciseImage>()
    var  updateExerciseVideoList = ArrayList<ExerciseClip>()
    var  deleteExerciseTextList = ArrayList<ExerciseText>()
    var  deleteExerciseImageList = ArrayList<ExerciseImage>()
    var  deleteExerciseVideoList = ArrayList<ExerciseClip>()

    var  exerciseSaveList = ArrayList<ExerciseSave>()
    var  exerciseEditList = ArrayList<ExerciseEdit>()


    var  exerciseHashVideoList = HashMap<String, ArrayList<ExerciseByDay.ExerciseClip>>()
    var  exerciseHashTextList = HashMap<String, ArrayList<ExerciseByDay.ExerciseText>>()
    var  exerciseHashImageList = HashMap<String, ArrayList<ExerciseByDay.Image>>()

    var  updateExerciseHashVideoList = HashMap<String, ArrayList<UpdateExerciseByDay.ExerciseClip>>()
    var  updateExerciseHashTextList = HashMap<String, ArrayList<UpdateExerciseByDay.ExerciseText>>()
    var  updateExerciseHashImageList = HashMap<String, ArrayList<UpdateExerciseByDay.Image>>()

    var  checkUnsaveList = HashMap<String, Boolean>()




    /**
     * Builds the create request from the current field values and returns the repository's
     * LiveData, so edits made after the call need a new call. Example: isbatch false,
     * courseDuration 30 and bindCourseDuration 7 give batchCourseId 0, durationInDays 30 and
     * courseAvailableDays 7.
     */
    fun createCourseDetail(): LiveData<Resource<CourseMessageResponse>> {
        val courseDetail = CreateDanceCourse()

        if (isbatch) {
            courseDetail.batchCourseId = previousBatchID
        } else {
            // These fixed dates are also stored in the fields, so any batch dates entered earlier
            // are replaced once this runs with isbatch false.
            batchFromDate = "2021-12-02T07:16:24.767Z"
            batchToDate = "2041-12-02T07:16:24.767Z"
            courseDetail.batchCourseId = 0
        }

        courseDetail.bindCourseId = bindCourseID
        courseDetail.fromDate = batchFromDate
        courseDetail.toDate = batchToDate
        courseDetail.coureseLevelId = selectedLevel.id
        courseDetail.courseAvailableDays = bindCourseDuration
        courseDetail.coverImg = CreateDanceCourse.CoverImg(coverBase64, "jpg")

        // Only the id of each selected style is sent; an empty selection sends an empty list.
        val danceStyle = ArrayList<CreateDanceCourse.DanceStyle>()
        selectedStyle.forEach {
            danceStyle.add(CreateDanceCourse.DanceStyle(it.id))
        }
        courseDetail.danceStyle = danceStyle
        courseDetail.descriptionInfo = descriptionList
        courseDetail.durationInDays = courseDuration
        courseDetail.isBatch = isbatch
        courseDetail.name = courseName
        courseDetail.price = coursePrice
        courseDetail.studentLimit = stuLimit

        // coursePromotion goes into exactly one of the two fields and the other is 0. With
        // coursePromotion = 15, percent true sends promotion 15 and amountOff 0. With it false,
        // promotion is 0 and amountOff is 15. The same rule is used in updateCourseDetail.
        if (percent) {
            courseDetail.promotion = coursePromotion
            courseDetail.amountOff = 0
        } else {
            courseDetail.promotion = 0
            courseDetail.amountOff = coursePromotion
        }
        Log.i("TAGAGAAGOOOOO", "createCourseDetail: $courseDetail")
        return repository.createCourseDetail(courseDetail)
    }

    /**
     * Builds one UpdateDanceCourseDetail whose description list mixes edited, new and deleted
     * entries, each tagged with its action string. It then sets the same course fields as
     * createCourseDetail plus courseId, priceId and promotionId. Every description field is
     * asserted with !!, so a null field in any of the three lists throws NullPointerException
     * before a request is built.
     */
    fun updateCourseDetail(): LiveData<Resource<MessageResponse>> {

        val updateDescriptionInfo = ArrayList<UpdateDanceCourseDetail.UpdateDescriptionInfo>()
        // Example: two edited entries with texts "a" and "b" and textOnly "c" both send "c" when
        // isText is true. New and Delete entries always send their own text.
        if (isText) {
            previewDescriptionList.forEach {
                updateDescriptionInfo.add(
                    UpdateDanceCourseDetail.UpdateDescriptionInfo(
                        "Edit",
                        it.clipId!!,
                        it.clipUrl!!,
                        it.courseId!!,
                        it.id!!,
                        it.seqNo!!,
                        textOnly
                    )
                )
            }
        } else {
            previewDescriptionList.forEach {
                updateDescriptionInfo.add(
                    UpdateDanceCourseDetail.UpdateDescriptionInfo(
                        "Edit",
                        it.clipId!!,
                        it.clipUrl!!,
                        it.courseId!!,
                        it.id!!,
                        it.seqNo!!,
                        it.text!!
                    )
                )
            }
        }

        // The list order is edited, then new, then deleted, and each entry keeps its own seqNo.
        newDescriptionList.forEach {
            updateDescriptionInfo.add(
                UpdateDanceCourseDetail.UpdateDescriptionInfo(
                    "New",
                    it.clipId!!,
                    it.clipUrl!!,
                    it.courseId!!,
                    it.id!!,
                    it.seqNo!!,
                    it.text!!
                )
            )
        }


        deleteDescriptionList.forEach {
            updateDescriptionInfo.add(
                UpdateDanceCourseDetail.UpdateDescriptionInfo(
                    "Delete",
                    it.clipId!!,
                    it.clipUrl!!,
                    it.courseId!!,
                    it.id!!,
                    it.seqNo!!,
                    it.text!!
                )
            )
        }



        val courseDetail = UpdateDanceCourseDetail()

        if (isbatch) {
            courseDetail.batchCourseId = previousBatchID
        } else {
            batchFromDate = "2021-12-02T07:16:24.767Z"
            batchToDate = "2041-12-02T07:16:24.767Z"
            courseDetail.batchCourseId = 0
        }
        // Storing the sent value means a non-batch update sets previousBatchID to 0 for later
        // calls.
        previousBatchID = courseDetail.batchCourseId

        courseDetail.bindCourseId = bindCourseID
        courseDetail.fromDate = "${batchFromDate}Z"
        courseDetail.toDate = "${batchToDate}Z"
        courseDetail.coureseLevelId = selectedLevel.id
        courseDetail.courseId = courseId

        courseDetail.courseAvailableDays = bindCourseDuration
        val base64 = coverBase64
        // The data and the type are passed to this constructor in the reverse order of the
        // CreateDanceCourse.CoverImg call.
        courseDetail.coverImg = UpdateDanceCourseDetail.CoverImg("jpg", base64)

        val updateStyles = ArrayList<UpdateDanceCourseDetail.DanceStyle>()
        editStyleList.forEach {
            updateStyles.add(UpdateDanceCourseDetail.DanceStyle(it.id))
        }

        courseDetail.danceStyle = updateStyles
        courseDetail.durationInDays = courseDuration
        courseDetail.isBatch = isbatch
        courseDetail.name = courseName
        courseDetail.price = coursePrice
        courseDetail.priceId = 0

        if (percent) {
            courseDetail.promotion = coursePromotion
            courseDetail.amountOff = 0
        } else {
            courseDetail.promotion = 0
            courseDetail.amountOff = coursePromotion
        }

        // previewData must already hold the loaded course here, or its default promoteId is sent.
        courseDetail.promotionId = previewData.promoteId
        courseDetail.studentLimit = stuLimit
        courseDetail.updateDescriptionInfo = updateDescriptionInfo
        Log.i("TAGAGAGA", "updateCourseDetail: $courseDetail")

        return repository.updateCourseDetail(courseDetail)
    }

    /**
     * Passes the request built by the caller straight on; no field of this class is read.
     */
    fun createExerciseByDay(exerciseByDay: ExerciseByDay): LiveData<Resource<ExerciseMessageResponse>> {
        return repository.createCourseByDay(exerciseByDay)
    }

    /**
     * Takes the course id as a parameter instead of reading the courseId field.
     */
    fun getExerciseByCourse(courseId: Int): LiveData<Resource<ArrayList<ExerciseByCourse>>> {
        return repository.getExerciseByCourse(courseId)
    }


    fun updateExerciseByDay(updateExerciseByDay: UpdateExerciseByDay): LiveData<Resource<MessageResponse>> {
        return repository.updateExerciseByDay(updateExerciseByDay)

    }

    fun getDanceStyle(): LiveData<Resource<ArrayList<DanceStyle>>> {
        return repository.getDanceStyle()

    }

    fun getDanceLevel(): LiveData<Resource<ArrayList<DanceLevel>>> {
        return repository.getDanceLevel()

    }

    /**
     * Exposes the repository's MutableLiveData, unlike most methods here, which return LiveData.
     */
    fun createDanceStyle(name: String): MutableLiveData<Resource<MessageResponse>> {
        return repository.createDanceStyle(name)

    }

    fun createDanceLevel(name: String): MutableLiveData<Resource<MessageResponse>> {
        return repository.createDanceLevel(name)

    }

    fun getAllCourse(): MutableLiveData<Resource<ArrayList<AllCourse>>> {
        return repository.getAllCourse()

    }

    fun getCourseDetail(id: Int): LiveData<Resource<PreviewDanceCourseDetail>> {
        return repository.getCourseDetail(id)

    }

    fun getCourses(): LiveData<Resource<List<BindCourses>>> {
        return repository.getBindCourses()

    }

    /**
     * The repository is called with the given id as soon as this runs; unlike descriptions,
     * nothing is queued for updateCourseDetail.
     */
    fun deleteVideo(videoId: Int): LiveData<Resource<MessageResponse>> {
        return repository.deleteVideo(videoId)
    }

    /**
     * Reads the courseId field, so it must hold the target course before this is called.
     */
    fun courseDelete(): LiveData<Resource<MessageResponse>> {
        return repository.deleteCourse(courseId)
    }

    fun getMerchantInfo(): LiveData<Resource<MerchantInfoResponse>> {
        return repository.getMerchantInfo()
    }

    /**
     * Asks the repository for pages of 10 courses, passing filter and pageNumber through.
     */
    fun getCourseList(filter :Int, searchText  :String, pageNumber :Int ): LiveData<Resource<List<DanceCourse>>> {
        return repository.getCourseList(filter,"",pageNumber,10)
    }



}
