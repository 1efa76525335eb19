package app.quiz2;

import app.data.UserSessionRepository;
import io.reactivex.functions.Action;

/**
 * Run by app.pipeline.MultiMapper once the referral request completes: forgets the stored referral
 * id, so it is not sent again.
 */
public final class ReferralCompleteAction implements Action {
    private final UserSessionRepository repository;

    public ReferralCompleteAction(UserSessionRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        repository.getAuthProvider().getValue().getReferralId().clear();
    }
}
