package se.velrivik.pitch.ui.fragment.shop

import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.stfalcon.imageviewer.loader.ImageLoader

/**
 * Loads a product image URL into the full screen viewer's image view.
 */
object ProductImageLoader : ImageLoader<String> {
    override fun loadImage(imageView: ImageView, image: String?) {
        Picasso.get().load(image).into(imageView)
    }
}
