package app.dao;

import android.database.Cursor;

import androidx.room.RxRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

/**
 * Keeps ConfirmPurchaseRequest records in the purchases table.
 */
public final class PurchaseDao implements GiftApi {
  public final d1.t_2 database;

  public final d1.g_2<ConfirmPurchaseRequest> insertionAdapter;

  public final d1.f_2<ConfirmPurchaseRequest> deleteStatement;

  public PurchaseDao(d1.t_2 database) {
    this.database = database;
    // INSERT OR REPLACE overwrites a row that collides on a unique key. restore is stored as 1 or
    // 0, and any non-zero value reads back as true.
    this.insertionAdapter = new d1.g_2<ConfirmPurchaseRequest>(database) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `purchases` (`packageName`,`productId`,`token`,`restore`) VALUES (?,?,?,?)";
      }

      @Override
      public void e(i1.e_2 stmt, ConfirmPurchaseRequest value) {
        if (value.getPackageName() == null) {
          stmt.U0(1);
        } else {
          stmt.f(1, value.getPackageName());
        }
        if (value.getProductId() == null) {
          stmt.U0(2);
        } else {
          stmt.f(2, value.getProductId());
        }
        if (value.getToken() == null) {
          stmt.U0(3);
        } else {
          stmt.f(3, value.getToken());
        }
        final int _tmp;
        _tmp = value.getRestore() ? 1 : 0;
        stmt.l0(4, _tmp);
      }
    };
    new AtomicBoolean(false);
    this.deleteStatement = new d1.f_2<ConfirmPurchaseRequest>(database) {
      @Override
      public String c() {
        // A row is removed only when both productId and token match; packageName and restore play
        // no part in the match.
        return "DELETE FROM `purchases` WHERE `productId` = ? AND `token` = ?";
      }
    };
  }

  @Override
  public ag.a_2 insertAsync(final ConfirmPurchaseRequest purchaseRequest) {
    return new jg.i_2(new PurchaseInsertTask(this, purchaseRequest));
  }

  @Override
  public ag.a_2 delete(final ConfirmPurchaseRequest request) {
    return new jg.i_2(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.a();
        database.h();
        try {
          deleteStatement.e(request);
          database.m();
        } finally {
          database.i();
        }
        return null;
      }
    });
  }

  @Override
  public ag.t_2<List<ConfirmPurchaseRequest>> getAll() {
    final String _sql = "select * from purchases";
    final d1.v_2 _statement = d1.v_2.d(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ConfirmPurchaseRequest>>() {
      @Override
      public List<ConfirmPurchaseRequest> call() throws Exception {
        final Cursor _cursor = g1.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfPackageName = g1.b_2.b(_cursor, "packageName");
          final int _cursorIndexOfProductId = g1.b_2.b(_cursor, "productId");
          final int _cursorIndexOfToken = g1.b_2.b(_cursor, "token");
          final int _cursorIndexOfRestore = g1.b_2.b(_cursor, "restore");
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
        _statement.h();
      }
    });
  }
}
