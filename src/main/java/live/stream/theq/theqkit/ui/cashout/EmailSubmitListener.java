/*
 * On click, reads whatever is currently typed in the email field and passes it to the view model's
 * submitEmail; the text is not checked here.
 */
package live.stream.theq.theqkit.ui.cashout;

import android.view.View;
import android.widget.EditText;

import live.stream.theq.theqkit.R;

final class EmailSubmitListener implements View.OnClickListener {
    public final CashoutDialogFragment fragment;

    public EmailSubmitListener(CashoutDialogFragment cashoutDialogFragment) {
        this.fragment = cashoutDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        CashOutViewModel viewModel = this.fragment.getViewModel();
        // The field is looked up on each click, so the latest edit is what gets sent.
        EditText editText = (EditText) this.fragment.getView().findViewById(R.id.emailEditText);
        viewModel.submitEmail(editText.getText().toString());
    }
}
