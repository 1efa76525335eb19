/*
 * Edit-phone-number screen, fixed to its LOGIN view variant.
 */
package app.navigation.login

import app.phone.EditPhoneNumberScreen

object LoginEditPhoneNumberScreen : EditPhoneNumberScreen(EditPhoneNumberScreen.EditPhoneNumberView.LOGIN)
