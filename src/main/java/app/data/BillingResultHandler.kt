package app.data

import android.util.Log
import app.viewmodel2.SubscriptionViewModel
import io.reactivex.functions.Consumer

/**
 * Hears, after the billing connection, whether the store account already holds purchases. The
 * entitlement itself comes only from the backend (the user refresh after a purchase or restore), so
 * this only records it.
 */
class BillingResultHandler(private val viewModel: SubscriptionViewModel) : Consumer<Boolean> {
    override fun accept(hasPurchases: Boolean) {
        Log.i("SubscriptionViewModel", "Billing connected for ${viewModel.javaClass.simpleName}; store purchases: $hasPurchases")
    }
}
