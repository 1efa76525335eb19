/*
 * Packs several unrelated callbacks into one class, using kind to name the role an instance plays
 * and two untyped slots, source and owner, whose meaning depends on the constructor. Kinds 0 to 6
 * replay a stored EventTime and payload on ExoPlayer AnalyticsListener methods through invoke.
 * Kind 7 holds a CompletableEmitter and GiftPurchaseManager and turns a billing result into
 * completion or an error. Kind 8 holds a Purchase and acknowledges it when subscribed as a
 * Completable. Kind 9 holds a token and UserSessionRepository and, when subscribed as an
 * Observable, opens a Socket.IO connection whose listeners feed the emitter. Each entry point
 * casts the slots to its own role's types, so it must only be called on an instance built by the
 * matching constructor.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import urls.UrlPatterns;
import app.data.ConnectListener;
import app.data.DisconnectListener;
import app.data.GwenSocketListener;
import app.data.EmptyCallback;
import app.data.GwenEventListener;
import app.data.SocketCancel;
import app.data.UserSessionRepository;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import app.pipeline.GiftPurchaseManager;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.ForzaException;
import se.velrivik.pitch.utils.ProdEnvironmentConfig;

public final class EmitAction implements ListenerSet.Event, CompletableOnSubscribe, ObservableOnSubscribe, ConsumeResponseListener {
    /**
     * Role code set by each constructor: 0 to 6 are analytics events, 7 is the billing result, 8
     * is purchase acknowledgement, and 9 is the socket session.
     */
    public final int kind;
    /**
     * Per role, this holds the EventTime, the CompletableEmitter, the Purchase or the auth token.
     */
    public final Object source;
    /**
     * Per role, this holds the analytics payload, the GiftPurchaseManager or the
     * UserSessionRepository.
     */
    public final Object owner;

    /**
     * Opens an authenticated Socket.IO connection for the stored token and passes its events into
     * the emitter through the registered listeners.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) throws URISyntaxException {
        String token = (String) this.source;
        UserSessionRepository userSessionRepository = (UserSessionRepository) this.owner;
        Intrinsics.checkNotNullParameter(token, "$token");
        Intrinsics.checkNotNullParameter(userSessionRepository, "this$0");
        // An empty token completes the stream at once, so no socket is created and subscribers see
        // no items.
        boolean empty = token.length() == 0;
        if (empty) {
            emitter.onComplete();
        } else {
            // Reconnects up to 100 times, uses only the websocket transport, and sends the token
            // as the authentication query parameter.
            IO.Options options = new IO.Options();
            options.reconnection = true;
            options.reconnectionAttempts = 100;
            options.transports = new String[]{"websocket"};
            options.query = Intrinsics.stringPlus("authentication=", token);
            String socketUrl = ProdEnvironmentConfig.instance.getSocketUrl();
            URI uri = new URI(socketUrl);
            Pattern pattern = UrlPatterns.httpPattern;
            String scheme = uri.getScheme();
            // matches() needs the whole scheme to fit the pattern, so only http, https, ws and wss
            // are kept, and anything else, or a missing scheme, becomes https.
            if (scheme == null || !scheme.matches("^https?|wss?$")) {
                scheme = "https";
            }
            int port = uri.getPort();
            // A missing port becomes 80 or 443 when the scheme fits UrlPatterns.httpPattern or
            // httpsPattern; otherwise it stays -1 and is left out of the rebuilt URL.
            if (port == -1) {
                if (UrlPatterns.httpPattern.matcher(scheme).matches()) {
                    port = 80;
                } else if (UrlPatterns.httpsPattern.matcher(scheme).matches()) {
                    port = 443;
                }
            }
            String rawPath = uri.getRawPath();
            // An empty path becomes "/", so the socket connects to the root namespace.
            if (rawPath == null || rawPath.length() == 0) {
                rawPath = "/";
            }
            String rawUserInfo = uri.getRawUserInfo();
            String rawQuery = uri.getRawQuery();
            String rawFragment = uri.getRawFragment();
            URL url = null;
            try {
                // Rebuilds the URL from the normalised parts, so a configured URL without a port
                // gains the default port here. If the rebuilt URL or its URI conversion is
                // malformed, the error is rethrown unchecked out of subscribe.
                url = new URL(new StringBuilder().append(scheme).append("://")
                        .append(rawUserInfo != null ? rawUserInfo + "@" : "").append(uri.getHost())
                        .append(port != -1 ? ":" + port : "").append(rawPath)
                        .append(rawQuery != null ? "?" + rawQuery : "")
                        .append(rawFragment != null ? "#" + rawFragment : "").toString());
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
            URI uri2 = null;
            try {
                uri2 = url.toURI();
            } catch (URISyntaxException e2) {
                throw new RuntimeException(e2);
            }
            String protocol = url.getProtocol();
            int port2 = url.getPort();
            if (port2 == -1) {
                if (UrlPatterns.httpPattern.matcher(protocol).matches()) {
                    port2 = 80;
                } else if (UrlPatterns.httpsPattern.matcher(protocol).matches()) {
                    port2 = 443;
                }
            }
            String query = url.getQuery();
            String existingQuery;
            // The URL's own query is used only when the options have none; options.query already
            // holds the authentication parameter here, so it is not replaced.
            if (query != null && ((existingQuery = options.query) == null || existingQuery.isEmpty())) {
                options.query = query;
            }
            // IO.socket keeps one manager per host and port and one socket per namespace path, as
            // the library does.
            Socket nsp = IO.socket(uri2, options);
            // error, connect_error, tierCompleted, stepProgressed and progressUpdated go to
            // GwenSocketListener with codes 0 to 4. tierProgressed, xpGained, levelUp and
            // missionCompleted go to GwenEventListener with codes 1, 2, 3 and 0. All of these are
            // attached before connect() so the first connection events find a handler.
            nsp.on("error", new GwenSocketListener(userSessionRepository, emitter, 0));
            nsp.on("connect", new ConnectListener(userSessionRepository));
            nsp.on("disconnect", new DisconnectListener(userSessionRepository));
            nsp.on("connect_error", new GwenSocketListener(userSessionRepository, emitter, 1));
            nsp.on("achievement-tierProgressed", new GwenEventListener(userSessionRepository, emitter, 1));
            nsp.on("achievement-tierCompleted", new GwenSocketListener(userSessionRepository, emitter, 2));
            nsp.on("level-xpGained", new GwenEventListener(userSessionRepository, emitter, 2));
            nsp.on("character-stepProgressed", new GwenSocketListener(userSessionRepository, emitter, 3));
            nsp.on("level-levelUp", new GwenEventListener(userSessionRepository, emitter, 3));
            nsp.on("mission-progressUpdated", new GwenSocketListener(userSessionRepository, emitter, 4));
            nsp.on("mission-missionCompleted", new GwenEventListener(userSessionRepository, emitter, 0));
            nsp.on("notification", EmptyCallback.INSTANCE);
            nsp.connect();
            // Sets SocketCancel for this socket as the emitter's cancel action, which RxJava runs
            // when the subscriber disposes.
            SocketCancel socketCancel = new SocketCancel(nsp);
            emitter.setCancellable(socketCancel);
        }
    }

    /**
     * Acknowledges the stored purchase through Play Billing. An already acknowledged purchase
     * completes at once, and a new acknowledgement reports back to the emitter through
     * FeedCallback.
     */
    @Override
    public void subscribe(CompletableEmitter completableEmitter) {
        Purchase purchase = (Purchase) this.source;
        GiftPurchaseManager giftPurchaseManager = (GiftPurchaseManager) this.owner;
        Intrinsics.checkNotNullParameter(purchase, "$it");
        Intrinsics.checkNotNullParameter(giftPurchaseManager, "this$0");
        boolean alreadyAcknowledged = purchase.isAcknowledged();
        if (alreadyAcknowledged) {
            completableEmitter.onComplete();
        } else {
            BillingClient billingClient = giftPurchaseManager.getBillingClient();
            // With no billing client the method returns without signalling, so the Completable
            // neither completes nor errors.
            if (billingClient != null) {
                String token = purchase.getPurchaseToken();
                // A null purchase token throws IllegalArgumentException before any request is
                // built.
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                FeedCallback feedCallback = new FeedCallback(completableEmitter);
                // The client reports not-ready, an empty token and unsupported acknowledgement
                // through the callback.
                billingClient.acknowledgePurchase(acknowledgeParams, feedCallback);
            }
        }
    }

    /**
     * Turns a billing response code into the outcome of the stored emitter. BillingResponseCode 0
     * (OK) and 8 (item not owned) complete it. Any other code errors it with a ForzaException that
     * carries a localised message and the code.
     */
    public void onBillingResult(BillingResult billingResult, String str) {
        CompletableEmitter completableEmitter = (CompletableEmitter) this.source;
        GiftPurchaseManager giftPurchaseManager = (GiftPurchaseManager) this.owner;
        Intrinsics.checkNotNullParameter(completableEmitter, "$emitter");
        Intrinsics.checkNotNullParameter(giftPurchaseManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "result");
        Intrinsics.checkNotNullParameter(str, "s");
        int i = billingResult.getResponseCode();
        switch (i) {
            case 0:
            case 8:
                completableEmitter.onComplete();
                break;
            default:
                {
                    Context context = giftPurchaseManager.getContext();
                    if (i == 1) {
                        i = 1;
                    }
                    Intrinsics.checkNotNullParameter(context, "context");
                    String string;
                    // Code 1, the user cancelling, gets the cancelled text; any other failure
                    // code, for example 6, gets the generic billing error text.
                    if (i == 1) {
                        string = context.getString(R.string.cancelled);
                    } else {
                        string = context.getString(R.string.billing_error);
                    }
                    Intrinsics.checkNotNullExpressionValue(string,
                            "when (code) {\n                    USER_CANCELED -> context.getString(R.string.cancelled)\n                    else -> context.getString(R.string.billing_error)\n                }");
                    ForzaException thr = new ForzaException(string, i);
                    completableEmitter.onError(thr);
                    break;
                }
        }
    }

    /**
     * Consumption results follow the same completion rules as acknowledgement. The token must not
     * be null, because onBillingResult checks it.
     */
    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        onBillingResult(billingResult, purchaseToken);
    }

    /**
     * Replays the stored analytics event on one AnalyticsListener, with kind choosing the callback
     * and the casts of source and owner.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                {
                    AnalyticsListener.EventTime callback = (AnalyticsListener.EventTime) this.source;
                    Metadata metadataInfo = (Metadata) this.owner;
                    ((AnalyticsListener) listener).onMetadata(callback, metadataInfo);
                    return;
                }
            case 1:
                {
                    AnalyticsListener.EventTime callback = (AnalyticsListener.EventTime) this.source;
                    VideoSize videoDimensions = (VideoSize) this.owner;
                    AnalyticsListener presenter = (AnalyticsListener) listener;
                    // Video size changes are reported twice: first through the VideoSize overload,
                    // then through the older overload with width, height, rotation and pixel
                    // ratio, so a listener overriding either one receives the change.
                    presenter.onVideoSizeChanged(callback, videoDimensions);
                    int width = videoDimensions.width;
                    presenter.onVideoSizeChanged(callback, width, videoDimensions.height, videoDimensions.unappliedRotationDegrees, videoDimensions.pixelWidthHeightRatio);
                    return;
                }
            case 2:
                {
                    AnalyticsListener.EventTime callback = (AnalyticsListener.EventTime) this.source;
                    MediaMetadata mediaInfo = (MediaMetadata) this.owner;
                    ((AnalyticsListener) listener).onMediaMetadataChanged(callback, mediaInfo);
                    return;
                }
            case 3:
                {
                    AnalyticsListener.EventTime callback = (AnalyticsListener.EventTime) this.source;
                    AudioAttributes audioSettings = (AudioAttributes) this.owner;
                    ((AnalyticsListener) listener).onAudioAttributesChanged(callback, audioSettings);
                    return;
                }
            case 4:
                {
                    AnalyticsListener.EventTime callback = (AnalyticsListener.EventTime) this.source;
                    MediaLoadData loadData = (MediaLoadData) this.owner;
                    ((AnalyticsListener) listener).onDownstreamFormatChanged(callback, loadData);
                    return;
                }
            case 5:
                {
                    AnalyticsListener.EventTime callback = (AnalyticsListener.EventTime) this.source;
                    String decoderName = (String) this.owner;
                    ((AnalyticsListener) listener).onVideoDecoderReleased(callback, decoderName);
                    return;
                }
            default:
                {
                    // Kind 6 and any kind not listed above land here, reporting the video disable
                    // and then the generic decoder disable for C.TRACK_TYPE_VIDEO.
                    AnalyticsListener.EventTime callback = (AnalyticsListener.EventTime) this.source;
                    DecoderCounters stats = (DecoderCounters) this.owner;
                    AnalyticsListener presenter = (AnalyticsListener) listener;
                    presenter.onVideoDisabled(callback, stats);
                    presenter.onDecoderDisabled(callback, C.TRACK_TYPE_VIDEO, stats);
                    return;
                }
        }
    }

    /**
     * Billing-result role, kind 7, used as the ConsumeResponseListener or through onBillingResult.
     */
    public EmitAction(CompletableEmitter emitter, GiftPurchaseManager giftPurchaseManager) {
        this.kind = 7;
        this.source = emitter;
        this.owner = giftPurchaseManager;
    }

    /**
     * Acknowledgement role, kind 8, subscribed as a CompletableOnSubscribe.
     */
    public EmitAction(Purchase purchase, GiftPurchaseManager giftPurchaseManager) {
        this.kind = 8;
        this.source = purchase;
        this.owner = giftPurchaseManager;
    }

    /**
     * Analytics roles are keyed by payload type: Metadata 0, VideoSize 1, MediaMetadata 2,
     * MediaLoadData 4, a String decoder name 5, and DecoderCounters 6.
     */
    public EmitAction(AnalyticsListener.EventTime mediaPresenterCallback, Metadata arg) {
        this.kind = 0;
        this.source = mediaPresenterCallback;
        this.owner = arg;
    }

    public EmitAction(AnalyticsListener.EventTime mediaPresenterCallback, MediaMetadata arg) {
        this.kind = 2;
        this.source = mediaPresenterCallback;
        this.owner = arg;
    }

    public EmitAction(AnalyticsListener.EventTime mediaPresenterCallback, VideoSize arg) {
        this.kind = 1;
        this.source = mediaPresenterCallback;
        this.owner = arg;
    }

    public EmitAction(AnalyticsListener.EventTime mediaPresenterCallback, DecoderCounters stats) {
        this.kind = 6;
        this.source = mediaPresenterCallback;
        this.owner = stats;
    }

    public EmitAction(AnalyticsListener.EventTime mediaPresenterCallback, MediaLoadData arg) {
        this.kind = 4;
        this.source = mediaPresenterCallback;
        this.owner = arg;
    }

    public EmitAction(AnalyticsListener.EventTime mediaPresenterCallback, String decoderName) {
        this.kind = 5;
        this.source = mediaPresenterCallback;
        this.owner = decoderName;
    }

    /**
     * Socket role, kind 9, subscribed as an ObservableOnSubscribe.
     */
    public EmitAction(String token, UserSessionRepository userSessionRepository) {
        this.kind = 9;
        this.source = token;
        this.owner = userSessionRepository;
    }
}
