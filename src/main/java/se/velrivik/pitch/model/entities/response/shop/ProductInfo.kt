/*
 * Describes one shop product decoded by Gson, derives display flags and an analytics Bundle from
 * its prices, and flattens itself, including its nested customization bundles, into an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel handle the same sequence of values, so
 * adding, removing or reordering a field needs the same change in both; a mismatch shifts every
 * later read.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.utils.FlavorConfig

data class ProductInfo(
  @SerializedName("id") val id: Int,
  @SerializedName("name") val name: String,
  @SerializedName("description") val description: String,
  @SerializedName("product_name") val productName: String,
  @SerializedName("sale_price") val salePrice: Float,

  @SerializedName("list_price") val listPrice: Float,
  @SerializedName("currency") val currency: String,
  @SerializedName("discount_rate") val discountRate: Float,
  @SerializedName("unit") val unit: String,
  @SerializedName("url") val url: String,

  @SerializedName("is_new") val isNew: Boolean,
  @SerializedName("is_premium") val isPremium: Boolean,
  @SerializedName("is_special_premium") val isSpecialPremium: Boolean,
  @SerializedName("has_stock") val hasStock: Boolean,
  @SerializedName("stock_qty") val stockQty: Int,

  @SerializedName("small_image_url") val smallImageUrl: String,
  @SerializedName("medium_image_url") val mediumImageUrl: String,
  @SerializedName("is_customizable") val isCustomizable: Boolean,
  @SerializedName("bundles") val bundles: List<CustomizationBundle>?

  ) : Parcelable{

  val showPremiumPrice: Boolean
    get() = isPremium

  /**
   * True only for a non-premium product priced below its list price: sale 80 and list 100 gives
   * true, while a premium product gives false whatever its prices.
   */
  val showOutletPrice: Boolean
    get() = !isPremium && salePrice < listPrice

  /**
   * Built fresh on each read, with the item id as a string; the currency comes from the flavor
   * config, not from this product's currency field.
   */
  val analyticsParams: Bundle
    get() = Bundle().apply {
      putString("item_id", id.toString())
      putString("item_name", name)
      putString("currency", FlavorConfig.config().currencyCode())
      // Going through the string keeps the decimal the Float prints: 19.9f widened directly gives
      // 19.899999618530273, while via toString it gives 19.9.
      putDouble("price", listPrice.toString().toDouble())
    }


  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeString(name)
    dest.writeString(description)
    dest.writeString(productName)
    dest.writeFloat(salePrice)
    dest.writeFloat(listPrice)
    dest.writeString(currency)
    dest.writeFloat(discountRate)
    dest.writeString(unit)
    dest.writeString(url)
    dest.writeInt((if (isNew) 1 else 0))
    dest.writeInt((if (isPremium) 1 else 0))
    dest.writeInt((if (isSpecialPremium) 1 else 0))
    dest.writeInt((if (hasStock) 1 else 0))
    dest.writeInt(stockQty)
    dest.writeString(smallImageUrl)
    dest.writeString(mediumImageUrl)
    dest.writeInt((if (isCustomizable) 1 else 0))
    // A 0 or 1 marker comes before the list so the reader can restore null apart from an empty
    // list; when present, the size follows, then each bundle's own fields.
    if (bundles == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(bundles.size)
      bundles.forEach {
        it.writeToParcel(dest, flags)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }


  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProductInfo> = object : Parcelable.Creator<ProductInfo> {

      override fun createFromParcel(source: Parcel) =
        ProductInfo(
          source.readInt(),
          source.readString()!!,
          source.readString()!!,
          source.readString()!!,
          source.readFloat(),
          source.readFloat(),

          source.readString()!!,
          source.readFloat(),
          source.readString()!!,
          source.readString()!!,
          source.readInt() != 0,

          source.readInt() != 0,
          source.readInt() != 0,
          source.readInt() != 0,
          source.readInt(),
          source.readString()!!,

          source.readString()!!,
          source.readInt() != 0,
          if (source.readInt() != 0) source.readInt().let { count ->
            ArrayList<CustomizationBundle>(count)
              .also { list ->
                repeat(count) {
                  // Each bundle reads from the current parcel position, so CustomizationBundle's
                  // reader must consume exactly what its writeToParcel wrote.
                  list.add(CustomizationBundle.CREATOR.createFromParcel(source))
                }
              }
          } else null
          )

      override fun newArray(size: Int): Array<ProductInfo?> = arrayOfNulls(size)

    }
  }
}
