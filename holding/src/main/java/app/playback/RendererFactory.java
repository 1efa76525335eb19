/*
 * Declares one factory call that takes a Handler and video, audio, text and metadata listeners and
 * returns an array of u_2 objects.
 */
package app.playback;

import android.os.Handler;

import metadata.MetadataOutputListener;
import subtitles.TextOutputListener;

public interface RendererFactory {
    com.google.android.exoplayer2.u_2[] createRenderers(Handler handler,
            com.google.android.exoplayer2.video.e_2 videoListener,
            com.google.android.exoplayer2.audio.c_2 audioListener, TextOutputListener textOutput,
            MetadataOutputListener metadataOutput);
}
