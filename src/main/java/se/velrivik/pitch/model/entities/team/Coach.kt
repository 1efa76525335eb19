/*
 * Holds one team coach's details, filled by Gson from the annotated JSON keys. The number field
 * has no JSON name and defaults to null. Unlike BasketballPlayer, the constructor takes imageRes
 * before position, so positional calls must follow this order. The companion object adds a fixed
 * in-memory list of sample coaches.
 */
package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Represents a team coach
 */
data class Coach(
    @JsonName("full_name")
    override val fullName: String,
    @JsonName("gender")
    override val gender: PlayerGender,
    @JsonName("imageRes")
    override val imageRes: String,
    @JsonName("position")
    override val position: String,
    override val number: Int? = null
) : HardcodedPlayer {
    /**
     * Each DUMMY_LIST entry passes arguments positionally as name, gender, image resource name,
     * then position title, and leaves number null. Every entry is PlayerGender.MAN.
     */
    companion object {
        /**
         * This [List] provides dummy coaches
         */
        val DUMMY_LIST = listOf(
                Coach(
                    "Kemal Arslan",
                    PlayerGender.MAN,
                    "ic_kemal_arslan",
                    "Teknik Direktörü"
                ),
                Coach(
                    "Orhan Demir",
                    PlayerGender.MAN,
                    "ic_orhan_demir",
                    "Yardımcı Antrenör"
                ),
                Coach(
                    "Burak Çelik",
                    PlayerGender.MAN,
                    "ic_burak_celik",
                    "Yardımcı Antrenör"
                ),
                Coach(
                    "Emre Aydın",
                    PlayerGender.MAN,
                    "ic_emre_aydin",
                    "Kaleci Antrenörü"
                ),
                Coach(
                    "Ryan Walker",
                    PlayerGender.MAN,
                    "ic_club_logo",
                    "Performans Uzmanı"
                )
            )
    }
}
