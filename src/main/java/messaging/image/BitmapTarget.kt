/*
 * A Glide target that turns a bitmap load into a Result for the callback: success with the bitmap,
 * or failure carrying a message from the service's string resources.
 */
package messaging.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.service.MessagingService

class BitmapTarget(
    val callback: (Result<Bitmap>) -> Unit,
    val service: MessagingService
) : CustomTarget<Bitmap>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Runs CustomTarget's own failure handling before the callback is told.
        super.onLoadFailed(errorDrawable)
        callback.invoke(
            Result.failure(Exception(service.getString(R.string.error_bitmap_load_failed)))
        )
    }

    override fun onResourceReady(resource: Bitmap?, transition: Transition<in Bitmap>?) {
        // A null bitmap still counts as a failure, with its own message, so each delivery reaches
        // the callback exactly once.
        resource?.let {
            callback.invoke(Result.success(it))
        } ?: callback.invoke(
            Result.failure(Exception(service.getString(R.string.error_bitmap_empty)))
        )
    }

    /** The bitmap is handed to the callback and not kept here, so there is nothing to release. */
    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
