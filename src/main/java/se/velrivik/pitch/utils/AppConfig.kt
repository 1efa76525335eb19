package se.velrivik.pitch.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.ConfigKey

/**
 * Reads a setting from the remote config, falling back to the key's default when it is unset.
 */
object AppConfig {
    fun get(key: ConfigKey): Any = FirebaseRemoteConfig.getInstance().getString(key.key).ifEmpty { key.default }
}
