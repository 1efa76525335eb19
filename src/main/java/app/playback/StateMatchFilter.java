/*
 * Combines an ExtractorsFactory that always yields a single AMR extractor with an RxJava predicate
 * that passes only the HiddenState singleton. The constructor ignores its argument.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import app.events.HiddenState;
import app.events.ViewState;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class StateMatchFilter implements ExtractorsFactory, Predicate {
    public static final StateMatchFilter INSTANCE = new StateMatchFilter(3);

    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[]{new AmrExtractor()};
    }

    @Override
    public final boolean test( Object obj0) {
        ViewState it = (ViewState) obj0;
        Intrinsics.checkNotNullParameter( it, "it");
        // This is an identity comparison, so only the HiddenState.INSTANCE object itself matches;
        // a null argument fails the parameter check first.
        return it == HiddenState.INSTANCE;
    }

    public StateMatchFilter(int variant) {
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        // The URI and response headers are ignored, so this gives the same single AMR extractor as
        // the no-argument form.
        return createExtractors();
    }
}
