package live.stream.theq.theqkit.data.sdk

/** A winner of a game as the winners screen shows them. */
data class GameWinnerState(val username: String, val profilePicUrl: String?) {
    constructor(winner: GameWinner) : this(winner.username, winner.profilePicUrl)
}
