package app.data

/**
 * A named subclass keeps PollResponse in its superclass signature, so the type argument survives
 * erasure.
 */
class PollResponseType : tc.a_2<QuizRepository.PollEvent.PollResponse>()
