/*
 * Adds a sticker to the selected stickers: copies the current set (empty if null), adds to the
 * copy, and posts it back.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.model.entities.response.shop.StickerInfo

class StickerAddAction(private val fragment: ShopItemDetailsFragment) : Function1<StickerInfo, Unit> by { sticker ->
    with(fragment.viewModel) {
        this.selectedStickers.value.let {
            (it?.toMutableSet() ?: mutableSetOf()).apply {
                this.add(sticker)
            }
        }.let(this.selectedStickers::postValue)
    }
}
