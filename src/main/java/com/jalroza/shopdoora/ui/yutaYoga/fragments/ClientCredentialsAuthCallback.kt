/*
 * Logs the outcome of a Vimeo client-credentials authorization. Neither result changes any state,
 * and a failure logs only the error's developer message.
 */
package com.jalroza.shopdoora.ui.yutaYoga.fragments

import com.jalroza.shopdoora.util.showLog
import com.vimeo.networking.callbacks.AuthCallback
import com.vimeo.networking.model.error.VimeoError

class ClientCredentialsAuthCallback : AuthCallback {
    override fun success() {
        showLog(this, "Client Credentials Authorization Success")
    }

    override fun failure(error: VimeoError) {
        showLog(this, "Client Credentials Authorization Failure: ${error.developerMessage}")
    }
}
