/*
 * Stateless RxJava consumer shared through INSTANCE that casts each emission to NullableValue and
 * requires the navigation logger to be set.
 */
package app.viewmodel2;

import java.util.Objects;

import se.velrivik.pitch.utils.Logger2;
import se.velrivik.pitch.utils.Loggers;
import se.velrivik.pitch.utils.NullableValue;

public final class DeeplinkLogConsumer implements io.reactivex.functions.Consumer {
    /**
     * One shared instance is enough because the class holds no fields.
     */
    public static final DeeplinkLogConsumer INSTANCE = new DeeplinkLogConsumer();

    @Override
    public final void accept(Object obj) {
        NullableValue nullableValue = (NullableValue) obj;
        Logger2 logger = Loggers.navLogger;
        kotlin.jvm.internal.Intrinsics.stringPlus("OnDeeplinkReady internal onnext: ", nullableValue);
        // Throws NullPointerException when Loggers.navLogger is null.
        Objects.requireNonNull(logger);
    }
}
