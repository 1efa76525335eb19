/*
 * Writes each feed delivered to accept into the repository's paging storage and waits for the
 * write to finish. The two branches differ only in the label used for the null check, so classId
 * has no effect on what is stored.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import app.data.paging.FeedPagingSource;
import io.reactivex.functions.Consumer;
import se.velrivik.pitch.model.entities.response.Feed;
import kotlin.jvm.internal.Intrinsics;

public final class FeedConsumer implements Consumer {
    public final int classId;
    public final FeedRepository feedRepository;

    public FeedConsumer(FeedRepository feedRepository, int classId) {
        this.classId = classId;
        this.feedRepository = feedRepository;
    }

    @Override
    public final void accept(Object obj) {
        // Both variants store the received feed in the repository's cache
        switch (this.classId) {
            case 0: {
                FeedRepository repository = this.feedRepository;
                Feed feed = (Feed) obj;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                FeedPagingSource feedCache = repository.storage;
                Intrinsics.checkNotNullExpressionValue(feed, "it");
                // blockingAwait holds the calling thread until the insert completes and rethrows
                // any error, so accept returns only once the feed is stored.
                feedCache.insert(feed).blockingAwait();
                return;
            }
            default: {
                FeedRepository repository = this.feedRepository;
                Feed feed = (Feed) obj;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                FeedPagingSource feedCache = repository.storage;
                Intrinsics.checkNotNullExpressionValue(feed, "article");
                feedCache.insert(feed).blockingAwait();
                return;
            }
        }
    }
}
