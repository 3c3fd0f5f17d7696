/*
 * Hosts the combine-course screen. onCreate copies the "courseId" intent extra into the view
 * model, using 0 when the extra is absent. Pressing Back finishes the activity.
 */
package com.jalroza.shopdoora.ui.yutaYoga.combine

import android.os.Bundle
import androidx.activity.viewModels
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.base.BaseActivity

class YuttaYogaCombineActivity : BaseActivity(R.layout.activity_yutta_yoga_combine) {

    private val viewModel: YutaYogaCombineViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            courseId = intent.getIntExtra("courseId", 0)
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
