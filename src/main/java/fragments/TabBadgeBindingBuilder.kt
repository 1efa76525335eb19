package fragments

import app.adapter.ItemBinding
import se.velrivik.pitch.utils.TabItem

/**
 * Tabs with a count badge (tab_item_with_badge): each item is a tab title with its count.
 */
class TabBadgeBindingBuilder(layoutResId: Int) :
    ItemBinding.Builder<TabItem<*>> by ItemBinding.builder<TabItem<*>>(layoutResId)
