/*
 * Base binding for a feed card layout. It holds the card's buttons, countdown, status and title
 * views, a comment RecyclerView and a nested CountersBinding. It also holds variables for the
 * feed, its tags, the comment item binding and several feed callbacks. The constructor only stores
 * view references after passing the component, root and local field count up to ViewDataBinding.
 * The variable fields have no setters here and are plain public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import actions.LongCharSequenceCallback;
import actions.ViewObjectBinder;
import app.adapter.ItemBinding;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.custom.CountdownTextView;

public abstract class FeedCardBinding
extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final MaterialCardView cardView;
    public final CountdownTextView countdownView;
    public final View divider;
    public final MaterialButton followButton;
    public final MaterialButton moreButton;
    public final MaterialCardView secondaryCard;
    public final TextView statusView;
    public final AppCompatTextView titleView;
    public ItemBinding<Comment> comments;
    public final CountersBinding includedBinding;
    public boolean expanded;
    public Feed feed;
    public ViewObjectBinder<Feed> feedState;
    public final RecyclerView commentList;
    public ViewObjectBinder<Feed> pendingFeed;
    public ViewObjectBinder<Feed> feedAction;
    public LongCharSequenceCallback refreshAction;
    public LiveData<List<String>> tags;

    /**
     * Views are stored by argument position, not by type. The first MaterialButton becomes
     * followButton, the second actionButton and the third moreButton. The first MaterialCardView
     * becomes cardView and the second secondaryCard. view3, not view2, becomes divider.
     */
    public FeedCardBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout, MaterialButton materialButton, RecyclerView recyclerView, MaterialCardView materialCardView, CountersBinding countersBinding, View view2, View view3, MaterialButton materialButton2, AppCompatTextView appCompatTextView, MaterialCardView materialCardView2, CountdownTextView countdownTextView, TextView textView, MaterialButton materialButton3) {
        super(bindingComponent, view, localFieldCount);
        this.followButton = materialButton;
        this.commentList = recyclerView;
        this.cardView = materialCardView;
        this.includedBinding = countersBinding;
        this.divider = view3;
        this.actionButton = materialButton2;
        this.titleView = appCompatTextView;
        this.secondaryCard = materialCardView2;
        this.countdownView = countdownTextView;
        this.statusView = textView;
        this.moreButton = materialButton3;
    }
}
