package se.velrivik.pitch.model.entities.team

import actions.ObjectCallback
import app.adapter.ItemBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import se.velrivik.pitch.kbfc.BR
import se.velrivik.pitch.kbfc.R
import com.google.gson.annotations.SerializedName as JsonName

/**
 * [CheckinPlace] represents where a user follows a game from, for example
 * at the stadium, in a pub, on TV or on the radio
 */
enum class CheckinPlace (
        val stringResId: Int,
        val drawableResId: Int
){
    /**
     * These JSON names, not the constant names, form the serialized value, so renaming a constant
     * keeps the same serialized form.
     */
    @JsonName("Stadium")
    STADIUM(
        R.string.checkin_staduim,
        R.drawable.ic_checkin_stadium
    ),
    @JsonName("Pub")
    PUB(
        R.string.checkin_pub,
        R.drawable.ic_checkin_pub
    ),
    @JsonName("TV")
    TV(
        R.string.checkin_tv,
        R.drawable.ic_checkin_tv
    ),
    @JsonName("Radio")
    RADIO(
        R.string.checkin_radio,
        R.drawable.ic_checkin_radio
    ),;

    /**
     * ITEMS follows declaration order, so reordering the constants reorders the options built from
     * it.
     */
    companion object {
        /**
         * All [CheckinPlace]s
         */
        @JvmStatic
        val ITEMS = values()

        /**
         * Returns an [ItemBinding] for [CheckinPlace] items with click listener [onItemClickListener]
         * Callback returns the checkin place which was clicked
         *
         * @param fragment An app fragment
         * @param onItemClickListener Callback
         *
         * @return An [ItemBinding] of [CheckinPlace]
         */
        @JvmStatic
        fun getBinding(fragment: Fragment, onItemClickListener: ObjectCallback<CheckinPlace>): ItemBinding<CheckinPlace> =
                getBinding(fragment.viewLifecycleOwner, onItemClickListener)

        /**
         * Returns an [ItemBinding] for [CheckinPlace] items with click listener [onItemClickListener]
         * Callback returns the checkin place which was clicked
         *
         * @param owner Lifecycle owner of the bound views
         * @param onItemClickListener Callback
         *
         * @return An [ItemBinding] of [CheckinPlace]
         */
        @JvmStatic
        fun getBinding(owner: LifecycleOwner, onItemClickListener: ObjectCallback<CheckinPlace>): ItemBinding<CheckinPlace> =
                // 66 and 119 are the data binding variable ids of the item and of the click listener
                ItemBinding.builder<CheckinPlace>(R.layout.item_checkin_option)
                        .setLifecycleOwner(owner)
                        .setItemVariableId(BR.item)
                        .putExtra(119, onItemClickListener)
                        .build()
    }
}
