/*
 * Holds a file's display text, its preformatted size string and a thumbnail bitmap.
 */
package se.velrivik.pitch.model.entities.chat

import android.graphics.Bitmap

class FileAttachment(
        val text: String,
        val size: String,
        val thumbnail: Bitmap
)
