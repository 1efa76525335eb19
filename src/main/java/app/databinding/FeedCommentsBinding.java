/*
 * Abstract data-binding class for a comments list: it keeps final references to a RecyclerView and
 * its LinearLayout container and declares bindable variables for a feed, a refresh flag, a
 * load-state callback, the comment item binding and binders for the feed and the comment count,
 * leaving a concrete subclass to apply them to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import actions.LongCharSequenceCallback;
import actions.ViewObjectBinder;
import app.adapter.ItemBinding;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.Feed;

@SuppressWarnings("unchecked")
public abstract class FeedCommentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout container;

  @Bindable
  public boolean isRefreshing;

  @Bindable
  public Feed feed;

  @Bindable
  public LongCharSequenceCallback loadState;

  @Bindable
  public ViewObjectBinder<Feed> feedSource;

  @Bindable
  public ItemBinding<Comment> comments;

  @Bindable
  public ViewObjectBinder<Long> commentCount;

  @Bindable
  public ViewObjectBinder<Feed> feedObserver;

  /**
   * Only the two views are kept as fields; the binding component, root and observed-field count go
   * to ViewDataBinding unchanged.
   */
  public FeedCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.container = container;
  }
}
