/*
 * Fetches a shop product by id by passing the call straight to the API.
 */
package app.data

import api.PitchApi
import se.velrivik.pitch.model.entities.response.shop.Product

class ShopRepository(@JvmField val api: PitchApi) {

    fun getProduct(productId: Int): io.reactivex.Single<Product> = api.getProduct(productId)
}
