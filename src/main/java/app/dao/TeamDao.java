/*
 * Stores team rows (team id, JSON-encoded table entries, tournament name and name) in team_table
 * and exposes them as a stream. insertAll and deleteAll are Completables that run their statement
 * inside a transaction only when subscribed. observeTeams wraps a full-table query in
 * RxRoom.createFlowable registered on team_table, so the query runs again and emits a new list
 * after writes to that table. Table entries round-trip as JSON text through the shared
 * GsonConverters.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.local.LocalTeamTableEntity;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import se.velrivik.pitch.model.entities.team.TableEntry;
import se.velrivik.pitch.utils.GsonConverters;

public final class TeamDao implements ForumDao {
    /**
     * Serializes entries to JSON in bind and parses them back in observeTeams.
     */
    public final GsonConverters converters = new GsonConverters();
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<LocalTeamTableEntity> __insertionAdapterOfLocalTeamTableEntity;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TeamDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocalTeamTableEntity = new EntityInsertionAdapter<LocalTeamTableEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, LocalTeamTableEntity value) {
                // Placeholders 1 to 4 follow the column order in createQuery.
                stmt.bindLong(1, value.getTeamId());
                // The entries list is stored as one JSON string; a null result from the converter
                // becomes SQL NULL.
                final String _tmp = converters.tableEntriesToJson(value.getEntries());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getTournamentName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTournamentName());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
            }

            @Override
            public String createQuery() {
                // A conflicting row is replaced instead of the insert failing.
                return "INSERT OR REPLACE INTO `team_table` (`team_id`,`entries`,`tournament_name`,`name`) VALUES (?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears every team row.
                return "DELETE FROM team_table";
            }
        };
    }

    @Override
    public Completable deleteAll() {
        Callable<Void> _callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Acquired before the transaction and released in finally, even when the delete
                // throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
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
    public Flowable<List<LocalTeamTableEntity>> observeTeams() {
        // Acquired once per returned Flowable and reused for every re-query; it is released in the
        // callable's finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from team_table", 0);
        // false means the query is not wrapped in a transaction; team_table is the only table
        // whose changes trigger a new emission.
        return RxRoom.createFlowable(__db, false, new String[]{"team_table"}, new Callable<List<LocalTeamTableEntity>>() {
            @Override
            public List<LocalTeamTableEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<LocalTeamTableEntity> _result;
                try {
                    final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
                    final int _cursorIndexOfEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "entries");
                    final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournament_name");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    // Sized from the row count so the list does not have to grow while rows are
                    // added.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpTeamId = _cursor.getLong(_cursorIndexOfTeamId);
                        // A NULL entries column reaches the converter as null.
                        final String _tmp = _cursor.isNull(_cursorIndexOfEntries) ? null : _cursor.getString(_cursorIndexOfEntries);
                        final List<TableEntry> _tmpEntries = converters.jsonToTableEntries(_tmp);
                        final String _tmpTournamentName = _cursor.isNull(_cursorIndexOfTournamentName) ? null : _cursor.getString(_cursorIndexOfTournamentName);
                        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        _result.add(new LocalTeamTableEntity(_tmpTeamId, _tmpEntries, _tmpTournamentName, _tmpName));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public void finalize() {
                // Returns the query to Room's pool when the callable is garbage collected, which
                // happens only after the Flowable is no longer referenced.
                _statement.release();
            }
        });
    }

    @Override
    public Completable insertAll(List<? extends LocalTeamTableEntity> teams) {
        // The whole list is inserted in one transaction on subscription; an exception rolls back
        // every row in it.
        Callable<Void> _callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    __insertionAdapterOfLocalTeamTableEntity.insert(teams);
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
