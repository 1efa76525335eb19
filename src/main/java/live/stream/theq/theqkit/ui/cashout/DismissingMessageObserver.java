/*
 * Turns each observed string resource id into text and hands it to the fragment's
 * dismissing-message view.
 */
package live.stream.theq.theqkit.ui.cashout;

import android.content.Context;

import androidx.lifecycle.Observer;

final class DismissingMessageObserver<T> implements Observer<Integer> {
    public final CashoutDialogFragment fragment;

    public DismissingMessageObserver(CashoutDialogFragment cashoutDialogFragment) {
        this.fragment = cashoutDialogFragment;
    }

    @Override
    public final void onChanged(Integer messageRes) {
        Context context = this.fragment.getContext();
        // Skipped when the fragment has no context, because the string cannot be resolved without
        // one.
        if (context != null) {
            this.fragment.showDismissingMessageView(context.getResources().getString(messageRes.intValue()));
        }
    }
}
