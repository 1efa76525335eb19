/*
 * Hosts the cash-out dialog. onViewCreated gets a fragment-scoped CashOutViewModel and wires the
 * buttons and the e-mail field to it. It then observes the model's five LiveData values with
 * observers that each receive this fragment. The three show methods switch the view between a
 * spinner, the balance-and-e-mail form and a message. showDismissingMessageView also starts a
 * timer whose subscriber receives the fragment; the timer is disposed when the view goes.
 */
package live.stream.theq.theqkit.ui.cashout

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import live.stream.theq.theqkit.R

/**
 * The trivia cash-out dialog: loads the player, shows the balance, and when it reaches the
 * minimum takes the payout e-mail, stores it and requests the cash-out.
 */
internal class CashoutDialogFragment : DialogFragment() {

    /**
     * Set in onViewCreated; reading it earlier throws, as with any unset lateinit.
     */
    lateinit var viewModel: CashOutViewModel
        private set

    /**
     * The pending auto-close; only one exists at a time, and it is kept so it can be disposed.
     */
    private var dismissTimer: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.theqkit_fragment_cashout_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Owned by this fragment's ViewModelStore, not the activity's, so no other screen shares
        // this model.
        viewModel = ViewModelProvider(this).get(CashOutViewModel::class.java)

        view.findViewById<View>(R.id.closeCashout).setOnClickListener(CashoutDismissListener(this))
        view.findViewById<View>(R.id.requestCashout).setOnClickListener(EmailSubmitListener(this))
        view.findViewById<EditText>(R.id.emailEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit revalidates the address; a null Editable is validated as an empty
                // string.
                viewModel.validateEmail(s?.toString() ?: "")
            }
        })

        // viewLifecycleOwner removes these observers when the view is destroyed, so none of them
        // reaches a dead view.
        viewModel.isLoading.observe(viewLifecycleOwner, LoadingStateObserver<Boolean>(this))
        viewModel.user.observe(viewLifecycleOwner, CashoutUserObserver<Any>(this))
        viewModel.emailValid.observe(viewLifecycleOwner, RequestButtonObserver<Boolean>(this))
        viewModel.errorMessage.observe(viewLifecycleOwner, ErrorMessageObserver<Int>(this))
        viewModel.successMessage.observe(viewLifecycleOwner, DismissingMessageObserver<Int>(this))
    }

    /** Shows the balance and the e-mail form. */
    fun showCashoutEntryView(formattedBalance: String) {
        // Returns quietly when there is no view, for example after onDestroyView.
        val view = view ?: return
        view.findViewById<View>(R.id.loadingSpinner).visibility = View.GONE
        view.findViewById<View>(R.id.cashoutMessage).visibility = View.GONE
        // The formatted balance fills the string resource's placeholder.
        view.findViewById<TextView>(R.id.cashoutBalance).text = getString(R.string.theqkit_cashout_balance, formattedBalance)
        view.findViewById<View>(R.id.loadedGroup).visibility = View.VISIBLE
        view.findViewById<View>(R.id.cashoutAllowedGroup).visibility = View.VISIBLE
    }

    /** Shows the message in place of the form. */
    fun showErrorMessageView(message: String) {
        val view = view ?: return
        view.findViewById<View>(R.id.loadingSpinner).visibility = View.GONE
        view.findViewById<View>(R.id.cashoutAllowedGroup).visibility = View.GONE
        view.findViewById<TextView>(R.id.cashoutMessage).apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    /** Shows the message, then closes the dialog after a moment. */
    fun showDismissingMessageView(message: String) {
        showErrorMessageView(message)
        // Disposing the old timer first makes a second message restart the 3-second delay instead
        // of adding a second close.
        dismissTimer?.dispose()
        // Emits once after DISMISS_DELAY_SECONDS and is delivered on the main thread, where the
        // fragment's views may be touched.
        dismissTimer = Observable.timer(DISMISS_DELAY_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DismissOnCompleteListener(this, message))
    }

    override fun onDestroyView() {
        // Stops a pending close from firing once the view is gone.
        dismissTimer?.dispose()
        super.onDestroyView()
    }

    companion object {
        const val TAG = "theqkit_cashout"
        private const val DISMISS_DELAY_SECONDS = 3L
    }
}
