/*
 * Maps RxJava results in four ways, picked by an integer mode that each public constructor fixes
 * together with a target object and an id. Mode 0 stamps every comment in a page with the id as
 * owner and with a Type. Mode 1 turns a like response into a LocalLike. Mode 2 starts a like load
 * for a story item. Mode 3 looks up a player by id in a page.
 */
package app.data

import java.util.NoSuchElementException
import app.local.LocalLike
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.LikeResponse
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.story.StoryItem

/** Function whose behaviour is chosen by the constructor that created it. */
class ResponseMapper private constructor(
    val mode: Int,
    val target: Any,
    val id: Long
) : io.reactivex.functions.Function<Any, Any> {

    constructor(contentType: String, id: Long) : this(1, contentType, id)

    constructor(storyRepository: StoryRepository, id: Long) : this(2, storyRepository, id)

    constructor(dataRepository: DataRepository, id: Long) : this(3, dataRepository, id)

    constructor(type: Type, id: Long) : this(0, type, id)

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any {
        // The constructors set mode and target together, so each cast matches its branch, but an
        // input of the wrong type throws ClassCastException.
        return when (mode) {
            0 -> {
                val type = target as Type
                val response = o as DataResponse<Comment>
                response.copy(data = response.data.map { it.copy(ownerId = id, type = type) })
            }
            1 -> {
                val contentType = target as String
                val response = o as LikeResponse
                LocalLike(
                    type = contentType,
                    contentId = id,
                    isLiked = response.liked
                )
            }
            2 -> {
                val storyRepository = target as StoryRepository
                val item = o as StoryItem
                // Returns whatever loadLikes returns for this id and the item's type string, not
                // the item itself.
                storyRepository.likeRepository.loadLikes(id, item.type.strId)
            }
            else -> {
                val dataRepository = target as DataRepository
                val response = o as DataResponse<Player>
                // Example: with id 7 and players 3 and 7, player 7 is wrapped in Single.just; with
                // no match the Single fails with NoSuchElementException carrying the localized
                // message.
                val player = response.data.firstOrNull { it.id == id }
                if (player == null) {
                    val error = NoSuchElementException(dataRepository.context.getString(R.string.player_not_found))
                    io.reactivex.Single.error<Player>(error)
                } else {
                    io.reactivex.Single.just(player)
                }
            }
        }
    }
}
