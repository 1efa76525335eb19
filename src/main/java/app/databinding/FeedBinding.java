/*
 * Abstract data binding for a feed item in which each abstract setter has a nullable public field
 * of the same name and type. Together they cover the Feed itself, a liked flag, a preview flag and
 * callbacks that receive either the Feed or a Long id. Nothing here calls the setters or reads the
 * fields, so a concrete binding decides how values reach the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import actions.ViewObjectBinder;
import se.velrivik.pitch.model.entities.response.Feed;

public abstract class FeedBinding extends ViewDataBinding {


    /**
     * localFieldCount tells ViewDataBinding how many observable-field slots to reserve, so it has
     * to cover every registration the concrete binding makes.
     */
    public FeedBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFeed(@Nullable Feed feed);

    public abstract void setFeedLikesCallback(@Nullable ViewObjectBinder<Feed> viewObjectBinder);

    public abstract void setFeedCommentsCallback(@Nullable ViewObjectBinder<Feed> viewObjectBinder);

    public abstract void setFeedDeleteCallback(@Nullable ViewObjectBinder<Feed> viewObjectBinder);

    /**
     * The team and user callbacks receive a Long id rather than the whole Feed.
     */
    public abstract void setTeamIdCallback(@Nullable ViewObjectBinder<Long> viewObjectBinder);

    public abstract void setUserIdCallback(@Nullable ViewObjectBinder<Long> viewObjectBinder);

    /**
     * Boxed Boolean, so null is accepted as a third state besides true and false.
     */
    public abstract void setLiked(@Nullable Boolean liked);

    @Nullable
    public ViewObjectBinder<Feed> feedLikesCallback;
    @Nullable
    public ViewObjectBinder<Feed> feedCommentsCallback;
    @Nullable
    public ViewObjectBinder<Feed> feedDeleteCallback;
    @Nullable
    public Boolean liked;
    @Nullable
    public Feed feed;
    @Nullable
    public ViewObjectBinder<Long> teamIdCallback;
    @Nullable
    public ViewObjectBinder<Long> userIdCallback;

    /**
     * The layout_topic variables: the preview flag, the open and likes callbacks (by feed id), and
     * the comments, options and share callbacks (by feed).
     */
    public abstract void setIsPreview(@Nullable Boolean isPreview);

    public abstract void setOpenCallback(@Nullable ViewObjectBinder<Long> callback);

    public abstract void setLikesCallback(@Nullable ViewObjectBinder<Long> callback);

    public abstract void setCommentsCallback(@Nullable ViewObjectBinder<Feed> callback);

    public abstract void setOptionsCallback(@Nullable ViewObjectBinder<Feed> callback);

    public abstract void setShareCallback(@Nullable ViewObjectBinder<Feed> callback);

    @Nullable
    public Boolean isPreview;
    @Nullable
    public ViewObjectBinder<Long> openCallback;
    @Nullable
    public ViewObjectBinder<Long> likesCallback;
    @Nullable
    public ViewObjectBinder<Feed> commentsCallback;
    @Nullable
    public ViewObjectBinder<Feed> optionsCallback;
    @Nullable
    public ViewObjectBinder<Feed> shareCallback;
}
