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

/**
 * One class serves five bindings. The constructor overload fixes caseId, and caseId picks what
 * get() builds: 0 account, 1 context, 2 PIN key set, 3 game manager, 4 attachment repository.
 */
public final class SingletonProvider implements lh.a_2 {

    public final int caseId;
    public final Object source;
    public final lh.a_2 contextProvider;

    public SingletonProvider(ContextModule source, lh.a_2 contextProvider) {
        this.caseId = 1;
        this.source = source;
        this.contextProvider = contextProvider;
    }

    /**
     * Only case 4 takes a provider as its source, and that provider supplies the AttachmentDao.
     * Note that the argument order here differs from the other constructors.
     */
    public SingletonProvider(lh.a_2 contextProvider, lh.a_2 source) {
        this.caseId = 4;
        this.contextProvider = contextProvider;
        this.source = source;
    }

    public SingletonProvider(AccountModule source, lh.a_2 contextProvider) {
        this.caseId = 0;
        this.source = source;
        this.contextProvider = contextProvider;
    }

    public SingletonProvider(PinModule source, lh.a_2 contextProvider) {
        this.caseId = 2;
        this.source = source;
        this.contextProvider = contextProvider;
    }

    public SingletonProvider(TheQModule source, lh.a_2 contextProvider) {
        this.caseId = 3;
        this.source = source;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        try {
            // What contextProvider yields depends on the case: an Application for 0 and 1, a
            // Context for 2 and 4, or a TheQGameManager for 3.
            return provideInstance(contextProvider);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private Object provideInstance(lh.a_2 p) throws Throwable {

        switch (this.caseId) {
            case 0: {
                AccountModule module = (AccountModule) source;
                Application application = (Application) p.get();
                Objects.requireNonNull(module);
                o3.j_2.e(application, "app");
                // Nothing is cached here, so each get() call builds a new authenticator.
                return new AccountAuthenticator(application);
            }
            case 1: {
                ContextModule module = (ContextModule) source;
                Application application = (Application) p.get();
                Objects.requireNonNull(module);
                o3.j_2.e(application, "app");
                // Hands out the application-level context, not the Application object itself.
                Context applicationContext = application.getApplicationContext();
                o3.j_2.d(applicationContext, "app.applicationContext");
                return applicationContext;
            }
            case 2: {
                PinModule module = (PinModule) source;
                Context context = (Context) p.get();
                Objects.requireNonNull(module);
                o3.j_2.e(context, "context");
                aa.a_2.a();
                fa.a_2.b_2 keysetBuilder = new fa.a_2.b_2();
                keysetBuilder.e(context, "pin_secured_keyset", "pin_secured_key_preference");
                keysetBuilder.e = aa.f_2.h();
                keysetBuilder.d("android-keystore://pin_secured_key");
                // Building the key set can throw checked exceptions, which is why provideInstance
                // declares Throwable and get() rethrows through sneakyThrow.
                Object aead = keysetBuilder.a().a().b(z9.a_2.class);
                o3.j_2.d(aead, "keysetHandle.getPrimitive(Aead::class.java)");
                return (z9.a_2) aead;
            }
            case 3: {
                TheQModule module = (TheQModule) source;
                TheQGameManager manager = (TheQGameManager) p.get();
                Objects.requireNonNull(module);
                o3.j_2.e(manager, "theQKitUtils");
                return manager;
            }
            // Case 4 resolves both the context and the DAO again on every call.
            default:
                { return new SmaAttachmentRepository((Context) this.contextProvider.get(), ((AttachmentDao) ((lh.a_2) this.source).get())); }
        }

    }

    // Rethrows checked exceptions from the key set setup without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
