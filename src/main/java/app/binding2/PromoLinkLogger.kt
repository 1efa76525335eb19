/*
 * Logs the promo link of a story item. A null item logs the text null.
 */
package app.binding2

import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.utils.Loggers
import se.velrivik.pitch.utils.log

object PromoLinkLogger : (StoryItem?) -> Unit {
    override fun invoke(item: StoryItem?) {
        Loggers.log("Current link: ${item?.promoLink}")
    }
}
