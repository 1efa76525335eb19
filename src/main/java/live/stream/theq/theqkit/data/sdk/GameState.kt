package live.stream.theq.theqkit.data.sdk

/**
 * The state of a running game: the last event received and the question it concerns
 * (a QuestionStartState, QuestionEndState or QuestionResultState, by event).
 */
data class GameState(
    val game: GameResponse,
    val lastEvent: Companion.GameEvent?,
    val currentQuestion: Any?,
    val winners: GameWinnersState? = null
) {
    companion object {
        enum class GameEvent {
            STATUS,
            QUESTION_STARTED,
            QUESTION_ENDED,
            QUESTION_RESULT,
            GAME_WINNERS,
            GAME_ENDED
        }
    }
}
