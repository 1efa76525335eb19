/*
 * Funnels many unrelated callbacks through one class. Each constructor stores one delegate
 * together with a fixed type tag, and each interface method casts delegate to the class that
 * callback needs. Only invoke branches on type; the keyboard, socket, buffer, purchase, task and
 * menu callbacks each assume one delegate class, so calling one on an instance built around
 * another class fails at the cast. Both fields are final, so all changes happen on the delegate.
 */
package app.playback;

import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import analytics.AnalyticsCallbacks;
import billing.SkuQueryParams;
import buffers.ReleasableBuffer;
import collections.CollectionUtils;
import app.config.flags.RemoteConfigHolder;
import core.Unit;
import app.data.MessageListener;
import app.data.SocketCloseAction;
import app.data.SocketErrorListener;
import app.data.SocketRepository;
import app.data.SocketStateAction;
import emitters.CreatedCompletable;
import listeners.ListenerRegistry;
import app.pipeline.GiftPurchaseManager;
import plugins.ErrorReporter;
import ui.popup.KeyboardHeightListener;
import runtime.Intrinsics;
import rx.CompletableEmitter;
import rx.CompletableSubscribeHandler;
import rx.SingleEmitter;
import rx.SingleSubscribeHandler;
import socket.PhxSocket;
import subtitles.SubtitleBuffer;

import se.velrivik.pitch.model.entities.billing.Gift;
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebFragment;
import se.velrivik.pitch.utils.CurrentClub;
import se.velrivik.pitch.utils.CurrentEnv;
import se.velrivik.pitch.utils.Logger2;
import se.velrivik.pitch.utils.Loggers;
import se.velrivik.pitch.utils.NullableValue;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Shared callback implementation; {@link #type} tells which delegate this instance wraps
 * and therefore which callback it serves.
 */
public final class CallbackWrapper
        implements ListenerRegistry.Event, ReleasableBuffer.Owner, SingleSubscribeHandler, OnCompleteListener,
        CompletableSubscribeHandler, KeyboardHeightListener, Toolbar.OnMenuItemClickListener {
    /**
     * Tags by constructor: 0 PlayerState, 1 h_2, 2 EventTime, 3 text.a_2, 4 GiftPurchaseManager, 5
     * RemoteConfigHolder, 6 SocketRepository, 7 ShopWebFragment, 8 MenuClickCallback.
     */
    public final int type;
    /**
     * Held as Object and cast at each use; onMenuItemClick is the only method here that branches
     * on it being null.
     */
    public final Object delegate;

    public CallbackWrapper(com.google.android.exoplayer2.h_2 delegate) {
        this.type = 1;
        this.delegate = delegate;
    }

    public CallbackWrapper(com.google.android.exoplayer2.text.a_2 delegate) {
        this.type = 3;
        this.delegate = delegate;
    }

    public CallbackWrapper(PlayerState delegate) {
        this.type = 0;
        this.delegate = delegate;
    }

    public CallbackWrapper(AnalyticsCallbacks.EventTime delegate) {
        this.type = 2;
        this.delegate = delegate;
    }

    public CallbackWrapper(RemoteConfigHolder delegate) {
        this.type = 5;
        this.delegate = delegate;
    }

    public CallbackWrapper(SocketRepository delegate) {
        this.type = 6;
        this.delegate = delegate;
    }

    public CallbackWrapper(ShopWebFragment delegate) {
        this.type = 7;
        this.delegate = delegate;
    }

    public CallbackWrapper(se.velrivik.pitch.utils.MenuClickCallback delegate) {
        this.type = 8;
        this.delegate = delegate;
    }

    public CallbackWrapper(GiftPurchaseManager delegate) {
        this.type = 4;
        this.delegate = delegate;
    }

    /**
     * The keyboard counts as shown when height is positive, and the progress view is shown only
     * when the keyboard is hidden and scrollProgress is above zero. Height 0 with scrollProgress
     * 0.4 shows it and marks the keyboard hidden. Height 300 hides it and marks the keyboard
     * shown, whatever the scroll.
     */
    @Override
    public final void onKeyboardHeightChanged(int height, int orientation) {
        ShopWebFragment this$0 = (ShopWebFragment) this.delegate;
        int defaultValue = ShopWebFragment.DEFAULT_VALUE;
        Intrinsics.e(this$0, "this$0");
        boolean showProgress = false;
        boolean keyboardShown = height > 0;
        if (!keyboardShown && this$0.scrollProgress > 0.0f) {
            showProgress = true;
        }
        this$0.setProgressVisible(showProgress);
        this$0.getMainActivity().setKeyboardHidden(!keyboardShown);
    }

    /**
     * The order matters. Any socket held in socketSubject gets d() and is replaced by an empty
     * NullableValue, and resetState runs, all before the token is read. So even a missing token
     * leaves no socket published.
     */
    @Override
    public final void connectSocket(CompletableEmitter emitter) throws IOException {
        SocketRepository this$0 = (SocketRepository) this.delegate;
        Intrinsics.e(this$0, "this$0");
        NullableValue nullableValue = this$0.socketSubject.Q();
        if (nullableValue != null) {
            PhxSocket phxSocket = (PhxSocket) nullableValue.value;
            if (phxSocket != null) {
                phxSocket.d();
            }
        }
        this$0.socketSubject.d(new NullableValue(null));
        this$0.resetState();
        String authToken = this$0.authenticator.getToken();
        // Stays 1 for a null or zero-length token, so an empty string counts as missing.
        int missingToken = 1;
        if (authToken != null && authToken.length() != 0) {
            missingToken = 0;
        }
        if (missingToken != 0) {
            IllegalStateException error = new IllegalStateException("Token is null");
            // If tryOnError returns false, the error goes to ErrorReporter.report instead; either
            // way no socket is created.
            if (!((CreatedCompletable.Emitter) emitter).tryOnError(error)) {
                ErrorReporter.report(error);
            }
            return;
        }
        // Uri.Builder percent-encodes the token and team slug and appends them, token first, as
        // query parameters to the configured websocket domain.
        String webSocketConnectionUrl = Uri.parse(CurrentEnv.instance.delegate.getWsApiDomain()).buildUpon().appendQueryParameter("token", authToken).appendQueryParameter("team_slug", CurrentClub.instance.getTeamSlug()).build().toString();
        Intrinsics.d(webSocketConnectionUrl, "parse(CurrentEnv.wsApiDomain).buildUpon()\n            .appendQueryParameter(\"token\", token)\n            .appendQueryParameter(\"team_slug\", CurrentClub.teamSlug)\n            .build().toString()");
        PhxSocket phxSocket2 = new PhxSocket(webSocketConnectionUrl);
        // onOpen, closeAction and errorListener each receive the emitter, and messageListener only
        // the repository. All four go onto lists n, m, c and g after b(), and before i_3 is
        // cleared and c() is called.
        SocketStateAction onOpen = new SocketStateAction(this$0, phxSocket2, emitter);
        phxSocket2.b();
        phxSocket2.n.add(onOpen);
        SocketCloseAction closeAction = new SocketCloseAction(this$0, emitter);
        phxSocket2.m.add(closeAction);
        SocketErrorListener errorListener = new SocketErrorListener(this$0, emitter);
        phxSocket2.c.add(errorListener);
        MessageListener messageListener = new MessageListener(this$0);
        phxSocket2.g.add(messageListener);
        phxSocket2.i_3 = false;
        phxSocket2.c();
    }

    /**
     * While holding lock object b, it clears the buffer, stores it in slot h of array f, advances
     * h and calls g(). With h at 2 the buffer lands in f[2] and h becomes 3. If h already equals
     * f.length, the store throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final void releaseBuffer(ReleasableBuffer outputBuffer) {
        com.google.android.exoplayer2.decoder.b_2 this$0 = (com.google.android.exoplayer2.text.a_2) this.delegate;
        SubtitleBuffer buffer = (SubtitleBuffer) outputBuffer;
        synchronized (this$0.b) {
            buffer.clear();
            Object[] outputBuffers = this$0.f;
            int i = this$0.h;
            this$0.h = i + 1;
            outputBuffers[i] = buffer;
            this$0.g();
        }
    }

    /**
     * Builds one in-app SKU query from the ids of every gift for the context, in gift order. It
     * passes the query to billingClient.d with a MultiCallback wrapping the emitter. When
     * billingClient is null, no query is sent and nothing here calls the emitter.
     */
    @Override
    public final void queryPurchases(SingleEmitter emitter) {
        GiftPurchaseManager this$0 = (GiftPurchaseManager) this.delegate;
        Intrinsics.e(this$0, "this$0");
        Intrinsics.e(emitter, "emitter");
        Iterable gifts = Gift.Companion.getValues(this$0.context);
        ArrayList skuIds = new ArrayList(CollectionUtils.sizeOrDefault(gifts, 10));
        for (Gift gift : (Iterable<Gift>) gifts) {
            skuIds.add(gift.getSku().getId());
        }
        ArrayList skuList = new ArrayList(skuIds);
        SkuQueryParams params = new SkuQueryParams();
        params.skuType = "inapp";
        params.skuList = skuList;
        com.android.billingclient.api.a_2 billingClient = this$0.billingClient;
        if (billingClient != null) {
            billingClient.d(params, new MultiCallback(emitter));
        }
    }

    /**
     * Type 0 sends the stored playback error, and type 1 sends field C of the h_2 delegate as
     * media metadata. Any other type casts delegate to EventTime and calls onEvent with no
     * arguments.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                PlayerState playerState = (PlayerState) this.delegate;
                ((Player.EventListener) obj).onPlayerErrorChanged(playerState.playbackError);
                return;
            case 1:
                com.google.android.exoplayer2.h_2 player = (com.google.android.exoplayer2.h_2) this.delegate;
                ((Player.EventListener) obj).onMediaMetadataChanged(player.C);
                return;
            default:
                AnalyticsCallbacks.EventTime eventTime = (AnalyticsCallbacks.EventTime) this.delegate;
                ((AnalyticsCallbacks) obj).onEvent();
                return;
        }
    }

    /**
     * Passes the task's q() result to the holder's updates through d().
     */
    @Override
    public final void onComplete(Task it) {
        RemoteConfigHolder this$0 = (RemoteConfigHolder) this.delegate;
        Intrinsics.e(this$0, "this$0");
        Logger2 logger = Loggers.logger;
        it.q();
        Objects.toString(it.l());
        Objects.requireNonNull(logger);
        this$0.updates.d(it.q());
    }

    /**
     * Returns true when a callback is present and has been handed the item, and false when
     * delegate is null.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        se.velrivik.pitch.utils.MenuClickCallback callback = (se.velrivik.pitch.utils.MenuClickCallback) this.delegate;
        Unit unit = null;
        if (callback != null) {
            callback.onMenuItemClick(it);
            unit = Unit.INSTANCE;
        }
        if (unit != null) {
            return true;
        }
        return false;
    }
}
