/*
 * One class serving three callbacks. As a ListenerSet event it calls onSeekProcessed, as an
 * extractors factory it supplies a fragmented MP4 extractor, and as a Predicate it passes true
 * Booleans. SEEK_FIRST and SEEK_LAST are shared instances.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.google.android.exoplayer2.Player;

import java.util.Collections;
import java.util.Map;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import io.reactivex.functions.Predicate;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SeekProcessedAction implements ListenerSet.Event, ExtractorsFactory, Predicate {
    public static final SeekProcessedAction SEEK_FIRST = new SeekProcessedAction(0);
    public static final SeekProcessedAction SEEK_LAST = new SeekProcessedAction(3);

    @Override
    public Extractor[] createExtractors() {
        // Builds a new array and extractor on every call, with flags 0, two null arguments and an
        // empty list.
        return new Extractor[]{new FragmentedMp4Extractor(0, null, null, Collections.emptyList())};
    }

    @Override
    public boolean test(Object it) {
        Boolean value = (Boolean) it;
        Intrinsics.checkNotNullParameter(value, "it");
        return value.booleanValue();
    }

    public SeekProcessedAction(int kind) {
    }

    /**
     * Ignores uri and map, so the result matches the no-argument form.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public void invoke(Object obj) {
        ((Player.EventListener) obj).onSeekProcessed();
    }
}
