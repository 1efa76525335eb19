package app.data

import se.velrivik.pitch.model.entities.response.SocketError
import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.response.ToggleLikeError
import tc.a_2

/**
 * Subclassing fixes the full nested type argument in this class's signature.
 */
class ToggleLikeErrorSocketType : a_2<SocketResponse<SocketError<ToggleLikeError>>>()
