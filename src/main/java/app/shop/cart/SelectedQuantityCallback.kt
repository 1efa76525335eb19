/*
 * Expiry picker callback: it stores the chosen month and year on the payment details, posts the
 * text from formatExpiry to expiryField, then closes the sheet.
 */
package app.shop.cart

import checkout.GssPaymentDetails
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectedQuantityCallback(
    private val viewModel: GssPaymentDetails,
    private val bottomSheet: BottomSheetDialog
) : (Int, Int) -> Unit {
    override fun invoke(month: Int, year: Int) {
        viewModel.apply {
            this.month = month
            this.year = year
            expiryField.postValue(formatExpiry())
        }
        bottomSheet.dismiss()
    }
}
