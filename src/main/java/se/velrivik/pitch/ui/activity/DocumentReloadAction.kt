/*
 * Callback that reloads the document at the stored URI in the owning activity.
 */
package se.velrivik.pitch.ui.activity

import android.net.Uri

class DocumentReloadAction(
    private val activity: DocumentViewerActivity,
    private val uri: Uri
) : () -> Unit {

    override fun invoke() {
        activity.loadDocument(uri)
    }
}
