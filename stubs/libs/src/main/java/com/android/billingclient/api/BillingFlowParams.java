/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 3.x), which Maven Central does
 * not serve and whose service (the Play Store) does not exist here. It answers unpaid: no purchase is
 * ever made by itself; only a test's own call on BillingStandIn may set one. Only the members the app calls.
 */
package com.android.billingclient.api;

/** What a purchase flow buys. */
public final class BillingFlowParams {
    private SkuDetails skuDetails;

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public String getSku() {
        return skuDetails.getSku();
    }

    public String getSkuType() {
        return skuDetails.getType();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SkuDetails skuDetails;

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            if (skuDetails == null) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            BillingFlowParams params = new BillingFlowParams();
            params.skuDetails = skuDetails;
            return params;
        }
    }
}
