/*
 * Supplies the subscribe logic for two RxJava sources that drive the owner's Play Billing client.
 * As a CompletableOnSubscribe it replaces the client and starts a connection, and as a
 * SingleOnSubscribe it queries in-app purchases on the current client. Both methods read and write
 * the client held by the owner, so the purchase query expects the connection source to have run
 * first. If no client exists, the query fails with an error carrying code 0.
 */
package app.pipeline;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.ForzaException;

public final class BillingConnector implements CompletableOnSubscribe, SingleOnSubscribe<List<Purchase>> {
    public final GiftPurchaseManager owner;

    public BillingConnector(GiftPurchaseManager owner, int i) {
        this.owner = owner;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        GiftPurchaseManager owner = this.owner;
        // The old connection is ended before the client is replaced, so repeated subscriptions do
        // not leave an earlier client connected.
        BillingClient previousClient = owner.getBillingClient();
        if (previousClient != null) {
            previousClient.endConnection();
        }
        Context ctx = owner.getContext();
        if (ctx == null) {
            throw new IllegalArgumentException("Please provide a valid Context." );
        }
        // The owner becomes the purchases listener, and Play Billing requires
        // enablePendingPurchases before build.
        owner.setBillingClient(BillingClient.newBuilder(ctx).setListener(owner).enablePendingPurchases().build());
        BillingClient bill = owner.getBillingClient();
        if (bill != null) {
            // This method never completes the emitter itself; the listener signals the outcome
            // once the connection attempt finishes.
            BillingListener listener = new BillingListener(emitter, owner);
            // Connect to the Play Store billing service, reporting the outcome to the listener
            bill.startConnection(listener);
        }
    }

    @Override
    public void subscribe(SingleEmitter<List<Purchase>> emitter) {
        GiftPurchaseManager owner = this.owner;
        Purchase.PurchasesResult result = null;
        int code = 0;
        BillingClient bill = owner.getBillingClient();
        if (bill != null) {
            result = bill.queryPurchases("inapp");
        }
        // Response code 0 is the Play Billing OK code; a null result, which means no client,
        // counts as failure.
        boolean succeeded = result == null  ? false : result.getResponseCode() == 0;
        if (!succeeded) {
            Context ctx = owner.getContext();
            if (result != null) {
                code = result.getResponseCode();
            }
            String message;
            // Code 1 is the library's user-cancelled code. For example, code 1 yields the
            // cancelled text, while code 0 from a missing client and every other code yield
            // billing_error.
            if (code == 1) {
                message = ctx.getString(R.string.cancelled);
            } else {
                message = ctx.getString(R.string.billing_error);
            }
            emitter.onError(new ForzaException(message, code));
        } else {
            List<Purchase> purchaseList = result.getPurchasesList();
            if (purchaseList != null) {
                emitter.onSuccess(purchaseList);
            }
        }
    }
}
