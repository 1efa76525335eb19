/*
 * Holds the views of a layout made of a RecyclerView, an included TeamMatchItemBinding header, an
 * edit text, a text view and a button, each reachable under two field names. It also carries two
 * sets of variable slots for a match, a comment item binder, callbacks and a favourite source.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import actions.LongCharSequenceCallback;
import actions.ViewObjectBinder;
import app.adapter.ItemBinding;
import app.viewmodel2.MatchFavoriteSource;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.ui.fragment.team.TeamsFragment;

public abstract class MatchCommentsBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final RecyclerView pagerContent;
    /**
     * header is the binding of an included layout rather than a view, so that layout's own views
     * are reached through it.
     */
    public final TeamMatchItemBinding fixtureTitle;
    public final AppCompatEditText commentInput;
    public final TextView noCommentsText;
    public final MaterialButton viewAllButton;
    public ViewObjectBinder<Match> teamMatchClickListener;
    public LongCharSequenceCallback submitCommentCallback;
    public TeamsFragment.PagerAdapter.SportBranch sportBranch;
    public MatchFavoriteSource favoriteSource;
    public ItemBinding<Comment> commentItemBinder;

    /**
     * A second set of variable slots; neither this set nor the named one above is assigned in this
     * class, so each starts null until a caller sets it.
     */
    public Match mMatch;
    public ItemBinding<Comment> mComments;
    public LongCharSequenceCallback mOnAuthor;
    public ViewObjectBinder<Match> mOnItemClick;
    public MatchFavoriteSource mViewModel;
    public TeamsFragment.PagerAdapter.SportBranch mOnSendMessage;
    public final RecyclerView recyclerView;
    public final TeamMatchItemBinding header;
    public final AppCompatEditText messageView;
    public final TextView textView4;
    public final MaterialButton sendButton;

    public MatchCommentsBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier barrier
        , RecyclerView recyclerView
        , TeamMatchItemBinding header
        , AppCompatEditText messageView
        , TextView textView4
        , MaterialButton sendButton
    ) {
        // Both names in each pair are set from the same argument, so pagerContent and
        // recyclerView, fixtureTitle and header, commentInput and messageView, noCommentsText and
        // textView4, and viewAllButton and sendButton always refer to the same object.
        super(bindingComponent, root, localFieldCount);
        this.pagerContent = recyclerView;
        this.fixtureTitle = header;
        this.commentInput = messageView;
        this.noCommentsText = textView4;
        this.viewAllButton = sendButton;
        this.recyclerView = recyclerView;
        this.header = header;
        this.messageView = messageView;
        this.textView4 = textView4;
        this.sendButton = sendButton;
    }
}
