package app.data

import api.PitchApi
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import pitch.repo.MatchRepository
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.team.Coach
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.MatchResult
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.utils.NullableValue
import pitch.repo.PlayerRepository as SquadStore

/**
 * The data of the Teams screen: the team's matches, the squad's leaders, the coaching staff and
 * each sport's recent results ("trends", oldest first, as the API's result strings).
 */
class TeamsSourceRepository(val dataRepository: DataRepository) {

    /** The football API; its basketball results call serves the other sports' trends. */
    val api = TrendsApi(dataRepository.api)

    val teams = Teams(dataRepository.newCommentSource)
    val players = Players(dataRepository.deletedCommentSource)
    val coaches = Coaches()

    /** The football results of the given team variant (men's or women's API). */
    fun loadTrends(variant: ApiVariant): Single<List<String>> =
        dataRepository.apiFor(variant).getMatchResults().map(::toTrends)

    /** The team_slug_filter value of a gender (men's when none is chosen). */
    fun genderFilter(gender: PlayerGender?): String =
        dataRepository.keyForGender(gender) ?: dataRepository.keyForGender(PlayerGender.MAN).orEmpty()

    class TrendsApi(private val api: PitchApi) {
        /** The basketball results for a team_slug_filter, as trends. */
        fun getTrends(genderFilter: String): Single<List<String>> =
            api.getBasketballResults(genderFilter).map(::toTrends)
    }

    /** The team's fixtures and results; load(true) also empties the stored copy first. */
    class Teams(private val store: MatchRepository) {
        val errors: BehaviorSubject<NullableValue<Throwable>> get() = store.errors
        val loading: BehaviorSubject<Boolean> get() = store.loading

        fun observeTeams(): Flowable<List<Match>> = store.observeVariantItems()

        fun load(clearDatabase: Boolean) = store.refresh(clearDatabase)

        /** What Java callers (CommentCountConsumer) call: reloads the teams, clearing the stored ones when asked. */
        fun refresh(clearDatabase: Boolean) = load(clearDatabase)

        /** Switches to the variant's matches and reloads them. */
        fun load(variant: ApiVariant) = store.setVariant(variant)
    }

    /** For every visible order of the squad list, the player who leads it. */
    class Players(private val store: SquadStore) {
        val errors: BehaviorSubject<NullableValue<Throwable>> get() = store.errors
        val loading: BehaviorSubject<Boolean> get() = store.loading

        fun observe(): Flowable<List<Pair<PlayersOrder, Player>>> =
            store.observeVariantItems().map { squad ->
                PlayersOrder.values().filter { it.visible }.mapNotNull { order ->
                    squad.maxByOrNull { it.getValue(order) }?.let { order to it }
                }
            }

        fun load() = store.refresh()

        /** Switches to the variant's squad and reloads it. */
        fun load(variant: ApiVariant) = store.setVariant(variant)
    }

    /** The coaching staff, which the app carries itself (Coach.DUMMY_LIST); load() publishes it. */
    class Coaches {
        val errors: BehaviorSubject<NullableValue<Throwable>> = BehaviorSubject.createDefault(NullableValue())
        val loading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
        private val staff = BehaviorSubject.create<List<Coach>>()

        fun observe(): Flowable<List<Coach>> = staff.toFlowable(BackpressureStrategy.LATEST)

        fun load() = staff.onNext(Coach.DUMMY_LIST)

        /** The staff is the same for every variant. */
        fun load(@Suppress("UNUSED_PARAMETER") variant: ApiVariant) = load()
    }

    companion object {
        /** Result strings in kick-off order, oldest first (results without a date keep their place). */
        fun toTrends(results: List<MatchResult>): List<String> =
            results.sortedBy { it.kickoffAt?.time ?: Long.MIN_VALUE }.map { it.result }
    }
}
