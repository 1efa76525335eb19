/*
 * Builds a collapsible text block by inflating a header and an HTML content view into an
 * expandable layout. The layout starts collapsed to the header-height dimension, with no button or
 * shadow, and a click on either the header or the arrow toggles it. The arrow drawable comes from
 * the expandArrowIcon attribute when it is set, otherwise a default down arrow. Content is filled
 * in afterwards through setContentHtml.
 */
package se.velrivik.pitch.ui.custom

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import expandable.ExpandableLayout
import expandable.ExpansionState
import se.velrivik.pitch.kbfc.R

class ExpandableTextView(
    context: Context,
    attrs: AttributeSet?,
) : ExpandableLayout(context, attrs) {

    // The layout has to be inflated before the child views below are looked up.
    init {
        LayoutInflater.from(context).inflate(R.layout.view_expandable_text_view, this, true)
    }

    @JvmField val arrowIcon: ImageView = findViewById(R.id.arrow_icon)
    private val header: TextView = findViewById(R.id.header)
    private val expandableContent: TextView = findViewById(R.id.expandable_content)
    /** The view whose click toggles the text: the header. */
    @JvmField val clickTarget: TextView = header

    init {
        setShowButton(false)
        setShowShadow(false)
        setAnimationDuration(200)
        setCollapsedHeight(resources.getDimensionPixelSize(R.dimen.expandable_text_header_height))
        setState(ExpansionState.Collapsed)
        // Default arrow, replaced only if the XML supplies expandArrowIcon.
        var arrowDrawable =
            AppCompatResources.getDrawable(context, R.drawable.ic_arrow_down_main)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ExpandableTextView)
            typedArray.getDrawable(R.styleable.ExpandableTextView_expandArrowIcon)?.let { drawable ->
                arrowDrawable = drawable
            }
            typedArray.recycle()

        }
        arrowIcon.setImageDrawable(arrowDrawable)
        arrowIcon.setOnClickListener { toggle() }
        header.setOnClickListener { toggle() }
    }

    companion object {
        @JvmStatic
        fun ExpandableTextView.setContentHtml(actualContentHtml: String?) {
            // Null content is treated as empty text, which clears the view.
            val contentHtml = actualContentHtml ?: ""
            // API 24 and up need the flags overload; older releases only have the deprecated
            // one-argument form.
            expandableContent.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(contentHtml, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                (Html.fromHtml(contentHtml))
            }
        }
    }
}
