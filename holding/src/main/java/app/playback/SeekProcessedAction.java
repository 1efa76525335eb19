package app.playback;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.google.android.exoplayer2.Player;

import java.util.Collections;
import java.util.Map;

import extractors.ContainerExtractor;
import extractors.ExtractorProvider;
import extractors.ExtractorProviderDefaults;
import formats.FragmentedExtractor;
import functions.Condition;
import listeners.ListenerRegistry;
import runtime.Intrinsics;

/**
 * The constructor argument is discarded, so SEEK_FIRST and SEEK_LAST behave identically.
 */
public final class SeekProcessedAction implements ListenerRegistry.Event, ExtractorProvider, Condition {
    public static final SeekProcessedAction SEEK_FIRST = new SeekProcessedAction(0);
    public static final SeekProcessedAction SEEK_LAST = new SeekProcessedAction(3);

    @Override
    public ContainerExtractor[] createExtractors() {
        // A new extractor is built on every call, with an empty list as its last argument.
        return new ContainerExtractor[]{new FragmentedExtractor(0, null, null, Collections.emptyList())};
    }

    @Override
    public boolean test(Object it) {
        // A null input throws instead of failing the test.
        Boolean value = (Boolean) it;
        Intrinsics.e(value, "it");
        return value.booleanValue();
    }

    public SeekProcessedAction(int kind) {
    }

    @Override
    public ContainerExtractor[] createExtractors(Uri uri, Map map) {
        return ExtractorProviderDefaults.createExtractors(this, uri, map);
    }

    @Override
    public void invoke(Object obj) {
        ((Player.EventListener) obj).onSeekProcessed();
    }
}
