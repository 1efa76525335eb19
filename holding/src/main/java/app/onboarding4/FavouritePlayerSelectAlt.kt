package app.onboarding4

import app.analytics.EventConfig

object FavouritePlayerSelectAlt : FavouritePlayerSelect() {
    /**
     * Same properties as FavouritePlayerSelect, but super properties are left out.
     */
    override val defaultConfiguration: EventConfig.EventOptions = EventConfig.EventOptions(doNotLogSuperProperties = true)
}
