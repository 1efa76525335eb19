/*
 * Describes the navigation action to the top-up destination, putting the required url into the
 * argument bundle under the key "url".
 */
package app.profile.bindings

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionProfileToTopUp(
    val url: String
) : NavDirections {

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putString("url", this.url)
        return bundle
    }

    override fun getActionId(): Int {
        return R.id.action_profile_to_topUp
    }
}
