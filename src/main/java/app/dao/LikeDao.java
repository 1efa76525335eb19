/*
 * Data access for likes_table: binds LocalLike fields into an upsert, reads one like by content id
 * and type, and clears the table. Writes and the clear run as Completables whose callables wrap
 * the statement in a transaction, while the read becomes a Single through RxRoom. The fetch timer
 * date is turned to and from text by the same GsonConverters instance in both directions.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Single;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.local.LocalLike;
import se.velrivik.pitch.utils.GsonConverters;

public final class LikeDao implements LikeDataSource {
    public final RoomDatabase database;
    public final GsonConverters converters = new GsonConverters();
    /**
     * Shared with InsertLikeCallable, which calls insert on it directly instead of going through a
     * method here.
     */
    public final EntityInsertionAdapter<LocalLike> insertionAdapter;
    public final SharedSQLiteStatement clearStatement;

    public LikeDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LocalLike>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, LocalLike like) {
                // Positions 1 to 6 follow the column order in createQuery; nullable strings are
                // bound as SQL NULL rather than passed to bindString.
                statement.bindLong(1, like.getId());
                if (like.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, like.getType());
                }
                statement.bindLong(3, like.getContentId());
                // SQLite has no boolean type, so is_liked is stored as 1 or 0 and read back as
                // true for any nonzero value.
                statement.bindLong(4, like.isLiked() ? 1 : 0);
                String converted = LikeDao.this.converters.dateToString(like.getLikeFetchTimer());
                if (converted == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, converted);
                }
                if (like.getTypeId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, like.getTypeId());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an unsaved like with id 0 lets the
                // database choose its key; OR REPLACE overwrites a row whose id already exists
                // instead of failing.
                return "INSERT OR REPLACE INTO `likes_table` (`id`,`content_type`,`content_id`,`is_liked`,`like_fetch_timer`,`type_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM likes_table";
            }
        };
    }

    @Override
    public Completable insert(Object item) {
        LocalLike like = (LocalLike) item;
        // Nothing runs until the Completable is subscribed; the callable asserts it is off the
        // main thread, so subscribe on a background scheduler.
        return Completable.fromCallable(new InsertLikeCallable(this, like));
    }

    @Override
    public Single<LocalLike> getLike(long contentId, String contentType) {
        // Two placeholders bound in order, content id then content type; contentType goes to
        // bindString with no null check, so callers pass a non-null value.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * from likes_table where content_id = ? and content_type = ?", 2);
        sqlQuery.bindLong(1, contentId);
        sqlQuery.bindString(2, contentType);
        return RxRoom.createSingle(new Callable<LocalLike>() {
            // Releases the query once this callable is collected
            public void finalize() {
                sqlQuery.release();
            }

            @Override
            public LocalLike call() throws Exception {
                LocalLike localLike = null;
                Cursor query = DBUtil.query(database, sqlQuery, false, null);
                try {
                    // Indexes are looked up by name so the mapping does not depend on the column
                    // order of SELECT *; a missing column throws.
                    int idCol = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int contentTypeCol = CursorUtil.getColumnIndexOrThrow(query, "content_type");
                    int contentIdCol = CursorUtil.getColumnIndexOrThrow(query, "content_id");
                    int isLikedCol = CursorUtil.getColumnIndexOrThrow(query, "is_liked");
                    int likeFetchTimerCol = CursorUtil.getColumnIndexOrThrow(query, "like_fetch_timer");
                    int typeIdCol = CursorUtil.getColumnIndexOrThrow(query, "type_id");
                    // Only the first row is mapped; further matches are ignored.
                    if (query.moveToFirst()) {
                        long id = query.getLong(idCol);
                        String likeContentType = query.isNull(contentTypeCol) ? null : query.getString(contentTypeCol);
                        long likeContentId = query.getLong(contentIdCol);
                        boolean isLiked = query.getInt(isLikedCol) != 0;
                        String likeFetchTimer = query.isNull(likeFetchTimerCol) ? null : query.getString(likeFetchTimerCol);
                        LocalLike like = new LocalLike(id, likeContentType, likeContentId, isLiked, converters.stringToDate(likeFetchTimer), query.isNull(typeIdCol) ? null : query.getString(typeIdCol));
                        localLike = like;
                    }
                    if (localLike != null) {
                        return localLike;
                    }
                    // No row makes the Single fail with EmptyResultSetException instead of
                    // emitting null, which a Single cannot carry.
                    throw new EmptyResultSetException("Query returned empty result set: " + sqlQuery.getSql());
                } finally {
                    // Closing in finally frees the cursor whether mapping succeeded or threw.
                    query.close();
                }
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement is acquired once and returned in finally after the
                // transaction ends, so later clears can reuse it.
                SupportSQLiteStatement acquire = clearStatement.acquire();
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    clearStatement.release(acquire);
                }
            }
        });
    }
}
