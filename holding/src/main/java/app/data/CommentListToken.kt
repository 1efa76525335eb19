package app.data

import se.velrivik.pitch.model.entities.response.Comment

/**
 * An empty subclass that fixes the type argument to Comment and adds no members.
 */
class CommentListToken: tc.a_2<Comment>() {
}
