/*
 * Immutable pair of button label text and the action run on click.
 */
package pitch.listitems

data class DialogButton(val text: String, @JvmField val onClick: () -> Unit)
