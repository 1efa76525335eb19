package se.velrivik.pitch.utils

/** The flavour's settings as the squad screen's data binding reaches them ([instance]). */
object AppConfigProvider : FlavorConfig() {
    @JvmField
    val instance: AppConfigProvider = this
}
