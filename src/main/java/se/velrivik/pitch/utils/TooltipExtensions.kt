package se.velrivik.pitch.utils

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import se.velrivik.pitch.kbfc.R

/**
 * Shows the hint [text] over this fragment's view (by default the loyalty card's "tap the card"
 * hint) and runs [onDismiss] once it is gone. Does nothing while the fragment has no view.
 */
fun Fragment.showTooltip(@StringRes text: Int = R.string.loyalty_card_reveal_hint, onDismiss: () -> Unit) {
    val root = view ?: return
    Snackbar.make(root, text, Snackbar.LENGTH_LONG)
        .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                onDismiss()
            }
        })
        .show()
}
