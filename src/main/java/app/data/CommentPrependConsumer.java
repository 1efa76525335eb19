/*
 * Takes a cached topic or feed item from an Rx stream and writes back a copy. The copy's
 * latest-comments list starts with the captured comment, and its comment count is one higher. The
 * list is copied first, so the object that came in is not changed. The topic goes to the forum
 * storage's DAO and the feed item to the feed storage's DAO.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

import app.local.LocalFeed;
import app.local.LocalTopic;
import se.velrivik.pitch.model.entities.response.Comment;

public final class CommentPrependConsumer implements io.reactivex.functions.Consumer {
    public final Comment comment;
    public final FeedRepository owner;
    /**
     * Passed in by the caller. 0 means obj is a LocalTopic and any other value means a LocalFeed;
     * a mismatch makes the cast in accept() throw ClassCastException.
     */
    public final int kind;


    public CommentPrependConsumer(Comment comment, FeedRepository owner, int kind) {
        this.kind = kind;
        this.comment = comment;
        this.owner = owner;
    }
    @Override
    public final void accept(Object obj) {
        // Puts the new comment first and drops the last one, then bumps the comment count
        switch (this.kind) {
            case 0: {
            Comment it = this.comment;
            FeedRepository this$0 = this.owner;
            LocalTopic topic = (LocalTopic) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$comment");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                final List<Comment> comments = topic.getMLatestComments();
                // toMutableList gives a copy, and a null list is replaced by an empty ArrayList
                // just below.
                List arrayList = comments != null ? kotlin.collections.CollectionsKt.toMutableList(comments) : null;
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add(0, it);
                // Keeps the list length fixed once it has entries: [b, c] becomes [a, b, c] and
                // then [a, b]. An empty list becomes [a] and stays that way.
                if (arrayList.size() > 1) {
                    arrayList.remove(arrayList.size() - 1);
                }
                // The count rises by one even when a comment was dropped above, because the count
                // and the list length move independently. (Object): the synchronous insert the first
                // commit's dao.update names; insert(LocalTopic) only builds a Completable.
                this$0.forumStorage.getDao().insert((Object) topic.withComments(arrayList, topic.getMCommentsCount() + 1L));
                return;
            }
            default: {
            Comment it = this.comment;
            FeedRepository this$0 = this.owner;
            LocalFeed localFeed = (LocalFeed) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$comment");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                final List<Comment> latestComments = localFeed.getMLatestComments();
                List updatedComments = latestComments != null ? kotlin.collections.CollectionsKt.toMutableList(latestComments) : null;
                if (updatedComments == null) {
                    updatedComments = new ArrayList();
                }
                updatedComments.add(0, it);
                if (updatedComments.size() > 1) {
                    updatedComments.remove(updatedComments.size() - 1);
                }
                // Same prepend-and-trim as the topic branch, written through the feed storage's
                // DAO.
                this$0.storage.getDao().insert(localFeed.withComments(updatedComments, localFeed.getMCommentsCount() + 1L));
                return;
            }
        }
          }
}
