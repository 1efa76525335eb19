package ap

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The login sheet's navigation arguments (isRequired, isEmbedded), as the graph declares them.
 */
data class LoginArgs(
    val isRequired: Boolean = false,
    val isEmbedded: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isRequired", isRequired)
        putBoolean("isEmbedded", isEmbedded)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginArgs {
            bundle.classLoader = LoginArgs::class.java.classLoader
            // A missing key falls back to the graph's default, false.
            return LoginArgs(
                bundle.getBoolean("isRequired", false),
                bundle.getBoolean("isEmbedded", false)
            )
        }
    }
}
