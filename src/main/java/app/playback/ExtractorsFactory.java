/*
 * An extractor factory that always yields one TsExtractor, whether or not a URI and headers are
 * given, plus an Rx predicate. The predicate's two branches are identical, so all three constants
 * pass only the HiddenState singleton, compared by identity.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import app.events.HiddenState;

import java.util.Map;



public final class ExtractorsFactory implements com.google.android.exoplayer2.extractor.ExtractorsFactory, io.reactivex.functions.Predicate<Object> {
    public static final ExtractorsFactory DEFAULT_EXTRACTORS = new ExtractorsFactory(1);
    public static final ExtractorsFactory ALT_EXTRACTORS = new ExtractorsFactory(2);
    public static final ExtractorsFactory STATE_EXTRACTORS = new ExtractorsFactory(3);

    public final int type;

    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        // Each call builds new extractor, adjuster and reader factory objects, so arrays returned
        // by separate calls share no parsing state.
        return new com.google.android.exoplayer2.extractor.Extractor[]{new com.google.android.exoplayer2.extractor.ts.TsExtractor(1, new com.google.android.exoplayer2.util.TimestampAdjuster(0L), new com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory(0), 112800)};
    }

    @Override
    public final boolean test(Object it) {
        boolean matches;
        switch(type) {
            case 2:
                Intrinsics.checkNotNullParameter(it, "it");
                // Kotlin's parameter check throws on null input before the comparison runs.
                matches = it == HiddenState.INSTANCE;
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                matches = it == HiddenState.INSTANCE;
        }

       return matches;
    }

    public ExtractorsFactory(int type) {
        this.type = type;
    }

    @Override
    public com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }
}
