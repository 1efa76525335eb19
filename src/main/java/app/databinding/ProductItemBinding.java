/*
 * Binds a shop product card. From a ProductInfo, the current user's LiveData and an optional
 * customization-step LiveData it sets the name, image, price texts, discount and new badges, a
 * member icon and the floating button's icon. The list price is struck through when the product
 * shows an outlet price or, for a gold member, a premium price. Setters and the two observed
 * LiveData only set bits in mDirtyFlags; executeBindings copies and clears them, derives each
 * value under the mask of its inputs and writes just those views. The card click goes to the
 * select callback; the fab click depends on membership and the product.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import actions.NoArgCallback;
import actions.ViewObjectBinder;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.shop.ProductInfo;
import se.velrivik.pitch.model.entities.shop.CustomizationStep;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Implements ClickHandler.Listener so both click handlers below call back into
 * _internalCallbackOnClick with their source id.
 */
public class ProductItemBinding extends ProductCustomizationBinding implements ClickHandler.Listener {

    // 0x1 customization step, 0x2 current user, 0x4 long click callback, 0x8 customizer,
    // 0x10 product, 0x20 select callback, 0x40 invalidate all
    public long mDirtyFlags = -1L;
    public final AppCompatImageView mboundView2;
    public final View.OnClickListener mCallback68;
    public final View.OnClickListener mCallback67;

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 2 reserves two observable slots: 0 for the customization step and 1 for the current
        // user's LiveData.
        super(bindingComponent, root, 2, (FloatingActionButton) views[3]
                , (MaterialButton) views[4]
                , (ImageView) views[6]
                , (MaterialButton) views[5]
                , (MaterialCardView) views[1]
                , (AppCompatTextView) views[10]
                , (AppCompatTextView) views[9]
                , (AppCompatTextView) views[8]
                , (AppCompatTextView) views[7]
        );
        this.fab.setTag(null);
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.mboundView2 = (AppCompatImageView) views[2];
        this.mboundView2.setTag(null);
        this.secondaryButton.setTag(null);
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.priceText.setTag(null);
        this.labelText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        this.mCallback68 = new ClickHandler(this, 1);
        this.mCallback67 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (134 == variableId) {
            productLongClickCallback = (ViewObjectBinder<ProductInfo>) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(134);
            requestRebind();
        } else if (94 == variableId) {
            customizer = (NoArgCallback) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(94);
            requestRebind();
        } else if (165 == variableId) {
            product = (ProductInfo) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(165);
            requestRebind();
        } else if (118 == variableId) {
            productSelectCallback = (ViewObjectBinder<ProductInfo>) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(118);
            requestRebind();
        } else if (57 == variableId) {
            // Moves the slot-0 observer to the new LiveData before it is stored, so step changes
            // reach onChangeCustomizationStep; a null value stops observation.
            LiveData<CustomizationStep> customizationStep = (LiveData<CustomizationStep>) variable;
            updateLiveDataRegistration(0, customizationStep);
            this.customizationStep = customizationStep;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(57);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The card's click passes the clicked view and the current product to the select callback;
        // a null callback is skipped.
        if (sourceId == 1) {
            ProductInfo product = this.product;
            ViewObjectBinder<ProductInfo> productSelectCallback = this.productSelectCallback;
            if (productSelectCallback != null) {
                productSelectCallback.bind(callbackArg_0, product);
            }
        } else if (sourceId == 2) {
            ProductInfo product = this.product;
            ViewObjectBinder<ProductInfo> productLongClickCallback = this.productLongClickCallback;
            NoArgCallback customizer = this.customizer;
            // Membership is read from CurrentUser at click time, not from the last bound state.
            LiveData<User> currentUserUserLiveData = CurrentUser.INSTANCE.getUserLiveData();
            if (currentUserUserLiveData != null) {
                User user = currentUserUserLiveData.getValue();
                if (user != null) {
                    if (user.isGoldMember()) {
                        if (productLongClickCallback != null) {
                            productLongClickCallback.bind(callbackArg_0, product);
                        }
                    } else if (product != null) {
                        // special premium products go to the customizer unless the user is a gold member
                        if (!product.isSpecialPremium()) {
                            if (productLongClickCallback != null) {
                                productLongClickCallback.bind(callbackArg_0, product);
                            }
                        } else if (customizer != null) {
                            customizer.run();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps bits that setVariable or onFieldChange set
        // during this pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProductInfo product = this.product;
        LiveData<CustomizationStep> customizationStep = this.customizationStep;
        boolean productShowPremiumPrice;
        boolean noDiscount;
        String discountText;
        boolean hideOutletPrice;
        boolean hideMemberIcon;
        String premiumPriceText;
        String outletPriceText;
        boolean hidePremiumPrice;
        boolean productCustomizable;
        boolean productNew;
        String productSmallImageUrl;
        boolean hideNewBadge;
        String productName;
        String listPriceText;
        boolean productShowOutletPrice;
        // 0x51 is invalidate-all, product or customization step. The product-derived values are
        // recomputed only under 0x50, while customizable is also needed when only the step
        // changed.
        if ((dirtyFlags & 0x51L) != 0L) {
            long productFlags = dirtyFlags & 0x50L;
            if (productFlags != 0L) {
                float productDiscountRate;
                boolean productSpecialPremium;
                float productSalePrice;
                float productListPrice;
                if (product != null) {
                    productNew = product.isNew();
                    productDiscountRate = product.getDiscountRate();
                    productShowOutletPrice = product.getShowOutletPrice();
                    productName = product.getName();
                    productSpecialPremium = product.isSpecialPremium();
                    productSalePrice = product.getSalePrice();
                    productSmallImageUrl = product.getSmallImageUrl();
                    productShowPremiumPrice = product.getShowPremiumPrice();
                    productListPrice = product.getListPrice();
                } else {
                    // A null product behaves like one with zero prices and all flags false: the
                    // new badge, discount, member icon and both extra prices get hidden, while the
                    // price strings still format 0.
                    productNew = false;
                    productDiscountRate = 0.0F;
                    productShowOutletPrice = false;
                    productName = null;
                    productSpecialPremium = false;
                    productSalePrice = 0.0F;
                    productSmallImageUrl = null;
                    productShowPremiumPrice = false;
                    productListPrice = 0.0F;
                }
                hideNewBadge = !productNew;
                // A rate of 0 or below counts as no discount. For example, 0.0 hides the discount
                // button, while 0.2 shows it unless the product is new.
                noDiscount = productDiscountRate <= 0.0F;
                discountText = actionButton.getResources().getString(R.string.shop_discount, productDiscountRate);
                hideOutletPrice = !productShowOutletPrice;
                hideMemberIcon = !productSpecialPremium;
                // Premium and outlet texts both format the sale price with the same string
                // resource, resolved through different views; only which view is visible tells
                // them apart.
                premiumPriceText = descriptionText.getResources().getString(R.string.price, productSalePrice);
                outletPriceText = titleText.getResources().getString(R.string.price, productSalePrice);
                hidePremiumPrice = !productShowPremiumPrice;
                listPriceText = priceText.getResources().getString(R.string.price, productListPrice);
                if (productFlags != 0L) {
                    dirtyFlags |= noDiscount ? 4096L : 2048L;
                }
            } else {
                premiumPriceText = null;
                listPriceText = null;
                outletPriceText = null;
                hidePremiumPrice = false;
                noDiscount = false;
                productNew = false;
                discountText = null;
                hideOutletPrice = false;
                hideMemberIcon = false;
                productShowOutletPrice = false;
                productName = null;
                productSmallImageUrl = null;
                productShowPremiumPrice = false;
                hideNewBadge = false;
            }
            if (product != null) {
                productCustomizable = product.isCustomizable();
            } else {
                productCustomizable = false;
            }
            if ((dirtyFlags & 0x51L) != 0L) {
                // 65536 (0x10000) marks a customizable product and is tested below before the step
                // is read; 32768 marks the other case.
                dirtyFlags |= productCustomizable ? 65536L : 32768L;
            }
        } else {
            premiumPriceText = null;
            listPriceText = null;
            outletPriceText = null;
            hidePremiumPrice = false;
            noDiscount = false;
            hideNewBadge = false;
            discountText = null;
            hideOutletPrice = false;
            hideMemberIcon = false;
            productCustomizable = false;
            productName = null;
            productNew = false;
            productShowOutletPrice = false;
            productShowPremiumPrice = false;
            productSmallImageUrl = null;
        }
        boolean userGoldMember;
        Drawable memberIconDrawable;
        // 0x52 is invalidate-all, product or user. The user is needed for the list-price styling
        // even when only the product changed.
        if ((dirtyFlags & 0x52L) != 0L) {
            LiveData<User> currentUserUserLiveData = CurrentUser.INSTANCE.getUserLiveData();
            // Re-registers slot 1 on the current user's LiveData on each such pass, so a
            // membership change reaches onChangeCurrentUserUserLiveData and triggers a new pass.
            updateLiveDataRegistration(1, currentUserUserLiveData);
            User user;
            if (currentUserUserLiveData != null) {
                user = currentUserUserLiveData.getValue();
            } else {
                user = null;
            }
            if (user != null) {
                userGoldMember = user.isGoldMember();
            } else {
                userGoldMember = false;
            }
            if ((dirtyFlags & 0x42L) != 0L) {
                dirtyFlags |= userGoldMember ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x52L) != 0L) {
                if (userGoldMember) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // The member icon depends only on the user, so it is chosen under 0x42 (user or
            // invalidate-all); gold and non-gold users get two different drawable resources.
            if ((dirtyFlags & 0x42L) != 0L) {
                if (userGoldMember) {
                    memberIconDrawable = AppCompatResources.getDrawable(iconView.getContext(), 2131231279);
                } else {
                    memberIconDrawable = AppCompatResources.getDrawable(iconView.getContext(), 2131231277);
                }
            } else {
                memberIconDrawable = null;
            }
        } else {
            userGoldMember = false;
            memberIconDrawable = null;
        }
        // The discount is hidden when there is none or the product is new: a rate of 0.15 that is
        // not new shows it, and a rate of 0.15 that is new hides it.
        boolean hideDiscount = (dirtyFlags & 0x50L) != 0L ? (noDiscount ? true : productNew) : false;
        // When only the user changed, the product branch above was skipped and showPremiumPrice is
        // still false, so for a gold member it is re-read from the product here.
        if ((dirtyFlags & 0x4000L) != 0L && product != null) {
            productShowPremiumPrice = product.getShowPremiumPrice();
        }
        boolean notApproved;
        // A customizable product counts as not approved when the step LiveData is null, holds null
        // or holds anything other than APPROVED.
        if ((dirtyFlags & 0x10000L) != 0L
                && (customizationStep != null ? customizationStep.getValue() : null) != CustomizationStep.APPROVED) {
            notApproved = true;
        } else {
            notApproved = false;
        }
        long userFlags = dirtyFlags & 0x52L;
        // Example: a non-gold user whose product has showPremiumPrice true ends with false here,
        // which sets 0x80 so the outlet flag is re-read below.
        if (userFlags != 0L) {
            // the premium price is only shown to gold members
            if (!userGoldMember) {
                productShowPremiumPrice = false;
            }
            if (userFlags != 0L) {
                if (productShowPremiumPrice) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            productShowPremiumPrice = false;
        }
        long customizableFlags = dirtyFlags & 0x51L;
        Drawable fabDrawable;
        // Non-customizable products never count as not approved, so the fab gets ic_edit only for
        // a customizable product whose step is not APPROVED, and ic_chart_add otherwise.
        if (customizableFlags != 0L) {
            if (!productCustomizable) {
                notApproved = false;
            }
            if (customizableFlags != 0L) {
                dirtyFlags |= notApproved ? 262144L : 131072L;
            }
            Context context;
            int drawableId;
            if (notApproved) {
                context = fab.getContext();
                drawableId = R.drawable.ic_edit;
            } else {
                context = fab.getContext();
                drawableId = R.drawable.ic_chart_add;
            }
            fabDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            fabDrawable = null;
        }
        // 0x80 means the premium price does not count for styling; the outlet flag is re-read
        // because a user-only change skipped the product branch.
        if ((dirtyFlags & 0x80L) != 0L && product != null) {
            productShowOutletPrice = product.getShowOutletPrice();
        }
        long priceFlags = dirtyFlags & 0x52L;
        boolean boldListPrice;
        // A counted premium price forces the strike-through flag on; otherwise the flag follows
        // showOutletPrice, and bold is its opposite. Example: a gold member with showPremiumPrice
        // true gives strike-through on and bold off; a non-gold user with showOutletPrice false
        // gives strike-through off and bold on.
        if (priceFlags != 0L) {
            if (productShowPremiumPrice) {
                productShowOutletPrice = true;
            }
            boldListPrice = !productShowOutletPrice;
        } else {
            boldListPrice = false;
            productShowOutletPrice = false;
        }
        // Listeners are attached only on invalidate-all, which the constructor triggers, so each
        // full invalidation sets them once.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.fab.setOnClickListener(mCallback67);
            this.card.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            ViewBindingsKt.loadImageAny(this.fab, fabDrawable, null, null, null, null);
        }
        // Product-only views update under 0x50; the member icon (0x42) and the list-price styling
        // (0x52) use their own masks because they depend on the user.
        if ((dirtyFlags & 0x50L) != 0L) {
            ViewBindingsKt.setGone(this.actionButton, hideDiscount);
            TextViewBindingAdapter.setText(this.actionButton, discountText);
            ViewBindingsKt.setGone(this.iconView, hideMemberIcon);
            ViewBindingsKt.loadImage(this.mboundView2, productSmallImageUrl, null, null, null, null);
            ViewBindingsKt.setGone(this.secondaryButton, hideNewBadge);
            ViewBindingsKt.setGone(this.titleText, hideOutletPrice);
            TextViewBindingAdapter.setText(this.titleText, outletPriceText);
            ViewBindingsKt.setGone(this.descriptionText, hidePremiumPrice);
            TextViewBindingAdapter.setText(this.descriptionText, premiumPriceText);
            TextViewBindingAdapter.setText(this.priceText, listPriceText);
            TextViewBindingAdapter.setText(this.labelText, productName);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            ViewBindingsKt.loadImageAny(this.iconView, memberIconDrawable, null, null, null, null);
        }
        if (priceFlags != 0L) {
            ViewBindingsKt.setStrikeThrough(this.priceText, productShowOutletPrice);
            ViewBindingsKt.setBoldText(this.priceText, boldListPrice);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomizationStep((LiveData<CustomizationStep>) object, fieldId);
            case 1 :
                return onChangeCurrentUserUserLiveData((LiveData<User>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCustomizationStep(LiveData<CustomizationStep> customizationStep, int fieldId) {
        // A step change sets 0x1, which reruns the customizable and fab-icon steps; returning true
        // lets the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrentUserUserLiveData(LiveData<User> currentUserUserLiveData, int fieldId) {
        // A user change sets 0x2, which reruns the member icon, the premium-price rule and the
        // list-price styling.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
