package app.data

import se.velrivik.pitch.model.entities.response.Comment
import tc.a_2

/**
 * Subclassing fixes Comment as the type argument in the class signature.
 */
class CommentSocketType : a_2<Comment>()
