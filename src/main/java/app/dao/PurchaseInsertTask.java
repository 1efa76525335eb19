/*
 * Performs the deferred insert behind PurchaseDao.insertAsync. call checks that it is off the main
 * thread, then writes the request through the DAO's INSERT OR REPLACE adapter inside a
 * transaction, rolling back if that write throws. It returns null, since Completable.fromCallable
 * ignores the value.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

public class PurchaseInsertTask implements Callable {
  public final PurchaseDao purchaseDao;
  public final ConfirmPurchaseRequest request;

  public PurchaseInsertTask(PurchaseDao purchaseDao, ConfirmPurchaseRequest request) {
    this.purchaseDao = purchaseDao;
    this.request = request;
  }

  @Override
  public Object call() throws Exception {
    RoomDatabase database = purchaseDao.database;
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      purchaseDao.insertionAdapter.insert(request);
      purchaseDao.database.setTransactionSuccessful();
    } finally {
      purchaseDao.database.endTransaction();
    }
    return null;
  }
}
