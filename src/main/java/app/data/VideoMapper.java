/*
 * Rx mapping function with two behaviours, picked by the kind given at construction. Kind 0
 * fetches the stored like for a video, keyed by its id and its type's string id, and maps the
 * result through VideoLikesFunction built around that video. Any other kind writes a feed to forum
 * storage and then emits that same feed. Both kinds return a stream rather than a plain value, so
 * callers use this with flatMap-style operators.
 */
package app.data;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.model.entities.response.Video;
import io.reactivex.Observable;
import app.local.LocalLike;

import kotlin.jvm.internal.Intrinsics;

public final class VideoMapper implements Function<Object, Object> {

    public final int kind;

    public final FeedRepository repository;

    public VideoMapper(FeedRepository feedRepository, int i) {
        this.kind = i;
        this.repository = feedRepository;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                FeedRepository this$0 = this.repository;
                Video video = (Video) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(video, "it");
                LikeRepository likeRepository = this$0.likeRepository;
                long id = video.getId();
                Type type = video.getType();
                String typeId;
                // A video with no type, or with a type that has no string id, is looked up under
                // the empty string.
                if (type == null || (typeId = type.getStrId()) == null) {
                    typeId = "";
                }
                Single<LocalLike> likes = likeRepository.fetchLike(id, typeId);
                VideoLikesFunction mapper = new VideoLikesFunction(video);
                // The like lookup and the mapping both run lazily, only when the returned Single
                // is subscribed.
                return likes.map(mapper);
            }
            default: {
                FeedRepository this$02 = this.repository;
                Feed it = (Feed) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // andThen holds the feed back until the insert completes. If the insert fails, the
                // error passes on and the feed is never emitted.
                return this$02.forumStorage.insert(it).andThen(Observable.just(it));
            }
        }
    }
}
