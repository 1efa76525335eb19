/*
 * Stand-in for ExoPlayer's IMA extension (com.google.android.exoplayer:extension-ima), which Maven
 * Central does not serve. It is the plain ads stand-in: it requests no ads and reports to the
 * player an ad playback state with no ad groups, so the content plays at once. Only the members
 * the app calls are here.
 */
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;


import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {

    /** Builds an {@link ImaAdsLoader}; the listener would receive the (never occurring) ad events. */
    public static final class Builder {
        private final Context context;
        private AdEvent.AdEventListener adEventListener;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(context, adEventListener);
        }
    }

    private final Context context;
    private final AdEvent.AdEventListener adEventListener;
    private Player player;
    private boolean released;

    private ImaAdsLoader(Context context, AdEvent.AdEventListener adEventListener) {
        this.context = context;
        this.adEventListener = adEventListener;
    }
    public Player getPlayer() {
        return player;
    }

    @Override
    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        released = true;
        player = null;
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    /** Answers at once with "no ads" for this ads id, so AdsMediaSource prepares the content. */
    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        if (released) {
            return;
        }
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
                                   IOException exception) {
    }
}
