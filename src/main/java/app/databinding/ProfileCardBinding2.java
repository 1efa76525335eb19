package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import actions.NoArgCallback;
import se.velrivik.pitch.model.entities.ProfileCard;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

/**
 * Abstract base that holds the profile card's views and variables. Subclasses implement the
 * setters and apply the bindings.
 */
public abstract class ProfileCardBinding2 extends ViewDataBinding {

    public final MaterialButton button;
    public final AppCompatTextView title;
    public final RecyclerView recyclerView;
    public final TextView subtitle;
    public final TextView caption;
    public NoArgCallback primaryAction;
    public NoArgCallback secondaryAction;
    public ProfileCard.Loyalty loyalty;
    public ProfileFragment fragment;

    /**
     * Only the button, title and recycler are stored, plus the later subtitle1 and caption1
     * arguments as subtitle and caption. The cta, titleHint and headerIcon arguments and the first
     * subtitle and caption are accepted but not kept.
     */
    public ProfileCardBinding2(Object bindingComponent, View root, int localFieldCount, MaterialButton button, ConstraintLayout cta, TextView caption, TextView subtitle, AppCompatTextView title, AppCompatTextView titleHint, ImageView headerIcon, RecyclerView recyclerView, TextView subtitle1, TextView caption1) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.title = title;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle1;
        this.caption = caption1;
    }

    /**
     * Bind a primaryAction to this binding
     *
     * @param primaryAction The NoArgCallback to use, or null
     */
    public abstract void setPrimaryAction(NoArgCallback primaryAction);

    /**
     * Bind a secondaryAction to this binding
     *
     * @param secondaryAction The NoArgCallback to use, or null
     */
    public abstract void setSecondaryAction(NoArgCallback secondaryAction);

    /**
     * Bind a loyalty to this binding
     *
     * @param loyalty The Loyalty to use, or null
     */
    public abstract void setLoyalty(se.velrivik.pitch.model.entities.ProfileCard.Loyalty loyalty);

    /**
     * Bind a fragment to this binding
     *
     * @param fragment The ProfileFragment to use, or null
     */
    public abstract void setFragment(se.velrivik.pitch.ui.fragment.profile.ProfileFragment fragment);


    /** The names the profile screen's binding (ProfileFragmentBinding3) sets the two actions by. */
    public void setOnCardClick(NoArgCallback onCardClick) {
        setPrimaryAction(onCardClick);
    }

    public void setOnNavigateClick(NoArgCallback onNavigateClick) {
        setSecondaryAction(onNavigateClick);
    }
}
