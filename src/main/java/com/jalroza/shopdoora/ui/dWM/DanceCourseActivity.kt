/*
 * Hosts the dance course navigation graph and opens the entry, edit or detail screen based on the
 * "mode" intent extra, which it also copies into the shared view model along with the course id. A
 * back press leaves at once in VIEW mode and otherwise asks for confirmation. In ADD mode with a
 * nonzero course id, both dialog answers first send each unsaved day key through
 * createExerciseByDay. That method reads the day's text, clip and image lists from the view model
 * and, on success, stores the returned exercise id and marks the day as saved.
 */
package com.jalroza.shopdoora.ui.dWM

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.ExerciseByDay
import com.jalroza.shopdoora.model.response.ExerciseMessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showToast

class DanceCourseActivity : AppCompatActivity() {
    private val viewModel: DanceCourseViewModel by viewModels()
    private lateinit var navController: NavController
    /**
     * Stays "ADD" only until onCreate overwrites it from the intent.
     */
    private var mode = "ADD"
    /**
     * Holds the day key that the next createExerciseByDay call should send.
     */
    private var hashKeyName = ""
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dance_course)
        loadingDialog = LoadingDialog(this)
        // A missing extra becomes the text "null", which matches neither branch below and so opens
        // the detail screen.
        mode = intent.getStringExtra("mode").toString()
        // A value of 0 means no course exists yet, and the dialog then skips saving days.
        val courseId = intent.getIntExtra("courseId", 0)
        viewModel.mode = mode
        viewModel.courseId = courseId
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostDanceCourse) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_dance_course)
        navController = navHostFragment.navController
        navController.graph = graph
        when (mode) {
            "ADD" -> navController.navigate(R.id.courseEntryFragment)
            "EDIT" -> navController.navigate(R.id.courseEditFragment)
            else -> navController.navigate(R.id.courseDetailFragment)
        }
    }


    override fun onBackPressed() {
        if (viewModel.mode == "VIEW") {
            super.onBackPressed()
            this.finish()
        } else
            backPressDialog()
    }

    private fun backPressDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle("Are you sure?")
        dialog.setIcon(R.drawable.ic_info)
        dialog.setMessage("Your data will be lost")
        // The user must answer YES or No; tapping outside cannot dismiss it.
        dialog.setCancelable(false)
        dialog.setPositiveButton("YES") { _, _ ->
            if (viewModel.mode != "ADD")
                finish()
            else {
                if (viewModel.courseId != 0) {
                    viewModel.unSaveExerciseList.forEach { hashScheduleKey ->
                        hashKeyName = hashScheduleKey
                        createExerciseByDay()
                    }
                    // Clearing after the loop stops the same days from being sent again, even
                    // though their results arrive later.
                    viewModel.unSaveExerciseList.clear()
                }
                finish()
            }

        }
        dialog.setNegativeButton("No") { _, _ ->
            when (viewModel.mode) {
                "ADD" -> {
                    if (viewModel.courseId != 0) {
                        viewModel.unSaveExerciseList.forEach { hashScheduleKey ->
                            hashKeyName = hashScheduleKey
                            createExerciseByDay()
                        }
                        viewModel.unSaveExerciseList.clear()
                        // With a course id present, editing continues on the edit screen instead
                        // of the entry screen. Any other screen stays as it is.
                        if (navController.currentDestination?.id != R.id.courseEditFragment)
                            navController.navigate(R.id.courseEditFragment)
                    }
                }
            }

        }

        val alertDialog = dialog.create()
        alertDialog.show()
    }

    private fun createExerciseByDay() {
        // The observer below runs after the loop has moved on, so this local copy keeps the key
        // that this request belongs to.
        val hashKeyName = hashKeyName
        val exerciseByDay = ExerciseByDay()
        exerciseByDay.courseId = viewModel.courseId
        exerciseByDay.day = hashKeyName
        // The second space-separated word must be an integer: "Day 3" gives 3, while a key without
        // a space or number throws.
        exerciseByDay.daySerNo = hashKeyName.split(" ")[1].toInt()
        exerciseByDay.imgPath = ""
        //Exercise Text List
        exerciseByDay.exerciseText = viewModel.exerciseHashTextList[hashKeyName] ?: arrayListOf()
        //Exercise Clip List
        exerciseByDay.exerciseClip = viewModel.exerciseHashVideoList[hashKeyName] ?: arrayListOf()
        //ImageList
        exerciseByDay.imageList = viewModel.exerciseHashImageList[hashKeyName] ?: arrayListOf()
        // Each call returns a new LiveData, observed for as long as this activity lives.
        viewModel.createExerciseByDay(exerciseByDay).observe(this) {
            when (it.status) {
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(this, it.errorMsg.toString())
                }
                Resource.Status.SUCCESS -> {
                    // A successful save marks the day in four maps and stores the server's
                    // exercise id for it.
                    viewModel.checkUnsaveList[hashKeyName] =
                        true
                    viewModel.exerciseIdHashList[hashKeyName] =
                        it.data!!.exerciseId
                    viewModel.isSpecificDayUpdateHashList[hashKeyName] =
                        true
                    viewModel.exerciseCreatedHash[hashKeyName] =
                        true

                }
                else -> {}
            }
        }
    }

}
