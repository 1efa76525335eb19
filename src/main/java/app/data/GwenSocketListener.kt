/*
 * Handles socket.io error and progression events for an Rx emitter, with eventType choosing the
 * branch. Code 1 is a connect error and 0 a general error. Code 2 is an achievement tier
 * completion, 3 character step progress, and anything else mission progress. Errors are logged and
 * reported to Crashlytics wrapped in GwenSocketError. When they carry a message, they also end the
 * stream with a ForzaException of code -1. Data events parse the first argument with the session
 * repository's Gson and emit a typed update.
 */
package app.data

import io.socket.client.SocketIOException
import io.socket.engineio.client.EngineIOException

import org.json.JSONObject

import se.velrivik.pitch.gwen.model.Achievement
import se.velrivik.pitch.gwen.model.Path
import se.velrivik.pitch.gwen.model.socket.AchievementTierCompleted
import se.velrivik.pitch.gwen.model.socket.AchievementUpdate
import se.velrivik.pitch.gwen.model.socket.MissionProgress
import se.velrivik.pitch.gwen.model.socket.MissionUpdate
import se.velrivik.pitch.gwen.model.socket.SAchTierCompletedUpdate
import se.velrivik.pitch.gwen.model.socket.SMissionProgress
import se.velrivik.pitch.gwen.model.socket.UserProgressionUpdate
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.GwenSocketError
import se.velrivik.pitch.model.entities.response.GwenUserProgression
import se.velrivik.pitch.utils.logger

class GwenSocketListener(
        private val client: UserSessionRepository,
        private val emitter: io.reactivex.ObservableEmitter<Any>,
        private val eventType: Int
) : io.socket.emitter.Emitter.Listener {

    override fun call(vararg args: Any?) {
        when (eventType) {
            1 -> {
                logger(client).debug.log("EVENT_CONNECT_ERROR")
                // The argument must be a SocketIOException or an EngineIOException; any other type
                // makes the second cast throw, and an empty args array throws on indexing.
                val exception = if (args[0] is SocketIOException) args[0] as SocketIOException
                else args[0] as EngineIOException
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(GwenSocketError("Socket connect error", exception))
                // An exception with a null message is still reported, but the emitter is not
                // terminated, so the stream stays open.
                exception.message?.let {
                    emitter.onError(ForzaException(it, -1))
                }
            }
            0 -> {
                logger(client).debug.log("EVENT_ERROR")
                // The safe cast tolerates other argument types: Crashlytics then receives a bare
                // Throwable as cause and nothing reaches the emitter.
                val exception = args[0] as? EngineIOException
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(GwenSocketError("Socket event error", exception
                        ?: Throwable()))
                exception?.message?.let {
                    emitter.onError(ForzaException(it, -1))
                }
            }
            2 -> {
                if (args.isNotEmpty()) {
                    val obj = args[0] as JSONObject
                    val update = client.gson.fromJson(obj.toString(), AchievementTierCompleted::class.java)
                    val tierCompleted = update.update as SAchTierCompletedUpdate?
                    val achievement = update.newState as Achievement?
                    if (tierCompleted != null && achievement != null) {
                        emitter.onNext(AchievementUpdate.TierCompletedUpdate(tierCompleted, achievement))
                    }
                }
            }
            3 -> {
                if (args.isNotEmpty()) {
                    val obj = args[0] as JSONObject
                    logger(client).debug.log("character-stepProgressed: $obj")
                    // Only the newState object is parsed, directly into GwenUserProgression; a
                    // payload lacking that key makes getJSONObject throw JSONException.
                    val character = client.gson.fromJson(obj.getJSONObject("newState").toString(), GwenUserProgression::class.java)
                    emitter.onNext(UserProgressionUpdate(character))
                }
            }
            else -> {
                if (args.isNotEmpty()) {
                    val obj = args[0] as JSONObject
                    val update = client.gson.fromJson(obj.toString(), MissionProgress::class.java)
                    val missionProgress = update.update as SMissionProgress?
                    val currentMission = (update.newState as Path?)?.currentMission
                    if (missionProgress != null && currentMission != null) {
                        emitter.onNext(MissionUpdate.MissionProgressedUpdate(missionProgress, currentMission))
                    }
                }
            }
        }
    }
}
