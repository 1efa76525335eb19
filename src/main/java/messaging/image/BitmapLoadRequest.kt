/*
 * Starts a Glide bitmap load for a URL in the messaging service's context and returns the
 * BitmapTarget that will pass the result to the callback.
 */
package messaging.image

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import se.velrivik.pitch.ui.service.MessagingService

class BitmapLoadRequest(
    private val service: MessagingService,
    private val url: String,
    private val callback: (Result<Bitmap>) -> Unit
) : Function0<BitmapTarget> {

    /**
     * The target is created before into() is called so the same instance both receives the load
     * and is returned.
     */
    override fun invoke(): BitmapTarget = Glide.with(service).asBitmap()
        .apply { load(url) }
        .let { builder ->
            BitmapTarget(
                callback = callback,
                service = service
            ).also { builder.into(it) }
        }
}
