/*
 * Stores league tables as LocalTeamTableEntity rows of ForumDao, converting each way through
 * FeedConverters. Reads convert each emitted list and move downstream delivery to the io
 * scheduler, and writes subscribe on io.
 */
package app.data.paging

import app.content.FeedConverters
import app.dao.ForumDao
import app.local.LocalTeamTableEntity
import app.paging.LocalStorage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.entities.team.Table

/**
 * Local storage of team tables backed by [teamTableDao].
 */
class TeamTableRepository(private val teamTableDao: ForumDao) : LocalStorage<Table> {

  override fun loadAll(): Flowable<List<Table>> {
    // observeOn applies only to operators after it, so the DAO subscription itself runs on
    // whatever scheduler the caller subscribes on.
    return teamTableDao.observeAll().map { it.map(FeedConverters.resolve<LocalTeamTableEntity, Table>()) }.observeOn(Schedulers.io())
  }

  override fun clearAll(): Completable {
    return teamTableDao.deleteAll()
      .subscribeOn(Schedulers.io())
  }

  override fun save(list: List<Table>): Completable {
    // The table is cleared before the insert, so the stored rows match list afterwards. If
    // deleteAll fails, nothing is inserted.
    return teamTableDao.deleteAll()
      .andThen(
        teamTableDao.insert(list.map(FeedConverters.searchMapper(
          sourceType = Table::class, targetType = LocalTeamTableEntity::class)))
      )
      .subscribeOn(Schedulers.io())
  }

  override fun delete(list: List<Table>): Completable {
    return teamTableDao.insert(list.map(FeedConverters.searchMapper(
      sourceType = Table::class, targetType = LocalTeamTableEntity::class)))
      .subscribeOn(Schedulers.io())
  }
}
