package app.quiz

import se.velrivik.pitch.model.entities.renrovel.RenroVel

/**
 * Input must be a List<RenroVel>. Null fails the cast, and an empty list gives null.
 */
object FirstQuizMapper : (Any?) -> RenroVel? {
    override fun invoke(quizzes: Any?): RenroVel? {
        return (quizzes as List<RenroVel>).firstOrNull()
    }
}
