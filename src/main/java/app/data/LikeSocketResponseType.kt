/*
 * Gson type token for a socket response that wraps a LikeResponse payload.
 */
package app.data

import se.velrivik.pitch.model.entities.response.LikeResponse
import se.velrivik.pitch.model.entities.response.SocketResponse

class LikeSocketResponseType : com.google.gson.reflect.TypeToken<SocketResponse<LikeResponse>>()
