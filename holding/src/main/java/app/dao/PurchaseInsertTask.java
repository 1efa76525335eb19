package app.dao;

import java.util.concurrent.Callable;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

/**
 * Task behind PurchaseDao.insertAsync; m() is reached only if the insert did not throw, and i()
 * runs either way.
 */
public class PurchaseInsertTask implements Callable {
  public final PurchaseDao purchaseDao;
  public final ConfirmPurchaseRequest request;

  public PurchaseInsertTask(PurchaseDao purchaseDao, ConfirmPurchaseRequest request) {
    this.purchaseDao = purchaseDao;
    this.request = request;
  }

  @Override
  public Object call() throws Exception {
    d1.t_2 database = purchaseDao.database;
    database.a();
    database.h();
    try {
      purchaseDao.insertionAdapter.g(request);
      purchaseDao.database.m();
    } finally {
      purchaseDao.database.i();
    }
    return null;
  }
}
