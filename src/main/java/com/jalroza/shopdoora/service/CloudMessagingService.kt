/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. For a data payload it bumps a
 * notification counter stored in preferences, turns the data map into JSON and reads the integer
 * "Id". If the app is in the foreground, it sends that id as a local "pushNotification" broadcast
 * and plays a sound; otherwise it posts a notification whose intent opens MainActivity. A
 * notification payload only triggers the foreground broadcast and sound. A new token is saved
 * under "regId" in the "app_firebase" preferences and then broadcast as "registrationComplete".
 */
package com.jalroza.shopdoora.service

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.util.NotificationUtils

import org.json.JSONException
import org.json.JSONObject

class CloudMessagingService : FirebaseMessagingService() {
    private var notificationUtils: NotificationUtils? = null
    private var notificationCount = 0
    private var userId = 0

    companion object {
        private val TAG = FirebaseMessagingService::class.java.simpleName
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        userId =
            AppSharedPreference(this).getValueInt(getString(R.string.key_user_id))
        // The counter is reread from preferences for every message, so the field only mirrors the
        // stored value rather than keeping its own running total.
        notificationCount = AppSharedPreference(this).getValueInt("notificationCount")
        /**
         * Check if the message contains data payload
         */
        if (remoteMessage.data.isNotEmpty()) {
            try {
                // The count is raised and saved before parsing, so a payload that later fails (for
                // example, one with no "Id") still counts: a stored 4 becomes 5.
                notificationCount++
                AppSharedPreference(this).save("notificationCount", notificationCount)
                // Builds the object straight from the data map, so each value is kept as sent.
                val jsonObject = JSONObject(remoteMessage.data)
                handleDataMessage(jsonObject)
            } catch (e: Exception) {
                // Any failure in saving or parsing is logged and swallowed, so the notification
                // payload check below still runs.
                Log.e(TAG, "Exception: " + e.message)
            }
        }
        /**
         * Check if the message contains notification payload
         */
        if (remoteMessage.notification != null) {
            // A message that carries both payloads goes through both branches, so a foreground app
            // can receive two "pushNotification" broadcasts for it.
            handleNotification(remoteMessage.notification!!.body)
        }
    }

    private fun handleNotification(message: String?) {
        // Nothing is done here while the app is in the background.
        if (!NotificationUtils.isAppIsInBackground(applicationContext)) {
            // app is in foreground, broadcast the push message
            val pushNotification = Intent("pushNotification")
            pushNotification.putExtra("message", message)
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification)
            // play notification sound
            NotificationUtils(applicationContext).playNotificationSound()
        }
    }


    private fun handleDataMessage(json: JSONObject) {
        Log.e(TAG, "push json: $json")
        try {
            // getInt throws JSONException when "Id" is missing or not numeric. Data values arrive
            // as strings, and a numeric string such as "42" is converted to 42.
            val action = json.getInt("Id")
            if (!NotificationUtils.isAppIsInBackground(applicationContext)) {
                Log.i("PUSHNOTIFICATION", "handleDataMessage: ")
                // app is in foreground, broadcast the push message
                val pushNotification = Intent("pushNotification")
                // The id goes under the same "message" key that handleNotification uses for body
                // text, so receivers cannot tell the two apart by key.
                pushNotification.putExtra("message", action.toString())
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification)
                // play notification sound
                NotificationUtils(applicationContext).playNotificationSound()
            } else {
                Log.i("PUSHNOTIFICATION", "handleDataMessage: ")
                // app is in background, show a notification that opens MainActivity
                val resultIntent = Intent(applicationContext, MainActivity::class.java)
                resultIntent.putExtra("message", action.toString())
                // The action id is used as the notification text, and the current epoch
                // milliseconds, as a string, is the timestamp.
                showNotificationMessage(applicationContext, getString(R.string.app_name), action.toString(),
                    System.currentTimeMillis().toString(), resultIntent)
            }
        } catch (e: JSONException) {
            Log.e(TAG, "Json Exception: " + e.message)
        }
    }


    // Showing notification with text only
    private fun showNotificationMessage(
        context: Context,
        title: String,
        action: String,
        timeStamp: String,
        intent: Intent,
    ) {
        // Each call makes a new NotificationUtils and replaces the one held in the field.
        notificationUtils = NotificationUtils(context)
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, so the
        // activity starts in a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationUtils!!.showNotificationMessage(title, action, timeStamp, intent)
    }

    // Showing notification with text and image
    private fun showNotificationMessageWithBigImage(
        context: Context,
        title: String,
        action: String,
        timeStamp: String,
        intent: Intent,
        imageUrl: String
    ) {
        notificationUtils = NotificationUtils(context)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationUtils!!.showNotificationMessage(title, action, timeStamp, intent, imageUrl)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val firebase = FirebaseMessaging.getInstance().token
        // Save the new token in Shared Preference
        storeRegIdInPref(token)
        sendRegistrationToServer(token)
        // Notify UI that registration has completed
        val registrationComplete = Intent("registrationComplete")
        registrationComplete.putExtra("token", token)
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete)
    }

    private fun sendRegistrationToServer(token: String) {
        Log.e("TAGAGAGAGAGAGA", "sendRegistrationToServer")
    }

    private fun storeRegIdInPref(token: String) {
        // Mode 0 is Context.MODE_PRIVATE.
        val pref = applicationContext.getSharedPreferences("app_firebase", 0)
        val editor = pref.edit()
        editor.putString("regId", token)
        // commit writes synchronously, so the token is saved before onNewToken goes on to
        // broadcast.
        editor.commit()
    }
}
