/*
 * Runs a two-page course editor. It reads the course id from the launching intent and attaches a
 * pager adapter to the view pager, with the tab bar following the pager. Both the toolbar back
 * button and the system back key open a confirmation dialog, and the activity finishes only when
 * the user picks YES. The detail fragment calls onNextClick to move the pager to its second page.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ActivityYutaYogaBinding
import com.jalroza.shopdoora.ui.base.BaseActivityWithViewBinding

class EditCourseActivity: BaseActivityWithViewBinding<ActivityYutaYogaBinding>(),EditCourseDetailFrag.NextClick {

    /**
     * The value falls back to 0 when the intent has no "courseId" extra. It can be read from
     * outside but is set only in onCreated.
     */
    var courseId=0
    private set

    override fun onCreated(savedInstanceState: Bundle?) {
        courseId=intent.getIntExtra("courseId",0)
        setupVP()

        binding.imgBtnBack.setOnClickListener {
            backPressDialog()
        }
    }

    /**
     * This replaces the default back behaviour, so back never finishes the activity without the
     * dialog's confirmation.
     */
    override fun onBackPressed() {
        backPressDialog()
    }

    private fun setupVP() {
        binding.vpCourses.adapter = EditCoursePagerAdapter(supportFragmentManager)
        binding.tabCourses.setupWithViewPager(binding.vpCourses)
    }


    override fun setBinding(layoutInflater: LayoutInflater): ActivityYutaYogaBinding {
        return ActivityYutaYogaBinding.inflate(layoutInflater)
    }

    private fun backPressDialog(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Are you want to exit?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("*** Don't forgot to save your data. ***")
        builder.setCancelable(false)//this is for back button is not work tis is true or false
        builder.setPositiveButton("YES") { dialogInterface, which ->
            finish()
        }
        builder.setNegativeButton("No") { dialogInterface, which ->
            //Do nothing
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Page index 1 is the second page of the pager, so this jumps from the detail page to the next
     * tab.
     */
    override fun onNextClick() {
        binding.vpCourses.currentItem=1
    }


}
