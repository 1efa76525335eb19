/*
 * Event that tells each MediaPresenter it runs against about a position discontinuity. It makes
 * two calls per listener, with no branching.
 */
package app.callbacks;

import listeners.ListenerGroup;

/**
 * Forwards a position discontinuity to a {@link MediaPresenter}.
 */
public final class ResetCallback implements ListenerGroup.Event {

    public ResetCallback(MediaPresenter.MediaPresenterCallback callback, int windowIndex,
                         com.google.android.exoplayer2.r_2.f_2 timeLine, com.google.android.exoplayer2.r_2.f_2 window) {
    }

    @Override
    public final void invoke(Object m) {
        MediaPresenter presenter = (MediaPresenter) m;
        // The plain discontinuity callback runs before the position-info one, so a presenter
        // always sees them in that order.
        presenter.onPositionDiscontinuity();
        presenter.onPositionInfoDiscontinuity();
    }
}
