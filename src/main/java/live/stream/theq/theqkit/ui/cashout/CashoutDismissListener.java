/*
 * Click handler that closes the cashout dialog fragment it was built with, whatever view was
 * clicked.
 */
package live.stream.theq.theqkit.ui.cashout;

import android.view.View;

final class CashoutDismissListener implements View.OnClickListener {
    public final CashoutDialogFragment fragment;

    public CashoutDismissListener(CashoutDialogFragment cashoutDialogFragment) {
        this.fragment = cashoutDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
