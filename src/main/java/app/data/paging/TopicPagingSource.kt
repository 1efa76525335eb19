/*
 * Stores forum topics in ForumDao2 for a paged list that uses the Feed type. The DAO's paging
 * factory is converted row by row from TopicWithLikes to Feed, and writes turn Feed into
 * LocalTopic rows. Each write is a Completable that starts only when subscribed and runs on the io
 * scheduler.
 */
package app.data.paging

import androidx.paging.DataSource.Factory as DataSourceFactory
import app.content.FeedConverters
import app.content.mapper
import app.content.mapperObject
import app.dao.ForumDao2
import app.local.LocalTopic
import app.local.TopicWithLikes
import app.paging.LocalStorage
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.entities.response.Feed

class TopicPagingSource(private val topicDao: ForumDao2) : LocalStorage<Feed> {

    val dao: ForumDao2 get() = topicDao

    // The mapper is resolved once, when the source is created.
    val pagingSource: DataSourceFactory<Int, Feed> = topicDao
            .pagingSource()
            .let { factory ->
                val mapper = FeedConverters.converters.mapper(TopicWithLikes::class, Feed::class)
                // Each row is converted as its page loads, so a page of 20 topics means 20 map
                // calls.
                factory.map { mapper.map(it) }
            }

    override fun clearAll(): Completable = topicDao.clearAll().subscribeOn(Schedulers.io())

    override fun saveRange(data: List<Feed>, first: Int, last: Int): Completable {
        val mapper = FeedConverters.converters.mapper(Feed::class, LocalTopic::class)
        // Each row's ordering is first * last + index; first 3, last 10 and index 4 give 34.
        // Mapping runs immediately, before subscription.
        return topicDao
                .insertAll(data.mapIndexed { index, elem -> (mapper.map(elem)).copy(ordering = first * last + index) })
                .subscribeOn(Schedulers.io())
    }

    override fun deleteRange(data: List<Feed>, first: Int, last: Int): Completable {
        val clearCompletable = topicDao.clearAll()
        val mapper = FeedConverters.converters.mapper(Feed::class, LocalTopic::class)
        // Clearing must finish before inserting, because andThen subscribes to insertAll only
        // after clearAll completes, leaving only the given list stored.
        return clearCompletable
                .andThen(topicDao.insertAll(data.mapIndexed { index, elem -> (mapper.map(elem)).copy(ordering = first * last + index) }))
                .subscribeOn(Schedulers.io())
    }

    fun insert(topic: Feed): Completable {
        // The single topic is converted immediately; only the DAO insert is deferred to io.
        return topicDao.insert(FeedConverters.converters.mapperObject(topic, Feed::class, LocalTopic::class))
                .subscribeOn(Schedulers.io())
    }
}
