/*
 * Rx function whose body is chosen by a kind code that each constructor sets from its target's
 * type; apply() casts the target and the incoming item back to the types of that case. Some cases
 * return a follow-up source: confirming each purchase through MultiMapper, a single created by
 * MultiActionHandler from the Firebase user, toggling a like, probing internet reachability, or
 * completing a chat step. Others return a mapped value, or return Unit after side effects: setting
 * like data, or copying billing details into the LiveData of matching subscriptions or gifts.
 * Casts and null checks that fail throw inside apply, and the error goes to the stream.
 */
package app.pipeline;

import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseUser;
import app.data.LikeRepository;
import app.events.ErrorState;
import app.gift.GiftPurchaseViewModel;
import app.local.LocalLike;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.strategy.WalledGardenInternetObservingStrategy;
import app.network2.NetworkManager;
import app.network2.NetworkState;
import app.onboarding3.ChatViewModel;
import app.playback.MultiActionHandler;
import app.prefs.AppPreferences;
import app.quiz2.FirebaseAuthHolder;
import app.viewmodel2.DiscussViewModel;
import app.viewmodel2.RefreshFunctionReference;
import app.viewmodel2.SubscriptionViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.error.ErrorHandler;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.subjects.BehaviorSubject;

import se.velrivik.pitch.model.entities.billing.Gift;
import se.velrivik.pitch.model.entities.billing.PaymentDetails;
import se.velrivik.pitch.model.entities.billing.Subscription;
import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.utils.NullableValue;

/**
 * Function that runs one of several bodies, selected by {@code kind}, on the captured target.
 */
public final class SwitchMapper implements Function<Object, Object> {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        ErrorState errorState;
        switch (this.kind) {
            case 0:
                GiftPurchaseManager manager = (GiftPurchaseManager) this.target;
                List purchases = (List) obj;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(purchases, "it");
                // concatMapCompletable subscribes to one purchase's confirmation at a time, in
                // list order, and completes after the last. An error stops the remaining
                // purchases, and an empty list completes at once.
                return Observable.fromIterable(purchases).concatMapCompletable((Function) new MultiMapper(manager));
            case 1:
                FirebaseAuthHolder authHolder = (FirebaseAuthHolder) this.target;
                FirebaseUser purchaseList = (FirebaseUser) obj;
                Intrinsics.checkNotNullParameter(authHolder, "this$0");
                Intrinsics.checkNotNullParameter(purchaseList, "it");
                // Uses the RxJava 3 SingleCreate, whose subscribe logic is MultiActionHandler
                // built from the emitted user and the holder.
                return new io.reactivex.rxjava3.internal.operators.single.SingleCreate<>(new MultiActionHandler(purchaseList, authHolder));
            case 2:
                Feed feed = (Feed) this.target;
                LocalLike feedLike = (LocalLike) obj;
                Intrinsics.checkNotNullParameter(feed, "$feed");
                Intrinsics.checkNotNullParameter(feedLike, "it");
                // Changes the captured feed in place and emits Unit, so downstream only learns
                // that the update happened.
                feed.setLikeData(feedLike);
                return Unit.INSTANCE;
            case 3:
                LikeRepository likeRepository = (LikeRepository) this.target;
                LocalLike like = (LocalLike) obj;
                Intrinsics.checkNotNullParameter(likeRepository, "this$0");
                Intrinsics.checkNotNullParameter(like, "it");
                return likeRepository.toggleLike(like);
            case 4:
                // The listener may be null; it is checked before it is invoked.
                Function1 listener = (Function1) this.target;
                Connectivity change = (Connectivity) obj;
                NetworkManager networkManager = NetworkManager.INSTANCE;
                Intrinsics.checkNotNullParameter(change, "it");
                Observable result;
                // Only a CONNECTED state starts a probe. Any other state emits false at once and
                // publishes nothing to stateSubject.
                if (change.state() == NetworkInfo.State.CONNECTED) {
                    BehaviorSubject<NetworkState> stateSubject = NetworkManager.stateSubject;
                    NetworkState connecting = NetworkState.CONNECTING;
                    // CONNECTING is published to the shared subject and to the listener before the
                    // probe starts, so observers see an intermediate state; the probe's results
                    // are returned, not published here.
                    stateSubject.onNext(connecting);
                    if (listener != null) {
                        listener.invoke(connecting);
                    }
                    String host = NetworkManager.host;
                    // Probes the host on port 443 at once and then every 2000 ms, with a 2000 ms
                    // timeout, 200 as the expected HTTP response and an error handler from the
                    // lazily created socketConfig. It keeps emitting booleans until the subscriber
                    // drops it.
                    result = new WalledGardenInternetObservingStrategy().observeInternetConnectivity(0, 2000, host, 443, 2000, 200, (ErrorHandler) ((Lazy) NetworkManager.socketConfig).getValue());
                } else {
                    result = Observable.just(Boolean.FALSE);
                }
                return result;
            case 5:
                AppPreferences preferences = (AppPreferences) this.target;
                Long tick = (Long) obj;
                AppPreferences.Companion companion = AppPreferences.Companion;
                Intrinsics.checkNotNullParameter(preferences, "this$0");
                Intrinsics.checkNotNullParameter(tick, "it");
                // Each tick polls whether notifications are enabled, so the stream follows changes
                // the user makes in system settings.
                return preferences.notificationManagerCompat.areNotificationsEnabled();
            case 6:
                DiscussViewModel discussViewModel = (DiscussViewModel) this.target;
                NullableValue errorValue = (NullableValue) obj;
                Intrinsics.checkNotNullParameter(discussViewModel, "this$0");
                Intrinsics.checkNotNullParameter(errorValue, "it");
                Throwable error = (Throwable) errorValue.value;
                // A present error becomes an ErrorState whose retry action resets the discussion
                // feed. An absent error maps to an empty NullableValue, so a cleared error stays
                // cleared downstream.
                if (error != null) {
                    errorState = new ErrorState(error, () -> { discussViewModel.resetFeed(); return Unit.INSTANCE; });
                } else {
                    errorState = null;
                }
                return new NullableValue(errorState);
            case 7:
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.target;
                List skuList = (List) obj;
                Intrinsics.checkNotNullParameter(subscriptionViewModel, "this$0");
                Intrinsics.checkNotNullParameter(skuList, "skuList");
                // For each payment detail, the first subscription whose sku id equals the detail's
                // app sku id is found, and the detail is posted to it. A detail with no app sku
                // compares as null, so it matches only a subscription whose sku id is null.
                // Details with no match are skipped.
                Iterator skuIterator = skuList.iterator();
                while (skuIterator.hasNext()) {
                    PaymentDetails paymentDetails = (PaymentDetails) skuIterator.next();
                    Iterator<Subscription> subscriptionIterator = subscriptionViewModel.getSubscriptions().iterator();
                    Object matchedSubscription;
                    while (true) {
                        if (subscriptionIterator.hasNext()) {
                            matchedSubscription = subscriptionIterator.next();
                            String subscriptionSkuId = ((Subscription) matchedSubscription).getSku().getId();
                            app.pipeline.BillingService.ProductSku appSku = paymentDetails.getAppSku();
                            if (Intrinsics.areEqual(subscriptionSkuId, appSku == null ? null : appSku.getId())) {
                                break;
                            }
                        } else {
                            matchedSubscription = null;
                            break;
                        }
                    }
                    Subscription subscription = (Subscription) matchedSubscription;
                    if (subscription != null) {
                        MutableLiveData<PaymentDetails> subscriptionDetails = subscription.getPaymentDetails();
                        if (subscriptionDetails != null) {
                            // postValue defers delivery to the main thread, so if two details
                            // reach the same subscription before it runs, only the last is seen.
                            subscriptionDetails.postValue(paymentDetails);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 8:
                GiftPurchaseViewModel giftViewModel = (GiftPurchaseViewModel) this.target;
                List giftSkuList = (List) obj;
                Intrinsics.checkNotNullParameter(giftViewModel, "this$0");
                Intrinsics.checkNotNullParameter(giftSkuList, "skuList");
                // Same matching as case 7, but against the view model's gifts, and the detail goes
                // to each gift's sku details LiveData.
                Iterator giftSkuIterator = giftSkuList.iterator();
                while (giftSkuIterator.hasNext()) {
                    PaymentDetails giftPaymentDetails = (PaymentDetails) giftSkuIterator.next();
                    Iterator<Gift> giftIterator = giftViewModel.getGifts().iterator();
                    Object matchedGift;
                    while (true) {
                        if (giftIterator.hasNext()) {
                            matchedGift = giftIterator.next();
                            String giftSkuId = ((Gift) matchedGift).getSku().getId();
                            app.pipeline.BillingService.ProductSku giftAppSku = giftPaymentDetails.getAppSku();
                            if (Intrinsics.areEqual(giftSkuId, giftAppSku == null ? null : giftAppSku.getId())) {
                                break;
                            }
                        } else {
                            matchedGift = null;
                            break;
                        }
                    }
                    Gift gift = (Gift) matchedGift;
                    if (gift != null) {
                        MutableLiveData<PaymentDetails> giftDetails = gift.getSkuDetails();
                        if (giftDetails != null) {
                            giftDetails.postValue(giftPaymentDetails);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Reached only for kind 9; the result is whatever completeStep returns for the
                // emitted active step.
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                ChatActiveStep step = (ChatActiveStep) obj;
                Intrinsics.checkNotNullParameter(chatViewModel, "this$0");
                Intrinsics.checkNotNullParameter(step, "it");
                return chatViewModel.completeStep(step);
        }
    }

    /**
     * A null listener is allowed here, because case 4 checks it before invoking.
     */
    public SwitchMapper(Function1 target) {
        kind = 4;
        this.target = target;
    }

    public SwitchMapper(AppPreferences target) {
        kind = 5;
        this.target = target;
    }

    public SwitchMapper(SubscriptionViewModel target) {
        kind = 7;
        this.target = target;
    }

    public SwitchMapper(DiscussViewModel target) {
        kind = 6;
        this.target = target;
    }

    public SwitchMapper(GiftPurchaseViewModel target) {
        kind = 8;
        this.target = target;
    }

    public SwitchMapper(ChatViewModel target) {
        kind = 9;
        this.target = target;
    }

    public SwitchMapper(LikeRepository target) {
        kind = 3;
        this.target = target;
    }

    public SwitchMapper(Feed target) {
        kind = 2;
        this.target = target;
    }

    public SwitchMapper(GiftPurchaseManager target) {
        kind = 0;
        this.target = target;
    }

    public SwitchMapper(FirebaseAuthHolder target) {
        kind = 1;
        this.target = target;
    }
}
