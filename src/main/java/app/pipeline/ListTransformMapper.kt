/*
 * Each instance runs one of eight conversions, chosen by the mode number given at construction and
 * dispatched in apply. Every branch casts the untyped input to the type it expects without
 * checking, so an instance must only receive its mode's input type. The class implements both the
 * RxJava 2 and the RxJava 3 Function interfaces, so one instance can be passed to operators of
 * either library. The companion object holds one ready instance per mode.
 */
package app.pipeline

import app.content.FeedConverters
import app.data.DataRepository
import app.local.LocalWomenMatch
import io.reactivex.functions.Function
import se.velrivik.pitch.gwen.model.Achievement
import se.velrivik.pitch.model.entities.ProfileCard
import se.velrivik.pitch.model.entities.billing.StripePaymentInfo
import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep
import se.velrivik.pitch.model.entities.renrovel.RenroVelPlayer
import se.velrivik.pitch.model.entities.response.SingleDataResponse
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.QuestionType
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.TableEntry
import se.velrivik.pitch.utils.NullableValue
import live.stream.theq.theqkit.data.sdk.Category
import app.gwen.TierComparator

class ListTransformMapper(val mode: Int) : Function<Any, Any>, io.reactivex.rxjava3.functions.Function<Any, Any> {
    /**
     * Any mode outside 0 to 7 falls to the last branch, which is how MEMBERSHIP, built with mode
     * 8, reaches the profile card step. In mode 6, a missing category and a missing leaderboard
     * both give an empty player list rather than null.
     */
    override fun apply(input: Any): Any = when (mode) {
        // Cast each result to a payment info result
        0 -> (input as Array<*>).map { inputResult ->
            inputResult as Result<StripePaymentInfo>
        }
        // match mapper, looked up once before mapping
        1 -> (input as List<LocalWomenMatch>).let { matches ->
            val matchMapper = FeedConverters.mapper<LocalWomenMatch, Match>()
            // The converter is fetched before the loop and reused, so the FeedConverters lookup
            // happens once per list, not once per match.
            matches.map {
                matchMapper.invoke(it)
            }
        }
        // get sorted completed achievement tiers
        2 -> (input as List<Achievement>)
                .flatMap { it.completedTiers }
                .sortedWith(TierComparator())
        // Chat step
        3 -> (input as SingleDataResponse<ChatActiveStep>).data
        // convert poll
        4 -> (input as Question).apply {
            // The input question itself is changed and then returned, so any other holder of that
            // object also sees the poll type.
            type = QuestionType.POLL
        } as Poll
        // sort table entries
        5 -> (input as List<TableEntry>).sortedWith(DataRepository.tableEntryComparator)
        // Live quiz players
        6 -> (input as NullableValue<Category?>)
                .value
                ?.leaderboard
                ?.let { entries ->
                    entries.map { RenroVelPlayer.fromLeaderboardEntry(it) }
                }
                ?: emptyList<RenroVelPlayer>()
        // Negate
        7 -> !(input as Boolean)
        // Insert membership at profile card end
        else -> (input as List<ProfileCard>)
                .toMutableList()
                .apply {
                    // This works on a mutable copy, so the input list stays unchanged and the
                    // membership card always ends up last. An empty input gives a list holding
                    // only that card.
                    add(ProfileCard.Membership)
                }
    }

    /**
     * An instance holds nothing but its mode, so one shared instance per mode can serve every
     * stream that needs that conversion.
     */
    companion object {
        val STRIPE_RESULTS = ListTransformMapper(0)
        val MATCH_LIST = ListTransformMapper(1)
        val ACHIEVEMENT_TIERS = ListTransformMapper(2)
        val CHAT_STEP = ListTransformMapper(3)
        /**
         * This is exposed as a plain static field, so Java code reads it directly without going
         * through a companion getter.
         */
        @JvmField val POLL = ListTransformMapper(4)
        val ENTRIES = ListTransformMapper(5)
        val LEADERBOARD_PLAYERS = ListTransformMapper(6)
        val NEGATED = ListTransformMapper(7)
        val MEMBERSHIP = ListTransformMapper(8)
    }
}
