/*
 * Adapts PlayerDao to LocalStorage<Player>, converting LocalWomenPlayer rows to Player on reads
 * and Player to rows on writes via FeedConverters. Writes subscribe on the IO scheduler. The save
 * path deletes every row first and starts inserting only after that deletion completes.
 */
package app.data.paging

import app.content.FeedConverters
import app.dao.PlayerDao
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import app.local.LocalWomenPlayer
import app.paging.LocalStorage
import se.velrivik.pitch.model.entities.response.Player

class PlayerStore(private val localPlayerDao: PlayerDao) : LocalStorage<Player> {

    /**
     * Maps each emitted row list element by element, keeping the DAO's order.
     */
    override fun loadAll(): Flowable<List<Player>> = localPlayerDao.getAll()
        .map { it.map(FeedConverters.resolve<LocalWomenPlayer, Player>()) }

    override fun clearAll(): Completable = localPlayerDao.deleteAll().subscribeOn(Schedulers.io())

    // Replaces all stored rows with the given models.
    override fun save(models: List<Player>): Completable = localPlayerDao.deleteAll()
        .andThen(localPlayerDao.insert(models.map(FeedConverters.resolve<Player, LocalWomenPlayer>())))
        .subscribeOn(Schedulers.io())

    // Inserts the given models without clearing the stored rows.
    override fun delete(models: List<Player>): Completable =
        localPlayerDao.insert(models.map(FeedConverters.resolve<Player, LocalWomenPlayer>())).subscribeOn(Schedulers.io())

}
