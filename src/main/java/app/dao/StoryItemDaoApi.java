/*
 * Declares clearing and list insertion of story items as Completables; insert only forwards to
 * insertAll.
 */
package app.dao;

import java.util.List;

import app.local.LocalStoryItem;
import io.reactivex.Completable;

/**
 * Room DAO for story_items_table, implemented by StoryItemDao.
 */
public interface StoryItemDaoApi {
    Completable deleteAll();

    Completable insertAll(List<? extends LocalStoryItem> items);

    default Completable insert(List<? extends LocalStoryItem> items) {
        return insertAll(items);
    }
}
