package se.velrivik.pitch.ui.fragment.shop.web

import se.velrivik.pitch.utils.AppConfigHolder
import se.velrivik.pitch.utils.FlavorConfig

// ShopWebFragment's start page, read as AppConfigHolder.getConfig().getBuildName().

/** The flavour's configuration holder. */
fun AppConfigHolder.Companion.getConfig(): AppConfigHolder = defaultFlavor

/** The shop's start page (the flavour's shop URL on the current API host). */
fun AppConfigHolder.getBuildName(): String = FlavorConfig.instance.config.shopUrl()
