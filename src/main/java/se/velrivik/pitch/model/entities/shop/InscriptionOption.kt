/*
 * Lists the two ways an inscription can be chosen, each carrying a string resource id for its tab
 * title and mapped by Gson to its matching key.
 */
package se.velrivik.pitch.model.entities.shop

import com.google.gson.annotations.SerializedName as JsonKey

import se.velrivik.pitch.kbfc.R

enum class InscriptionOption(val titleRes : Int) {
    @JsonKey("SELF_INPUT") SELF_INPUT(R.string.shop_customize_name_and_number_tab),

    @JsonKey("PLAYER_SELECTION") PLAYER_SELECTION(R.string.shop_customize_players_tab);
}
