/*
 * Adapts a two-argument action to View.OnClickListener by passing the clicked view and the stored
 * item cast to ProductInfo.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.view.View
import se.velrivik.pitch.model.entities.response.shop.ProductInfo

class ProductInfoClickListener(
  private val action: Function2<View, ProductInfo, Unit>,
  private val item: Any?
) : View.OnClickListener {
  public override fun onClick(view: View) {
    action.invoke(view, item as ProductInfo)
  }
}
