/*
 * Shows a completed achievement tier on a transparent window and wires its two buttons to click
 * listeners that receive this fragment.
 */
package ui.click

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import app.databinding.AchievementTierBinding
import se.velrivik.pitch.gwen.model.socket.AchievementUpdate
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment

class AchievementBadgeDialog : BindingFragment<AchievementTierBinding>(R.layout.layout_dialog_badge) {
    /**
     * Arguments must exist and hold a TierCompletedUpdate under "key_achievement"; otherwise the
     * first read throws.
     */
    private val tierCompletedUpdate by lazy { requireArguments().getParcelable<Parcelable>("key_achievement") as AchievementUpdate.TierCompletedUpdate }


    override fun onBindingCreated(binding: AchievementTierBinding, savedInstanceState: Bundle?) {
        binding
            .setTierCompleted(tierCompletedUpdate)
        // The secondary and primary buttons each get a listener constructed with this fragment.
        binding.secondaryButton.setOnClickListener(FragmentClickListener(this))
        binding.primaryButton.setOnClickListener(StoriesClickListener(this))
    }

    /**
     * Transparent, so only the layout's own drawing shows.
     */
    override fun getWindowBackground(): Drawable? = ColorDrawable(Color.TRANSPARENT)

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
