/*
 * Shows a level-up update on a transparent window, with a share listener on the secondary button
 * and a view-action listener on the primary one.
 */
package ui.click

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import app.databinding.LevelUpBinding
import app.ui.handlers.ShareDialogClickListener
import app.ui.handlers.ViewActionClickListener
import se.velrivik.pitch.gwen.model.socket.LevelUpdate
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment

class LevelIncreaseDialog : BindingFragment<LevelUpBinding>(R.layout.layout_dialog_level_increase) {
    /**
     * Arguments must exist and hold a LevelUpUpdate under "key_level"; otherwise this lazy read
     * throws on first use in onBindingCreated.
     */
    private val levelUpdate by lazy { requireArguments().getParcelable<Parcelable>(
        "key_level") as LevelUpdate.LevelUpUpdate }


    override fun onBindingCreated(binding: LevelUpBinding, savedInstanceState: Bundle?) {
        binding
            .setLevelUpdate(levelUpdate)
        // Both listeners receive this fragment so they can act on it when clicked.
        binding.secondaryButton.setOnClickListener(ShareDialogClickListener(this))
        binding.primaryButton.setOnClickListener(ViewActionClickListener(this))
    }

    /**
     * Transparent, so only the layout's own drawing shows.
     */
    override fun getWindowBackground(): Drawable? = ColorDrawable(Color.TRANSPARENT)

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
