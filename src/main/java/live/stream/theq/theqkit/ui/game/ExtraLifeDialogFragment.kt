package live.stream.theq.theqkit.ui.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import live.stream.theq.theqkit.R

/**
 * Offers the player, after a wrong answer, to spend a heart and stay in the game. Either button
 * tells the listener and closes the dialog.
 */
class ExtraLifeDialogFragment : DialogFragment() {

    interface ExtraLifeListener {
        fun onUseHeartClicked()
        fun onDenyUseHeart()
    }

    @JvmField
    var extraLifeListener: ExtraLifeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.theqkit_dialog_extra_life, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.useHeartButton).setOnClickListener(ExtraLifeUseHeartListener(this))
        view.findViewById<View>(R.id.denyHeartButton).setOnClickListener(ExtraLifeDenyHeartListener(this))
    }

    companion object {
        const val TAG = "ExtraLifeDialogFragment"
    }
}
