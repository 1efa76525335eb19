package app.viewmodel2

/**
 * Success side of StoryCommentsViewModel's item fetch: StoryRepository.storyItem stores the fetched
 * item, and the screen follows it through the repository's streams, so the result itself is not
 * used again here.
 */
class StoryItemResultHandler private constructor() : (Any?) -> Unit {
    override fun invoke(result: Any?) = Unit

    companion object {
        @JvmField
        val INSTANCE = StoryItemResultHandler()
    }
}
