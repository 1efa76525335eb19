/*
 * Declares an abstract data binding that exposes a recycler, a toolbar, a title view and one frame
 * layout under two names, plus public fragment and points slots that a concrete binding reads;
 * setPoints is left for that binding to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import actions.NoArgCallback;
import se.velrivik.pitch.ui.fragment.EarnPointsInfoFragment;

public abstract class EarnPointsBinding extends ViewDataBinding {
    /** Same view as container, under the name the layout's binding uses. */
    public final FrameLayout nestedScrollView;

    public final RecyclerView recyclerView;
    public final FrameLayout container;
    public final Toolbar toolbar;
    public final AppCompatTextView titleView;

    public EarnPointsInfoFragment fragment;
    public NoArgCallback points;

    public EarnPointsBinding(Object bindingComponent, View root, int localFieldCount,
                                AppBarLayout app, FrameLayout id, RecyclerView recycler,
                                FrameLayout rewardsItemExpiresView,
                                AppCompatImageView rewardsItemIcon,
                                ConstraintLayout rewardsItemLayout,
                                Toolbar toolbar, AppCompatTextView title) {
        // The first three arguments go straight to ViewDataBinding; of the view arguments, only
        // recycler, rewardsItemExpiresView, toolbar and title are stored.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recycler;
        this.container = rewardsItemExpiresView;
        // Must come after the container assignment because it reads this.container.
        this.nestedScrollView = this.container;
        this.toolbar = toolbar;
        this.titleView = title;
    }

    /**
     * Declared without a body; the concrete subclass supplies it.
     */
    public abstract void setPoints(NoArgCallback points);
}
