package app.data

import android.content.Context
import api.PitchApi
import app.data.paging.MatchSyncStore
import app.paging.BasePagingStore
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.entities.team.BasketballPlayer
import se.velrivik.pitch.model.entities.team.Coach
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry

/**
 * The basketball team's data: its fixtures and results (loaded from the API into the stored
 * basketball matches), the squad and technical squad bundled in the assets, and the league table.
 */
class BasketballRepositoryImpl(
    @JvmField val context: Context,
    val api: PitchApi,
    val dataRepository: DataRepository
) {
    /** Fixtures and results; refresh() reloads them, loading/tableState tell how that went. */
    val basketballStore = BasketballStore(api, dataRepository, dataRepository.basketballMatchStorage)

    /** The players listed in assets/basketball/squad.json (empty when it cannot be read). */
    @Suppress("UNCHECKED_CAST")
    fun getBasketballSquad(): Single<List<BasketballPlayer>> =
        Single.fromCallable(SquadLoader(this)).map { it as List<BasketballPlayer> }.subscribeOn(Schedulers.io())

    /** The coaches listed in assets/basketball/tech_squad.json (empty when it cannot be read). */
    @Suppress("UNCHECKED_CAST")
    fun getBasketballTechSquad(): Single<List<Coach>> =
        Single.fromCallable(TechSquadLoader(dataRepository)).map { it as List<Coach> }.subscribeOn(Schedulers.io())

    /** The league rankings of the men's or the women's team. */
    fun getBasketballTable(gender: PlayerGender): Single<List<BasketballTableEntry>> =
        dataRepository.getBasketballTable(gender)

    class BasketballStore(
        private val api: PitchApi,
        private val dataRepository: DataRepository,
        storage: MatchSyncStore
    ) : BasePagingStore<Match>(storage) {

        /** The team whose matches load; apply() reloads them after it changes. */
        var gender: PlayerGender = PlayerGender.MAN

        fun apply() = refresh()

        /** The error of the last refresh, empty when it succeeded. */
        val tableState get() = errors

        override fun loadSource(): Single<List<Match>> =
            api.getBasketballMatches(MATCH_LIMIT, dataRepository.keyForGender(gender)).doOnSuccess(BasketballLogger.INSTANCE)

        /** The stored matches, read once the running refresh (if any) has ended. */
        fun fixtures(): Single<List<Match>> =
            loading.filter { !it }.firstOrError().flatMap { getLocalStorage().loadAll().firstOrError() }
    }

    companion object {
        /** The log tag of the basketball data. */
        const val TAG = "BasketballRepository"

        /** How many basketball matches one refresh asks for. */
        const val MATCH_LIMIT = 100
    }
}
