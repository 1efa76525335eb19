package config

import app.config.AppConfig
import app.config.Variant

/** The flavours this app is built in; each is found by its name. */
object Flavors {

    /** The "world" slot is switched on: payments go through the web checkout. */
    object World : Variant {
        override val appName = "world"
        override val featureSlots = true
    }

    object Kbfc : AppConfig {
        override val flavor = "kbfc"
        override val featureSlots = listOf(World, Variant.DefaultVariant)
    }

    val all: List<AppConfig> = listOf(Kbfc)
}
