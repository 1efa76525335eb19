/*
 * Holds the variables and the container LinearLayout for a feed layout. Callers supply a feed, a
 * feed id, a visibility flag and three ViewObjectBinder sources through the abstract setters,
 * which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import actions.ViewObjectBinder;
import se.velrivik.pitch.model.entities.response.Feed;

public abstract class FeedBinding2 extends ViewDataBinding {
    public ViewObjectBinder<Long> idsLiveData;
    public ViewObjectBinder<Feed> feedsLiveData;
    public Feed feed;
    public Long feedId;
    public Boolean visible;
    public ViewObjectBinder<Feed> feedLiveData;
    /**
     * The container is final, so this view is fixed at construction time and only the bound values
     * can change.
     */
    public final LinearLayout container;

    public FeedBinding2(Object obj, View view, int i, LinearLayout linearLayout) {
        super(obj, view, i);
        this.container = linearLayout;
    }

    public abstract void setFeed(Feed feed);

    public abstract void setFeedId(Long feedId);

    public abstract void setFeedLiveData(ViewObjectBinder<Feed> viewObjectBinder);

    public abstract void setFeedsLiveData(ViewObjectBinder<Feed> viewObjectBinder);

    public abstract void setIdsLiveData(ViewObjectBinder<Long> liveData);

    public abstract void setVisible(Boolean visible);
}
