/*
 * Central access point that holds the API clients, Gson and the local match, squad and table
 * stores, plus four sources built from this repository. A feed is loaded by id by fetching players
 * from the chosen API variant and passing that response to ResponseMapper together with the feed
 * id. apiFor picks the default client or the optional women client, and keyForGender picks which
 * rankings set is requested. Socket envelopes become comments stamped with their match id.
 */
package app.data

import android.content.Context
import api.GwenService
import api.PitchApi
import app.data.paging.MatchPagingSource
import app.data.paging.MatchStore
import app.data.paging.MatchSyncStore
import app.data.paging.PlayerRepository
import app.data.paging.PlayerStore
import app.data.paging.TableStore
import app.data.paging.TeamTableRepository
import com.google.gson.Gson
import pitch.repo.PlayerRepository as SquadRepository
import pitch.repo.MatchDataSource
import pitch.repo.MatchRepository
import pitch.repo.TableRepository
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.model.entities.team.TableEntry
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry
import se.velrivik.pitch.utils.AppConfigHolder

class DataRepository(
    @JvmField val context: Context,
    val api: PitchApi,
    val womenApi: GwenService?,
    @JvmField val gson: Gson,
    val matchStorage: MatchPagingSource,
    val basketballMatchStorage: MatchSyncStore,
    val teamTableStorage: TeamTableRepository,
    val squadLocalStorage: PlayerRepository,
    val socketRepository: SocketRepository,
    val womenMatchStorage: MatchStore,
    val womenSquadLocalStorage: PlayerStore,
    val womenTableLocalStorage: TableStore
) {

    /**
     * Each of these four sources is constructed with this repository, which gives it access to the
     * clients and stores above.
     */
    val matchSource = MatchDataSource(this)
    val newCommentSource = MatchRepository(this)
    val updatedCommentSource = TableRepository(this)
    val deletedCommentSource = SquadRepository(this)

    /**
     * The mapper's result is cast to Single<*>, so subscribers receive an untyped value and must
     * cast it themselves.
     */
    fun fetchDataById(feedId: Long, apiVariant: ApiVariant = ApiVariant.DEFAULT): io.reactivex.Single<*> {
        return getPlayers(apiVariant).flatMap { ResponseMapper(this, feedId).apply(it) as io.reactivex.Single<*> }
    }

    fun apiFor(apiVariant: ApiVariant): PitchApi {
        return when (apiVariant) {
            ApiVariant.DEFAULT -> api
            // Throws IllegalStateException when no women client was supplied, so every WOMEN call
            // needs one.
            ApiVariant.WOMEN -> womenApi ?: error("Women api not initialized")
        }
    }

    fun getBasketballTable(gender: PlayerGender?): io.reactivex.Single<List<BasketballTableEntry>> {
        // A null gender or any gender other than WOMAN sends a null key; the results are sorted
        // with BasketballTableComparator before they are emitted.
        return api.getBasketballRankings(keyForGender(gender)).map { it.sortedWith(BasketballTableComparator.INSTANCE) }
    }

    fun getPlayers(variant: ApiVariant): io.reactivex.Single<DataResponse<Player>> {
        // No scheduler is set here, so the subscriber decides where the request runs.
        return apiFor(variant).getPlayers()
    }

    /** A comment posted on the match's channel (new_comment), stamped with the match; other events give null. */
    fun toComment(envelope: org.phoenixframework.channels.Envelope, matchId: Long): Comment? =
        if (envelope.event == "new_comment") gson.fromJson(envelope.payload.toString(), Comment::class.java)?.copy(ownerId = matchId) else null

    // Only the women's variant gets a suffixed key; everything else uses none.
    fun keyForGender(gender: PlayerGender?): String? {
        return when (gender) {
            // For example, with the flavor "pitch" the key becomes "pitch_women".
            PlayerGender.WOMAN -> AppConfigHolder.config.flavor + "_women"
            else -> null
        }
    }

    /**
     * Comment changes as events: a new comment, an updated comment, a deletion by id, or a
     * failure.
     */
    sealed interface CommentEvent

    data class OnNewComment(val comment: Comment) : CommentEvent
    data class OnUpdatedComment(val comment: Comment) : CommentEvent
    data class OnDeletedComment(val commentId: Long) : CommentEvent
    data class OnError(val error: Throwable) : CommentEvent

    companion object {
        /**
         * Sorts table entries by ascending position.
         */
        val tableEntryComparator: Comparator<TableEntry> = compareBy { it.position }
    }
}
