/*
 * Value holder for one Throwable, with data-class equality and copy.
 */
package se.velrivik.pitch.utils

data class OnShowForceUpdateDialog(
    val throwable: Throwable
)
