/*
 * Body of fetchGames and getTestGames; the games list itself may be null.
 */
package live.stream.theq.theqkit.data.sdk

data class GamesResponse(val games: List<GameResponse>?)
