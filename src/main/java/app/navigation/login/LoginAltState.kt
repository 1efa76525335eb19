package app.navigation.login

import app.phone.EditPhoneNumberStep

/**
 * A single shared edit-phone-number step, fixed to the LOGIN view.
 */
object LoginAltState : EditPhoneNumberStep(EditPhoneNumberStep.EditPhoneNumberStepView.LOGIN)
