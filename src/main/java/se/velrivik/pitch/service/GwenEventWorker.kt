package se.velrivik.pitch.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import se.velrivik.pitch.ui.ForzaApplication

/**
 * Sends one gamification event (input "KEY_EVENT", the event as JSON) to the backend. Enqueued
 * with a network constraint by the screens that earn points (share, read, watch). A failed send is
 * retried by WorkManager; input that is not a JSON object fails the work.
 */
class GwenEventWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val json = inputData.getString(KEY_EVENT) ?: return Result.failure()
        val stored: JsonObject = runCatching { JsonParser.parseString(json).asJsonObject }.getOrNull()
            ?: return Result.failure()
        // The screens store the event as Gson writes the object (its eventType and eventMap); the backend takes it as GwenEvent.toJson shapes it.
        val event = JsonObject()
        event.add("event_type", stored.get("eventType") ?: return Result.failure())
        val details = JsonObject()
        (stored.get("eventMap") as? JsonObject)?.entrySet()?.forEach { (key, value) ->
            details.addProperty(key, if (value.isJsonPrimitive) value.asString else value.toString())
        }
        event.add("event", details)
        val api = ForzaApplication.from(applicationContext).component.pitchApi
        return runCatching {
            api.sendGamificationEvent(event).blockingAwait()
            Result.success()
        }.getOrElse { Result.retry() }
    }

    companion object {
        const val KEY_EVENT = "KEY_EVENT"
    }
}
