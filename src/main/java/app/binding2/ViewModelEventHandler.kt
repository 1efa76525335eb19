package app.binding2

/**
 * Handles the view model's one-shot events (a comment was posted): both comment lists go back to
 * the newest comment and the new-comments buttons are hidden.
 */
class ViewModelEventHandler(private val fragment: StoriesFragment) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        if (fragment.hasBinding) fragment.resetPlayerHeader()
    }
}
