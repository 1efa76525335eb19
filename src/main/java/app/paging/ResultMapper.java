/*
 * Maps one input value to a result for an RxJava Function, choosing the step by kind, which each
 * constructor sets from its argument's type (0 to 9). apply casts target and the input to the
 * types of that step. Several steps ignore the input and use its arrival only as a trigger, and
 * most return an Rx Completable, Single or Observable.
 */
package app.paging;

import app.callbacks.EmitAction;
import app.data.UserSessionRepository;
import app.local.LocalLike;
import app.onboarding3.ChatViewModel;
import app.onboarding3.LoginViewModel;
import app.onboarding3.OnboardingFunction;
import app.pipeline.ActionConsumer;
import app.playback.SystemDeepLinkFilter;
import app.viewmodel2.AppInitViewModel;
import app.viewmodel2.AppSessionViewModel;
import app.viewmodel2.StateRunnable;

import java.security.PublicKey;
import java.util.List;

import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.Setting;
import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep;
import se.velrivik.pitch.model.entities.response.SocketResponse;
import se.velrivik.pitch.repository.biometric.PinCodeRepository;

public final class ResultMapper
    implements io.reactivex.functions.Function
{

    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object obj)
    {
        // Kind 9, the ChatViewModel, is the one handled by default.
        switch (this.kind)
        {
        case 8: // '\b'
            LoginViewModel loginviewmodel = (LoginViewModel)this.target;
            String s = (String)obj;
            // Only the exact string "default" selects OnboardingFunction with 1; any other value,
            // null included, selects StateRunnable. fromAction defers either action until the
            // Completable is subscribed.
            if ("default".equals(s))
                return io.reactivex.Completable.fromAction(new OnboardingFunction(loginviewmodel, 1));
            else
                return io.reactivex.Completable.fromAction(new StateRunnable(loginviewmodel));

        case 4: // '\004'
            LocalLike locallike = (LocalLike)this.target;
            SocketResponse socketresponse = (SocketResponse)obj;
            // The SocketResponse is not read. The result copies every field of the stored
            // LocalLike and flips its liked flag, so a like with isLiked true maps to one with
            // false; the stored instance itself is left as it was.
            return new LocalLike(locallike.getId(), locallike.getType(), locallike.getContentId(), !locallike.isLiked(), locallike.getLikeFetchTimer(), locallike.getTypeId());

        case 7: // '\007'
            AppInitViewModel appinitviewmodel = (AppInitViewModel)this.target;
            se.velrivik.pitch.model.entities.response.User user = (se.velrivik.pitch.model.entities.response.User)obj;
            // A CONFIRMED user is saved first and emitted once saving completes; a user with any
            // other status is emitted at once without saving.
            if (user.getStatus() == se.velrivik.pitch.model.entities.response.UserStatus.CONFIRMED)
            {
                return appinitviewmodel.getAppComponent().getUserRepository().saveCurrentUser().andThen(io.reactivex.Single.just(user));
            } else
            {
                return io.reactivex.Single.just(user);
            }

        case 6: // '\006'
            AppSessionViewModel appsessionviewmodel = (AppSessionViewModel)this.target;
            Boolean boolean1 = (Boolean)obj;
            // The Boolean is not read. The comparer shares this class's simple name, so it is
            // written with its app.data package; consecutive repeats are dropped before
            // SystemDeepLinkFilter decides which links pass.
            io.reactivex.Observable observablesource = appsessionviewmodel.getDeeplinkQueue().distinctUntilChanged(app.data.ResultMapper.MATCH_RESULT);
            SystemDeepLinkFilter systemDeepLinkFilter = SystemDeepLinkFilter.INSTANCE;
            return observablesource.filter(systemDeepLinkFilter);

        case 5: // '\005'
            PinCodeRepository pincoderepository = (PinCodeRepository)this.target;
            PublicKey publickey = (PublicKey)obj;
            // Loads the current user once and hands it to ActionConsumer as a side effect. It then
            // maps the user through a ValueMapper holding publickey, whose kind 5 returns that key
            // and ignores the user, so the Single emits the key only after the user lookup
            // succeeds.
            io.reactivex.Single singlesource = CurrentUser.getUserOnce();
            ActionConsumer actionconsumer = new ActionConsumer(pincoderepository);
            io.reactivex.Single observablemap = singlesource.doOnSuccess(actionconsumer);
            ValueMapper valuemapper = new ValueMapper(publickey);
            return observablemap.map(valuemapper);

        case 3: // '\003'
            UserSessionRepository usersessionrepository = (UserSessionRepository)this.target;
            String s1 = (String)obj;
            EmitAction emitaction = new EmitAction(s1, usersessionrepository);
            // Observable.create runs EmitAction for each subscriber, so every subscription uses
            // the string and the repository anew.
            return io.reactivex.Observable.create(emitaction);

        case 2: // '\002'
            se.velrivik.pitch.model.entities.Setting.NotificationsEnabled notificationsenabled = (se.velrivik.pitch.model.entities.Setting.NotificationsEnabled)this.target;
            Long long1 = (Long)obj;
            return Setting.NotificationsEnabled.checkNotificationsEnabled(notificationsenabled, long1);

        case 1: // '\001'
            VariantPagingStore variantpagingstore = (VariantPagingStore)this.target;
            // The enum value is not read; any emission clears the store's local storage.
            Enum enum1 = (Enum)obj;
            return variantpagingstore.getLocalStorage().clearAll();

        case 0: // '\0'
            BasePagingStore basepagingstore = (BasePagingStore)this.target;
            List list = (List)obj;
            // Saves the emitted list to the paging store's local storage and returns whatever that
            // save call returns.
            return basepagingstore.getLocalStorage().save(list);

        default:
            ChatViewModel chatviewmodel = (ChatViewModel)this.target;
            ChatActiveStep chatactivestep = (ChatActiveStep)obj;
            return chatviewmodel.completeStep(chatactivestep);
        }
    }

    public ResultMapper(LocalLike obj)
    {
        kind = 4;
        target = obj;
    }

    public ResultMapper(AppInitViewModel obj)
    {
        kind = 7;
        target = obj;
    }

    public ResultMapper(AppSessionViewModel obj)
    {
        kind = 6;
        target = obj;
    }

    public ResultMapper(LoginViewModel obj)
    {
        kind = 8;
        target = obj;
    }

    public ResultMapper(ChatViewModel obj)
    {
        kind = 9;
        target = obj;
    }

    public ResultMapper(UserSessionRepository obj)
    {
        kind = 3;
        target = obj;
    }

    public ResultMapper(Setting.NotificationsEnabled obj)
    {
        kind = 2;
        target = obj;
    }

    public ResultMapper(PinCodeRepository obj)
    {
        kind = 5;
        target = obj;
    }

    public ResultMapper(BasePagingStore obj)
    {
        kind = 0;
        target = obj;
    }

    public ResultMapper(VariantPagingStore obj)
    {
        kind = 1;
        target = obj;
    }
}
