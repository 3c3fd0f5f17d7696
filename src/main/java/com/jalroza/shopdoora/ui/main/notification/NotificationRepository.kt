/*
 * Fetches notification pages and sends a count decrease for one notification id through
 * ecommerceAuth. Each request is wrapped in a new NetworkCall whose LiveData is returned to the
 * caller.
 */
package com.jalroza.shopdoora.ui.main.notification

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.notification.model.NotificationResponse

class NotificationRepository(app:Application) : BaseRepository(app) {

    /**
     * pageNumber may be null here and is forwarded unchecked, although NotificationViewModel
     * always passes a non-null Int.
     */
    fun getNotification(pageNumber: Int?): MutableLiveData<Resource<List<NotificationResponse>>> {
        return NetworkCall<List<NotificationResponse>>().makeCall(
            ecommerceAuth.getNotification("",pageNumber)
        )
    }

    fun decreaseNotificationCount(id: Int): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(
            ecommerceAuth.decreaseNotificationCount(id)
        )
    }
}
