package se.velrivik.pitch.model.entities.request

import qc.b_2

/**
 * Title and text are both non-null, with no defaults, so each must be supplied.
 */
data class TopicRequest(@b_2("title") val title: String,
                        @b_2("text") val text: String)
