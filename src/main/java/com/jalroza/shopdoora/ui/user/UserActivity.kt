/*
 * Shows the activity_user layout and declares a UserViewModel scoped to this activity, which
 * viewModels creates lazily on first access.
 */
package com.jalroza.shopdoora.ui.user

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.user.data.UserViewModel

class UserActivity : AppCompatActivity() {

    private val viewModel: UserViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user)
    }
}
