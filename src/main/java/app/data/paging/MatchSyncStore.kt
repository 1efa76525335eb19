/*
 * Follows the MatchStore shape over BasketballMatchDao and LocalBasketballMatch rows: reads map
 * rows to Match, and writes map Match to rows. Each Completable or Flowable is returned
 * unsubscribed, with subscribeOn on the IO scheduler.
 */
package app.data.paging

import app.content.FeedConverters
import app.dao.BasketballMatchDao
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import app.local.LocalBasketballMatch
import app.paging.LocalStorage
import se.velrivik.pitch.model.entities.team.Match

/**
 * Holds no state besides the DAO, and every call builds a fresh stream.
 */
class MatchSyncStore(private val matchDao: BasketballMatchDao) : LocalStorage<Match> {

    override fun loadAll(): Flowable<List<Match>> = matchDao.observeAll()
        .map { it.map(FeedConverters.resolve<LocalBasketballMatch, Match>()) }
        .subscribeOn(Schedulers.io())

    override fun observeAll(): Flowable<List<Match>> = matchDao.getAll()
        .map { it.map(FeedConverters.resolve<LocalBasketballMatch, Match>()) }
        .subscribeOn(Schedulers.io())

    /**
     * save chains this same deleteAll before its insert through andThen, so an error here ends
     * save without inserting anything.
     */
    override fun clearAll(): Completable = matchDao.deleteAll().subscribeOn(Schedulers.io())

    // Replaces all stored rows with the given models.
    override fun save(models: List<Match>): Completable = matchDao.deleteAll()
        .andThen(matchDao.insert(models.map(FeedConverters.resolve<Match, LocalBasketballMatch>())))
        .subscribeOn(Schedulers.io())

    // Inserts the given models without clearing the stored rows.
    override fun delete(models: List<Match>): Completable =
        matchDao.insert(models.map(FeedConverters.resolve<Match, LocalBasketballMatch>())).subscribeOn(Schedulers.io())

}
