/*
 * Bottom-sheet dialog for email verification that connects a toolbar close action and three
 * view-model streams (state, error events and email-sent) to their handlers once the binding
 * exists. On creation, a showChange navigation argument switches the view model to the CHANGE_MAIL
 * state. A back-press callback is registered again on every start. It either resets CHANGE_MAIL to
 * INIT when the current user's email is not confirmed, or navigates up.
 */
package se.velrivik.pitch.ui.fragment.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.MailVerificationBinding
import app.mailverification.EmailInputToggler
import app.mailverification.EmailSentHandler
import app.mailverification.ErrorDialogHandler
import app.mailverification.MailVerificationFragmentArgs
import app.playback.MenuItemClickListener
import app.mail.MailVerificationViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.BottomSheetBindingDialogFragment
import se.velrivik.pitch.utils.NavigationUtils
import se.velrivik.pitch.utils.observeInFragmentView

class MailVerificationFragment : BottomSheetBindingDialogFragment<MailVerificationBinding>(
  R.layout.fragment_mail_verification
) {
  val viewModel: MailVerificationViewModel by viewModels()

  @JvmField
  internal val navArgs: Lazy<MailVerificationFragmentArgs> = navArgs()

  override fun onBindingCreated(binding: MailVerificationBinding, savedInstanceState: Bundle?) {
    super.onBindingCreated(binding, savedInstanceState)
    binding.mToolbar.setOnMenuItemClickListener(MenuItemClickListener(this))
    viewModel.state.observeInFragmentView(this, EmailInputToggler(binding))
    viewModel.errorEvent.observeInFragmentView(this, ErrorDialogHandler(this, this))
    viewModel.emailSentState.observeInFragmentView(this, EmailSentHandler(this))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This is sent in onCreate, so change mode is requested each time the fragment is created with
    // showChange set, including after recreation.
    if (navArgs.value.showChange) viewModel.stateEvents.onNext(
      MailVerificationViewModel.MailVerificationState.CHANGE_MAIL
    )
    setHasOptionsMenu(true)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.close) {
      // hideKeyboard needs the binding root, so it is skipped when no binding exists, but the
      // dialog is dismissed either way.
      if (hasBinding) NavigationUtils.hideKeyboard(getBinding().root)
      dismiss()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  /* In change-mail mode with an unconfirmed email, back returns to the initial state;
   * otherwise the fragment navigates up.
   */
  private val backPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      doBeforeBackPressProcessing()
      // A missing user counts as unconfirmed, because the check compares against true rather than
      // testing for false.
      if (viewModel.state.value == MailVerificationViewModel.MailVerificationState.CHANGE_MAIL &&
        CurrentUser.getUser()?.isEmailConfirmed != true
      ) {
        viewModel.stateEvents.onNext(MailVerificationViewModel.MailVerificationState.INIT)
      } else findNavController().navigateUp()
    }
  }

  override fun onStart() {
    super.onStart()
    // The callback is removed before it is added, so repeated starts never leave it registered
    // twice, and passing this ties the registration to the fragment's lifecycle.
    backPressedCallback.remove()
    activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
  }

  override fun onStop() {
    super.onStop()
    NavigationUtils.clearInputFocus((getBinding().mEmailInput))
  }

  private companion object {
    const val INITIAL_VALUE: Int = 0
  }
}
