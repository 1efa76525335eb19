/*
 * Each call looks up the activity's player fragment by layout id, so callers always get the
 * currently attached PlayerFragment instance.
 */
package live.stream.theq.theqkit.ui.game

import kotlin.jvm.functions.Function0
import live.stream.theq.theqkit.R
import live.stream.theq.theqkit.ui.player.PlayerFragment

internal class PlayerFragmentLookup(private val activity: SDKGameActivity) : Function0<PlayerFragment> {
    override fun invoke(): PlayerFragment =
        activity.supportFragmentManager.findFragmentById(R.id.playerFragment) as PlayerFragment
}
