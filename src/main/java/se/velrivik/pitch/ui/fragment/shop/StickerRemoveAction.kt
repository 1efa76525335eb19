/*
 * Removes a sticker from the selected stickers: copies the current set (empty if null), removes
 * from the copy, and posts it.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.model.entities.response.shop.StickerInfo

class StickerRemoveAction(private val fragment: ShopItemDetailsFragment) : Function1<StickerInfo, Unit> by { sticker ->
    with(fragment.viewModel) {
        this.selectedStickers.value.let {
            (it?.toMutableSet() ?: mutableSetOf()).apply {
                this.remove(sticker)
            }
        }.let(this.selectedStickers::postValue)
    }
}
