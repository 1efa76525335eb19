package app.chat

import io.reactivex.rxjava3.core.Completable
import se.velrivik.pitch.model.entities.chat.response.ChatStep
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboards
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

/*
 * Bridges between the chat/quiz code, which is written on RxJava 3, and the app's data layer and
 * view-model keys, which are RxJava 2. A member of the same shape, when added, takes precedence.
 */

/** Runs an RxJava 2 action (the data layer's TaskRunnable) when this RxJava 3 Completable ends. */
fun Completable.doFinally(action: io.reactivex.functions.Action): Completable = doFinally(action::run)

/** Property-style reads of ChatStep's getters, as the chat view model writes them. */
val ChatStep.keyboard: ChatKeyboard? get() = getKeyboard()

val ChatStep.reactions: List<Reaction> get() = getReactions()

fun ChatKeyboards<*>.getKeyboardAnswers(): List<Answer>? = keyboardAnswers

