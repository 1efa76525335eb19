/*
 * Sealed update type that pairs a mission socket payload with its Mission, so a when over
 * MissionUpdate covers both the progressed and completed cases.
 */
package se.velrivik.pitch.gwen.model.socket

import kotlinx.android.parcel.Parcelize
import se.velrivik.pitch.gwen.model.Mission

sealed class MissionUpdate: GwenUpdate() {

    @Parcelize
    class MissionProgressedUpdate(
            val missionProgress: SMissionProgress,
            val mission: Mission
    ): MissionUpdate()

    /**
     * This variant keeps the field name missionProgress but holds an SMissionCompleted payload.
     */
    @Parcelize
    class MissionCompletedUpdate(
            val missionProgress: SMissionCompleted,
            val mission: Mission
    ): MissionUpdate()
}
