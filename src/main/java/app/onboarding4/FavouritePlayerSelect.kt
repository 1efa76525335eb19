/*
 * Base for providers that report how a favourite player was chosen. A State holding a typing flag
 * and an optional player name is kept per analytics context, starting as not typed with no name.
 * trackSelectedPlayer writes the chosen name into that state and then calls track. buildProperties
 * turns a state into the event's parameters.
 */
package app.onboarding4

import app.analytics.core.EventParam
import app.analytics.ProviderState
import app.analytics.core.AnalyticsContext
import app.userproperty.StatefulPropertyProvider
import app.userproperty.UserProperty

abstract class FavouritePlayerSelect :
    StatefulPropertyProvider<FavouritePlayerSelect.State>(
        PROVIDER_NAME,
        initialState = { State(false, null) }
    ) {

    override fun buildProperties(state: State): List<EventParam> = buildList {
        // A SelectType is always added, so the list has one entry, or two when a player name is
        // present.
        add(if (state.hasTypedFilter) SelectType.TYPING else SelectType.FROM_LIST)

        state.selectedPlayerName?.let {
            add(FavouritePlayerParam(it))
        }
    }

    /**
     * Stores the picked player's name in the state, then sends the event.
     */
    fun trackSelectedPlayer(context: AnalyticsContext, playerName: String) {
        // Reads the current state first so that copy keeps its hasTypedFilter flag and replaces
        // only the name.
        context.updateState(this, getState(context).copy(selectedPlayerName = playerName))
        track(context)
    }

    data class State(
        val hasTypedFilter: Boolean,
        val selectedPlayerName: String?,
    ) : ProviderState

    enum class SelectType(value: String) : EventParam by UserProperty("SelectType", isUserProperty = false, value = value) {
        TYPING("typing"),
        FROM_LIST("fromList"),
    }

    // Unlike SelectType, this parameter is marked as a user property.
    class FavouritePlayerParam(value: String) : UserProperty("FavPlayer", isUserProperty = true, value = value)

    private companion object {
        private const val PROVIDER_NAME = "FavouritePlayerSelect"
    }
}
