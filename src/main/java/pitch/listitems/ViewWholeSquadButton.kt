/*
 * Button showing the view-whole-squad string, whose click does nothing until a caller replaces it.
 */
package pitch.listitems

import se.velrivik.pitch.kbfc.R

class ViewWholeSquadButton : ItemListButton {
    object ViewWholeSquadNoOp: (ItemListButton) -> Unit {
        override fun invoke(item: ItemListButton) {}
    }

    /**
     * A var, so callers can assign the real handler after construction.
     */
    override var onClick: (ItemListButton) -> Unit = ViewWholeSquadNoOp
    override val textResId: Int
        get() = R.string.view_whole_squad

}
