/*
 * Kinds of quiz question that QuizQuestion derives from its raw type string.
 */
package se.velrivik.pitch.model.entities.social

enum class QuizQuestionType {
    TEXT_ONLY,
    WITH_PHOTO,
    WITH_GIFS,
    BOOL
}
