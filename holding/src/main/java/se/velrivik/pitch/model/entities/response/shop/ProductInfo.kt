package se.velrivik.pitch.model.entities.response.shop

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import qc.b_2
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.NavigationUtils

data class ProductInfo(
  @b_2("id") val id: Int,
  @b_2("name") val name: String,
  @b_2("description") val description: String,
  @b_2("product_name") val productName: String,
  @b_2("sale_price") val salePrice: Float,

  @b_2("list_price") val listPrice: Float,
  @b_2("currency") val currency: String,
  @b_2("discount_rate") val discountRate: Float,
  @b_2("unit") val unit: String,
  @b_2("url") val url: String,

  @b_2("is_new") val isNew: Boolean,
  @b_2("is_premium") val isPremium: Boolean,
  @b_2("is_special_premium") val isSpecialPremium: Boolean,
  @b_2("has_stock") val hasStock: Boolean,
  @b_2("stock_qty") val stockQty: Int,

  @b_2("small_image_url") val smallImageUrl: String,
  @b_2("medium_image_url") val mediumImageUrl: String,
  @b_2("is_customizable") val isCustomizable: Boolean,
  @b_2("bundles") val bundles: List<CustomizationBundle>?

  ) : Parcelable{

  val showPremiumPrice: Boolean
    get() = isPremium

  /**
   * The outlet price shows only for non-premium items that are actually reduced, such as a sale
   * price of 79.0 under a list price of 99.0. Equal prices show nothing.
   */
  val showOutletPrice: Boolean
    get() = !isPremium && salePrice < listPrice

  val analyticsParams: Bundle
    get() = Bundle().apply {
      putString("item_id", id.toString())
      putString("item_name", name)
      putString("currency", FlavorConfig.config().currencyCode())
      // Analytics report listPrice, not salePrice, and take the currency from FlavorConfig rather
      // than the currency field.
      putDouble("price", NavigationUtils.floatToDouble(listPrice))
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
    // A presence flag comes before the list, so null writes 0 and an empty list writes 1 and then
    // a size of 0.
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

      // Reads must follow writeToParcel field by field. Adding or moving a field on one side only
      // shifts every later read.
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
                  // Each bundle is read from the same parcel in turn, so CustomizationBundle's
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
