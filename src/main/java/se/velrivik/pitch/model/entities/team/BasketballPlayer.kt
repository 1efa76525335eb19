/*
 * Holds one basketball player's details, filled by Gson from the annotated JSON keys, and orders
 * players by their nullable jersey number.
 */
package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName as JsonName

data class BasketballPlayer(
        @JsonName("full_name")
        override val fullName: String,
        @JsonName("gender")
        override val gender: PlayerGender,
        @JsonName("position")
        override val position: String,
        @JsonName("number")
        override val number: Int?,
        @JsonName("imageRes")
        override val imageRes: String
) : HardcodedPlayer, Comparable<HardcodedPlayer> {
    /**
     * A null own number compares as 0, a non-null own number against a null one gives 1, and two
     * numbers compare numerically, e.g. 7 against 12 is negative.
     */
    override fun compareTo(other: HardcodedPlayer): Int = number?.let { own -> other.number?.let { own.compareTo(it) } ?: 1 } ?: 0
}
