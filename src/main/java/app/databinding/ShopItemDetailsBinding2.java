/*
 * Fills the shop item details screen from a fragment and two LiveData of its view model, the
 * product and the stickers. setFragment and the two observed slots each set one dirty bit.
 * executeBindings takes and clears the flags under the lock, re-registers the LiveData it reads,
 * and updates only the views whose mask overlaps the taken bits. The four listeners are created
 * once in the constructor and look up the current fragment when they fire, so clicks and pull to
 * refresh act on whichever fragment is set at that moment, and do nothing without one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

import java.util.List;
import java.util.Set;

import app.navigation.directions.ActionGlobalProductAddToCart;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.shop.Product;
import se.velrivik.pitch.model.entities.response.shop.StickerInfo;
import se.velrivik.pitch.ui.custom.ExpandableTextView;
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView;
import se.velrivik.pitch.ui.fragment.shop.ShopItemDetailsFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Binding for fragment_shop_item_details. The only variable is the fragment (51); the product, its
 * image urls and the stickers come from the fragment's view model. Dirty bits: 0x1 product
 * LiveData, 0x2 stickers LiveData, 0x4 fragment, 0x8 full rebind.
 */
public class ShopItemDetailsBinding2 extends ShopItemDetailsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final AppCompatTextView featuresText;
    @NonNull
    private final AppCompatTextView toolbarTitleText;

    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShopItemDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 35 views: index 0 is the root coordinator, and 1 to 34 go to the
        // superclass fields in the order of the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private ShopItemDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: slot 0 watches the product LiveData and slot 1 the stickers
        // LiveData, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (NestedScrollView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[12]
            , (JerseyEditInscriptionView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[19]
            , (MaterialButton) bindings[20]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[22]
            , (ExpandableTextView) bindings[23]
            , (RecyclerView) bindings[24]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[26]
            , (TextView) bindings[27]
            , (PageIndicatorView) bindings[28]
            , (RecyclerView) bindings[29]
            , (SwipeRefreshLayout) bindings[30]
            , (TextView) bindings[31]
            , (AppCompatTextView) bindings[32]
            , (Toolbar) bindings[33]
            , (ViewPager) bindings[34]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Indices 26 and 32 also went to the superclass above; these private fields are the
        // handles executeBindings writes the description and the toolbar title to.
        this.featuresText = (AppCompatTextView) bindings[26];
        this.toolbarTitleText = (AppCompatTextView) bindings[32];
        // Clears the tags of indices 1 to 34; index 0 was handled just above.
        for (int i = 1; i < 35; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Source ids: 1 the cart button, 2 the premium button, 3 pull to refresh, 4 the buy button.
        this.mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _internalCallbackOnClick(1, view);
            }
        };
        this.mCallback2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _internalCallbackOnClick(2, view);
            }
        };
        this.mCallback4 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _internalCallbackOnClick(4, view);
            }
        };
        this.mCallback3 = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _internalCallbackOnRefresh(3);
            }
        };
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, but it sits in every mask executeBindings tests, so
            // everything is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the fragment (51) is a variable here; other ids return false and store nothing.
        if (51 == variableId) {
            setFragment((ShopItemDetailsFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable ShopItemDetailsFragment fragment) {
        // Marking 0x4 hits the 0xd, 0xe and 0xc masks, so a new fragment re-reads the product, the
        // stickers and the three adapters; the listeners are not set again because they read this
        // field when fired.
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the product and 1 the
        // stickers; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeFragmentViewModelProduct(fieldId);
            case 1:
                return onChangeFragmentViewModelStickers(fieldId);
        }
        return false;
    }

    private boolean onChangeFragmentViewModelProduct(int fieldId) {
        // fieldId 0 is the whole-value change a LiveData slot reports; only that marks the product
        // bit, and other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelStickers(int fieldId) {
        // Works the same as for the product, but marks the stickers bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopItemDetailsFragment fragment = this.fragment;
        Product product = null;
        List<?> stickers = null;
        // Each write block below uses the same mask as the read that fills its locals, so these
        // null and false defaults reach the views only when the data is really missing.
        Iterable<?> imageUrls = null;
        app.adapter.ItemBinding<?> imageAdapter = null;
        app.adapter.ItemBinding<?> stickerAdapter = null;
        app.adapter.ItemBinding<?> productCardAdapter = null;
        String name = null;
        String brand = null;
        String description = null;
        String price = null;
        String retailPrice = null;
        boolean showRetailPrice = false;
        boolean premium = false;

        // Example: the product LiveData emits, so only 0x1 is set. 0xd matches and the product
        // texts and images refresh, while 0xe and 0xc do not match, so the stickers and adapters
        // are left as they are.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Product> productLiveData = fragment != null ? fragment.getViewModel().getProduct() : null;
                // Re-points slot 0 at the current fragment's product LiveData, or drops the
                // registration when there is no fragment, so a replaced fragment's old LiveData no
                // longer marks this binding dirty.
                updateLiveDataRegistration(0, productLiveData);
                product = productLiveData != null ? productLiveData.getValue() : null;
                // With no product, every text stays null and both flags stay false, which hides
                // the retail price and the premium button below.
                if (product != null) {
                    name = product.getName();
                    brand = product.getBrand();
                    description = product.getDescription();
                    // Both prices go through the same R.string.price format: the sale price for
                    // the main price and the list price for the retail one.
                    price = this.itemPriceText.getResources().getString(R.string.price, product.getSalePrice());
                    retailPrice = this.itemRetailPriceText.getResources().getString(R.string.price, product.getListPrice());
                    showRetailPrice = product.getShowOutletPrice();
                    premium = product.isPremium();
                }
                // The image urls are filled together with the product, so they are read again
                // whenever the product changes.
                imageUrls = fragment != null ? fragment.getViewModel().getProductImageUrls() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<? extends List<?>> stickersLiveData = fragment != null ? fragment.getViewModel().getStickers() : null;
                updateLiveDataRegistration(1, stickersLiveData);
                stickers = stickersLiveData != null ? stickersLiveData.getValue() : null;
            }
            // The three adapters come from the fragment itself, so only a fragment change or a
            // full rebind reads them.
            if ((dirtyFlags & 0xcL) != 0 && fragment != null) {
                imageAdapter = fragment.getImageAdapter();
                stickerAdapter = fragment.getStickerAdapter();
                productCardAdapter = fragment.getProductCardAdapter();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // These are set only on a full rebind; the retail price text stays struck through
            // whatever product is shown.
            this.cartButton.setOnClickListener(mCallback1);
            this.tertiaryActionButton.setOnClickListener(mCallback2);
            this.buyButton.setOnClickListener(mCallback4);
            this.itemInfoText.setOnRefreshListener(mCallback3);
            ViewBindingsKt.setStrikeThrough(this.itemRetailPriceText, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The item bindings are installed here, before the blocks below submit the image urls
            // and the stickers in the same pass.
            ViewBindingsKt.bindPagerItems(this.softcodeText, imageAdapter);
            ViewBindingsKt.bindRecyclerItems(this.gweratingTime, stickerAdapter);
            ViewBindingsKt.bindRecyclerItems(this.jerseyEditSizeButtons, productCardAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.itemTitleText, name);
            TextViewBindingAdapter.setText(this.toolbarTitleText, name);
            TextViewBindingAdapter.setText(this.itemTeamNameText, brand);
            TextViewBindingAdapter.setText(this.featuresText, description);
            TextViewBindingAdapter.setText(this.itemPriceText, price);
            TextViewBindingAdapter.setText(this.itemRetailPriceText, retailPrice);
            // setGone takes the negated flag: the retail price shows only when the product asks
            // for it, and the premium button only for a premium product.
            ViewBindingsKt.setGone(this.itemRetailPriceText, !showRetailPrice);
            ViewBindingsKt.setGone(this.tertiaryActionButton, !premium);
            ViewBindingsKt.setPagerItems(this.softcodeText, imageUrls, false);
            // Any product update, fragment change or full rebind ends the pull-to-refresh
            // indicator.
            this.itemInfoText.setRefreshing(false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A stickers change alone (0x2) reaches only this line; the sticker adapter is set by
            // the 0xc block.
            ViewBindingsKt.updateItems(this.gweratingTime, stickers, false, false);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ShopItemDetailsFragment fragment = this.fragment;
        if (fragment == null) {
            return;
        }
        // Source 3 is the refresh listener and never comes here.
        switch (sourceId) {
            case 1:
                ShopItemDetailsFragment.navigateToCart(fragment);
                break;
            case 2:
                fragment.navigateToPremium();
                break;
            case 4: {
                // The add-to-cart sheet for the loaded product, with the stickers picked on this page.
                Product product = fragment.getViewModel().getProduct().getValue();
                Set<StickerInfo> stickers = fragment.getViewModel().getSelectedStickers().getValue();
                // Without a loaded product the buy button does nothing; with no sticker set, null
                // is passed in place of the array.
                if (product != null) {
                    NavHostFragment.findNavController(fragment).navigate(new ActionGlobalProductAddToCart(product,
                            stickers != null ? stickers.toArray(new StickerInfo[0]) : null, null, null, null));
                }
                break;
            }
        }
    }

    public final void _internalCallbackOnRefresh(int sourceId) {
        ShopItemDetailsFragment fragment = this.fragment;
        if (fragment != null) {
            // The refresh indicator is turned off only in the product block of executeBindings,
            // not here.
            fragment.getViewModel().refresh();
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment.viewModel.product
        flag 1 (0x2L): fragment.viewModel.stickers
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
