/*
 * Lets a Kotlin function of a view and an item serve as a ViewObjectBinder.
 */
package actions

import android.view.View

class ViewObjectBinderAdapter<T>(val action: Function2<View, T, Unit>) : ViewObjectBinder<T> {

    override fun bind(view: View, data: T) {
        action.invoke(view, data)
    }

    /**
     * The returned callback binds this item, through bind, to each view it is given.
     */
    override fun createBinding(item: T): ViewCallback = ViewCallbackAdapter(BindingLambda(this, item))
}
