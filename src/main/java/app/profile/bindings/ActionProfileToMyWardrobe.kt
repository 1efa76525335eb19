/*
 * Describes the navigation action to the wardrobe destination, putting selectedOrderItemId into
 * the argument bundle; -1 is sent when no id is given.
 */
package app.profile.bindings

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionProfileToMyWardrobe(
    val selectedOrderItemId: Int = -1
) : NavDirections {

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putInt("selectedOrderItemId", this.selectedOrderItemId)
        return bundle
    }

    override fun getActionId(): Int {
        return R.id.action_profile_to_myWardrobe
    }
}
