/*
 * Gson TypeToken that captures Comment as a reflective Type.
 */
package app.data

import se.velrivik.pitch.model.entities.response.Comment
import com.google.gson.reflect.TypeToken

class CommentSocketType : TypeToken<Comment>()
