/*
 * Groups a path's missions as Gson reads them: the finished ones, the current one, which may be
 * null, and the upcoming ones, along with the final mission number.
 */
package se.velrivik.pitch.gwen.model

import com.google.gson.annotations.SerializedName

data class Path(
    @SerializedName("pathId") val pathId: String,
    @SerializedName("pathName") val pathName: String,
    @SerializedName("finalMissionNumber") val finalMissionNumber: Int,
    @SerializedName("previousMissions") val previousMissions: List<Mission> = emptyList(),
    @SerializedName("currentMission") val currentMission: Mission?,
    @SerializedName("upcomingMissions") val upcomingMissions: List<Mission> = emptyList()
) {
    companion object {
        const val DEFAULT_PATH = "9394815d-6914-4481-ab32-decfbf9b48e0"
    }
}
