/*
 * Packs several RxJava stream steps into one Function. Each constructor stores a target, an extra
 * argument and an integer tag. apply switches on the tag, casts them back and builds the next
 * stage, usually a deferred Completable, Observable or Single, or a mapped result. Which field
 * holds which object depends on the tag; tag 5, for instance, keeps the Feed as target and the
 * view model as argument. Instances chain: the PIN branch builds a signing Single and hands its
 * result to a second instance tagged 2, which sends the signed challenge for verification.
 */
package app.pipeline;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Completable;
import io.reactivex.Single;
import app.auth.BiometricViewModel;
import app.data.LikeRepository;
import app.data.SecondaryApiRepository;
import app.data.UserRepository;
import app.data.paging.MappingStep;
import app.local.LocalLike;
import app.viewmodel2.DiscussViewModel;
import app.viewmodel2.FeedViewModel;
import io.reactivex.functions.Function;
import app.callbacks.ActionCallback;
import loyalty.LoyaltyViewModel;
import kotlin.jvm.internal.Intrinsics;
import org.phoenixframework.channels.Channel;
import app.paging.LocalLikeCallback;

import se.velrivik.pitch.model.entities.billing.StripeCheckout;
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCard;
import se.velrivik.pitch.model.entities.request.RegisterPushRequest;
import se.velrivik.pitch.model.entities.response.ChallengeWithToken;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.UserStatus;
import se.velrivik.pitch.repository.biometric.PinCodeRepository;
import se.velrivik.pitch.ui.ForzaApplication;
import se.velrivik.pitch.ui.service.MessagingService;
import app.data.PublicKeyRepository;
import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class DispatchingFunction implements Function {
    /**
     * Set by the constructor. Two constructors share tag 2, and any value outside 0–6 falls into
     * the loyalty branch.
     */
    public final int type;
    public final Object target;
    /**
     * Second captured value. Depending on the tag it is the billing service, like repository,
     * challenge, push token, feed, view model, PIN or card list.
     */
    public final Object argument;

    public DispatchingFunction(FragmentActivity fragmentActivity, BillingServiceImpl billingServiceImpl) {
        this.type = 0;
        this.target = fragmentActivity;
        this.argument = billingServiceImpl;
    }

    public DispatchingFunction(LocalLike localLike, LikeRepository likeRepository) {
        this.type = 1;
        this.target = localLike;
        this.argument = likeRepository;
    }

    public DispatchingFunction(DiscussViewModel discussViewModel, Feed feed) {
        this.type = 4;
        this.target = discussViewModel;
        this.argument = feed;
    }

    public DispatchingFunction(BiometricViewModel biometricViewModel, String str) {
        this.type = 6;
        this.target = biometricViewModel;
        this.argument = str;
    }

    public DispatchingFunction(LoyaltyViewModel loyaltyViewModel, List list) {
        this.type = 7;
        this.target = loyaltyViewModel;
        this.argument = list;
    }

    public DispatchingFunction(Feed feed, FeedViewModel feedViewModel) {
        this.type = 5;
        this.target = feed;
        this.argument = feedViewModel;
    }

    public DispatchingFunction(PinCodeRepository pinCodeRepository, ChallengeWithToken challengeWithToken) {
        this.type = 2;
        this.target = pinCodeRepository;
        this.argument = challengeWithToken;
    }

    /** The verify step of the PIN sign-in: the PIN-signed challenge goes to the server (type 2). */
    public DispatchingFunction(PublicKeyRepository publicKeyRepository, ChallengeWithToken challengeWithToken) {
        this.type = 2;
        this.target = publicKeyRepository;
        this.argument = challengeWithToken;
    }

    public DispatchingFunction(MessagingService messagingService, String str) {
        this.type = 3;
        this.target = messagingService;
        this.argument = str;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0: {
                FragmentActivity activity = (FragmentActivity) this.target;
                BillingServiceImpl billingService = (BillingServiceImpl) this.argument;
                StripeCheckout checkout = (StripeCheckout) obj;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(billingService, "this$0");
                Intrinsics.checkNotNullParameter(checkout, "stripeCheckout");
                // Nothing runs until subscription. Completable.create calls the callback once per
                // subscriber, so each subscription starts the checkout again with the same
                // activity and checkout, plus a listener built around this billing service.
                ActionCallback onSubscribe = new ActionCallback(activity, checkout, new BillingPurchaseListener(billingService));
                return Completable.create(onSubscribe);
            }
            case 1: {
                LocalLike localLike = (LocalLike) this.target;
                LikeRepository likeRepository = (LikeRepository) this.argument;
                Channel channel = (Channel) obj;
                Intrinsics.checkNotNullParameter(localLike, "$localLike");
                Intrinsics.checkNotNullParameter(likeRepository, "this$0");
                Intrinsics.checkNotNullParameter(channel, "likeChannel");
                ActionCallback onSubscribe = new ActionCallback(localLike, channel, likeRepository);
                // Observable.create defers the work on the like channel until subscription.
                // onErrorReturn then replaces any error with one item produced by the callback
                // from the local like, and the stream completes instead of failing.
                Observable source = Observable.create(onSubscribe);
                LocalLikeCallback callback = new LocalLikeCallback(localLike);
                return source.onErrorReturn(callback);
            }
            case 2: {
                PublicKeyRepository repository = (PublicKeyRepository) this.target;
                ChallengeWithToken challenge = (ChallengeWithToken) this.argument;
                byte[] signed = (byte[]) obj;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(challenge, "$challenge");
                Intrinsics.checkNotNullParameter(signed, "signed");
                // The signed bytes, the PIN key hash read from secure preferences at this moment,
                // and the captured challenge go together to verifyChallenge. Its result is
                // returned as the next stage.
                return repository.verifyChallenge(signed,
                        repository.securePrefs.getPinKeyHash().getValue(), challenge);
            }
            case 3: {
                MessagingService service = (MessagingService) this.target;
                String token = (String) this.argument;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(service, "$this_runCatching");
                Intrinsics.checkNotNullParameter(token, "$token");
                Intrinsics.checkNotNullParameter(user, "it");
                Completable completable;
                // Only a CONFIRMED user registers the token for push. Any other status yields
                // Completable.complete(), which finishes at once without a request, so downstream
                // sees completion in both cases.
                if (user.getStatus() == UserStatus.CONFIRMED) {
                    // The user repository is looked up from the application component, reached
                    // through the service used as context.
                    UserRepository userRepository = ForzaApplication.Companion.from(service).getComponent().getUserRepository();
                    Objects.requireNonNull(userRepository);
                    completable = userRepository.api.subscribePush(new RegisterPushRequest(token));
                } else {
                    completable = Completable.complete();
                }
                return completable;
            }
            case 4: {
                DiscussViewModel provider = (DiscussViewModel) this.target;
                Feed feed = (Feed) this.argument;
                LocalLike like = (LocalLike) obj;
                Intrinsics.checkNotNullParameter(provider, "this$0");
                Intrinsics.checkNotNullParameter(feed, "$feed");
                Intrinsics.checkNotNullParameter(like, "it");
                // The emitted like only acts as a trigger and is not read. Each emission refetches
                // the feed item by its captured id.
                return provider.getFeedRepository().fetch(feed.getId());
            }
            case 5: {
                Feed feed = (Feed) this.target;
                FeedViewModel provider = (FeedViewModel) this.argument;
                LocalLike like = (LocalLike) obj;
                Intrinsics.checkNotNullParameter(feed, "$feed");
                Intrinsics.checkNotNullParameter(provider, "this$0");
                Intrinsics.checkNotNullParameter(like, "it");
                Type feedType = feed.getType();
                Completable completable;
                // Topic, article, video, livestream and horizontal live feeds are refetched by id;
                // every other type completes immediately with no request. The Java enum switch
                // needs a non-null type.
                switch (feedType) {
                    case TOPIC:
                        completable = provider.getFeedRepository().fetch(feed.getId());
                        break;
                    case ARTICLE:
                        completable = provider.getFeedRepository().fetch(feed.getId());
                        break;
                    case VIDEO:
                    case LIVESTREAM:
                    case HORIZONTAL_LIVE:
                        completable = provider.getFeedRepository().fetch(feed.getId());
                        break;
                    default:
                        completable = Completable.complete();
                        break;
                }
                return completable;
            }
            case 6: {
                BiometricViewModel provider = (BiometricViewModel) this.target;
                String pin = (String) this.argument;
                ChallengeWithToken token = (ChallengeWithToken) obj;
                Intrinsics.checkNotNullParameter(provider, "this$0");
                Intrinsics.checkNotNullParameter(pin, "$pin");
                Intrinsics.checkNotNullParameter(token, "it");
                PinCodeRepository repository = provider.getPinCodeRepository();
                Objects.requireNonNull(repository);
                // Single.create runs the repository callback with the PIN and challenge only on
                // subscription. flatMapCompletable feeds the signed result into a new instance
                // tagged 2, which verifies it with the public key repository and the same
                // challenge. A signing error therefore ends the chain before any verification is
                // attempted.
                ActionCallback onSubscribe = new ActionCallback(repository, pin, token);
                Single signing = Single.create(onSubscribe);
                DispatchingFunction verify = new DispatchingFunction(provider.getPublicKeyRepository(), token);
                return signing.flatMapCompletable(verify);
            }
            default: {
                LoyaltyViewModel provider = (LoyaltyViewModel) this.target;
                List cards = (List) this.argument;
                LoyaltyCard card = (LoyaltyCard) obj;
                Intrinsics.checkNotNullParameter(provider, "this$0");
                Intrinsics.checkNotNullParameter(cards, "$cards");
                Intrinsics.checkNotNullParameter(card, "card");
                SecondaryApiRepository loyaltyRepository = provider.getSecondaryApiRepository();
                String id = card.getId();
                Objects.requireNonNull(loyaltyRepository);
                Intrinsics.checkNotNullParameter(id, "card");
                long currentTimeMillis = System.currentTimeMillis();
                // Requests transactions for an 84-day window ending now. Example: with now at
                // 10,000,000,000 ms, the start is 10,000,000,000 − 7,257,600,000 = 2,742,400,000
                // ms. The clock is read once, so both ends refer to the same instant.
                Single history = loyaltyRepository.api.getLoyaltyTransactions(id,
                        currentTimeMillis - TimeUnit.DAYS.toMillis(84L), currentTimeMillis);
                // The response first goes through the shared dataOf step, then through a mapper
                // holding the captured card list.
                MappingStep mappingStep = MappingStep.dataOf;
                Objects.requireNonNull(history);
                Single mapped = history.map(mappingStep);
                LoyaltyHistoryMapper historyMapper = new LoyaltyHistoryMapper(cards);
                return mapped.map(historyMapper);
            }
        }
    }
}
