/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 3.x), which Maven Central does
 * not serve and whose service (the Play Store) does not exist here. It answers unpaid: no purchase is
 * ever made by itself; only a test's own call on BillingStandIn may set one. Only the members the app calls.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store behind the stand-in client, kept in this process. It starts empty: no products, no
 * purchases, and every purchase flow ends unpaid. This class is not part of the real library: only a
 * test calls its public methods, to offer a product, to let the next purchase flow be paid, or to
 * own an earlier purchase.
 */
public final class BillingStandIn {
    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    /** Owned purchases by token: the purchase JSON and its SKU type. */
    private static final Map<String, JSONObject> owned = new LinkedHashMap<>();
    private static final Map<String, String> ownedTypes = new LinkedHashMap<>();
    private static String nextPurchaseToken;
    private static int orders;

    private BillingStandIn() {
    }

    /** Test call: offers a product, given as the store's SKU JSON (productId, type, price...). */
    public static synchronized void addProduct(String skuDetailsJson) throws JSONException {
        SkuDetails details = new SkuDetails(skuDetailsJson);
        products.put(details.getSku(), details);
    }

    /** Test call: the next purchase flow is paid, and its purchase gets this token. */
    public static synchronized void setNextPurchase(String purchaseToken) {
        nextPurchaseToken = purchaseToken;
    }

    /** Test call: the user owns an earlier, acknowledged purchase of this SKU. */
    public static synchronized void setOwnedPurchase(String skuType, String sku, String purchaseToken,
                                                     String packageName) throws JSONException {
        record(skuType, sku, purchaseToken, packageName, true);
    }

    /** Test call: back to the empty store. */
    public static synchronized void reset() {
        products.clear();
        owned.clear();
        ownedTypes.clear();
        nextPurchaseToken = null;
    }

    static synchronized List<SkuDetails> skuDetails(String skuType, List<String> skus) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : skus) {
            SkuDetails details = products.get(sku);
            if (details != null && details.getType().equals(skuType)) {
                found.add(details);
            }
        }
        return found;
    }

    static synchronized List<Purchase> purchases(String skuType) throws JSONException {
        List<Purchase> found = new ArrayList<>();
        for (Map.Entry<String, JSONObject> entry : owned.entrySet()) {
            if (skuType.equals(ownedTypes.get(entry.getKey()))) {
                found.add(new Purchase(entry.getValue().toString(), ""));
            }
        }
        return found;
    }

    static synchronized boolean owns(String sku) {
        for (JSONObject purchase : owned.values()) {
            if (sku.equals(purchase.optString("productId"))) {
                return true;
            }
        }
        return false;
    }

    /** The purchase a flow ends with, or null when no test let it be paid. */
    static synchronized Purchase buy(SkuDetails details, String packageName) throws JSONException {
        if (nextPurchaseToken == null) {
            return null;
        }
        String token = nextPurchaseToken;
        nextPurchaseToken = null;
        JSONObject json = record(details.getType(), details.getSku(), token, packageName, false);
        return new Purchase(json.toString(), "");
    }

    static synchronized boolean consume(String purchaseToken) {
        ownedTypes.remove(purchaseToken);
        return owned.remove(purchaseToken) != null;
    }

    static synchronized boolean acknowledge(String purchaseToken) throws JSONException {
        JSONObject purchase = owned.get(purchaseToken);
        if (purchase == null) {
            return false;
        }
        purchase.put("acknowledged", true);
        return true;
    }

    private static JSONObject record(String skuType, String sku, String token, String packageName,
                                     boolean acknowledged) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("orderId", "STANDIN." + (++orders));
        json.put("packageName", packageName);
        json.put("productId", sku);
        json.put("purchaseTime", System.currentTimeMillis());
        json.put("purchaseState", 0);
        json.put("purchaseToken", token);
        json.put("acknowledged", acknowledged);
        owned.put(token, json);
        ownedTypes.put(token, skuType);
        return json;
    }
}
