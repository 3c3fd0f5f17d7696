/*
 * Shows the member point screen by inflating its layout, with a MemberPointViewModel scoped to
 * this activity that is created on first access.
 */
package com.jalroza.shopdoora.ui.memberPhase2

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.shopdoora.R

class MemberPointPhase2Activity : AppCompatActivity() {
    private val viewModel by viewModels<MemberPointViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_point_phase2)

    }



}
