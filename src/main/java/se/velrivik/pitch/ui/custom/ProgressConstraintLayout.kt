/*
 * Shows progress through the background: setValue maps a value against maxProgress onto the
 * ClipDrawable at layer 1 of a LayerDrawable background.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ProgressConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var maxProgress: Int = 100

    @Synchronized
    fun setValue(value: Int) {
        // Clip levels run 0 to 10000: value 25 of 100 gives 2500.
        val clip = (background as LayerDrawable?)?.getDrawable(1) as ClipDrawable?
        clip?.level = (10000 * value) / maxProgress
        clip?.alpha = 70
        drawableStateChanged()
    }
}
