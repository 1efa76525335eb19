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
        int index = type == null ? -1 : _a.a_2.$SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType[type.ordinal()];
        if (index == 1 || index == 2 || index == 3) {
            videoDetailsFragment.getViewModel().isAdIdle.postValue(Boolean.FALSE);
        } else {
            videoDetailsFragment.getViewModel().isAdIdle.postValue(Boolean.TRUE);
        }
    }
}
