/*
 * Reflective property reference that reads a Feed's id; get throws ClassCastException for any
 * receiver that is not a Feed.
 */
package se.velrivik.pitch.ui.fragment.discuss

import kotlin.jvm.internal.PropertyReference1Impl
import se.velrivik.pitch.model.entities.response.Feed

object FeedIdProperty : PropertyReference1Impl(
        Feed::class.java,
        "id",
        "getId()J",
        0
) {
    override fun get(receiver: Any?): Any? = (receiver as Feed).id
}
