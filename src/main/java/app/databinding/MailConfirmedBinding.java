/*
 * Binds the mail-confirmed screen. The signed-in user's email, read from the CurrentUser
 * singleton's LiveData rather than from a bound variable, fills the mail text, and the validation
 * button dismisses the bound MailConfirmedFragment. The bits are 0x1 for the user LiveData, 0x2
 * for the fragment and 0x4 for a full refresh; setVariable and onFieldChange only set them, and
 * executeBindings consumes them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.fragment.settings.MailConfirmedFragment;

public class MailConfirmedBinding extends CommonItemBinding implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Two views with ids but no expressions get slots 3 and 4 so that the base constructor
        // receives them.
        sViewsWithIds.put(R.id.ivBigLetter, 3);
        sViewsWithIds.put(R.id.tvTitleVerifyEmail, 4);
    }
    public final View.OnClickListener clickListener;

    public MailConfirmedBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MailConfirmedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, for the current-user LiveData.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        ((MaterialButton) this.validationButton).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((AppCompatTextView) this.mailText).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // The fragment bit 0x2 lies outside every mask in executeBindings, because the fragment is
        // read only when the button is tapped.
        if (51 == variableId) {
            this.dataHolder = (MailConfirmedFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(51);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only registration here, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        LiveData currentUser = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userEmail = null;
        // 0x5 means a user change or a full refresh, so the first pass (0x4) is what starts
        // observing the user LiveData.
        long userChanged = dirtyFlags & 0x5L;

        if (userChanged != 0) {
            LiveData<User> userLiveData = CurrentUser.INSTANCE.getUserLiveData();
            // Re-registering on each such pass keeps slot 0 on whatever LiveData CurrentUser
            // returns now.
            updateLiveDataRegistration(0, userLiveData);
            User user;
            if (userLiveData != null) {
                user = userLiveData.getValue();
            } else {
                user = null;
            }
            // If there is no user yet, the email stays null and the text is cleared.
            if (user != null) {
                userEmail = user.getEmail();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ((MaterialButton) this.validationButton).setOnClickListener(clickListener);
        }
        if (userChanged != 0) {
            TextBindingAdapter.setText((AppCompatTextView) this.mailText, userEmail);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // This is null until setVariable delivers the fragment, so a tap before that does nothing.
        DialogFragment fragment = (MailConfirmedFragment) this.dataHolder;
        if (fragment != null) {
            fragment.dismiss();
        }
    }
    // Bit flags of the bound values that changed since the last binding pass
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
