/*
 * Handles a go-back event in the registration chat. It clears the keyboard data, asks the API for
 * the previous chat step, and hands the result, cast to ChatActiveStep, to ChatStepUndoer on the
 * UI thread.
 */
package app.onboarding2

import app.onboarding3.ChatStepUndoer
import app.pipeline.ListTransformMapper
import app.rx.subscribeForUiThread
import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class GoBackListener(
    private val fragment: RegisterChatFragment,
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        val vm = fragment.chatViewModel

        vm.keyboardData.postValue(null)
        vm.setDisposable(
            "go_back",
            vm.forzaApiWrapper.api.goBackChatStep().map(ListTransformMapper.CHAT_STEP).map { it as ChatActiveStep }
                .subscribeForUiThread(onEvent = ChatStepUndoer(vm))
        )
    }

}
