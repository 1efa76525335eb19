/*
 * Loads players for the current variant and keeps them in that variant's squad storage, so
 * switching variant changes both source and cache.
 */
package pitch.repo

import app.data.DataRepository

import app.paging.LocalStorage
import app.paging.VariantPagingStore

import io.reactivex.Single

import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.response.Player

class PlayerRepository(val api: DataRepository) :
    VariantPagingStore<Player, ApiVariant>(ApiVariant.DEFAULT) {

    override fun loadSource(): Single<List<Player>> {
        // Only the data list of the response is kept.
        return api.getPlayers(getVariant()).map { it.data }
    }

    override fun getLocalStorage(): LocalStorage<Player> {
        return when (getVariant()) {
            ApiVariant.DEFAULT -> api.squadLocalStorage
            ApiVariant.WOMEN -> api.womenSquadLocalStorage
        }
    }
}
