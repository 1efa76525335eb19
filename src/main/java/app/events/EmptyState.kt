/*
 * Empty-list state with a placeholder image, its own colors and no loading; it starts out seen,
 * unlike the base default, and takes its text from explicit strings or resource ids.
 */
package app.events

import android.content.Context
import se.velrivik.pitch.kbfc.R

class EmptyState(
	val title: CharSequence? = null,
	val message: CharSequence? = null,
	private val titleResId: Int = R.string.no_comments_yet,
	private val messageResId: Int = R.string.be_first_to_leave_comment,
	override val action: ViewState.Action? = null,
	override var seen: Boolean = true,
	override val imageRes: Int = R.drawable.ic_wizard_empty_placeholder,
	override val iconColor: Int = R.color.empty_state_message_color,
	override val titleColor: Int = R.color.empty_state_title_color,
	override val messageColor: Int = iconColor,
	override val tint: Int? = null
) : ViewState() {

	override val isLoading: Boolean = false
	/**
	 * Explicit text wins; a resource id of 0 means no text, so the result is then null.
	 */
	override fun getMessage(context: Context) = message ?: messageResId.takeIf { it != 0 }?.let(context::getText)
	override fun getTitle(context: Context) = title ?: titleResId.takeIf { it != 0 }?.let(context::getText)

}
