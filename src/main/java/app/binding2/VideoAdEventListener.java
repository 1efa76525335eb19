package app.binding2;

import com.google.ads.interactivemedia.v3.api.AdEvent;

import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment;

/**
 * Keeps the video details view model's isAdIdle in step with ad playback events.
 */
public final class VideoAdEventListener implements AdEvent.AdEventListener {
    public final VideoDetailsFragment fragment;

    public VideoAdEventListener(VideoDetailsFragment videoDetailsFragment) {
        this.fragment = videoDetailsFragment;
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        VideoDetailsFragment videoDetailsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(videoDetailsFragment, "this$0");
        AdEvent.AdEventType type = adEvent.getType();
        // A null event type maps to -1. Only indices 1 to 3 mark the ad busy, and every other
        // type, including a null one, marks it idle.
        // The three ad-playing types of the original mapping: content paused for an ad, an ad started
        // or resumed.
        if (type == AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED || type == AdEvent.AdEventType.STARTED
                || type == AdEvent.AdEventType.RESUMED) {
            videoDetailsFragment.getViewModel().isAdIdle.postValue(Boolean.FALSE);
        } else {
            videoDetailsFragment.getViewModel().isAdIdle.postValue(Boolean.TRUE);
        }
    }
}
