/*
 * Opens an encrypted preference file protected by a keystore master key and exposes PIN and
 * biometric enrolment data from it as read-only delegated properties. The encrypted
 * SharedPreferences is built in a companion helper and handed to BasePreferences, so the store
 * exists before any delegate reads it. Default names and schemes come from the companion. Passing
 * a different file name or key alias opens a separate store that does not see existing values.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class SecurePinPreferences(
    context: Context,
    prefsName: String = PREF_FILE_NAME,
    masterKeyAlias: String = MASTER_KEY_ALIAS,
    keyEncryptionScheme: EncryptedSharedPreferences.PrefKeyEncryptionScheme = DEFAULT_KEY_ENCRYPTION_SCHEME,
    valueEncryptionScheme: EncryptedSharedPreferences.PrefValueEncryptionScheme = DEFAULT_VALUE_ENCRYPTION_SCHEME
) : BasePreferences(
    context,
    createPreferences(
        context,
        prefsName,
        masterKeyAlias,
        keyEncryptionScheme,
        valueEncryptionScheme
    )
) {
    /**
     * Each property is a val bound to one stored key. The string ones pass an empty string as
     * their default, and the two flags pass false.
     */
    val userId by createStringDelegate(PREF_USER_ID, "")
    val pinPrivateSalt by createStringDelegate(PREF_PIN_PRIVATE_SALT, "")
    val encryptedPrivateKey by createStringDelegate(PREF_ENCRYPTED_PRIVATE_KEY, "")
    val publicKey by createStringDelegate(PREF_PUBLIC_KEY, "")
    val isPinEnabled by BooleanPreferenceDelegate(this, PREF_PIN_ENABLED, false)
    val pinKeyHash by createStringDelegate(PREF_PIN_KEY_HASH, "")
    val biometricEnabled by BooleanPreferenceDelegate(this, PREF_BIOMETRIC_ENABLED, false)
    val biometricKeyHash by createStringDelegate(PREF_BIOMETRIC_KEY_HASH, "")
    val pinChallengeSalt by createStringDelegate(PREF_PIN_CHALLENGE_SALT, "")
    val biometricChallengeSalt by createStringDelegate(PREF_BIOMETRIC_CHALLENGE_SALT, "")

    /**
     * These key strings are the names written to disk. Renaming one leaves data saved under the
     * old name unread.
     */
    private companion object {
        private const val PREF_FILE_NAME = "pin_prefs_storage"
        private const val MASTER_KEY_ALIAS = "pin_prefs_master_key"

        private const val PREF_USER_ID = "user_id"
        private const val PREF_PIN_PRIVATE_SALT = "salt"
        private const val PREF_ENCRYPTED_PRIVATE_KEY = "key"
        private const val PREF_PUBLIC_KEY = "public_key"
        private const val PREF_PIN_ENABLED = "enabled"
        private const val PREF_PIN_KEY_HASH = "pin_public_key_hash"
        private const val PREF_BIOMETRIC_ENABLED = "biometric_enrolled"
        private const val PREF_BIOMETRIC_KEY_HASH = "biometric_hash"
        private const val PREF_PIN_CHALLENGE_SALT = "pin_salt"
        private const val PREF_BIOMETRIC_CHALLENGE_SALT = "biometric_salt"

        // SIV encrypts preference names deterministically, so the same name always maps to the
        // same stored key and lookups work. GCM encrypts values with a random nonce.
        private val DEFAULT_KEY_ENCRYPTION_SCHEME = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
        private val DEFAULT_VALUE_ENCRYPTION_SCHEME = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM

        // This lives in the companion because it runs as a superclass constructor argument, before
        // the instance exists, so it cannot use instance members.
        @JvmStatic
        private fun createPreferences(
            context: Context,
            prefsName: String,
            masterKeyAlias: String,
            keyEncryptionScheme: EncryptedSharedPreferences.PrefKeyEncryptionScheme,
            valueEncryptionScheme: EncryptedSharedPreferences.PrefValueEncryptionScheme
        ): SharedPreferences {
            // AES-256-GCM master key in the AndroidKeyStore that wraps the keysets for keys and values
            val mainKey = MasterKey.Builder(context, masterKeyAlias)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // The same file name must keep being paired with the same master key alias, or the
            // keysets stored in the file cannot be decrypted.
            return EncryptedSharedPreferences.create(
                context,
                prefsName,
                mainKey,
                keyEncryptionScheme,
                valueEncryptionScheme
            )
        }
    }
}
