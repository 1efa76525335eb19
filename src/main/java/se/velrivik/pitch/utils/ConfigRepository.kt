package se.velrivik.pitch.utils

/** The flavour's settings as the feed's data bindings reach them ([instance]). */
object ConfigRepository : FlavorConfig() {
    @JvmField
    val instance: ConfigRepository = this
}
