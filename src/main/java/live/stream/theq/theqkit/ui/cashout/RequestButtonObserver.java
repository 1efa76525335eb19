/*
 * Mirrors an observed flag onto the request cashout button, enabling or disabling it and colouring
 * its text to match.
 */
package live.stream.theq.theqkit.ui.cashout;

import android.content.Context;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import live.stream.theq.theqkit.R;

final class RequestButtonObserver<T> implements Observer<Boolean> {
    public final CashoutDialogFragment fragment;

    public RequestButtonObserver(CashoutDialogFragment cashoutDialogFragment) {
        this.fragment = cashoutDialogFragment;
    }

    @Override
    public final void onChanged(Boolean enabled) {
        Context context = this.fragment.getContext();
        // A detached fragment has no context for the colour lookup, so nothing changes.
        if (context != null) {
            Button button = (Button) this.fragment.getView().findViewById(R.id.requestCashout);
            // True gives an enabled button with accent text; false gives a disabled button with
            // black text.
            button.setEnabled(enabled.booleanValue());
            ((Button) this.fragment.getView().findViewById(R.id.requestCashout)).setTextColor(ContextCompat.getColor(context, enabled.booleanValue() ? R.color.theqkit_color_accent : R.color.theqkit_black));
        }
    }
}
