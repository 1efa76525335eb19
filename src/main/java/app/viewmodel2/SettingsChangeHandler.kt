/*
 * Refreshes the feed on each settings change, whatever Boolean arrives.
 */
package app.viewmodel2

class SettingsChangeHandler(val owner: FeedViewModel) : Function1<Boolean, Unit> {
    override fun invoke(t: Boolean) = owner.refresh()
}
