package itembinding

import app.adapter.ItemBinding

/** How a list or tab layout binds its items: an ItemBinding of any item type. */
typealias ItemBinder = ItemBinding<*>
