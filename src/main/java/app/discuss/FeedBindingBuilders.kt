package app.discuss

import app.adapter.ItemBinding
import app.adapter.ItemBindingSet
import app.adapter.ItemBindingSetBuilder
import se.velrivik.pitch.model.entities.response.Feed

/**
 * The builder forms the forum list calls on ItemBinding and ItemBindingSet: each sets up a builder
 * with the block and builds it.
 */
fun ItemBinding.Companion.feedCellBuilder(layoutResId: Int, block: FeedCellBuilder.() -> Unit): ItemBinding<Feed> =
    FeedCellBuilder(layoutResId).apply(block).build()

inline fun <reified T : Any> ItemBinding.Companion.feedItemBuilder(
    layoutResId: Int,
    block: ItemBinding.Builder<T>.() -> Unit
): ItemBinding<T> = ItemBinding.builder<T>(layoutResId).apply(block).build()

fun ItemBindingSet.Companion.itemBindingSetBuilder(block: ItemBindingSetBuilder.() -> Unit): ItemBindingSet =
    ItemBindingSetBuilder().apply(block).build()
