/*
 * Supplies the AppPreferences instance for the application context each time it is invoked.
 */
package app.auth

import android.app.Application
import app.prefs.AppPreferences

class AppContextLoader(val app: Application) : () -> AppPreferences {
    override fun invoke(): AppPreferences = app.applicationContext.let { AppPreferences.getInstance(it) }
}
