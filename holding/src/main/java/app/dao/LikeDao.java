package app.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.local.LocalLike;
import se.velrivik.pitch.utils.GsonConverters;

public final class LikeDao implements LikeDataSource {
    public final d1.t_2 database;
    public final GsonConverters converters = new GsonConverters();
    public final d1.g_2<LocalLike> insertionAdapter;
    public final d1.w_2 clearStatement;

    public LikeDao(d1.t_2 database) {
        this.database = database;
        this.insertionAdapter = new d1.g_2<LocalLike>(database) {
            @Override
            public void e(i1.e_2 statement, LocalLike like) {
                // Bind indexes 1 to 6 follow the column order in the INSERT text from c(); change
                // both together.
                statement.l0(1, like.id);
                if (like.contentType == null) {
                    statement.U0(2);
                } else {
                    statement.f(2, like.contentType);
                }
                statement.l0(3, like.contentId);
                // Stored as 1 or 0; getLike reads any nonzero value back as true.
                statement.l0(4, like.isLiked ? 1 : 0);
                // The date is stored as its converted string; a null result takes the null branch.
                String converted = LikeDao.this.converters.dateToString(like.likeFetchTimer);
                if (converted == null) {
                    statement.U0(5);
                } else {
                    statement.f(5, converted);
                }
                if (like.typeId == null) {
                    statement.U0(6);
                } else {
                    statement.f(6, like.typeId);
                }
            }

            @Override
            public String c() {
                // nullif binds an id of 0 as NULL, so zero is never stored as the id; OR REPLACE
                // overwrites a row clashing on a unique key instead of failing.
                return "INSERT OR REPLACE INTO `likes_table` (`id`,`content_type`,`content_id`,`is_liked`,`like_fetch_timer`,`type_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.clearStatement = new d1.w_2(database) {
            @Override
            public String c() {
                return "DELETE FROM likes_table";
            }
        };
    }

    @Override
    public ag.a_2 insert(Object item) {
        LocalLike like = (LocalLike) item;
        // The row is written in InsertLikeCallable.call(), not in this method.
        return new jg.i_2(new InsertLikeCallable(this, like));
    }

    @Override
    public ag.t_2<LocalLike> getLike(long contentId, String contentType) {
        // The 2 is the number of placeholders bound below.
        d1.v_2 sqlQuery = d1.v_2.d("SELECT * from likes_table where content_id = ? and content_type = ?", 2);
        sqlQuery.l0(1, contentId);
        sqlQuery.f(2, contentType);
        return androidx.room.e_2.b(new Callable<LocalLike>() {
            // Releases the query once this callable is collected
            public void finalize() {
                sqlQuery.h();
            }

            @Override
            public LocalLike call() throws Exception {
                LocalLike localLike = null;
                Cursor query = g1.c_2.b(database, sqlQuery, false, null);
                try {
                    // Indexes are looked up by name, so the column order of SELECT * does not
                    // matter.
                    int idCol = g1.b_2.b(query, "id");
                    int contentTypeCol = g1.b_2.b(query, "content_type");
                    int contentIdCol = g1.b_2.b(query, "content_id");
                    int isLikedCol = g1.b_2.b(query, "is_liked");
                    int likeFetchTimerCol = g1.b_2.b(query, "like_fetch_timer");
                    int typeIdCol = g1.b_2.b(query, "type_id");
                    // Only the first matching row is read; any others are ignored.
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
                    // No match raises EmptyResultSetException instead of returning null.
                    throw new EmptyResultSetException("Query returned empty result set: " + sqlQuery.b);
                } finally {
                    // Runs on both the return and the throw, so the cursor never stays open.
                    query.close();
                }
            }
        });
    }

    @Override
    public ag.a_2 deleteAll() {
        return new jg.i_2(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is handed back in finally even when W() throws; m() is reached
                // only after W() succeeds.
                i1.e_2 acquire = clearStatement.a();
                database.a();
                database.h();
                try {
                    acquire.W();
                    database.m();
                    return null;
                } finally {
                    database.i();
                    clearStatement.d(acquire);
                }
            }
        });
    }
}
