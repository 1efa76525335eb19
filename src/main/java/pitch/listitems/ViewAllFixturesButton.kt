/*
 * Button showing the view-all-fixtures string, whose click does nothing until a caller replaces
 * it.
 */
package pitch.listitems

import se.velrivik.pitch.kbfc.R

class ViewAllFixturesButton : ItemListButton {
    object ViewAllFixturesNoOp: (ItemListButton) -> Unit {
        override fun invoke(item: ItemListButton) {}
    }

    /**
     * A var, so callers can assign the real handler after construction.
     */
    override var onClick: (ItemListButton) -> Unit = ViewAllFixturesNoOp
    override val textResId: Int
        get() = R.string.view_all_fixtures
}
