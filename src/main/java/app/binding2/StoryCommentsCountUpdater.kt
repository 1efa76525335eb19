/*
 * Only on a successful result, refreshes the story comments and, when the current item's comment
 * count holds a value, passes that value, 1 and the count holder to postDifference.
 */
package app.binding2

class StoryCommentsCountUpdater(val fragment: StoriesFragment) : Function1<Result<*>, Unit> {

    override operator fun invoke(result: Result<*>) {
        if (result.isSuccess) {
            fragment.viewModel.apply {
                commentsRefresher.refresh()
                currentItem.value?.commentsCount?.run {
                    value?.let { ElapsedTimeUpdater.postDifference(it, 1L, this) }
                }
            }
        }
    }
}
