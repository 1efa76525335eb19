/*
 * An RxJava Function with two modes chosen by kind. Kind 0 turns a Feed into an Observable that
 * loads its likes and maps them through a SwitchMapper built around that feed. Any other kind
 * saves a page of a DataResponse into the repository's storage.
 */
package app.data;

import app.pipeline.SwitchMapper;
import se.velrivik.pitch.model.entities.response.DataResponse;
import se.velrivik.pitch.model.entities.response.Feed;

public final class FeedMapper implements io.reactivex.functions.Function {
    public final FeedRepository owner;
    public final int kind;

    public FeedMapper(FeedRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
            FeedRepository owner = this.owner;
            Feed feed = (Feed) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feed, "feed");
                // The like lookup is keyed by the feed's id and the string id of its type.
                io.reactivex.Single likes = owner.likeRepository.getLikes(feed.getId(), feed.getType().getStrId());
                SwitchMapper switchMapper = new SwitchMapper(feed);
                return likes.map(switchMapper).toObservable();
            }
            default: {
            FeedRepository owner = this.owner;
                DataResponse it = (DataResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "$feedRepo");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The page number and page size from the response tell saveRange where the data
                // belongs; whatever saveRange returns becomes the function's result.
                return owner.storage.saveRange(it.getData(), it.getPageNumber(), it.getPageSize());
            }
        }
    }
}
