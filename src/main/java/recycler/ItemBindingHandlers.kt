package recycler

import app.adapter.ItemBinding

/**
 * Runs [handler] when the item's view [viewId] (-1: the item's root view) is tapped, whatever the
 * item; for items whose own views handle their content clicks.
 */
fun <T : Any> ItemBinding.Builder<T>.withHandler(viewId: Int = -1, handler: () -> Unit): ItemBinding.Builder<T> =
    setOnItemClickListener(viewId) { _, _ -> handler() }
