/*
 * Re-types a ForzaException and keeps its code, body and messages.
 */
package se.velrivik.pitch.model

class NoMoreStepsError(fe: ForzaException) : ForzaException(fe)
