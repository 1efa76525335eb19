/*
 * Abstract data binding for a poll card. The constructor receives the layout's views and keeps
 * them in final public fields, while nullable fields hold the Poll, a no-argument handler, the
 * options item binding and two Poll callbacks. Nothing here reads those fields or refreshes views;
 * that is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.adapter.ItemBinding;
import actions.NoArgCallback;
import actions.ObjectCallback;
import se.velrivik.pitch.model.entities.social.Poll;

public abstract class PollBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final RecyclerView optionsList;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final Barrier optionsBarrier;

    @NonNull
    public final MaterialButton voteButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final AppCompatImageView pollIcon;

    @NonNull
    public app.adapter.ItemBinding pollOptions;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView countText;

    /**
     * The int argument is the local field count handed to ViewDataBinding, and the RecyclerView
     * argument named pollOptions is stored as optionsList.
     */
    public PollBinding(Object object, View view, int i, AppCompatImageView avatarImage, Barrier optionsBarrier, MaterialButton voteButton, View view2, LinearLayout optionsContainer, AppCompatImageView pollIcon, AppCompatImageView appCompatImageView2, RecyclerView pollOptions, View view3, MaterialButton secondaryButton, AppCompatTextView appCompatTextView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView dateText, AppCompatTextView countText, AppCompatTextView statusText) {
        super(object, view, i);
        this.optionsList = pollOptions;
        this.avatarImage = avatarImage;
        this.optionsBarrier = optionsBarrier;
        this.voteButton = voteButton;
        this.optionsContainer = optionsContainer;
        this.pollIcon = pollIcon;
        // pollOptions is the item binding variable; the list view is optionsList.
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    /**
     * pollHandler takes no argument, while pollVotesAbove and pollVotesBelow each receive the
     * Poll.
     */
    @Nullable
    public NoArgCallback pollHandler;
    @Nullable
    public Poll poll;
    /**
     * optionsItemBinding is the nullable item binding variable, kept separate from the pollOptions
     * field above.
     */
    @Nullable
    public ItemBinding optionsItemBinding;
    @Nullable
    public ObjectCallback<Poll> pollVotesAbove;
    @Nullable
    public ObjectCallback<Poll> pollVotesBelow;

}
