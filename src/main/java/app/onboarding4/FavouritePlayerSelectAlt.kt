/*
 * Single instance of FavouritePlayerSelect whose default event options suppress super properties.
 */
package app.onboarding4

import app.analytics.core.EventConfig

object FavouritePlayerSelectAlt : FavouritePlayerSelect() {
    override fun defaultConfiguration(): EventConfig.EventOptions = EventConfig.EventOptions(doNotLogSuperProperties = true)
}
