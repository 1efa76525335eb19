/*
 * Callback told the position of a newly selected page.
 */
package app.decor

interface PageSelectionListener {
    fun onPageSelected(position: Int)
}
