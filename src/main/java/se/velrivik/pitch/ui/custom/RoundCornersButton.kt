/*
 * Material button whose corner radius follows its height.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

open class RoundCornersButton : MaterialButton {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Half the height gives fully rounded ends, e.g. a 48 px tall button gets radius 24; this
        // reruns on every resize.
        cornerRadius = h / 2
    }
}
