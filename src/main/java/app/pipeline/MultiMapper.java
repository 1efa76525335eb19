/*
 * Rx function that turns a stream item into a value or into a follow-up Single, Completable or
 * list source, with behaviour picked by the kind code each constructor assigns from its target's
 * type. apply() casts both the captured target and the incoming item to the types of that case, so
 * a caller must feed items that match the kind, for example a Purchase for kind 0 and a LocalLike
 * for kinds 4 and 7; any other item makes the cast throw, and the error reaches the stream. Many
 * cases build their source from repositories held by the target, which the surrounding operator
 * then subscribes to. SwitchMapper case 0 uses kind 0 to confirm each purchase in a list.
 */
package app.pipeline;


import com.android.billingclient.api.Purchase;
import com.google.android.exoplayer2.ui.PlayerView;

import api.PitchApi;
import app.binding2.StoriesFragment;
import app.chat.ChatViewModel;
import app.data.AccountIdAction;
import app.data.AccountRepository;
import app.data.ConfirmationRepository;
import app.data.DataRepository;
import app.data.FeedRepository;
import app.data.FeedMapper2;
import app.data.FixtureListMapper;
import app.data.LikeRepository;
import app.data.SecondaryApiRepository;
import app.data.UserRepository;
import app.data.UserSessionRepository;
import app.data.paging.PagingSource;
import app.databinding.VideoDetailBinding;
import app.local.LocalFeed;
import app.local.LocalLike;
import app.onboarding3.LoginViewModel;
import app.paging.ActionRunner;
import app.paging.FeedBoundaryCallback;
import app.paging.ResultMapper;
import app.paging.ValueMapper;
import app.playback.MultiActionHandler;
import app.quiz2.Credentials;
import app.quiz2.ReferralCompleteAction;
import app.quiz2.TheQGameManager;
import app.session.SessionViewModel;
import app.viewmodel2.AppSessionViewModel;
import app.viewmodel2.FavoritePlayerViewModel;
import app.viewmodel2.FeedViewModel;
import app.viewmodel2.TeamsViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.internal.operators.single.SingleMap;

import se.velrivik.pitch.model.entities.ProfileCard;
import se.velrivik.pitch.model.entities.chat.Attachment;
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCard;
import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;
import se.velrivik.pitch.model.entities.request.ReferralRequest;
import se.velrivik.pitch.model.entities.response.AuthToken;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.DataResponse;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.UserStatus;
import se.velrivik.pitch.model.entities.response.Video;
import se.velrivik.pitch.model.entities.team.MatchResult;
import se.velrivik.pitch.ui.fragment.team.TeamsFragment;
import se.velrivik.pitch.utils.BottomSheetStateObserver;
import se.velrivik.pitch.utils.ViewExtensionsKt;

/**
 * Function that runs one of several bodies, selected by {@code kind}, on the captured target.
 */
public final class MultiMapper implements Function<Object, Object> {
    /**
     * Set only by the constructors, from 0 to 18; 18 comes from the List constructor and is
     * handled by the default branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The result must be a Completable, because SwitchMapper passes this mapper to
                // concatMapCompletable, which confirms the purchases one after another in list
                // order.
                GiftPurchaseManager manager = (GiftPurchaseManager) this.target;
                Purchase purchase = (Purchase) obj;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(purchase, "it");
                // The request is built from the app's own package name and the purchase's sku and
                // token; a null sku or token throws here, before any network call.
                PitchApi pitchApi = manager.getRepository();
                String packageName = manager.getContext().getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
                String sku = purchase.getSku();
                Intrinsics.checkNotNullExpressionValue(sku, "it.sku");
                String purchaseToken = purchase.getPurchaseToken();
                Intrinsics.checkNotNullExpressionValue(purchaseToken, "it.purchaseToken");
                return pitchApi.purchaseSubscription(new ConfirmPurchaseRequest(packageName, sku, purchaseToken, true));
            case 1:
                TheQGameManager gameManager = (TheQGameManager) this.target;
                Credentials credentials = (Credentials) obj;
                Intrinsics.checkNotNullParameter(gameManager, "this$0");
                Intrinsics.checkNotNullParameter(credentials, "it");
                // Uses the RxJava 3 CompletableCreate: MultiActionHandler receives the emitter and
                // decides when the returned Completable completes or fails for these credentials.
                return new io.reactivex.rxjava3.internal.operators.completable.CompletableCreate(new MultiActionHandler(gameManager, credentials));
            case 2:
                // The response is a server page, and the Single returned by storePage saves it
                // once subscribed.
                FeedBoundaryCallback callback = (FeedBoundaryCallback) this.target;
                DataResponse response = (DataResponse) obj;
                Intrinsics.checkNotNullParameter(callback, "this$0");
                Intrinsics.checkNotNullParameter(response, "it");
                // The paging fields are updated before the save is returned, so they already
                // reflect this response when the save runs.
                // Without a next page from the server, the next page defaults to the current one
                // plus one. For example, page 3 gives 4.
                // The last-page flag is copied as it is, which lets the callback stop loading
                // after the final page.
                return callback.storePage(response);
            case 3:
                SessionViewModel sessionViewModel = (SessionViewModel) this.target;
                // The incoming key is only null-checked; the data loaded below does not depend on
                // it.
                String sessionKey = (String) obj;
                Intrinsics.checkNotNullParameter(sessionViewModel, "this$0");
                Intrinsics.checkNotNullParameter(sessionKey, "it");
                Single sessionData = sessionViewModel.getSessionRepository().sessionApi.loadData();
                PagingSource pageMapper = PagingSource.MAPPER;
                // requireNonNull makes a missing Single fail at this step, not later inside
                // SingleMap, which applies the shared PagingSource.MAPPER to the loaded data.
                Objects.requireNonNull(sessionData);
                return new SingleMap<>(sessionData, pageMapper);
            case 4:
                Video video = (Video) this.target;
                LocalLike likeModel = (LocalLike) obj;
                Intrinsics.checkNotNullParameter(video, "$it");
                Intrinsics.checkNotNullParameter(likeModel, "likeModel");
                // Changes the captured Video in place, so every holder of this instance sees the
                // new like data; the same instance is then emitted as a Single.
                video.setLikeData(likeModel);
                return io.reactivex.Single.just(video);
            case 5:
                Comment comment = (Comment) this.target;
                LocalFeed localFeed = (LocalFeed) obj;
                Intrinsics.checkNotNullParameter(comment, "$comment");
                Intrinsics.checkNotNullParameter(localFeed, "it");
                // The LocalFeed item is ignored, and the captured comment is emitted, turning the
                // completion of a local feed step into the comment value.
                return comment;
            case 6:
                UserSessionRepository sessionRepository = (UserSessionRepository) this.target;
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(sessionRepository, "this$0");
                Intrinsics.checkNotNullParameter(value, "it");
                // The string only triggers the call; the session is loaded whatever its value is.
                return sessionRepository.sessionApi.loadSession();
            case 7:
                LikeRepository likeRepository = (LikeRepository) this.target;
                LocalLike like = (LocalLike) obj;
                Intrinsics.checkNotNullParameter(likeRepository, "this$0");
                Intrinsics.checkNotNullParameter(like, "it");
                // Hands the emitted like to the repository, and the repository's result becomes
                // the next stage of the stream.
                return likeRepository.updateLike(like);
            case 8:
                SecondaryApiRepository secondaryRepository = (SecondaryApiRepository) this.target;
                List items = (List) obj;
                Intrinsics.checkNotNullParameter(secondaryRepository, "this$0");
                Intrinsics.checkNotNullParameter(items, "it");
                // Maps each item through MapFunction one by one and gathers the results with
                // toList, so the Single emits a list of the same length in source order; an empty
                // input gives an empty list.
                return Observable.fromIterable(items).map(new MapFunction(secondaryRepository)).toList();
            case 9:
                UserRepository userRepository = (UserRepository) this.target;
                AuthToken token = (AuthToken) obj;
                int defaultFlags = UserRepository.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(userRepository, "this$0");
                Intrinsics.checkNotNullParameter(token, "it");
                // The token is not passed on; its arrival only triggers saving the current user.
                return userRepository.saveCurrentUser();
            case 10:
                StoriesFragment storiesFragment = (StoriesFragment) this.target;
                Long tick = (Long) obj;
                Intrinsics.checkNotNullParameter(storiesFragment, "this$0");
                Intrinsics.checkNotNullParameter(tick, "it");
                // Each tick binds the fragment's player view again and reads its duration.
                PlayerView player = ((VideoDetailBinding) storiesFragment.getBinding()).player;
                Intrinsics.checkNotNullExpressionValue(player, "binding.player");
                // The long duration is narrowed to int, which keeps only its low 32 bits.
                return (int) ViewExtensionsKt.bindPlayer(player, storiesFragment, null, null).getDuration();
            case 11:
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                Attachment attachment = (Attachment) obj;
                Intrinsics.checkNotNullParameter(chatViewModel, "this$0");
                Intrinsics.checkNotNullParameter(attachment, "it");
                // Wraps the single attachment in a one-element list so it can use the list-based
                // scheduling method.
                return chatViewModel.scheduleReactions(CollectionsKt.listOf(attachment));
            case 12:
                BottomSheetStateObserver observer = (BottomSheetStateObserver) this.target;
                Float offset = (Float) obj;
                Intrinsics.checkNotNullParameter(observer, "this$0");
                // Worked example with a threshold of 0.2: offset 0.6 gives (0.6 − 0.2) / 0.8 =
                // 0.5, offset 0.1 is clamped to 0, and offset 1 gives 1.
                Intrinsics.checkNotNullParameter(offset, "it");
                // Rescales the offset so that the threshold maps to 0 and 1 stays 1.
                return Math.max(0.0f, offset.floatValue() - observer.sheet.offsetThreshold) / (1 - observer.sheet.offsetThreshold);
            case 13:
                FeedViewModel feedViewModel = (FeedViewModel) this.target;
                Long refreshTick = (Long) obj;
                Intrinsics.checkNotNullParameter(feedViewModel, "this$0");
                Intrinsics.checkNotNullParameter(refreshTick, "it");
                // The tick only triggers a refresh. The chain first runs observeCurrentUser to
                // completion, then fetches the pinned feed, extracts its data with EXTRACT_DATA
                // and flat-maps that through FeedMapper2. Because andThen waits for the user step,
                // an error there means the feed is never fetched.
                FeedRepository feedRepository = feedViewModel.getFeedRepository();
                Completable userRefresh = feedRepository.getUserRepository().observeCurrentUser();
                Single fixtures = feedRepository.api.getPinnedFeed();
                FixtureListMapper extractData = FixtureListMapper.EXTRACT_DATA;
                Objects.requireNonNull(fixtures);
                SingleMap fixtureData = new SingleMap<>(fixtures, extractData);
                FeedMapper2 feedFunction = new FeedMapper2(feedRepository, 0);
                return userRefresh.andThen(new SingleFlatMap<>(fixtureData, feedFunction));
            case 14:
                AppSessionViewModel appSessionViewModel = (AppSessionViewModel) this.target;
                String referralCode = (String) obj;
                Intrinsics.checkNotNullParameter(appSessionViewModel, "this$0");
                Intrinsics.checkNotNullParameter(referralCode, "it");
                UserSessionRepository userSessionRepository = appSessionViewModel.getUserSessionRepository();
                // Fails fast with NullPointerException if the view model has no session
                // repository, before the referral request is built.
                Objects.requireNonNull(userSessionRepository);
                // ReferralCompleteAction runs only when the submit completes, so a failed submit
                // leaves the session repository untouched.
                return appSessionViewModel.getPitchApi().submitReferral(new ReferralRequest(referralCode)).doOnComplete(new ReferralCompleteAction(userSessionRepository));
            case 15:
                FavoritePlayerViewModel favoritePlayerViewModel = (FavoritePlayerViewModel) this.target;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(favoritePlayerViewModel, "this$0");
                Intrinsics.checkNotNullParameter(user, "it");
                DataRepository dataRepository = favoritePlayerViewModel.getDataRepository();
                String favoritePlayerId = user.getFavoritePlayerId();
                // A user without a favourite player id throws here, and a non-numeric id makes
                // parseLong throw NumberFormatException; either error goes to the stream instead
                // of a fetch. For example, the id "42" fetches item 42 with the DEFAULT variant.
                Intrinsics.checkNotNull(favoritePlayerId);
                return dataRepository.fetchDataById(Long.parseLong(favoritePlayerId), se.velrivik.pitch.model.entities.ApiVariant.DEFAULT);
            case 16:
                TeamsFragment.PagerAdapter.SportBranch sport = (TeamsFragment.PagerAdapter.SportBranch) this.target;
                List matchResults = (List) obj;
                Intrinsics.checkNotNullParameter(sport, "$sport");
                Intrinsics.checkNotNullParameter(matchResults, "it");
                // The list is sized to the number of match results, and each result string is
                // copied in order. An empty list gives trends with no results for the captured
                // sport.
                ArrayList<String> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchResults, 10));
                Iterator resultIterator = matchResults.iterator();
                while (resultIterator.hasNext()) {
                    results.add(((MatchResult) resultIterator.next()).getResult());
                }
                return new TeamsViewModel.SportTrends(sport, results);
            case 17:
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                User loginUser = (User) obj;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                Intrinsics.checkNotNullParameter(loginUser, "it");
                // The account id is recorded first, wrapped in a Completable that runs the action
                // on subscribe; what follows depends on the user's status.
                AccountRepository accountRepository = loginViewModel.getAccountRepository();
                String id = loginUser.getId();
                Objects.requireNonNull(accountRepository);
                Intrinsics.checkNotNullParameter(id, "id");
                AccountIdAction accountAction = new AccountIdAction(accountRepository, id);
                Completable accountTask = new CompletableFromAction(accountAction);
                Completable followUp;
                // A CONFIRMED user goes straight to ActionRunner. Any other status requests a
                // confirmation for the same id, passes the reply through ValueMapper and then
                // ResultMapper, and completes when that chain does.
                if (loginUser.getStatus() == UserStatus.CONFIRMED) {
                    ActionRunner runner = new ActionRunner(loginViewModel);
                    followUp = new CompletableFromAction(runner);
                } else {
                    ConfirmationRepository confirmationRepository = loginViewModel.getConfirmationRepository();
                    String userId = loginUser.getId();
                    Objects.requireNonNull(confirmationRepository);
                    Intrinsics.checkNotNullParameter(userId, "id");
                    Single confirmation = confirmationRepository.api.requestConfirmation(userId);
                    ValueMapper valueMapper = new ValueMapper(loginViewModel);
                    Objects.requireNonNull(confirmation);
                    SingleFlatMap confirmationMapped = new SingleFlatMap<>(confirmation, valueMapper);
                    ResultMapper resultMapper = new ResultMapper(loginViewModel);
                    followUp = new SingleFlatMapCompletable<>(confirmationMapped, resultMapper);
                }
                // andThen subscribes to the follow-up only after the account step completes, so an
                // error while recording the id skips both branches.
                return accountTask.andThen(followUp);
            default:
                // The target is the captured card list, and only its first card is combined with
                // the emitted transactions; an empty list throws IndexOutOfBoundsException inside
                // apply.
                List cards = (List) this.target;
                List transactions = (List) obj;
                Intrinsics.checkNotNullParameter(cards, "$cards");
                Intrinsics.checkNotNullParameter(transactions, "transactions");
                return ProfileCard.Loyalty.Companion.fromLoyaltyCard((LoyaltyCard) cards.get(0), transactions);
        }
    }

    public MultiMapper(ChatViewModel target) {
        kind = 11;
        this.target = target;
    }

    public MultiMapper(FavoritePlayerViewModel target) {
        kind = 15;
        this.target = target;
    }

    public MultiMapper(FeedViewModel target) {
        kind = 13;
        this.target = target;
    }

    public MultiMapper(AppSessionViewModel target) {
        kind = 14;
        this.target = target;
    }

    public MultiMapper(SessionViewModel target) {
        kind = 3;
        this.target = target;
    }

    /**
     * The only constructor taking a plain list; its kind, 18, falls through to the default branch.
     */
    public MultiMapper(List target) {
        kind = 18;
        this.target = target;
    }

    public MultiMapper(LoginViewModel target) {
        kind = 17;
        this.target = target;
    }

    public MultiMapper(LikeRepository target) {
        kind = 7;
        this.target = target;
    }

    public MultiMapper(SecondaryApiRepository target) {
        kind = 8;
        this.target = target;
    }

    public MultiMapper(UserRepository target) {
        kind = 9;
        this.target = target;
    }

    public MultiMapper(UserSessionRepository target) {
        kind = 6;
        this.target = target;
    }

    public MultiMapper(Comment target) {
        kind = 5;
        this.target = target;
    }

    public MultiMapper(Video target) {
        kind = 4;
        this.target = target;
    }

    public MultiMapper(TeamsFragment.PagerAdapter.SportBranch target) {
        kind = 16;
        this.target = target;
    }

    public MultiMapper(BottomSheetStateObserver target) {
        kind = 12;
        this.target = target;
    }

    public MultiMapper(GiftPurchaseManager target) {
        kind = 0;
        this.target = target;
    }

    public MultiMapper(TheQGameManager target) {
        kind = 1;
        this.target = target;
    }

    public MultiMapper(StoriesFragment target) {
        kind = 10;
        this.target = target;
    }

    public MultiMapper(FeedBoundaryCallback target) {
        kind = 2;
        this.target = target;
    }
}
