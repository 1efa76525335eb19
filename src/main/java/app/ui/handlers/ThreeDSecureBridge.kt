/*
 * Receives a 3-D Secure result as a JSON string from page script in a WebView, decodes it with
 * Gson and reports the outcome through the two constructor callbacks. parse first decodes the
 * outer SecureResponse envelope. Only status 200 leads to a second decode of its data element into
 * Purchase3D, which is then converted to a Purchase for onPurchase. Every other path ends in
 * onError: with null when the envelope itself cannot be read, otherwise with the envelope's
 * message.
 */
package app.ui.handlers

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.utils.AppInfo
import se.velrivik.pitch.utils.logger

class ThreeDSecureBridge(
        val onPurchase: (Purchase) -> Unit,
        val onError: (String?) -> Unit
) {
    val deviceId = AppInfo.instance.device().id()
    /**
     * lazy builds the Gson instance on the first parse call and reuses it for later calls.
     */
    val gsonProvider = lazy { Gson() }

    /**
     * Exposes parse to script once the bridge is added to a WebView; WebView calls such methods
     * off the main thread, so both callbacks run on that thread too.
     */
    @JavascriptInterface
    fun parse(s: String) {
        logger(this).channel.log("On 3D-Secure result received: $s")
        // Gson returns null for empty input, so the null check below covers both that case and
        // malformed JSON caught here.
        val secureResponse = try {
            gsonProvider.value.fromJson(s, SecureResponse::class.java).let(SecureResponse::class.java::cast)
        } catch (e: JsonSyntaxException) {
            null
        }
        if (secureResponse == null) {
            logger(this).channel.log("3D-Secure response cannot be parsed: $s")
            onError(null)
            return
        }
        // Example: status 200 with a data object goes on to build a Purchase, while status 402
        // goes straight to onError with the envelope message.
        if (secureResponse.status == 200) {
            val purchase = try {
                // A missing or null data element also yields null here and takes the error branch.
                gsonProvider.value.fromJson(secureResponse.data, Purchase3D::class.java)
                        .let(Purchase3D::class.java::cast)
            } catch (e: JsonSyntaxException) {
                null
            }
            if (purchase != null) {
                logger(this).channel.log("On 3D-Secure result SUCCESS")
                onPurchase(purchase.toPurchase())
            } else {
                logger(this).channel.log("3D-Secure success result data cannot be parsed: ${secureResponse.data}")
                onError(secureResponse.message)
            }
        } else {
            logger(this).channel.log("On 3D-Secure result ERROR: status = ${secureResponse.status}")
            onError(secureResponse.message)
        }
    }

    data class SecureResponse(
        @field:SerializedName("status")
        val status: Int,
        @field:SerializedName("message")
        val message: String?,
        @field:SerializedName("data")
        val data: JsonElement?
    )

    data class Purchase3D(
        @field:SerializedName("orderNo")
        private val orderNo: String,
        @field:SerializedName("successText")
        private val successText: String,
        @field:SerializedName("url3ds")
        private val url3ds: String?
    ) {
        /**
         * Passes orderNo, successText and url3ds in that order to the Purchase constructor.
         */
        fun toPurchase() = Purchase(orderNo, successText, url3ds)
    }
}
