package app.quiz2

/**
 * The Firebase user id and ID token the trivia sign-in sends.
 */
class Credentials(@JvmField val userId: String, @JvmField val authToken: String)
