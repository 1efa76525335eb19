package live.stream.theq.theqkit.data.sdk

/** A winner as the game feed sends it. */
data class GameWinner(val username: String, val profilePicUrl: String?)
