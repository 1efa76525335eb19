/*
 * Mapping function that ignores the stored entry it receives and returns the captured comment, so
 * a successful lookup chain emits the comment instead of the entry.
 */
package app.data;

import app.local.LocalFeed;
import app.local.LocalTopic;
import se.velrivik.pitch.model.entities.response.Comment;

public final class CommentPassthrough implements io.reactivex.functions.Function {
    /**
     * 0 expects a LocalTopic and any other value a LocalFeed. Any other input type fails the cast
     * with ClassCastException before the comment is returned.
     */
    public final int kind;
    public final Comment comment;

    public CommentPassthrough(Comment comment, int kind) {
        this.kind = kind;
        this.comment = comment;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Comment comment = this.comment;
                LocalTopic localTopic = (LocalTopic) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "$comment");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localTopic, "it");
                return comment;
            }
            default: {
                Comment comment = this.comment;
                LocalFeed localFeed = (LocalFeed) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "$comment");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localFeed, "it");
                return comment;
            }
        }
    }
}
