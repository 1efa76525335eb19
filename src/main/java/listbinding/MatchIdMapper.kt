package listbinding

/**
 * The identity of a list row, read with the given getter (the match id for match rows).
 */
class MatchIdMapper<T : Any>(private val idGetter: (T) -> Any?) : (T) -> Any? {
    override fun invoke(item: T): Any? = idGetter(item)
}
