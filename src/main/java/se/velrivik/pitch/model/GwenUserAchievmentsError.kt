/*
 * Exception that carries no message or cause; only its type identifies it.
 */
package se.velrivik.pitch.model

class GwenUserAchievmentsError : Exception()
