package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The signed-in user's own stored values, in the "user_storage" shared preferences; one instance
 * per process, made on the first getInstance.
 */
class UserStorage private constructor(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("user_storage", Context.MODE_PRIVATE)

    companion object {
        @Volatile
        private var instance: UserStorage? = null

        @JvmStatic
        fun getInstance(context: Context): UserStorage =
            instance ?: synchronized(this) {
                instance ?: UserStorage(context.applicationContext).also { instance = it }
            }
    }
}
