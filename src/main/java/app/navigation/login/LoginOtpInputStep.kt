/*
 * OTP input step for the LOGIN view; its two other constructor arguments are null and 0.
 */
package app.navigation.login

import app.phone.OtpInputStep

object LoginOtpInputStep : OtpInputStep(OtpInputStep.OtpInputView.LOGIN, null, 0)
