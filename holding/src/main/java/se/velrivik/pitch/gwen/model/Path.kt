package se.velrivik.pitch.gwen.model

import qc.b_2

/**
 * currentMission may be null, while the mission lists default to empty.
 */
data class Path(
    @b_2("pathId") val pathId: String,
    @b_2("pathName") val pathName: String,
    @b_2("finalMissionNumber") val finalMissionNumber: Int,
    @b_2("previousMissions") val previousMissions: List<Mission> = emptyList(),
    @b_2("currentMission") val currentMission: Mission?,
    @b_2("upcomingMissions") val upcomingMissions: List<Mission> = emptyList()
) {
    companion object {
        const val DEFAULT_PATH = "9394815d-6914-4481-ab32-decfbf9b48e0"
    }
}
