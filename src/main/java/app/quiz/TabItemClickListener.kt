/*
 * Click listener that passes the clicked view and the item captured at bind time to the registered
 * callback, casting the item to TabItem on each click.
 */
package app.quiz

import android.view.View
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.utils.TabItem

internal class TabItemClickListener(private val listener: (View, TabItem<out MutableLiveData<Int>>) -> Unit, private val item: Any?) : View.OnClickListener {
  override fun onClick(view: View) = listener(view, item as TabItem<out MutableLiveData<Int>>)
}
