/*
 * Combines an ExtractorsFactory with an RxJava predicate over strings. Variant 1 builds
 * ExoPlayer's full default extractor list; every other variant, including both shared instances 2
 * and 3, yields only a WAV extractor. The predicate passes non-empty strings.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

public final class ExtractorsProvider implements ExtractorsFactory, Predicate {
    public static final ExtractorsProvider VARIANT_TWO = new ExtractorsProvider(2);
    public static final ExtractorsProvider VARIANT_THREE = new ExtractorsProvider(3);
    public final int variant;

    @Override
    public final Extractor[] createExtractors() {
        switch (this.variant) {
            case 1: {
                // A new DefaultExtractorsFactory is made on each call, so every call returns fresh
                // extractor instances.
                return createDefaultExtractors();
            }
            default: {
                return new Extractor[]{new WavExtractor()};
            }
        }
    }

    @Override
    public final boolean test( Object obj0) {
        String it = (String) obj0;
        Intrinsics.checkNotNullParameter( it, "it");
        // An empty string fails; a string of only whitespace passes, because only its length is
        // checked.
        return it.length() > 0;
    }

    public ExtractorsProvider( int variant) {
        this.variant = variant;
    }

    private final Extractor[] createDefaultExtractors() {
        return new DefaultExtractorsFactory().createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        // The URI and response headers are ignored, so the result depends only on variant.
        return createExtractors();
    }
}
