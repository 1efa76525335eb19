/*
 * Runs the deferred single-row insert behind FeedDao2.insertAsync when the Completable is
 * subscribed. It writes through the DAO's shared insertion adapter inside a transaction, which is
 * rolled back if the insert throws.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.local.LocalFeed;

public class FeedInsertTask implements Callable {
  public final LocalFeed feed;
  public final FeedDao2 feedDao;

  public FeedInsertTask(FeedDao2 feedDao, LocalFeed feed) {
    this.feedDao = feedDao;
    this.feed = feed;
  }

  @Override
  public Object call() throws Exception {
    RoomDatabase database = feedDao.database;
    // Checked on every call, so subscribing on the main thread makes Room throw before anything is
    // written.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      feedDao.insertionAdapter.insert(feed);
      feedDao.database.setTransactionSuccessful();
    } finally {
      feedDao.database.endTransaction();
    }
    return null;
  }
}
