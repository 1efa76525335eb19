package app.jobs.shell

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ProductCardBinding
import app.jobs.commerce.CommerceSteps
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.shop.ShopFragment

/** The keyboard popup (KeyboardPopup), through the shop that uses it to hide its floating cart while the user types. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (another instrumentation set): one that ran other tests keeps the view groups' shadow it chose then.
@Config(shadows = [KeyboardPopupTest.ShadowKeyboardView::class], instrumentedPackages = ["app.jobs.shell.keyboard"])
class KeyboardPopupTest {

    /**
     * Windows' visible frames as the window manager gives them while a soft keyboard of [keyboardHeight] px is open
     * (as read by view groups such as the popup's content; Robolectric's own frame is the whole display).
     */
    @Implements(ViewGroup::class)
    class ShadowKeyboardView : ShadowViewGroup() {
        @Implementation
        override fun getWindowVisibleDisplayFrame(outRect: Rect) {
            super.getWindowVisibleDisplayFrame(outRect)
            outRect.bottom -= keyboardHeight
        }

        companion object {
            var keyboardHeight = 0
        }
    }

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        ShadowKeyboardView.keyboardHeight = 0
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** The soft keyboard opened to [height] px (0: closed): the popup's window is laid out again in its new frame. */
    private fun keyboard(activity: MainActivity, shop: ShopFragment, height: Int) {
        ShadowKeyboardView.keyboardHeight = height
        shop.keyboardHeightProvider.contentView.rootView.requestLayout()
        AppStart.settle(activity, 3_000)
    }

    @Test
    fun theShopsFloatingCartHidesWhileTheKeyboardIsOpen() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.tapTab(activity, R.id.shop)
        AppStart.settle(activity) { CommerceSteps.shows(activity, "Hemmatröja 2025") }
        val shop = AppStart.mainFragment(activity)!!.childFragmentManager.fragments.filterIsInstance<ShopFragment>().single()
        val cart = CommerceSteps.views(activity.window.decorView).first { DataBindingUtil.getBinding<ViewDataBinding>(it) is ProductCardBinding }
        assertEquals(AppStart.describe(activity), View.VISIBLE, cart.visibility)

        keyboard(activity, shop, 200)
        assertEquals(View.GONE, cart.visibility)
        keyboard(activity, shop, 0)
        assertEquals(View.VISIBLE, cart.visibility)
    }
}
