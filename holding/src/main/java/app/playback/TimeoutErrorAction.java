package app.playback;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Player;

import java.util.Map;

import extractors.ContainerExtractor;
import extractors.ExtractorProvider;
import extractors.ExtractorProviderDefaults;
import formats.StandardExtractor;
import functions.Condition;
import listeners.ListenerRegistry;
import runtime.Intrinsics;

/**
 * The constructor argument is not stored, so all three constants behave identically whichever one
 * is used.
 */
public final class TimeoutErrorAction implements ListenerRegistry.Event, ExtractorProvider, Condition {
    public static final TimeoutErrorAction TIMEOUT_ERROR = new TimeoutErrorAction(0);
    public static final TimeoutErrorAction PREDICATE_TRUE = new TimeoutErrorAction(1);
    public static final TimeoutErrorAction PREDICATE_FALSE = new TimeoutErrorAction(2);

    @Override
    public void invoke(Object obj) {
        ((Player.EventListener) obj).onPlayerError(ExoPlaybackException.b(new ExoTimeoutException(1), 1003));
    }

    @Override
    public boolean test(Object it) {
        // A null input throws rather than counting as false.
        Boolean value = (Boolean) it;
        Intrinsics.e(value, "it");
        return value.booleanValue();
    }

    public TimeoutErrorAction(int kind) {
    }

    @Override
    public ContainerExtractor[] createExtractors() {
        // Each call returns a new array with one new StandardExtractor.
        return new ContainerExtractor[]{new StandardExtractor(0)};
    }

    @Override
    public ContainerExtractor[] createExtractors(Uri uri, Map map) {
        return ExtractorProviderDefaults.createExtractors(this, uri, map);
    }
}
