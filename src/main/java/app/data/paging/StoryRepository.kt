/*
 * Persists story collections across two DAOs: collection rows go to dao and their item rows go to
 * itemDao, with conversion through FeedConverters. storyCache exposes a paging DataSource factory
 * that maps stored collections with items back to StoryCollection. saveRange and deleteRange give
 * each collection a storageId computed from range, multiplier and list index. Both methods insert
 * items before collections, and deleteRange first empties both tables.
 */
package app.data.paging

import androidx.paging.DataSource.Factory as DataSourceFactory
import app.content.FeedConverters
import app.dao.StoryCollectionDaoApi
import app.dao.StoryItemDaoApi
import app.local.LocalStoryCollectionWithItems
import app.local.LocalStoryItem
import app.paging.LocalStorage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.entities.story.StoryCollection

/**
 * Local storage of story collections and their items, backed by [dao] and [itemDao].
 */
class StoryRepository(
  val dao: StoryCollectionDaoApi,
  val itemDao: StoryItemDaoApi
) : LocalStorage<StoryCollection> {


  /**
   * Built once at construction. Each DataSource the factory creates converts rows through the
   * mapper as they load.
   */
  val storyCache: DataSourceFactory<Int, StoryCollection> = dao.collectionFactory().map(FeedConverters.searchMapper(LocalStoryCollectionWithItems::class, StoryCollection::class))

  override fun clearAll(): Completable {
    // Deletes only collection rows; item rows stay in itemDao.
    return dao.deleteAll().subscribeOn(Schedulers.io())
  }

  override fun saveRange(list: List<StoryCollection>, range: Int, multiplier: Int): Completable {
    // For example, range 2 and multiplier 20 give storageIds 40, 41 and 42 for a three-element
    // list. Ids from different ranges stay distinct only while the list size does not exceed
    // multiplier.
    val localTeamWithValues =
      list
        .map(FeedConverters.searchMapper(sourceType = StoryCollection::class, targetType = LocalStoryCollectionWithItems::class))
        .mapIndexed { index, localStoryCollectionWithItems ->
          localStoryCollectionWithItems.copy(
            localStoryCollection = localStoryCollectionWithItems.localStoryCollection.copy(
              storageId = (range * multiplier + index).toLong()
            )
          )
        }

    // Flattens every collection's items into one list so that they go to itemDao in a single
    // insert.
    val localValues = mutableListOf<LocalStoryItem>()
    localTeamWithValues.forEach { localValues.addAll(it.localStoryItems) }

    // Items are inserted before collections, and the chain stops at the first insert that fails.
    return itemDao.insert(localValues)
      .andThen(dao.insert(localTeamWithValues.map { it.localStoryCollection }))
      .subscribeOn(Schedulers.io())
  }

  override fun deleteRange(list: List<StoryCollection>, range: Int, multiplier: Int): Completable {
    // Uses the same storageId scheme as saveRange.
    val localTeamWithValues =
      list
        .map(FeedConverters.searchMapper(sourceType = StoryCollection::class, targetType = LocalStoryCollectionWithItems::class))
        .mapIndexed { index, localStoryCollectionWithItems ->
          localStoryCollectionWithItems.copy(
            localStoryCollection = localStoryCollectionWithItems.localStoryCollection.copy(
              storageId = (range * multiplier + index).toLong()
            )
          )
        }

    val localValues = mutableListOf<LocalStoryItem>()
    localTeamWithValues.forEach { localValues.addAll(it.localStoryItems) }

    // Clears collections and items before inserting the new range
    return Completable.concatArray(dao.deleteAll(), itemDao.deleteAll())
      .andThen(itemDao.insert(localValues))
      .andThen(dao.insert(localTeamWithValues.map { it.localStoryCollection }))
      .subscribeOn(Schedulers.io())
  }


  override fun observeAll(): Flowable<List<StoryCollection>> {
    return super.observeAll()
  }

}
