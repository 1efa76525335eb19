/*
 * Binds three inputs to a header layout: the subtitleData LiveData feeds the circular avatarView
 * image, the titleData LiveData feeds titleView's text and visibility, and the label string goes
 * into subtitleView as HTML. Setters and onFieldChange set dirty bits and request a rebind;
 * executeBindings takes and clears the bits under the same lock and updates only the views whose
 * inputs changed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.hdodenhof.circleimageview.CircleImageView;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class PresidentInfoBinding extends AbstractUserHeaderBinding {

    /**
     * Bits: 1 subtitleData, 2 titleData, 4 label, 8 full rebind. Starts as all ones, but the
     * constructor's invalidateAll replaces it with 8 before any binding runs.
     */
    public long mDirtyFlags = -1L;

    public PresidentInfoBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    /**
     * mapBindings yields four slots: 0 the ConstraintLayout, 1 the avatar, 2 the title, 3 the
     * subtitle; localFieldCount 2 matches the two LiveData observer slots used by the setters.
     */
    private PresidentInfoBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 2, (CircleImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // The tags mapBindings used to find the views are cleared, and the root then keeps this
        // binding under R.id.dataBinding so it can be looked up from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids are the same ones the setters pass to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (10 == variableId) {
            setSubtitleData((LiveData) value);
            return true;
        } else if (28 == variableId) {
            setTitleData((LiveData) value);
            return true;
        } else if (189 != variableId) {
            return false;
        } else {
            setLabel((String) value);
            return true;
        }
    }

    @Override
    public void setSubtitleData(LiveData<String> primaryTextData) {
        // Registering first moves the slot 0 observer from the old LiveData to the new one, so
        // later value changes reach onFieldChange.
        updateLiveDataRegistration(0, primaryTextData);
        this.subtitleData = primaryTextData;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setTitleData(LiveData<String> secondaryTextData) {
        updateLiveDataRegistration(1, secondaryTextData);
        this.titleData = secondaryTextData;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public void setLabel(String avatarUrl) {
        this.label = avatarUrl;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(189);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags inside one lock means a concurrent setter either lands
        // before the snapshot or leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveData<String> primaryTextData = this.subtitleData;
        LiveData<String> secondaryTextData = this.titleData;
        String avatarUrl = this.label;
        String primaryText = null;
        // Mask 9 is bit 1 or the full-rebind bit 8, so the avatar is reloaded only when
        // subtitleData changed or everything was invalidated.
        if ((9 & dirtyFlags) != 0 && primaryTextData != null) {
            primaryText = primaryTextData.getValue();
        }
        String secondaryText = null;
        // 0 is View.VISIBLE; it becomes 8 (View.GONE) only when titleData is null or holds null.
        // For example a value of Chair shows that text, while a null value hides the view and sets
        // null text.
        int titleVisibility = 0;
        if ((10 & dirtyFlags) != 0) {
            if (secondaryTextData != null) {
                secondaryText = secondaryTextData.getValue();
            }
            boolean isEmpty = secondaryText == null;
            if ((10 & dirtyFlags) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (isEmpty) {
                titleVisibility = 8;
            }
        }

        if ((9 & dirtyFlags) != 0) {
            ViewBindingsKt.loadImage(this.avatarView, primaryText, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.ic_placeholder_president), null, null, null);
        }
        if ((10 & dirtyFlags) != 0) {
            this.titleView.setVisibility(titleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, secondaryText);
        }
        // Mask 12 is the label bit 4 or bit 8; the label string reaches subtitleView through
        // setHtmlText.
        if ((12 & dirtyFlags) != 0) {
            ViewBindingsKt.setHtmlText(this.subtitleView, avatarUrl, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 instead of OR-ing drops pending bits, which is harmless because bit 8 is
            // part of every mask in executeBindings.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 counts; slot 0 marks bit 1 and slot 1 marks bit 2, and returning true
        // lets the framework schedule a rebind.
        if (localFieldId == 0) {
            LiveData liveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (localFieldId != 1) {
            return false;
        } else {
            LiveData liveData2 = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
    }
}
