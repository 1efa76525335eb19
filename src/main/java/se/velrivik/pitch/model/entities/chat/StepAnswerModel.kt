/*
 * Pairs a step id with the answer given to that step.
 */
package se.velrivik.pitch.model.entities.chat

data class StepAnswerModel(val stepId: String, val stepAnswer: StepAnswer)
