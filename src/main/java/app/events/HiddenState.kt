/*
 * Single state with no text, action or loading; the list helper drops it and the MultiStateView
 * helper treats it as content.
 */
package app.events

import android.content.Context

object HiddenState : ViewState() {
	override val action: ViewState.Action? = null

	override fun getMessage(context: Context): CharSequence? = null
	override fun getTitle(context: Context): CharSequence? = null

	override val isLoading: Boolean = false

}
