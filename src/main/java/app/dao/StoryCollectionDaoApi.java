/*
 * Declares the storage calls for story collections: clearing them, inserting a list, and paging
 * them back with their items; the default methods only forward to these.
 */
package app.dao;

import androidx.paging.DataSource;

import java.util.List;

import app.local.LocalStoryCollection;
import app.local.LocalStoryCollectionWithItems;
import io.reactivex.Completable;

/**
 * Room DAO for story_collection_table, implemented by StoryCollectionDao.
 */
public interface StoryCollectionDaoApi {
    Completable deleteAll();

    Completable insertAll(List<? extends LocalStoryCollection> collections);

    DataSource.Factory<Integer, LocalStoryCollectionWithItems> pagingSource();

    /**
     * Forwards to pagingSource, so implementers supply only that method.
     */
    default DataSource.Factory<Integer, LocalStoryCollectionWithItems> collectionFactory() {
        return pagingSource();
    }

    default Completable insert(List<? extends LocalStoryCollection> collections) {
        return insertAll(collections);
    }
}
