package crypto

import java.nio.CharBuffer
import java.nio.charset.StandardCharsets
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The PIN key: HKDF (RFC 5869) with HMAC-SHA256 over the PIN's UTF-8 bytes and the stored salt,
 * giving a 256-bit AES key. The same PIN and salt always give the same key.
 */
object KeyDerivation {
    private const val HMAC = "HmacSHA256"
    private const val KEY_LENGTH = 32
    private val INFO = "pin-key".toByteArray(StandardCharsets.UTF_8)

    @JvmStatic
    fun hkdfSha256(pin: CharArray, salt: ByteArray): SecretKey {
        val encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(pin))
        val input = ByteArray(encoded.remaining()).also { encoded.get(it) }
        try {
            // Extract
            val extract = Mac.getInstance(HMAC)
            extract.init(SecretKeySpec(if (salt.isEmpty()) ByteArray(KEY_LENGTH) else salt, HMAC))
            val prk = extract.doFinal(input)
            // Expand (one block gives the 32 bytes)
            val expand = Mac.getInstance(HMAC)
            expand.init(SecretKeySpec(prk, HMAC))
            expand.update(INFO)
            expand.update(1.toByte())
            val okm = expand.doFinal().copyOf(KEY_LENGTH)
            return SecretKeySpec(okm, "AES")
        } finally {
            input.fill(0)
            if (encoded.hasArray()) encoded.array().fill(0)
        }
    }
}
