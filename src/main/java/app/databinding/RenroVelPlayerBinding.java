/*
 * Binds one player row of a ranking: a one-based position, an indicator image whose alpha comes
 * from a PairScorer, and the player's score and user name. Four variables (the position index, a
 * second index, the scorer and the player) each mark one dirty bit, and bit 0x10 marks a full
 * invalidation. executeBindings computes each value only when one of its inputs is dirty. It then
 * writes to each view only under the same mask, so unrelated changes do not touch it. Null inputs
 * fall back to 0 or null instead of failing.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.renrovel.RenroVelPlayer;

public class RenroVelPlayerBinding extends app.databinding.RowBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The FrameLayout at index 5 has an id but no binding expression.
        sViewsWithIds.put(live.stream.theq.theqkit.R.id.position, 5);
    }
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView mboundView2;

    public RenroVelPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5: root, image, position text, two text views and the frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private RenroVelPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            );
        ((AppCompatTextView) this.title).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Indices 1 and 2 have no field in the base class, so this binding keeps its own
        // references to them.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        ((AppCompatTextView) this.value).setTag(null);
        root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask used in executeBindings (0x17, 0x18, 0x11), so every
                // view is rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (158 == variableId) {
            // Variable 158 is stored in container as an Integer and marks bit 0x1; it feeds both
            // the position text and the scorer.
            this.container = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(158);
            requestRebind();
        }
        else if (157 == variableId) {
            // Variable 157 is the second index given to the scorer, with bit 0x2.
            this.labelText = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(157);
            requestRebind();
        }
        else if (7 == variableId) {
            // Variable 7 is the PairScorer that yields the image alpha, with bit 0x4.
            this.footerText = (app.privatia.PairScorer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        else if (154 == variableId) {
            // Variable 154 is the player, with bit 0x8.
            this.valueText = (RenroVelPlayer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(154);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Container = (java.lang.Integer) container;
        java.lang.Integer LabelText = (java.lang.Integer) labelText;
        int valueTextScore = 0;
        app.privatia.PairScorer footerText = (app.privatia.PairScorer) this.footerText;
        RenroVelPlayer valueText = (RenroVelPlayer) this.valueText;
        float indicatorAlpha = 0;
        java.lang.String valueTextUserName = null;
        java.lang.String positionValueStr = null;
        java.lang.String footerTextStringText = null;


        // 0x17 = either index, the scorer, or a full invalidation; these are all the inputs of the
        // position text and the alpha.
        if ((dirtyFlags & 0x17L) != 0) {


                // safeUnbox turns a null Integer into 0, so an unset index behaves like index 0.
                int ContainerInt = safeUnbox(Container);
                int LabelTextInt = safeUnbox(LabelText);

                // shown position is one-based
                if ((dirtyFlags & 0x11L) != 0) {
                    // Example: container 0 gives "1", container 4 gives "5".
                    positionValueStr = String.valueOf(ContainerInt + 1);
                }


                // With no scorer set, indicatorAlpha stays 0 and the image is drawn fully
                // transparent.
                if (footerText != null) {
                    indicatorAlpha = footerText.computeScore(ContainerInt, LabelTextInt);
                }
        }

        // 0x18 = new player or full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {


                // With no player set, the score stays 0 and the name stays null, so the title
                // shows "0" and the value shows no text.
                if (valueText != null) {
                    valueTextScore = valueText.getScore();
                    valueTextUserName = valueText.getUserName();
                }


                footerTextStringText = String.valueOf(valueTextScore);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The title view shows the score and the value view shows the user name, despite the
            // variable names.
            androidx.databinding.adapters.TextViewBindingAdapter.setText((AppCompatTextView) this.title, footerTextStringText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((AppCompatTextView) this.value, valueTextUserName);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // View.setAlpha exists from API 11 onward, hence the version check.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                this.mboundView1.setAlpha(indicatorAlpha);
            }
        }
        // 0x11 = position index or full invalidation; changes to the second index or the scorer
        // leave the position text alone.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, positionValueStr);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Container
        flag 1 (0x2L): LabelText
        flag 2 (0x4L): footerText
        flag 3 (0x8L): valueText
        flag 4 (0x10L): null
    flag mapping end*/
}
