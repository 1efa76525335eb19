package app.data;

import io.reactivex.functions.Action;

/**
 * Missing in the first commit; written from its caller (app.pipeline.MultiMapper): stores the
 * user's id through the account repository when run.
 */
public final class AccountIdAction implements Action {
    public final AccountRepository repository;
    public final String id;

    public AccountIdAction(AccountRepository repository, String id) {
        this.repository = repository;
        this.id = id;
    }

    @Override
    public final void run() {
        repository.saveAccountId(id);
    }
}
