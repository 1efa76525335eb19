/*
 * One Action type for five deferred steps that implements both the RxJava 2 and RxJava 3 Action
 * interfaces, so the same object can be passed to either library. The constructor overload fixes a
 * kind code from 0 to 4 and the target. run() performs the step for that code inside a try block
 * that rethrows any Throwable unchanged. The steps are deleting the Firebase instance id, loading
 * the first chat messages, clearing a loading flag, tracking a poll answer and clearing a sending
 * flag.
 */
package app.data;

import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import analytics.AnalyticsContextHolder;
import params.ParamType;
import app.analytics.events.ContentEvent;
import app.chat.ChatViewModel;
import app.chat.ListMapper;
import app.prefs.AppPreferences;
import app.userproperty.AbstractPropertyProvider;
import app.viewmodel2.DiscussViewModel;
import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep;
import se.velrivik.pitch.model.entities.social.Poll;
import app.mail.MailVerificationViewModel;

public final class TaskRunnable implements io.reactivex.functions.Action, io.reactivex.rxjava3.functions.Action {
    public final Object target;
    public final int kind;

    public TaskRunnable(ChatViewModel target) {
        this.kind = 1;
        this.target = target;
    }

    public TaskRunnable(DiscussViewModel target) {
        this.kind = 2;
        this.target = target;
    }

    public TaskRunnable(UserRepository target) {
        this.kind = 0;
        this.target = target;
    }

    public TaskRunnable(MailVerificationViewModel target) {
        this.kind = 4;
        this.target = target;
    }

    public TaskRunnable(Poll.PollAnswer target) {
        this.kind = 3;
        this.target = target;
    }
    @Override
    public final void run() {
        try {
        switch (this.kind) {
            case 0: {
            UserRepository this$0 = (UserRepository) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Deletes the Firebase instance ID off the main thread
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    // deleteInstanceId is a blocking call, so on the main looper the step fails
                    // with an IOException instead of running.
                    throw new IOException("MAIN_THREAD");
                }
                // The push token goes with the instance id; a new one is issued on next use.
                FirebaseInstanceId.getInstance().deleteInstanceId();
                return;
            }
            case 1: {
            final ChatViewModel this$0 = (ChatViewModel) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // getClass() only forces a null check on the returned repository; the steps come
                // from the mock data on the next line, not from the repository.
                this$0.chatRepository().getClass();
                io.reactivex.rxjava3.core.Single<ChatActiveStep> s = io.reactivex.rxjava3.core.Single.just(ChatActiveStep.Companion.mockSmaInitMessages());
                // This is app.data.ListMapper, not the imported app.chat.ListMapper used below
                // with the view model.
                app.data.ListMapper responseMapper2 = app.data.ListMapper.FLATTEN_REACTIONS;
                io.reactivex.rxjava3.core.Single mapped = s.map(ChatActiveStep::getFullStepsList);
                // Each step list from getFullStepsList passes through FLATTEN_REACTIONS before the
                // view model's ListMapper turns it into a Completable.
                io.reactivex.rxjava3.core.Single mappedSteps = mapped.map(responseMapper2::apply);
                ListMapper listMapper = new ListMapper(this$0, 1);
                // The subscription is handed to the view model under the key "get_next_step".
                this$0.addDisposable("get_next_step", mappedSteps.flatMapCompletable(listMapper).subscribe());
                return;
            }
            case 2: {
            DiscussViewModel this$0 = (DiscussViewModel) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getLoadingState().onNext(Boolean.FALSE);
                return;
            }
            case 3: {
            Poll.PollAnswer pollAnswer = (Poll.PollAnswer) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pollAnswer, "$pollAnswer");
                AbstractPropertyProvider propertyProvider = new ContentEvent(ParamType.POLL, String.valueOf(pollAnswer.getParentPollId()), 0);
                AnalyticsContextHolder.INSTANCE.track(propertyProvider);
                return;
            }
            default: {
                MailVerificationViewModel this$0 = (MailVerificationViewModel) this.target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.sending.postValue(Boolean.FALSE);
                    return;
                }
        }
        } catch (Throwable thrown) {
            // The type parameter of rethrow is inferred as an unchecked type here. Checked
            // exceptions such as the IOException above therefore leave run() without being
            // declared or wrapped. The throw keyword only satisfies the compiler, since rethrow
            // never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original Throwable is
        // thrown as is.
        throw (T) thrown;
    }
}
