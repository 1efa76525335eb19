/*
 * Rx consumer that dismisses the cashout dialog when it receives a value; the Long itself is
 * ignored, so any emission closes the dialog.
 */
package live.stream.theq.theqkit.ui.cashout;

final class DismissOnCompleteListener implements io.reactivex.rxjava3.functions.Consumer<Long> {
    public final CashoutDialogFragment fragment;
    public final String message;

    public DismissOnCompleteListener(CashoutDialogFragment cashoutDialogFragment, String message) {
        this.fragment = cashoutDialogFragment;
        this.message = message;
    }

    @Override
    public final void accept(Long l) {
        this.fragment.dismiss();
    }
}
