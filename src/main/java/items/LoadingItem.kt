package items

import app.adapter.ItemBinding
import app.events.ViewState
import se.velrivik.pitch.kbfc.R

/**
 * The list rows that are a ViewState (loading more, the empty placeholder, an error), shown with the
 * view_state layout, whose item variable is the state.
 */
object LoadingItem {
    val itemBinding: ItemBinding<ViewState> = ItemBinding.builder<ViewState>(R.layout.view_state)
        .setItemVariableId(66)
        .build()
}
