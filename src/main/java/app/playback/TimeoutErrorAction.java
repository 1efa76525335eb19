/*
 * One class serving three callbacks: a ListenerSet event that reports a release timeout as a
 * player error, an extractors factory for plain MP4, and a Predicate that passes true Booleans.
 * Three shared instances are declared.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Player;

import java.util.Map;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import io.reactivex.functions.Predicate;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TimeoutErrorAction implements ListenerSet.Event, ExtractorsFactory, Predicate {
    public static final TimeoutErrorAction TIMEOUT_ERROR = new TimeoutErrorAction(0);
    public static final TimeoutErrorAction PREDICATE_TRUE = new TimeoutErrorAction(1);
    public static final TimeoutErrorAction PREDICATE_FALSE = new TimeoutErrorAction(2);

    /**
     * Builds a fresh exception for each listener: an ExoTimeoutException for the release
     * operation, inside a RuntimeException, wrapped by ExoPlaybackException.createForUnexpected.
     */
    @Override
    public void invoke(Object obj) {
        ((Player.EventListener) obj).onPlayerError(ExoPlaybackException.createForUnexpected(new RuntimeException(new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_RELEASE))));
    }

    /**
     * A null argument is rejected; otherwise true passes and false is filtered out.
     */
    @Override
    public boolean test(Object it) {
        Boolean value = (Boolean) it;
        Intrinsics.checkNotNullParameter(value, "it");
        return value.booleanValue();
    }

    public TimeoutErrorAction(int kind) {
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new array with one new Mp4Extractor.
        return new Extractor[]{new Mp4Extractor(0)};
    }

    /**
     * Ignores uri and map and delegates to the no-argument form.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }
}
