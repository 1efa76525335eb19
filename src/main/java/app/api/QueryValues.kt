package app.api

import se.velrivik.pitch.model.entities.social.QuestionType

/** The `type[]` query of the social info request for one question type. */
fun QuestionType.toQueryValue(): Set<QuestionType> = setOf(this)
