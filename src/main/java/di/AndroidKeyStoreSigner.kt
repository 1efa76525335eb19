/*
 * Signs data with an EC P-256 key kept in the Android keystore under a caller-given alias, and
 * creates the key pair the first time an alias is used. initSignature loads the keystore, finds or
 * generates the private key, and returns a SHA256withECDSA Signature that is ready to sign. sign
 * then feeds the bytes into that Signature. getPublicKey and deleteKey reload the same lazily
 * obtained keystore and work on the alias.
 */
package di

import android.annotation.SuppressLint
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import se.velrivik.pitch.utils.logcat
import java.io.IOException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.cert.CertificateException
import java.security.spec.ECGenParameterSpec

class AndroidKeyStoreSigner : HardwareKeySigner {

    /**
     * The instance is only created here; each method calls load(null) before reading entries from
     * it.
     */
    val keyStore: KeyStore by lazy { KeyStore.getInstance(KEYSTORE_NAME) }
    @Throws(SignatureException::class)
    override fun sign(signature: Signature, data: ByteArray): ByteArray {
        // The Signature must already be initialised by initSignature; sign() resets it afterwards,
        // so it can be reused for another message.
        return signature.apply { update(data) }.sign()
    }

    @SuppressLint("NewApi")
    override fun initSignature(keyName: String): Signature {
        return Signature.getInstance("SHA256withECDSA").apply {
            keyStore.load(null)
            // A missing alias gives null, and only then is a new key pair generated under that
            // alias.
            val key = keyStore.getKey(keyName, null) as PrivateKey?
                ?: KeyPairGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_EC,
                    KEYSTORE_NAME,
                ).run {
                    // The key is P-256 with SHA-256 or SHA-512 digests, can sign and verify, and
                    // can only be used after the user authenticates.
                    initialize(
                        KeyGenParameterSpec.Builder(
                            keyName,
                            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY,
                        )
                            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                            .setKeySize(256)
                            .setUserAuthenticationRequired(true)
                            .build(),
                    )
                    genKeyPair().apply {
                        // Logs the new public key as unwrapped Base64 of its encoded form.
                        this@AndroidKeyStoreSigner.logcat.debug.log("KeyPair generated successfully: ${Base64.encodeToString(public.encoded, Base64.NO_WRAP)}")
                    }.private
                }
            initSign(key)
        }

    }

    @Throws(
        IllegalStateException::class,
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class
    )
    override fun getPublicKey(keyName: String): PublicKey {
        return keyStore.run {
            load(null)
            if (containsAlias(keyName)) {
                // The public key is read from the certificate stored with the alias.
                getCertificate(keyName).publicKey
            } else {
                throw IllegalStateException("Key alias not found")
            }
        }
    }

    override fun isHardwareSupported(): Boolean {
        // The comparison is strict, so API 23 (M) itself returns false.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M
    }

    override fun deleteKey(keyName: String): Boolean {
        return keyStore.run {
            load(null)
            if (containsAlias(keyName)) {
                // Returns false when the alias is absent or deleteEntry throws.
                runCatching { deleteEntry(keyName) }.isSuccess
            } else false
        }
    }


    private companion object {
        const val KEYSTORE_NAME = "AndroidKeyStore"

    }
}
