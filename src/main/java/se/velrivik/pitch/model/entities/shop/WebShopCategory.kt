/*
 * Describes a shop category tile with string resources for its title and button, a path and an
 * image resource name. The path defaults to empty and the image to ic_club_logo.
 */
package se.velrivik.pitch.model.entities.shop

import actions.NoArgCallback
import actions.NoArgCallbackAdapter
import actions.ObjectCallback
import androidx.annotation.StringRes

data class WebShopCategory(
    @StringRes
    val title: Int,
    @StringRes
    val buttonText: Int,
    private val clickListener: ObjectCallback<WebShopCategory>,
    val categoryPath: String = "",
    val imageResString: String = "ic_club_logo"
) {

    /**
     * Wraps the private listener so that a no-argument click passes this category to it.
     */
    val getSimpleClick: NoArgCallback = NoArgCallbackAdapter { clickListener.accept(this) }
}
