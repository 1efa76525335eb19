package app.adapter

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A binding made with ItemBinding.builder shows only items of its type that its handler accepts;
 * the adapter drops the rest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ItemBindingBuilderTest {

    @Test
    fun adapterKeepsOnlyTheItemsItsBindingHandles() {
        val longWords = ItemBinding.builder<String>(android.R.layout.simple_list_item_1)
            .setHandler { it.length > 3 }
            .build()
        val adapter = BindingAdapter().apply { setItemBindings(longWords) }

        adapter.submitList(listOf("ball", "go", 7, null, "match"))

        assertEquals(listOf("ball", "match"), adapter.items)
    }

    @Test
    fun anItemKeepsItsViewTypeWhenAnotherBindingIsSetInFront() {
        val words = ItemBinding.builder<String>(android.R.layout.simple_list_item_1).build()
        val numbers = ItemBinding.builder<Int>(android.R.layout.simple_list_item_2).build()
        val adapter = BindingAdapter().apply { setItemBindings(words) }
        adapter.submitList(listOf("ball"))
        val viewType = adapter.getItemViewType(0)

        // The new binding goes first; a pooled holder of the word's view type must still be a word row.
        adapter.setItemBindings(numbers)

        assertEquals(viewType, adapter.getItemViewType(0))
    }
}
