/*
 * Holds the views of a screen with a list, a container and a round-cornered button, plus a
 * fragment reference that callers set later. The constructor passes the binding component, root
 * and observed-field count to ViewDataBinding and then stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.fragment.onboarding.v2.PostPremiumFragment;

public abstract class PostPremiumBindingBase extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final RoundCornersButton nextButton;
    public final FrameLayout container;
    public final RoundCornersButton continueButton;
    public PostPremiumFragment fragment;
    public final RecyclerView recyclerView;

    public PostPremiumBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout container, RecyclerView recyclerView, RoundCornersButton continueButton) {
        super(bindingComponent, root, localFieldCount);
        // nextButton and continueButton both receive the continueButton argument, and both are
        // final, so the two fields refer to the same button.
        this.nextButton = continueButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.continueButton = continueButton;
    }
}
