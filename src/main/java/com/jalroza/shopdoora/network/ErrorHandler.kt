/*
 * Turns failed responses and network exceptions into strings that can be shown to the user.
 */
package com.jalroza.shopdoora.network

import okhttp3.ResponseBody

import org.json.JSONObject

class ErrorHandler {
    fun apiError(response: ResponseBody?): String {
        return try {
            // string() consumes the body, so it can only be read once per response.
            val errorText = response?.string()
            JSONObject(errorText).getString("message")
        } catch (e: Exception) {
            // A missing body, non-JSON text, or a JSON object without a "message" key all throw
            // and land here.
            e.printStackTrace()
            return "Server Response Error"
        }
    }

    fun networkError(message: String?): String? = message
}
