package app.data

import android.content.Context
import api.PitchApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pitch.repo.MatchDataSource
import se.velrivik.pitch.model.entities.team.BasketballPlayer
import se.velrivik.pitch.model.entities.team.Coach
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
    /** Fixtures and results (the data repository's match source); refresh() reloads them, loading/tableState tell how that went. */
    val basketballStore: MatchDataSource get() = dataRepository.matchSource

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

    companion object {
        /** The log tag of the basketball data. */
        const val TAG = "BasketballRepository"
    }
}
