/*
 * Two-argument action that ignores both arguments and always returns null.
 */
package pitch.listitems

object NoOpButtonClickAction : (Any?, Any?) -> Any?
{
    override fun invoke(view: Any?, context: Any?) = null
}
