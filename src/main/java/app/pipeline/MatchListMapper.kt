/*
 * Each instance converts values in RxJava 2 streams, and the mode number given at construction
 * selects one branch of apply. The branches cover payment, table, user id, quiz and match
 * conversions, plus one that inserts heading labels into a fixture list. Every branch casts its
 * input without checking, so each instance must only receive the type its mode expects. The
 * companion object keeps one ready instance per mode, and any mode above 6 falls to the country
 * pairing branch.
 */
package app.pipeline

import app.content.FeedConverters
import app.local.LocalTeamTableEntity
import io.reactivex.functions.Function
import pitch.listitems.ItemListLabel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.billing.PaymentDetails
import se.velrivik.pitch.model.entities.billing.StripePaymentInfo
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.social.QuestionType
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.Table

class MatchListMapper(val mode: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (mode) {
        // Payment details mapper for listing payments
        0 -> (input as List<StripePaymentInfo>).map { PaymentDetails.fromStripePaymentInfo(it) }
        // Table mapper, looked up once before mapping
        1 -> (input as List<LocalTeamTableEntity>).let { tables ->
            val tableMapper = FeedConverters.mapper<LocalTeamTableEntity, Table>()
            // The converter is fetched once and reused for every table instead of being looked up
            // for each element.
            tables.map { tableMapper(it) }
        }
        // User id mapper
        2 -> (input as User).id
        // Set quiz type
        3 -> (input as Quiz).apply {
            // The quiz passed in is changed in place and that same object is returned.
            type = QuestionType.QUIZ
        }
        // Map match comment to right match
        4 -> (input as List<Match>).map { match ->
            match.copy(mLatestComments = match.mLatestComments?.map {
                // Each comment is copied with the owning match's id as its resource id. A match
                // whose comment list is null keeps null.
                it.copy(resourceId = match.id)
            })
        }
        // Create a list of fixture items with labels
        5 -> (input as List<Any?>).toMutableList().apply {
            // Elements that are not Match are skipped by the safe cast. The latest-result label
            // goes in first, before the last finished match, so the later searches use indices of
            // the list that already holds it. For example, [AFTER, AFTER, LIVE, BEFORE] gets the
            // label at index 1, which moves LIVE to index 3.
            val latestMatchIndex = indexOfLast { (it as? Match)?.matchStatus == MatchStatus.AFTER }.takeIf { it != -1 }
            latestMatchIndex?.let {
                add(it, ItemListLabel(R.string.latest_result))
            }

            val liveIndex = indexOfFirst { (it as? Match)?.matchStatus == MatchStatus.LIVE }.takeIf { it != -1 }
            liveIndex?.let {
                // Inserting after the match before inserting at its index keeps that index
                // pointing at the match. In the example, more-fixtures goes in at 4 and the live
                // label at 3, giving [AFTER, latest, AFTER, live, LIVE, more, BEFORE]. A live
                // match in last place gets no more-fixtures label.
                if(it + 1 < size) add(it + 1, ItemListLabel(R.string.more_fixtures))
                add(it, ItemListLabel(R.string.live))
            } ?: run {
                // This runs only when no match is live: the first not-yet-started match gets the
                // upcoming label, with the same more-fixtures rule.
                val upcomingIndex = indexOfFirst { (it as? Match)?.matchStatus == MatchStatus.BEFORE }.takeIf { it != -1 }
                upcomingIndex?.let {
                    if(it + 1 < size) add(it + 1, ItemListLabel(R.string.more_fixtures))
                    add(it, ItemListLabel(R.string.upcoming_match))
                }
            }
        }
        // Negate value
        6 -> !(input as Boolean)
        // Pair country with an empty string
        else -> Pair(input as Country, "")
    }

    companion object {
        val PAYMENT_DETAILS = MatchListMapper(0)
        val TABLES = MatchListMapper(1)
        val USER_ID = MatchListMapper(2)
        val QUIZ_TYPE = MatchListMapper(3)
        val MATCH_COMMENTS = MatchListMapper(4)
        val FIXTURE_SECTIONS = MatchListMapper(5)
        val NEGATED = MatchListMapper(6)
        val COUNTRY_PAIR= MatchListMapper(7)
    }
}
