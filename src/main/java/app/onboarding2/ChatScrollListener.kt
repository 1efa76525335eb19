/*
 * Keeps the fragment's profileShown flag true while the list's last item is completely visible.
 */
package app.onboarding2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class ChatScrollListener(private val fragment: RegisterChatFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val visibleItems = layoutManager.itemCount
        // Example: 10 items with position 9 fully visible gives 10 == 10, true; an empty list
        // gives -1 + 1 == 0, also true.
        val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition() + 1
        fragment.profileShown = visibleItems == lastVisibleItem
    }
}
