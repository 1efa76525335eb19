package app.onboarding3;

/**
 * One action type for the login sheet's onboarding steps, picked by kind. Kind 1 (paging
 * ResultMapper, when the new account's onboarding A/B identifier is "default") ends the login
 * sheet: the account and its onboarding exist, so finishEvent hands over to the session, as
 * ActionRunner does for confirmed users.
 */
public final class OnboardingFunction implements io.reactivex.functions.Action {
    public final int kind;
    public final LoginViewModel target;

    public OnboardingFunction(LoginViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "this$0");
        target.getFinishEvent().postValue(null);
    }
}
