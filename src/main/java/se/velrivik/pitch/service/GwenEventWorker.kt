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
        val event: JsonObject = runCatching { JsonParser.parseString(json).asJsonObject }.getOrNull()
            ?: return Result.failure()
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
