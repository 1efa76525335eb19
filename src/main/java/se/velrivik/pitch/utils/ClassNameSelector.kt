/*
 * Maps a view state to its runtime class name, or null for null.
 */
package se.velrivik.pitch.utils

import app.events.ViewState

object ClassNameSelector : Function1<ViewState?, String?> {
        override fun invoke(value: ViewState?): String? = value?.javaClass?.name
    }
