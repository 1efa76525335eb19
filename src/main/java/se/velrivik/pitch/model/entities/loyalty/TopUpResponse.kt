/*
 * Carries the single URL returned for a loyalty top-up.
 */
package se.velrivik.pitch.model.entities.loyalty

class TopUpResponse(val url: String)
