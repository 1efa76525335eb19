package app.shop

import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.utils.showToast

/**
 * A product loaded again for a wardrobe item: taken when it is still in stock; otherwise the user
 * is told it is out of stock and the sheet closes.
 */
class ProductAvailabilityHandler(private val owner: ProductViewModel) : (Product) -> Unit {
    override fun invoke(product: Product) {
        owner.loading.postValue(false)
        if (product.stockQty > 0) {
            owner.setProduct(product)
        } else {
            owner.getApplication<android.app.Application>().showToast(R.string.shop_out_of_stock_error)
            owner.doneEvent.postValue(null)
        }
    }
}
