package app.live

import app.data.QuizRepository.QuizEvent
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.social.Quiz

/**
 * The quiz an answered-quiz event carries (QuizRepository.quizEvents.observe() gives only those);
 * an error event rethrows its error, and a polls-channel event has no quiz.
 */
class QuizEventMapper private constructor() : Function<QuizEvent, Quiz> {

    override fun apply(event: QuizEvent): Quiz = when (event) {
        is QuizEvent.QuizAnswered -> event.quiz
        is QuizEvent.Error -> throw event.error
        is QuizEvent.PollPublished -> throw IllegalArgumentException("A published poll (${event.pollId}) is not a quiz")
    }

    companion object {
        @JvmField
        val INSTANCE = QuizEventMapper()
    }
}
