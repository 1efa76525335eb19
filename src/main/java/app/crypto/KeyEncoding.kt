package app.crypto

import android.util.Base64
import java.security.MessageDigest
import java.security.PublicKey

/**
 * Text forms of key material sent to the backend and kept in preferences: Base64 (no line
 * breaks) of a public key's encoded bytes, of its SHA-256 hash, and of raw bytes.
 */
object KeyEncoding {
    @JvmStatic
    fun encode(publicKey: PublicKey): String = encode(publicKey.encoded)

    @JvmStatic
    fun hash(publicKey: PublicKey): String = encode(MessageDigest.getInstance("SHA-256").digest(publicKey.encoded))

    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
