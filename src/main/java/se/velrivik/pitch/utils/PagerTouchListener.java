package se.velrivik.pitch.utils;

import android.view.MotionEvent;
import android.view.View;




public final class PagerTouchListener implements View.OnTouchListener {
    public final se.velrivik.pitch.utils.OnPagerTouchListener listener;

    public PagerTouchListener(se.velrivik.pitch.utils.OnPagerTouchListener refreshListener) {
        this.listener = refreshListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The listener decides where the touch goes (the binding forwards it to its pager).
        this.listener.onTouch(event);
        // Returns false so the touched view still handles the event itself.
        return false;
    }
}
