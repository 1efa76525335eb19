/*
 * Abstract data-binding base for the profile layout. A subclass passes in the inflated views and
 * included bindings, and this class keeps them in final fields and adds second names for three of
 * them. It also maps the fragment's back-action and sections names onto the abstract viewModel and
 * user setters that the subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

import actions.NoArgCallback;
import app.adapter.ItemBindingSet;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

@SuppressWarnings("unchecked")
public abstract class ProfileBinding5 extends ViewDataBinding {
    /**
     * Item bindings for the sections list, read back through getSectionsBinding.
     */
    public ItemBindingSet user;

    /**
     * The back action, read back through getBackAction.
     */
    public NoArgCallback viewModel;

    public ProfileFragment fragment;
    public ProfileBinding5(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout bannerView, CoordinatorLayout coordinatorLayout, ConstraintLayout headerLayout, JerseyCardBinding includedHeader, ProfileBinding3 includedStats, FrameLayout contentContainer, AppCompatImageView avatarView, ImageView headerImage, MaterialCardView loginButton, RecyclerView settingsList, ImageView versionText, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.includedHeader = includedHeader;
        this.includedStats = includedStats;
        this.contentContainer = contentContainer;
        this.avatarView = avatarView;
        this.headerImage = headerImage;
        this.loginButton = loginButton;
        this.settingsList = settingsList;
        this.versionText = versionText;
        // appBar, recyclerView and cardView receive the same objects as appBarLayout, settingsList
        // and loginButton, so each pair refers to one view.
        this.appBar = appBarLayout;
        this.recyclerView = settingsList;
        this.cardView = loginButton;
    }

    /** ProfileFragment's names for the app bar, the sections list and the profile card. */
    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final MaterialCardView cardView;

    /** ProfileFragment's names for the variables: the back action and the sections' item bindings. */
    public NoArgCallback getBackAction() {
        return viewModel;
    }

    /**
     * Goes through the abstract setViewModel rather than the field, so whatever the subclass does
     * on that change also happens for this name.
     */
    public void setBackAction(NoArgCallback backAction) {
        setViewModel(backAction);
    }

    public ItemBindingSet getSectionsBinding() {
        return user;
    }

    /**
     * Goes through the abstract setUser in the same way, so the subclass handles the change.
     */
    public void setSectionsBinding(ItemBindingSet sectionsBinding) {
        setUser(sectionsBinding);
    }
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final JerseyCardBinding includedHeader;
    @NonNull
    public final ProfileBinding3 includedStats;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final MaterialCardView loginButton;
    @NonNull
    public final RecyclerView settingsList;
    @NonNull
    public final ImageView versionText;
    /**
     * Implemented by the concrete binding; the alias setters above depend on these.
     */
    public abstract void setUser(@Nullable ItemBindingSet user);
    public abstract void setViewModel(@Nullable NoArgCallback viewModel);
    public abstract void setFragment(@Nullable ProfileFragment fragment);
}
