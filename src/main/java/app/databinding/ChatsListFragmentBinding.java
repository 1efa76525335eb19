/*
 * Binds a chat list screen: it gets the fragment's view model, observes its chats and view-state
 * LiveData, feeds them into a MultiStateView and a RecyclerView, and makes the nav button go back.
 * mDirtyFlags holds the pending work: bit 1 marks a chats change, bit 2 a state change, bit 4 a
 * new fragment and bit 8 a full invalidation. setVariable and onFieldChange only set bits and ask
 * for a rebind. executeBindings later reads and clears the bits and refreshes only the views whose
 * mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.kennyc.view.MultiStateView;

import java.util.List;

import app.adapter.ItemBinding;
import callback.ClickHandler;
import app.chat.ChatListViewModel;
import app.events.ViewState;
import app.events.ViewStateExtensionsKt;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.chat.ChatsListFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ChatsListFragmentBinding extends AppBarBinding implements ClickHandler.Listener {
    // The fragment variable.
    public se.velrivik.pitch.ui.fragment.chat.ChatsListFragment mFragment;
    /**
     * Maps the app bar's view id to binding slot 4, because the app bar has no binding tag of its
     * own; the constructor reads it back as bindings[4].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;
    public final MultiStateView multiStateView;
    public final RecyclerView mboundView3;

    static {
        sViewsWithIds.put(R.id.appBar, 4);
    }

    public ChatsListFragmentBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
    }

    private ChatsListFragmentBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Two local fields are reserved, one each for the chats and state LiveData that
        // executeBindings registers under ids 0 and 1.
        super(_bindingComponent, _root, 2, (AppBarLayout) bindings[4], (AppCompatImageButton) bindings[1]);
        this.mDirtyFlags = -1;
        this.navButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.multiStateView = (MultiStateView) bindings[2];
        this.multiStateView.setTag(null);
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        this.mboundView3 = recyclerView;
        recyclerView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickHandler(this, 1);
        // Overwrites the flags with 8 and requests a rebind, so the first pass sets the click
        // listener and, through masks 13, 14 and 12, reads every value.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 51 is accepted, and it sets the fragment; any other id returns false so
        // the caller knows it was not handled here.
        if (51 != variableId) {
            return false;
        }
        this.mFragment = (ChatsListFragment) variable;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
        return true;
    }

    @Override // callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Goes back through the hosting activity; nothing happens when the fragment is unset or
        // getActivity returns null.
        ChatsListFragment fragment = this.mFragment;
        boolean fragmentBoolean = fragment != null;
        if (fragmentBoolean) {
            ComponentActivity activity = fragment.getActivity();
            boolean activityBoolean = activity != null;
            if (activityBoolean) {
                activity.onBackPressed();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatsListFragment fragment = this.mFragment;
        ChatListViewModel fragmentViewModel = null;
        ItemBinding adapterValue = null;
        List chatList = null;
        ViewState viewState = null;
        // Example: after a chats change alone the flags are 1, so the chats list is reread (1 &
        // 13) and passed to updateItems, while state (1 & 14) and adapter (1 & 12) are left alone.
        if ((dirtyFlags & 15) != 0) {
            if (fragment != null) {
                fragmentViewModel = fragment.getViewModel();
            }
            if ((dirtyFlags & 13) != 0) {
                LiveData<?> chatsLiveData = null;
                if (fragmentViewModel != null) {
                    chatsLiveData = fragmentViewModel.getChats();
                }
                // Registers the chats LiveData as local field 0, so its later changes come back
                // through onFieldChange and set bit 1; the state LiveData below does the same as
                // field 1 for bit 2.
                updateLiveDataRegistration(0, chatsLiveData);
                if (chatsLiveData != null) {
                    chatList = (List) chatsLiveData.getValue();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData<?> stateLiveData = null;
                if (fragmentViewModel != null) {
                    stateLiveData = fragmentViewModel.getState();
                }
                updateLiveDataRegistration(1, stateLiveData);
                if (stateLiveData != null) {
                    viewState = (ViewState) stateLiveData.getValue();
                }
            }
            if ((dirtyFlags & 12) != 0 && fragment != null) {
                adapterValue = (ItemBinding) fragment.getAdapter();
            }
        }
        if ((dirtyFlags & 8) != 0) {
            this.navButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 14) != 0) {
            ViewStateExtensionsKt.applyViewState(this.multiStateView, viewState);
        }
        if ((12 & dirtyFlags) != 0) {
            // Within a pass the item binding is applied before the list is updated, so when both
            // masks match the adapter is bound first.
            ViewBindingsKt.bindRecyclerItems(this.mboundView3, adapterValue);
        }
        if ((dirtyFlags & 13) != 0) {
            ViewBindingsKt.updateItems(this.mboundView3, chatList, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelChats((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelState((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelChats(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
