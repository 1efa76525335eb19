/*
 * Loading state whose optional title and message come from explicit text or resource ids, with no
 * action; unlike the empty and error states it starts unseen.
 */
package app.events

import android.content.Context

class LoadingState(
	private val title: CharSequence? = null,
	private val titleResId: Int = 0,
	private val message: CharSequence? = null,
	private val messageResId: Int = 0,
	override var seen: Boolean = false,
	override val tint: Int? = null
) : ViewState() {

	/**
	 * A resource id of 0 means no text.
	 */
	override fun getMessage(context: Context): CharSequence? = message ?: messageResId.takeIf { it != 0 }?.let(context::getText)
	override fun getTitle(context: Context): CharSequence? = title ?: titleResId.takeIf { it != 0 }?.let(context::getText)
	override val isLoading = true
	override val action: ViewState.Action? = null

}
