/*
 * RxJava mapping function over a FeedRepository, with the operation chosen by kind. Kind 0 maps
 * each element of a list through MatchMapper and collects the results. Any other kind attaches
 * like data from the repository's LikeRepository to a single Feed.
 */
package app.data;

import java.util.List;

import app.pipeline.MapFunction;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.model.entities.response.Feed;

public final class FeedMapper2 implements Function {
    public final int kind;
    public final FeedRepository owner;

    public FeedMapper2(FeedRepository feedRepository, int kind) {
        this.kind = kind;
        this.owner = feedRepository;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                FeedRepository owner = this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                // concatMapSingle runs one mapping at a time and keeps the input order; toList
                // then gathers the results into a Single of a list.
                return Observable.fromIterable(list).concatMapSingle(new MatchMapper(owner, 1)).toList();
            default:
                FeedRepository owner2 = this.owner;
                final Feed feed = (Feed) obj;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Intrinsics.checkNotNullParameter(feed, "it");
                return owner2.likeRepository.fetchLike(feed.getId(), feed.getType().getStrId()).map(new MapFunction(feed));
        }
    }
}
