/*
 * Retry action that reloads the topic using the view model's current topicId.
 */
package app.viewmodel2

class ReloadTopicAction(private val viewModel: TopicViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadTopic(viewModel.topicId)
    }

}
