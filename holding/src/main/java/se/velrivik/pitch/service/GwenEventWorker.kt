package se.velrivik.pitch.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import se.velrivik.pitch.ui.ForzaApplication

/**
 * Sends one Gwen event to the Gwen backend. The article, video and story screens and MainActivity
 * (after a share) enqueue it with "KEY_EVENT" = the event as Gson writes it
 * ({"eventMap": {...}, "eventType": "view"}); it is sent in the GwenEvent.toJson form
 * ({"event_type": "view", "event": {...}}). A failed call is retried by WorkManager; an input that
 * is no event fails the work.
 */
class GwenEventWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val input = inputData.getString(KEY_EVENT) ?: return Result.failure()
        val stored = runCatching { JsonParser.parseString(input).asJsonObject }.getOrNull() ?: return Result.failure()
        val eventType = stored.get("eventType")?.takeIf { it.isJsonPrimitive }?.asString ?: return Result.failure()
        val event = JsonObject().apply {
            addProperty("event_type", eventType)
            add("event", stored.get("eventMap")?.takeIf { it.isJsonObject } ?: JsonObject())
        }
        val gwenApi = ForzaApplication.from(applicationContext).component.subComponent.userSessionRepository.gwenApi
        return runCatching {
            gwenApi.sendEvent(event).blockingAwait()
            Result.success()
        }.getOrElse { Result.retry() }
    }

    companion object {
        const val KEY_EVENT = "KEY_EVENT"
    }
}
