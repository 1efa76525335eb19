package se.velrivik.pitch.model.entities.team

/**
 * [HardcodedPlayer] represents the dummy players which are hardcoded as local resources.
 * It's implemented by [Coach] and [BasketballPlayer]
 */
interface HardcodedPlayer {
    val fullName: String
    val gender: PlayerGender
    val position: String
    /**
     * Nullable because Coach leaves it null by default and BasketballPlayer.compareTo handles a
     * missing number.
     */
    val number: Int?
    val imageRes: String
}
