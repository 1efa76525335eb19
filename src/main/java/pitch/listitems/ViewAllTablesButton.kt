/*
 * Button showing the view-all-tables string, whose click does nothing until a caller replaces it.
 */
package pitch.listitems

import se.velrivik.pitch.kbfc.R

class ViewAllTablesButton : ItemListButton {
    object ViewAllTablesNoOp: (ItemListButton) -> Unit {
        override fun invoke(item: ItemListButton) {}
    }

    /**
     * A var, so callers can assign the real handler after construction.
     */
    override var onClick: (ItemListButton) -> Unit = ViewAllTablesNoOp
    override val textResId: Int
        get() = R.string.view_all_tables
}
