package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The match header's image with a foreground (scrim) drawn over it: android:foreground, which
 * every View honours from API 23 on. MatchFragment fades it through the view's alpha.
 */
class ForegroundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
