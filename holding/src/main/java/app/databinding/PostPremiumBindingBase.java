package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.fragment.onboarding.v2.PostPremiumFragment;

/**
 * Base for the post-premium layout. The views are fixed when it is built, and fragment is set
 * afterwards.
 */
public abstract class PostPremiumBindingBase extends ViewDataBinding {
    public final FrameLayout container;
    public final RoundCornersButton continueButton;
    /**
     * Not final and null after construction until a fragment is assigned.
     */
    public PostPremiumFragment fragment;
    public final RecyclerView recyclerView;

    public PostPremiumBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout container, RecyclerView recyclerView, RoundCornersButton continueButton) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.continueButton = continueButton;
    }
}
