/*
 * Adapts a two-argument callback into a View click listener, casting the stored item to
 * StickerInfo only when the click happens.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.view.View
import se.velrivik.pitch.model.entities.response.shop.StickerInfo

class StickerClickListener(val listener: Function2<in View, in StickerInfo, Unit>, val item: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        listener(v, item as StickerInfo)
    }
}
