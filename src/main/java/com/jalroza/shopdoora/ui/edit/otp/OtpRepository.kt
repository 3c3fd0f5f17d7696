/*
 * Forwards OTP verification and resend requests to the apiAuth client inherited from
 * BaseRepository.
 */
package com.jalroza.shopdoora.ui.edit.otp

import android.app.Application
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.OtpData
import com.jalroza.shopdoora.model.OtpResendData
import com.jalroza.shopdoora.model.response.UserMessageResponse

class OtpRepository(application: Application) : BaseRepository(application) {

    /**
     * There is no try here, so network or HTTP exceptions from apiAuth reach the caller.
     */
    suspend fun verifyCode(verify: OtpData): UserMessageResponse {
        return apiAuth.checkOTP(verify)
    }

    suspend fun resendCode(resendData: OtpResendData): UserMessageResponse {
        return apiAuth.resendOTP(resendData)
    }

}
