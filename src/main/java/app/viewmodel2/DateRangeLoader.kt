/*
 * Defers a story load for a fixed millisecond range until it is invoked.
 */
package app.viewmodel2

class DateRangeLoader(
    val loader: StoryViewModel,
    val startMillis: Long,
    val endMillis: Long
) : () -> Unit {

    override fun invoke() {
        loader.loadStory(startMillis, endMillis)
    }
}
