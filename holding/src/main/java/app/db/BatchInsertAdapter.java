/*
 * Subclasses fill the statement for one item in bind. insertAll and insert then acquire the shared
 * statement, bind each item and execute it.
 */
package app.db;

public abstract class BatchInsertAdapter<T> extends SharedSQLiteStatement {
  public BatchInsertAdapter(RoomDatabase database) {
    super(database);
  }

  public abstract void bind(i1.e_2 stmt, T item);

  public final void insertAll(Iterable<? extends T> items) {
    i1.e_2 stmt = acquire();
    try {
      for (T item : items) {
        bind(stmt, item);
        stmt.y1();
      }
    } finally {
      // The statement is released whether the loop finishes or a call throws. An empty iterable is
      // acquired and released without executing anything.
      release(stmt);
    }
  }

  public final void insert(T item) {
    i1.e_2 stmt = acquire();
    try {
      bind(stmt, item);
      stmt.y1();
    } catch (Throwable e) {
      // insert releases only on failure. On success it keeps the statement and clears lock when it
      // is the shared one.
      release(stmt);
      throw e;
    }
    if (stmt == statement) {
      lock.set(false);
    }
  }
}
