/*
 * Bundles three unrelated single-method roles into one stateless class: an extractor factory that
 * yields only a FLAC extractor, a predicate that rejects FallbackDecoderInfo objects, and a codec
 * scoring function that ranks platform software decoders above others. The constructor ignores its
 * argument and there are no fields, so both shared instances behave identically.
 */
package app.playback;

import android.net.Uri;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Predicate;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import decoder.FallbackDecoderInfo;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.ExtractorsFactoryDefaults;
import flac.FlacExtractor;

public final class DecoderPriority implements ExtractorsFactory, MediaCodecUtil.ScoreProvider, Predicate {
    public static final DecoderPriority VARIANT_ONE = new DecoderPriority(1);
    public static final DecoderPriority VARIANT_TWO = new DecoderPriority(2);

    public DecoderPriority(int variant) {
    }

    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[]{new FlacExtractor(0)};
    }

    @Override
    public final boolean apply( Object obj0) {
        // Passes every object except FallbackDecoderInfo instances, and a null argument also
        // passes because instanceof is false for null.
        return !(obj0 instanceof FallbackDecoderInfo);
    }

    @Override
    public final int getScore( Object obj0) {
        Pattern pattern = MediaCodecUtil.PROFILE_PATTERN;
        // The argument must be a MediaCodecInfo, or the cast throws ClassCastException.
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj0;
        String codecName = codecInfo.name;
        // Codecs whose names start with OMX.google or c2.android score 1, and unmatched names such
        // as a vendor codec on API 30 score 0.
        if (codecName.startsWith("OMX.google")) {
            return 1;
        }
        if (codecName.startsWith("c2.android")) {
            return 1;
        }
        // The raw MTK decoder is scored -1 only below API 26; from API 26 on it falls through to 0
        // like any other name.
        if (Util.SDK_INT < 26 && codecName.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return -1;
        }
        return 0;
    }

    @Override
    public Extractor[] createExtractors( Uri p0,  Map<String, List<String>> p1) {
        // The URI and response headers go to the shared defaults helper together with this
        // factory.
        return ExtractorsFactoryDefaults.createExtractors(this, p0, p1);
    }
}
