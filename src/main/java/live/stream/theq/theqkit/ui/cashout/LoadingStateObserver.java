package live.stream.theq.theqkit.ui.cashout;

import android.view.View;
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
    public final void onChanged(Boolean loading) {
        ProgressBar progressBar = (ProgressBar) this.fragment.getView().findViewById(R.id.loadingSpinner);
        // True shows the spinner; false removes it from layout.
        progressBar.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
        Group group = (Group) this.fragment.getView().findViewById(R.id.loadedGroup);
        // INVISIBLE rather than GONE keeps the loaded content's space, so the dialog does not
        // resize while loading.
        group.setVisibility(loading.booleanValue() ? View.INVISIBLE : View.VISIBLE);
        // Only hides the allowed group; a false value never re-shows it.
        if (loading.booleanValue()) {
            Group cashoutAllowedGroup = (Group) this.fragment.getView().findViewById(R.id.cashoutAllowedGroup);
            cashoutAllowedGroup.setVisibility(View.GONE);
        }
    }
}
