package app.playback;

import se.velrivik.pitch.utils.NullableValue;

/**
 * Lets through only deep-link queue entries that hold a link; the empty entries the queue gets
 * when a link is consumed or premium is off are dropped (paging ResultMapper kind 6).
 */
public final class PlaybackFilter implements io.reactivex.functions.Predicate<Object> {
    public static final PlaybackFilter INSTANCE = new PlaybackFilter();

    @Override
    public final boolean test(Object obj) {
        NullableValue<?> deepLink = (NullableValue<?>) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLink, "it");
        return deepLink.value != null;
    }
}
