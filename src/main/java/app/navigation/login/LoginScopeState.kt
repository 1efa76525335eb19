package app.navigation.login

import app.phone.EditPhoneNumberScreen

/**
 * A single shared edit-phone-number screen, fixed to the LOGIN view.
 */
object LoginScopeState : EditPhoneNumberScreen(EditPhoneNumberScreen.EditPhoneNumberView.LOGIN)
