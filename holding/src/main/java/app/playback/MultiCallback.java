/*
 * One class implements many unrelated callback interfaces: each instance wraps a single object in
 * obj, and the constructor chosen by that object's type fixes variant. Each callback method casts
 * obj to the type it expects, so it works only on an instance built by the matching constructor,
 * and any other instance fails the cast. Only onFailure, invoke and onMenuItemClick switch on
 * variant to choose between several owners; the other methods assume one type. The roles cover
 * turning LiveData into an observable stream, turning display refresh rate into vsync timing,
 * error logging for two view models, billing purchase and SKU queries, player event dispatch and
 * toolbar menu forwarding.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.Display;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.BillingClient;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.h_2;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;
import java.util.List;

import app.binding2.StoriesFragment;
import app.inscription.MultiCaseObserver;
import app.onboarding3.ProfileFormViewModel;
import app.pipeline.GiftPurchaseManager;
import billing.BillingResult;
import billing.PurchasesUpdatedListener;
import billing.SkuParams;
import kotlin.jvm.internal.Intrinsics;
import loyalty.EditProfileViewModel;
import observable.ObservableDefer;
import rx.ChannelAction;
import rx.Emitter2;
import rx.ObservableOnSubscribe;
import rx.SingleEmitter;
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.NullableValue;
import se.velrivik.pitch.utils.ObserverSubscription;
import shop.ShopSource;
import single.Emitters;
import util.ListenerSet;
import video.VideoFrameReleaseHelper;

public final class MultiCallback implements ListenerSet.Event, com.google.android.exoplayer2.source.rtsp.i_2.c_2, VideoFrameReleaseHelper.DisplayHelper.Listener, ObservableOnSubscribe, PurchasesUpdatedListener, Toolbar.OnMenuItemClickListener, androidx.appcompat.widget.k0_2.b_2, ChannelAction, OnFailureListener {
    /**
     * Tag set by each constructor, from 0 to 11, one value per constructor, and read by the
     * methods that serve more than one owner type.
     */
    public final int variant;
    /**
     * The wrapped owner or payload, cast by each callback method to its own expected type.
     */
    public final Object obj;


    @Override
    public void subscribe( final Emitter2 emitter) {
        // Needs the LiveData constructor, which sets variant 9.
        LiveData $this$toObservable = (LiveData) obj;
        Intrinsics.checkNotNullParameter($this$toObservable, "$this_toObservable");
        // The current value is wrapped in NullableValue, so an unset LiveData still produces an
        // element instead of a raw null.
        NullableValue currentValue = new NullableValue<>($this$toObservable.getValue());
        // The emitter must be an ObservableDefer.Subscriber, or the cast throws.
        ObservableDefer.Subscriber subscriber = (ObservableDefer.Subscriber) emitter;
        // The current value is emitted before the observer is registered, so the subscriber gets a
        // first element at once.
        subscriber.onNext(currentValue);
        final MultiCaseObserver observer = new MultiCaseObserver(emitter);
        // observeForever keeps the observer active without a lifecycle owner, so it stays
        // registered until something removes it.
        $this$toObservable.observeForever(observer);
        // The subscription holds both the LiveData and its observer, so disposing the subscriber
        // can reach that registration.
        subscriber.setDisposable(new ObserverSubscription($this$toObservable, observer));
    }

    public void onDisplayChanged(final Display display) {
        // Needs the VideoFrameReleaseHelper constructor, which sets variant 4.
        final VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) obj;
        if (display != null) {
            // At 60 Hz this gives 1E9 / 60 = 16,666,666 ns after the long cast truncates; the
            // offset is then 16,666,666 * 80 / 100 = 13,333,332 ns, 80 percent of a frame.
            helper.vsyncDurationNs = (long) (1E09 / display.getRefreshRate());
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display both timings become Long.MIN_VALUE + 1, the value ExoPlayer uses as
            // C.TIME_UNSET.
            helper.vsyncDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public void onFailure(final Exception exception) {
        // Variant 10 comes from the ProfileFormViewModel constructor; every other variant is
        // treated as an EditProfileViewModel, so only variant 11 should reach this method.
        switch (this.variant) {
            case 10: {
                final ProfileFormViewModel this$0 = (ProfileFormViewModel) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // exception.toString() logs the exception class name together with its message.
                NavigationUtils.getErrorLogger(this$0).reporter.logException(exception.toString());
                break;
            }
            default: {
                final EditProfileViewModel this$0 = (EditProfileViewModel) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                NavigationUtils.getErrorLogger(this$0).reporter.logException(exception.toString());
                break;
            }
        }
    }

    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, final List list) {
        // Needs the SingleEmitter constructor, which sets variant 6.
        final SingleEmitter emitter = (SingleEmitter) obj;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        // The billing result is ignored; with a null list this method never signals the emitter,
        // so success or failure has to come from somewhere else.
        if (list != null) {
            ((Emitters.Emitter) emitter).onSuccess(list);
        }
    }

    @Override
    public void queryPurchases(final SingleEmitter singleEmitter) {
        // Needs the GiftPurchaseManager constructor, which sets variant 5.
        final GiftPurchaseManager this$0 = (GiftPurchaseManager) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(singleEmitter, "emitter");
        ArrayList skus = new ArrayList<>(ShopSource.DEFAULT);
        SkuParams params = new SkuParams();
        // Queries in-app products for the SKUs listed in ShopSource.DEFAULT.
        params.skuType = "inapp";
        params.skusList = skus;
        final BillingClient billingClient = this$0.billingClient;
        // With no billing client the query is skipped and the emitter is never signaled here.
        if (billingClient != null) {
            // CallbackAdapter receives the emitter so the asynchronous SKU details reach the
            // subscriber.
            billingClient.querySkuDetailsAsync(params, new CallbackAdapter(singleEmitter));
        }
    }

    @Override
    public final void invoke( final Object listener) {
        // Variants 0, 1 and 2 come from the PlayerState, MediaMetadata and h_2 constructors; any
        // other variant falls into the h_2 branch and fails the cast.
        switch (this.variant) {
            case 0: {
                ((Player.EventListener) listener).onRepeatModeChanged(((PlayerState) obj).repeatMode);
                break;
            }
            case 1: {
                ((Player.EventListener) listener).onMediaMetadataChanged((MediaMetadata) obj);
                break;
            }
            default: {
                ((Player.EventListener) listener).onAvailableCommandsChanged(((h_2) obj).B);
                break;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        boolean onOptionsItemSelected;
        // Variant 7 comes from the StoriesFragment constructor; every other variant is handed to
        // TopicDetailsFragmentNew, so only variant 8 should reach this method. The result reports
        // whether the fragment handled the item.
        switch (this.variant) {
            default: {
                final TopicDetailsFragmentNew topicDetailsFragmentNew = (TopicDetailsFragmentNew) obj;
                Intrinsics.checkNotNullParameter(topicDetailsFragmentNew, "this$0");
                Intrinsics.checkNotNullExpressionValue(menuItem, "it");
                onOptionsItemSelected = topicDetailsFragmentNew.onOptionsItemSelected(menuItem);
                break;
            }
            case 7: {
                final StoriesFragment storiesFragment = (StoriesFragment) obj;
                int INITIAL_INDEX = StoriesFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(storiesFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(menuItem, "it");
                onOptionsItemSelected = storiesFragment.onOptionsItemSelected(menuItem);
                break;
            }
        }
        return onOptionsItemSelected;
    }

    /**
     * Each constructor fixes a distinct variant for its argument type, and the switching methods
     * depend on these exact numbers: 0 to 2 for invoke, 7 and 8 for menu clicks, 10 and 11 for
     * failures.
     */
    public MultiCallback(final SingleEmitter obj) {
        this.variant = 6;
        this.obj = obj;
    }

    public MultiCallback(final LiveData obj) {
        this.variant = 9;
        this.obj = obj;
    }

    public MultiCallback(final h_2 obj) {
        this.variant = 2;
        this.obj = obj;
    }

    public MultiCallback(final MediaMetadata obj) {
        this.variant = 1;
        this.obj = obj;
    }

    public MultiCallback(final RtspMediaSource obj) {
        this.variant = 3;
        this.obj = obj;
    }

    public MultiCallback(final PlayerState obj) {
        this.variant = 0;
        this.obj = obj;
    }

    public MultiCallback(final VideoFrameReleaseHelper obj) {
        this.variant = 4;
        this.obj = obj;
    }

    public MultiCallback(final ProfileFormViewModel obj) {
        this.variant = 10;
        this.obj = obj;
    }

    public MultiCallback(final EditProfileViewModel obj) {
        this.variant = 11;
        this.obj = obj;
    }

    public MultiCallback(final TopicDetailsFragmentNew obj) {
        this.variant = 8;
        this.obj = obj;
    }

    public MultiCallback(final GiftPurchaseManager obj) {
        this.variant = 5;
        this.obj = obj;
    }

    public MultiCallback(final StoriesFragment obj) {
        this.variant = 7;
        this.obj = obj;
    }
}
