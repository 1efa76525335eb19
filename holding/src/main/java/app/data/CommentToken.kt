package app.data

import se.velrivik.pitch.model.entities.response.Comment

/**
 * An empty subclass binding the type argument to Comment, shaped like CommentListToken.
 */
class CommentToken: tc.a_2<Comment>() {
}
