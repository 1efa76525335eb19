/*
 * A ViewPager whose pages are its own child views. It owns a fixed PagerLayoutAdapter, blocks
 * outside adapters and offscreen limits, and asks the adapter to refresh when children are added,
 * removed or change visibility, or when overrideSize changes. Every child carries
 * PagerLayout.LayoutParams, which add a weight and a tab text read from XML.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.elements.PagerLayoutAdapter

class PagerLayout(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * No-op, so callers cannot swap out the built-in adapter; init reaches the real setter through
     * super.
     */
    override fun setAdapter(adapter: PagerAdapter?) {
        /* disabled */
    }

    /**
     * Declared above init, so it is already set when init hands it to super.setAdapter.
     */
    private val adapter = PagerLayoutAdapter(this)

    var overrideSize: Int? = null
        set(value) {
            field = value
            adapter.notifyDataSetChanged()
        }

    override fun getAdapter() = adapter

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)

        adapter.notifyDataSetChanged()
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)

        adapter.notifyDataSetChanged()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Skipped when the pager itself changed visibility; other calls refresh the adapter.
        if (changedView != this) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun generateDefaultLayoutParams() = LayoutParams()

    override fun generateLayoutParams(params: ViewGroup.LayoutParams?) = LayoutParams(params)

    /**
     * Rejecting other params types makes ViewGroup convert them through
     * generateLayoutParams(params) when a child is added.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is LayoutParams

    init {
        super.setAdapter(adapter)
        // An unbounded limit keeps every page attached at once.
        super.setOffscreenPageLimit(Integer.MAX_VALUE)
    }

    override fun getOffscreenPageLimit() = Integer.MAX_VALUE

    override fun setOffscreenPageLimit(limit: Int) { /* disabled */
    }

    override fun generateLayoutParams(set: AttributeSet?) = LayoutParams(context, set)

    class LayoutParams : ViewPager.LayoutParams {

        var weight = 1f
        var text: CharSequence? = null

        constructor() : super()

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            if (attrs != null) {
                val typedArray = context.obtainStyledAttributes(attrs, se.velrivik.pitch.kbfc.R.styleable.PagerLayout_Layout)
                text = typedArray.getText(se.velrivik.pitch.kbfc.R.styleable.PagerLayout_Layout_pagerTabText)
                weight = typedArray.getFloat(se.velrivik.pitch.kbfc.R.styleable.PagerLayout_Layout_pagerTabWeight, weight)
                typedArray.recycle()
            }
        }

        // Copies size and animation params from any params, the decor flag and gravity from
        // ViewPager params, and text and weight from PagerLayout params; weight stays 1 otherwise.
        constructor(params: ViewGroup.LayoutParams?) : super() {
            width = params?.width ?: width
            height = params?.height ?: height
            layoutAnimationParameters = params?.layoutAnimationParameters ?: layoutAnimationParameters
            if (params is ViewPager.LayoutParams) {
                isDecor = params.isDecor
                gravity = params.gravity
            }
            if (params is LayoutParams) {
                text = params.text
                weight = params.weight
            }
        }
    }
}
