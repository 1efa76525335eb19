package se.velrivik.pitch.utils.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.AdapterAttachListener
import app.adapter.FragmentViewCreatedCallback

/**
 * A ViewPager2 adapter over a [PagedList] whose pages are fragments, hosted in the child fragment
 * manager of [fragment]. A page's fragment is added once its frame is laid out in the pager, its
 * view is put in the frame when created, and only the selected page is resumed (the others stay
 * started). Pages are created by [createFragment].
 */
abstract class FragmentPagedAdapter<T : Any>(
    private val fragment: Fragment,
    diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<FragmentPagedAdapter.PageHolder>() {

    /** The list in the pager and its snapshot. */
    val differ = Differ(AsyncPagedListDiffer(this, diffCallback))

    /** The page fragments of the bound positions. */
    val fragments = SparseArray<Fragment>()

    private val pageItems = SparseArray<Any?>()
    private val boundHolders = LinkedHashSet<PageHolder>()
    private val pendingCallbacks = ArrayList<Callback>()
    private var selectedPosition = RecyclerView.NO_POSITION
    private var pager: ViewPager2? = null

    private val fragmentManager: FragmentManager
        get() = fragment.childFragmentManager

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectedPosition = position
            boundHolders.forEach { it.setActive(it.bindingAdapterPosition == position) }
        }
    }

    init {
        // Placements that came while the state was saved run when the host starts again.
        fragment.lifecycle.addObserver(object : androidx.lifecycle.LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) runPendingCallbacks()
            }
        })
    }

    abstract fun createFragment(item: T?, position: Int): Fragment

    fun submitList(list: PagedList<T>?) = differ.submitList(list)

    fun getItem(position: Int): T? = differ.getItem(position)

    override fun getItemCount() = differ.itemCount

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        pager = (recyclerView.parent as? ViewPager2)?.also {
            selectedPosition = it.currentItem
            it.registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        pager = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val container = FrameLayout(parent.context)
        container.id = View.generateViewId()
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return PageHolder(container, fragmentManager)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = getItem(position)
        val page = fragments[position]?.takeIf { pageItems[position] == item } ?: createFragment(item, position).also {
            fragments.put(position, it)
            pageItems.put(position, item)
        }
        val old = holder.page
        if (old != null && old !== page) {
            holder.container.removeAllViews()
            if (old.isAdded && !fragmentManager.isStateSaved) {
                fragmentManager.beginTransaction().remove(old).commitNow()
            }
        }
        holder.page = page
        boundHolders.add(holder)
        val callback = Callback(this, holder, page)
        if (holder.container.parent != null) {
            notifyLayoutReady(callback)
        } else {
            holder.container.addOnLayoutChangeListener(
                AdapterAttachListener(holder.container, this as FragmentPagedAdapter<Any>, callback)
            )
        }
    }

    /**
     * The frame joins the pager before the pager measures it: its page is placed now, so the page's
     * view is measured and laid out with the frame (a view added to the frame only once the frame was
     * laid out, from its layout listener, stayed unmeasured at 0x0 and the pager showed the screen
     * below it).
     */
    override fun onViewAttachedToWindow(holder: PageHolder) {
        super.onViewAttachedToWindow(holder)
        val page = holder.page ?: return
        notifyLayoutReady(Callback(this, holder, page))
    }

    override fun onViewRecycled(holder: PageHolder) {
        super.onViewRecycled(holder)
        boundHolders.remove(holder)
        val page = holder.page ?: return
        holder.page = null
        holder.container.removeAllViews()
        val index = fragments.indexOfValue(page)
        if (index >= 0) fragments.removeAt(index)
        if (page.isAdded && !fragmentManager.isStateSaved) {
            fragmentManager.beginTransaction().remove(page).commitNow()
        }
    }

    /** The page's frame is in the pager: its fragment is placed now, or once the host starts again. */
    fun notifyLayoutReady(callback: Callback) {
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
            pendingCallbacks.add(callback)
        } else {
            callback.onLayoutReady()
        }
    }

    /** Puts a page's view in its frame (out of any frame it was in before). */
    fun attachLayout(view: View, layout: FrameLayout) {
        if (view.parent === layout) return
        (view.parent as? ViewGroup)?.removeView(view)
        layout.removeAllViews()
        layout.addView(view)
    }

    private fun runPendingCallbacks() {
        if (fragmentManager.isStateSaved) return
        val callbacks = ArrayList(pendingCallbacks)
        pendingCallbacks.clear()
        callbacks.forEach { it.onLayoutReady() }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun placeFragment(holder: PageHolder, page: Fragment) {
        // The holder was bound to another page meanwhile.
        if (holder.page !== page) return
        val view = page.view
        if (page.isAdded && view != null) {
            attachLayout(view, holder.container)
        } else if (!page.isAdded) {
            fragmentManager.registerFragmentLifecycleCallbacks(
                FragmentViewCreatedCallback(page, this as FragmentPagedAdapter<Any>, holder.container),
                false
            )
            fragmentManager.beginTransaction()
                .add(page, "page:" + System.identityHashCode(page))
                .setMaxLifecycle(page, Lifecycle.State.STARTED)
                .commitNow()
        }
        holder.setActive(holder.bindingAdapterPosition == selectedPosition)
    }

    /** Places its page in its holder when the holder's frame is laid out. */
    class Callback(
        private val adapter: FragmentPagedAdapter<*>,
        private val holder: PageHolder,
        private val page: Fragment
    ) {
        fun onLayoutReady() = adapter.placeFragment(holder, page)
    }

    /** A page's frame; its fragment is resumed while the page is selected. */
    class PageHolder(
        val container: FrameLayout,
        private val fragmentManager: FragmentManager
    ) : RecyclerView.ViewHolder(container) {
        var page: Fragment? = null
        private var active = false

        fun isActive() = active

        fun setActive(active: Boolean) {
            this.active = active
            val page = page ?: return
            if (!page.isAdded || fragmentManager.isStateSaved) return
            fragmentManager.beginTransaction()
                .setMaxLifecycle(page, if (active) Lifecycle.State.RESUMED else Lifecycle.State.STARTED)
                .commitNow()
        }
    }

    /** The current paged list, as [pagedList] and as an unchanging [snapshot]. */
    class Differ<T : Any>(private val differ: AsyncPagedListDiffer<T>) {
        val pagedList: PagedList<T>?
            get() = differ.currentList

        val snapshot: List<T>?
            get() = differ.currentList?.snapshot()

        val itemCount: Int
            get() = differ.itemCount

        fun getItem(position: Int): T? = differ.getItem(position)

        fun submitList(list: PagedList<T>?) = differ.submitList(list)
    }
}
