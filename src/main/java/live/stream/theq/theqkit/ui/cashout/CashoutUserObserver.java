/*
 * Fills the cashout dialog from each observed user. It copies the email into the entry field and
 * formats the balance with the currency pattern. It then shows the cashout entry view or an error,
 * depending on whether the balance reaches the configured minimum.
 */
package live.stream.theq.theqkit.ui.cashout;

import android.content.Context;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import live.stream.theq.theqkit.R;
import live.stream.theq.theqkit.data.sdk.User;

final class CashoutUserObserver<T> implements Observer<User> {
    public final CashoutDialogFragment fragment;

    public CashoutUserObserver(CashoutDialogFragment cashoutDialogFragment) {
        this.fragment = cashoutDialogFragment;
    }

    @Override
    public final void onChanged(User user) {
        // A null context means the fragment is not attached, so the update is dropped.
        Context context = this.fragment.getContext();
        if (context != null) {
            String emailText = "";
            // A null user is treated as a failed load and only the error view is shown.
            if (user == null) {
                this.fragment.showErrorMessageView(context.getString(R.string.theqkit_cashout_user_load_failure));
                return;
            }
            EditText editText = (EditText) this.fragment.getView().findViewById(R.id.emailEditText);
            String email = user.getEmail();
            // A null email keeps the default set above, so setText is never given null.
            if (email != null) {
                emailText = email;
            }
            editText.setText(emailText);
            String format = new DecimalFormat(context.getString(R.string.theqkit_full_currency_format)).format(user.getBalance());
            // Example: with a minimum resource of 20, a balance of 19.99 compares below it and
            // shows the minimum message. A balance of 20.00 compares equal and opens entry, since
            // compareTo ignores scale.
            if (user.getBalance().compareTo(new BigDecimal(this.fragment.getResources().getInteger(R.integer.theqkit_cashout_minimum))) >= 0) {
                this.fragment.showCashoutEntryView(format);
                return;
            }
            this.fragment.showErrorMessageView(this.fragment.getResources().getString(R.string.theqkit_cashout_minimum_message, new Object[]{format}));
        }
    }
}
