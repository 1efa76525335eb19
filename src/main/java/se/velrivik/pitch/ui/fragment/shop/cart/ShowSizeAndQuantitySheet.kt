/*
 * Opens a bottom sheet with a size and quantity picker for a GssPaymentDetails value, reading year
 * as the size and month as the quantity. Only one wheel is turned: the size wheel when the size
 * differs from the picker's, otherwise the quantity wheel when that differs.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import android.os.Handler
import app.shop.cart.SelectedQuantityCallback
import checkout.GssPaymentDetails
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.kbfc.R
import app.wheel.SizeAndQuantityPicker
import app.wheel.WheelSelectTask

internal class ShowSizeAndQuantitySheet(private val fragment: ShopCartFragment) : Lambda<Unit>(1),
        (GssPaymentDetails) -> Unit {
    override fun invoke(gssPaymentDetails: GssPaymentDetails) {
        val context = fragment.requireContext().let { BottomSheetDialog(it, R.style.AppTheme_BottomSheet_Dialog) }
        val sizeQuantityPicker = SizeAndQuantityPicker(fragment.requireContext())
        val quantity = gssPaymentDetails.month
        val size = gssPaymentDetails.year
        var rotateIndex: Int
        // On a size change, the quantity is pre-set and the size wheel (index 0) is turned; a
        // value absent from the wheel data falls back to position 0.
        if (size != sizeQuantityPicker.selectedSize) {
            sizeQuantityPicker.selectedQuantity = quantity
            rotateIndex = sizeQuantityPicker.wheels.sizeWheel.data.indexOf(size)
            rotateIndex = if (rotateIndex > -1) rotateIndex else 0
            // Posted to run 50 ms later on the current thread's looper, not run at once.
            Handler().postDelayed(WheelSelectTask(sizeQuantityPicker, rotateIndex, 0), 50)
        } else if (quantity != sizeQuantityPicker.selectedQuantity) {
            rotateIndex = sizeQuantityPicker.wheels.quantityWheel.data.indexOf(quantity)
            rotateIndex = if (rotateIndex > -1) rotateIndex else 0
            Handler().postDelayed(WheelSelectTask(sizeQuantityPicker, rotateIndex, 1), 50)
        }
        sizeQuantityPicker.setItemSelectedListener(SelectedQuantityCallback(gssPaymentDetails, context))
        context.setContentView(sizeQuantityPicker)
        context.show()
    }
}
