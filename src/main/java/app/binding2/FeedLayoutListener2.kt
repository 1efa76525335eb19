/*
 * Each call adds one more FeedLayoutListener to the feed list's view tree observer, passing it
 * that observer and the binding.
 */
package app.binding2

import app.databinding.FeedFragmentBinding

class FeedLayoutListener2(private val binding: FeedFragmentBinding): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) = p1.let {
        with(binding.feedList){
            val observer = viewTreeObserver
            observer.addOnGlobalLayoutListener(FeedLayoutListener(observer, binding))
        }
    }
}
