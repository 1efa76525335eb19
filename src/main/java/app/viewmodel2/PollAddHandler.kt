/*
 * Adds an incoming poll at the front of a copy of the view model's poll list and posts that copy.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.utils.logger

class PollAddHandler(val viewModel: MatchViewModel) : (Poll) -> Unit {

    override fun invoke(poll: Poll) {
        viewModel.logger.log.log("adding a poll: ".plus(poll))
        viewModel.pollsLiveData.value?.let {
            it.toMutableList().let {
                it.add(0, poll)
                viewModel.pollsLiveData.postValue(it)
            }

        }
        // This runs even when the poll list has no value, so listSubject still receives the
        // one-item list.
        viewModel.listSubject.postValue(listOf(poll))
    }
}
