/*
 * Runs as an RxJava Action that finishes a gift purchase attempt that ended with an error. If an
 * unconsumed purchase is left, the first one goes to the owner for confirmation; otherwise the
 * stored error fails the owner's gift confirmation subject. All three inputs are fixed at
 * construction.
 */
package app.pipeline;

import com.android.billingclient.api.Purchase;

import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.subjects.SingleSubject;
import kotlin.collections.CollectionsKt;

import se.velrivik.pitch.model.ForzaException;
import se.velrivik.pitch.model.entities.response.giftsubscription.GiftPurchaseConfirmation;

public final class PurchaseErrorRunnable implements Action {
    /**
     * Elements are cast to Purchase when run, so the list must hold Purchase objects.
     */
    public final List unconsumedPurchases;
    public final GiftPurchaseManager owner;
    public final ForzaException error;

    public PurchaseErrorRunnable(List unconsumedPurchases, GiftPurchaseManager owner, ForzaException error) {
        this.unconsumedPurchases = unconsumedPurchases;
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        List purchases = this.unconsumedPurchases;
        GiftPurchaseManager manager = this.owner;
        ForzaException error = this.error;
        // Only the single purchase picked by firstOrNull is confirmed. When that is null, the error
        // goes to the confirmation subject, if one exists.
        Purchase purchaseUnConsumed = (Purchase) CollectionsKt.firstOrNull(purchases);
        if (purchaseUnConsumed != null) {
            manager.confirmGiftPurchase(purchaseUnConsumed);
        } else {
            // The subject is read from the owner when run, not at construction.
            SingleSubject<GiftPurchaseConfirmation> buySubject = manager.getGiftConfirmationEmitter();
            if (buySubject != null) {
                buySubject.onError(error);
            }
        }
    }
}
