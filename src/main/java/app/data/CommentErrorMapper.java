/*
 * RxJava mapping function that discards whatever it receives and returns the comment captured at
 * construction. The kind picks the expected input: 0 takes a cached feed entry and any other value
 * takes a Throwable. The same class can therefore serve as a success map and as an error fallback
 * that still yields the comment.
 */
package app.data;

import app.local.LocalFeed;
import se.velrivik.pitch.model.entities.response.Comment;

public final class CommentErrorMapper implements io.reactivex.functions.Function {
    /**
     * 0 means the input is a LocalFeed, while 1 and every other value mean a Throwable. An input
     * of the wrong type fails the cast with ClassCastException.
     */
    public final int kind;
    public final Comment comment;

    public CommentErrorMapper(Comment comment, int kind) {
        this.kind = kind;
        this.comment = comment;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Comment comment = this.comment;
                LocalFeed localFeed = (LocalFeed) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "$comment");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localFeed, "it");
                return comment;
            }
            case 1: {
                Comment comment = this.comment;
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "$comment");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return comment;
            }
            default: {
                Comment comment = this.comment;
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "$comment");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                return comment;
            }
        }
    }
}
