package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zza;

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

import audio.AudioSettings;
import billing.AcknowledgeParams;
import billing.AcknowledgeTask;
import billing.AcknowledgeTimeout;
import billing.BillingResponseCode;
import billing.BillingResult;
import completable.CompletableCreator;
import app.data.ConnectListener;
import app.data.DisconnectListener;
import data.EmitterSocketListener;
import app.data.EmptyCallback;
import data.ProgressSocketListener;
import app.data.SocketCancel;
import app.data.UserSessionRepository;
import decoder.DecoderStats;
import listeners.ListenerRegistry;
import loading.LoadData;
import metadata.MetadataInfo;
import observable.ObservableDefer;
import pipeline.BillingErrors;
import app.pipeline.GiftPurchaseManager;
import reactive.ChannelAction;
import reactive.CompletableAction;
import reactive.CompletableEmitter;
import reactive.Emitter2;
import runtime.Intrinsics;
import strings.StringBuilders;
import threads.EventLoop;
import urls.UrlPatterns;
import video.VideoDimensions;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.ForzaException;
import se.velrivik.pitch.utils.ProdEnvironmentConfig;

/**
 * One action type for several jobs, picked by constructor: kinds 0 to 6 are presenter events
 * through invoke, 7 handles a billing result, 8 acknowledges a purchase and 9 opens the session
 * socket. source and owner hold different types per kind, and each entry point casts them as its
 * constructor stored them.
 */
public final class EmitAction implements ListenerRegistry.Event, CompletableAction, ChannelAction {
    public final int kind;
    public final Object source;
    public final Object owner;

    @Override
    public void subscribe(Emitter2 emitter) throws URISyntaxException {
        String str = (String) this.source;
        UserSessionRepository userSessionRepository = (UserSessionRepository) this.owner;
        Intrinsics.checkNotNullParameter(str, "$token");
        Intrinsics.checkNotNullParameter(userSessionRepository, "this$0");
        // An empty token completes the stream at once, without opening a connection.
        boolean empty = str.length() == 0;
        if (empty) {
            ((ObservableDefer.SourceEmitter) emitter).onComplete();
        } else {
            IO.Options options = new IO.Options();
            options.n = true;
            options.o = 100;
            // Only the websocket transport is offered.
            options.transports = new String[]{"websocket"};
            // The token is sent as the authentication query parameter, so options.query is never
            // empty after this line.
            options.query = Intrinsics.stringPlus("authentication=", str);
            String socketUrl = ProdEnvironmentConfig.current.getSocketUrl();
            Logger logger = IO.logger;
            URI uri = new URI(socketUrl);
            Pattern pattern = UrlPatterns.httpPattern;
            String scheme = uri.getScheme();
            // String.matches needs the whole scheme to match, so only http, https, ws and wss are
            // kept; anything else, or no scheme, becomes https.
            if (scheme == null || !scheme.matches("^https?|wss?$")) {
                scheme = "https";
            }
            int port = uri.getPort();
            // Without an explicit port, schemes that match the http or https pattern get 80 or
            // 443; otherwise the port stays -1 and is left out of the rebuilt URL.
            if (port == -1) {
                if (UrlPatterns.httpPattern.matcher(scheme).matches()) {
                    port = 80;
                } else if (UrlPatterns.httpsPattern.matcher(scheme).matches()) {
                    port = 443;
                }
            }
            String rawPath = uri.getRawPath();
            // An empty path becomes "/", so a bare host maps to the root namespace.
            if (rawPath == null || rawPath.length() == 0) {
                rawPath = "/";
            }
            String rawUserInfo = uri.getRawUserInfo();
            String rawQuery = uri.getRawQuery();
            String rawFragment = uri.getRawFragment();
            URL url = null;
            try {
                url = new URL(new StringBuilder().append(scheme).append("://")
                        .append(rawUserInfo != null ? rawUserInfo + "@" : "").append(uri.getHost())
                        .append(port != -1 ? ":" + port : "").append(rawPath)
                        .append(rawQuery != null ? "?" + rawQuery : "")
                        .append(rawFragment != null ? "#" + rawFragment : "").toString());
            } catch (MalformedURLException e) {
                // Checked URL exceptions are rethrown unchecked, so these failures leave subscribe
                // as runtime errors.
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
                // Same default-port rule as above, applied to the protocol of the rebuilt URL.
                if (UrlPatterns.httpPattern.matcher(protocol).matches()) {
                    port2 = 80;
                } else if (UrlPatterns.httpsPattern.matcher(protocol).matches()) {
                    port2 = 443;
                }
            }
            String managerKey = StringBuilders.builderOf(protocol, "://").append(url.getHost()).append(":").append(port2).toString();
            String path = url.getPath();
            ConcurrentHashMap<String, Manager> managers = IO.managers;
            // A namespace already open on the cached manager gets a fresh manager
            boolean cached = managers.containsKey(managerKey) && managers.get(managerKey).nsps.containsKey(path);
            Manager manager;
            if (cached) {
                Logger logger2 = IO.logger;
                if (logger2.isLoggable(Level.FINE)) {
                    logger2.fine(String.format("ignoring socket cache for %s", uri2));
                }
                // This manager is not put in the map, so the cached one stays in place for other
                // callers.
                manager = new Manager(uri2, options);
            } else {
                if (!managers.containsKey(managerKey)) {
                    Logger logger3 = IO.logger;
                    if (logger3.isLoggable(Level.FINE)) {
                        logger3.fine(String.format("new io instance for %s", uri2));
                    }
                    // putIfAbsent keeps the first manager if another thread inserted one
                    // meanwhile; the following get returns whichever won.
                    managers.putIfAbsent(managerKey, new Manager(uri2, options));
                }
                manager = managers.get(managerKey);
            }
            String query = url.getQuery();
            String existingQuery;
            // The URL's own query is used only when options.query is empty, which the
            // authentication query set above rules out.
            if (query != null && ((existingQuery = options.query) == null || existingQuery.isEmpty())) {
                options.query = query;
            }
            String path2 = url.getPath();
            Socket nsp = manager.nsps.get(path2);
            // One socket per namespace path on a manager; if another thread registers first, its
            // socket is used and this one is dropped.
            if (nsp == null) {
                nsp = new Socket(manager, path2, options);
                Socket existing = manager.nsps.putIfAbsent(path2, nsp);
                if (existing != null) {
                    nsp = existing;
                } else {
                    // These two listeners are attached only to a socket that was newly registered
                    // here.
                    nsp.on("connecting", new io.socket.client.d_2(manager, manager, nsp));
                    nsp.on("connect", new io.socket.client.e_2(manager, nsp, manager, path2));
                }
            }
            // error and connect_error use the same listener class and are told apart by the last
            // argument.
            nsp.on("error", new EmitterSocketListener(userSessionRepository, emitter, 0));
            nsp.on("connect", new ConnectListener(userSessionRepository));
            nsp.on("disconnect", new DisconnectListener(userSessionRepository));
            nsp.on("connect_error", new EmitterSocketListener(userSessionRepository, emitter, 1));
            nsp.on("achievement-tierProgressed", new ProgressSocketListener(userSessionRepository, emitter, 1));
            nsp.on("achievement-tierCompleted", new EmitterSocketListener(userSessionRepository, emitter, 2));
            nsp.on("level-xpGained", new ProgressSocketListener(userSessionRepository, emitter, 2));
            nsp.on("character-stepProgressed", new EmitterSocketListener(userSessionRepository, emitter, 3));
            nsp.on("level-levelUp", new ProgressSocketListener(userSessionRepository, emitter, 3));
            nsp.on("mission-progressUpdated", new EmitterSocketListener(userSessionRepository, emitter, 4));
            nsp.on("mission-missionCompleted", new ProgressSocketListener(userSessionRepository, emitter, 0));
            nsp.on("notification", EmptyCallback.INSTANCE);
            EventLoop.exec(new io.socket.client.i_2(nsp));
            // The socket is handed to SocketCancel as the emitter's cancellable, so ending the
            // subscription reaches this socket.
            SocketCancel socketCancel = new SocketCancel(nsp);
            ((ObservableDefer.SourceEmitter) emitter).setCancellable(socketCancel);
        }
    }

    @Override
    public void subscribe(CompletableEmitter completableEmitter) {
        Purchase purchase = (Purchase) this.source;
        GiftPurchaseManager giftPurchaseManager = (GiftPurchaseManager) this.owner;
        Intrinsics.checkNotNullParameter(purchase, "$it");
        Intrinsics.checkNotNullParameter(giftPurchaseManager, "this$0");
        // A purchase without an "acknowledged" field counts as acknowledged, so it completes
        // without any billing call.
        boolean alreadyAcknowledged = purchase.c.optBoolean("acknowledged", true);
        if (alreadyAcknowledged) {
            ((CompletableCreator.Emitter) completableEmitter).onComplete();
        } else {
            BillingClient billingClient = giftPurchaseManager.billingClient;
            if (billingClient != null) {
                String token = purchase.getPurchaseToken();
                // A null token throws before any billing call; an empty one is reported through
                // the callback as invalidToken.
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                acknowledgeParams.purchaseToken = token;
                // Each failure branch below reports through this callback.
                FeedCallback feedCallback = new FeedCallback(completableEmitter);
                BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
                // The checks run in order: client readiness first, then a non-empty token.
                if (!clientImpl.isReady()) {
                    feedCallback.onResponse(BillingResponseCode.serviceDisconnected);
                } else if (TextUtils.isEmpty(acknowledgeParams.purchaseToken)) {
                    zza.a("BillingClient", "Please provide a valid purchase token.");
                    feedCallback.onResponse(BillingResponseCode.invalidToken);
                } else if (!clientImpl.m) {
                    feedCallback.onResponse(BillingResponseCode.featureNotSupported);
                } else if (clientImpl.h(new AcknowledgeTask(clientImpl, acknowledgeParams, feedCallback), 30000L, new AcknowledgeTimeout(feedCallback)) == null) {
                    feedCallback.onResponse(clientImpl.f());
                }
            }
        }
    }

    public void onBillingResult(BillingResult billingResult, String str) {
        // Completes on response codes 0 and 8; any other code fails with a ForzaException.
        CompletableEmitter completableEmitter = (CompletableEmitter) this.source;
        GiftPurchaseManager giftPurchaseManager = (GiftPurchaseManager) this.owner;
        Intrinsics.checkNotNullParameter(completableEmitter, "$emitter");
        Intrinsics.checkNotNullParameter(giftPurchaseManager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "result");
        Intrinsics.checkNotNullParameter(str, "s");
        int i = billingResult.responseCode;
        switch (i) {
            case 0:
            case 8:
                ((CompletableCreator.Emitter) completableEmitter).onComplete();
                break;
            default:
                {
                    Context context = giftPurchaseManager.context;
                    int errorCode = BillingErrors.errorCode;
                    if (i == 1) {
                        i = 1;
                    }
                    Intrinsics.checkNotNullParameter(context, "context");
                    String string;
                    // Code 1 gets the cancelled text; every other failing code gets the generic
                    // billing error text.
                    if (i == 1) {
                        string = context.getString(R.string.cancelled);
                    } else {
                        string = context.getString(R.string.billing_error);
                    }
                    Intrinsics.checkNotNullExpressionValue(string,
                            "when (code) {\n                    USER_CANCELED -> context.getString(R.string.cancelled)\n                    else -> context.getString(R.string.billing_error)\n                }");
                    // The exception carries both the localized message and the raw response code.
                    ForzaException thr = new ForzaException(string, i);
                    ((CompletableCreator.Emitter) completableEmitter).onError(thr);
                    break;
                }
        }
    }

    @Override
    public void invoke(Object obj) {
        // Kinds 0 to 5 are listed; kind 6 is handled by default.
        switch (this.kind) {
            case 0:
                {
                    MediaPresenter.MediaPresenterCallback callback = (MediaPresenter.MediaPresenterCallback) this.source;
                    MetadataInfo metadataInfo = (MetadataInfo) this.owner;
                    ((MediaPresenter) obj).onMetadata();
                    return;
                }
            case 1:
                {
                    MediaPresenter.MediaPresenterCallback callback = (MediaPresenter.MediaPresenterCallback) this.source;
                    VideoDimensions videoDimensions = (VideoDimensions) this.owner;
                    MediaPresenter presenter = (MediaPresenter) obj;
                    // The current size callback runs before its legacy form.
                    presenter.onVideoSizeChanged();
                    int width = videoDimensions.width;
                    presenter.onVideoSizeChangedLegacy();
                    return;
                }
            case 2:
                {
                    MediaPresenter.MediaPresenterCallback callback = (MediaPresenter.MediaPresenterCallback) this.source;
                    com.google.android.exoplayer2.n_2 mediaInfo = (com.google.android.exoplayer2.n_2) this.owner;
                    ((MediaPresenter) obj).onMediaMetadataChanged();
                    return;
                }
            case 3:
                {
                    MediaPresenter.MediaPresenterCallback callback = (MediaPresenter.MediaPresenterCallback) this.source;
                    AudioSettings audioSettings = (AudioSettings) this.owner;
                    ((MediaPresenter) obj).onAudioAttributesChanged();
                    return;
                }
            case 4:
                {
                    MediaPresenter.MediaPresenterCallback callback = (MediaPresenter.MediaPresenterCallback) this.source;
                    LoadData loadData = (LoadData) this.owner;
                    ((MediaPresenter) obj).onDownstreamFormatChanged();
                    return;
                }
            case 5:
                {
                    MediaPresenter.MediaPresenterCallback callback = (MediaPresenter.MediaPresenterCallback) this.source;
                    String decoderName = (String) this.owner;
                    ((MediaPresenter) obj).onDecoderReleased();
                    return;
                }
            default:
                {
                    MediaPresenter.MediaPresenterCallback callback = (MediaPresenter.MediaPresenterCallback) this.source;
                    DecoderStats stats = (DecoderStats) this.owner;
                    MediaPresenter presenter = (MediaPresenter) obj;
                    // The video-specific callback runs before the generic decoder one.
                    presenter.onVideoDisabled();
                    presenter.onDecoderDisabled();
                    return;
                }
        }
    }

    /**
     * onBillingResult casts source to the emitter and owner to the manager, matching this order.
     */
    public EmitAction(CompletableEmitter emitter, GiftPurchaseManager giftPurchaseManager) {
        this.kind = 7;
        this.source = emitter;
        this.owner = giftPurchaseManager;
    }

    /**
     * subscribe(CompletableEmitter) casts source to the Purchase and owner to the manager.
     */
    public EmitAction(Purchase purchase, GiftPurchaseManager giftPurchaseManager) {
        this.kind = 8;
        this.source = purchase;
        this.owner = giftPurchaseManager;
    }

    public EmitAction(MediaPresenter.MediaPresenterCallback mediaPresenterCallback, MetadataInfo arg) {
        this.kind = 0;
        this.source = mediaPresenterCallback;
        this.owner = arg;
    }

    public EmitAction(MediaPresenter.MediaPresenterCallback mediaPresenterCallback, com.google.android.exoplayer2.n_2 arg) {
        this.kind = 2;
        this.source = mediaPresenterCallback;
        this.owner = arg;
    }

    public EmitAction(MediaPresenter.MediaPresenterCallback mediaPresenterCallback, VideoDimensions arg) {
        this.kind = 1;
        this.source = mediaPresenterCallback;
        this.owner = arg;
    }

    public EmitAction(MediaPresenter.MediaPresenterCallback mediaPresenterCallback, DecoderStats stats) {
        this.kind = 6;
        this.source = mediaPresenterCallback;
        this.owner = stats;
    }

    public EmitAction(MediaPresenter.MediaPresenterCallback mediaPresenterCallback, LoadData arg) {
        this.kind = 4;
        this.source = mediaPresenterCallback;
        this.owner = arg;
    }

    public EmitAction(MediaPresenter.MediaPresenterCallback mediaPresenterCallback, String str) {
        this.kind = 5;
        this.source = mediaPresenterCallback;
        this.owner = str;
    }

    /**
     * subscribe(Emitter2) casts source to the token and owner to the repository.
     */
    public EmitAction(String str, UserSessionRepository userSessionRepository) {
        this.kind = 9;
        this.source = str;
        this.owner = userSessionRepository;
    }
}
