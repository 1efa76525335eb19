/*
 * Label row data; navigationTextId defaults to zero and onClick to null.
 */
package pitch.listitems

data class ItemListLabel(
    val titleResId: Int,
    val navigationTextId: Int = 0,
    val onClick: (() -> Unit)? = null
)
