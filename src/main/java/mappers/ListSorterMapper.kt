package mappers

import io.reactivex.functions.Function

/**
 * The comments override as the "comments allowed" input: true lets the comment list show (as far
 * as the hidden flag allows), false keeps it away.
 */
class ListSorterMapper : Function<Boolean, Boolean> {
    override fun apply(override: Boolean): Boolean = override

    companion object {
        @JvmField
        val INSTANCE = ListSorterMapper()
    }
}
