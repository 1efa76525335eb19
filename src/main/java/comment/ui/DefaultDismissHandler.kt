/*
 * Default dismiss callback for the comment menu; calling it has no effect.
 */
package comment.ui

object DefaultDismissHandler : () -> Unit {
    override fun invoke() {

    }
}
