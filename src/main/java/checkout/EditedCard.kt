package checkout

import androidx.lifecycle.LiveData

/**
 * The card form's fields next to the committed card values, read by the cart's back handler to
 * tell whether the open card form holds unsaved edits. Gss card payments keep no "save card" or
 * "default card" choice, so those two never differ from their initial values.
 */
class EditedCard(details: GssPaymentDetails) {
    val number: LiveData<String> = details.cardNumberField
    val initialNumber: String = details.cardNumber
    val expiry: LiveData<String> = details.expiryField
    val initialExpiry: String =
        if (details.initialMonth == 0 && details.initialYear == 0) ""
        else "${"%02d".format(details.initialMonth)} / ${details.initialYear}"
    val holderName: LiveData<String> = details.holderNameField
    val initialHolderName: String = details.holderName
    val saveCard: Boolean = false
    val initialSaveCard: Boolean = saveCard
    val isDefault: Boolean = false
    val initialIsDefault: Boolean = isDefault
}
