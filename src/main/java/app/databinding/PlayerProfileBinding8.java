/*
 * Abstract binding for a player profile screen. It holds typed references to the app bar, header,
 * avatar, name, city, phone, title and buttons, plus a nullable PlayerProfileFragment variable.
 * The constructor only stores the views it is given, and fragment starts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;

public abstract class PlayerProfileBinding8 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatTextView cityView;
    @NonNull
    public final MaterialButton editButton;
    @NonNull
    public final ConstraintLayout headerLayout;
    /** The screen's top bar (the header in the app bar), which PlayerProfileFragment pads below the status bar. */
    @NonNull
    public final ConstraintLayout toolbar;
    /**
     * The constructor leaves this null; it is assigned after the binding is created.
     */
    @Nullable
    public PlayerProfileFragment fragment;
    @NonNull
    public final AppCompatTextView nameView;
    @NonNull
    public final AppCompatTextView phoneView;
    @NonNull
    public final ConstraintLayout profileLayout;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Parameter order is not field order: titleView comes first and headerLayout is the sixth
     * argument.
     */
    public PlayerProfileBinding8(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, AppBarLayout appBar, AppCompatImageView avatarView, AppCompatImageButton backButton, MaterialButton editButton, ConstraintLayout headerLayout, AppCompatTextView nameView, AppCompatTextView cityView, AppCompatTextView phoneView, ConstraintLayout profileLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.appBar = appBar;
        this.avatarView = avatarView;
        this.backButton = backButton;
        this.editButton = editButton;
        this.headerLayout = headerLayout;
        // toolbar and headerLayout are the same ConstraintLayout instance, so padding or
        // visibility set through one also affects the other.
        this.toolbar = headerLayout;
        this.nameView = nameView;
        this.cityView = cityView;
        this.phoneView = phoneView;
        this.profileLayout = profileLayout;
    }
}
