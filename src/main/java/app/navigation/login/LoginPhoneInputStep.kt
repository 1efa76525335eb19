/*
 * Phone input step, fixed to its LOGIN view variant.
 */
package app.navigation.login

import app.phone.PhoneInputStep

object LoginPhoneInputStep : PhoneInputStep(PhoneInputStep.PhoneInputView.LOGIN)
