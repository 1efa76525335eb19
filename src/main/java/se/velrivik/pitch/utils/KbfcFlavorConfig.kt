/*
 * A FlavorConfig on the default KBFC settings; all four fields name this same object.
 */
package se.velrivik.pitch.utils

/** The kbfc flavour's settings. */
object KbfcFlavorConfig : FlavorConfig() {
    @JvmField
    val instance: FlavorConfig = this

    @JvmField
    val defaultFlavor: FlavorConfig = this

    @JvmField
    val CONFIG: FlavorConfig = this

    @JvmField
    val current: FlavorConfig = this
}
