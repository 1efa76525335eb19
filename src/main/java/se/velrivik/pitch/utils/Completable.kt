/*
 * Declares one no-argument callback, onFinished, for implementers to be notified.
 */
package se.velrivik.pitch.utils

internal interface Completable {

    fun onFinished()
}
