/*
 * WorkManager worker that posts the live quiz notification for the renroVelId in its input data.
 * Tapping the notification opens the feed destination of the main navigation graph, with that id
 * passed as an argument.
 */
package se.velrivik.pitch.utils

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.prefs.AppPreferences
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.NotificationChannel2
import se.velrivik.pitch.ui.activity.MainActivity

class RenroVelPushWorker(private val appContext: Context, workerParameters: WorkerParameters)
    : Worker(appContext, workerParameters) {
    override fun doWork(): Result {
        // Without the id, the work ends as failed.
        val renroVelId = inputData.getString("renroVelId") ?: return Result.failure()

        // A turned-off live quiz channel counts as success, so the work finishes without posting
        // anything.
        if (!AppPreferences.getInstance(appContext).isChannelEnabled(NotificationChannel2.LIVE_QUIZ.channelId)) {
            return Result.success()
        }

        val deeplinkIntent = Intent(appContext, MainActivity::class.java)
        deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        deeplinkIntent.setPackage(appContext.packageName)

        // The PendingIntent that the notification uses comes from NavDeepLinkBuilder, which
        // carries the renroVelId argument bundle to the feed destination.
        val pendingIntent = NavDeepLinkBuilder(appContext)
            .setGraph(R.navigation.main_graph)
            .setDestination(R.id.feed)
            .setArguments(bundleOf("renroVelId" to renroVelId))
            .createPendingIntent()

        val builder = NotificationCompat.Builder(appContext, NotificationChannel2.LIVE_QUIZ.channelId)
        builder.setAutoCancel(true)
        builder.setContentTitle(appContext.getString(R.string.live_quiz_live_title))
        // The text resource takes the app name as its format argument.
        builder.setContentText(appContext.getString(R.string.live_quiz_live_text, appContext.getString(R.string.app_name)))
        builder.setNumber(0)
        builder.setSmallIcon(R.drawable.notificaiton_small_icon)
        builder.color = ContextCompat.getColor(appContext, R.color.colorMain)
        builder.setContentIntent(pendingIntent)
        val notificationManager = NotificationManagerCompat.from(appContext)
        // Using renroVelId.hashCode() as the id means a rerun for the same quiz replaces its
        // notification instead of adding another.
        notificationManager.notify(renroVelId.hashCode(), builder.build())

        return Result.success()
    }
}
