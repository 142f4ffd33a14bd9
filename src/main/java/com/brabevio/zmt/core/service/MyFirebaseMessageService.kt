/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * WelcomeActivity. The message's type, id and ftTargetObjType data values ride along as intent
 * extras, and any missing key gives a null extra. Every notification uses the "Default" channel
 * and notification id 0, so a new message replaces the one already shown. New tokens and
 * deleted-message events are only logged.
 */
package com.brabevio.zmt.core.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brabevio.zmt.R
import com.brabevio.zmt.core.activity.WelcomeActivity
import com.brabevio.zmt.core.utils.LogUtils

class MyFirebaseMessageService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogUtils.e("new token=====$token")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        // The map lookups give null when the sender left a key out, and putExtra then stores that
        // null.
        val type = data["type"]
        val intent = Intent(this, WelcomeActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("id", data["id"])
        intent.putExtra("ftTargetObjType", data["ftTargetObjType"])
        // From API 31 a PendingIntent must declare its mutability, or creating it throws. Older
        // versions get FLAG_ONE_SHOT, so the intent can be sent only once. FLAG_UPDATE_CURRENT puts
        // each message's extras into the one pending intent, so a tap opens the latest message.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, flags or PendingIntent.FLAG_UPDATE_CURRENT)

        val notificationBuilder = NotificationCompat.Builder(this, "Default")
            .setSmallIcon(R.mipmap.ic_logo2)
            .setContentTitle(message.notification?.title)
            .setContentText(message.notification?.body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists changes nothing, so this call can
            // safely run on every message.
            val notificationChannel = NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // The fixed id 0 makes each notification replace the one before it instead of stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        LogUtils.e("onDeletedMessages data===========")
    }
}
