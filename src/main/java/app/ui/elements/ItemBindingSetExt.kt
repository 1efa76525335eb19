package app.ui.elements

import app.adapter.ItemBinding
import app.adapter.ItemBindingSet

/** Every binding of the set, in the order they were added. */
internal fun ItemBindingSet.all(): Collection<ItemBinding<*>> = itemBindings
