/*
 * Exposes the user-info lookup and point giving to the UI by forwarding each call to its own
 * repository, which returns a fresh LiveData.
 */
package com.jalroza.shopdoora.ui.qr

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jalroza.shopdoora.model.Points

class QRUserInfoViewModel (application: Application) : AndroidViewModel(application) {

    private val repository: QRUserInfoRepository = QRUserInfoRepository(application)

    fun userInfo(userId: Int?) = repository.requestUserInfo(userId)

    fun givePoint(pointInfo: Points) = repository.givePoint(pointInfo)
}
