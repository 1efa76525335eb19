/*
 * Bundles seven deferred callbacks into one RxJava Action. The constructor overload fixes a kind
 * code from 0 to 6 and stores the receiver and one captured value for run() to cast back. The
 * steps are saving an auth token, remembering an onboarding identifier, refreshing polls after an
 * answer and tracking it, reloading a match, sending an onboarding answer, appending chat steps,
 * and saving onboarding tokens as an auth token. Only the save from onboarding tokens takes the
 * shared primary lock; the other steps call straight into their target.
 */
package app.data;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import analytics.AnalyticsContextHolder;
import params.ParamType;
import app.analytics.events.ContentEvent;
import app.quiz.SocialViewModel;
import app.userproperty.AbstractPropertyProvider;
import app.viewmodel2.MatchViewModel;
import se.velrivik.pitch.model.entities.response.AuthToken;
import se.velrivik.pitch.model.entities.response.OnboardingTokens;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.model.entities.social.Poll;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.utils.Locks;

public final class CallbackRunnable implements io.reactivex.functions.Action {
    public final Object target;
    public final Object argument;
    /**
     * Set only by the constructors, so each value matches the types run() casts target and
     * argument to.
     */
    public final int kind;

    public CallbackRunnable(MatchViewModel target, Match argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public CallbackRunnable(app.onboarding3.ChatViewModel target, List argument) {
        this.kind = 5;
        this.target = target;
        this.argument = argument;
    }

    public CallbackRunnable(app.onboarding3.ChatViewModel target, OnboardingTokens argument) {
        this.kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public CallbackRunnable(app.onboarding3.ChatViewModel target, Answer argument) {
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    public CallbackRunnable(OnboardingRepository target, String argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public CallbackRunnable(PublicKeyRepository target, AuthToken argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public CallbackRunnable(SocialViewModel target, Poll.PollAnswer argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }
    @Override
    public final void run() {
        // Kind 6 has no case label and is handled by default.
        switch (this.kind) {
            case 0: {
            PublicKeyRepository this$0 = (PublicKeyRepository) this.target;
            AuthToken it = (AuthToken) this.argument;
                // These Kotlin checks fail fast if the receiver or captured value is null, before
                // any state is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$it");
                this$0.userRepository.saveAuthToken(it);
                return;
            }
            case 1: {
            OnboardingRepository this$0 = (OnboardingRepository) this.target;
            String id = (String) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "$onboardingIdentifier");
                // Overwrites the repository's field, so later reads on that repository see this
                // identifier.
                this$0.onboardingIdentifier = id;
                return;
            }
            case 2: {
            SocialViewModel this$0 = (SocialViewModel) this.target;
            Poll.PollAnswer pollAnswer = (Poll.PollAnswer) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pollAnswer, "$pollAnswer");
                // The order is refresh, then decrement the unanswered count, then track the
                // answer.
                this$0.refresh();
                this$0.decrementUnanswered();
                // String.valueOf renders the parent poll id as text, so id 42 becomes "42", and
                // that is the id the analytics event carries.
                AbstractPropertyProvider propertyProvider = new ContentEvent(ParamType.POLL, String.valueOf(pollAnswer.getParentPollId()), 0);
                AnalyticsContextHolder.INSTANCE.track(propertyProvider);
                return;
            }
            case 3: {
                MatchViewModel this$0 = (MatchViewModel) this.target;
                Match m = (Match) this.argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(m, "$m");
                    // The API variant is read from the view model when the action runs, not when
                    // it was built; null is passed as the second loadMatch argument.
                    this$0.loadMatch(m.getId(), null, this$0.getApiVariant());
                    return;
                }
            case 4: {
                final app.onboarding3.ChatViewModel this$0 = (app.onboarding3.ChatViewModel) this.target;
                Answer it = (Answer) this.argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$answer");
                    this$0.sendAnswer(it);
                    return;
                }
            case 5: {
                final app.onboarding3.ChatViewModel this$0 = (app.onboarding3.ChatViewModel) this.target;
                List it = (List) this.argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$chatStepsList");
                    // Appends to the view model's chat steps list in place.
                    this$0.getChatSteps().addAll(it);
                    return;
                }
            default: {
                final app.onboarding3.ChatViewModel this$0 = (app.onboarding3.ChatViewModel) this.target;
                OnboardingTokens tokens = (OnboardingTokens) this.argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokens, "$it");
                    // Taking the process-wide primary lock from Locks keeps this token save from
                    // interleaving with other code that holds the same lock.
                    ReentrantLock lock = Locks.INSTANCE.getPrimaryLock();
                    lock.lock();
                    try {
                        UserRepository userRepository = this$0.getUserRepository();
                        String access = tokens.getAccess();
                        String refresh = tokens.getRefresh();
                        // Throws NullPointerException if the view model has no user repository
                        // while the lock is held; the finally block still releases it.
                        Objects.requireNonNull(userRepository);
                        // Both tokens are null-checked before AuthToken is built, so a missing
                        // access or refresh token stops the save.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(access, "authToken");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refresh, "refreshToken");
                        userRepository.saveAuthToken(new AuthToken(access, refresh));
                        // Returning from inside try still runs the finally block, so the lock is
                        // released on both normal and exceptional exit.
                        return;
                    } finally {
                        lock.unlock();
                    }
                }
        }
    }
}
