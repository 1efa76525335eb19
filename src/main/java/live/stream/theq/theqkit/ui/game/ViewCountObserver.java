/*
 * Forwards each non-null observed count to the activity's view count display; null values are
 * dropped.
 */
package live.stream.theq.theqkit.ui.game;

import androidx.lifecycle.Observer;

final class ViewCountObserver<T> implements Observer<Long> {
    public final SDKGameActivity activity;

    public ViewCountObserver(SDKGameActivity sDKGameActivity) {
        this.activity = sDKGameActivity;
    }

    @Override
    public final void onChanged(Long l) {
        if (l != null) {
            this.activity.updateViewCount(l);
        }
    }
}
