package app.shop

import se.velrivik.pitch.model.entities.response.shop.Product

/**
 * A loaded product becomes the sheet's product: loading ends and its sizes and stock are taken.
 */
class ProductSelectHandler(private val owner: ProductViewModel) : (Product) -> Unit {
    override fun invoke(product: Product) {
        owner.loading.postValue(false)
        owner.setProduct(product)
    }
}
