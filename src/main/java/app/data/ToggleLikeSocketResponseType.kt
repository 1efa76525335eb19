/*
 * Gson TypeToken keeping the generic SocketResponse of ToggleLikeResponse at runtime.
 */
package app.data

import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.response.ToggleLikeResponse
import com.google.gson.reflect.TypeToken

class ToggleLikeSocketResponseType : TypeToken<SocketResponse<ToggleLikeResponse>>()
