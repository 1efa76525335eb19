package app.playback;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import app.events.HiddenState;

import java.util.Map;

import o3.Intrinsics;

public final class ExtractorsFactory implements n5.ExtractorProvider, eg.Matcher {
    public static final ExtractorsFactory DEFAULT_EXTRACTORS = new ExtractorsFactory(1);
    public static final ExtractorsFactory ALT_EXTRACTORS = new ExtractorsFactory(2);
    public static final ExtractorsFactory STATE_EXTRACTORS = new ExtractorsFactory(3);

    public final int type;

    /**
     * Each call builds a new single-element array with new extractor objects, so callers never
     * share instances.
     */
    @Override
    public n5.i_2[] a() {
        return new n5.i_2[]{new x5.c0_2(1, new f7.x_2(0L), new x5.g_2(0), 112800)};
    }

    /**
     * Both branches test identity with HiddenState.INSTANCE, so all three constants match the same
     * values.
     */
    @Override
    public final boolean test(Object it) {
        boolean matches;
        switch(type) {
            case 2:
                Intrinsics.e(it, "it");
                matches = it == HiddenState.INSTANCE;
                break;
            default:
                Intrinsics.e(it, "it");
                matches = it == HiddenState.INSTANCE;
        }

       return matches;
    }

    public ExtractorsFactory(int type) {
        this.type = type;
    }

    @Override
    public n5.i_2[] c(Uri uri, Map map) {
        return n5.m_2.a(this, uri, map);
    }
}
