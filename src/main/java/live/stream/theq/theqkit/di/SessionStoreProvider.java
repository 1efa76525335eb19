/*
 * Resolves the session store lazily through TheQKit, so a consumer created after a later init gets
 * that init's store, not the earlier one.
 */
package live.stream.theq.theqkit.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import live.stream.theq.theqkit.TheQKit;

import live.stream.theq.theqkit.util.SessionStore;

import org.koin.core.parameter.ParameterList;

/**
 * Supplies SessionStore by asking the TheQKit instance when invoked, not the registry. Parameters
 * are ignored.
 */
final class SessionStoreProvider extends Lambda<SessionStore> implements Function1<ParameterList, SessionStore> {
    public static final SessionStoreProvider INSTANCE = new SessionStoreProvider();

    @Override // kotlin.jvm.functions.Function1
    public final SessionStore invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // getSessionStore throws IllegalStateException before TheQKit.init, so this provider can
        // only run after set-up.
        return TheQKit.Companion.getInstance().getSessionStore();
    }

    public SessionStoreProvider() {
        super(1);
    }
}
