/*
 * Sends stored purchase confirmations to the server from a background WorkManager job. The init
 * block takes the API client and the confirmation DAO from the application component. doWork then
 * reads every pending request, sends each one by SKU and deletes only those that were sent.
 * Requests that fail to send stay stored for a later run.
 */
package se.velrivik.pitch.api

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import api.PitchApi
import app.pipeline.BillingService.ProductSku
import app.dao.GiftApi
import io.reactivex.Completable
import se.velrivik.pitch.ui.ForzaApplication

class SendPurchaseWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    private val purchaseSender: PitchApi
    private val confirmPurchaseDao: GiftApi

    init {
        with(ForzaApplication.from(context)) {
            purchaseSender = component.pitchApi
            confirmPurchaseDao = component.database.confirmPurchaseDao
        }
    }

    override fun doWork(): Result {
        return runCatching {
            // This blocks until the DAO returns. If reading fails, the outer runCatching turns it
            // into Result.retry.
            val requests = confirmPurchaseDao.getAll().blockingGet()

            requests.forEach { confirmPurchaseRequest ->
                val purchase = runCatching {
                    // A null SKU takes the subscription path.
                    when (confirmPurchaseRequest.appSku) {
                        // Gift confirmations return a Single, and fromSingle drops its value so
                        // that both branches end as a Completable.
                        ProductSku.GIFT_MONTH,
                        ProductSku.GIFT_YEAR -> Completable.fromSingle(purchaseSender.confirmGiftPurchase(confirmPurchaseRequest))

                        ProductSku.SUBSCRIPTION_MONTH,
                        ProductSku.SUBSCRIPTION_HALF_YEAR,
                        ProductSku.SUBSCRIPTION_YEAR,
                        ProductSku.SUBSCRIPTION_ALT_MONTH,
                        ProductSku.SUBSCRIPTION_ALT_HALF_YEAR,
                        ProductSku.SUBSCRIPTION_ALT_YEAR,
                        null -> purchaseSender.purchaseSubscription(confirmPurchaseRequest)
                    }.blockingAwait()
                }

                // Only requests that were sent are removed; failed ones stay stored
                if (purchase.isSuccess) {
                    // If the delete throws, the whole run ends in Result.retry, and the remaining
                    // requests are skipped until the next run.
                    confirmPurchaseDao.delete(confirmPurchaseRequest).blockingAwait()
                }
            }

            // Success is returned even when some sends failed, because those requests were left in
            // the table.
            Result.success()
        }.getOrElse { Result.retry() }
    }
}
