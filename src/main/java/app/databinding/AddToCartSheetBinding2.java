/*
 * Binds an add-to-cart bottom sheet's views to the LiveData of the ProductViewModel that the bound
 * AddToCartBottomSheetFragment exposes, and routes clicks and inscription edits back to that
 * fragment and model. Changes are recorded as bits in mDirtyFlags: bits 0 to 13 are set by
 * onFieldChange for each observed LiveData, bit 14 by setFragment and bit 15 by invalidateAll.
 * executeBindings takes and clears those bits, re-reads only the affected LiveData, derives flags,
 * text and enabled state, and writes them to the views whose masks match. Eight ClickHandler
 * instances forward clicks by id to _internalCallbackOnClick, and three InverseBindingListeners
 * push name, number and option edits from inscriptionView into the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;
import java.util.Set;

import actions.ObjectConsumer;
import app.adapter.ItemBinding;
import bindingadapter.TextBindingAdapter;
import callback.ClickHandler;
import app.inscription.InscriptionViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.JerseyPlayer;
import se.velrivik.pitch.model.entities.response.shop.Product;
import se.velrivik.pitch.model.entities.response.shop.ProductSize;
import se.velrivik.pitch.model.entities.response.shop.StickerInfo;
import se.velrivik.pitch.model.entities.shop.CustomizationStep;
import se.velrivik.pitch.model.entities.shop.InscriptionOption;
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView;
import se.velrivik.pitch.ui.fragment.shop.AddToCartBottomSheetFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.shop.CustomizationType;
import app.shop.ProductViewModel;

/**
 * Implements ClickHandler.Listener so the click handlers built in the constructor can call back
 * into _internalCallbackOnClick with their numeric id; the mFragment field read throughout is not
 * declared here and comes from AddToCartSheetBinding.
 */
public class AddToCartSheetBinding2 extends AddToCartSheetBinding implements ClickHandler.Listener {

    /**
     * Maps the jersey_stickers_title view id to slot 20 of the array that mapBindings fills, so
     * that view is located by id rather than by tag; unlike the tagged views, its tag is not
     * cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.jersey_stickers_title, 20);
    }
    // variables
    // Pushes the name typed in the inscription view back into the view model
    public InverseBindingListener mboundView2androidTextAttrChangedbundle = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The current name is read from the view first; the chain below then stops without
            // writing if the fragment, its model, the formatter or the LiveData is null, so an
            // edit made before setFragment is not stored anywhere.
            String callbackArg_0 = se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.getNameText(inscriptionView);
            AddToCartBottomSheetFragment fragment = AddToCartSheetBinding2.this.mFragment;
            if (fragment != null) {
                ProductViewModel model = fragment.getModel();
                if (model != null) {
                    InscriptionViewModel vmProductFormatter = model.getProductFormatter();
                    if (vmProductFormatter != null) {
                        androidx.lifecycle.MutableLiveData<String> vmPlayerName = vmProductFormatter.getPlayerName();
                        if (vmPlayerName != null) {
                            vmPlayerName.setValue(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    // Pushes the number typed in the inscription view back into the view model
    public InverseBindingListener mboundView4androidTextAttrChangedbundle = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same null-guarded path as the name listener, but the result of getNumberText is
            // written unchanged as a String into playerNumber.
            String callbackArg_0 = se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.getNumberText(inscriptionView);
            AddToCartBottomSheetFragment fragment = AddToCartSheetBinding2.this.mFragment;
            if (fragment != null) {
                ProductViewModel model = fragment.getModel();
                if (model != null) {
                    InscriptionViewModel vmProductFormatter = model.getProductFormatter();
                    if (vmProductFormatter != null) {
                        androidx.lifecycle.MutableLiveData<String> vmPlayerNumber = vmProductFormatter.getPlayerNumber();
                        if (vmPlayerNumber != null) {
                            vmPlayerNumber.setValue(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    // Pushes the option selected in the inscription view back into the view model
    public InverseBindingListener mboundView2androidSelectedTabAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Uses setValue rather than postValue, so like the other two listeners it must run on
            // the main thread; the selected InscriptionOption is stored as returned, null
            // included.
            InscriptionOption callbackArg_0 = se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.getSelectedOption(inscriptionView);
            AddToCartBottomSheetFragment fragment = AddToCartSheetBinding2.this.mFragment;
            if (fragment != null) {
                ProductViewModel model = fragment.getModel();
                if (model != null) {
                    InscriptionViewModel vmProductFormatter = model.getProductFormatter();
                    if (vmProductFormatter != null) {
                        androidx.lifecycle.MutableLiveData<InscriptionOption> vmSelectedOption = vmProductFormatter.getSelectedOption();
                        if (vmSelectedOption != null) {
                            vmSelectedOption.setValue(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Starts as all ones, but the constructor's invalidateAll immediately replaces that with only
     * bit 15 (0x8000). Bits 0 to 13 mark individual LiveData and bit 14 the fragment variable;
     * every mask in executeBindings that tests bits 0 to 15 also includes 0xc000, so a new
     * fragment or a full invalidate recomputes every value.
     */
    public long mDirtyFlags = -1L;
    /**
     * These four views come from bindings slots 12, 18, 19 and 9 and are held by this class
     * instead of being passed to the superclass constructor.
     */
    public final AppCompatImageView sizeIcon;
    public final AppCompatTextView stockLeftView;
    public final ContentLoadingProgressBar loadingProgress;
    public final LinearLayout customizationContainer;
    /**
     * Each listener is a ClickHandler carrying the id that _internalCallbackOnClick switches on;
     * for example mCallback115 carries 7 and is attached to addToCartButton in executeBindings.
     */
    @Nullable
    public final View.OnClickListener mCallback113;
    @Nullable
    public final View.OnClickListener mCallback116;
    @Nullable
    public final View.OnClickListener mCallback114;
    @Nullable
    public final View.OnClickListener mCallback117;
    @Nullable
    public final View.OnClickListener mCallback115;
    @Nullable
    public final View.OnClickListener mCallback118;
    @Nullable
    public final View.OnClickListener mCallback111;
    @Nullable
    public final View.OnClickListener mCallback112;

    /**
     * mapBindings walks the view tree under root and fills an array of 21 slots, indexes 0 to 20,
     * including the id-only title at slot 20; the private constructor then casts each slot to its
     * view type.
     */
    public AddToCartSheetBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private AddToCartSheetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the count of local observable fields, matching the local ids 0 to 13 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 14
                , (MaterialButton) bindings[16]
                , (MaterialButton) bindings[17]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[10]
                , (MaterialButton) bindings[4]
                , (JerseyEditInscriptionView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[3]
                , (MaterialButton) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[7]
                , (AppCompatTextView) bindings[20]
                , (RecyclerView) bindings[6]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[11]);
        // The layout tags only served mapBindings to locate the views, so each located view has
        // its tag reset to null.
        this.addToCartButton.setTag(null);
        this.cancelButton.setTag(null);
        this.inscriptionContainer.setTag(null);
        this.sizeContainer.setTag(null);
        this.editButton.setTag(null);
        this.inscriptionView.setTag(null);
        this.summaryLayout.setTag(null);
        this.priceView.setTag(null);
        this.confirmButton.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.sizeIcon = (AppCompatImageView) bindings[12];
        this.sizeIcon.setTag(null);
        this.stockLeftView = (AppCompatTextView) bindings[18];
        this.stockLeftView.setTag(null);
        this.loadingProgress = (ContentLoadingProgressBar) bindings[19];
        this.loadingProgress.setTag(null);
        this.customizationContainer = (LinearLayout) bindings[9];
        this.customizationContainer.setTag(null);
        this.sizeList.setTag(null);
        this.quantityLeftText.setTag(null);
        this.nameView.setTag(null);
        this.totalView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the root view can be resolved
        // back to this instance.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback113 = new ClickHandler(this, 2);
        mCallback116 = new ClickHandler(this, 3);
        mCallback114 = new ClickHandler(this, 1);
        mCallback117 = new ClickHandler(this, 6);
        mCallback115 = new ClickHandler(this, 7);
        mCallback118 = new ClickHandler(this, 4);
        mCallback111 = new ClickHandler(this, 8);
        mCallback112 = new ClickHandler(this, 5);
        // Queues the first pass with only bit 15 set; no view is updated until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Accepts only the fragment variable; any other id returns false without a change, telling the
     * caller the variable does not belong to this layout. The value is cast without a check, so a
     * non-fragment object passed with id 51 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 51 is the binding id of the fragment variable
        if (51 == variableId) {
            setFragment((AddToCartBottomSheetFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment and sets bit 14 (0x4000) under the lock; because every input mask
     * includes that bit, the next pass re-reads the new fragment's model.
     * notifyPropertyChanged(51) informs property observers, and requestRebind schedules
     * executeBindings instead of running it here.
     */
    @Override
    public void setFragment(@Nullable AddToCartBottomSheetFragment value) {
        this.mFragment = value;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    /**
     * Reads mFragment at click time; every case does nothing when the fragment is null, and most
     * also stop when its model is null. Ids map to views as attached in executeBindings: 1
     * priceView, 2 editButton, 3 titleView, 4 confirmButton, 5 sizeContainer, 6
     * inscriptionContainer, 7 addToCartButton, 8 cancelButton.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                AddToCartBottomSheetFragment fragment1 = this.mFragment;
                if (fragment1 != null) {
                    ProductViewModel model = fragment1.getModel();
                    if (model != null) {
                        // The event carries no payload: null is posted, and observers receive it
                        // later on the main thread because postValue is asynchronous.
                        model.getStickerEvent().postValue(null);
                    }
                }
                break;
            }
            case 2: {
                AddToCartBottomSheetFragment fragment1 = this.mFragment;
                if (fragment1 != null) {
                    ProductViewModel model = fragment1.getModel();
                    if (model != null) {
                        // Because postValue is deferred, applySelection and the preference update
                        // both run before any observer of the message event sees it.
                        model.getMessageEvent().postValue(null);
                        model.getProductFormatter().applySelection();
                        model.getPreferences().setInscriptionStep(CustomizationStep.APPROVED);
                    }
                }
                break;
            }
            case 3: {
                AddToCartBottomSheetFragment fragment1 = this.mFragment;
                if (fragment1 != null) {
                    ProductViewModel model = fragment1.getModel();
                    if (model != null) {
                        // Clears the sticker selection by posting null, then posts the size event;
                        // both reach observers only after this click handler returns.
                        model.getSelectedStickers().postValue(null);
                        model.getSizeEvent().postValue(null);
                    }
                }
                break;
            }
            case 4: {
                AddToCartBottomSheetFragment fragment1 = this.mFragment;
                if (fragment1 != null) {
                    ProductViewModel model = fragment1.getModel();
                    if (model != null) {
                        model.getQuantityEvent().postValue(null);
                    }
                }
                break;
            }
            case 5: {
                AddToCartBottomSheetFragment fragment1 = this.mFragment;
                if (fragment1 != null) {
                    // Only the fragment is needed here, so unlike most cases this still runs when
                    // getModel() returns null.
                    fragment1.pickSize();
                }
                break;
            }
            case 6: {
                AddToCartBottomSheetFragment fragment1 = this.mFragment;
                if (fragment1 != null) {
                    fragment1.pickQuantity();
                }
                break;
            }
            case 7: {
                AddToCartBottomSheetFragment fragment1 = this.mFragment;
                if (fragment1 != null) {
                    ProductViewModel model = fragment1.getModel();
                    if (model != null) {
                        // The three values are read at click time, not taken from the last binding
                        // pass; each LiveData must be non-null, but their values may be null and
                        // are passed on as is, so with no size selected a null ProductSize is
                        // handed over.
                        LiveData vmProduct = model.getProduct();
                        if (vmProduct != null) {
                            Product vmProductGetValue = (Product) vmProduct.getValue();
                            LiveData vmQuantity = model.getQuantity();
                            if (vmQuantity != null) {
                                Integer vmQuantityGetValue = (Integer) vmQuantity.getValue();
                                LiveData vmSelectedSize = model.getSelectedSize();
                                if (vmSelectedSize != null) {
                                    ProductSize vmSelectedSizeGetValue = (ProductSize) vmSelectedSize.getValue();
                                    fragment1.onAddToCartClicked(vmProductGetValue, vmQuantityGetValue, vmSelectedSizeGetValue);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 8: {
                AddToCartBottomSheetFragment fragment1 = this.mFragment;
                if (fragment1 != null) {
                    ProductViewModel model = fragment1.getModel();
                    if (model != null) {
                        LiveData vmProduct = model.getProduct();
                        if (vmProduct != null) {
                            Product vmProductGetValue = (Product) vmProduct.getValue();
                            LiveData vmQuantity = model.getQuantity();
                            if (vmQuantity != null) {
                                Integer vmQuantityGetValue = (Integer) vmQuantity.getValue();
                                LiveData vmSelectedSize = model.getSelectedSize();
                                if (vmSelectedSize != null) {
                                    ProductSize vmSelectedSizeGetValue = (ProductSize) vmSelectedSize.getValue();
                                    // Same argument set as case 7, handed to onBuyNowClicked
                                    // instead.
                                    fragment1.onBuyNowClicked(vmProductGetValue, vmQuantityGetValue, vmSelectedSizeGetValue);
                                }
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs in phases: snapshot the pending bits, read the LiveData whose bits are set, derive
     * intermediate booleans, then write only the views whose masks match. While deriving, it ORs
     * extra bits above bit 15 into the local dirtyFlags to record which branch a condition took;
     * later blocks test those bits, so the order of the derivation blocks matters. These extra
     * bits exist only in the local copy and never reach mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits inside the lock means a LiveData change arriving during
            // this pass sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AddToCartBottomSheetFragment fragment = this.mFragment;
        boolean vmSelectedStickersPresent;
        ProductViewModel vm;
        boolean vmLoading;
        boolean vmProductMissing;
        boolean vmQuantityPresent;
        boolean vmCanSubmit;
        boolean vmProductPresent;
        FragmentManager childFragmentManager;
        boolean vmNotLoading;
        String vmPlayerNumberGetValue;
        ItemBinding<StickerInfo> stickerItemBinding;
        Integer vmQuantityGetValue;
        String vmPlayerNameGetValue;
        Product vmProductGetValue;
        boolean vmManyInStock;
        int vmSelectedStickersGetValueSize;
        ObjectConsumer<JerseyPlayer> vmPlayerSelectionGetValueConsumer;
        String stockLeftText;
        List vmStickersGetValue;
        InscriptionOption vmSelectedOptionGetValue;
        String customizeText;
        boolean vmNoStickersSelected;
        JerseyPlayer vmPlayerSelectionGetValue;
        // 0xffff covers all sixteen input bits; when none is set every derived value keeps its
        // default, no branch bit gets set, and none of the view-writing blocks below runs.
        if ((0xffffL & dirtyFlags) != 0L) {
            // The fragment manager and player-selection consumer are fetched only when player
            // selection (bit 9) or the fragment changed, the same mask under which
            // showPlayerSelector is called at the end.
            if ((dirtyFlags & 0xc200L) != 0L && fragment != null) {
                childFragmentManager = fragment.getChildFragmentManager();
                vmPlayerSelectionGetValueConsumer = fragment.getOnPlayerSelectionListener();
            } else {
                childFragmentManager = null;
                vmPlayerSelectionGetValueConsumer = null;
            }
            // The sticker item binding depends only on the fragment, so it is fetched under
            // 0xc000, the same mask that later rebinds sizeList's item binding.
            if ((dirtyFlags & 0xc000L) != 0L && fragment != null) {
                stickerItemBinding = fragment.getStickersItemBinding();
            } else {
                stickerItemBinding = null;
            }
            // All later reads go through the model; a null fragment leaves vm null and every
            // LiveData read below then yields null.
            if (fragment != null) {
                vm = fragment.getModel();
            } else {
                vm = null;
            }
            // 0xd002 means product (bit 1), selected size (bit 12), fragment or invalidate; a
            // selected-size change re-runs this block because the size label, colour and gravity
            // below depend on both product and selection.
            long productFlags = dirtyFlags & 0xd002L;
            if (productFlags != 0L) {
                LiveData vmProduct = vm != null ? vm.getProduct() : null;
                // Registering under local id 1 makes a later product change arrive in
                // onFieldChange as id 1, setting bit 1; passing null drops the previous
                // registration.
                updateLiveDataRegistration(1, vmProduct);
                vmProductGetValue = vmProduct != null ? (Product) vmProduct.getValue() : null;
                vmProductPresent = vmProductGetValue != null;
                vmProductMissing = vmProductGetValue == null;
                if (productFlags != 0L) {
                    // Presence is recorded in bit 0x2000000000 or 0x1000000000, and missing-ness
                    // in 0x2000000 or 0x1000000; the size block below tests these bits rather than
                    // the booleans.
                    if (vmProductPresent) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0xd002L) != 0L) {
                    if (vmProductMissing) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                vmProductGetValue = null;
                vmProductPresent = false;
                vmProductMissing = false;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                LiveData vmStockQuantity = vm != null ? vm.getStockQuantity() : null;
                updateLiveDataRegistration(6, vmStockQuantity);
                Integer vmStockQuantityGetValue = vmStockQuantity != null ? (Integer) vmStockQuantity.getValue() : null;
                // safeUnbox turns a null stock count into 0, so an unknown stock gives
                // vmManyInStock false. Example: stock 3 gives false, stock 12 gives true; that
                // flag goes to setGone for stockLeftView. The text itself is formatted with the
                // boxed value, not stockCount.
                int stockCount = safeUnbox(vmStockQuantityGetValue);
                stockLeftText = stockLeftView.getResources()
                        .getString(R.string.shop_product_purchase_picker_quantity_left, vmStockQuantityGetValue);
                vmManyInStock = stockCount > 10;
            } else {
                stockLeftText = null;
                vmManyInStock = false;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                LiveData vmStickers = vm != null ? vm.getStickers() : null;
                updateLiveDataRegistration(7, vmStickers);
                vmStickersGetValue = vmStickers != null ? (List) vmStickers.getValue() : null;
            } else {
                vmStickersGetValue = null;
            }
            long quantityFlags = dirtyFlags & 0xc100L;
            // Quantity presence sets bit 0x200000000 or 0x100000000; only the present bit lets the
            // plural string be built below, so intValue is never called on a null Integer.
            if (quantityFlags != 0L) {
                LiveData vmQuantity = vm != null ? vm.getQuantity() : null;
                updateLiveDataRegistration(8, vmQuantity);
                vmQuantityGetValue = vmQuantity != null ? (Integer) vmQuantity.getValue() : null;
                vmQuantityPresent = vmQuantityGetValue != null;
                if (quantityFlags != 0L) {
                    if (vmQuantityPresent) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            } else {
                vmQuantityGetValue = null;
                vmQuantityPresent = false;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                LiveData<Float> vmTotalPrice = vm != null ? vm.getTotalPrice() : null;
                updateLiveDataRegistration(10, vmTotalPrice);
                Float vmTotalPriceGetValue = vmTotalPrice != null ? vmTotalPrice.getValue() : null;
                // The confirm button text is the shop_customize_btn format filled with the current
                // total price; a null total goes to the formatter as is.
                customizeText = confirmButton.getResources().getString(R.string.shop_customize_btn, vmTotalPriceGetValue);
            } else {
                customizeText = null;
            }
            // 0xc235 is the union of the five formatter fields: player name (bit 0), selected
            // option (2), player number (4), can-submit (5) and player selection (9); the
            // formatter is looked up once and each sub-block re-reads only its own LiveData.
            if ((0xc235L & dirtyFlags) != 0L) {
                InscriptionViewModel vmProductFormatter = vm != null ? vm.getProductFormatter() : null;
                if ((0xc001L & dirtyFlags) != 0L) {
                    LiveData vmPlayerName = vmProductFormatter != null ? vmProductFormatter.getPlayerName() : null;
                    updateLiveDataRegistration(0, vmPlayerName);
                    vmPlayerNameGetValue = vmPlayerName != null ? (String) vmPlayerName.getValue() : null;
                } else {
                    vmPlayerNameGetValue = null;
                }
                if ((dirtyFlags & 0xc004L) != 0L) {
                    LiveData vmSelectedOption = vmProductFormatter != null ? vmProductFormatter.getSelectedOption() : null;
                    updateLiveDataRegistration(2, vmSelectedOption);
                    vmSelectedOptionGetValue = vmSelectedOption != null ? (InscriptionOption) vmSelectedOption.getValue() : null;
                } else {
                    vmSelectedOptionGetValue = null;
                }
                if ((dirtyFlags & 0xc010L) != 0L) {
                    LiveData vmPlayerNumber = vmProductFormatter != null ? vmProductFormatter.getPlayerNumber() : null;
                    updateLiveDataRegistration(4, vmPlayerNumber);
                    vmPlayerNumberGetValue = vmPlayerNumber != null ? (String) vmPlayerNumber.getValue() : null;
                } else {
                    vmPlayerNumberGetValue = null;
                }
                if ((dirtyFlags & 0xc020L) != 0L) {
                    LiveData vmCanSubmitData = vmProductFormatter != null ? vmProductFormatter.getCanSubmit() : null;
                    updateLiveDataRegistration(5, vmCanSubmitData);
                    // A null can-submit value unboxes to false, so setEnabledState gets false for
                    // the edit button until the formatter reports true.
                    vmCanSubmit = safeUnbox(vmCanSubmitData != null ? (Boolean) vmCanSubmitData.getValue() : null);
                } else {
                    vmCanSubmit = false;
                }
                if ((dirtyFlags & 0xc200L) != 0L) {
                    LiveData vmPlayerSelection = vmProductFormatter != null ? vmProductFormatter.getPlayerSelection() : null;
                    updateLiveDataRegistration(9, vmPlayerSelection);
                    vmPlayerSelectionGetValue = vmPlayerSelection != null ? (JerseyPlayer) vmPlayerSelection.getValue() : null;
                } else {
                    vmPlayerSelectionGetValue = null;
                }
            } else {
                vmPlayerNumberGetValue = null;
                vmPlayerSelectionGetValue = null;
                vmSelectedOptionGetValue = null;
                vmPlayerNameGetValue = null;
                vmCanSubmit = false;
            }
            long selectedStickersFlags = dirtyFlags & 0xc800L;
            // A null sticker set counts as size 0 but is recorded as absent in bit 0x400000000, so
            // null and empty differ only in vmSelectedStickersPresent. Example: a set of two gives
            // size 2, present true, vmNoStickersSelected false.
            if (selectedStickersFlags != 0L) {
                LiveData vmSelectedStickers = vm != null ? vm.getSelectedStickers() : null;
                updateLiveDataRegistration(11, vmSelectedStickers);
                Set vmSelectedStickersGetValue = vmSelectedStickers != null ? (Set) vmSelectedStickers.getValue() : null;
                vmSelectedStickersGetValueSize = vmSelectedStickersGetValue != null ? vmSelectedStickersGetValue.size() : 0;
                vmSelectedStickersPresent = vmSelectedStickersGetValue != null;
                if (selectedStickersFlags != 0L) {
                    if (vmSelectedStickersPresent) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                vmNoStickersSelected = vmSelectedStickersGetValueSize == 0;
            } else {
                vmSelectedStickersPresent = false;
                vmSelectedStickersGetValueSize = 0;
                vmNoStickersSelected = false;
            }
            // 0xe008 joins loading (bit 13) and page state (bit 3); either change must redo the
            // section flags, because loading overrides the page state.
            long loadingFlags = dirtyFlags & 0xe008L;
            if (loadingFlags != 0L) {
                LiveData vmLoadingData = vm != null ? vm.getLoading() : null;
                updateLiveDataRegistration(13, vmLoadingData);
                vmLoading = safeUnbox(vmLoadingData != null ? (Boolean) vmLoadingData.getValue() : null);
                if (loadingFlags != 0L) {
                    // Loading sets three bits and not loading the complementary three; the
                    // page-state block below tests only the not-loading bits (0x4000000,
                    // 0x10000000, 0x4000000000), so page state is read and registered only when
                    // not loading.
                    if (vmLoading) {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x20000000L | 0x8000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x10000000L | 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0xe000L) != 0L) {
                    // vmNotLoading is computed only for loading, fragment or invalidate changes
                    // (0xe000), not for a page-state change alone, matching the mask of the block
                    // that uses it.
                    vmNotLoading = safeUnbox(!vmLoading);
                } else {
                    vmNotLoading = false;
                }
            } else {
                vmNotLoading = false;
                vmLoading = false;
            }
        } else {
            vm = null;
            vmPlayerNumberGetValue = null;
            customizeText = null;
            vmNotLoading = false;
            vmPlayerSelectionGetValue = null;
            vmNoStickersSelected = false;
            childFragmentManager = null;
            vmPlayerSelectionGetValueConsumer = null;
            vmProductGetValue = null;
            vmProductPresent = false;
            vmSelectedOptionGetValue = null;
            vmPlayerNameGetValue = null;
            vmCanSubmit = false;
            vmQuantityGetValue = null;
            vmQuantityPresent = false;
            vmStickersGetValue = null;
            vmSelectedStickersGetValueSize = 0;
            vmLoading = false;
            stickerItemBinding = null;
            stockLeftText = null;
            vmManyInStock = false;
            vmSelectedStickersPresent = false;
            vmProductMissing = false;
        }
        // True only if the set was present (bit 0x800000000) and non-empty; a null set gives false
        // even though its count defaults to 0.
        boolean vmHasSelectedStickers = (dirtyFlags & 0x800000000L) != 0L && vmSelectedStickersGetValueSize > 0;
        boolean vmNotSizeQuantity;
        boolean vmNotSticker;
        boolean vmNotInscription;
        // Each flag is true only when the not-loading bit is set and the page state differs from
        // that section; for example not loading with STICKER gives vmNotSticker false and the
        // other two true.
        if ((dirtyFlags & 0x4014000000L) != 0L) {
            LiveData vmPageState = vm != null ? vm.getPageState() : null;
            updateLiveDataRegistration(3, vmPageState);
            CustomizationType vmPageStateGetValue = vmPageState != null ? (CustomizationType) vmPageState.getValue() : null;
            vmNotSizeQuantity = (dirtyFlags & 0x10000000L) != 0L && vmPageStateGetValue != CustomizationType.SIZE_QUANTITY;
            vmNotSticker = (dirtyFlags & 0x4000000L) != 0L && vmPageStateGetValue != CustomizationType.STICKER;
            vmNotInscription = (dirtyFlags & 0x4000000000L) != 0L && vmPageStateGetValue != CustomizationType.INSCRIPTION;
        } else {
            vmNotInscription = false;
            vmNotSizeQuantity = false;
            vmNotSticker = false;
        }
        boolean vmNoSizes;
        boolean vmHasSizes;
        // Sizes are counted only when the product is known present (0x2000000000) or known not
        // missing (0x1000000); a product whose size list is null counts as zero sizes.
        if ((dirtyFlags & 0x2001000000L) != 0L) {
            List<ProductSize> vmProductGetValueGetSizes = vmProductGetValue != null ? vmProductGetValue.getSizes() : null;
            int vmProductGetValueGetSizesSize = vmProductGetValueGetSizes != null ? vmProductGetValueGetSizes.size() : 0;
            vmNoSizes = (dirtyFlags & 0x1000000L) != 0L && vmProductGetValueGetSizesSize == 0;
            vmHasSizes = (dirtyFlags & 0x2000000000L) != 0L && vmProductGetValueGetSizesSize > 0;
        } else {
            vmHasSizes = false;
            vmNoSizes = false;
        }
        String quantityString;
        // Reached only when quantity is non-null; for example quantity 3 selects the plural form
        // of pieces for 3 and formats it with that value.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            quantityString = quantityLeftText.getResources()
                    .getQuantityString(R.plurals.pieces, vmQuantityGetValue.intValue(), vmQuantityGetValue);
        } else {
            quantityString = null;
        }
        long productFlags = dirtyFlags & 0xd002L;
        // Completes the size booleans: vmNoSizes ends true when the product is missing or has no
        // sizes, and vmHasSizes is true only for a present product with at least one size. The
        // results go into bits 0x200000/0x100000 and 0x80000/0x40000 for the selected-size block.
        if (productFlags != 0L) {
            if (vmProductMissing) {
                vmNoSizes = true;
            }
            if (!vmProductPresent) {
                vmHasSizes = false;
            }
            if (productFlags != 0L) {
                dirtyFlags |= vmNoSizes ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0xd002L) != 0L) {
                dirtyFlags |= vmHasSizes ? 524288L : 262144L;
            }
        } else {
            vmHasSizes = false;
            vmNoSizes = false;
        }
        boolean hideSizeQuantity;
        boolean hideStickers;
        boolean hideInscription;
        if ((dirtyFlags & 0xe008L) != 0L) {
            // While loading, all three hide flags are true; otherwise only the flag of the section
            // matching the page state is false. Example: not loading with INSCRIPTION gives
            // hideInscription false (summaryLayout) and the other two true; a null page state
            // gives all three true.
            hideSizeQuantity = vmLoading ? true : vmNotSizeQuantity;
            hideStickers = vmLoading ? true : vmNotSticker;
            hideInscription = vmLoading ? true : vmNotInscription;
        } else {
            hideInscription = false;
            hideStickers = false;
            hideSizeQuantity = false;
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            // A missing quantity gives an empty string rather than null for quantityLeftText.
            if (!vmQuantityPresent) {
                quantityString = "";
            }
        } else {
            quantityString = null;
        }
        boolean hideClearStickers;
        if ((dirtyFlags & 0xc800L) != 0L) {
            // hideClearStickers, given to setGone for titleView, is true once at least one sticker
            // is selected and false for a null or empty selection; vmNoStickersSelected, used for
            // confirmButton, is true for null or empty.
            hideClearStickers = !vmSelectedStickersPresent ? false : vmHasSelectedStickers;
        } else {
            hideClearStickers = false;
        }
        boolean vmSizeSelected;
        LiveData vmSelectedSize;
        ProductSize vmSelectedSizeGetValue;
        boolean vmSizeMissing;
        // 0x180000 means the product has sizes (0x80000) or is not in the no-sizes case
        // (0x100000); only then is the selected size read, with vmSizeSelected needing sizes plus
        // a selection and vmSizeMissing true when the selection is null.
        if ((dirtyFlags & 0x180000L) != 0L) {
            if (vm != null) {
                vmSelectedSize = vm.getSelectedSize();
            } else {
                vmSelectedSize = null;
            }
            updateLiveDataRegistration(12, vmSelectedSize);
            if (vmSelectedSize != null) {
                vmSelectedSizeGetValue = (ProductSize) vmSelectedSize.getValue();
            } else {
                vmSelectedSizeGetValue = null;
            }
            vmSizeSelected = (dirtyFlags & 0x80000L) != 0L && vmSelectedSizeGetValue != null;
            vmSizeMissing = (dirtyFlags & 0x100000L) != 0L && vmSelectedSizeGetValue == null;
        } else {
            vmSelectedSize = null;
            vmSelectedSizeGetValue = null;
            vmSizeSelected = false;
            vmSizeMissing = false;
        }
        long sizeFlags = dirtyFlags & 0xd002L;
        int sizeTextColor;
        int sizeGravity;
        // Final rules: vmSizeSelected means the product has sizes and one is chosen; vmSizeMissing
        // means it has none or none is chosen. Example: sizes S and M with M chosen gives the main
        // colour and start gravity; with nothing chosen gives the hint colour, centered text, and
        // vmSizeMissing true for setGone on sizeIcon and totalView.
        if (sizeFlags != 0L) {
            if (!vmHasSizes) {
                vmSizeSelected = false;
            }
            if (vmNoSizes) {
                vmSizeMissing = true;
            }
            if (sizeFlags != 0L) {
                if (vmSizeSelected) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x400000L;
                }
            }
            if ((dirtyFlags & 0xd002L) != 0L) {
                dirtyFlags |= vmSizeMissing ? 2147483648L : 1073741824L;
            }
            sizeTextColor = getColorFromResource(nameView,
                    vmSizeSelected ? R.color.colorMain : R.color.colorHint);
            // 1 centers the text horizontally, 8388611 aligns it to the start
            sizeGravity = vmSizeMissing ? 1 : 8388611;
        } else {
            vmSizeMissing = false;
            sizeGravity = 0;
            vmSizeSelected = false;
            sizeTextColor = 0;
        }
        String sizeLabel;
        // Bit 0x800000 is set only when vmSizeSelected is true, so the label here is the chosen
        // size's value.
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (vm != null) {
                vmSelectedSize = vm.getSelectedSize();
            }
            updateLiveDataRegistration(12, vmSelectedSize);
            if (vmSelectedSize != null) {
                vmSelectedSizeGetValue = (ProductSize) vmSelectedSize.getValue();
            }
            if (vmSelectedSizeGetValue != null) {
                sizeLabel = vmSelectedSizeGetValue.getValue();
            } else {
                sizeLabel = null;
            }
        } else {
            sizeLabel = null;
        }
        boolean productChanged = (dirtyFlags & 0xd002L) != 0L;
        // Without a selected size the label falls back to shop_product_one_size, both when the
        // product has no sizes and when sizes exist but none is chosen.
        if (productChanged) {
            if (!vmSizeSelected) {
                sizeLabel = nameView.getResources().getString(R.string.shop_product_one_size);
            }
        } else {
            sizeLabel = null;
        }
        // vmNotLoading sets the enabled state of the add-to-cart, cancel, inscription and size
        // views and is also the flag given to setGone for the progress bar.
        if ((dirtyFlags & 0xe000L) != 0L) {
            this.addToCartButton.setEnabled(vmNotLoading);
            this.cancelButton.setEnabled(vmNotLoading);
            this.inscriptionContainer.setEnabled(vmNotLoading);
            this.sizeContainer.setEnabled(vmNotLoading);
            ViewBindingsKt.setGone(this.loadingProgress, vmNotLoading);
        }
        // Set once on the first binding pass
        if ((0x8000L & dirtyFlags) != 0L) {
            this.addToCartButton.setOnClickListener(mCallback115);
            this.cancelButton.setOnClickListener(mCallback111);
            this.inscriptionContainer.setOnClickListener(mCallback117);
            this.editButton.setOnClickListener(mCallback113);
            // The edit button label is formatted once with a fixed 10.0 rather than from the view
            // model, so total price changes do not refresh it.
            TextBindingAdapter.setText(this.editButton,
                    this.editButton.getResources().getString(R.string.shop_customize_btn, Float.valueOf(10.0F)));
            // The three inverse listeners are attached only on a full invalidate, so they exist
            // from the first pass on, before any model-to-view write below reaches
            // inscriptionView.
            se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.addNameChangeListener(this.inscriptionView, mboundView2androidTextAttrChangedbundle);
            se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.addNumberChangeListener(this.inscriptionView, mboundView4androidTextAttrChangedbundle);
            se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.addOptionChangeListener(this.inscriptionView, mboundView2androidSelectedTabAttrChanged);
            this.priceView.setOnClickListener(mCallback114);
            this.confirmButton.setOnClickListener(mCallback118);
            this.titleView.setOnClickListener(mCallback116);
            this.sizeList.setHasFixedSize(true);
        }
        // Focus and click state follow vmHasSizes, and the id-5 listener (pickSize) is reattached
        // whenever this mask matches; a selected-size change alone (bit 12) recomputes vmHasSizes
        // but does not reach this block.
        if ((0xc002L & dirtyFlags) != 0L) {
            this.sizeContainer.setFocusable(vmHasSizes);
            this.sizeContainer.setOnClickListener(mCallback112);
            this.sizeContainer.setClickable(vmHasSizes);
        }
        if ((0xc020L & dirtyFlags) != 0L) {
            ViewBindingsKt.setEnabledState(this.editButton, vmCanSubmit);
        }
        // Model-to-view side of the two-way inscription binding: name, number and option are
        // written into inscriptionView only when their own bit, the fragment or invalidate is set.
        if ((0xc001L & dirtyFlags) != 0L) {
            se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.setNameText(this.inscriptionView, vmPlayerNameGetValue);
        }
        if ((0xc010L & dirtyFlags) != 0L) {
            se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.setNumberText(this.inscriptionView, vmPlayerNumberGetValue);
        }
        if ((0xc004L & dirtyFlags) != 0L) {
            se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.selectTabForOption(this.inscriptionView, vmSelectedOptionGetValue);
        }
        // Passes the selected player with the child fragment manager and consumer fetched at the
        // top under the same mask.
        if ((dirtyFlags & 0xc200L) != 0L) {
            se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionViewKt.showPlayerSelector(this.inscriptionView, vmPlayerSelectionGetValue, childFragmentManager, vmPlayerSelectionGetValueConsumer);
        }
        if ((dirtyFlags & 0xe008L) != 0L) {
            ViewBindingsKt.setGone(this.summaryLayout, hideInscription);
            ViewBindingsKt.setGone(this.contentLayout, hideStickers);
            ViewBindingsKt.setGone(this.customizationContainer, hideSizeQuantity);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            ViewBindingsKt.setGone(this.confirmButton, vmNoStickersSelected);
            ViewBindingsKt.setGone(this.titleView, hideClearStickers);
        }
        if ((0xc400L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.confirmButton, customizeText);
        }
        // The size row's icon, label, colour, gravity and total flag are written together whenever
        // the product, selected size or fragment changes.
        if (productChanged) {
            ViewBindingsKt.setGone(this.sizeIcon, vmSizeMissing);
            this.nameView.setGravity(sizeGravity);
            TextBindingAdapter.setText(this.nameView, sizeLabel);
            this.nameView.setTextColor(sizeTextColor);
            ViewBindingsKt.setGone(this.totalView, vmSizeMissing);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            ViewBindingsKt.setGone(this.stockLeftView, vmManyInStock);
            TextBindingAdapter.setText(this.stockLeftView, stockLeftText);
        }
        // sizeList receives the sticker item binding when the fragment changes and the sticker
        // list when stickers change; the two false arguments are passed to updateItems unchanged.
        if ((dirtyFlags & 0xc000L) != 0L) {
            ViewBindingsKt.bindRecyclerItems(this.sizeList, stickerItemBinding);
        }
        if ((0xc080L & dirtyFlags) != 0L) {
            ViewBindingsKt.updateItems(this.sizeList, vmStickersGetValue, false, false);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            TextBindingAdapter.setText(this.quantityLeftText, quantityString);
        }
    }

    /**
     * Returns true while any bit is pending, including bits set after the last executeBindings
     * took its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all pending bits with only 0x8000; since every input mask includes that bit, the
     * next pass recomputes all values and re-attaches the click and inverse listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32768L;
        }
        requestRebind();
    }

    /**
     * Maps local id n to bit 1 << n, for example id 12 (selected size) sets 0x1000, and returns
     * true so a rebind is requested; a field id other than 0 returns false without marking
     * anything.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData vmPlayerName = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData vmProduct = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData vmSelectedOption = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Page state here and total price in case 10 are cast to LiveData rather than
            // MutableLiveData; only the dirty bit matters, so the cast type makes no difference to
            // the result.
            case 3: {
                androidx.lifecycle.LiveData vmPageState = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                androidx.lifecycle.MutableLiveData vmPlayerNumber = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                androidx.lifecycle.MutableLiveData vmCanSubmit = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                androidx.lifecycle.MutableLiveData vmStockQuantity = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                androidx.lifecycle.MutableLiveData vmStickers = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                androidx.lifecycle.MutableLiveData vmQuantity = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 9: {
                androidx.lifecycle.MutableLiveData vmPlayerSelection = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 10: {
                LiveData vmTotalPrice = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 11: {
                androidx.lifecycle.MutableLiveData vmSelectedStickers = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 12: {
                androidx.lifecycle.MutableLiveData vmSelectedSize = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 13: {
                // Loading is bit 13 (0x2000), which feeds both the enabled-state block and the
                // section flags through masks 0xe000 and 0xe008.
                androidx.lifecycle.MutableLiveData vmLoading = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Local ids 0 to 13 are the only ones registered in executeBindings, so any other id
            // reports no change.
            default:
                return false;
        }
    }
}
