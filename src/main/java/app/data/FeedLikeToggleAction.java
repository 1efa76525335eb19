/*
 * Action that, when run, asks the repository's storage DAO to update the row for the feed id
 * captured at construction. It reads nothing from the stream and produces no result.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class FeedLikeToggleAction implements Action {

    public final FeedRepository repository;

    public final long id;

    public FeedLikeToggleAction(FeedRepository feedRepository, long feedId) {
        this.repository = feedRepository;
        this.id = feedId;
    }

    @Override
    public final void run() {
        FeedRepository this$0 = this.repository;
        long feedId = this.id;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.storage.getDao().update(feedId);
    }
}
