/*
 * Shows the sent-notification screen by inflating its layout, and declares a PushNotiViewModel
 * scoped to this activity.
 */
package com.jalroza.shopdoora.ui.sentNoti

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.sentNoti.viewModel.PushNotiViewModel

class SentNotificationActivity : AppCompatActivity() {

    /**
     * The lazy delegate creates the view model on first access; activityViewModels() in a hosted
     * fragment returns this same instance.
     */
    private val viewModel: PushNotiViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sent_notification)
    }
}
