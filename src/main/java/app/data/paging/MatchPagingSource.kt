/*
 * Stores Match lists in MatchDao2, converting Match to LocalMatch on the way in and back on the
 * way out. Reads return Flowables of converted lists delivered on the io scheduler. Writes return
 * Completables subscribed on io.
 */
package app.data.paging

import app.content.FeedConverters
import app.content.mapper
import app.dao.MatchDao2
import app.local.LocalMatch
import app.paging.LocalStorage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.entities.team.Match

class MatchPagingSource(private val matchDao: MatchDao2) : LocalStorage<Match> {

    override fun loadAll(): Flowable<List<Match>> = matchDao.loadAll()
        .map { list ->
            val mapper = FeedConverters.converters.mapper(LocalMatch::class, Match::class)
            list.map { mapper.map(it) }
        }
        .observeOn(Schedulers.io())

    override fun clearAll(): Completable = matchDao.clearAll().subscribeOn(Schedulers.io())

    override fun save(data: List<Match>): Completable {
        // This is a replace, not a merge: insertAll starts only after clearAll completes, while
        // the list itself is converted at once when save is called.
        val clearCompletable = matchDao.clearAll()
        val mapper = FeedConverters.converters.mapper(Match::class, LocalMatch::class)
        return clearCompletable
            .andThen(matchDao.insertAll(data.map {
                mapper.map(it)
            }))
            .subscribeOn(Schedulers.io())
    }

    override fun observeAll(): Flowable<List<Match>> = matchDao.observeAll()
        .map { list ->
            val mapper = FeedConverters.converters.mapper(LocalMatch::class, Match::class)
            list.map { mapper.map(it) }
        }
        .observeOn(Schedulers.io())

    override fun delete(data: List<Match>): Completable {
        val mapper = FeedConverters.converters.mapper(Match::class, LocalMatch::class)
        return matchDao.insertAll(data.map {
            mapper.map(it)
        })
            .subscribeOn(Schedulers.io())
    }

}
