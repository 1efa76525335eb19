package mappers

import io.reactivex.functions.Function

/** The comment pages' empty flag as the screen shows it (isEmpty): true while there is nothing to list. */
class EmptyFlagMapper : Function<Boolean, Boolean> {
    override fun apply(empty: Boolean): Boolean = empty

    companion object {
        @JvmField
        val INSTANCE = EmptyFlagMapper()
    }
}
