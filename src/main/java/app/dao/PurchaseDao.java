/*
 * Keeps purchase confirmations in the purchases table so they can be read back and removed later.
 * Inserts go through PurchaseInsertTask, which uses this class's insertion adapter. Deletes use a
 * separate adapter keyed on product id and token, and getAll reads every row into
 * ConfirmPurchaseRequest objects. Each operation is an RxJava Completable or Single whose database
 * work happens only on subscription, away from the main thread.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Single;

import android.database.Cursor;

import androidx.room.RxRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

public final class PurchaseDao implements GiftApi {
  public final RoomDatabase database;

  /**
   * Writes all four columns with INSERT OR REPLACE, so a row that conflicts on a unique or primary
   * key is overwritten by the newer request.
   */
  public final EntityInsertionAdapter<ConfirmPurchaseRequest> insertionAdapter;

  /**
   * Removes rows whose productId and token both match the request. packageName and restore play no
   * part in the match.
   */
  public final EntityDeletionOrUpdateAdapter<ConfirmPurchaseRequest> deleteStatement;

  public PurchaseDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ConfirmPurchaseRequest>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `purchases` (`packageName`,`productId`,`token`,`restore`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfirmPurchaseRequest value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        final int _tmp;
        _tmp = value.getRestore() ? 1 : 0;
        // restore is stored as 1 or 0, and getAll reads any nonzero value back as true.
        stmt.bindLong(4, _tmp);
      }
    };
    new AtomicBoolean(false);
    this.deleteStatement = new EntityDeletionOrUpdateAdapter<ConfirmPurchaseRequest>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `purchases` WHERE `productId` = ? AND `token` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfirmPurchaseRequest value) {
        stmt.bindString(1, value.getProductId());
        stmt.bindString(2, value.getToken());
      }
    };
  }

  @Override
  public Completable insertAsync(final ConfirmPurchaseRequest purchaseRequest) {
    // The row is written by PurchaseInsertTask on each subscription, not when this method returns.
    return Completable.fromCallable(new PurchaseInsertTask(this, purchaseRequest));
  }

  @Override
  public Completable delete(final ConfirmPurchaseRequest request) {
    // handle binds the request into the delete and runs it inside the transaction. If no row
    // matches, nothing is removed and the Completable still completes.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
          // change back.
          deleteStatement.handle(request);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Single<List<ConfirmPurchaseRequest>> getAll() {
    final String _sql = "select * from purchases";
    // The query is acquired when getAll is called and released only when the callable is
    // finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ConfirmPurchaseRequest>>() {
      @Override
      public List<ConfirmPurchaseRequest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfRestore = CursorUtil.getColumnIndexOrThrow(_cursor, "restore");
          // The list is presized from the row count. An empty table yields an empty list rather
          // than an error, unlike FeedDao2.getById.
          final List<ConfirmPurchaseRequest> _result = new ArrayList<ConfirmPurchaseRequest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConfirmPurchaseRequest _item;
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final boolean _tmpRestore;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRestore);
            _tmpRestore = _tmp != 0;
            // Argument order must match ConfirmPurchaseRequest's constructor: package name,
            // product id, token, restore.
            _item = new ConfirmPurchaseRequest(_tmpPackageName,_tmpProductId,_tmpToken,_tmpRestore);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
