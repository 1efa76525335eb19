package app.quiz2

import io.reactivex.rxjava3.functions.Function
import live.stream.theq.theqkit.data.sdk.Category
import live.stream.theq.theqkit.data.sdk.GameResponse
import se.velrivik.pitch.model.entities.chat.Attachment
import se.velrivik.pitch.model.entities.chat.FileAttachment
import se.velrivik.pitch.model.entities.renrovel.SeasonLeaderboard
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.team.Match

/**
 * The mappings its two callers build with MappingFunction(...): a game's leaderboard category out
 * of the season leaderboard (empty when the season has none for it), and a picked file as a chat
 * attachment answer of the given type (an unreadable size counts as 0).
 */
class MappingFunction<T : Any, R : Any> private constructor(private val mapping: (T) -> R) : Function<T, R>,
    io.reactivex.functions.Function<T, R> {

    /** A pinned match with the number of feed items linked to it (its unread count). */
    @Suppress("UNCHECKED_CAST")
    constructor(match: Match) : this({ response -> match.copy(unreadCount = (response as DataResponse<*>).data.size) as R })

    override fun apply(t: T): R = mapping(t)

    companion object {
        operator fun invoke(gameResponse: GameResponse) =
            MappingFunction<SeasonLeaderboard, NullableValue<Category>> { leaderboard ->
                NullableValue(leaderboard.categories?.firstOrNull { it.id == gameResponse.id })
            }

        operator fun invoke(type: Answer.Type) =
            MappingFunction<FileAttachment, Attachment> { file ->
                Attachment(text = file.text, thumbnail = file.thumbnail, size = file.size.toLongOrNull() ?: 0L, type = type)
            }
    }
}
