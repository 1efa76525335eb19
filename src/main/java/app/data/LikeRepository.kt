package app.data

import android.content.Context
import app.local.LocalLike
import app.data.paging.LikesPagingSource
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Likes live on the server behind the user's Phoenix channel likes:<user id> ("likes" asks the
 * state of {type, id}, "like"/"unlike" change it) and are cached in likes_table.
 */
class LikeRepository(
    context: Context,
    val likeLocalStorage: LikesPagingSource,
    val socketRepository: SocketRepository
) {
    private val json = ObjectMapper()

    fun fetchLike(contentId: Long, contentType: String): io.reactivex.Single<LocalLike> {
        // Each fetch goes through likesChannel(), which may first start a connection or a join.
        return push("likes", contentId, contentType)
            .map { LocalLike(type = contentType, contentId = contentId, isLiked = it.path("liked").asBoolean(false)) }
            .flatMap { saveLike(it) }
    }

    /** The cached like; the server's when none is stored or the stored one is over an hour old. */
    fun getLocalLike(contentId: Long, contentType: String): io.reactivex.Single<LocalLike> {
        return likeLocalStorage.dao.getLike(contentId, contentType).subscribeOn(Schedulers.io())
            .flatMap(LikeFetchMapper(this, contentId, contentType, 0) as io.reactivex.functions.Function<LocalLike, Single<LocalLike>>)
            .onErrorResumeNext(LikeFetchMapper(this, contentId, contentType, 1) as io.reactivex.functions.Function<Throwable, Single<LocalLike>>)
    }

    /** The cached like, or the server's when none is cached yet. */
    fun getLike(contentId: Long, contentType: String): io.reactivex.Single<LocalLike> {
        return getLocalLike(contentId, contentType).onErrorResumeNext { fetchLike(contentId, contentType) }
    }

    fun saveLike(like: LocalLike): io.reactivex.Single<LocalLike> {
        // likes_table has no unique key but its id: the stored row of the content (if any) is
        // overwritten by taking its id. The returned value is the passed like.
        val dao = likeLocalStorage.dao
        return dao.getLike(like.contentId, like.type).map { it.id }.onErrorReturnItem(like.id)
            .flatMapCompletable { id -> dao.insert(like.copy(id = id)) }
            .subscribeOn(Schedulers.io())
            .andThen(Single.just(like))
    }

    /** Sends the like's state to the server, then caches it. */
    fun syncLike(like: LocalLike): io.reactivex.Single<LocalLike> {
        // Sending waits on likesChannel(), so a sync may first trigger a connect or a join.
        return push(if (like.isLiked) "like" else "unlike", like.contentId, like.type)
            .flatMap { saveLike(like) }
    }

    fun getLikes(contentId: Long, contentType: String): Single<LocalLike> = getLike(contentId, contentType)

    fun loadLikes(contentId: Long, contentType: String): Single<LocalLike> = fetchLike(contentId, contentType)

    fun toggleLike(like: LocalLike): Single<LocalLike> = syncLike(like.copy(isLiked = !like.isLiked))

    /** Flips the like of a content item (cached state, else the server's); emits the new liked state. */
    fun toggleLike(contentId: Long, contentType: String): Single<Boolean> = like(contentId, contentType).map { it.isLiked }

    fun updateLike(like: LocalLike): Single<LocalLike> = syncLike(like)

    /** Toggles the like of the content. */
    fun like(contentId: Long, contentType: String): Single<LocalLike> = getLike(contentId, contentType).flatMap { toggleLike(it) }

    /** Pushes event with {type, id} on the likes channel; the reply's response, or its error. */
    private fun push(event: String, contentId: Long, contentType: String): Single<JsonNode> =
        socketRepository.likesChannel().firstOrError().flatMap { channel ->
            Single.create<JsonNode> { emitter ->
                val payload = json.createObjectNode().put("type", contentType).put("id", contentId)
                channel.push(event, payload)
                    .receive("ok") { emitter.onSuccess(it.payload.path("response")) }
                    .receive("error") { emitter.tryOnError(IOException("$event $contentType/$contentId refused: ${it.payload}")) }
            }
        }
}
