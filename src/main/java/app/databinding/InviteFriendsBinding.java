/*
 * Abstract holder for the invite-friends layout that keeps only the invite button and the toolbar
 * from the views it receives; the app bar, guidelines, images and text view are dropped. A
 * subclass supplies setViewModel for the NoArgCallback.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import actions.NoArgCallback;
import se.velrivik.pitch.ui.InviteFriendsFragment;

public abstract class InviteFriendsBinding extends ViewDataBinding {

    /**
     * Neither mFragment nor mViewModel is assigned in this class.
     */
    public InviteFriendsFragment mFragment;
    public NoArgCallback mViewModel;
    public final MaterialButton inviteButton;
    public final Toolbar toolbar;

    public InviteFriendsBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appbar
        , Guideline endGuideline
        , Guideline startGuideline
        , MaterialButton inviteButton
        , ImageView inviteImage
        , AppCompatImageView backImage
        , Toolbar toolbar
        , AppCompatTextView topicText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.inviteButton = inviteButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(NoArgCallback viewModel);
}
