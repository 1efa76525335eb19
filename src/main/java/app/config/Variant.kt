package app.config

interface Variant {
    val appName: String
    val featureSlots: Boolean

    /** The slot is switched on. */
    fun isEnabled() = featureSlots

    /** Subscriptions are sold in this slot (only when it is switched on). */
    fun isSubscriptionEnabled() = featureSlots

    /**
     * Built-in variant with featureSlots switched off.
     */
    object DefaultVariant : Variant {
        override val appName = "default"
        override val featureSlots = false
    }

    companion object {
        /**
         * Not const, so Java callers reach it through the Companion instance.
         */
        val DEFAULT_INDEX = 0
    }
}
