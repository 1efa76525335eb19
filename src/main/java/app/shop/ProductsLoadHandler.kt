package app.shop

import se.velrivik.pitch.model.entities.response.shop.StickerInfo

/**
 * The stickers offered with the product: loading ends and the list is shown.
 */
class ProductsLoadHandler(private val owner: ProductViewModel) : (List<StickerInfo>) -> Unit {
    override fun invoke(stickers: List<StickerInfo>) {
        owner.loading.postValue(false)
        owner.stickers.postValue(stickers)
    }
}
