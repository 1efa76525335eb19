package app.binding2

import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior
import se.velrivik.pitch.utils.BottomSheetStateObserver

/** The observed behavior as a CustomBottomSheetBehavior, or null when it is a plain one. */
fun BottomSheetStateObserver.asCustomBehavior(): CustomBottomSheetBehavior<*>? = customBehavior
