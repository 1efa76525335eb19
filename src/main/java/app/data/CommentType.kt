/*
 * Gson type token for deserializing a single Comment from JSON.
 */
package app.data

import se.velrivik.pitch.model.entities.response.Comment

class CommentType : com.google.gson.reflect.TypeToken<Comment>()
