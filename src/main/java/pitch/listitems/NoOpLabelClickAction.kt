/*
 * Two-argument action that ignores both arguments and always returns null.
 */
package pitch.listitems

object NoOpLabelClickAction :
    (Any?, Any?) -> Any?
{
    override fun invoke(p1: Any?, p2: Any?) = null
}
