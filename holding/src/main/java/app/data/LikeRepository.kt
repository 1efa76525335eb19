package app.data

import android.content.Context
import app.local.LocalLike
import app.content.Mappers
import likes.FetchedLikeHandler
import likes.LikeSendFunction
import likes.LocalLikeHandler
import likes.SyncResultHandler
import likes.SyncedLikeHandler
import app.data.paging.LikesPagingSource

class LikeRepository(
    context: Context,
    val likeLocalStorage: LikesPagingSource,
    val socketRepository: SocketRepository
) {
    fun fetchLike(contentId: Long, contentType: String): io.reactivex.Single<LocalLike> {
        // Each fetch goes through likesChannel(), which may first start a connection or a join.
        return socketRepository.likesChannel().r(LikeFunction(this, contentType, contentId))
            .B(LikeResponseMapper(contentType, contentId)).q().k(FetchedLikeHandler(this))
    }

    fun getLocalLike(contentId: Long, contentType: String): io.reactivex.Single<LocalLike> {
        val storedLike = likeLocalStorage.dao.getLike(contentId, contentType).t(io.reactivex.schedulers.Schedulers.io())
        val mapped = og.j_2(storedLike, LikeFunction(this, contentId, contentType, 0))
        // The two stages differ only in LikeFunction's last argument, 0 then 1.
        return og.q_2(mapped, LikeFunction(this, contentId, contentType, 1))
    }

    fun getLike(contentId: Long, contentType: String): io.reactivex.Single<LocalLike> {
        return getLocalLike(contentId, contentType).k(LocalLikeHandler(this))
    }

    fun saveLike(like: LocalLike): io.reactivex.Single<LocalLike> {
        val dao = likeLocalStorage.dao
        // The first mapper that handles the like and targets LocalLike wins; if none matches, this
        // throws.
        val entity = Mappers.mappers
            .firstOrNull { it.canHandle(like) && it.targetClass() == LocalLike::class }
            ?.map(like)
            ?: throw IllegalStateException(
                "Mapper not found for: source=" + LocalLike::class.java + " target=" + LocalLike::class.java
            )
        // The returned value is built from the passed like, not from the mapped entity.
        return dao.insert(entity).r(io.reactivex.schedulers.Schedulers.io()).f(og.m_2(like))
    }

    fun syncLike(like: LocalLike): io.reactivex.Single<LocalLike> {
        // Sending waits on likesChannel(), so a sync may first trigger a connect or a join.
        val sent = socketRepository.likesChannel().r(LikeSendFunction(like, this)).q()
        val handled = og.q_2(sent, SyncedLikeHandler(this, like))
        return og.j_2(handled, SyncResultHandler(this))
    }
}
