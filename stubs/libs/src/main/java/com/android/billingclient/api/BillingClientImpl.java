/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 3.x), which Maven Central does
 * not serve and whose service (the Play Store) does not exist here. It answers unpaid: no purchase is
 * ever made by itself; only a test's own call on BillingStandIn may set one. Only the members the app calls.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * The client, working against {@link BillingStandIn}. As in the real library, listeners hear back on
 * the main thread, after the call returns.
 */
public class BillingClientImpl extends BillingClient {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private final Context context;
    private final PurchasesUpdatedListener purchasesListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int state = DISCONNECTED;

    BillingClientImpl(Context context, PurchasesUpdatedListener purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    @Override
    public synchronized boolean isReady() {
        return state == CONNECTED;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        BillingResult result;
        synchronized (this) {
            if (state == CLOSED) {
                result = BillingResult.of(BillingResponseCode.DEVELOPER_ERROR,
                        "Client was already closed and can't be reused. Please create another instance.");
            } else {
                // Connects at once and reports OK unless the client was closed. The real client
                // first binds to the Play Store service and can answer with other codes. Here
                // onBillingServiceDisconnected is never called.
                state = CONNECTED;
                result = BillingResult.of(BillingResponseCode.OK, "");
            }
        }
        mainHandler.post(() -> listener.onBillingSetupFinished(result));
    }

    @Override
    public synchronized void endConnection() {
        state = CLOSED;
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (skuType == null || skuType.isEmpty()) {
            return new Purchase.PurchasesResult(BillingResult.of(BillingResponseCode.DEVELOPER_ERROR,
                    "Please provide a valid SKU type."), null);
        }
        if (!isReady()) {
            return new Purchase.PurchasesResult(disconnected(), null);
        }
        try {
            return new Purchase.PurchasesResult(BillingResult.of(BillingResponseCode.OK, ""),
                    BillingStandIn.purchases(skuType));
        } catch (JSONException e) {
            return new Purchase.PurchasesResult(BillingResult.of(BillingResponseCode.ERROR, e.getMessage()), null);
        }
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            BillingResult result = disconnected();
            mainHandler.post(() -> listener.onSkuDetailsResponse(result, null));
            return;
        }
        List<SkuDetails> found = BillingStandIn.skuDetails(params.getSkuType(), params.getSkusList());
        BillingResult ok = BillingResult.of(BillingResponseCode.OK, "");
        mainHandler.post(() -> listener.onSkuDetailsResponse(ok, found));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return launchResult(disconnected(), null);
        }
        SkuDetails details = params.getSkuDetails();
        if (SkuType.INAPP.equals(details.getType()) && BillingStandIn.owns(details.getSku())) {
            return launchResult(BillingResult.of(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned."), null);
        }
        Purchase purchase;
        try {
            purchase = BillingStandIn.buy(details, context.getPackageName());
        } catch (JSONException e) {
            return launchResult(BillingResult.of(BillingResponseCode.ERROR, e.getMessage()), null);
        }
        if (purchase == null) {
            return launchResult(BillingResult.of(BillingResponseCode.BILLING_UNAVAILABLE,
                    "No Play Store here: the stand-in takes no payment."), null);
        }
        return launchResult(BillingResult.of(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
    }

    @Override
    public void consumeAsync(ConsumeParams consumeParams, ConsumeResponseListener listener) {
        String token = consumeParams.getPurchaseToken();
        BillingResult result;
        if (!isReady()) {
            result = disconnected();
        } else if (token.isEmpty()) {
            result = BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
        } else if (BillingStandIn.consume(token)) {
            result = BillingResult.of(BillingResponseCode.OK, "");
        } else {
            result = BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        }
        mainHandler.post(() -> listener.onConsumeResponse(result, token));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        String token = params.getPurchaseToken();
        BillingResult result;
        if (!isReady()) {
            result = disconnected();
        } else if (token.isEmpty()) {
            result = BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
        } else {
            boolean acknowledged;
            try {
                acknowledged = BillingStandIn.acknowledge(token);
            } catch (JSONException e) {
                acknowledged = false;
            }
            result = acknowledged ? BillingResult.of(BillingResponseCode.OK, "")
                    : BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /** The flow's result is returned and, as in the real library, also reaches the purchases listener. */
    private BillingResult launchResult(BillingResult result, List<Purchase> purchases) {
        mainHandler.post(() -> purchasesListener.onPurchasesUpdated(result, purchases));
        return result;
    }

    private static BillingResult disconnected() {
        return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }
}
