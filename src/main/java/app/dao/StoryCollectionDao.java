/*
 * Reads and writes story collection rows in a Room database and attaches the story items that
 * belong to them. insertAll and deleteAll each wrap one statement in a transaction inside a
 * Completable, so the database is not touched until the caller subscribes. pagingSource hands out
 * data sources over the collection table sorted by ordering. loadItemsByCollectionIds fills a
 * caller-supplied map from collection id to item list by querying story_items_table, splitting
 * oversized maps into batches. The one GsonConverters instance serves both directions: it turns
 * dates into strings when binding and turns strings back into dates and JSON back into comments
 * when reading.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.collection.LongSparseArray;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.local.LocalStoryCollection;
import app.local.LocalStoryCollectionWithItems;
import app.local.LocalStoryItem;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import se.velrivik.pitch.model.entities.story.StoryOrientation;
import se.velrivik.pitch.model.entities.story.StoryStatus;
import se.velrivik.pitch.model.entities.story.StoryType;
import se.velrivik.pitch.utils.GsonConverters;

/**
 * Works against the single RoomDatabase passed to the constructor; every field is final and set
 * when the object is built.
 */
public final class StoryCollectionDao implements StoryCollectionDaoApi {
    /**
     * Shared by the insertion adapter's bind and by the cursor reads in loadItemsByCollectionIds,
     * so a date written as a string is parsed back by the same converter.
     */
    public final GsonConverters converters = new GsonConverters();
    public final RoomDatabase __db;
    /**
     * Built once per DAO instance; its INSERT OR REPLACE statement replaces a conflicting row
     * instead of failing the insert.
     */
    public final EntityInsertionAdapter<LocalStoryCollection> __insertionAdapterOfLocalStoryCollection;
    /**
     * One compiled DELETE statement, borrowed with acquire and handed back with release on each
     * call rather than rebuilt.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public StoryCollectionDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocalStoryCollection = new EntityInsertionAdapter<LocalStoryCollection>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, LocalStoryCollection value) {
                stmt.bindLong(1, value.getId());
                // A null result from the converter is stored as SQL NULL instead of as a string.
                final String _tmp = converters.dateToString(value.getInsertedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1 = converters.dateToString(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                // Booleans are stored as integers, e.g. liked true becomes 1 and false becomes 0;
                // the read side treats any nonzero value as true.
                stmt.bindLong(4, value.getMLiked() ? 1 : 0);
                stmt.bindLong(5, value.getMLikes());
                // Nullable strings are bound with bindNull when null rather than passed to
                // bindString.
                if (value.getMTitle() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMTitle());
                }
                stmt.bindLong(7, value.getDuration());
                stmt.bindLong(8, value.getMViews());
                stmt.bindLong(9, value.getMViewed() ? 1 : 0);
                stmt.bindLong(10, value.getTeamId());
                stmt.bindLong(11, value.getCommented() ? 1 : 0);
                stmt.bindLong(12, value.getStorageId());
                if (value.getStatus() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getStatus());
                }
                stmt.bindLong(14, value.getOrdering());
            }

            @Override
            public String createQuery() {
                // On a constraint conflict SQLite deletes the existing row and inserts the new
                // one, so re-inserting a collection overwrites every column, ordering included.
                return "INSERT OR REPLACE INTO `story_collection_table` (`id`,`inserted_at`,`updated_at`,`liked`,`likes`,`title`,`duration`,`views`,`viewed`,`team_id`,`is_commented`,`storage_id`,`status`,`ordering`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every collection row is removed; rows in story_items_table
                // are left alone by this statement.
                return "DELETE FROM story_collection_table";
            }
        };
    }

    @Override
    public Completable deleteAll() {
        // The delete is wrapped in a Callable so it runs on subscription, on whatever scheduler
        // the subscriber uses, and again on each new subscription.
        Callable<Void> _callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Acquired before the transaction opens and released in finally, so the statement
                // goes back to the shared slot even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                // Room's guard that throws if this blocking call is made inside a suspending
                // transaction.
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Marked successful only after the delete returns; if it throws,
                    // endTransaction rolls the transaction back.
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
                // The Callable is typed Void, so null is the only possible return; completion is
                // signalled by returning normally.
                return null;
            }
        };
        // Completes when call returns and emits call's exception as an error.
        return new CompletableFromCallable(_callable);
    }

    @Override
    public Completable insertAll(List<? extends LocalStoryCollection> collections) {
        Callable<Void> _callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    // The adapter binds and executes each element in turn through bind and
                    // createQuery.
                    __insertionAdapterOfLocalStoryCollection.insert(collections);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        };
        return new CompletableFromCallable(_callable);
    }

    @Override
    public DataSource.Factory<Integer, LocalStoryCollectionWithItems> pagingSource() {
        // The query takes no bind arguments, so its argument count is 0; rows arrive sorted by
        // ordering, smallest first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from story_collection_table ORDER BY ordering ASC", 0);
        return new DataSource.Factory<Integer, LocalStoryCollectionWithItems>() {
            @Override
            public DataSource<Integer, LocalStoryCollectionWithItems> create() {
                return new LikedItemsQuery(StoryCollectionDao.this, __db, _statement, true, true, "story_items_table", "story_collection_table");
            }
        };
    }

    /**
     * Keys of _map are collection ids and values are the lists to fill; the lists are appended to
     * in place and nothing is returned. An empty map returns before any query, a key with no
     * matching items keeps its list unchanged, and an item whose collection id is not a key is
     * skipped.
     */
    public final void loadItemsByCollectionIds(LongSparseArray<ArrayList<LocalStoryItem>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large maps are queried in chunks to stay within the bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // With the limit at 999, a 2,100-key map is split into batches of 999, 999 and 102,
            // and each recursive call takes the direct path below because its map never exceeds
            // the limit. The batch maps hold the caller's own list objects, so items added during
            // a batch end up in the caller's lists.
            LongSparseArray<ArrayList<LocalStoryItem>> _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _limit = _map.size();
            int _mapIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full batch is queried at once and then replaced by a fresh map instead of
                // being cleared.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadItemsByCollectionIds(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Queries the last partial batch; for an exact multiple such as 1,998 keys the counter
            // is back to 0 here and no extra query runs.
            if (_tmpIndex > 0) {
                loadItemsByCollectionIds(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Columns are named explicitly rather than with *, which fixes the set of columns the
        // index lookups below rely on.
        _stringBuilder.append("SELECT `story_item_id`,`story_collection_id`,`inserted_at`,`created_at`,`liked`,`likes`,`orientation`,`playlist_url`,`small_thumbnail_url`,`large_thumbnail_url`,`type`,`latest_comments`,`comments_count`,`title`,`duration`,`views`,`viewed`,`team_id`,`is_commented`,`storage_id`,`premium`,`status`,`live`,`topic`,`ordering`,`promo_link`,`promo_title`,`promo_subtitle` FROM `story_items_table` WHERE `story_collection_id` IN (");
        final int _inputSize = _map.size();
        // Writes one comma-separated placeholder per key, e.g. 3 keys give "?,?,?".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bind argument per key and no others.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in map order starting at index 1, one per placeholder.
        for (int _i = 0; _i < _map.size(); _i++) {
            long _item;
            _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // The query runs without any transaction opened by this method; the cursor is closed in
        // finally.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "story_collection_id");
            // If the result has no story_collection_id column the method returns with the lists
            // untouched; the finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These lookups throw instead of returning -1 when a column is missing, so a schema
            // mismatch surfaces here rather than as a wrong read.
            final int _cursorIndexOfStoryItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_item_id");
            final int _cursorIndexOfStoryCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_collection_id");
            final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted_at");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
            final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
            final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
            final int _cursorIndexOfPlaylistUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_url");
            final int _cursorIndexOfSmallThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "small_thumbnail_url");
            final int _cursorIndexOfLargeThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "large_thumbnail_url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLatestComments = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_comments");
            final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
            final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
            final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
            final int _cursorIndexOfCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "is_commented");
            final int _cursorIndexOfStorageId = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_id");
            final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
            final int _cursorIndexOfMatchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
            final int _cursorIndexOfSocketChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
            final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
            final int _cursorIndexOfPromoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_link");
            final int _cursorIndexOfPromoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_title");
            final int _cursorIndexOfPromoSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_subtitle");
            while(_cursor.moveToNext()) {
                // Each row is matched back to its list by its story_collection_id; a null lookup
                // means the row belongs to no requested key and it is skipped.
                final ArrayList<LocalStoryItem> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final LocalStoryItem _item_1;
                    final long _tmpStoryItemId;
                    _tmpStoryItemId = _cursor.getLong(_cursorIndexOfStoryItemId);
                    final long _tmpStoryCollectionId;
                    _tmpStoryCollectionId = _cursor.getLong(_cursorIndexOfStoryCollectionId);
                    final java.util.Date _tmpInsertedAt;
                    final String _tmp;
                    // A NULL column is passed to the converter as null rather than read with
                    // getString.
                    if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfInsertedAt);
                    }
                    _tmpInsertedAt = converters.stringToDate(_tmp);
                    final java.util.Date _tmpCreatedAt;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
                    }
                    _tmpCreatedAt = converters.stringToDate(_tmp_1);
                    final boolean _tmpLiked;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
                    // Any nonzero stored value counts as true; 0 is the only false.
                    _tmpLiked = _tmp_2 != 0;
                    final long _tmpLikes;
                    _tmpLikes = _cursor.getLong(_cursorIndexOfLikes);
                    final StoryOrientation _tmpOrientation;
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfOrientation)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfOrientation);
                    }
                    // Enum columns hold constant names; valueOf throws IllegalArgumentException
                    // for text that names no constant, which ends the whole load with an
                    // exception.
                    _tmpOrientation = _tmp_3 == null ? null : StoryOrientation.valueOf(_tmp_3);
                    final String _tmpPlaylistUrl;
                    if (_cursor.isNull(_cursorIndexOfPlaylistUrl)) {
                        _tmpPlaylistUrl = null;
                    } else {
                        _tmpPlaylistUrl = _cursor.getString(_cursorIndexOfPlaylistUrl);
                    }
                    final String _tmpSmallThumbnailUrl;
                    if (_cursor.isNull(_cursorIndexOfSmallThumbnailUrl)) {
                        _tmpSmallThumbnailUrl = null;
                    } else {
                        _tmpSmallThumbnailUrl = _cursor.getString(_cursorIndexOfSmallThumbnailUrl);
                    }
                    final String _tmpLargeThumbnailUrl;
                    if (_cursor.isNull(_cursorIndexOfLargeThumbnailUrl)) {
                        _tmpLargeThumbnailUrl = null;
                    } else {
                        _tmpLargeThumbnailUrl = _cursor.getString(_cursorIndexOfLargeThumbnailUrl);
                    }
                    final StoryType _tmpType;
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfType);
                    }
                    _tmpType = _tmp_4 == null ? null : StoryType.valueOf(_tmp_4);
                    final List<se.velrivik.pitch.model.entities.response.Comment> _tmpLatestComments;
                    final String _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfLatestComments)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfLatestComments);
                    }
                    // latest_comments holds JSON text that the converter turns back into a Comment
                    // list.
                    _tmpLatestComments = converters.jsonToComments(_tmp_5);
                    final long _tmpCommentsCount;
                    _tmpCommentsCount = _cursor.getLong(_cursorIndexOfCommentsCount);
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final long _tmpDuration;
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                    final long _tmpViews;
                    _tmpViews = _cursor.getLong(_cursorIndexOfViews);
                    final boolean _tmpViewed;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfViewed);
                    _tmpViewed = _tmp_6 != 0;
                    final long _tmpTeamId;
                    _tmpTeamId = _cursor.getLong(_cursorIndexOfTeamId);
                    final boolean _tmpCommented;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfCommented);
                    _tmpCommented = _tmp_7 != 0;
                    final String _tmpStorageId;
                    if (_cursor.isNull(_cursorIndexOfStorageId)) {
                        _tmpStorageId = null;
                    } else {
                        _tmpStorageId = _cursor.getString(_cursorIndexOfStorageId);
                    }
                    final boolean _tmpPremium;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfPremium);
                    _tmpPremium = _tmp_8 != 0;
                    final StoryStatus _tmpMatchStatus;
                    final String _tmp_9;
                    if (_cursor.isNull(_cursorIndexOfMatchStatus)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _cursor.getString(_cursorIndexOfMatchStatus);
                    }
                    _tmpMatchStatus = _tmp_9 == null ? null : StoryStatus.valueOf(_tmp_9);
                    final boolean _tmpLive;
                    final int _tmp_10;
                    _tmp_10 = _cursor.getInt(_cursorIndexOfLive);
                    _tmpLive = _tmp_10 != 0;
                    final String _tmpSocketChannel;
                    if (_cursor.isNull(_cursorIndexOfSocketChannel)) {
                        _tmpSocketChannel = null;
                    } else {
                        _tmpSocketChannel = _cursor.getString(_cursorIndexOfSocketChannel);
                    }
                    final int _tmpOrdering;
                    _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
                    final String _tmpPromoLink;
                    if (_cursor.isNull(_cursorIndexOfPromoLink)) {
                        _tmpPromoLink = null;
                    } else {
                        _tmpPromoLink = _cursor.getString(_cursorIndexOfPromoLink);
                    }
                    final String _tmpPromoTitle;
                    if (_cursor.isNull(_cursorIndexOfPromoTitle)) {
                        _tmpPromoTitle = null;
                    } else {
                        _tmpPromoTitle = _cursor.getString(_cursorIndexOfPromoTitle);
                    }
                    final String _tmpPromoSubtitle;
                    if (_cursor.isNull(_cursorIndexOfPromoSubtitle)) {
                        _tmpPromoSubtitle = null;
                    } else {
                        _tmpPromoSubtitle = _cursor.getString(_cursorIndexOfPromoSubtitle);
                    }
                    // The 28 constructor arguments follow the column order of the SELECT above.
                    _item_1 = new LocalStoryItem(_tmpStoryItemId,_tmpStoryCollectionId,_tmpInsertedAt,_tmpCreatedAt,_tmpLiked,_tmpLikes,_tmpOrientation,_tmpPlaylistUrl,_tmpSmallThumbnailUrl,_tmpLargeThumbnailUrl,_tmpType,_tmpLatestComments,_tmpCommentsCount,_tmpTitle,_tmpDuration,_tmpViews,_tmpViewed,_tmpTeamId,_tmpCommented,_tmpStorageId,_tmpPremium,_tmpMatchStatus,_tmpLive,_tmpSocketChannel,_tmpOrdering,_tmpPromoLink,_tmpPromoTitle,_tmpPromoSubtitle);
                    // Appends, so items already in the list are kept and calling the method twice
                    // with the same lists adds each item twice.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // Runs on every exit, including the early return when the key column is missing and
            // any exception while reading.
            _cursor.close();
        }
    }
}
