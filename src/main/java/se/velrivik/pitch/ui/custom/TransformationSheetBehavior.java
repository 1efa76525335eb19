/*
 * Drives a sheet's expand and collapse transformation inside a CoordinatorLayout, supplying
 * Material's sheet motion specs and hiding sibling views from accessibility while the sheet is
 * open. On expand it records each sibling's importantForAccessibility and hides it; on collapse it
 * restores the recorded values and drops the record. The base behavior's onExpandedChanged runs
 * afterwards in both cases, so the accessibility state is set before the transition starts.
 */
package se.velrivik.pitch.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.animation.MotionSpec;
import com.google.android.material.animation.Positioning;

import io.intercom.android.R;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;


public class TransformationSheetBehavior extends TransformationBehavior {
    /**
     * Sibling accessibility values saved on expand, keyed by view; null before the first expand
     * and after each collapse.
     */
    public Map<View, Integer> savedImportanceByView;

    public TransformationSheetBehavior() {
    }

    public TransformationSheetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    @SuppressLint({"PrivateResource"})
    public TransformationBehavior.TransformationSpec createTransformationSpec(Context context, boolean expanded) {
        // Expand and collapse use separate Material animator resources; both are positioned at the
        // centre with no offset.
        int specRes = expanded ? R.animator.mtrl_fab_transformation_sheet_expand_spec : R.animator.mtrl_fab_transformation_sheet_collapse_spec;
        TransformationBehavior.TransformationSpec spec = new TransformationBehavior.TransformationSpec();
        spec.motionSpec = MotionSpec.createFromResource(context, specRes);
        spec.positioning = new Positioning(Gravity.CENTER, 0.0f, 0.0f);
        return spec;
    }

    @Override
    public boolean onExpandedChanged(View dependency, View child, boolean expanded, boolean animated) {
        ViewParent parent = child.getParent();
        // Outside a CoordinatorLayout no siblings are touched, but the base behavior still runs
        // below.
        if (parent instanceof CoordinatorLayout) {
            ViewGroup coordinatorLayout = (CoordinatorLayout) parent;
            int childCount = coordinatorLayout.getChildCount();
            if (expanded) {
                this.savedImportanceByView = new HashMap(childCount);
            }
            for (int i = 0; i < childCount; i++) {
                View childAt = coordinatorLayout.getChildAt(i);
                if (childAt != child) {
                    if (!expanded) {
                        Map<View, Integer> map = this.savedImportanceByView;
                        // Siblings added after the expand have no entry and keep their current
                        // value; a collapse with no prior expand finds a null map and restores
                        // nothing.
                        if (map != null && map.containsKey(childAt)) {
                            int importance = this.savedImportanceByView.get(childAt).intValue();
                            childAt.setImportantForAccessibility(importance);
                        }
                    } else {
                        this.savedImportanceByView.put(childAt, Integer.valueOf(childAt.getImportantForAccessibility()));
                        // NO_HIDE_DESCENDANTS hides the sibling and its whole subtree, so screen
                        // readers reach only the open sheet.
                        childAt.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    }
                }
            }
            if (!expanded) {
                this.savedImportanceByView = null;
            }
        }
        super.onExpandedChanged(dependency, child, expanded, animated);
        // Always reports the change as handled, even when the parent is not a CoordinatorLayout.
        return true;
    }
}
