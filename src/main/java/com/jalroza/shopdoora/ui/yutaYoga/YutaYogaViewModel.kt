/*
 * A shared AndroidViewModel that holds the mutable state of a course and exercise editor, so
 * several screens can read and write it. Callers set fields such as courseName, courseDuration,
 * coursePrice, base64, isText and the description lists. They then call createCourseDetail or
 * updateCourseDetail, which copy those fields into request objects and pass them to
 * YutaYogaRepository. The other methods forward their arguments to the repository unchanged and
 * return its LiveData, so results arrive through observation.
 */
package com.jalroza.shopdoora.ui.yutaYoga

import android.app.Application
import android.net.Uri
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalroza.shopdoora.model.CourseLocalVideo
import com.jalroza.shopdoora.model.CreateCourseDetail
import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.model.ExerciseByDay
import com.jalroza.shopdoora.model.ExerciseByLocal
import com.jalroza.shopdoora.model.UpdateCourseDetail
import com.jalroza.shopdoora.model.response.BindCourses
import com.jalroza.shopdoora.model.response.CourseMessageResponse
import com.jalroza.shopdoora.model.response.ExerciseMessageResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.model.response.UploadVideoResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.util.showLog

import okhttp3.MultipartBody

/**
 * The fields have no synchronisation and are meant to be set from the UI thread before one of the
 * builder methods reads them.
 */
class YutaYogaViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Constructed from the Application passed to the ViewModel, so the repository never receives
     * an Activity context.
     */
    val repository: YutaYogaRepository = YutaYogaRepository(application)
    var bindCOursesList: ArrayList<BindCourses> = ArrayList()
    var courseID: Int = 0
    /**
     * Sent as bindCourseId by both createCourseDetail and updateCourseDetail.
     */
    var bindCourseID: Int = 0
    var courseSeqNo: Int = 0
    var exerciseSeqNo: Int = 0
    var courseVideoUri: Uri? = null
    var exerciseVideoUri: Uri? = null
    var exerciseImageUri: Uri? = null
    var courseCoverPhoto: Uri? = null
    var isBindCourse = false
    /**
     * Selects the text-only branch in both builders; when true, clip entries are replaced or
     * ignored in favour of textOnly.
     */
    var isText: Boolean = false
    var currentPosition = 0
    /**
     * The description list sent on create; in text mode it is cleared, so clips added earlier are
     * lost.
     */
    var courseDetailVideoList: ArrayList<CreateCourseDetail.DescriptionInfo> = ArrayList()
    var courseLocalVideoList: ArrayList<CourseLocalVideo> = ArrayList()
    /**
     * Sent as the cover image payload, always labelled "jpg", by both create and update.
     */
    var base64: String = ""
    var unSaveExerciseList: ArrayList<String> = ArrayList()
    var courseName: String = ""
    var updateCourseDetailVideoList: ArrayList<UpdateCourseDetail.UpdateDescriptionInfo> = ArrayList()
    /**
     * Parsed with toInt in both builders, so it must hold only digits; an empty or decimal value
     * throws NumberFormatException.
     */
    var courseDuration: String = ""
    var percentValue: Int = 0
    /**
     * Used as the promotion on create only; update takes the percent from previewCourseData
     * instead.
     */
    var coursePercent: Int = 0
    var discount: Double = 0.0
    /**
     * Truncated to Int on create (499.99 becomes 499) but sent as a Double on update.
     */
    var coursePrice: Double = 0.0
    var totalPrice: Double = 0.0
    /**
     * Unlike courseDuration, an empty value is accepted here and sent as 0 available days; a
     * non-empty value is still parsed with toInt.
     */
    var bindCourseDuration: String = ""
    var bindCourseName: String = ""
    /**
     * In text mode this text replaces every description's text in both builders.
     */
    var textOnly: String = ""
    var uploadVideoResponse: UploadVideoResponse = UploadVideoResponse()
    var exerciseHashSeqNo: HashMap<String, Int> = HashMap()
    var exerciseCreatedHash: HashMap<String, Boolean> = HashMap()
    var exerciseNameList: ArrayList<String> = ArrayList()
    var exerciseHashVideoList: HashMap<String, ArrayList<ExerciseByDay.ExerciseClip>> = HashMap()
    var exerciseHashTextList: HashMap<String, ArrayList<ExerciseByDay.ExerciseText>> = HashMap()
    var exerciseHashImageList: HashMap<String, ArrayList<ExerciseByDay.Image>> = HashMap()
    var updateExerciseHashVideoList: HashMap<String, ArrayList<UpdateExerciseByDay.ExerciseClip>> =
        HashMap()
    var updateExerciseHashTextList: HashMap<String, ArrayList<UpdateExerciseByDay.ExerciseText>> =
        HashMap()
    var updateExerciseHashImageList: HashMap<String, ArrayList<UpdateExerciseByDay.Image>> =
        HashMap()
    var isSpecificDayUpdateHashList: HashMap<String, Boolean> = HashMap()
    var exerciseLocalHashList: HashMap<String, ArrayList<ExerciseByLocal>> = HashMap()
    var exerciseIdHashList: HashMap<String, Int> = HashMap()
    /**
     * Starts at 1 so observers get a day count as soon as they subscribe.
     */
    val dynamicDayCount = MutableLiveData<Int>().apply { value = 1 }
    var exerciseBase64: String = ""
    var exerciseVideoLink: String = ""
    var promoAmount: Double = 0.0
    var promoType: Int = 0
    var promoPercent: Int = 0

    var checkUnsaveList: HashMap<String, Boolean> = HashMap()

    var allExerciseList: ArrayList<ExerciseByCourse> = ArrayList()
    var previewCourseData: PreviewCourseDetail = PreviewCourseDetail()

    /**
     * Reassigned at the start of each updateCourseDetail call rather than appended to.
     */
    var updateDescriptionList: ArrayList<UpdateCourseDetail.UpdateDescriptionInfo> = ArrayList()
    /**
     * Source of the Edit entries when isText is false.
     */
    var previewDescriptionList: ArrayList<PreviewCourseDetail.Description> = ArrayList()
    /**
     * Source of the Delete entries, which always come last in the update list.
     */
    var deleteDescriptionList: ArrayList<PreviewCourseDetail.Description> = ArrayList()
    /**
     * Source of the New entries, added in both text and clip modes.
     */
    var newDescriptionList: ArrayList<PreviewCourseDetail.Description> = ArrayList()
    var oldDescriptionList: ArrayList<PreviewCourseDetail.Description> = ArrayList()
    /**
     * Source of the Edit entries when isText is true.
     */
    var textOldDescriptionList: ArrayList<PreviewCourseDetail.Description> = ArrayList()
    var disCountValue: Double = 0.0
    var totalValue: Double = 0.0

    fun uploadVideo(file: MultipartBody.Part) = repository.uploadVideo(file)

    fun getCourses() = repository.getCourses()

    @Suppress("UNCHECKED_CAST")
    fun getExerciseByCourse(courseId: Int): LiveData<Resource<ArrayList<ExerciseByCourse>>> =
        repository.getExerciseByCourse(courseId)

    fun getCourseDetail(courseId: Int) = repository.getCourseDetail(courseId)

    /**
     * Reads the current field values into a CreateCourseDetail and returns the repository's
     * LiveData; it calls nothing back on failure.
     */
    fun createCourseDetail(): LiveData<Resource<CourseMessageResponse>> {

        val createCourseDetail = CreateCourseDetail()
        createCourseDetail.bindCourseId = bindCourseID
        createCourseDetail.coverImg = CreateCourseDetail.CoverImg("jpg", base64)
        // For example, "30" gives 30 available days and "" gives 0.
        createCourseDetail.courseAvailableDays =
            if (bindCourseDuration.isEmpty()) 0 else bindCourseDuration.toInt()
        // A text-only course is sent as a single description entry holding the text
        if (isText) {
            // The single text entry has clipId 0, an empty clipUrl and seqNo 1, so it carries no
            // video.
            val descriptionInfo = CreateCourseDetail.DescriptionInfo()
            descriptionInfo.clipId = 0
            descriptionInfo.clipUrl = ""
            descriptionInfo.seqNo = 1
            descriptionInfo.text = textOnly
            courseDetailVideoList.clear()
            courseDetailVideoList.add(descriptionInfo)
        }
        // The list is passed by reference, so later changes to courseDetailVideoList before the
        // request is serialised would appear in it.
        createCourseDetail.descriptionInfo = courseDetailVideoList
        // Throws before any request is made if courseDuration is not a whole number.
        createCourseDetail.durationInDays = courseDuration.toInt()
        createCourseDetail.name = courseName
        createCourseDetail.price = coursePrice.toInt()
        createCourseDetail.promotion = coursePercent
        Log.i("CREATEIK", "createCourseDetail: $createCourseDetail")
        return repository.createCourse(createCourseDetail)
    }

    /**
     * Builds the description change list in a fixed order: Edit, then New, then Delete.
     * updateDescriptionList is rebuilt on each call, so entries from an earlier call are not sent
     * again.
     */
    fun updateCourseDetail(): LiveData<Resource<MessageResponse>> {
        updateDescriptionList = ArrayList()
        // In text mode every old text entry is sent as Edit with textOnly as its text, so two old
        // entries both receive the same new text and previewDescriptionList is skipped.
        if (isText) {
            showLog(this, "Text Only :: " + textOldDescriptionList)
            for (t in textOldDescriptionList) {
                val description = UpdateCourseDetail.UpdateDescriptionInfo(
                    "Edit",
                    t.clipId,
                    t.clipUrl,
                    t.courseId,
                    t.id,
                    t.seqNo,
                    textOnly
                )
                updateDescriptionList.add(description)
            }
        } else {
            // Each preview entry is sent as Edit with its own text, so unchanged entries are
            // re-sent too.
            for (previewDescription in previewDescriptionList) {
                val description = UpdateCourseDetail.UpdateDescriptionInfo(
                    "Edit",
                    previewDescription.clipId,
                    previewDescription.clipUrl,
                    previewDescription.courseId,
                    previewDescription.id,
                    previewDescription.seqNo,
                    previewDescription.text
                )
                updateDescriptionList.add(description)
            }
        }

        // New entries keep whatever id and courseId the caller set on them.
        for (t in newDescriptionList) {
            val description = UpdateCourseDetail.UpdateDescriptionInfo(
                "New",
                t.clipId,
                t.clipUrl,
                t.courseId,
                t.id,
                t.seqNo,
                t.text
            )
            updateDescriptionList.add(description)
        }

        // Deletes carry the full original entry, including its id, so the server can tell which
        // record to remove.
        for (deleteDescription in deleteDescriptionList) {
            val description = UpdateCourseDetail.UpdateDescriptionInfo(
                "Delete",
                deleteDescription.clipId,
                deleteDescription.clipUrl,
                deleteDescription.courseId,
                deleteDescription.id,
                deleteDescription.seqNo,
                deleteDescription.text
            )
            updateDescriptionList.add(description)
        }

        val updateCourseDetail = UpdateCourseDetail()
        updateCourseDetail.bindCourseId = bindCourseID
        updateCourseDetail.courseId = courseID
        // The same base64 is sent again even if the cover was not changed.
        updateCourseDetail.coverImg = UpdateCourseDetail.CoverImg("jpg", base64)
        // Same parsing rule as create: a non-numeric duration throws here.
        updateCourseDetail.durationInDays = courseDuration.toInt()
        updateCourseDetail.name = courseName
        updateCourseDetail.price = coursePrice
        // Promotion percent and id come from the loaded preview, so edits to coursePercent are not
        // sent on update.
        updateCourseDetail.promotion = previewCourseData.promotePercent
        updateCourseDetail.promotionId = previewCourseData.promoteId
        updateCourseDetail.updateDescriptionInfo = updateDescriptionList
        showLog(this, "UPdaate::: $updateCourseDetail")
        return repository.updateCourse(updateCourseDetail)
    }

    /**
     * Forwards the id unchanged; the local description lists are not adjusted here.
     */
    fun deleteVideo(videoId: Int): LiveData<Resource<MessageResponse>> {
        return repository.deleteVideo(videoId)
    }

    /**
     * Passes the caller-built ExerciseByDay straight through; none of this ViewModel's exercise
     * fields are read.
     */
    fun createCourseByDay(exerciseByDay: ExerciseByDay): LiveData<Resource<ExerciseMessageResponse>> =
        repository.createCourseByDay(exerciseByDay)

    /**
     * Also a pass-through; its return type is inferred from the repository call.
     */
    fun updateExerciseByDay(updateExerciseByDay: UpdateExerciseByDay) =
        repository.updateExerciseByDay(updateExerciseByDay)
}
