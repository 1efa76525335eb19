/*
 * Pin code enrollment prompt state: not yet shown, or skipped.
 */
package se.velrivik.pitch.model.entities

enum class EnrollPinCodePromptState { NOT_SHOWN, SKIPPED }
