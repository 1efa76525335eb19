/*
 * Binds a topic-creation screen to the sending state of the fragment's DiscussViewModel: while a
 * send is in progress the progress bar shows and both text inputs are disabled. Setting the
 * fragment marks bit 0x2, a change of the observed sending LiveData marks 0x1 through
 * onFieldChange, and invalidateAll marks 0x4. executeBindings treats all three bits the same way:
 * it re-reads the model and re-registers its LiveData, then applies the state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;

import io.intercom.android.R;

import app.viewmodel2.DiscussViewModel;
import se.velrivik.pitch.ui.fragment.CreateTopicFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class CreateTopicBinding2 extends CreateTopicBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Views without binding tags are mapped by id to slots 4 to 8 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(com.facebook.stetho.R.id.title, 6);
        sViewsWithIds.put(R.id.message, 7);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.warning, 8);
    }

    // views
    public final ContentLoadingProgressBar progressBar;
    // status bit map
    public long mDirtyFlags;

    public CreateTopicBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root, 1 to 3 hold the tagged views, and 4 to 8 hold the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CreateTopicBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observed field, the sending LiveData in slot 0.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[5], (TextInputLayout) bindings[7], (AppCompatEditText) bindings[2], (TextInputLayout) bindings[6], (AppCompatEditText) bindings[1], (Toolbar) bindings[4], (TextView) bindings[8]
        );
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.titleInput.setTag(null);
        this.textInput.setTag(null);
        root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 51 is the only id accepted here.
        if (51 == variableId) {
            this.fragment = (CreateTopicFragment) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(51);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CreateTopicFragment fragment = this.fragment;

        LiveData<Boolean> sendingLive = null;

        boolean editingEnabled = false;
        boolean isLoading = false;
        DiscussViewModel model = null;
        if ((dirtyFlags & 0x7L) != 0L) {
            if (fragment != null) {
                // The fragment's model is cast to DiscussViewModel; a null fragment or null model
                // leaves sendingLive null.
                model = (DiscussViewModel) (fragment).getModel();
            }
            if (model != null) {
                sendingLive = model.getSendingLive();
            }
            // Registering on every pass follows a changed fragment or model to its current
            // LiveData, and registering null drops the previous observation.
            this.updateLiveDataRegistration(0, sendingLive);
            if (sendingLive != null) {
                // safeUnbox maps a null value to false, so an unset sending state counts as not
                // loading.
                isLoading = ViewDataBinding.safeUnbox(sendingLive.getValue());
            }
            // For example, a sending value of true gives isLoading true and editingEnabled false,
            // so the bar is shown and both inputs are disabled.
            editingEnabled = !isLoading;
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            // the progress bar follows the sending state
            ContentLoadingProgressBar progressBar = this.progressBar;
            if (isLoading) {
                progressBar.show();
            } else {
                progressBar.hide();
            }
            ViewBindingsKt.setEnabledState(this.titleInput, editingEnabled);
            ViewBindingsKt.setEnabledState(this.textInput, editingEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies within the 0x7 mask, so a full invalidation refreshes everything.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeModelSendingLive((LiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeModelSendingLive(LiveData<Boolean> liveData, int fieldId) {
        // fieldId 0 is the value change a LiveData reports. It sets bit 0x1, and returning true
        // lets the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
