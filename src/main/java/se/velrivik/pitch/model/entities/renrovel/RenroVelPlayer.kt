/*
 * Reduces a leaderboard entry to username, optional picture URL and score, which
 * fromLeaderboardEntry copies across unchanged.
 */
package se.velrivik.pitch.model.entities.renrovel

import live.stream.theq.theqkit.data.sdk.LeaderboardEntry

data class RenroVelPlayer(val userName: String, val profilePicUrl: String?, val score: Int) {

    companion object {
        fun fromLeaderboardEntry(entry: LeaderboardEntry): RenroVelPlayer {
            return RenroVelPlayer(entry.username, entry.profilePicUrl, entry.score)
        }
    }
}
