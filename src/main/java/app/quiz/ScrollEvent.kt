package app.quiz

import app.state.ChatMessageState

/** A scroll command for the social lists; fire may be called from any thread. */
class ScrollEvent : ChatMessageState<MediaPresenter>() {
    fun fire(command: MediaPresenter) = postValue(command)
}
