/*
 * Supplies five app-wide objects to dependency injection, with each constructor fixing a caseId:
 * an account authenticator, the application context, a Tink AEAD for PIN data, a passed-through
 * game manager and an attachment repository. get() routes to provideInstance and lets anything it
 * throws propagate unchanged. Cases 0 to 3 each read one object from contextProvider. Case 4 reads
 * a Context from contextProvider and an attachment DAO from the provider held in source.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import app.account.AccountModule;
import app.context.ContextModule;
import app.dao.AttachmentDao;
import app.modules.TheQModule;
import app.pin.PinModule;
import app.quiz2.TheQGameManager;

import auth.AccountAuthenticator;

import java.util.Objects;

import se.velrivik.pitch.utils.SmaAttachmentRepository;

public final class SingletonProvider implements javax.inject.Provider {

    public final int caseId;
    public final Object source;
    public final javax.inject.Provider contextProvider;

    public SingletonProvider(ContextModule source, javax.inject.Provider contextProvider) {
        this.caseId = 1;
        this.source = source;
        this.contextProvider = contextProvider;
    }

    /**
     * The argument order differs from the other constructors: contextProvider comes first, and
     * source is itself a provider, of the attachment DAO.
     */
    public SingletonProvider(javax.inject.Provider contextProvider, javax.inject.Provider source) {
        this.caseId = 4;
        this.contextProvider = contextProvider;
        this.source = source;
    }

    public SingletonProvider(AccountModule source, javax.inject.Provider contextProvider) {
        this.caseId = 0;
        this.source = source;
        this.contextProvider = contextProvider;
    }

    public SingletonProvider(PinModule source, javax.inject.Provider contextProvider) {
        this.caseId = 2;
        this.source = source;
        this.contextProvider = contextProvider;
    }

    public SingletonProvider(TheQModule source, javax.inject.Provider contextProvider) {
        this.caseId = 3;
        this.source = source;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        try {
            return provideInstance(contextProvider);
        } catch (Throwable thrown) {
            // Throws the original Throwable; the return type only lets the call stand in a throw
            // statement.
            throw sneakyThrow(thrown);
        }
    }

    private Object provideInstance(javax.inject.Provider p) throws Throwable {

        switch (this.caseId) {
            case 0: {
                AccountModule module = (AccountModule) source;
                Application application = (Application) p.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "app");
                return new AccountAuthenticator(application);
            }
            case 1: {
                ContextModule module = (ContextModule) source;
                Application application = (Application) p.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "app");
                // Returns the application-wide context, which outlives any activity.
                Context applicationContext = application.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "app.applicationContext");
                return applicationContext;
            }
            case 2: {
                PinModule module = (PinModule) source;
                Context context = (Context) p.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                // Registers Tink's AEAD key managers, which getPrimitive below needs to build an
                // Aead.
                com.google.crypto.tink.aead.AeadConfig.register();
                com.google.crypto.tink.integration.android.AndroidKeysetManager.Builder keysetBuilder = new com.google.crypto.tink.integration.android.AndroidKeysetManager.Builder();
                // The keyset is kept in shared preferences under these names; if none is stored
                // yet, the manager generates one from the template below.
                keysetBuilder.withSharedPref(context, "pin_secured_keyset", "pin_secured_key_preference");
                keysetBuilder.withKeyTemplate(com.google.crypto.tink.aead.AesGcmKeyManager.aes256GcmTemplate());
                // The stored keyset is encrypted with a master key held in the Android Keystore,
                // so the preferences hold no plain key material.
                keysetBuilder.withMasterKeyUri("android-keystore://pin_secured_key");
                Object aead = keysetBuilder.build().getKeysetHandle().getPrimitive(com.google.crypto.tink.Aead.class);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(aead, "keysetHandle.getPrimitive(Aead::class.java)");
                return (com.google.crypto.tink.Aead) aead;
            }
            case 3: {
                TheQModule module = (TheQModule) source;
                TheQGameManager manager = (TheQGameManager) p.get();
                Objects.requireNonNull(module);
                // The manager is bound as it is, and the check only rejects null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "theQKitUtils");
                return manager;
            }
            // Uses the field rather than p; both are the same provider here because get() passes
            // contextProvider.
            default:
                { return new SmaAttachmentRepository((Context) this.contextProvider.get(), ((AttachmentDao) ((javax.inject.Provider) this.source).get())); }
        }

    }

    // Rethrows checked exceptions from the key set setup without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
