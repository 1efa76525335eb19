/*
 * Runs one of five reset or completion steps as an RxJava Action. The constructor overload picks
 * kind (0 to 4) from the argument's type and stores the argument as target, and run casts target
 * back to that type. Kind 2 carries the sign-out sequence for a UserRepository; the other kinds
 * post or emit a single value.
 */
package app.paging;

import android.content.Context;

import app.analytics.core.AnalyticsContext;
import analytics.AnalyticsContextHolder;
import app.data.SocketRepository;
import app.data.UserRepository;
import app.zenraria.RenroVelUpdater;
import app.onboarding3.LoginViewModel;
import app.prefs.AppPreferences;
import app.prefs.ShopPreferences;

import se.velrivik.pitch.api.SendPurchaseWorker;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.Comment;

public final class ActionRunner
    implements io.reactivex.functions.Action
{

    public final int kind;
    public final Object target;

    @Override
    public final void run()
    {
        // The default branch is written before case 3, but Java still sends kind 3 to its own
        // case; only kind 4, the LoginViewModel, reaches default.
        switch (this.kind)
        {
        case 0: // '\0'
            FeedBoundaryCallback feedboundarycallback = (FeedBoundaryCallback)this.target;
            feedboundarycallback.loadingState.onNext(Boolean.valueOf(false));
            return;

        case 1: // '\001'
            SocketRepository socketrepository = (SocketRepository)this.target;
            socketrepository.joinRequested.set(false);
            return;

        case 2: // '\002'
            // Sign-out removes the account, drops the analytics user id, resets the current user
            // and the shop preferences, clears the stored token and every database table, stops
            // the live update work and cancels queued purchase uploads.
            UserRepository userrepository = (UserRepository)this.target;
            int i = UserRepository.DEFAULT_FLAGS;
            userrepository.getAuthenticator().removeAccount();
            AnalyticsContext analyticscontext = AnalyticsContextHolder.context;
            analyticscontext.getProvider().setUserId(null);
            CurrentUser.INSTANCE.resubscribe();
            ShopPreferences shoppreferences = CurrentUser.shopPreferences;
            shoppreferences.clearAll();
            AppPreferences.Companion.getInstance(userrepository.getContext()).setGwenAuthToken(null);
            userrepository.getDb().clearAllTables();
            RenroVelUpdater livequizupdater = userrepository.renroVelRepository;
            io.reactivex.rxjava3.disposables.Disposable subscription = livequizupdater.getUpdateSubscription();
            if (subscription != null)
                subscription.dispose();
            // The queued update runnable is removed before the clear runnable is posted, so an
            // update already waiting on the handler is dropped rather than run.
            livequizupdater.getHandler().removeCallbacks(livequizupdater.getUpdateRunnable());
            livequizupdater.getHandler().post(livequizupdater.getClearRunnable());
            Context context = userrepository.getContext();
            // Cancels the pending purchase upload work on the background executor
            androidx.work.WorkManager workmanager = androidx.work.WorkManager.getInstance(context);
            String s = SendPurchaseWorker.class.getName();
            // WorkManager tags every request with its worker class name
            workmanager.cancelAllWorkByTag(s);
            return;

        default:
            LoginViewModel loginviewmodel = (LoginViewModel)this.target;
            loginviewmodel.getFinishEvent().postValue(null);
            return;

        case 3: // '\003'
            Comment comment = (Comment)this.target;
            comment.isLoading().postValue(Boolean.valueOf(false));
            return;
        }
    }

    /**
     * Each constructor fixes kind for its argument's type, and run uses kind alone to choose the
     * cast, so target must match it.
     */
    public ActionRunner(LoginViewModel obj)
    {
        kind = 4;
        target = obj;
    }

    public ActionRunner(SocketRepository obj)
    {
        kind = 1;
        target = obj;
    }

    public ActionRunner(UserRepository obj)
    {
        kind = 2;
        target = obj;
    }

    public ActionRunner(Comment obj)
    {
        kind = 3;
        target = obj;
    }

    public ActionRunner(FeedBoundaryCallback obj)
    {
        kind = 0;
        target = obj;
    }
}
