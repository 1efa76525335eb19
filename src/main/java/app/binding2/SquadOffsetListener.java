/*
 * Switches the squad screen between a loading state and a search state as its app bar scrolls.
 * Once the bar is scrolled by at least its full height, it clears loading and sets the search
 * query to the selected order's title. At any smaller offset it sets loading to true. Values are
 * set synchronously with setValue, which relies on offset callbacks arriving on the main thread.
 */
package app.binding2;

import android.content.Context;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel2.PlayersViewModel;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.model.entities.request.PlayersOrder;
import se.velrivik.pitch.ui.fragment.SquadFragment;

public final class SquadOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final SquadFragment fragment;

    public SquadOffsetListener(SquadFragment squadFragment) {
        this.fragment = squadFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        SquadFragment squadFragment = this.fragment;
        Intrinsics.checkNotNullParameter(squadFragment, "this$0");
        // With a bar 300 high, an offset of -300 takes this branch and -299 does not.
        if (Math.abs(offset) >= appBarLayout.getHeight()) {
            PlayersViewModel viewModel = squadFragment.getViewModel();
            PlayersOrder selectedOrder = squadFragment.getViewModel().selectedOrderLiveData.getValue();
            CharSequence title;
            if (selectedOrder == null) {
                title = "";
            } else {
                Context context = squadFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                title = selectedOrder.getTitle(context);
            }
            // With no selected order, the title is empty, so the search query becomes empty.
            String titleText = String.valueOf(title);
            viewModel.isLoading.setValue(Boolean.FALSE);
            viewModel.searchQuery.setValue(titleText);
        } else {
            squadFragment.getViewModel().isLoading.setValue(Boolean.TRUE);
        }
    }
}
