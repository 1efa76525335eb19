/*
 * Receives one nullable String per onValue call; declares the Int DEFAULT_VALUE 0.
 */
package se.velrivik.pitch.utils

interface StringCallback {

    fun onValue(value: String?)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
