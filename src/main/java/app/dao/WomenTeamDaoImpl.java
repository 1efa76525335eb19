/*
 * Stores and reads rows of women_team_table through Room, exposing writes as RxJava Completables
 * and reads as a Flowable. Each row's list of table entries is kept as a JSON string, written
 * through the shared GsonConverters on insert and parsed back on read. Inserts and the full delete
 * each run in their own transaction. None of them touches the database until the returned
 * Completable is subscribed.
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
import io.reactivex.Flowable;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.local.LocalWomenTableEntry;
import se.velrivik.pitch.model.entities.team.TableEntry;
import se.velrivik.pitch.utils.GsonConverters;

/**
 * Every method builds a Callable and wraps it in an Rx type, so the database work runs on whatever
 * thread subscribes.
 */
public final class WomenTeamDaoImpl implements SmaDao {
  public final RoomDatabase database;

  /**
   * Shared by the insert adapter and getAll, so entries are written as JSON and parsed back by the
   * same instance.
   */
  public final GsonConverters converters;

  public final EntityInsertionAdapter<LocalWomenTableEntry> insertAdapter;

  public final SharedSQLiteStatement deleteAdapter;

  public WomenTeamDaoImpl(final RoomDatabase database) {
    this.converters = new GsonConverters();
    this.database = database;
    // INSERT OR REPLACE swaps out a row that conflicts on a key instead of failing, so inserting a
    // row whose key is already stored overwrites it.
    this.insertAdapter = new EntityInsertionAdapter<LocalWomenTableEntry>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `women_team_table` (`team_id`,`entries`,`tournament_name`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalWomenTableEntry value) {
        // Bind positions are 1-based and follow the column list in createQuery. A null JSON result
        // or a null name field is bound as SQL NULL.
        stmt.bindLong(1, value.getTeamId());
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
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // Prepared once and reused, so each use must acquire the statement and release it afterwards.
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM women_team_table";
        return _query;
      }
    };
  }

  @Override
  public Completable insertAll(final List<? extends LocalWomenTableEntry> users) {
    final Callable<Void> _call = new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Room's assertNotMainThread throws on the main thread, so callers must subscribe on a
        // background scheduler.
        database.assertNotMainThread();
        // The whole list is inserted in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls every row back.
        database.beginTransaction();
        try {
          insertAdapter.insert(users);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    };
    return Completable.fromCallable(_call);
  }

  @Override
  public Completable deleteAll() {
    final Callable<Void> _call = new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          // Released only after endTransaction, so the shared statement returns for reuse whether
          // the delete succeeded or threw.
          deleteAdapter.release(_stmt);
        }
      }
    };
    return Completable.fromCallable(_call);
  }

  @Override
  public Flowable<List<LocalWomenTableEntry>> getAll() {
    final String _sql = "SELECT * from women_team_table";
    // The query has no placeholders, hence 0 bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom re-runs the callable and emits a fresh list each time women_team_table is reported
    // changed, so subscribers see the effect of insertAll and deleteAll.
    return RxRoom.createFlowable(database, false, new String[]{"women_team_table"}, new Callable<List<LocalWomenTableEntry>>() {
      @Override
      public List<LocalWomenTableEntry> call() throws Exception {
        // The cursor is closed in the finally block so it is freed even if decoding a row throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
          final int _cursorIndexOfEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "entries");
          final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournament_name");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<LocalWomenTableEntry> _result = new ArrayList<LocalWomenTableEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalWomenTableEntry _item;
            final long _tmpTeamId;
            _tmpTeamId = _cursor.getLong(_cursorIndexOfTeamId);
            final List<TableEntry> _tmpEntries;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEntries)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEntries);
            }
            // A null entries column passes null into jsonToTableEntries.
            _tmpEntries = converters.jsonToTableEntries(_tmp);
            final String _tmpTournamentName;
            if (_cursor.isNull(_cursorIndexOfTournamentName)) {
              _tmpTournamentName = null;
            } else {
              _tmpTournamentName = _cursor.getString(_cursorIndexOfTournamentName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new LocalWomenTableEntry(_tmpTeamId,_tmpEntries,_tmpTournamentName,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to Room once the callable is garbage collected, since the same
      // statement is reused for every emission.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
