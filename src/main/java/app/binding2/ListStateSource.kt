package app.binding2

import androidx.lifecycle.LiveData

interface ListStateSource {
    /**
     * Exposed as LiveData so that views can observe the count as the selection changes.
     */
    fun selectedCount(): LiveData<Int>

    fun isSelectionMode(): Boolean

    fun hasSelection(): Boolean

    fun selectedIds(): androidx.lifecycle.MutableLiveData<MutableList<Long>>

    /** The ids already played, as the promo layout reads them (an ad after every N stories). */
    fun getParentLiveData(): LiveData<MutableList<Long>> = selectedIds()

    fun select(id: Long)

    /** The soft keyboard's height in px over the pager (0 while closed); a story page sizes its content by it. */
    fun firstLoad(): LiveData<Int?>

    fun exitSelection()

    fun clear()
}
