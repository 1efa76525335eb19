package selector

import actions.ObjectConsumer
import androidx.fragment.app.Fragment
import app.binding2.PlayerSelectFragment
import kotlin.jvm.internal.Ref
import se.velrivik.pitch.model.entities.response.JerseyPlayer

/**
 * Runs once the player selector added to the inscription view is committed: from then on each
 * player picked in it goes to the listener. Does nothing when the holder has no selector (or its
 * view is gone) or there is no listener.
 */
class PlayerSelectionRunnable(
    private val fragment: Ref.ObjectRef<Fragment?>,
    private val playerListener: ObjectConsumer<JerseyPlayer>?
) : Runnable {
    override fun run() {
        val listener = playerListener ?: return
        @Suppress("UNCHECKED_CAST")
        val selector = fragment.element as? PlayerSelectFragment<JerseyPlayer> ?: return
        val owner = selector.viewLifecycleOwnerLiveData.value ?: return
        selector.selectorViewModel.selectedPlayer.observe(owner) { player ->
            if (player != null) listener.accept(player)
        }
    }
}
