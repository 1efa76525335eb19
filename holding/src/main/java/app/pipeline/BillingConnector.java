package app.pipeline;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zza;

import java.util.List;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.ForzaException;

/**
 * Opens a billing connection and queries in-app purchases for GiftPurchaseManager, reporting
 * outcomes to the emitters it is given.
 */
public final class BillingConnector implements ag.d_2, ag.w_2 {
    public final GiftPurchaseManager owner;

    public BillingConnector(GiftPurchaseManager owner, int i) {
        this.owner = owner;
    }

    @Override
    public void b(ag.b_2 emitter) {
        GiftPurchaseManager owner = this.owner;
        // The previous client is ended first, so repeated calls keep at most one open connection
        // on the owner.
        BillingClient previousClient = owner.billingClient;
        if (previousClient != null) {
            previousClient.endConnection();
        }
        Context ctx = owner.context;
        // A missing context throws here, after the previous client was ended but before
        // billingClient is replaced.
        if (ctx == null) {
            throw new IllegalArgumentException("Please provide a valid Context." );
        }
        owner.billingClient = new BillingClientImpl(null, ctx, owner);
        BillingClient bill = owner.billingClient;
        if (bill != null) {
            BillingListener listener = new BillingListener(emitter, owner);
            BillingClientImpl client = (BillingClientImpl) bill;
            // Connect to the Play Store billing service, reporting the outcome to the listener
            if (client.isReady()) {
                Log.isLoggable("BillingClient", 2);
                listener.a(z2.o_2.k);
            } else {
                // Per the log messages, state 1 means connecting and 3 means closed. Any other
                // state starts a new bind.
                int state = client.a;
                if (state == 1) {
                    zza.a("BillingClient", "Client is already in the process of connecting to billing service.");
                    listener.a(z2.o_2.d);
                } else if (state == 3) {
                    zza.a("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    listener.a(z2.o_2.l);
                } else {
                    // The state is marked connecting before binding, so an overlapping call gets
                    // the already-connecting result.
                    client.a = 1;
                    client.d.x();
                    Log.isLoggable("BillingClient", 2);
                    client.h = new z2.n_2(client, listener);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first resolved service is tried, and only when it belongs to
                    // com.android.vending.
                    List<ResolveInfo> services = client.f.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(component);
                                bindIntent.putExtra("playBillingLibraryVersion", client.b);
                                // On a successful bind this returns, and the listener hears the
                                // outcome later through the connection object in client.h.
                                if (client.f.bindService(bindIntent, client.h, 1)) {
                                    Log.isLoggable("BillingClient", 2);
                                    return;
                                }
                                zza.a("BillingClient", "Connection to Billing service is blocked.");
                            } else {
                                zza.a("BillingClient", "The device doesn't have valid Play Store.");
                            }
                        }
                    }
                    // Every failed path lands here. It resets the state to 0 so a later call may
                    // retry, then reports z2.o_2.c.
                    client.a = 0;
                    Log.isLoggable("BillingClient", 2);
                    listener.a(z2.o_2.c);
                }
            }
        }
    }

    @Override
    public void f(ag.u_2 emitter) {
        GiftPurchaseManager owner = this.owner;
        Purchase.PurchasesResult result = null;
        int code = 0;
        BillingClient bill = owner.billingClient;
        if (bill != null) {
            result = bill.queryPurchases("inapp");
        }
        // Response code 0 means success. A missing client counts as a failure with code 0.
        boolean succeeded = result == null  ? false : result.b.a == 0;
        if (!succeeded) {
            Context ctx = owner.context;
            if (result != null) {
                code = result.b.a;
            }
            String message;
            // Code 1 gets the cancelled message. All other codes, including 0 for a missing
            // client, get the generic billing error.
            if (code == 1) {
                message = ctx.getString(R.string.cancelled);
            } else {
                message = ctx.getString(R.string.billing_error);
            }
            ((og.b_2.a_2) emitter).c(new ForzaException(message, code));
        } else {
            List<Purchase> purchaseList = result.a;
            // A successful result with a null list emits nothing, neither a value nor an error.
            if (purchaseList != null) {
                ((og.b_2.a_2) emitter).b(purchaseList);
            }
        }
    }
}
