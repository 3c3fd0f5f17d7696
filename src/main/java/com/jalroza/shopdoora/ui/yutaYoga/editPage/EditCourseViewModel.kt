/*
 * Holds the state of a course-editing screen: price and promotion values, course description
 * entries split into old, new and deleted lists, per-day exercise lists in string-keyed maps, and
 * flags for which media were changed. Most network operations are one-line calls into the
 * EditCourseRepository this class creates with the application. updateCourseDetail is the one
 * method with its own logic. It turns the description lists into a single tagged list and sends it
 * together with the held fields. Callers must fill those fields before calling it, since it reads
 * them as they are at that moment.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

import android.app.Application
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.model.ExerciseByCourse.ExerciseData
import com.jalroza.shopdoora.model.ExerciseByDay
import com.jalroza.shopdoora.model.ExerciseByLocal
import com.jalroza.shopdoora.model.ExerciseClip
import com.jalroza.shopdoora.model.ExerciseEdit
import com.jalroza.shopdoora.model.ExerciseImage
import com.jalroza.shopdoora.model.ExerciseSave
import com.jalroza.shopdoora.model.ExerciseSeqNo
import com.jalroza.shopdoora.model.ExerciseText
import com.jalroza.shopdoora.model.UpdateCourseDetail
import com.jalroza.shopdoora.model.UpdateCourseDetail.CoverImg
import com.jalroza.shopdoora.model.UpdateCourseDetail.UpdateDescriptionInfo
import com.jalroza.shopdoora.model.response.BindCourses
import com.jalroza.shopdoora.model.response.ExerciseMessageResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.model.response.PreviewCourseDetail.Description
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.model.response.UploadVideoResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.util.showLog

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody

/**
 * Extends AndroidViewModel so the repository can be built from the Application rather than from an
 * Activity context.
 */
class EditCourseViewModel(application: Application) : AndroidViewModel(application) {
    var coursePrice: Double = 0.0
    var coursePercent: Int = 0
    var discount: Double = 0.0
    var totalPrice: Double = 0.0
    var bindCourseID: Int = 0
    var isBindCourse: Boolean = false
    /**
     * Sent by updateCourseDetail as the cover image content, always with the extension "jpg".
     */
    var base64: String = ""
    /**
     * Decides in updateCourseDetail which list supplies the "Edit" entries and whether their text
     * is replaced by textOnly.
     */
    var isText: Boolean = false
    var courseId: Int = 0
    var exerciseSeqNo: Int = 0
    var selectedDayPosition: Int = 0
    var isImageEdited: Boolean = false
    var isVideoEdited: Boolean = false
    var isTextEdited: Boolean = false
    var courseCoverPhoto: Uri? = null
    var exerciseVideoUri: Uri? = null
    var exerciseImageUri: Uri? = null
    /**
     * Created once per view model and shared by every forwarding method below.
     */
    val repository: EditCourseRepository=EditCourseRepository(application)
    /**
     * updateCourseDetail takes the course id, promotion percent and promotion id from this object,
     * not from the courseId or coursePercent fields.
     */
    var previewCourseData: PreviewCourseDetail=PreviewCourseDetail()
    var updateCourseDetailData: UpdateCourseDetail=UpdateCourseDetail()
    /**
     * Cleared and rebuilt on each updateCourseDetail call, so repeated calls do not send duplicate
     * entries.
     */
    var updateDescriptionList: ArrayList<UpdateDescriptionInfo> =ArrayList()
    var previewDescriptionList: ArrayList<Description> =ArrayList()
    var deleteDescriptionList: ArrayList<Description> =ArrayList()
    var newDescriptionList: ArrayList<Description> =ArrayList()
    var oldDescriptionList: ArrayList<Description> =ArrayList()
    var textOldDescriptionList: ArrayList<Description> =ArrayList()
    var bindCOursesList: ArrayList<BindCourses> =ArrayList()
    var allExerciseList: ArrayList<ExerciseByCourse> =ArrayList()
    var exerciseDataList: ArrayList<ExerciseData> =ArrayList()
    var oldExerciseList: ArrayList<ExerciseByCourse> =ArrayList()
    var updateExerciseByDay: UpdateExerciseByDay =UpdateExerciseByDay()
    var updateExerciseTextList: ArrayList<ExerciseText> =ArrayList()
    var updateExerciseImageList: ArrayList<ExerciseImage> =ArrayList()
    var updateExerciseVideoList: ArrayList<ExerciseClip> =ArrayList()
    var deleteExerciseTextList: ArrayList<ExerciseText> =ArrayList()
    var deleteExerciseImageList: ArrayList<ExerciseImage> =ArrayList()
    var deleteExerciseVideoList: ArrayList<ExerciseClip> =ArrayList()
    var exerciseSaveList: ArrayList<ExerciseSave> =ArrayList()
    var exerciseEditList: ArrayList<ExerciseEdit> =ArrayList()

    /**
     * Must hold a whole number such as "30" before updateCourseDetail runs, because toInt throws
     * NumberFormatException on the empty default or on text like "30.5".
     */
    var courseDuration: String = ""
    var bindCourseDuration: String = ""
    var bindCourseName: String = ""
    var textOnly: String = ""
    var courseName: String = ""

    /**
     * Starts at 1 so observers see one day before anything else is posted.
     */
    val dynamicDayCount: MutableLiveData<Int> = MutableLiveData(1)

    var isSpecificDayUpdateHashList= HashMap<String, Boolean>()
    var checkUnsaveList = HashMap<String, Boolean>()

    var exerciseVideoLink: String=""
    var exerciseBase64: String =""

    /**
     * These maps group per-day exercise clips, texts and images under a string key chosen by
     * callers. They are never read in this class.
     */
    var exerciseHashVideoList= HashMap<String, ArrayList<ExerciseByDay.ExerciseClip>>()
    var exerciseHashTextList= HashMap<String, ArrayList<ExerciseByDay.ExerciseText>>()
    var exerciseHashImageList= HashMap<String, ArrayList<ExerciseByDay.Image>>()
    var exerciseLocalHashList= HashMap<String, ArrayList<ExerciseByLocal>>()
    var exerciseIdHashList= HashMap<String, Int>()


    /**
     * Same grouping as the maps above, but using the update model types instead of the create
     * model types.
     */
    var updateExerciseHashVideoList= HashMap<String, ArrayList<UpdateExerciseByDay.ExerciseClip>>()
    var updateExerciseHashTextList= HashMap<String, ArrayList<UpdateExerciseByDay.ExerciseText>>()
    var updateExerciseHashImageList= HashMap<String, ArrayList<UpdateExerciseByDay.Image>>()
    var exerciseHashSeqNo= ArrayList<ExerciseSeqNo>()



    /**
     * These methods return what the repository returns and add no state of their own.
     */
    fun getCourseDetail(courseId: Int) = repository.getCourseDetail(courseId)
    fun getCourses() = repository.getCourses()
    fun uploadVideo(file: MultipartBody.Part) = repository.uploadVideo(file)
    fun deleteVideo(videoId: Int) = repository.deleteVideo(videoId)
    fun createCourseByDay(exerciseByDay: ExerciseByDay) = repository.createCourseByDay(exerciseByDay)
    fun updateExerciseByDay(updateExerciseByDay: UpdateExerciseByDay) = repository.updateExerciseByDay(updateExerciseByDay)

    /**
     * Builds the description change list in a fixed order: all "Edit" entries, then "New", then
     * "Delete". It sends that list in one update request and returns the repository's LiveData.
     */
    fun updateCourseDetail(): LiveData<Resource<MessageResponse>> {
        showLog(this,"isText::: $isText  ${textOldDescriptionList}")
        // Replaced with a new list rather than cleared, so a list handed to an earlier request is
        // left as it was.
        updateDescriptionList = ArrayList()
        if(isText){
            showLog(this,"Text Only :: $textOldDescriptionList")
            textOldDescriptionList.forEach {
                // Every entry gets the same textOnly string. For example, two old entries with
                // different texts both go out with textOnly and keep their own ids and seqNo
                // values.
                val updateInfo =UpdateDescriptionInfo(action = "Edit", clipId = it.clipId, clipUrl = it.clipUrl, courseId = it.courseId, id = it.id, seqNo = it.seqNo,
                     text = textOnly)
                updateDescriptionList.add(updateInfo)
            }
        } else{
            // Without the text-only mode, old entries are sent unchanged apart from the "Edit"
            // action.
            oldDescriptionList.forEach {
                val updateInfo =UpdateDescriptionInfo(action = "Edit", clipId = it.clipId, clipUrl = it.clipUrl, courseId = it.courseId, id = it.id, seqNo = it.seqNo,
                    text = it.text)
                updateDescriptionList.add(updateInfo)
            }
        }

        // New entries keep whatever id and seqNo callers gave them. Nothing here assigns or checks
        // them.
        newDescriptionList.forEach {
            val updateInfo =UpdateDescriptionInfo(action = "New", clipId = it.clipId, clipUrl = it.clipUrl, courseId = it.courseId, id = it.id, seqNo = it.seqNo,
                text = it.text)
            updateDescriptionList.add(updateInfo)
        }

        // Deleted entries carry their full old data so the request can identify them by id.
        deleteDescriptionList.forEach {
            val updateInfo=UpdateDescriptionInfo(action = "Delete", clipId = it.clipId, clipUrl = it.clipUrl, courseId = it.courseId, id = it.id, seqNo = it.seqNo,
                text = it.text)
            updateDescriptionList.add(updateInfo)
        }

        // The cover image is always included, even when base64 is still empty because the photo
        // was not changed.
        return repository.updateCourse(
            UpdateCourseDetail(
                bindCourseId = bindCourseID,
                courseId = previewCourseData.id,
                coverImg = CoverImg(ext = "jpg", imageContent = base64),
                durationInDays = courseDuration.toInt(),
                name = courseName,
                price = coursePrice,
                promotion = previewCourseData.promotePercent,
                promotionId = previewCourseData.promoteId,
                updateDescriptionInfo = updateDescriptionList)
        )
    }

    /**
     * Returns the repository's per-course exercise list as LiveData without changing it.
     */
    @Suppress("UNCHECKED_CAST")
    fun getExerciseByCourse(courseId: Int): LiveData<Resource<ArrayList<ExerciseByCourse>>> =
        repository.getExerciseByCourse(courseId)


}
