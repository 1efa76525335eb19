/*
 * Retry callback that loads the stored URI again through the owning activity.
 */
package se.velrivik.pitch.ui.activity

import android.net.Uri

class DocumentRetryAction(
    private val activity: DocumentViewerActivity,
    private val uri: Uri
) : () -> Unit {

    override fun invoke() {
        activity.loadDocument(uri)
    }
}
