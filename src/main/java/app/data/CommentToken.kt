/*
 * Subclasses Gson's TypeToken so Gson can parse JSON into a Comment.
 */
package app.data

import se.velrivik.pitch.model.entities.response.Comment

class CommentToken: com.google.gson.reflect.TypeToken<Comment>() {
}
