package pitch.repo

import app.data.BasketballLogger
import app.data.DataRepository


import app.paging.BasePagingStore

import io.reactivex.Single

import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.PlayerGender

class MatchDataSource(val api: DataRepository) :
    BasePagingStore<Match>(api.basketballMatchStorage) {

    /**
     * Sent as a query on every load. Set it before reloading to switch gender.
     */
    var gender: PlayerGender = PlayerGender.MAN

    override fun loadSource(): Single<List<Match>> {
        // Fetches upcoming basketball matches for the current gender and maps them to a Match
        // list.
        return api.api.getBasketballMatches(1000, api.keyForGender(gender))
            .doOnSuccess(BasketballLogger.INSTANCE)
    }

    /** Reloads the matches, e.g. after gender changed. */
    fun apply() = refresh()

    /** The error of the last refresh, empty when it succeeded. */
    val tableState get() = errors

    /** The stored matches, read once the running refresh (if any) has ended. */
    fun fixtures(): Single<List<Match>> =
        loading.filter { !it }.firstOrError().flatMap { getLocalStorage().loadAll().firstOrError() }
}
