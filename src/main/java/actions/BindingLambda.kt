/*
 * A function of a view that binds one fixed item to it through the binder.
 */
package actions

import android.view.View
import kotlin.jvm.internal.Lambda

class BindingLambda<T>(val binder: ViewObjectBinder<T>, val item: T) : Function1<View, Unit>, Lambda<Unit>(1) {
    override fun invoke(view: View) = binder.bind(view, item)
}
