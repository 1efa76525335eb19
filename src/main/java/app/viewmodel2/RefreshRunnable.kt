/*
 * Zero-argument callback that loads the favorite player for the captured fixture id.
 */
package app.viewmodel2

class RefreshRunnable(private val owner: FavoritePlayerViewModel, private val fixtureId: Long) : () -> Unit {
    override fun invoke() {
        owner.loadPlayer(fixtureId)
    }
}
