package adapter

import app.adapter.ItemBinding
import se.velrivik.pitch.model.entities.response.Comment

/**
 * The comments list's item binding as a screen hands it to its layout (the topic screen's comments
 * list): every job goes to the comment binding it wraps.
 */
class CommentsAdapter(binding: ItemBinding<Comment>) : ItemBinding<Comment> by binding
