/*
 * Request body reporting a store purchase by package name, product id and token; restore defaults
 * to false.
 */
package se.velrivik.pitch.model.entities.request

import app.pipeline.BillingService.ProductSku
import com.google.gson.annotations.SerializedName as JsonField

data class ConfirmPurchaseRequest(
    @field:JsonField("package_name") val packageName: String,
    @field:JsonField("product_id") val productId: String,
    @field:JsonField("token") val token: String,
    @field:JsonField("restore") val restore: Boolean = false
) {
    /**
     * Looks up the ProductSku for productId through fromId on each access and is null when fromId
     * returns null; it has no backing field, so Gson does not serialize it.
     */
    val appSku: ProductSku? get() = ProductSku.fromId(productId)
}
