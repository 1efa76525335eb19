/*
 * Frame layout with a shimmer effect that hosts exactly one image view and loads remote images
 * into it through Picasso. The init block reads the shape, placeholder and error attributes,
 * creates a circular or plain image view from the same attributes and shows the placeholder.
 * setImageUrl then cancels any earlier request, starts the shimmer and stops it when the load
 * succeeds or fails. In the layout editor no Picasso instance is created, so URL loading is
 * skipped there.
 */
package se.velrivik.pitch.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import se.velrivik.pitch.R

class ShimmerImageView(context: Context, attrs: AttributeSet?) : ShimmerFrameLayout(context, attrs, 0) {

    private val picasso = if (!isInEditMode) Picasso.get() else null
    val imageView: ImageView
    private var placeholder: Drawable? = null
    private var errorDrawable: Drawable? = null

    init {
        // Starts without the shimmer; it is shown only while a URL loads.
        hideShimmer()

        // The inner view is circular by default, when the attribute is absent or there are no
        // attributes.
        var isCircleDrawable = true
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.ShimmerImageView)
            isCircleDrawable = attributes.getBoolean(R.styleable.ShimmerImageView_sivCircle, isCircleDrawable)
            // The first of sivPlaceholder, sivLoadingPlaceholder and android:src that is set
            // becomes the placeholder.
            placeholder = attributes.getDrawable(R.styleable.ShimmerImageView_sivPlaceholder)
                    ?: attributes.getDrawable(R.styleable.ShimmerImageView_sivLoadingPlaceholder)
                            ?: attributes.getDrawable(R.styleable.ShimmerImageView_android_src)
            errorDrawable = attributes.getDrawable(R.styleable.ShimmerImageView_sivError)
            attributes.recycle()
        }

        imageView = if (isCircleDrawable) {
            // The inner view gets the same AttributeSet, so it also reads its own standard
            // attributes from this XML element.
            CircleImageView(context, attrs)
        } else {
            AppCompatImageView(context, attrs)
        }

        addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.setImageDrawable(placeholder)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Any child besides the inner image view, including children declared in XML, is rejected
        // with an exception.
        if (child != imageView) throw UnsupportedOperationException()
    }

    fun setImageUrl(url: String?) {
        picasso ?: return

        // Cancelling first keeps an older, slower request from replacing the new image.
        picasso.cancelRequest(imageView)
        // A null or blank URL shows the error drawable, with no shimmer.
        if (url == null || url.isBlank()) {
            hideShimmer()
            imageView.setImageDrawable(errorDrawable)
        } else {
            showShimmer(true)
            // fit() resizes the image to the view's measured size; the placeholder and error
            // drawables are applied only when set.
            picasso
                    .load(url)
                    .fit()
                    .priority(Picasso.Priority.HIGH)
                    .also {
                        placeholder?.also { placeholder ->
                            it.placeholder(placeholder)
                        }

                        errorDrawable?.also { errorDrawable ->
                            it.error(errorDrawable)
                        }
                    }
                    .into(imageView, object : Callback {
                        // Both outcomes end the shimmer; on error, Picasso shows the error
                        // drawable if one was set.
                        override fun onSuccess() {
                            hideShimmer()
                        }

                        override fun onError(e: Exception?) {
                            hideShimmer()
                        }
                    })
        }
    }

    fun setResource(@DrawableRes resId: Int) {
        // Sets a drawable directly, without Picasso and without changing the shimmer.
        imageView.setImageResource(resId)
    }
}
