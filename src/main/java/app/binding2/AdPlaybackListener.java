package app.binding2;

import com.google.ads.interactivemedia.v3.api.AdEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the stories view model's isAdIdle in step with ad playback events.
 */
public final class AdPlaybackListener implements AdEvent.AdEventListener {
    public final StoriesFragment fragment;

    public AdPlaybackListener(StoriesFragment storiesFragment) {
        this.fragment = storiesFragment;
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        StoriesFragment storiesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(storiesFragment, "this$0");
        AdEvent.AdEventType type = adEvent.getType();
        // A null event type maps to -1. Only indices 1 to 3 mark the ad busy; every other type
        // marks it idle.
        // The three ad-playing types of the original mapping: content paused for an ad, an ad started
        // or resumed.
        if (type == AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED || type == AdEvent.AdEventType.STARTED
                || type == AdEvent.AdEventType.RESUMED) {
            storiesFragment.getViewModel().isAdIdle.postValue(Boolean.FALSE);
        } else {
            storiesFragment.getViewModel().isAdIdle.postValue(Boolean.TRUE);
        }
    }
}
