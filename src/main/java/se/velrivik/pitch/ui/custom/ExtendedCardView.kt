/*
 * Material card that answers touch interception with its own onTouchEvent result, so once the card
 * handles a gesture it takes that gesture from its children.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.Keep
import com.google.android.material.card.MaterialCardView

@Keep
class ExtendedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = onTouchEvent(ev)
}
