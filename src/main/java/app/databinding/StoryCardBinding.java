/*
 * Holds a story card's views and callback variables, leaving the five setters to subclasses. Four
 * views are stored under two names each, so either name reaches the same view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import actions.NoArgCallback;

public abstract class StoryCardBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final android.widget.TextView titleView;
    public final android.widget.TextView countView;
    public final com.google.android.material.button.MaterialButton watchButton;
    /**
     * These two callbacks have no view fields of their own and are filled in only through the
     * abstract setters below.
     */
    public NoArgCallback primaryItem;
    public NoArgCallback secondaryItem;

    // views
    public final com.google.android.material.button.MaterialButton cardExpandButton;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView textView;
    public final android.widget.ImageView thumbnailView;
    public final android.widget.TextView timeView;
    public final com.google.android.material.button.MaterialButton messageTextView;
    // variables
    public NoArgCallback cardMenu;
    /**
     * live is a boxed Boolean, so it can be null, and code that unboxes it must allow for that.
     */
    public java.lang.Boolean live;
    public NoArgCallback openVideo;

    /**
     * cardMenuButton3 and dateGroup4 are accepted but not stored in any field.
     */
    public StoryCardBinding(
          Object _bindingComponent
        , View _root
        , int _localFieldCount
        , com.google.android.material.button.MaterialButton cardExpandButton2
        , android.widget.ImageView cardMenuButton3
        , android.view.View dateGroup4
        , android.widget.ImageView icon5
        , android.widget.TextView textView6
        , android.widget.ImageView thumbnailView7
        , android.widget.TextView timeView8
        , android.widget.TextView titleView9
        , com.google.android.material.button.MaterialButton messageTextView10
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The aliases pair up as primaryButton and cardExpandButton, titleView and textView,
        // countView and timeView, and watchButton and messageTextView.
        this.primaryButton = cardExpandButton2;
        this.titleView = textView6;
        this.countView = timeView8;
        this.watchButton = messageTextView10;
        this.cardExpandButton = cardExpandButton2;
        this.iconView = icon5;
        this.textView = textView6;
        this.thumbnailView = thumbnailView7;
        this.timeView = timeView8;
        this.messageTextView = messageTextView10;
    }

    public abstract void setCardMenu(NoArgCallback cardMenu);
    public abstract void setLive(java.lang.Boolean live);
    public abstract void setOpenVideo(NoArgCallback openVideo);
    public abstract void setPrimaryItem(NoArgCallback primaryItem);
    public abstract void setSecondaryItem(NoArgCallback secondaryItem);
}
