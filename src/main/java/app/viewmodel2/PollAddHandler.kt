package app.viewmodel2

import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.utils.logger

class PollAddHandler(val viewModel: MatchViewModel) : (Poll) -> Unit {

    /**
     * The poll goes to the head of the list only if a list exists. listSubject gets just this poll
     * in every case.
     */
    override fun invoke(p1: Poll) {
        viewModel.logger.log.log("adding a poll: ".plus(p1))
        viewModel.pollsLiveData.value?.let {
            it.toMutableList().let {
                it.add(0, p1)
                viewModel.pollsLiveData.postValue(it)
            }

        }
        viewModel.listSubject.postValue(listOf(p1))
    }
}
