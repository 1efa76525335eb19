/*
 * Stands in for the device key store by registering a JCE provider whose key store and generators
 * all share two maps in this object. install must run before any lookup of "AndroidKeyStore", and
 * a generator must be initialised with a KeyGenParameterSpec, whose alias names the entry, before
 * it generates. The generators write keys and EC certificates into the maps, and Store only reads,
 * lists and deletes them.
 */
package app.testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Test stand-in for the device's "AndroidKeyStore" (Robolectric has none): an in-memory key store
 * with AES key generation from a KeyGenParameterSpec, enough for the app's encrypted preferences
 * (androidx.security MasterKey), and EC key pairs (the fingerprint sign-in key), whose public key
 * the entry's certificate carries. Keys are ordinary JCE keys kept for the JVM's lifetime.
 */
object FakeAndroidKeyStore {

    /**
     * Shared by every Store and generator instance the JCE creates. Insertion order is kept, so
     * aliases are listed in the order they were first stored.
     */
    private val keys = Collections.synchronizedMap(LinkedHashMap<String, Key>())
    /**
     * Only EC key pairs get an entry here; AES keys have no certificate.
     */
    private val certificates = Collections.synchronizedMap(LinkedHashMap<String, Certificate>())

    /**
     * Registers the provider by name only once, so repeated calls are harmless. addProvider
     * appends it last, so a lookup that names no provider still prefers the JVM's own providers.
     */
    fun install() {
        if (Security.getProvider(PROVIDER.name) == null) Security.addProvider(PROVIDER)
    }

    /**
     * The JCE creates the registered classes by name through reflection, which is why they are
     * plain nested classes with no-argument constructors and keep their state in this object.
     */
    private val PROVIDER = object : Provider("AndroidKeyStore", 1.0, "Test stand-in for the Android key store") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
            put("KeyPairGenerator.EC", EcGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = certificates[alias]
        /**
         * The date is the time of the call, not the time the key was made.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        /**
         * Only key objects can be stored; encoded keys and bare certificates are refused.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("encoded keys")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException("certificates")
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
            certificates.remove(alias)
        }
        /**
         * Returns a copy taken now, so later changes don't affect an enumeration already handed
         * out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Nothing is persisted, but callers must still call KeyStore.load, because the JCE refuses
         * to use a key store that was never loaded.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        /**
         * SunJCE is named explicitly so the lookup can't return this provider's own AES generator.
         */
        private val delegate: KeyGenerator = KeyGenerator.getInstance("AES", "SunJCE")

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keySize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
            // A spec with no positive key size gets 256 bits: keySize -1 gives 256, while 128
            // stays 128.
            delegate.init(params.keySize.takeIf { it > 0 } ?: 256)
        }

        override fun engineGenerateKey(): SecretKey {
            val alias = checkNotNull(spec) { "not initialised" }.keystoreAlias
            // The key is stored under the spec's alias and replaces any earlier key with that
            // alias.
            return delegate.generateKey().also { keys[alias] = it }
        }
    }

    class EcGenerator : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var delegate: KeyPairGenerator? = null

        override fun initialize(keySize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any other spec type fails here with a ClassCastException.
            spec = params as KeyGenParameterSpec
            // The first of the JVM's EC providers that takes the curve (this one left out).
            delegate = Security.getProviders("KeyPairGenerator.EC").filter { it.name != PROVIDER.name }.firstNotNullOf { provider ->
                runCatching { KeyPairGenerator.getInstance("EC", provider).apply { initialize(params.algorithmParameterSpec) } }.getOrNull()
            }
        }

        /**
         * The private key and a certificate carrying the public key are both stored under the
         * alias, so Store can return each one separately.
         */
        override fun generateKeyPair(): KeyPair {
            val alias = checkNotNull(spec) { "not initialised" }.keystoreAlias
            return checkNotNull(delegate).generateKeyPair().also {
                keys[alias] = it.private
                certificates[alias] = PublicKeyCertificate(it.public)
            }
        }
    }

    /** The entry's certificate, reduced to the public key it carries. */
    class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getPublicKey(): PublicKey = key
        /**
         * Returns the public key's own encoding rather than a certificate's.
         */
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) = Unit
        override fun verify(key: PublicKey, sigProvider: String) = Unit
        override fun toString() = "certificate of $key"
    }
}
