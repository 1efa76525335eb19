package se.velrivik.pitch.model.entities.request

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import se.velrivik.pitch.kbfc.R

/**
 * Missing in the first commit; written from its callers (Player, the squad screens and their
 * bindings): the orders the squad list can be sorted by, each with its title, unit and icon.
 */
enum class PlayersOrder(
    @StringRes private val titleRes: Int,
    @StringRes val unit: Int,
    @DrawableRes private val iconRes: Int,
    val visible: Boolean = true,
    /** Offered even when no player has a value for it. */
    val forceVisible: Boolean = false
) {
    GOALS(R.string.players_order_goals, R.string.players_order_unit_goals, R.drawable.ic_filter_outline),
    ASSISTS(R.string.players_order_assists, R.string.players_order_unit_assists, R.drawable.ic_filter_outline),
    MINUTES_PLAYED(R.string.players_order_minutes_played, R.string.players_order_unit_minutes, R.drawable.ic_filter_outline),
    STARTING_ELEVEN(R.string.players_order_starting_eleven, R.string.percent, R.drawable.ic_filter_outline),
    RED_YELLOW_CARDS(R.string.players_order_cards, R.string.players_order_unit_cards, R.drawable.ic_filter_outline),
    AGE(R.string.players_order_age, R.string.players_order_unit_years, R.drawable.ic_filter_outline),
    HEIGHT(R.string.players_order_height, R.string.players_order_unit_cm, R.drawable.ic_filter_outline),
    WEIGHT(R.string.players_order_weight, R.string.players_order_unit_kg, R.drawable.ic_filter_outline);

    /** Only the two share orders (Player.getProgressValue gives a fraction) draw a progress ring. */
    val hasProgress: Boolean get() = this == STARTING_ELEVEN || this == MINUTES_PLAYED

    /** An order that is not offered has its value text hidden in the rows. */
    val hideValue: Boolean get() = !visible

    fun getTitle(context: Context): String = context.getString(titleRes)

    fun getUnit(context: Context): String = context.getString(unit)

    fun getIcon(context: Context): Drawable? = AppCompatResources.getDrawable(context, iconRes)

    companion object {
        @JvmStatic
        fun getOrderByName(name: String?): PlayersOrder? = values().firstOrNull { it.name == name }
    }
}
