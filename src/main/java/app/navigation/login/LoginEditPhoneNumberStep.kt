/*
 * Edit-phone-number step, fixed to its LOGIN step view variant.
 */
package app.navigation.login

import app.phone.EditPhoneNumberStep

object LoginEditPhoneNumberStep : EditPhoneNumberStep(EditPhoneNumberStep.EditPhoneNumberStepView.LOGIN)
