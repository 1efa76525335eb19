package se.velrivik.pitch.ui.fragment.shop.web

import android.view.View
import app.databinding.ViewBindingBase

/**
 * The strip the shop web screen slides in while the page is scrolled (and out again): the root view
 * of the layout included into the screen as its toolbar layout.
 */
val ViewBindingBase.progress: View
    get() = root
