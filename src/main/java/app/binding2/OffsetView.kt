package app.binding2

import android.view.View

/** The view whose scroll offset DpThresholdFilter filters; its resources give the density. */
typealias OffsetView = View
