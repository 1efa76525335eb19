/*
 * Abstract data-binding base for the chat screen layout, exposing the avatar, send button, message
 * list and empty-state icon as final view fields, plus a mutable reference to a ChatFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import se.velrivik.pitch.ui.fragment.chat.ChatFragment;

public abstract class ChatBinding extends ViewDataBinding {

    public final CircleImageView avatar;

    public final AppCompatImageButton sendButton;

    public final RecyclerView messageList;

    public final AppCompatImageView emptyIcon;
    /**
     * A plain field with no setter in this class, so whatever code holds the binding assigns it
     * directly.
     */
    public ChatFragment fragment;

    /**
     * Subclasses pass every view the layout provides, but only avatar, sendButton, messageList and
     * emptyIcon are stored; the container, app bar, barrier, guideline, title and nav button are
     * accepted and not kept.
     */
    public ChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout bottomSheetContainer, AppBarLayout appBarLayout, CircleImageView avatar
        , AppCompatImageButton sendButton, Barrier barrier, RecyclerView messageList
        , AppCompatImageView emptyIcon, Guideline guideline, AppCompatTextView title
        , AppCompatTextView navButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.sendButton = sendButton;
        this.messageList = messageList;
        this.emptyIcon = emptyIcon;
    }

}
