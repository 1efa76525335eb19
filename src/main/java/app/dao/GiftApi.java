package app.dao;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

/**
 * Room DAO for the purchases table (pending purchase confirmations), implemented by PurchaseDao.
 */
public interface GiftApi {
    Completable insertAsync(ConfirmPurchaseRequest purchaseRequest);

    Completable delete(ConfirmPurchaseRequest request);

    Single<List<ConfirmPurchaseRequest>> getAll();
}
