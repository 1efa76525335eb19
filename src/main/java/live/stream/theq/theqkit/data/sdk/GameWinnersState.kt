/*
 * Flattens GameWinners into its winner count and one GameWinnerState per winner.
 */
package live.stream.theq.theqkit.data.sdk

data class GameWinnersState(val count: Int, val profiles: List<GameWinnerState>) {
    constructor(gameWinners: GameWinners) : this(
        gameWinners.winnerCount,
        gameWinners.winners.map { GameWinnerState(it) }
    )
}
