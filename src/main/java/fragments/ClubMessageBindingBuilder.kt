package fragments

import app.adapter.ItemBinding
import se.velrivik.pitch.model.entities.response.Comment

/**
 * Club messages in the match centre (view_club_message): each item is a club comment.
 */
class ClubMessageBindingBuilder(layoutResId: Int) :
    ItemBinding.Builder<Comment> by ItemBinding.builder<Comment>(layoutResId)
