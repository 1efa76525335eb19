/*
 * Bridges the match DAO to the generic LocalStorage contract. On reads it converts LocalWomenMatch
 * rows to Match models through FeedConverters, and on writes it converts them back. Every returned
 * stream subscribes on the IO scheduler, so DAO work starts off the caller's thread, and nothing
 * runs until a caller subscribes.
 */
package app.data.paging

import app.content.FeedConverters
import app.dao.MatchDao
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import app.local.LocalWomenMatch
import app.paging.LocalStorage
import se.velrivik.pitch.model.entities.team.Match

class MatchStore(private val matchDao: MatchDao) : LocalStorage<Match> {

    /**
     * Each emitted row list is mapped element by element with the converter function, so the
     * result keeps the DAO's order and size.
     */
    override fun loadAll(): Flowable<List<Match>> = matchDao.getAll()
        .map { it.map(FeedConverters.resolve<LocalWomenMatch, Match>()) }
        .subscribeOn(Schedulers.io())

    override fun observeAll(): Flowable<List<Match>> = matchDao.observeAll()
        .map { it.map(FeedConverters.resolve<LocalWomenMatch, Match>()) }
        .subscribeOn(Schedulers.io())

    override fun clearAll(): Completable = matchDao.deleteAll().subscribeOn(Schedulers.io())

    // Replaces all stored rows with the given models.
    override fun save(models: List<Match>): Completable = matchDao.deleteAll()
        .andThen(matchDao.insert(models.map(FeedConverters.resolve<Match, LocalWomenMatch>())))
        .subscribeOn(Schedulers.io())

    // Inserts the given models without clearing the stored rows.
    override fun delete(models: List<Match>): Completable =
        matchDao.insert(models.map(FeedConverters.resolve<Match, LocalWomenMatch>())).subscribeOn(Schedulers.io())

}
