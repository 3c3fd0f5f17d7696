/*
 * Gives the notification screen a view model whose two methods pass straight through to a
 * NotificationRepository built from the application.
 */
package com.jalroza.shopdoora.ui.main.notification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.notification.model.NotificationResponse

class NotificationViewModel(app: Application) : AndroidViewModel(app) {

    private val repository= NotificationRepository(app)

    /**
     * The non-null Int narrows the repository's nullable page parameter, so calls made through
     * here never request a null page.
     */
    fun getNotifications(pageNumber: Int): MutableLiveData<Resource<List<NotificationResponse>>> {
        return repository.getNotification(pageNumber)
    }

    fun decreaseNotificationCount (id:Int): MutableLiveData<Resource<MessageResponse>> {
        return repository.decreaseNotificationCount(id)
    }

}
