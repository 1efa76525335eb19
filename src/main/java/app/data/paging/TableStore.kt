/*
 * Adapts SmaDao to LocalStorage<Table>, turning LocalWomenTableEntry rows into Table models on
 * reads and back on writes via FeedConverters. Every returned stream subscribes on the IO
 * scheduler.
 */
package app.data.paging

import app.content.FeedConverters
import app.dao.SmaDao
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import app.local.LocalWomenTableEntry
import app.paging.LocalStorage
import se.velrivik.pitch.model.entities.team.Table

class TableStore(private val teamTableDao: SmaDao) : LocalStorage<Table> {

    override fun loadAll(): Flowable<List<Table>> = teamTableDao.getAll()
        .map { it.map(FeedConverters.resolve<LocalWomenTableEntry, Table>()) }
        .subscribeOn(Schedulers.io())

    /**
     * save runs this same delete first. The models passed to save are converted when save is
     * called but inserted only after this delete completes, and even an empty list still clears
     * the stored rows.
     */
    override fun clearAll(): Completable = teamTableDao.deleteAll().subscribeOn(Schedulers.io())

    // Replaces all stored rows with the given models.
    override fun save(models: List<Table>): Completable = teamTableDao.deleteAll()
        .andThen(teamTableDao.insert(models.map(FeedConverters.resolve<Table, LocalWomenTableEntry>())))
        .subscribeOn(Schedulers.io())

    // Inserts the given models without clearing the stored rows.
    override fun delete(models: List<Table>): Completable =
        teamTableDao.insert(models.map(FeedConverters.resolve<Table, LocalWomenTableEntry>())).subscribeOn(Schedulers.io())

}
