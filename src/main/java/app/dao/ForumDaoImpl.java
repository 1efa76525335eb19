/*
 * Reads and writes forum topics in forum_table of a Room database, and pairs them with rows from
 * likes_table for paged display. Writes go through one insertion adapter and two shared delete
 * statements built in the constructor. Each write runs in its own transaction, either at once or
 * inside an RxJava Completable that does the work only when subscribed. Reads map all eighteen
 * columns back into a LocalTopic, turning stored text into dates, type, images, comments and user
 * through the one GsonConverters instance. The paged read hands its query to ForumPostFactory,
 * whose data sources call back into loadLikes and the converters to attach each topic's like.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.paging.DataSource;
import androidx.collection.ArrayMap;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Flowable;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.local.LocalLike;
import app.local.LocalTopic;
import app.local.TopicWithLikes;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.ImageDescription;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.GsonConverters;

/**
 * Each write method checks that it is off the main thread before opening a transaction; the reads
 * leave threading to the RxJava subscriber or the paging machinery that runs them.
 */
public final class ForumDaoImpl implements ForumDao2 {
    /**
     * ForumInsertTask reaches the database through this public field, and ForumPostFactory passes
     * it on to each data source it creates.
     */
    public final RoomDatabase database;

    /**
     * Turns one LocalTopic into one execution of the INSERT OR REPLACE below; insert, insertAll
     * and ForumInsertTask all write through it.
     */
    public final EntityInsertionAdapter<LocalTopic> insertAdapter;

    /**
     * Compiled once and reused by deleteById; the id is bound on each use.
     */
    public final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Compiled once and reused by deleteAll; it takes no arguments.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * One converter instance serves every bind and every read in this class, and
     * ForumPostDataSource uses the same instance through its factory's dao field, so text is read
     * back with the converters that wrote it.
     */
    public final GsonConverters converters = new GsonConverters();

    public ForumDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that would break a uniqueness constraint overwrite the
                // stored row instead of failing, so writing a topic that is already stored acts as
                // an update. The eighteen columns listed here must stay in the same order as the
                // indices bound in bind.
                return "INSERT OR REPLACE INTO `forum_table` (`id`,`inserted_at`,`created_at`,`liked`,`likes`,`comments_count`,`title`,`text`,`views`,`is_commented`,`premium`,`duration`,`type`,`images`,`latest_comments`,`user`,`ordering`,`type_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                // The adapter is raw-typed, so the entity arrives as Object; anything that is not
                // a LocalTopic fails here with a ClassCastException before any value is bound.
                final LocalTopic value = (LocalTopic) o;
                stmt.bindLong(1, value.getId());
                // Dates are stored as the text dateToString returns; when it returns null the
                // column gets SQL NULL rather than a string.
                final String _tmp = ForumDaoImpl.this.converters.dateToString(value.getInsertedAt());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                final String _tmp_1 = ForumDaoImpl.this.converters.dateToString(value.getCreatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                // Booleans are stored as 1 or 0, and every reader turns any nonzero value back
                // into true, so liked=true binds 1 here and reads back as true.
                final int _tmp_2 = value.getMLiked() ? 1 : 0;
                stmt.bindLong(4, _tmp_2);
                // The counts are primitives, so they are always bound as numbers and never as
                // NULL.
                stmt.bindLong(5, value.getMLikes());
                stmt.bindLong(6, value.getMCommentsCount());
                if (value.getMTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMTitle());
                }
                if (value.getMText() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMText());
                }
                stmt.bindLong(9, value.getMViews());
                final int _tmp_3 = value.getCommented() ? 1 : 0;
                stmt.bindLong(10, _tmp_3);
                final int _tmp_4 = value.isPremium() ? 1 : 0;
                stmt.bindLong(11, _tmp_4);
                stmt.bindLong(12, value.getDuration());
                // Type, images, latest comments and user are each flattened into one text column
                // by the converters, with a null result stored as NULL; the reads reverse each one
                // with the matching converter.
                final String _tmp_5 = ForumDaoImpl.this.converters.typeToString(value.getType());
                if (_tmp_5 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_5);
                }
                final String _tmp_6 = ForumDaoImpl.this.converters.imageDescriptionsToJson(value.getMImages());
                if (_tmp_6 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_6);
                }
                final String _tmp_7 = ForumDaoImpl.this.converters.commentsToJson(value.getMLatestComments());
                if (_tmp_7 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_7);
                }
                final String _tmp_8 = ForumDaoImpl.this.converters.userToJson(value.getMUser());
                if (_tmp_8 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_8);
                }
                // ordering is the column pagedForums sorts on, ascending.
                stmt.bindLong(17, value.getOrdering());
                // typeId is also the key ForumPostDataSource uses to look up a row in likes_table
                // for this topic.
                if (value.getTypeId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getTypeId());
                }
            }
        };
        final AtomicBoolean _stmtCacheLock = new AtomicBoolean(false);
        // A shared statement compiles its SQL once: acquire hands back the cached statement, or a
        // fresh one when another caller is holding it, so every acquire must be followed by
        // release.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM forum_table where id = ?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM forum_table";
                return _query;
            }
        };
    }

    @Override
    public Completable deleteById(final long id) {
        // Nothing runs until the Completable is subscribed, and the deletion then happens on the
        // subscribing thread. Deleting an id that has no row completes normally, because the
        // affected-row count is ignored.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
                // Throws when run on the main thread unless the database was built to allow
                // main-thread queries, so the Completable has to be subscribed on a background
                // scheduler.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Only marking success before endTransaction commits; if executeUpdateDelete
                    // throws, this line is skipped and endTransaction rolls the delete back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    // The statement goes back for reuse only after the transaction has ended,
                    // whether it committed or rolled back.
                    deleteByIdStatement.release(_stmt);
                }
                return null;
            }
        });
    }

    @Override
    public Completable deleteAll() {
        // Empties forum_table in one transaction when subscribed; likes_table is not touched, so
        // like rows for deleted topics remain.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
                return null;
            }
        });
    }

    @Override
    public Completable insertAll(final List<? extends LocalTopic> topics) {
        // All topics are written inside one transaction, so an exception partway through rolls
        // back the whole list; an empty list commits a transaction that changes nothing.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Each element is bound and executed with the same compiled INSERT OR REPLACE,
                    // so when two topics in the list collide on a unique key, the later one is the
                    // one kept.
                    insertAdapter.insert(topics);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        });
    }

    @Override
    public void insert(Object o) {
        LocalTopic post = (LocalTopic) o;
        // Also refuses to run while a suspending transaction is open, then applies the same
        // main-thread check as the other writes.
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertAdapter.insert(post);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Completable insertCompletable(Object o) {
        LocalTopic post = (LocalTopic) o;
        return Completable.fromCallable(new ForumInsertTask(this, post));
    }

    @Override
    public Single<LocalTopic> findById(final long id) {
        final String _sql = "SELECT * from forum_table WHERE id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return RxRoom.createSingle(new Callable<LocalTopic>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public LocalTopic call() throws Exception {
                // The query runs on the subscribing thread with no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are resolved by name, so the order of SELECT * columns does
                    // not matter, but a column missing from the table throws an
                    // IllegalArgumentException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted_at");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
                    final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
                    final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
                    final int _cursorIndexOfCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "is_commented");
                    final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfLatestComments = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_comments");
                    final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                    final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
                    final LocalTopic _result;
                    // Only the first matching row is read; any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final Date _tmpInsertedAt;
                        final String _tmp;
                        // Nullable text columns are checked with isNull before getString, so a
                        // stored NULL reaches the converter as null.
                        if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfInsertedAt);
                        }
                        _tmpInsertedAt = ForumDaoImpl.this.converters.stringToDate(_tmp);
                        final Date _tmpCreatedAt;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = ForumDaoImpl.this.converters.stringToDate(_tmp_1);
                        final boolean _tmpLiked;
                        final int _tmp_2;
                        // A stored 0 reads back as false and any other value as true.
                        _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
                        _tmpLiked = _tmp_2 != 0;
                        final long _tmpLikes;
                        _tmpLikes = _cursor.getLong(_cursorIndexOfLikes);
                        final long _tmpCommentsCount;
                        _tmpCommentsCount = _cursor.getLong(_cursorIndexOfCommentsCount);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final long _tmpViews;
                        _tmpViews = _cursor.getLong(_cursorIndexOfViews);
                        final boolean _tmpCommented;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfCommented);
                        _tmpCommented = _tmp_3 != 0;
                        final boolean _tmpPremium;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfPremium);
                        _tmpPremium = _tmp_4 != 0;
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final Type _tmpType;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfType);
                        }
                        _tmpType = ForumDaoImpl.this.converters.stringToType(_tmp_5);
                        final List<ImageDescription> _tmpImages;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfImages)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfImages);
                        }
                        _tmpImages = ForumDaoImpl.this.converters.jsonToImageDescriptions(_tmp_6);
                        final List<Comment> _tmpLatestComments;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfLatestComments)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfLatestComments);
                        }
                        _tmpLatestComments = ForumDaoImpl.this.converters.jsonToComments(_tmp_7);
                        final User _tmpUser;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfUser)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfUser);
                        }
                        _tmpUser = ForumDaoImpl.this.converters.jsonToUser(_tmp_8);
                        final int _tmpOrdering;
                        _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
                        final String _tmpTypeId;
                        if (_cursor.isNull(_cursorIndexOfTypeId)) {
                            _tmpTypeId = null;
                        } else {
                            _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                        }
                        _result = new LocalTopic(_tmpId, _tmpInsertedAt, _tmpCreatedAt, _tmpLiked, _tmpLikes, _tmpCommentsCount, _tmpTitle, _tmpText, _tmpViews, _tmpCommented, _tmpPremium, _tmpDuration, _tmpType, _tmpImages, _tmpLatestComments, _tmpUser, _tmpOrdering, _tmpTypeId);
                    } else {
                        _result = null;
                    }
                    // A missing row becomes an EmptyResultSetException on the Single, since a
                    // Single cannot emit null; findById(42) with no topic 42 stored fails with a
                    // message that contains the SQL text.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Runs on success and on every exception, so the cursor is always closed.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Flowable<LocalTopic> observeById(final long id) {
        final String _sql = "SELECT * from forum_table WHERE id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The false flag means the read is not wrapped in a transaction; forum_table is the only
        // watched table, so changes to likes_table cause no new emission.
        return RxRoom.createFlowable(database, false, new String[] { "forum_table" }, new Callable<LocalTopic>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public LocalTopic call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted_at");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
                    final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
                    final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
                    final int _cursorIndexOfCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "is_commented");
                    final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfLatestComments = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_comments");
                    final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                    final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
                    final LocalTopic _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final Date _tmpInsertedAt;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfInsertedAt);
                        }
                        _tmpInsertedAt = ForumDaoImpl.this.converters.stringToDate(_tmp);
                        final Date _tmpCreatedAt;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = ForumDaoImpl.this.converters.stringToDate(_tmp_1);
                        final boolean _tmpLiked;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfLiked);
                        _tmpLiked = _tmp_2 != 0;
                        final long _tmpLikes;
                        _tmpLikes = _cursor.getLong(_cursorIndexOfLikes);
                        final long _tmpCommentsCount;
                        _tmpCommentsCount = _cursor.getLong(_cursorIndexOfCommentsCount);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final long _tmpViews;
                        _tmpViews = _cursor.getLong(_cursorIndexOfViews);
                        final boolean _tmpCommented;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfCommented);
                        _tmpCommented = _tmp_3 != 0;
                        final boolean _tmpPremium;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfPremium);
                        _tmpPremium = _tmp_4 != 0;
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final Type _tmpType;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfType);
                        }
                        _tmpType = ForumDaoImpl.this.converters.stringToType(_tmp_5);
                        final List<ImageDescription> _tmpImages;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfImages)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfImages);
                        }
                        _tmpImages = ForumDaoImpl.this.converters.jsonToImageDescriptions(_tmp_6);
                        final List<Comment> _tmpLatestComments;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfLatestComments)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfLatestComments);
                        }
                        _tmpLatestComments = ForumDaoImpl.this.converters.jsonToComments(_tmp_7);
                        final User _tmpUser;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfUser)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfUser);
                        }
                        _tmpUser = ForumDaoImpl.this.converters.jsonToUser(_tmp_8);
                        final int _tmpOrdering;
                        _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
                        final String _tmpTypeId;
                        if (_cursor.isNull(_cursorIndexOfTypeId)) {
                            _tmpTypeId = null;
                        } else {
                            _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                        }
                        _result = new LocalTopic(_tmpId, _tmpInsertedAt, _tmpCreatedAt, _tmpLiked, _tmpLikes, _tmpCommentsCount, _tmpTitle, _tmpText, _tmpViews, _tmpCommented, _tmpPremium, _tmpDuration, _tmpType, _tmpImages, _tmpLatestComments, _tmpUser, _tmpOrdering, _tmpTypeId);
                    } else {
                        _result = null;
                    }
                    // Returns null for a missing row, where findById throws instead.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public DataSource.Factory<Integer, TopicWithLikes> pagedForums() {
        // ordering ASC fixes the page order; rows with equal ordering values have no defined order
        // between them, so their relative position can differ between loads.
        final String _sql = "SELECT * from forum_table ORDER BY ordering ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ForumPostFactory(_statement);
    }

    /**
     * Declared as an inner class so each data source it creates can reach this DAO's loadLikes and
     * converters.
     */
    public final class ForumPostFactory extends DataSource.Factory<Integer, TopicWithLikes> {
        // lets the data source reach the DAO's like loader and converters
        public final ForumDaoImpl dao = ForumDaoImpl.this;

        private final RoomSQLiteQuery statement;

        ForumPostFactory(RoomSQLiteQuery statement) {
            this.statement = statement;
        }

        @Override
        public DataSource<Integer, TopicWithLikes> create() {
            // Paging calls create for each fresh data source. Both true flags make each load run
            // in a transaction and register for table changes, so a write to either likes_table or
            // forum_table invalidates the source and paging asks this factory for a new one.
            return new ForumPostDataSource(this, database, statement, true,
                    true, "likes_table", "forum_table");
        }
    }

    /**
     * Fills the map's values in place: each key is a type_id, and its value becomes the
     * likes_table row with that type_id, or stays null when there is none. The caller must seed
     * the map with the keys it wants; values it passes in are overwritten for matched keys and
     * kept for the rest. It opens no transaction of its own.
     */
    public final void loadLikes(final ArrayMap<String, LocalLike> _map) {
        final Set<String> _keySet = _map.keySet();
        // An empty map runs no query and changes nothing.
        if (_keySet.isEmpty()) {
            return;
        }
        // Above 999 keys the IN list is split so no single query binds more than 999 arguments,
        // SQLite's classic host-parameter limit. With 2500 keys, the loop loads chunks of 999 and
        // 999, and the tail call below loads the last 502.
        if (_map.size() > 999) {
            // recursively load chunks
            ArrayMap<String, LocalLike> _tmpInnerMap = new ArrayMap<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            // load each chunk
            while (_mapIndex < _limit) {
                // Each chunk starts with null values; the recursive call fills in the matches, and
                // putAll then copies every chunk entry, null or not, back into the outer map.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadLikes(_tmpInnerMap);
                    _map.putAll((java.util.Map<String, LocalLike>) _tmpInnerMap);
                    // A new map for the next chunk, so keys already loaded are not bound and
                    // queried again.
                    _tmpInnerMap = new ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            // The last partial chunk holds the remainder that never reached 999.
            if (_tmpIndex > 0) {
                loadLikes(_tmpInnerMap);
                _map.putAll((java.util.Map<String, LocalLike>) _tmpInnerMap);
            }
            // Returns so the full map, already filled chunk by chunk, is not queried again as a
            // whole.
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`content_type`,`content_id`,`is_liked`,`like_fetch_timer`,`type_id` FROM `likes_table` WHERE `type_id` IN (");
        final int _inputSize = _keySet.size();
        // Writes one placeholder per key, so three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : _keySet) {
            // A null key binds NULL, which an IN test never matches, so that key always keeps a
            // null value.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "type_id");
            // If the result has no type_id column, the map is left exactly as it was.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_liked");
            final int _cursorIndexOfLikeFetchTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "like_fetch_timer");
            final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Rows are matched back to the map by type_id, and only keys already in the map
                // receive values. When several likes rows share a type_id, the last one the cursor
                // returns overwrites the earlier ones.
                if (_map.containsKey(_tmpKey)) {
                    final LocalLike _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final String _tmpContentType;
                    if (_cursor.isNull(_cursorIndexOfContentType)) {
                        _tmpContentType = null;
                    } else {
                        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                    }
                    final long _tmpContentId;
                    _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
                    final boolean _tmpIsLiked;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
                    _tmpIsLiked = _tmp != 0;
                    final Date _tmpLikeFetchTimer;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfLikeFetchTimer)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfLikeFetchTimer);
                    }
                    // like_fetch_timer goes through the same stringToDate as the topic dates.
                    _tmpLikeFetchTimer = converters.stringToDate(_tmp_1);
                    final String _tmpTypeId;
                    if (_cursor.isNull(_cursorIndexOfTypeId)) {
                        _tmpTypeId = null;
                    } else {
                        _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
                    }
                    _item_1 = new LocalLike(_tmpId, _tmpContentType, _tmpContentId, _tmpIsLiked, _tmpLikeFetchTimer, _tmpTypeId);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            _cursor.close();
        }
    }
}
