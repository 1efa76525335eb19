/*
 * Backs a paged feed list with rows from FeedDao. Reads go through a DataSource factory that turns
 * each TopicWithLikes-style row, here FeedWithLikes, into Feed, and writes turn Feed into
 * LocalFeed before inserting. Every write returns a Completable that does nothing until subscribed
 * and then runs on the io scheduler.
 */
package app.data.paging

import androidx.paging.DataSource.Factory as DataSourceFactory
import app.content.FeedConverters
import app.content.mapper
import app.content.mapperObject
import app.dao.FeedDao
import app.local.FeedWithLikes
import app.local.LocalFeed
import app.paging.LocalStorage
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.entities.response.Feed

class FeedPagingSource(private val feedDao: FeedDao) : LocalStorage<Feed> {

    val dao: FeedDao get() = feedDao

    // The mapper is resolved once, when the source is created.
    val pagingSource: DataSourceFactory<Int, Feed> = feedDao
            .pagingSource()
            .let { factory ->
                val mapper = FeedConverters.converters.mapper(FeedWithLikes::class, Feed::class)
                // Conversion happens per item as pages load, not once for the whole table.
                factory.map { mapper.map(it) }
            }

    override fun clearAll(): Completable = feedDao.clearAll().subscribeOn(Schedulers.io())

    override fun saveRange(data: List<Feed>, first: Int, last: Int): Completable {
        val mapper = FeedConverters.converters.mapper(Feed::class, LocalFeed::class)
        // Ordering is first * last + index: with first 2 and last 20, the element at index 2 gets
        // 42. The list is converted when saveRange is called, not on subscription.
        return feedDao.insertAll(data.mapIndexed { index, elem -> (mapper.map(elem)).copy(ordering = first * last + index) })
                .subscribeOn(Schedulers.io())
    }

    override fun deleteRange(data: List<Feed>, first: Int, last: Int): Completable {
        val clearCompletable = feedDao.clearAll()
        val mapper = FeedConverters.converters.mapper(Feed::class, LocalFeed::class)
        // insertAll is subscribed only after clearAll completes, so afterwards the table holds
        // just this list.
        return clearCompletable
                .andThen(feedDao.insertAll(data.mapIndexed { index, elem -> (mapper.map(elem)).copy(ordering = first * last + index) }))
                .subscribeOn(Schedulers.io())
    }

    fun insert(feed: Feed): Completable {
        return feedDao.insertAsync(FeedConverters.converters.mapperObject(feed, Feed::class, LocalFeed::class))
                .subscribeOn(Schedulers.io())
    }
}
