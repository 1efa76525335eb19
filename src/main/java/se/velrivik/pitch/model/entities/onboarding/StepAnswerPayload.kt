/*
 * Generic contract that turns a step's payload into an answer for display.
 */
package se.velrivik.pitch.model.entities.onboarding

interface StepAnswerPayload<TStep, TAnswer> {
	fun getAsAnswerForDisplay(step: TStep): TAnswer
}
