/*
 * Turns a just-received comment into a Single that records it in local storage and then emits that
 * same comment. Each kind looks up a stored entry by id through either the feed DAO or the forum
 * DAO. On success it attaches a prepend consumer as a side effect and maps the entry back to the
 * comment. An error fallback means a failed lookup or a failing prepend still ends with the
 * comment rather than an error.
 */
package app.data;

import java.util.Objects;

import io.reactivex.Single;
import se.velrivik.pitch.model.entities.response.Comment;

public final class CommentLikeMapper implements io.reactivex.functions.Function {
    /**
     * Picks the storage and consumer variant: 0 uses the feed DAO with CommentPrepender 0, and 1
     * uses the forum DAO with CommentPrependConsumer 0. 2 uses the feed DAO with
     * CommentPrependConsumer 1, and any other value uses the feed DAO with CommentPrepender 1.
     */
    public final int kind;
    public final FeedRepository repository;
    public final long id;

    public CommentLikeMapper(FeedRepository feedRepository, long id, int kind) {
        this.kind = kind;
        this.repository = feedRepository;
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                FeedRepository feedRepository = this.repository;
                long id = this.id;
                Comment comment = (Comment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "comment");
                io.reactivex.Single entry = feedRepository.storage.getDao().getById(id);
                CommentPrepender prepender = new CommentPrepender(comment, feedRepository, 0);
                // If the DAO returns null instead of a Single, this throws from apply itself,
                // outside the error fallback below.
                Objects.requireNonNull(entry);
                // doOnSuccess runs the prepend only after the entry has loaded and passes the
                // entry on unchanged. An exception thrown by the prepend becomes an error that the
                // onErrorReturn fallback catches.
                Single flatMapped = entry.doOnSuccess(prepender);
                CommentErrorMapper mapper = new CommentErrorMapper(comment, 0);
                return flatMapped.map(mapper).onErrorReturn(new CommentErrorMapper(comment, 1));
            }
            case 1: {
                FeedRepository feedRepository = this.repository;
                long id = this.id;
                Comment comment = (Comment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "comment");
                // Forum entries come from a separate DAO whose result is a topic. That is why this
                // branch maps with CommentPassthrough kind 0, which expects a LocalTopic, instead
                // of a feed mapper.
                io.reactivex.Single entry = feedRepository.forumStorage.getDao().findForumEntryById(id);
                CommentPrependConsumer prepender = new CommentPrependConsumer(comment, feedRepository, 0);
                Objects.requireNonNull(entry);
                Single flatMapped = entry.doOnSuccess(prepender);
                CommentPassthrough mapper = new CommentPassthrough(comment, 0);
                return flatMapped.map(mapper).onErrorReturn(new CommentErrorMapper(comment, 1));
            }
            case 2: {
                FeedRepository feedRepository = this.repository;
                long id = this.id;
                Comment comment = (Comment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "comment");
                io.reactivex.Single entry = feedRepository.storage.getDao().getById(id);
                CommentPrependConsumer prepender = new CommentPrependConsumer(comment, feedRepository, 1);
                Objects.requireNonNull(entry);
                Single flatMapped = entry.doOnSuccess(prepender);
                CommentPassthrough mapper = new CommentPassthrough(comment, 1);
                return flatMapped.map(mapper).onErrorReturn(new CommentErrorMapper(comment, 2));
            }
            default: {
                FeedRepository feedRepository = this.repository;
                long id = this.id;
                Comment comment = (Comment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "comment");
                io.reactivex.Single entry = feedRepository.storage.getDao().getById(id);
                CommentPrepender prepender = new CommentPrepender(comment, feedRepository, 1);
                Objects.requireNonNull(entry);
                Single flatMapped = entry.doOnSuccess(prepender);
                CommentPassthrough mapper = new CommentPassthrough(comment, 1);
                return flatMapped.map(mapper).onErrorReturn(new CommentErrorMapper(comment, 2));
            }
        }
    }
}
