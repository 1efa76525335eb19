package se.velrivik.pitch.model

/**
 * to be thrown if user provides invalid input in the UI
 */
class UserInputError : Exception()
