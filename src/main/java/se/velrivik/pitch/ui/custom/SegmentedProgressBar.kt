/*
 * Horizontal row of equal-width ProgressBar segments: setting segmentsCount clears the row and
 * asks progressBarFactory for one bar per position. The factory inflates the layout named by the
 * segmentLayout XML attribute, or otherwise builds a plain horizontal ProgressBar. segmentsCount
 * may also come from XML.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import se.velrivik.pitch.kbfc.R

class SegmentedProgressBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    interface ProgressBarFactory {

        fun createProgressBar(segmentedProgressBar: SegmentedProgressBar, position: Int): ProgressBar

    }

    /**
     * Assigned in init on both paths; replacing it later affects only bars built at the next
     * segmentsCount assignment.
     */
    var progressBarFactory: ProgressBarFactory

    var segmentsCount: Int = 0
        set(value) {
            field = value
            removeAllViews()
            if (value > 0) {
                for (i in 0 until value) {
                    val bar = progressBarFactory.createProgressBar(this, i)
                    // Inflated bars already get LinearLayout params from this parent, which keeps
                    // their margins; default bars have none and get new ones.
                    val params = bar.layoutParams as? LinearLayout.LayoutParams ?: LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT)
                    // Zero width with weight 1 splits the row equally, e.g. four bars each take a
                    // quarter.
                    params.width = 0
                    params.weight = 1f
                    addView(bar, params)
                }
            }
        }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Any other child, including one declared in XML, throws IllegalArgumentException.
        require(child is ProgressBar) { "$child is not supported" }
    }

    init {
        orientation = HORIZONTAL
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentedProgressBar)
            val resourceId = typedArray.getResourceId(R.styleable.SegmentedProgressBar_segmentLayout, 0)
            // Set before segmentsCount below, since that setter calls the factory.
            progressBarFactory = if (resourceId != 0) ResourceProgressBarFactory(resourceId) else DefaultProgressBarFactory()
            segmentsCount = typedArray.getInteger(R.styleable.SegmentedProgressBar_segmentsCount, 0)
            typedArray.recycle()
        } else {
            progressBarFactory = DefaultProgressBarFactory()
        }
    }

    class ResourceProgressBarFactory(private val layoutResId: Int) : ProgressBarFactory {

        override fun createProgressBar(segmentedProgressBar: SegmentedProgressBar, position: Int): ProgressBar {
            return LayoutInflater.from(segmentedProgressBar.context).inflate(layoutResId, segmentedProgressBar, false) as ProgressBar
        }

    }

    class DefaultProgressBarFactory : ProgressBarFactory {

        override fun createProgressBar(segmentedProgressBar: SegmentedProgressBar, position: Int): ProgressBar {
            return ProgressBar(segmentedProgressBar.context, null, 0, com.facebook.stetho.R.style.Widget_AppCompat_ProgressBar_Horizontal)
        }

    }
}
