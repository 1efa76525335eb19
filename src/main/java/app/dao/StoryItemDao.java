/*
 * Writes story item rows to story_items_table and clears that table, each as a Completable that
 * runs its statement in a transaction when subscribed. The insertion adapter maps every
 * LocalStoryItem into 28 placeholders: dates and the latest comments become strings through the
 * shared GsonConverters, enums are stored as their toString text, and booleans are stored as 1 or
 * 0. StoryCollectionDao.loadItemsByCollectionIds reads the same table back and parses these exact
 * encodings, so a change to either side must be matched on the other.
 */
package app.dao;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.local.LocalStoryItem;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import se.velrivik.pitch.utils.GsonConverters;

public final class StoryItemDao implements StoryItemDaoApi {
    /**
     * Used by bind to turn dates and the comment list into strings; StoryCollectionDao parses them
     * back with its own GsonConverters instance.
     */
    public final GsonConverters converters = new GsonConverters();
    public final RoomDatabase __db;
    /**
     * Built once per DAO; its INSERT OR REPLACE statement replaces a conflicting row rather than
     * failing.
     */
    public final EntityInsertionAdapter<LocalStoryItem> __insertionAdapterOfLocalStoryItem;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public StoryItemDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocalStoryItem = new EntityInsertionAdapter<LocalStoryItem>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, LocalStoryItem value) {
                stmt.bindLong(1, value.getStoryItemId());
                stmt.bindLong(2, value.getStoryCollectionId());
                final String _tmp = converters.dateToString(value.getInsertedAt());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final String _tmp_1 = converters.dateToString(value.getCreatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                stmt.bindLong(5, value.getMLiked() ? 1 : 0);
                stmt.bindLong(6, value.getMLikes());
                // Enums are stored via toString and read back with valueOf, so the round trip only
                // holds while toString returns the constant name.
                final String _tmp_2 = value.getOrientation() == null ? null : value.getOrientation().toString();
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
                }
                if (value.getPlaylistUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPlaylistUrl());
                }
                if (value.getSmallThumbnailUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSmallThumbnailUrl());
                }
                if (value.getLargeThumbnailUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLargeThumbnailUrl());
                }
                final String _tmp_3 = value.getType() == null ? null : value.getType().toString();
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
                // The comment list is stored as JSON text; a null result from the converter
                // becomes SQL NULL.
                final String _tmp_4 = converters.commentsToJson(value.getMLatestComments());
                if (_tmp_4 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_4);
                }
                stmt.bindLong(13, value.getMCommentsCount());
                if (value.getMTitle() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMTitle());
                }
                stmt.bindLong(15, value.getDuration());
                stmt.bindLong(16, value.getMViews());
                stmt.bindLong(17, value.getMViewed() ? 1 : 0);
                stmt.bindLong(18, value.getTeamId());
                stmt.bindLong(19, value.getCommented() ? 1 : 0);
                if (value.getStorageId() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getStorageId());
                }
                // premium, like the other booleans, is stored as 1 for true and 0 for false.
                stmt.bindLong(21, value.isPremium() ? 1 : 0);
                final String _tmp_5 = value.getMatchStatus() == null ? null : value.getMatchStatus().toString();
                if (_tmp_5 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp_5);
                }
                stmt.bindLong(23, value.getMLive() ? 1 : 0);
                if (value.getSocketChannel() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getSocketChannel());
                }
                stmt.bindLong(25, value.getOrdering());
                if (value.getPromoLink() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getPromoLink());
                }
                if (value.getPromoTitle() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getPromoTitle());
                }
                if (value.getPromoSubtitle() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getPromoSubtitle());
                }
            }

            @Override
            public String createQuery() {
                // A conflicting row is replaced as a whole, so every column takes the new item's
                // value.
                return "INSERT OR REPLACE INTO `story_items_table` (`story_item_id`,`story_collection_id`,`inserted_at`,`created_at`,`liked`,`likes`,`orientation`,`playlist_url`,`small_thumbnail_url`,`large_thumbnail_url`,`type`,`latest_comments`,`comments_count`,`title`,`duration`,`views`,`viewed`,`team_id`,`is_commented`,`storage_id`,`premium`,`status`,`live`,`topic`,`ordering`,`promo_link`,`promo_title`,`promo_subtitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every item row, whichever collection it belongs to.
                return "DELETE FROM story_items_table";
            }
        };
    }

    @Override
    public Completable deleteAll() {
        Callable<Void> _callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Borrowed before the transaction and returned in finally, so the shared statement
                // is released even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Reached only if the delete succeeded; otherwise endTransaction rolls back.
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
                return null;
            }
        };
        return new CompletableFromCallable(_callable);
    }

    @Override
    public Completable insertAll(List<? extends LocalStoryItem> items) {
        Callable<Void> _callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    __insertionAdapterOfLocalStoryItem.insert(items);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        };
        return new CompletableFromCallable(_callable);
    }
}
