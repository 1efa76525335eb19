package se.velrivik.pitch.utils

/**
 * The club's (flavour's) switches as the profile screen reads them: the system bar styles and the
 * optional profile features. Read from [KbfcFlavorConfig] on every call.
 */
object ClubConfig {

    /** Java and older call sites reach the object through this. */
    @JvmStatic
    val instance: ClubConfig
        get() = this

    class Theme(
        val lightStatusBar: Boolean,
        /** The status bar style once a collapsing app bar is no longer fully expanded. */
        val lightStatusBarCollapsed: Boolean,
        val lightNavigationBar: Boolean
    )

    class Features(
        val loyaltyEnabled: Boolean,
        val wardrobeEnabled: Boolean,
        val subscriptionShelfEnabled: Boolean,
        val badgesEnabled: Boolean
    )

    fun theme(): Theme {
        val bars = KbfcFlavorConfig.instance.systemBars()
        return Theme(
            lightStatusBar = bars.isLightStatusBar(),
            lightStatusBarCollapsed = bars.isLightStatusBarAlt(),
            lightNavigationBar = bars.isLightNavigationBar()
        )
    }

    /**
     * Loyalty counts as offered when the flavour has loyalty terms; the wardrobe (the user's shop
     * orders) needs the shop; the subscription shelf (gift subscriptions) needs subscription periods
     * on sale.
     */
    fun features(): Features {
        val config = KbfcFlavorConfig.instance
        return Features(
            loyaltyEnabled = config.prodTermsUrl().isNotBlank(),
            wardrobeEnabled = config.currentFlavor().shopEnabled,
            subscriptionShelfEnabled = config.subscriptionSettings().periods.isNotEmpty(),
            badgesEnabled = config.features().badgesEnabled
        )
    }
}
