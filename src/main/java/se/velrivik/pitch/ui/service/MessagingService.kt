package se.velrivik.pitch.ui.service

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import analytics.AnalyticsContextHolder
import io.reactivex.Completable
import se.velrivik.pitch.model.entities.request.RegisterPushRequest
import se.velrivik.pitch.model.entities.response.UserStatus
import messaging.image.BitmapLoadRequest
import app.analytics.events.NotificationSentEvent
import app.prefs.AppPreferences
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.NotificationChannel2
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.enqueue
import se.velrivik.pitch.utils.logger

class MessagingService : FirebaseMessagingService() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun showNotification(title: String?,
                         body: String?,
                         channelId: String,
                         notificationId: Int,
                         type: Type,
                         resourceId: Long,
                         storyItemId: Long = -1,
                         premium: Boolean,
                         params: Array<Pair<String, String>>,
                         image: Bitmap? = null) {
        // The channel check runs here, after any image has loaded, so a message on a turned-off
        // channel is dropped without a notification.
        if (!AppPreferences.getInstance(this).isChannelEnabled(channelId)) {
            return
        }
        val notificationIntent = Intent(this, MainActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        notificationIntent.setPackage(packageName)
        val uri = Uri.Builder()
                .scheme("navigate")
                .authority(type.name)
                .appendPath(resourceId.toString())
        // The default of -1 leaves the story segment out, while a story item id of zero is still
        // appended.
        if(storyItemId >= 0) {
            uri.appendPath(storyItemId.toString())
        }
        params.forEach {
            uri.appendQueryParameter(it.first, it.second)
        }
        notificationIntent.data = uri.build()
        notificationIntent.putExtra("premium", premium)
        // Request code 0 is shared, so two notifications whose intents carry the same URI share
        // one PendingIntent, and FLAG_UPDATE_CURRENT overwrites its premium extra. FLAG_IMMUTABLE
        // exists only from API 23, so older versions add 0.
        val contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)

        val builder = NotificationCompat.Builder(this, channelId)
        builder.setAutoCancel(true)
        // Without a title the body is shown as the title
        if (title.isNullOrBlank() && !body.isNullOrBlank()) {
            builder.setContentTitle(body)
        } else {
            builder.setContentTitle(title)
            builder.setContentText(body)
        }
        builder.setNumber(0)
        builder.setSmallIcon(R.drawable.notificaiton_small_icon)
        builder.color = ContextCompat.getColor(this, R.color.colorMain)
        builder.setContentIntent(contentIntent)
        // A null image, which includes a failed load, gives a plain notification without
        // BigPictureStyle.
        if (image != null) {
            val style = NotificationCompat.BigPictureStyle()
            style.bigPicture(image)
            builder.setStyle(style)
        }
        val notificationManager = NotificationManagerCompat.from(this)
        AnalyticsContextHolder.track(NotificationSentEvent())
        // Posting with an id that is already shown replaces that notification instead of adding
        // another.
        notificationManager.notify(notificationId, builder.build())
    }

    override fun onMessageReceived(message: RemoteMessage) {
        logger(this).log.info("Remote message: $message, ${message.data}")
        val gson = Gson()
        val command = message.data["event_type"]
        // A missing team_slug gives null and adds no apiVariant parameter. Any slug other than the
        // women team's slug maps to DEFAULT.
        val apiVariant = (message.data["team_slug"]
                ?.let { if (it == KbfcFlavorConfig.instance.womenTeamSlug) ApiVariant.WOMEN else ApiVariant.DEFAULT })

        // A missing or unparseable event_type falls back to NotificationChannel2.DEFAULT and logs
        // the error. This includes the null that fromJson returns for null input, which !! turns
        // into an exception.
        val channel = kotlin.runCatching {
            gson.fromJson(command, NotificationChannel2::class.java)!!
        }.onFailure {
            logger(this).log.error("Couldn't get notification channel: $it", it)
        }.getOrDefault(NotificationChannel2.DEFAULT)

        val resourceType = message.data["resource_type"]
        // Unlike the channel, an unknown or missing resource_type drops the whole message.
        var type = kotlin.runCatching {
            gson.fromJson(resourceType, Type::class.java)
        }.getOrNull() ?: return
        val livestreamLandscapeCommand = "new_livestream_landscape"
        // isLivestream stays true after type becomes HORIZONTAL_LIVE, so the params below still
        // get isLive=true.
        val isLivestream = type == Type.LIVESTREAM && command == livestreamLandscapeCommand
        if (isLivestream) {
            type = Type.HORIZONTAL_LIVE
        }
        val resourceId = message.data["resource_id"]?.toLongOrNull() ?: return
        // The channel ordinal is shifted into bits 16 and up, then xored with the resource id
        // truncated to Int. For example, ordinal 2 and resource 5 give 131072 xor 5 = 131077, so
        // the same resource on the same channel always reuses one id.
        val notificationId = channel.ordinal.shl(16) xor resourceId.toInt()
        logger(this).log.info("Remote message: channel=$channel notificationId=$notificationId data=${message.data}")
        val params: Array<Pair<String, String>> = when {
            isLivestream -> listOf("isLive" to "true").toTypedArray()
            type == Type.VIDEO -> listOf("isLive" to "false").toTypedArray()
            else -> emptyArray<Pair<String, String>>()
        }.let {
            if (apiVariant == null) it else (it + ("apiVariant" to apiVariant.name))
        }
        val image = message.data["image"]
        // A message without a body is dropped, even if it has a title.
        val body = message.data["body"] ?: return
        when {
            image != null -> {
                // showNotification runs from the load callback, and result.getOrNull() passes null
                // when the bitmap could not be loaded.
                enqueue(BitmapLoadRequest(this, image) { result ->
                    showNotification(message.data["title"], body,
                            channel.channelId, notificationId, type, resourceId,
                            message.data["story_item_id"]?.toLongOrNull() ?: -1L,
                            message.data["premium"]?.toBoolean() ?: false,
                            params, result.getOrNull())
                })
            }
            else -> {
                showNotification(message.data["title"], body,
                        channel.channelId, notificationId, type, resourceId,
                        message.data["story_item_id"]?.toLongOrNull() ?: -1L,
                        message.data["premium"]?.toBoolean() ?: false,
                        params
                )
            }
        }
    }

    override fun onNewToken(token: String) {
        // Logged-out users skip registration. blockingAwait holds this callback's thread until the
        // request completes, and any error is logged rather than thrown.
        if (CurrentUser.isLoggedIn()) {
            logger(this).log.info("Updating push token: $token")
            kotlin.runCatching {
                // Only a confirmed user has the token registered.
                CurrentUser.getUserOnce().flatMapCompletable { user ->
                    if (user.status == UserStatus.CONFIRMED) {
                        ForzaApplication.from(this).component.pitchApi.subscribePush(RegisterPushRequest(token))
                    } else Completable.complete()
                }.blockingAwait()
            }.exceptionOrNull()
                    ?.let {
                        logger(this).log.error("onNewToken error: $it", it)
                    }
        }
    }

}
