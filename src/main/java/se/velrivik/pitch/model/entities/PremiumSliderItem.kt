/*
 * Describes one premium slider page by resource-name strings plus optional flags and callbacks,
 * most defaulting to off or null. The companion builds the page list, sized by the current
 * flavor's premiumSliderCount, and a binding for the profile slider layout.
 */
package se.velrivik.pitch.model.entities

import actions.NoArgCallback
import actions.ObjectCallback
import app.adapter.ItemBinding
import androidx.lifecycle.LifecycleOwner
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.KbfcFlavorConfig

interface PremiumSliderItem {
  val position: Int
  val rawGifResString: String?
  val imageResString: String
  val titleResIdString: String?
  val descriptionResString: String
  val showsMultipliers: Boolean
    get() = false
  val showsProfileCard: Boolean
    get() = false
  val onItemClick: ObjectCallback<PremiumSliderItem>?
    get() = null
  val onLinkClick: NoArgCallback?
    get() = null
  val showsDiscountBadge: Boolean
    get() = false

  companion object {
    private fun makeSliderItem(
      i: Int,
      listener: ObjectCallback<PremiumSliderItem>?
    ) =
      object : PremiumSliderItem {
        override val position: Int = i
        // Names are 1-based while position is 0-based: index 0 gives "gif_premium_1",
        // "premium_slider_item1" and "premium_slider_1_title".
        override val rawGifResString: String = "gif_premium_${i + 1}"
        override val imageResString: String = "premium_slider_item${i + 1}"
        override val titleResIdString: String = "premium_slider_${i + 1}_title"
        override val descriptionResString: String = "premium_slider_${i + 1}_msg"
        override val onItemClick: ObjectCallback<PremiumSliderItem>? = listener
      }

    fun getItemsForPremiumSlider(
      listener: ObjectCallback<PremiumSliderItem>?
    ): List<PremiumSliderItem> =
      KbfcFlavorConfig.currentFlavor().premiumSliderCount.let { nbrOfItems ->
        Array(nbrOfItems) { index -> makeSliderItem(index, listener) }.toList()
      }

    /**
     * No binder or handler is set, so binding does nothing extra and every PremiumSliderItem is
     * accepted.
     */
    fun getBinding(owner: LifecycleOwner): ItemBinding<PremiumSliderItem> =
      PremiumSliderBindingBuilder(R.layout.item_premium_slider_profile)
        .setLifecycleOwner(owner)
        // binding variable id of the layout's item
        .setItemVariableId(66)
        .build()
  }
}
