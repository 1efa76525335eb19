/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 3.x), which Maven Central does
 * not serve and whose service (the Play Store) does not exist here. It answers unpaid: no purchase is
 * ever made by itself; only a test's own call on BillingStandIn may set one. Only the members the app calls.
 */
package com.android.billingclient.api;

/** Which purchase to consume. */
public final class ConsumeParams {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            ConsumeParams params = new ConsumeParams();
            params.purchaseToken = purchaseToken;
            return params;
        }
    }
}
