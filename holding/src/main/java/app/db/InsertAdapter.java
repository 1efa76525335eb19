/*
 * Inserts one entity through the shared statement and returns the statement's int result. The
 * entity is cast to ConfirmPurchaseRequest, whose product id goes to position 1 and token to
 * position 2.
 */
package app.db;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

public abstract class InsertAdapter<T> extends SharedSQLiteStatement {
  public InsertAdapter(RoomDatabase database) {
    super(database);
  }

  public final int insertAndGetId(T entity) {
    i1.e_2 stmt = acquire();
    int result;
    try {
      String id = ((ConfirmPurchaseRequest)entity).getProductId();
      // A null value takes a separate statement call, so f is never given null for that position.
      if (id == null) {
        stmt.U0(1);
      } else {
        stmt.f(1, id);
      }
      id = ((ConfirmPurchaseRequest)entity).getToken();
      if (id == null) {
        stmt.U0(2);
      } else {
        stmt.f(2, id);
      }
      result = stmt.W();
    } catch (Throwable e) {
      // On failure, the statement is released before the error is rethrown.
      release(stmt);
      throw e;
    }
    // On success, the statement is kept rather than released, and lock is cleared only for the
    // shared one.
    if (stmt == statement) {
      lock.set(false);
    }
    return result;
  }
}
