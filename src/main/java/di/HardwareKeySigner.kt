/*
 * Contract for signing with a device-held key named by an alias. initSignature prepares a
 * Signature for that alias and sign consumes it with the data. getPublicKey, deleteKey and
 * isHardwareSupported manage and query the key.
 */
package di

import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.cert.CertificateException

interface HardwareKeySigner {
    @Throws(SignatureException::class)
    fun sign(signature: Signature, data: ByteArray): ByteArray
    fun initSignature(keyName: String): Signature
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun getPublicKey(keyName: String): PublicKey
    fun isHardwareSupported(): Boolean
    fun deleteKey(keyName: String): Boolean
}
