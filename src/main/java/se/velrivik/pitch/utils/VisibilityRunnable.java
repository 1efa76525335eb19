/*
 * Runnable that makes one captured view INVISIBLE, so the view keeps its layout space rather than
 * becoming GONE.
 */
package se.velrivik.pitch.utils;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final int kind;
    public final View view;

    public VisibilityRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // Both branches do the same thing and differ only in the null-check label, so any kind
        // value gives the same result.
        switch (this.kind) {
            case 0:
                View view = this.view;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$this_isInvisibleWithAlphaAnimation");
                view.setVisibility(View.INVISIBLE);
                return;
            default:
                View child = this.view;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(child, "$child");
                child.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
