package listbinding

/**
 * The change payload of two versions of one row: each getter (other than the id getter) whose
 * value differs, mapped to its new value. An empty map means nothing shown has changed.
 */
class ChangedPropertiesGenerator<T : Any>(
    private val getters: Array<out (T) -> Any?>,
    private val idGetter: (T) -> Any?
) : (T, T) -> Any {
    override fun invoke(oldItem: T, newItem: T): Any =
        mutableMapOf<(T) -> Any?, Any?>().apply {
            getters.forEach { getter ->
                if (getter != idGetter && getter(oldItem) != getter(newItem)) {
                    this[getter] = getter(newItem)
                }
            }
        }
}
