/*
 * Gson TypeToken keeping the nested generic SocketResponse of SocketError of ToggleLikeError.
 */
package app.data

import se.velrivik.pitch.model.entities.response.SocketError
import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.response.ToggleLikeError
import com.google.gson.reflect.TypeToken

class ToggleLikeErrorSocketType : TypeToken<SocketResponse<SocketError<ToggleLikeError>>>()
