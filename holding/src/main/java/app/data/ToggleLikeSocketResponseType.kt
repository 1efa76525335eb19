package app.data

import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.response.ToggleLikeResponse
import tc.a_2

/**
 * Subclassing keeps the nested SocketResponse type argument in the class signature.
 */
class ToggleLikeSocketResponseType : a_2<SocketResponse<ToggleLikeResponse>>()
