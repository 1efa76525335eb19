/*
 * Holds one ordered shop product from the user's wardrobe, read from JSON by Gson and passed
 * between Android components as a Parcelable. It also acts as a ShareItem that builds a Branch
 * object for sharing the product. writeToParcel and CREATOR handle the nineteen constructor fields
 * in one fixed order, so the two must change together. A wardrobeId of -1 marks a promotion
 * placeholder rather than a real order. The Branch object is built once and kept in a transient
 * cache that neither Gson nor the parcel carries.
 */
package se.velrivik.pitch.model.entities.response.shop

import io.branch.indexing.BranchUniversalObject
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.google.gson.annotations.SerializedName

import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.ApiVariant

import app.share.ShareExtraKey
import app.share.ShareItem
import app.share.replaceExtras

/**
 * The pattern is a two-digit day, a two-digit month and a four-digit year with no separators, then
 * a space and a 24-hour time.
 */
private const val DATE_FORMAT = "ddMMyyyy HH:mm:ss"

/**
 * Only wardrobeId has no default, so a placeholder can be built from an id alone. The cache fields
 * declared in the body are not part of equals, hashCode or copy.
 */
data class WardrobeItem(

    @SerializedName("id")
    val wardrobeId: Int,

    @SerializedName("brand_id")
    val brandId: Int = -1,

    @SerializedName("brand_name")
    val brandName: String = "",

    @SerializedName("order_date")
    val orderDateString: String = "",

    @SerializedName("order_id")
    val orderId: Int = -1,

    @SerializedName("order_item_id")
    val orderItemId: Int = -1,

    @SerializedName("order_no")
    val orderNo: String = "",

    @SerializedName("order_status")
    val orderStatus: String = "",

    @SerializedName("product_code")
    val productCode: String = "",

    @SerializedName("product_id")
    val productId: Int = -1,

    @SerializedName("product_name")
    val productName: String = "",

    @SerializedName("product_option_1")
    val productOption1: String = "",

    @SerializedName("product_option_2")
    val productOption2: String = "",

    @SerializedName("product_short_desc")
    val productShortDesc: String = "",

    @SerializedName("quantity")
    val quantity: Int = 0,

    @SerializedName("short_code")
    val shortCode: String = "",

    @SerializedName("short_name")
    val shortName: String = "",

    @SerializedName("medium_image_url")
    val mediumImageUrl: String = "",

    @SerializedName("small_image_url")
    val smallImageUrl: String = ""

) : Parcelable, ShareItem {

    companion object {
        private const val PROMOTION_WARDROBE_ID = -1

        @JvmField
        val CREATOR = object : Parcelable.Creator<WardrobeItem> {
            override fun createFromParcel(parcel: Parcel): WardrobeItem {
                // Named arguments follow writeToParcel's order exactly, so a reordered write would
                // put values into the wrong fields. Any null string throws at the !!.
                return WardrobeItem(
                    wardrobeId = parcel.readInt(),
                    brandId = parcel.readInt(),
                    brandName = parcel.readString()!!,
                    orderDateString = parcel.readString()!!,
                    orderId = parcel.readInt(),
                    orderItemId = parcel.readInt(),
                    orderNo = parcel.readString()!!,
                    orderStatus = parcel.readString()!!,
                    productCode = parcel.readString()!!,
                    productId = parcel.readInt(),
                    productName = parcel.readString()!!,
                    productOption1 = parcel.readString()!!,
                    productOption2 = parcel.readString()!!,
                    productShortDesc = parcel.readString()!!,
                    quantity = parcel.readInt(),
                    shortCode = parcel.readString()!!,
                    shortName = parcel.readString()!!,
                    mediumImageUrl = parcel.readString()!!,
                    smallImageUrl = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WardrobeItem?> {
                return arrayOfNulls(size)
            }
        }


        /**
         * Uses the same -1 as PROMOTION_WARDROBE_ID, so isPromotionItem returns true for the
         * result. Every field except productId keeps its default.
         */
        fun getPromotionPlaceholder(productId: Int): WardrobeItem {
            return WardrobeItem(
                wardrobeId = -1,
                productId = productId
            )
        }
    }

    fun isPromotionItem() = wardrobeId == PROMOTION_WARDROBE_ID

    // Falls back to the current time when the order date can't be parsed
    fun getOrderDate(): Date =
        try {
            // parse throws on an empty or malformed string. Both cases, and any other Throwable,
            // become null and so fall through to the current time. A new formatter is made on each
            // call and uses the device's default locale.
            SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(orderDateString)
        } catch (exception: Throwable) {
            null
        } ?: Date()

    override val apiVariant: ApiVariant? get() = super.apiVariant

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject =
        buo ?: BranchUniversalObject().also { branchObject ->
            branchObject.setCanonicalIdentifier(deeplinkPath)
            // For productId 42, deeplinkPath is "SHOP_PRODUCT/42", and the canonical URL puts that
            // path under the app scheme.
            branchObject.setCanonicalUrl("exampleapp://${deeplinkPath}")
            branchObject.setTitle(productName)
            branchObject.setContentImageUrl(mediumImageUrl)
            // Placeholders in the localized order-description string are filled from getExtras
            // before the text is set.
            branchObject.setContentDescription(
                    context.getString(R.string.share_shop_order_description)
                        .replaceExtras(getExtras(context)))
            branchObject.setContentIndexingMode(contentIndexMode)
            branchObject.setLocalIndexMode(localIndexMode)
            // The cache is stored here, so later calls return this object without applying a
            // different context or index modes.
            buo = branchObject
        }

    override val contentType: String get() = "SHOP_PRODUCT"

    /**
     * Builds the path from contentType and productId, not wardrobeId. Two wardrobe entries for the
     * same product therefore share one deeplink.
     */
    override val deeplinkPath: String get() = "${contentType}/$productId"

    override val defContentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = super.defContentIndexMode

    override val defLocalIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = super.defLocalIndexMode

    override fun getExtras(context: Context): MutableMap<ShareExtraKey, String?> = super.getExtras(context)

    /**
     * Placeholders in the link-text string are filled from the same extras as the description.
     */
    override fun getLinkTextPrefix(context: Context): String? =
        context.getString(R.string.share_product_link_text).replaceExtras(getExtras(context))

    override fun getLinkTextSuffix(context: Context): String? = super.getLinkTextSuffix(context)

    override val objectId: String get() = productId.toString()

    override val overrideLink: String? get() = super.overrideLink

    /**
     * The field is transient, so Gson skips it and writeToParcel does not write it. A copy
     * restored from a parcel builds its Branch object again.
     */
    @Transient
    private var buo: BranchUniversalObject? = null

    @Transient
    private var branchObjectPremium: Boolean = false

    override fun describeContents(): Int = 0

    /**
     * branchObjectPremium starts as false and is never written to the parcel.
     */
    override val isBranchObjectPremium: Boolean get() = branchObjectPremium

    /**
     * Writes all nineteen constructor fields in the order that CREATOR reads them. The cached
     * Branch object and the premium flag are left out.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(wardrobeId)
        out.writeInt(brandId)
        out.writeString(brandName)
        out.writeString(orderDateString)
        out.writeInt(orderId)
        out.writeInt(orderItemId)
        out.writeString(orderNo)
        out.writeString(orderStatus)
        out.writeString(productCode)
        out.writeInt(productId)
        out.writeString(productName)
        out.writeString(productOption1)
        out.writeString(productOption2)
        out.writeString(productShortDesc)
        out.writeInt(quantity)
        out.writeString(shortCode)
        out.writeString(shortName)
        out.writeString(mediumImageUrl)
        out.writeString(smallImageUrl)
    }

}
