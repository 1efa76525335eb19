/*
 * Derives a secret key from a password and salt with PBKDF2, using one SecretKeyFactory that is
 * created lazily and reused for every call.
 */
package di

import android.os.Build
import java.security.spec.InvalidKeySpecException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

object Pbkdf2KeyDeriver {

    val secretKeyFactory: SecretKeyFactory by lazy {

        // Below API 26 the HMAC-SHA1 variant is used and from API 26 on HMAC-SHA256, so the same
        // inputs give different keys on either side of that level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            SecretKeyFactory.getInstance("PBKDF2withHmacSHA1")
        } else {
            SecretKeyFactory.getInstance("PBKDF2withHmacSHA256")
        }

    }


    @Throws(InvalidKeySpecException::class)
    @JvmOverloads
    fun deriveKey(
        password: CharArray,
        salt: ByteArray,
        iterations: Int = 10000,
        keyLength: Int = 256
    ): SecretKey {
        // keyLength is in bits; the defaults give 10000 iterations and a 256-bit key.
        return secretKeyFactory.generateSecret(
            PBEKeySpec(
                password,
                salt,
                iterations,
                keyLength
            )
        )
    }
}
