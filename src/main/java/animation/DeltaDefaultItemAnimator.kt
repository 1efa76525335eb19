package animation

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The chat list's item animator: only the delta animates (messages added or removed); a message
 * whose content changes is rebound in place without the default cross-fade.
 */
class DeltaDefaultItemAnimator : DefaultItemAnimator() {

    init {
        supportsChangeAnimations = false
    }
}
