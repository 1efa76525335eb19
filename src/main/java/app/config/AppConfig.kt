package app.config

/**
 * A flavour of the app: its name and its feature slots (each a [Variant]; the "world" slot's
 * featureSlots switch says whether it is on).
 */
interface AppConfig {
    val flavor: String
    val featureSlots: List<Variant>

    enum class TrialPeriod {
        FREE_WEEK, FREE_2_WEEKS, FREE_MONTH
    }

    /**
     * The forum pages its topics (PagedDiscussFragment) unless the flavour hosts the discussion
     * inside the social screen (socialDiscussEnabled), as MainActivity's discuss link also decides.
     */
    fun isPagedDiscussEnabled(): Boolean = !se.velrivik.pitch.utils.KbfcFlavorConfig.features.socialDiscussEnabled

    companion object {
        /** The flavour the app is built in. */
        fun current(): AppConfig = se.velrivik.pitch.utils.AppConfigHolder.defaultFlavor
    }
}
