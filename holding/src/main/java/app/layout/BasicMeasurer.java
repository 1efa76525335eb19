/*
 * Measures constraint widgets through a Measurer and copies the results back onto each widget,
 * using one shared MeasureResult record for every call. collectWidgets gathers the children of a
 * layout whose m() or q() returns 3, and layoutWithSize applies a width and height to a layout
 * before calling Q() on the container.
 */
package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public class BasicMeasurer {
    public t.h_2 container;
    /**
     * Cleared and rebuilt by each collectWidgets call, so it holds only the widgets from the most
     * recent layout passed in.
     */
    public final ArrayList<t.g_2> widgets = new ArrayList<>();
    /**
     * Reused across measureWidget calls, so its values hold only until the next call overwrites
     * them.
     */
    public MeasureResult measure = new MeasureResult();

    public static class MeasureResult {
        public int horizontalBehavior;
        public int horizontalDimension;
        public int layoutPass;
        public int measuredBaseline;
        public int measuredHeight;
        public int measuredWidth;
        public boolean resolvedFlag;
        public int verticalBehavior;
        public int verticalDimension;
        public boolean valid;
    }

    public interface Measurer {
    }

    public BasicMeasurer(t.h_2 container) {
        this.container = container;
    }

    public final boolean measureWidget(Measurer measurer, t.g_2 widget, int pass) {
        this.measure.horizontalBehavior = widget.m();
        this.measure.verticalBehavior = widget.q();
        this.measure.horizontalDimension = widget.r();
        this.measure.verticalDimension = widget.l();
        this.measure.valid = false;
        this.measure.layoutPass = pass;
        boolean matchHorizontal = this.measure.horizontalBehavior == 3;
        boolean matchVertical = this.measure.verticalBehavior == 3;
        boolean horizontalRatio = matchHorizontal && widget.S > 0.0f;
        boolean verticalRatio = matchVertical && widget.S > 0.0f;
        // Example: with m() returning 3, S equal to 1.5 and n[0] equal to 4, the horizontal
        // behavior handed to the measurer becomes 1 instead of 3.
        if (horizontalRatio && widget.n[0] == 4) {
            this.measure.horizontalBehavior = 1;
        }
        if (verticalRatio && widget.n[1] == 4) {
            this.measure.verticalBehavior = 1;
        }
        ((ConstraintLayout.c_2) measurer).b(widget, this.measure);
        // The measurer must be a ConstraintLayout.c_2, or the cast above throws
        // ClassCastException; its b call fills the width, height, baseline, flag and valid fields
        // that are read from here on.
        widget.N(this.measure.measuredWidth);
        widget.I(this.measure.measuredHeight);
        widget.y = this.measure.resolvedFlag;
        widget.F(this.measure.measuredBaseline);
        this.measure.layoutPass = 0;
        // valid was set to false before the measurer ran, so this returns true only when b set it
        // during this call.
        return this.measure.valid;
    }

    public final void layoutWithSize(t.h_2 layout, int width, int height) {
        int savedX = layout.X;
        int savedY = layout.Y;
        layout.L(0);
        layout.K(0);
        layout.Q = width;
        int minX = layout.X;
        // X is read again after L(0) rather than taken from savedX; for example, a width of 40
        // with X at 60 sets Q to 60.
        if (width < minX) {
            layout.Q = minX;
        }
        layout.R = height;
        int minY = layout.Y;
        if (height < minY) {
            layout.R = minY;
        }
        layout.L(savedX);
        layout.K(savedY);
        this.container.Q();
    }

    public void collectWidgets(t.h_2 layout) {
        this.widgets.clear();
        for (int i = 0; i < layout.l0.size(); i++) {
            t.g_2 widget = layout.l0.get(i);
            if (widget.m() == 3 || widget.q() == 3) {
                this.widgets.add(widget);
            }
        }
        layout.X();
    }
}
