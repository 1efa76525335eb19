/*
 * Base binding for a leaderboard dialog layout. It keeps the RecyclerView of entries and a dialog
 * variable; the FrameLayout argument is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.pitch.ui.fragment.renrovel.RenroVelLeaderboardDialog;

public abstract class RenroVelLeaderboardBinding
extends ViewDataBinding {
    public final RecyclerView leaderboardList;
    public RenroVelLeaderboardDialog dialog;

    public RenroVelLeaderboardBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, FrameLayout frameLayout) {
        super(bindingComponent, view, localFieldCount);
        this.leaderboardList = recyclerView;
    }
}
