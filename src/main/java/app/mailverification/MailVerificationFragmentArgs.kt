/*
 * Holds the two boolean navigation arguments for the mail verification screen and rebuilds them
 * from a Bundle. Either key that is missing becomes false, which matches the constructor defaults.
 */
package app.mailverification

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class MailVerificationFragmentArgs(
		val shopRequired: Boolean = false,
		val showChange: Boolean = false
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): MailVerificationFragmentArgs {
			bundle.classLoader = MailVerificationFragmentArgs::class.java.classLoader
			val __shopRequired : Boolean
			// getBoolean alone also yields false for a missing key, so the containsKey check only
			// makes that default explicit.
			if (bundle.containsKey("shopRequired")) {
				__shopRequired = bundle.getBoolean("shopRequired")
			} else {
				__shopRequired = false
			}
			val __showChange : Boolean
			if (bundle.containsKey("showChange")) {
				__showChange = bundle.getBoolean("showChange")
			} else {
				__showChange = false
			}
			return MailVerificationFragmentArgs(__shopRequired, __showChange)
		}
	}
}
