/*
 * Returns true when the position, converted with toInt, equals the position argument read from the
 * stories fragment.
 */
package app.binding2

class SelectedPositionPredicate(
    private val fragment: StoriesFragment
) : (Number) -> Boolean {

    override fun invoke(position: Number): Boolean {
        return position.toInt() == StoriesFragment.readPositionArgument(fragment)
    }
}
