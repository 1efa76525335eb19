/*
 * Binds the wardrobe screen: a toolbar with title, menu and back navigation, a progress bar, a
 * paging item list, and texts for the selected item's order date, order number and product name.
 * The fragment is the only variable (id 51, bit 0x10); everything else is read through it and its
 * view model. Four sources are observed: loading (slot 0, bit 0x1), toolbar title (slot 1, 0x2),
 * the item list (slot 2, 0x4) and the selected item (slot 3, 0x8). invalidateAll sets 0x20, which
 * also wires the listeners. Menu, back, page-selection and help events come back through handler
 * source ids 1 to 4 and go to the fragment or its view model.
 */
package app.databinding;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import app.adapter.ItemBindingSet;
import bindingadapters.TextBindingAdapter;
import callback.CardClickHandler;
import callback.ClickHandler;
import callback.MenuHandler;
import app.decor.PageSelectionListener;
import menu.MenuItemClickAdapter;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem;
import se.velrivik.pitch.ui.fragment.shop.HelpBottomSheetDialog;
import se.velrivik.pitch.ui.fragment.shop.MyWardrobeFragment;
import se.velrivik.pitch.utils.ObservableArrayList;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.shop.WardrobeViewModel;

public class WardrobeBinding extends MyWardrobeBinding implements ClickHandler.ClickListener, CardClickHandler.CardClickListener, MenuHandler.MenuListener {

    // data binding
    public long dirtyFlags = -1L;
    public final ContentLoadingProgressBar progressBar;
    // listeners
    public final View.OnClickListener onBackClick;
    public final View.OnClickListener onHelpClick;
    public final PageSelectionListener onAnimationClick;
    public final se.velrivik.pitch.utils.MenuClickCallback onMenuItemClick;

    public WardrobeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight tagged views are collected; bindings[0] is the root LinearLayout, which only gets
        // its tag cleared and is not kept.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private WardrobeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (RecyclerView) bindings[2],
                (Toolbar) bindings[1]);
        this.subtitleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.emptyText.setTag(null);
        this.actionText.setTag(null);
        this.imageView.setTag(null);
        this.itemsList.setTag(null);
        this.toolbar.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Source ids route callbacks: 1 is the menu, 2 is back, 3 is page selection and 4 is help.
        this.onBackClick = new ClickHandler(this, 2);
        this.onHelpClick = new ClickHandler(this, 4);
        this.onAnimationClick = new CardClickHandler(this, 3);
        this.onMenuItemClick = new MenuHandler(this, 1);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (51 == variableId) {
            this.fragment = (MyWardrobeFragment) variable;
            synchronized (this) {
                // Bit 0x10 is in every mask that reads the fragment (0x3f, 0x32, 0x3d, 0x31, 0x34,
                // 0x38, 0x30), so a new fragment refreshes all derived values and re-registers all
                // four sources.
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnMenuItemClick(int sourceId, MenuItem callbackArg_0) {
        // Menu clicks go to the fragment's onOptionsItemSelected and its result is dropped.
        // Without a fragment the click is ignored.
        MyWardrobeFragment fragment = this.fragment;
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onOptionsItemSelected(callbackArg_0);
        }
    }

    /**
     * The carousel's snapped page (source id 3) becomes the selected item, whose date, number and
     * name the texts show. Nothing happens without a fragment or for a position outside the list.
     */
    @Override
    public final void _internalCallbackOnPageSelected(int sourceId, int position) {
        MyWardrobeFragment fragment = this.fragment;
        if (fragment != null) {
            WardrobeViewModel viewModel = fragment.getViewModel();
            ObservableArrayList<WardrobeItem> items = viewModel.getWardrobeItems();
            if (position >= 0 && position < items.size()) {
                viewModel.getSelectedItem().onNext(items.get(position));
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                MyWardrobeFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Back navigation is handed to the hosting activity's onBackPressed.
                    ComponentActivity fragmentRequireActivity = fragment.requireActivity();
                    boolean fragmentRequireActivityJavaLangObjectNull = (fragmentRequireActivity) != (null);
                    if (fragmentRequireActivityJavaLangObjectNull) {
                        fragmentRequireActivity.onBackPressed();
                    }
                }
                break;
            }
            case 4: {
                MyWardrobeFragment fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // The help sheet needs a context, so a fragment without one shows nothing.
                    Context fragmentContext = fragment.getContext();
                    if (fragmentContext != null) {
                        new HelpBottomSheetDialog(fragmentContext).show();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyWardrobeFragment fragment = this.fragment;
        int titleressValue;
        boolean notLoading;
        ObservableArrayList<WardrobeItem> viewModelWardrobeItems;
        String viewModelSelectedItemProductName;
        String orderDateText;
        String orderNoText;
        ItemBindingSet itemsAdapter;
        // 0x3f is the union of all six bits, so this block is skipped only when nothing is dirty.
        if ((0x3fL & dirtyFlags) != 0L) {
            // 0x32 is the title bit, the fragment bit and the full bit. The title is read as an
            // Integer resource, and a null value unboxes to 0.
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData toolbarTitle;
                if (fragment != null) {
                    toolbarTitle = fragment.toolbarTitle;
                } else {
                    toolbarTitle = null;
                }
                updateLiveDataRegistration(1, toolbarTitle);
                titleressValue = ViewDataBinding.safeUnbox(toolbarTitle != null ? (Integer) toolbarTitle.getValue() : null);
            } else {
                titleressValue = 0;
            }
            // 0x3d leaves out the title bit 0x2, so a title-only change does not look up the view
            // model.
            if ((dirtyFlags & 0x3dL) != 0L) {
                WardrobeViewModel viewModel;
                if (fragment != null) {
                    viewModel = fragment.getViewModel();
                } else {
                    viewModel = null;
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    LiveData viewModelLoading;
                    if (viewModel != null) {
                        viewModelLoading = viewModel.isLoading();
                    } else {
                        viewModelLoading = null;
                    }
                    // notLoading drives the progress bar's gone state. Trace: loading true gives
                    // false, so the bar shows; loading false, a null value or no view model gives
                    // true, so the bar is hidden.
                    updateLiveDataRegistration(0, viewModelLoading);
                    notLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null));
                } else {
                    notLoading = false;
                }
                if ((dirtyFlags & 0x34L) != 0L) {
                    if (viewModel != null) {
                        viewModelWardrobeItems = viewModel.getWardrobeItems();
                    } else {
                        viewModelWardrobeItems = null;
                    }
                    // The items are an ObservableArrayList rather than LiveData, so they use
                    // updateRegistration, and list changes arrive as local field 2 with bit 0x4.
                    updateRegistration(2, viewModelWardrobeItems);
                } else {
                    viewModelWardrobeItems = null;
                }
                if ((dirtyFlags & 0x38L) != 0L) {
                    LiveData<WardrobeItem> viewModelSelectedItemLiveData;
                    if (viewModel != null) {
                        viewModelSelectedItemLiveData = viewModel.getSelectedItemLive();
                    } else {
                        viewModelSelectedItemLiveData = null;
                    }
                    // Slot 3 follows the selected-item LiveData; its changes set bit 0x8 and
                    // refresh the three item texts.
                    updateLiveDataRegistration(3, viewModelSelectedItemLiveData);
                    WardrobeItem viewModelSelectedItem;
                    if (viewModelSelectedItemLiveData != null) {
                        viewModelSelectedItem = viewModelSelectedItemLiveData.getValue();
                    } else {
                        viewModelSelectedItem = null;
                    }
                    Date viewModelSelectedItemOrderDate;
                    String viewModelOrderNo;
                    if (viewModelSelectedItem != null) {
                        viewModelSelectedItemOrderDate = viewModelSelectedItem.getOrderDate();
                        viewModelSelectedItemProductName = viewModelSelectedItem.getProductName();
                        viewModelOrderNo = viewModelSelectedItem.getOrderNo();
                    } else {
                        viewModelOrderNo = null;
                        viewModelSelectedItemOrderDate = null;
                        viewModelSelectedItemProductName = null;
                    }
                    if (fragment != null) {
                        // A missing date gives an empty text. Otherwise the date is checked in
                        // order: today, then yesterday by adding one day in milliseconds, then a
                        // formatted date. Example: an order at 10:00 yesterday plus 86400000 falls
                        // at 10:00 today, so the yesterday text is chosen.
                        if (viewModelSelectedItemOrderDate == null) {
                            orderDateText = "";
                        } else if (DateUtils.isToday(viewModelSelectedItemOrderDate.getTime())) {
                            orderDateText = fragment.getString(R.string.wardrobe_product_bought_today);
                        } else if (DateUtils.isToday(viewModelSelectedItemOrderDate.getTime() + 86400000L)) {
                            // bought one day before today
                            orderDateText = fragment.getString(R.string.wardrobe_product_bought_yesterday);
                        } else {
                            orderDateText = fragment.getString(R.string.wardrobe_product_bought_date, viewModelSelectedItemOrderDate);
                        }
                    } else {
                        // Without a fragment no string resources are reached through it, so the
                        // date text is null.
                        orderDateText = null;
                    }
                    // Resources come from actionText, so the order number text is built even
                    // without a fragment; a null order number is passed into the format as it is.
                    orderNoText = this.actionText.getResources().getString(R.string.shop_payment_success_order_no, viewModelOrderNo);
                } else {
                    orderNoText = null;
                    orderDateText = null;
                    viewModelSelectedItemProductName = null;
                }
            } else {
                orderNoText = null;
                notLoading = false;
                viewModelWardrobeItems = null;
                orderDateText = null;
                viewModelSelectedItemProductName = null;
            }
            // The adapter is taken from the fragment's adapterDelegate only on the fragment or
            // full bit (0x30); otherwise it is null and not pushed.
            itemsAdapter = (dirtyFlags & 0x30L) != 0L && fragment != null ? (ItemBindingSet) fragment.adapterDelegate.getValue() : null;
        } else {
            itemsAdapter = null;
            orderNoText = null;
            titleressValue = 0;
            notLoading = false;
            viewModelWardrobeItems = null;
            orderDateText = null;
            viewModelSelectedItemProductName = null;
        }

        // 0x20 is set only by invalidateAll, so the help click, the list's scroll handling with
        // page selection, the menu listener and the navigation click are wired once per full
        // rebind.
        if ((0x20L & dirtyFlags) != 0L) {
            this.subtitleText.setOnClickListener(this.onHelpClick);
            ViewBindingsKt.setupRecyclerScrollHandling(this.itemsList, true, 0.9, this.onAnimationClick);
            Toolbar toolbar = this.toolbar;
            se.velrivik.pitch.utils.MenuClickCallback menuItemListener = this.onMenuItemClick;
            toolbar.setOnMenuItemClickListener(new MenuItemClickAdapter(menuItemListener));
            ViewBindingsKt.setNavigationClickListener(this.toolbar, this.onBackClick);
        }
        if ((0x31L & dirtyFlags) != 0L) {
            ViewBindingsKt.setGone(this.progressBar, notLoading);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            TextBindingAdapter.setText(this.emptyText, orderDateText);
            TextBindingAdapter.setText(this.actionText, orderNoText);
            TextBindingAdapter.setText(this.imageView, viewModelSelectedItemProductName);
        }
        if ((0x30L & dirtyFlags) != 0L) {
            // On a full rebind this runs before updateItems, so the list receives its adapter
            // state before its items.
            ViewBindingsKt.submitRecyclerState(this.itemsList, itemsAdapter, null);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            ViewBindingsKt.updateItems(this.itemsList, viewModelWardrobeItems, false, false);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            se.velrivik.pitch.utils.ViewBindingsKt.setTitleRes(this.toolbar, titleressValue);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots used in executeBindings: 0 for loading, 1
        // for toolbar title, 2 for items and 3 for the selected item.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeFragmentToolbarTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelItems((ObservableArrayList) object, fieldId);
            case 3:
                return onChangeViewModelSelectedItem((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentToolbarTitle(androidx.lifecycle.MutableLiveData fragmentToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableArrayList viewModelItems, int fieldId) {
        // For the ObservableArrayList only field id 0 marks bit 0x4; any other id returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedItem(LiveData viewModelSelectedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so this single bit recomputes and
            // reapplies everything.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
