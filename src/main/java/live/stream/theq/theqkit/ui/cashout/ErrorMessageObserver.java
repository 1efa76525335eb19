/*
 * Resolves each observed string resource id and shows the text through the fragment's error
 * message view.
 */
package live.stream.theq.theqkit.ui.cashout;

import android.content.Context;

import androidx.lifecycle.Observer;

final class ErrorMessageObserver<T> implements Observer<Integer> {
    public final CashoutDialogFragment fragment;

    public ErrorMessageObserver(CashoutDialogFragment cashoutDialogFragment) {
        this.fragment = cashoutDialogFragment;
    }

    @Override
    public final void onChanged(Integer messageRes) {
        Context context = this.fragment.getContext();
        // Without a context the fragment is detached and the id is not resolved.
        if (context != null) {
            this.fragment.showErrorMessageView(context.getResources().getString(messageRes.intValue()));
        }
    }
}
