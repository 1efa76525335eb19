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
}
