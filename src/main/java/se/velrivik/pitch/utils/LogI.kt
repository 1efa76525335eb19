package se.velrivik.pitch.utils

import android.util.Log

/** Info-level log line under the app's main dev tag (callers: RenroVelUpdater, StripeWebChromeClient). */
fun logI(message: String) {
    Log.i("devlog-main", message)
}
