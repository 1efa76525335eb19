/*
 * Error consumer tied to one Feed: on a Throwable it forwards the error to the view model's
 * errorSignal, then posts back the likes count and liked flag given to the constructor,
 * overwriting whatever those LiveData held in the meantime.
 */
package app.viewmodel2;

import se.velrivik.pitch.model.entities.response.Feed;

public final class FeedLikeConsumer implements io.reactivex.functions.Consumer {
    public final CommentsViewModel owner;
    public final Feed article;
    public final long likes;
    public final boolean liked;

    @Override
    public final void accept(Object obj) {
        CommentsViewModel commentsViewModel = this.owner;
        Feed feed = this.article;
        long likes = this.likes;
        boolean liked = this.liked;
        Throwable error = (Throwable) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentsViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feed, "$article");
        commentsViewModel.errorSignal.onNext(error);
        // For example, a consumer built with likes 12 and liked true posts 12 and true whatever
        // the error was.
        feed.getLikes().postValue(Long.valueOf(likes));
        feed.getLiked().postValue(Boolean.valueOf(liked));
    }

    public FeedLikeConsumer(CommentsViewModel commentsViewModel, Feed feed, long likes, boolean liked) {
        this.owner = commentsViewModel;
        this.article = feed;
        this.likes = likes;
        this.liked = liked;
    }
}
