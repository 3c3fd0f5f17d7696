/*
 * Plays the default notification sound and posts tray notifications on a single channel under a
 * single id. Each post replaces the previous one and opens the given intent when tapped. The
 * companion answers whether any foreground process belongs to this package, and clears all of the
 * app's notifications.
 */
package com.jalroza.shopdoora.util

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.jalroza.shopdoora.R
import java.net.URL

/**
 * Push notification helpers: sound, clearing the tray and telling whether the app is in front.
 */
class NotificationUtils(private val context: Context) {

    fun playNotificationSound() {
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        RingtoneManager.getRingtone(context, uri)?.play()
    }

    /**
     * Posts a tray notification that opens [intent]; with [imageUrl] the picture is shown expanded
     * when it can be loaded.
     */
    fun showNotificationMessage(title: String, message: String, timeStamp: String, intent: Intent, imageUrl: String? = null) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist only from API 26; the channel name is this notification's title.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes each post replace the extras of the
        // earlier pending intent; FLAG_IMMUTABLE is added from API 23.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0))
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setWhen(timeStamp.toLongOrNull() ?: System.currentTimeMillis())
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        // The image is downloaded on the calling thread; any failure gives null and the big text
        // style instead.
        val bitmap = imageUrl?.let { getBitmapFromURL(it) }
        if (bitmap != null) builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        else builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        // The fixed id means a new notification replaces the one already shown.
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    private fun getBitmapFromURL(url: String): Bitmap? = try {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val CHANNEL_ID = "push_notification"
        private const val NOTIFICATION_ID = 100

        /**
         * True when no foreground process lists this package, including when the process list is
         * empty.
         */
        fun isAppIsInBackground(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return manager.runningAppProcesses.orEmpty().none { process ->
                process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    process.pkgList.contains(context.packageName)
            }
        }

        fun clearNotifications(context: Context) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        }
    }
}
