/*
 * Stores players as LocalPlayer rows of the DAO, converting each way through
 * FeedConverters.searchMapper. Reads map DAO emissions with MappingStep.playerListMapper, and
 * writes subscribe on the io scheduler.
 */
package app.data.paging

import app.content.FeedConverters
import app.dao.PlayerDao2
import app.local.LocalPlayer
import app.paging.LocalStorage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.entities.response.Player

/**
 * Local storage of players backed by [localPlayerDao].
 */
class PlayerRepository(private val localPlayerDao: PlayerDao2) : LocalStorage<Player> {

  override fun loadAll(): Flowable<List<Player>> {
    // The cast is needed because MappingStep is typed Any to Any?, so map produces a Flowable of
    // Any? at compile time.
    return localPlayerDao.observeAll().map(MappingStep.playerListMapper) as Flowable<List<Player>>
  }

  override fun clearAll(): Completable {
    return localPlayerDao.deleteAll()
      .subscribeOn(Schedulers.io())
  }

  override fun save(list: List<Player>): Completable {
    // deleteAll completes before the insert starts, so afterwards the table holds exactly list,
    // and an empty list leaves it empty. If deleteAll fails, nothing is inserted.
    return localPlayerDao.deleteAll()
      .andThen(localPlayerDao.insert(list.map(FeedConverters.searchMapper(sourceType = Player::class, targetType = LocalPlayer::class))))
      .subscribeOn(Schedulers.io())
  }

  override fun delete(list: List<Player>): Completable {
    return localPlayerDao.insert(list.map(FeedConverters.searchMapper(sourceType = Player::class, targetType = LocalPlayer::class)))
      .subscribeOn(Schedulers.io())
  }

}
