package app.dao;

import androidx.paging.DataSource;

import java.util.List;

import app.local.FeedWithLikes;
import app.local.LocalFeed;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Room DAO for feed_table, implemented by FeedDao2. The default methods are the names the
 * storages call.
 */
public interface FeedDao {
    void insert(LocalFeed feed);

    Completable insertAsync(LocalFeed feed);

    Completable insertAll(List<? extends LocalFeed> feeds);

    Completable deleteById(long id);

    Completable deleteAll();

    DataSource.Factory<Integer, FeedWithLikes> pagedFeed();

    Single<LocalFeed> getById(long id);

    default Completable clearAll() {
        return deleteAll();
    }

    default DataSource.Factory<Integer, FeedWithLikes> pagingSource() {
        return pagedFeed();
    }

    default Single<LocalFeed> getFeedItem(long id) {
        return getById(id);
    }

    /**
     * Flips the stored row's like (and moves its count by one) on the calling thread, the same
     * change FeedRepository.observeStoredFeedItem makes; a missing row fails like getById does.
     */
    default void update(long id) {
        LocalFeed feed = getById(id).blockingGet();
        insert(feed.withLike(!feed.getMLiked()));
    }
}
