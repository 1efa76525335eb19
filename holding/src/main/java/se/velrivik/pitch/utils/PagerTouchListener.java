package se.velrivik.pitch.utils;

import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import bindings.PagerBinding;
import bindings.PagerBindingImpl;

import java.util.Objects;

public final class PagerTouchListener implements View.OnTouchListener {
    public final ViewBindingsKt.RefreshListener listener;

    public PagerTouchListener(ViewBindingsKt.RefreshListener refreshListener) {
        this.listener = refreshListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ViewBindingsKt.RefreshListener refreshListener = this.listener;
        o3.j_2.e(refreshListener, "$listener");
        o3.j_2.d(event, "event");
        // The listener must be a go.TouchDispatcher whose handler is a PagerBindingImpl, otherwise
        // the casts throw.
        go.TouchDispatcher dispatcher = (go.TouchDispatcher) refreshListener;
        go.TouchDispatcher.Listener handler = dispatcher.handler;
        int mode = dispatcher.mode;
        // A null handler passes the cast but throws here.
        PagerBinding binding = (PagerBindingImpl) handler;
        Objects.requireNonNull(binding);
        // Forward the touch to the pager that belongs to the touched source
        if (mode != 2) {
            // Mode 2 feeds the secondary pager and mode 4 the primary one. Every other mode
            // reaches neither.
            if (mode == 4) {
                ViewPager pager = binding.primaryPager;
                if (pager != null) {
                    pager.onTouchEvent(event);
                }
            }
        } else {
            ViewPager pager = binding.secondaryPager;
            if (pager != null) {
                pager.onTouchEvent(event);
            }
        }
        // Returns false so the touched view still handles the event itself.
        return false;
    }
}
