/*
 * Holds a Context and an AttachmentDao together and declares no methods.
 */
package se.velrivik.pitch.utils

import android.content.Context
import app.dao.AttachmentDao

class SmaAttachmentRepository(val context: Context, val smaAttachmentDao: AttachmentDao)
