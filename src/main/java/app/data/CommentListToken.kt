/*
 * Subclasses Gson's TypeToken to capture the Comment type for deserialization.
 */
package app.data

import se.velrivik.pitch.model.entities.response.Comment

class CommentListToken: com.google.gson.reflect.TypeToken<Comment>() {
}
