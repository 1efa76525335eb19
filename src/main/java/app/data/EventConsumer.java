/*
 * One RxJava consumer class reacts to values from several unrelated streams. The kind is set by
 * whichever constructor is used, together with the target object that constructor received. Each
 * branch casts the target and the incoming value to the types its constructor implies, then
 * updates repository storage, secure preferences or view model state. The kind-to-constructor
 * mapping must stay in step with the switch in accept, because a target reaching the wrong branch
 * fails its cast.
 */
package app.data;

import app.dao.FeedDao;
import app.events.HiddenState;
import app.local.LocalFeed;
import app.loyalty2.LoyaltyCardViewModel;
import app.quiz.SocialViewModel;
import app.shop.ShopViewModel;
import app.viewmodel2.UpdatedCommentMatcher;
import app.viewmodel2.CommentIdMatcher;
import app.viewmodel2.StoryCommentsViewModel;
import app.viewmodel2.SubscriptionViewModel;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.social.Quiz;
import se.velrivik.pitch.repository.biometric.BiometricRepository;
import se.velrivik.pitch.utils.LiveDataExtKt;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.ReplyUtils;

public final class EventConsumer implements io.reactivex.functions.Consumer {
    /**
     * Set only by the constructors: 0 FeedRepository, 1 BiometricRepository, 2 SocialViewModel, 3
     * ReplyUtils, 4 callback, 5 SubscriptionViewModel, 6 StoryCommentsViewModel, 7
     * LoyaltyCardViewModel and 8 ShopViewModel, which the default branch handles.
     */
    public final int kind;
    public final Object target;

    public EventConsumer(kotlin.jvm.functions.Function0 callback) {
        this.kind = 4;
        this.target = callback;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                FeedRepository feedRepository = (FeedRepository) this.target;
                LocalFeed localFeed = (LocalFeed) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedRepository, "this$0");
                FeedDao dao = feedRepository.storage.getDao();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localFeed, "it");
                // Toggle the like and adjust the like count accordingly
                boolean liked = localFeed.getMLiked();
                dao.insert(localFeed.withLike(!liked));
                return;
            }
            case 1: {
                BiometricRepository biometricRepository = (BiometricRepository) this.target;
                User user = (User) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(biometricRepository, "this$0");
                // The user object itself is not kept; only its id goes into the secure
                // preferences.
                biometricRepository.getSecurePrefs().getUserId().setValue(user.getId());
                return;
            }
            case 2: {
                SocialViewModel socialViewModel = (SocialViewModel) this.target;
                Quiz quiz = (Quiz) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socialViewModel, "this$0");
                // The emitted quiz is not used; any emission simply triggers a full refresh of the
                // social view model.
                socialViewModel.refresh();
                return;
            }
            case 3:
                ReplyUtils.handleEvent((ReplyUtils) this.target, obj);
                return;
            case 4: {
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.target;
                // Only the signal matters: the Unit value is cast and ignored, and the stored
                // callback runs once per emission.
                kotlin.Unit unit = (kotlin.Unit) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
                return;
            }
            case 5: {
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.target;
                Boolean bool = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionViewModel, "this$0");
                // Forwards each boolean as-is to the purchase-in-progress subject, so every true
                // and false from the source reaches its subscribers.
                subscriptionViewModel.getPurchaseInProgress().onNext(bool);
                return;
            }
            case 6: {
                StoryCommentsViewModel storyCommentsViewModel = (StoryCommentsViewModel) this.target;
                StoryRepository.CommentEvent commentEvent = (StoryRepository.CommentEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storyCommentsViewModel, "this$0");
                if (commentEvent instanceof StoryRepository.NewComment) {
                    // A new comment is prepended, then a Unit is posted on the events LiveData to
                    // notify observers. Deletions and updates post nothing.
                    storyCommentsViewModel.getCommentsFactory().prependItem(((StoryRepository.NewComment) commentEvent).getComment());
                    storyCommentsViewModel.getEvents().postValue(kotlin.Unit.INSTANCE);
                } else if (commentEvent instanceof StoryRepository.DeleteComment) {
                    // Deletion hands removeMatching a matcher built from the whole event, not from
                    // a bare id.
                    storyCommentsViewModel.getCommentsFactory().removeMatching(new CommentIdMatcher(commentEvent));
                } else if (commentEvent instanceof StoryRepository.UpdateComment) {
                    storyCommentsViewModel.getCommentsFactory().removeItem(((StoryRepository.UpdateComment) commentEvent).getComment(), new UpdatedCommentMatcher(commentEvent));
                } else if (commentEvent instanceof StoryRepository.CommentErrorEvent) {
                    // Socket errors are only logged and the comment list is left as it is. Any
                    // other event subtype fails every check and is ignored.
                    NavigationUtils.logger(storyCommentsViewModel).getError().logError("Socket error", ((StoryRepository.CommentErrorEvent) commentEvent).getError());
                }
                return;
            }
            case 7: {
                LoyaltyCardViewModel loyaltyCardViewModel = (LoyaltyCardViewModel) this.target;
                // Receives a Disposable, as a subscribe hook does, and ignores it. Loading is set
                // to true and the view state to hidden before any result arrives.
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loyaltyCardViewModel, "this$0");
                loyaltyCardViewModel.isLoading().postValue(Boolean.TRUE);
                loyaltyCardViewModel.getViewState().postValue(HiddenState.INSTANCE);
                return;
            }
            default: {
                ShopViewModel shopViewModel = (ShopViewModel) this.target;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopViewModel, "this$0");
                // Also a subscribe hook: the products state is reset to an empty list when the
                // subscription starts.
                shopViewModel.getProductsState().postValue(kotlin.collections.CollectionsKt.emptyList());
                return;
            }
        }
    }

    public EventConsumer(FeedRepository feedRepository) {
        this.kind = 0;
        this.target = feedRepository;
    }

    public EventConsumer(ReplyUtils replyUtils) {
        this.kind = 3;
        this.target = replyUtils;
    }

    public EventConsumer(BiometricRepository biometricRepository) {
        this.kind = 1;
        this.target = biometricRepository;
    }

    public EventConsumer(SocialViewModel socialViewModel) {
        this.kind = 2;
        this.target = socialViewModel;
    }

    public EventConsumer(ShopViewModel shopViewModel) {
        this.kind = 8;
        this.target = shopViewModel;
    }

    public EventConsumer(LoyaltyCardViewModel loyaltyCardViewModel) {
        this.kind = 7;
        this.target = loyaltyCardViewModel;
    }

    public EventConsumer(SubscriptionViewModel subscriptionViewModel) {
        this.kind = 5;
        this.target = subscriptionViewModel;
    }

    public EventConsumer(StoryCommentsViewModel storyCommentsViewModel) {
        this.kind = 6;
        this.target = storyCommentsViewModel;
    }
}
