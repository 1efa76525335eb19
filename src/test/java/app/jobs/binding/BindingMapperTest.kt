package app.jobs.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.databinding.ViewStateBindingImpl
import app.databinding.FeedFragmentBinding2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.DataBinderMapperImpl
import se.velrivik.pitch.kbfc.R

/**
 * Inflating through DataBindingUtil as the screens do: the data-binding runtime finds the app's
 * mapper, which gives each of its layouts its binding class; a layout it does not know gives null.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BindingMapperTest {

    /** A screen's context: layouts that hold a fragment container (a sheet's own NavHostFragment) need its fragment manager. */
    private val context = ContextThemeWrapper(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), R.style.AppTheme)
    private val parent = FrameLayout(context)

    private fun inflate(layout: Int): ViewDataBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false)

    @Test
    fun layoutGivesItsBindingAndAnUnknownOneNull() {
        val state = inflate(R.layout.view_state)
        assertTrue("$state", state is ViewStateBindingImpl)
        assertSame(state, DataBindingUtil.getBinding<ViewDataBinding>(state!!.root))
        assertTrue(inflate(R.layout.fragment_feed) is FeedFragmentBinding2)
        // fragment_splash is a plain layout: no binding.
        assertNull(inflate(R.layout.fragment_splash))
    }

    @Test
    fun everyLayoutOfTheMapperInflatesToABinding() {
        val codes = DataBinderMapperImpl.bindercodemap
        val failed = (0 until codes.size()).map { codes.keyAt(it) }.mapNotNull { layout ->
            val name = context.resources.getResourceEntryName(layout)
            runCatching { inflate(layout) }.fold(
                { binding -> if (binding == null) "$name: null" else null },
                { error -> "$name: $error" }
            )
        }
        assertEquals(282, codes.size())
        assertEquals(failed.joinToString("\n"), 0, failed.size)
    }
}
