/*
 * Maps one input value to a result for an RxJava Function, choosing the step by kind, which each
 * constructor sets from its argument's type (0 to 11). Several steps ignore the input and use its
 * arrival only as a trigger. Kind 5 holds a PublicKey and returns it for any user, which is how
 * ResultMapper kind 5 turns a user lookup into the key.
 */
package app.paging;

import app.data.CallbackRunnable;
import app.data.FeedResponseMapper;
import app.data.LikeRepository;
import app.data.PublicKeyRepository;
import app.data.QuizRepository;
import app.data.ResponseMapper2;
import app.data.StoryMapper;
import app.data.StoryRepository;
import app.data.UserSessionRepository;
import app.local.LocalLike;
import loyalty.LoyaltyViewModel;
import app.onboarding3.LoginViewModel;
import app.pipeline.ListTransformMapper;
import app.playback.ContentFilter;
import app.viewmodel2.AppSessionViewModel;
import app.viewmodel2.BasketballTableViewModel;
import app.viewmodel2.MatchViewModel;
import app.viewmodel2.TopicViewModel;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.AuthToken;
import se.velrivik.pitch.model.entities.response.DataResponse;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.onboarding.OnboardingABIdentifier;
import se.velrivik.pitch.model.entities.story.StoryCollection;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable;
import se.velrivik.pitch.utils.AppComponentViewModel;
import se.velrivik.pitch.utils.BaseViewModel;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.NullableValue;

public final class ValueMapper
    implements io.reactivex.functions.Function
{

    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object obj)
    {
        // Kind 11, the LoyaltyViewModel, is handled by default: the Long is not read, and the
        // result is whether notifications are currently enabled.
        switch (this.kind)
        {
        default:
            LoyaltyViewModel loyaltyviewmodel = (LoyaltyViewModel)this.target;
            Long long1 = (Long)obj;
            return Boolean.valueOf(loyaltyviewmodel.getNotificationManager().areNotificationsEnabled());

        case 0: // '\0'
            VariantPagingStore variantpagingstore = (VariantPagingStore)this.target;
            // The enum is not read; each emission reloads all items from local storage, the read
            // counterpart of ResultMapper kind 1, which clears that storage.
            Enum enum1 = (Enum)obj;
            return variantpagingstore.getLocalStorage().loadAll();

        case 9: // '\t'
            TopicViewModel topicviewmodel = (TopicViewModel)this.target;
            LocalLike locallike = (LocalLike)obj;
            // The like is not read; its arrival triggers a fresh fetch of the topic's feed.
            return topicviewmodel.getFeedRepository().fetch(topicviewmodel.getTopicId());

        case 2: // '\002'
            UserSessionRepository usersessionrepository = (UserSessionRepository)this.target;
            String s = (String)obj;
            // The string is not read; the token value comes from the auth API instead.
            return usersessionrepository.getAuthApi().getGwenAuthTokenValue();

        case 1: // '\001'
            PublicKeyRepository publickeyrepository = (PublicKeyRepository)this.target;
            AuthToken authtoken = (AuthToken)obj;
            // The CallbackRunnable runs with the repository and the token when the Completable is
            // subscribed, and the current user's updater starts only after it completes.
            return io.reactivex.Completable.fromAction(new CallbackRunnable(publickeyrepository, authtoken)).andThen(CurrentUser.INSTANCE.createUserUpdater());

        case 6: // '\006'
            BaseViewModel baseviewmodel = (BasketballTableViewModel)this.target;
            List list = (List)obj;
            // The title is read from a string resource through the app context and paired with the
            // emitted list.
            String s1 = baseviewmodel.getAppContext().getString(se.velrivik.pitch.kbfc.R.string.basketball_super_league);
            return new BasketballTable(s1, list);

        case 3: // '\003'
            LikeRepository likerepository = (LikeRepository)this.target;
            LocalLike locallike1 = (LocalLike)obj;
            return likerepository.toggleLike(locallike1);

        case 7: // '\007'
            AppSessionViewModel appsessionviewmodel = (AppSessionViewModel)this.target;
            Boolean boolean1 = (Boolean)obj;
            // True yields the deep link queue, with consecutive repeats dropped by storyMapper and
            // only items that pass ContentFilter.DEEP_LINK kept. False yields a single
            // NullableValue holding null, so subscribers still receive one item.
            if (boolean1.booleanValue())
            {
                io.reactivex.Observable observablesource = appsessionviewmodel.getDeeplinkQueue().distinctUntilChanged(ResponseMapper2.storyMapper);
                ContentFilter contentfilter = ContentFilter.DEEP_LINK;
                return observablesource.filter(contentfilter);
            } else
            {
                NullableValue nullablevalue = new NullableValue(null);
                return io.reactivex.Observable.just(nullablevalue);
            }

        case 4: // '\004'
            StoryRepository storyrepository = (StoryRepository)this.target;
            DataResponse dataresponse = (DataResponse)obj;
            Iterable iterable = dataresponse.getData();
            // Gathers each collection's item list. collectionSizeOrDefault sizes the new list to
            // the input's size when it is a Collection and to 10 otherwise.
            ArrayList arraylist = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (StoryCollection storycollection : (Iterable<StoryCollection>) iterable)
                arraylist.add(storycollection.getItems());

            List flattened = kotlin.collections.CollectionsKt.flatten(arraylist);
            // The flattened items go one by one through storiesMapper and StoryMapper.
            // ignoreElements discards those results and waits for completion, and then the
            // original response is emitted unchanged; an error from any item is passed on instead
            // of the response.
            return io.reactivex.Observable.just(flattened).flatMapIterable((io.reactivex.functions.Function) FeedResponseMapper.storiesMapper).flatMap(new StoryMapper(storyrepository, 0)).ignoreElements().andThen(io.reactivex.Single.just(dataresponse));

        case 5: // '\005'
            User user = (User)obj;
            PublicKey publickey1 = (PublicKey)target;
            return publickey1;

        case 8: // '\b'
            AppComponentViewModel appcomponentviewmodel = (MatchViewModel)target;
            QuizRepository.QuizEvent quizevent = (QuizRepository.QuizEvent)obj;
            // Every event is logged before it is handled.
            NavigationUtils.logger(appcomponentviewmodel).getOutput().log("Poll event: " + quizevent);
            // A published poll is fetched by its id and mapped with ListTransformMapper.POLL.
            if (quizevent instanceof QuizRepository.QuizEvent.PollPublished)
            {
                QuizRepository quizrepository = appcomponentviewmodel.getQuizRepository();
                long l = ((QuizRepository.QuizEvent.PollPublished)quizevent).getPollId();
                return quizrepository.getApi().getPoll(l).map(ListTransformMapper.POLL);
            }
            // An Error event becomes a failed Single carrying its error. Any other event type
            // throws NoWhenBranchMatchedException from apply, which Rx delivers downstream as an
            // error.
            if (quizevent instanceof QuizRepository.QuizEvent.Error)
                return io.reactivex.Single.error(((QuizRepository.QuizEvent.Error)quizevent).getError());
            else
                throw new NoWhenBranchMatchedException();

        case 10: // '\n'
            LoginViewModel loginviewmodel1 = (LoginViewModel)target;
            OnboardingABIdentifier onboardingabidentifier = (OnboardingABIdentifier)obj;
            // Creates the onboarding entry for the identifier's AB value and, once that completes,
            // emits the same value.
            return loginviewmodel1.getOnboardingRepository().createOnboardingCompletable(onboardingabidentifier.getAbIdentifier()).andThen(io.reactivex.Single.just(onboardingabidentifier.getAbIdentifier()));
        }
    }

    public ValueMapper(TopicViewModel obj)
    {
        kind = 9;
        target = obj;
    }

    public ValueMapper(MatchViewModel obj)
    {
        kind = 8;
        target = obj;
    }

    public ValueMapper(AppSessionViewModel obj)
    {
        kind = 7;
        target = obj;
    }

    public ValueMapper(BasketballTableViewModel obj)
    {
        kind = 6;
        target = obj;
    }

    public ValueMapper(PublicKey obj)
    {
        kind = 5;
        target = obj;
    }

    public ValueMapper(LoginViewModel obj)
    {
        kind = 10;
        target = obj;
    }

    public ValueMapper(LoyaltyViewModel obj)
    {
        kind = 11;
        target = obj;
    }

    public ValueMapper(LikeRepository obj)
    {
        kind = 3;
        target = obj;
    }

    public ValueMapper(StoryRepository obj)
    {
        kind = 4;
        target = obj;
    }

    public ValueMapper(PublicKeyRepository obj)
    {
        kind = 1;
        target = obj;
    }

    public ValueMapper(UserSessionRepository obj)
    {
        kind = 2;
        target = obj;
    }

    public ValueMapper(VariantPagingStore obj)
    {
        kind = 0;
        target = obj;
    }
}
