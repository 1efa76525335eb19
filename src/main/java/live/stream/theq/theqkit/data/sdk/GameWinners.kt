package live.stream.theq.theqkit.data.sdk

/** The game's winners as the game feed sends them; winnerCount may exceed the listed winners. */
data class GameWinners(val winnerCount: Int, val winners: List<GameWinner>)
