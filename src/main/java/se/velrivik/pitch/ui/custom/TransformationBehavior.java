package se.velrivik.pitch.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.animation.MotionSpec;
import com.google.android.material.transformation.FabTransformationBehavior;

/**
 * The app's name for Material's FabTransformationBehavior (the base of TransformationSheetBehavior
 * and the animation listeners next to it). Subclasses give their spec through
 * {@link #createTransformationSpec} and react to expand/collapse in {@link #onExpandedChanged};
 * both are handed to the Material behavior here.
 */
public abstract class TransformationBehavior extends FabTransformationBehavior {

    public TransformationBehavior() {
    }

    public TransformationBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** The motion timings and the positioning of the transformation. */
    public static class TransformationSpec extends FabTransformationSpec {
        public MotionSpec motionSpec;
    }

    public abstract TransformationSpec createTransformationSpec(Context context, boolean expanded);

    @Override
    protected FabTransformationSpec onCreateMotionSpec(Context context, boolean expanded) {
        TransformationSpec spec = createTransformationSpec(context, expanded);
        spec.timings = spec.motionSpec;
        return spec;
    }

    /** Runs Material's expand/collapse animation; subclasses call it through super. */
    public boolean onExpandedChanged(View dependency, View child, boolean expanded, boolean animated) {
        return super.onExpandedStateChange(dependency, child, expanded, animated);
    }

    @Override
    protected boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated) {
        return onExpandedChanged(dependency, child, expanded, animated);
    }
}
