/*
 * Turns a page of story-collection rows into LocalStoryCollectionWithItems objects, each holding
 * its collection and that collection's items. The cursor is read twice. The first pass collects
 * every distinct collection id into a map of empty lists, and the map goes to the parent DAO's
 * loadItemsByCollectionIds. The cursor is then rewound, and the second pass builds each
 * collection, attaching the list stored under its id. Date parsing and item loading both come from
 * the parent DAO, which is shared across every page this source converts.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.local.LocalStoryCollection;
import app.local.LocalStoryCollectionWithItems;
import app.local.LocalStoryItem;

/**
 * Paged data source over a Room query: LimitOffsetDataSource runs the query one LIMIT/OFFSET range
 * at a time and hands each range's cursor to convertRows.
 */
public class LikedItemsQuery extends LimitOffsetDataSource<LocalStoryCollectionWithItems> {

    /**
     * Owning DAO: it supplies the date converters and fills item lists, so each page conversion
     * depends on it.
     */
    private final StoryCollectionDao parent;

    /**
     * tableNames are the tables whose changes invalidate this source; the query must expose every
     * column convertRows looks up.
     */
    public LikedItemsQuery(StoryCollectionDao parent, RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, boolean distinct, String... tableNames) {
        super(db, query, inTransaction, distinct, tableNames);
        this.parent = parent;
    }


    @Override
    public List<LocalStoryCollectionWithItems> convertRows(Cursor _cursor) {
        // Columns are found by name, so their order in the query does not matter, but a missing
        // column makes getColumnIndexOrThrow throw before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
        final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
        final int _cursorIndexOfHasBeenViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
        final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
        final int _cursorIndexOfIsCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "is_commented");
        final int _cursorIndexOfStorageId = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_id");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfStoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");


        // Maps collection id to that collection's item list; 10 is only an initial capacity and
        // the array grows as needed.
        LongSparseArray<ArrayList<LocalStoryItem>> itemsInCollections = new LongSparseArray<>(10);
        // First pass: registers one list per id so all item lists for this page can be loaded by a
        // single loadItemsByCollectionIds call rather than one call per row.
        while (_cursor.moveToNext()) {
            long id = _cursor.getLong(_cursorIndexOfId);
            ArrayList<LocalStoryItem> items = itemsInCollections.get(id);
            // Duplicate ids are registered once, so two rows with id 7 would later share the same
            // list instance.
            if (items == null) {
                itemsInCollections.put(id, new ArrayList<>());
            }
        }

        // Rewinds to before the first row; without this the second loop's moveToNext would return
        // false at once and the page would come back empty.
        _cursor.moveToPosition(-1);

        // After this call the map is read back by id; whatever lists it then holds are what the
        // result rows receive.
        parent.loadItemsByCollectionIds(itemsInCollections);

        final List<LocalStoryCollectionWithItems> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final LocalStoryCollectionWithItems _item;
            final LocalStoryCollection _tmpStoryCollection;
            // The collection is set to null only when all fourteen columns are null; a row with
            // even one non-null column becomes a LocalStoryCollection.
            if (!(_cursor.isNull(_cursorIndexOfId)
                    && _cursor.isNull(_cursorIndexOfInsertedAt)
                    && _cursor.isNull(_cursorIndexOfUpdatedAt)
                    && _cursor.isNull(_cursorIndexOfLiked)
                    && _cursor.isNull(_cursorIndexOfLikes)
                    && _cursor.isNull(_cursorIndexOfTitle)
                    && _cursor.isNull(_cursorIndexOfDurationInSeconds)
                    && _cursor.isNull(_cursorIndexOfViews)
                    && _cursor.isNull(_cursorIndexOfHasBeenViewed)
                    && _cursor.isNull(_cursorIndexOfTeamId)
                    && _cursor.isNull(_cursorIndexOfIsCommented)
                    && _cursor.isNull(_cursorIndexOfStorageId)
                    && _cursor.isNull(_cursorIndexOfStatus)
                    && _cursor.isNull(_cursorIndexOfStoryOrder))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Date _tmpInsertedAt;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfInsertedAt);
                }
                // Dates are stored as text and parsed by the parent's converter; a null column
                // passes null into stringToDate.
                _tmpInsertedAt = parent.converters.stringToDate(_tmp);
                final Date _tmpUpdatedAt;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                _tmpUpdatedAt = parent.converters.stringToDate(_tmp_1);
                final boolean _tmpLiked;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
                // SQLite has no boolean type, so any non-zero integer reads as true: 1 gives true,
                // 0 gives false.
                _tmpLiked = _tmp_2 != 0;
                final long _tmpLikes;
                _tmpLikes = _cursor.getLong(_cursorIndexOfLikes);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final long _tmpDurationInSeconds;
                _tmpDurationInSeconds = _cursor.getLong(_cursorIndexOfDurationInSeconds);
                final long _tmpViews;
                _tmpViews = _cursor.getLong(_cursorIndexOfViews);
                final boolean _tmpHasBeenViewed;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfHasBeenViewed);
                _tmpHasBeenViewed = _tmp_3 != 0;
                final long _tmpTeamId;
                _tmpTeamId = _cursor.getLong(_cursorIndexOfTeamId);
                final boolean _tmpIsCommented;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsCommented);
                _tmpIsCommented = _tmp_4 != 0;
                final long _tmpStorageId;
                _tmpStorageId = _cursor.getLong(_cursorIndexOfStorageId);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final int _tmpStoryOrder;
                _tmpStoryOrder = _cursor.getInt(_cursorIndexOfStoryOrder);
                _tmpStoryCollection = new LocalStoryCollection(_tmpId, _tmpInsertedAt, _tmpUpdatedAt, _tmpLiked, _tmpLikes, _tmpTitle, _tmpDurationInSeconds, _tmpViews, _tmpHasBeenViewed, _tmpTeamId, _tmpIsCommented, _tmpStorageId, _tmpStatus, _tmpStoryOrder);
            } else {
                _tmpStoryCollection = null;
            }


            // The lookup uses the same id column as the first pass, so each row finds the list
            // registered for it.
            ArrayList<LocalStoryItem> items = itemsInCollections.get(_cursor.getLong(_cursorIndexOfId));
            // Falls back to an empty list, so every result carries a non-null item list even if
            // the map has no entry for this id.
            if (items == null) {
                // this shouldn't happen, but lets be forgiving it does
                items = new ArrayList<>();
            }


            // The result keeps cursor order, one entry per row, including duplicates and rows
            // whose collection is null.
            _item = new LocalStoryCollectionWithItems(_tmpStoryCollection, items);

            _result.add(_item);
        }

        return _result;
    }
}
