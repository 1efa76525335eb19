package app.config

import se.velrivik.pitch.utils.FlavorConfig

/**
 * Flavours of other clubs that comment rules single out. This build carries only the kbfc
 * flavour, so such an entry is a flavour of its own that the current one never equals.
 */
object ClubCatalog {
    @JvmField
    val GalatasarayClub: FlavorConfig = FlavorConfig()
}
