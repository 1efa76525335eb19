/*
 * List button defined by a text resource id and a click handler that receives the button.
 */
package pitch.listitems

import actions.NoArgCallback
import actions.NoArgCallbackAdapter

interface ItemListButton {
    val textResId: Int

    /**
     * Command that runs [onClick] with this button.
     */
    val command: NoArgCallback
        get() = NoArgCallbackAdapter { onClick(this) }
    val onClick: (ItemListButton) -> Unit

    companion object {
        /**
         * Zero is never assigned as an Android resource id.
         */
        const val NO_ID = 0
    }
}
