/*
 * Updates a cached feed entry when a new comment arrives. The comment goes to the front of the
 * entry's latest-comments preview, the oldest preview comment is dropped, and the stored comment
 * count grows by one. The updated entry is written through the repository's storage DAO. Both
 * switch branches run the same steps, so classId does not change the outcome.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.local.LocalFeed;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.model.entities.response.Comment;

public final class CommentPrepender implements Consumer {
    public final int classId;
    public final Comment comment;
    public final FeedRepository feedRepository;

    public CommentPrepender(Comment comment, FeedRepository feedRepository, int classId) {
        this.classId = classId;
        this.comment = comment;
        this.feedRepository = feedRepository;
    }

    @Override
    public final void accept(Object obj) {
        int classId = this.classId;
        List list = null;
        // Prepend the new comment, drop the last preview comment and bump the comment count
        switch (classId) {
            case 0: {
                Comment newComment = this.comment;
                FeedRepository repository = this.feedRepository;
                LocalFeed localFeed = (LocalFeed) obj;
                Intrinsics.checkNotNullParameter(newComment, "$comment");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                List<Comment> comments = localFeed.getMLatestComments();
                // A missing preview list is treated as empty, and the mutable copy leaves the
                // entity's own list untouched.
                if (comments != null) {
                    list = CollectionsKt.toMutableList(comments);
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(0, newComment);
                // Example: preview [A, B] becomes [N, A, B] and then [N, A], keeping its length;
                // an empty preview becomes [N] and grows to one, since nothing is removed at size
                // one.
                if (list.size() > 1) {
                    list.remove(list.size() - 1);
                }
                // The count comes from the entity, not from the list size, so it keeps counting
                // comments beyond the preview; for example, 5 becomes 6.
                repository.storage.getDao().insert(localFeed.withComments(list, localFeed.getMCommentsCount() + 1L));
                return;
            }
            default: {
                Comment newComment = this.comment;
                FeedRepository repository = this.feedRepository;
                LocalFeed localFeed = (LocalFeed) obj;
                Intrinsics.checkNotNullParameter(newComment, "$comment");
                Intrinsics.checkNotNullParameter(repository, "this$0");
                List<Comment> comments = localFeed.getMLatestComments();
                if (comments != null) {
                    list = CollectionsKt.toMutableList(comments);
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(0, newComment);
                if (list.size() > 1) {
                    list.remove(list.size() - 1);
                }
                repository.storage.getDao().insert(localFeed.withComments(list, localFeed.getMCommentsCount() + 1L));
                return;
            }
        }
    }
}
