/*
 * Holds likes through a LikeDataSource, overriding only the clearing of all rows, which runs on
 * io, and exposes the DAO directly.
 */
package app.data.paging

import app.dao.LikeDataSource
import app.local.LocalLike
import app.paging.LocalStorage
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class LikesPagingSource(private val likesDao: LikeDataSource) : LocalStorage<LocalLike> {

    val dao: LikeDataSource get() = likesDao

    override fun clearAll(): Completable = likesDao.clearAll().subscribeOn(Schedulers.io())
}
