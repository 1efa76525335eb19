package live.stream.theq.theqkit.ui.cashout;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import live.stream.theq.theqkit.R;

/**
 * Toggles the loading spinner against the loaded content for the cashout dialog.
 */
final class LoadingStateObserver<T> implements Observer<Boolean> {
    public final CashoutDialogFragment fragment;

    public LoadingStateObserver(CashoutDialogFragment cashoutDialogFragment) {
        this.fragment = cashoutDialogFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ProgressBar progressBar = (ProgressBar) this.fragment.getView().findViewById(R.id.loadingSpinner);
        // True shows the spinner (0); false removes it from layout (8).
        progressBar.setVisibility(bool.booleanValue() ? 0 : 8);
        Group group = (Group) this.fragment.getView().findViewById(R.id.loadedGroup);
        // INVISIBLE (4) rather than GONE keeps the loaded content's space, so the dialog does not
        // resize while loading.
        group.setVisibility(bool.booleanValue() ? 4 : 0);
        // Only hides the allowed group; a false value never re-shows it.
        if (bool.booleanValue()) {
            Group group2 = (Group) this.fragment.getView().findViewById(R.id.cashoutAllowedGroup);
            group2.setVisibility(8);
        }
    }
}
