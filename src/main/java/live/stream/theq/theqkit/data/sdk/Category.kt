package live.stream.theq.theqkit.data.sdk

/** A season leaderboard: its players ranked by score. */
data class Category(val id: String?, val name: String?, val leaderboard: List<LeaderboardEntry>?)
