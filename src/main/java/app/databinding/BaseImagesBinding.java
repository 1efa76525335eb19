/*
 * Holds the views of a layout with a top image, a bottom image and a fragment container, plus a
 * public slot for a LoyaltyBottomSheetFragment that this class never assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.loyalty.LoyaltyBottomSheetFragment;

public abstract class BaseImagesBinding extends ViewDataBinding {
    public LoyaltyBottomSheetFragment fragment;
    public final ImageView imageBottom;
    public final ImageView imageTop;
    public final FragmentContainerView fragmentContainer;

    /**
     * The ConstraintLayout argument is accepted but not kept. Only the two images and the fragment
     * container become fields.
     */
    public BaseImagesBinding(Object obj, View view, int i, ImageView imageTop, ImageView imageBottom, FragmentContainerView fragmentContainer, ConstraintLayout layout) {
        super(obj, view, i);
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.fragmentContainer = fragmentContainer;
    }
}
