/*
 * Sets the stories view model's canLoadInitPositionLiveData flag to false when run.
 */
package app.binding2

class ResetFlagRunnable(
    private val fragment: StoriesFragment
) : Runnable {
    override fun run() {
        fragment.viewModel.canLoadInitPositionLiveData.value = false
    }
}
