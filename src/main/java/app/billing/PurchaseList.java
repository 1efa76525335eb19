package app.billing;

import java.util.List;

import se.velrivik.pitch.model.entities.billing.PaymentDetails;

/** The purchases one billing query returned, handed on as one item. */
public final class PurchaseList {
    public final List<PaymentDetails> purchases;

    public PurchaseList(List<PaymentDetails> purchases) {
        this.purchases = purchases;
    }
}
