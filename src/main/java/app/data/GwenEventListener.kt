/*
 * Decodes progression pushes from a socket.io connection into typed updates on an Rx emitter. The
 * constructor's eventType fixes which payload shape an instance parses: 2 LevelXp, 1
 * AchievementTierProgressed, 0 MissionCompleted, and any other value LevelUp. Each branch reads
 * the first argument as a JSONObject and parses it with the session repository's Gson. It emits
 * only when both the update part and the new state are present; otherwise the event is dropped
 * silently.
 */
package app.data

import org.json.JSONObject

import se.velrivik.pitch.gwen.model.Achievement
import se.velrivik.pitch.gwen.model.Level
import se.velrivik.pitch.gwen.model.Path
import se.velrivik.pitch.gwen.model.socket.AchievementTierProgressed
import se.velrivik.pitch.gwen.model.socket.AchievementUpdate
import se.velrivik.pitch.gwen.model.socket.LevelUp
import se.velrivik.pitch.gwen.model.socket.LevelUpdate
import se.velrivik.pitch.gwen.model.socket.LevelXp
import se.velrivik.pitch.gwen.model.socket.MissionCompleted
import se.velrivik.pitch.gwen.model.socket.MissionUpdate
import se.velrivik.pitch.gwen.model.socket.SAchTierProgressedUpdate
import se.velrivik.pitch.gwen.model.socket.SLevelIncreasedUpdate
import se.velrivik.pitch.gwen.model.socket.SLevelXpGainedUpdate
import se.velrivik.pitch.gwen.model.socket.SMissionCompleted

class GwenEventListener(
        private val client: UserSessionRepository,
        private val emitter: io.reactivex.ObservableEmitter<Any>,
        private val eventType: Int
) : io.socket.emitter.Emitter.Listener {

    override fun call(vararg args: Any?) {
        // The branch is chosen once at construction, so an instance handles a single payload shape
        // for its whole life.
        when (eventType) {
            2 -> {
                // An event with no arguments is ignored. A first argument that is not a JSONObject
                // throws ClassCastException at the cast below.
                if (args.isNotEmpty()) {
                    val obj = args[0] as JSONObject
                    val update = client.gson.fromJson(obj.toString(), LevelXp::class.java)
                    // The nullable casts let a payload with a missing or null field fall through
                    // without emitting.
                    val levelXp = update.update as SLevelXpGainedUpdate?
                    val level = update.newState as Level?
                    if (levelXp != null && level != null) {
                        emitter.onNext(LevelUpdate.LevelXpUpdate(levelXp, level))
                    }
                }
            }
            1 -> {
                if (args.isNotEmpty()) {
                    val obj = args[0] as JSONObject
                    val update = client.gson.fromJson(obj.toString(), AchievementTierProgressed::class.java)
                    val tierProgress = update.update as SAchTierProgressedUpdate?
                    val achievement = update.newState as Achievement?
                    if (tierProgress != null && achievement != null) {
                        emitter.onNext(AchievementUpdate.TierProgressedUpdate(tierProgress, achievement))
                    }
                }
            }
            0 -> {
                if (args.isNotEmpty()) {
                    val obj = args[0] as JSONObject
                    val update = client.gson.fromJson(obj.toString(), MissionCompleted::class.java)
                    val missionCompleted = update.update as SMissionCompleted?
                    val path = update.newState as Path?
                    val currentMission = path?.currentMission
                    if (missionCompleted != null && currentMission != null) {
                        emitter.onNext(MissionUpdate.MissionCompletedUpdate(missionCompleted, currentMission))
                    }
                }
            }
            else -> {
                // Every eventType other than 0, 1 and 2 lands here and treats the payload as a
                // level-up.
                if (args.isNotEmpty()) {
                    val obj = args[0] as JSONObject
                    val update = client.gson.fromJson(obj.toString(), LevelUp::class.java)
                    val levelUp = update.update as SLevelIncreasedUpdate?
                    val level = update.newState as Level?
                    if (levelUp != null && level != null) {
                        emitter.onNext(LevelUpdate.LevelUpUpdate(levelUp, level))
                    }
                }
            }
        }
    }
}
