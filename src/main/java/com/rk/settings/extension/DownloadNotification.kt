package com.rk.settings.extension

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.rk.resources.R

private const val CHANNEL = "downloads"

/** Posts or updates a package download's notification: its progress, then its end. */
fun showDownloadNotification(context: Context, id: String, name: String, progress: Float, completed: Boolean, errorMsg: String? = null) {
    val manager = NotificationManagerCompat.from(context)
    manager.createNotificationChannel(
        NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW)
            .setName(context.getString(R.string.downloads)).build()
    )
    val text = errorMsg ?: context.getString(if (completed) R.string.installed else R.string.downloading)
    val notification = NotificationCompat.Builder(context, CHANNEL)
        .setSmallIcon(if (completed) android.R.drawable.stat_sys_download_done else android.R.drawable.stat_sys_download)
        .setContentTitle(name)
        .setContentText(text)
        .setProgress(100, (progress * 100).toInt(), false)
        .setOngoing(!completed)
        .setOnlyAlertOnce(true)
        .build()
    manager.notify(id.hashCode(), notification)
}
