package app.binding2

/** Whether this page's collection is among the ones the pager has already played. */
class FirstLoadPredicate(private val fragment: StoriesFragment) : (MutableList<Long>) -> Boolean {
    override fun invoke(playedIds: MutableList<Long>): Boolean {
        val id = fragment.collection?.id ?: return false
        return id in playedIds
    }
}
