package app.ui.handlers

import android.content.DialogInterface
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment

/** OK of the change-favourite-player dialog: the viewed player becomes the user's favourite. */
class PlayerProfileDialogHandler(private val fragment: PlayerProfileFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.viewModel.saveAsFavorite()
    }
}
