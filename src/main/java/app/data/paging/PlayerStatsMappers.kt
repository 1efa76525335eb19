package app.data.paging

import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.PlayerStats

/**
 * Mappers for the player statistics response.
 */
object PlayerStatsMappers {
    /** The stats entries of the response, one per tournament, in the order the server sends. */
    @JvmField
    val statsList = Function<DataResponse<PlayerStats>, List<PlayerStats>> { it.data }
}
