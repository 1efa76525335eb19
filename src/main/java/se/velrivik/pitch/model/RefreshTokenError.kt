package se.velrivik.pitch.model

/**
 * to be thrown if users token can't be refreshed
 */
class RefreshTokenError: IllegalStateException()
