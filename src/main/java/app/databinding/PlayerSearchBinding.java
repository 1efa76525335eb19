/*
 * Binds the player search screen: a search field and a results list. The field's text and
 * visibility come from the fragment's LiveData. The list is fed with an item adapter, a list
 * state, a nested-scroll flag and the selected player to scroll to. Five LiveData values are
 * observed at local field ids 0-4; their changes and a new fragment from setVariable set bits in
 * mDirtyFlags. executeBindings then refreshes only the views tied to set bits. Typed text flows
 * back into the query LiveData through the inverse listener, and an editor action hides the
 * keyboard.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemBinding;
import app.binding2.PlayerSelectFragment;
import app.viewmodel2.PlayerSearchViewModel;

import callback.TextChangeHandler;

import java.util.List;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.PlayerListItem;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class PlayerSearchBinding extends SearchResultsBinding implements TextChangeHandler.TextCallback {
    // writes the typed text back into the player search query
    public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change once the watcher is attached in a full rebind; nothing is
            // written while the fragment, its player view model or the query LiveData is null.
            String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            PlayerSelectFragment viewModel = mViewModel;
            if (viewModel != null) {
                PlayerSearchViewModel playerViewModel = viewModel.getPlayerViewModel();
                if (playerViewModel != null) {
                    androidx.lifecycle.MutableLiveData playerViewModelQuery = playerViewModel.getQuery();
                    if (playerViewModelQuery != null) {
                        // The query is observed at field 1, so this write returns through
                        // onFieldChange as bit 0x2 and schedules a rebind of the field's text.
                        playerViewModelQuery.setValue(callbackArg0);
                    }
                }
            }
        }
    };
    // bits 0-4: observed LiveData fields, bit 5: view model set, bit 6: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Editor action handler for the search field, attached only on a full rebind and leading back
     * to _internalCallbackOnEditorAction.
     */
    public final se.velrivik.pitch.utils.EditorActionHandler mCallback6;

    public PlayerSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root LinearLayout, 1 results list, 2 search field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PlayerSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData fields.
        super(bindingComponent, root, 5, (AppCompatEditText) bindings[2], (RecyclerView) bindings[1]);
        this.searchInput.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.resultsList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback6 = new TextChangeHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 51 is stored, as the fragment; bit 0x20 is in every per-view mask, so
        // all values are re-read. Other ids return false.
        if (51 == variableId) {
            mViewModel = (PlayerSelectFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(51);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnEditorAction(int callbackArg_0, CharSequence callbackArg_1) {
        Fragment viewModel = mViewModel;
        // The action id and text are ignored; the keyboard is hidden only while the fragment has
        // an activity.
        if (viewModel != null) {
            FragmentActivity activity = viewModel.getActivity();
            if (activity != null) {
                NavigationUtils.hideKeyboard(activity);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means bits set during this pass
            // trigger another pass instead of being lost.
            mDirtyFlags = 0L;
        }
        PlayerSelectFragment viewModel = mViewModel;
        ItemBinding adapterGetValue;
        List viewModelListStateGetValue;
        boolean viewModelNestedScrollLiveDataGetValue;
        String viewModelPlayerViewModelQueryGetValue;
        PlayerListItem viewModelSelectorViewModelSelectedPlayerGetValue;
        boolean searchInputGone;
        // 0x7f covers bits 0-6; with none set, every value keeps its default and no view is
        // touched.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // The adapter is not observed, so it is read only when the fragment changes (0x20) or
            // on a full rebind (0x40).
            adapterGetValue = (dirtyFlags & 0x60L) != 0L && viewModel != null ? (ItemBinding) viewModel.adapter.getValue() : null;
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData listState;
                if (viewModel != null) {
                    listState = (LiveData) viewModel.listState.getValue();
                } else {
                    listState = null;
                }
                // Each updateLiveDataRegistration call binds the current LiveData to its field id,
                // so a new fragment moves observation to its own LiveData, and a null drops it.
                updateLiveDataRegistration(0, listState);
                if (listState != null) {
                    viewModelListStateGetValue = (List) listState.getValue();
                } else {
                    viewModelListStateGetValue = null;
                }
            } else {
                viewModelListStateGetValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData viewModelNestedScrollLiveData;
                if (viewModel != null) {
                    viewModelNestedScrollLiveData = viewModel.getNestedScrollLiveData();
                } else {
                    viewModelNestedScrollLiveData = null;
                }
                updateLiveDataRegistration(3, viewModelNestedScrollLiveData);
                // A null LiveData or value unboxes to false, so nested scrolling is turned off.
                viewModelNestedScrollLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelNestedScrollLiveData != null ? (Boolean) viewModelNestedScrollLiveData.getValue() : null);
            } else {
                viewModelNestedScrollLiveDataGetValue = false;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                PlayerSearchViewModel playerViewModel;
                if (viewModel != null) {
                    playerViewModel = viewModel.getPlayerViewModel();
                } else {
                    playerViewModel = null;
                }
                LiveData playerViewModelQuery;
                if (playerViewModel != null) {
                    playerViewModelQuery = playerViewModel.getQuery();
                } else {
                    playerViewModelQuery = null;
                }
                // The query LiveData is reached through the player view model; if either is null,
                // nothing is observed at field 1 and the text becomes null.
                updateLiveDataRegistration(1, playerViewModelQuery);
                if (playerViewModelQuery != null) {
                    viewModelPlayerViewModelQueryGetValue = (String) playerViewModelQuery.getValue();
                } else {
                    viewModelPlayerViewModelQueryGetValue = null;
                }
            } else {
                viewModelPlayerViewModelQueryGetValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                PlayerSelectFragment.PlayerSelectViewModel selectorViewModel;
                if (viewModel != null) {
                    selectorViewModel = viewModel.getSelectorViewModel();
                } else {
                    selectorViewModel = null;
                }
                LiveData selectorViewModelSelectedPlayer;
                if (selectorViewModel != null) {
                    // The selected player comes through the fragment's selector view model; if
                    // either is null, the value stays null.
                    selectorViewModelSelectedPlayer = selectorViewModel.selectedPlayer;
                } else {
                    selectorViewModelSelectedPlayer = null;
                }
                updateLiveDataRegistration(2, selectorViewModelSelectedPlayer);
                if (selectorViewModelSelectedPlayer != null) {
                    viewModelSelectorViewModelSelectedPlayerGetValue = (PlayerListItem) selectorViewModelSelectedPlayer.getValue();
                } else {
                    viewModelSelectorViewModelSelectedPlayerGetValue = null;
                }
            } else {
                viewModelSelectorViewModelSelectedPlayerGetValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData viewModelSearchEnabledLiveData;
                if (viewModel != null) {
                    viewModelSearchEnabledLiveData = viewModel.getSearchEnabledLiveData();
                } else {
                    viewModelSearchEnabledLiveData = null;
                }
                updateLiveDataRegistration(4, viewModelSearchEnabledLiveData);
                // the input is hidden while searching is disabled
                searchInputGone = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelSearchEnabledLiveData != null ? (Boolean) viewModelSearchEnabledLiveData.getValue() : null));
            } else {
                searchInputGone = false;
            }
        } else {
            searchInputGone = false;
            adapterGetValue = null;
            viewModelListStateGetValue = null;
            viewModelSelectorViewModelSelectedPlayerGetValue = null;
            viewModelNestedScrollLiveDataGetValue = false;
            viewModelPlayerViewModelQueryGetValue = null;
        }
        // Example: a null search-enabled value unboxes to false, its negation is true, and the
        // field is hidden.
        if ((dirtyFlags & 0x70L) != 0L) {
            ViewBindingsKt.setGone(this.searchInput, searchInputGone);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelPlayerViewModelQueryGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Listeners and setHasFixedSize are applied once per full rebind, because they depend
            // on no observed value.
            ViewBindingsKt.setOnEditorAction(this.searchInput, mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.searchInputandroidTextAttrChanged);
            this.resultsList.setHasFixedSize(true);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // When both bits are set in one pass, the adapter is bound here before the list state
            // reaches updateItems at the end.
            ViewBindingsKt.bindRecyclerItems(this.resultsList, adapterGetValue);
        }
        // The nested-scroll flag is applied only when getBuildSdkInt reports API 21 or higher; on
        // older versions it is read but not applied.
        if ((dirtyFlags & 0x68L) != 0L && getBuildSdkInt() >= 21) {
            this.resultsList.setNestedScrollingEnabled(viewModelNestedScrollLiveDataGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // Scrolls the list to the selected player, which may be null.
            ViewBindingsKt.scrollToItem(this.resultsList, viewModelSelectorViewModelSelectedPlayerGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // The list state reaches the list last in the pass; a null list state is passed as is.
            ViewBindingsKt.updateItems(this.resultsList, viewModelListStateGetValue, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 alone suffices, because every mask in executeBindings contains it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the registration indexes in executeBindings: 0 list state, 1 query, 2
        // selected player, 3 nested scroll, 4 search enabled.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelListState((LiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelPlayerViewModelQuery((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModelSelectorViewModelSelectedPlayer((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 3: {
                return onChangeViewModelNestedScrollLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 4: {
                return onChangeViewModelSearchEnabledLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelListState(LiveData ViewModelListState, int fieldId) {
        // fieldId 0 means the whole value changed; the bit is set, and returning true asks for a
        // rebind that refreshes the list items.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlayerViewModelQuery(androidx.lifecycle.MutableLiveData ViewModelPlayerViewModelQuery, int fieldId) {
        // Bit 0x2 refreshes the search field's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectorViewModelSelectedPlayer(androidx.lifecycle.MutableLiveData ViewModelSelectorViewModelSelectedPlayer, int fieldId) {
        // Bit 0x4 scrolls the list to the new selection.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNestedScrollLiveData(androidx.lifecycle.MutableLiveData ViewModelNestedScrollLiveData, int fieldId) {
        // Bit 0x8 re-applies the nested-scrolling flag.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchEnabledLiveData(androidx.lifecycle.MutableLiveData ViewModelSearchEnabledLiveData, int fieldId) {
        // Bit 0x10 re-evaluates the search field's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
