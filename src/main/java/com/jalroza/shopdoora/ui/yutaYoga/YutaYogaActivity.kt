/*
 * Hosts the course screens in a tabbed pager and turns fragment button callbacks into page
 * changes. Leaving through the back key or the toolbar back button always goes through a
 * confirmation dialog. On YES with a nonzero course id, every day key in the view model's unsaved
 * list is sent through createExerciseByDay one at a time, using the shared hashKeyName field. The
 * list is then cleared and the activity finishes. Each successful save records that day's state in
 * the view model's per-day maps.
 */
package com.jalroza.shopdoora.ui.yutaYoga

import android.os.Bundle
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.ExerciseByDay
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseActivity
import com.jalroza.shopdoora.ui.yutaYoga.adapter.YutaYogaPagerAdapter
import com.jalroza.shopdoora.ui.yutaYoga.fragments.CourseDetailsFrag
import com.jalroza.shopdoora.ui.yutaYoga.fragments.ExercisesFrag
import com.jalroza.shopdoora.ui.yutaYoga.fragments.PromotionFrag
import com.jalroza.shopdoora.util.NonSwipeablePager
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showToast
import com.vimeo.networking.VimeoClient
import com.vimeo.networking.callbacks.AuthCallback
import com.vimeo.networking.model.error.VimeoError

class YutaYogaActivity : BaseActivity(R.layout.activity_yuta_yoga),
    CourseDetailsFrag.ITextChange, PromotionFrag.IPromoTextChange, ExercisesFrag.IExerciseBtnAction {

    private val clientId = "YOUR_VIMEO_CLIENT_ID"
    private val clientSecret =
        "YOUR_VIMEO_CLIENT_SECRET"
    private val scope = "private"

    /**
     * Assigned in onCreate before setupVp runs, because setupVp reads it.
     */
    private lateinit var vp_courses: NonSwipeablePager

    /**
     * Passes the current day key from the save loop to createExerciseByDay, so it must be set
     * before each call.
     */
    private var hashKeyName = ""
    private val viewModel: YutaYogaViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val tbCourses = findViewById<Toolbar>(R.id.tb_courses)
        vp_courses = findViewById(R.id.vp_courses)
        setSupportActionBar(tbCourses)
        setSupportActionBar(tbCourses)

        setupVp()
        onClickEvent()

    }

    // the dialog decides whether to save and finish
    override fun onBackPressed() {
        backPressDialog()
    }

    /**
     * Both callbacks report through a toast and a log; a failure shows the error's developer
     * message.
     */
    private fun authenticateWithClientCredentials() {
        VimeoClient.getInstance().authorizeWithClientCredentialsGrant(object : AuthCallback {
            override fun success() {
                applicationContext.showToast("Client Credentials Authorization Success")
                showLog(this, "Client Credentials Authorization Success")
            }

            override fun failure(error: VimeoError) {
                val errorMessage = error.developerMessage
                applicationContext.showToast("Client Credentials Authorization Failure: $errorMessage")
                showLog(this, "Client Credentials Authorization Failure: $errorMessage")
            }
        }
        )
    }

    companion object {
        const val VIDEO_CODE = 100
    }

    override fun afterTextChange(
        courseName: String,
        price: String,
        courseDuration: String,
        bindCourseDuration: String,
        bindCourse: Boolean
    ) {

    }

    override fun onButtonNextClick() {
        vp_courses.currentItem = 1
    }

    private fun backPressDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Are you want to exit?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("*** Don't forgot to save your data. ***")

        // With this false, a back press or an outside tap cannot dismiss the dialog; only YES or
        // No closes it.
        builder.setCancelable(false)
        builder.setPositiveButton("YES") { dialogInterface, _ ->
            // save every day that still has unsaved exercises before leaving
            if (viewModel.courseID != 0) {
                for (keyName in viewModel.unSaveExerciseList) {
                    hashKeyName = keyName
                    createExerciseByDay()

                }
                // Cleared right after the requests are started, so the same days are not sent
                // again.
                viewModel.unSaveExerciseList.clear()
            }

            // Runs without waiting for any save result.
            finish()
        }
        builder.setNegativeButton("No") { dialogInterface, _ ->

        }

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    private fun createExerciseByDay() {

        val exerciseByDay = ExerciseByDay()
        // Copied to a local because the observer runs later, by which time the loop may have moved
        // hashKeyName on to another day.
        val dayKey = hashKeyName
        exerciseByDay.courseId = viewModel.courseID
        exerciseByDay.day = hashKeyName
        // the day key holds its serial number as the second word
        exerciseByDay.daySerNo = hashKeyName.split(" ")[1].toInt()
        exerciseByDay.imgPath = ""
        // Days with no entry in these maps are saved with empty lists.
        exerciseByDay.exerciseText = viewModel.exerciseHashTextList[hashKeyName] ?: arrayListOf()
        exerciseByDay.exerciseClip = viewModel.exerciseHashVideoList[hashKeyName] ?: arrayListOf()
        exerciseByDay.imageList = viewModel.exerciseHashImageList[hashKeyName] ?: arrayListOf()

        // Each call returns a new LiveData observed with this activity as its owner, so results
        // are delivered only while the activity's lifecycle is active.
        viewModel.createCourseByDay(exerciseByDay)
            .observe(this) {
                when (it.status) {
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.ERROR -> {
                        showToast(it.errorMsg.toString())
                    }
                    // Success marks the day as saved, created and updated, and stores the returned
                    // exercise id; data is assumed non-null here.
                    Resource.Status.SUCCESS -> {
                        viewModel.checkUnsaveList[dayKey] = true
                        viewModel.exerciseIdHashList[dayKey] = it.data!!.exerciseId
                        viewModel.isSpecificDayUpdateHashList[dayKey] = true
                        viewModel.exerciseCreatedHash[dayKey] = true
                    }
                }
            }
    }


    private fun onClickEvent() {
        findViewById<ImageButton>(R.id.imgBtnBack).setOnClickListener {
            backPressDialog()
        }
    }

    private fun setupVp() {
        val tabLayout = findViewById<TabLayout>(R.id.tab_courses)
        // The tab layout builds its tabs from this adapter's pages and follows the pager's current
        // item.
        vp_courses.adapter = YutaYogaPagerAdapter(supportFragmentManager)
        tabLayout.setupWithViewPager(vp_courses)

    }

    override fun onExerciseBtnBackClick() {
        vp_courses.currentItem = 0
    }

    override fun onExerciseBtnNextClick() {

    }

    override fun onPromoBtnBackClick() {

    }

    override fun onPromoBtnNextClick() {

    }

}
