package recycler;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The chat message list's item animator: new messages slide in with the default animations,
 * while an updated message is redrawn in place (no cross-fade), so a message that changes its
 * state does not flash.
 */
public class ChatHeaderState extends DefaultItemAnimator {

    public ChatHeaderState() {
        setSupportsChangeAnimations(false);
    }
}
