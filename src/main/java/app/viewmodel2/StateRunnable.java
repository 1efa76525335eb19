/*
 * RxJava Action whose constructor overload picks the work: for a CommentsViewModel it pushes false
 * into isLoading(), and for a LoginViewModel it posts a null value to the reset event.
 */
package app.viewmodel2;

import app.onboarding3.LoginViewModel;

public final class StateRunnable implements io.reactivex.functions.Action {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CommentsViewModel commentsViewModel = (CommentsViewModel) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentsViewModel, "this$0");
                commentsViewModel.isLoading().onNext(Boolean.FALSE);
                return;
            }
            default: {
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                // The null value carries no payload, and postValue hands it to observers on the
                // main thread later.
                loginViewModel.getResetEvent().postValue(null);
                return;
            }
        }
    }

    /**
     * Sets kind 0, while the LoginViewModel overload sets 1, which the switch's default branch
     * handles.
     */
    public StateRunnable(CommentsViewModel commentsViewModel) {
        this.kind = 0;
        this.target = commentsViewModel;
    }

    public StateRunnable(LoginViewModel loginViewModel) {
        this.kind = 1;
        this.target = loginViewModel;
    }
}
