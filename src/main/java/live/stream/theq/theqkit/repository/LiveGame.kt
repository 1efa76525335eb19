package live.stream.theq.theqkit.repository

import androidx.lifecycle.MutableLiveData
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import live.stream.theq.theqkit.api.ErrorParser
import live.stream.theq.theqkit.api.LiveGameApi
import live.stream.theq.theqkit.data.sdk.ChoiceState
import live.stream.theq.theqkit.data.sdk.ChoiceSubmissionState
import live.stream.theq.theqkit.data.sdk.GameResponse
import live.stream.theq.theqkit.data.sdk.GameState
import live.stream.theq.theqkit.data.sdk.Resource
import live.stream.theq.theqkit.data.sdk.SubmitAnswerRequest
import live.stream.theq.theqkit.data.sdk.SubmitAnswerResponse
import live.stream.theq.theqkit.data.sdk.User
import live.stream.theq.theqkit.event.ErrorSubmissionEvent
import live.stream.theq.theqkit.event.EventBus
import retrofit2.Response

/**
 * One running game as the player sees it: its state and viewer count as the screens observe them,
 * and the player's answer submissions with their outcome. The scope runs on Main with a
 * SupervisorJob, so one failed submission does not cancel the others.
 */
class LiveGame(
    val game: GameResponse,
    val user: User,
    val errorParser: ErrorParser,
    val heartRefresher: HeartRefresher
) : CoroutineScope {

    override val coroutineContext = SupervisorJob() + Dispatchers.Main

    val api: LiveGameApi = errorParser.create(LiveGameApi::class.java)

    /** The last game event and the question it concerns. */
    val gameState = MutableLiveData<GameState>()

    /** How many players watch the game. */
    val viewCount = MutableLiveData<Long>()

    /** The outcome of the latest answer submission. */
    val submissionState = MutableLiveData<Resource<ChoiceSubmissionState>>()

    /** The submissions that failed, oldest first. */
    val failures = mutableListOf<Failure>()

    /**
     * Keeps the failure and tells the kit's listeners; the event needs the game's state, so a
     * failure before the first game event is only kept.
     */
    fun recordFailure(choice: ChoiceState, errorCode: Int? = null) {
        failures.add(Failure(choice, errorCode))
        val state = gameState.value ?: GameState(game, null, null)
        EventBus.INSTANCE.publish(ErrorSubmissionEvent(state, choice, errorCode?.toString() ?: "UNKNOWN_ERROR"))
    }

    /** Stops the game's pending requests; the screens call it when they leave the game. */
    fun close() {
        cancel()
    }

    data class Failure(val choice: ChoiceState, val errorCode: Int?)
}

/** Submits the player's choice for the question; the service finds the game by the question. */
internal fun LiveGameApi.submitAnswer(
    userId: String,
    questionId: UUID,
    choiceId: String,
    usedHeart: Boolean
): Deferred<Response<SubmitAnswerResponse>> =
    postAnswer(questionId.toString(), SubmitAnswerRequest(userId, choiceId, usedHeart))
