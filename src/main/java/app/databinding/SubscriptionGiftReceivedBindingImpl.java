/*
 * Drives the gift-received screen from its fragment and that fragment's GiftActivationViewModel.
 * setVariable stores the fragment. executeBindings reads six LiveData values (gift type,
 * close-button height, recipient name, description, button text, loading flag) and pushes them
 * into the views. The two click handlers route close and action taps back to the fragment or the
 * view model. Each LiveData is registered under a local field id from 0 to 5, and a change on id n
 * sets dirty bit 1<<n; bit 0x40 marks a new fragment and bit 0x80 a full invalidation, and
 * executeBindings rebinds only the views whose bits are set.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;

import bindingcallback.OnClickHandler;

import androidx.lifecycle.LiveData;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.ui.fragment.giftsubscription.SubscriptionGiftReceivedFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

import app.gift.GiftActivationViewModel;

public class SubscriptionGiftReceivedBindingImpl extends SubscriptionGiftReceivedBinding implements OnClickHandler.Listener {

    /**
     * -1 marks everything pending until the constructor's invalidateAll replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;
    public final ContentLoadingProgressBar progressBar;
    public final ImageView giftImage;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener actionClickListener;

    public SubscriptionGiftReceivedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, and a null id map, so no view is located by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private SubscriptionGiftReceivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one for each LiveData slot registered in executeBindings.
        super(bindingComponent, root, 6, (AppCompatImageButton) bindings[2], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[5], (CardView) bindings[3], (MaterialButton) bindings[9], (Space) bindings[1]);
        this.closeButton.setTag(null);
        this.headerText.setTag(null);
        this.descriptionText.setTag(null);
        this.recipientNameText.setTag(null);
        this.giftTitleText.setTag(null);
        this.giftCard.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.giftImage = (ImageView) bindings[4];
        this.giftImage.setTag(null);
        this.actionButton.setTag(null);
        this.topSpace.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 select the close and action branches of _internalCallbackOnClick.
        this.closeClickListener = new OnClickHandler(this, 1);
        this.actionClickListener = new OnClickHandler(this, 2);
        invalidateAll();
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
            // 0x80 is the full-invalidation bit; every mask tested in executeBindings includes it,
            // so all views are rebound and the click listeners are attached.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 51 is the fragment variable; any other id is reported as not set by returning false.
        if (51 == variableId) {
            this.fragment = (SubscriptionGiftReceivedFragment) variable;
            synchronized (this) {
                // Bit 0x40 is part of every value mask, so a new fragment makes every LiveData be
                // read again and every registration move to the new fragment's objects.
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls in executeBindings. Each
        // handler below sets its dirty bit only for fieldId 0, the LiveData value itself, and
        // returns true so the change leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGiftType((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeFragmentCloseButtonHeight((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelRecipientName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelButtonText((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGiftType(androidx.lifecycle.MutableLiveData viewModelGiftType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentCloseButtonHeight(androidx.lifecycle.MutableLiveData fragmentCloseButtonHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipientName(androidx.lifecycle.MutableLiveData viewModelRecipientName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.LiveData viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.LiveData viewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SubscriptionGiftReceivedFragment fragment = this.fragment;
        // Stays 0 unless the gift-type branch runs, and it is only applied under that same
        // gift-type mask.
        float topMargin = 0.0F;
        int spaceHeight;
        int giftTitleRes;
        int giftImageRes;
        boolean usedGift;
        boolean noGiftType;
        int topConstraintId;
        String recipientName;
        String description;
        int buttonTextRes;
        boolean notLoading;
        // The labelled block lets the fully computed path break out early and skip the default
        // assignments at its end. Paths that do not compute the view-model values fall through to
        // those defaults, which also gives every local declared above a definite value.
        computeValues: {
            if ((0xffL & dirtyFlags) != 0L) {
                // 0xc2 means the close-button height changed, the fragment was replaced, or
                // everything was invalidated.
                if ((dirtyFlags & 0xc2L) != 0L) {
                    LiveData closeButtonHeight;
                    if (fragment != null) {
                        closeButtonHeight = fragment.closeButtonHeight;
                    } else {
                        closeButtonHeight = null;
                    }
                    // Moves the slot-1 observation to the fragment's LiveData, so a later change
                    // sets bit 0x2. With no fragment, null is registered and safeUnbox turns the
                    // missing value into 0.
                    updateLiveDataRegistration(1, closeButtonHeight);
                    spaceHeight = ViewDataBinding.safeUnbox(closeButtonHeight != null ? (Integer) closeButtonHeight.getValue() : null);
                } else {
                    spaceHeight = 0;
                }
                // 0xfd is every low bit except the close-button height. When only 0x2 is dirty
                // this branch is skipped, and control falls through to the defaults with
                // spaceHeight kept.
                if ((dirtyFlags & 0xfdL) != 0L) {
                    GiftActivationViewModel viewModel;
                    if (fragment != null) {
                        viewModel = fragment.getViewModel();
                    } else {
                        viewModel = null;
                    }
                    long giftTypeDirty = dirtyFlags & 0xc1L;
                    if (giftTypeDirty != 0L) {
                        LiveData giftTypeData;
                        if (viewModel != null) {
                            giftTypeData = viewModel.getGiftType();
                        } else {
                            giftTypeData = null;
                        }
                        updateLiveDataRegistration(0, giftTypeData);
                        GiftActivationViewModel.GiftType giftType;
                        if (giftTypeData != null) {
                            giftType = (GiftActivationViewModel.GiftType) giftTypeData.getValue();
                        } else {
                            giftType = null;
                        }
                        // A null gift type gives resource id 0 for both the title and the image.
                        if (giftType != null) {
                            giftTitleRes = giftType.titleRes;
                            giftImageRes = giftType.imageRes;
                        } else {
                            giftTitleRes = 0;
                            giftImageRes = 0;
                        }
                        usedGift = giftType instanceof GiftActivationViewModel.GiftType.UsedGift;
                        if (giftType == null) {
                            noGiftType = true;
                        } else {
                            noGiftType = false;
                        }
                        if (giftTypeDirty != 0L) {
                            long withFlags;
                            long extraFlag;
                            if (usedGift) {
                                withFlags = dirtyFlags | 0x800L;
                                extraFlag = 8192L;
                            } else {
                                withFlags = dirtyFlags | 0x400L;
                                extraFlag = 4096L;
                            }
                            dirtyFlags = withFlags | extraFlag;
                        }
                        if ((dirtyFlags & 0xc1L) != 0L) {
                            dirtyFlags |= noGiftType ? 512L : 256L;
                        }
                        // For a used gift the description sits below the sender-name view with the
                        // default spacing; otherwise the target is -1, which clears the
                        // constraint, and the larger semi-large spacing is used.
                        topConstraintId = usedGift ? R.id.gift_received_from_name : -1;
                        topMargin = this.descriptionText.getResources().getDimension(usedGift ? R.dimen.space_default : R.dimen.space_semi_large);
                    } else {
                        // The gift type did not change, so these placeholders are never applied:
                        // every view that uses them is guarded by the same 0xc1 mask.
                        topConstraintId = 0;
                        noGiftType = false;
                        giftTitleRes = 0;
                        usedGift = false;
                        giftImageRes = 0;
                    }
                    if ((dirtyFlags & 0xc4L) != 0L) {
                        LiveData recipientNameData;
                        if (viewModel != null) {
                            recipientNameData = viewModel.getRecipientName();
                        } else {
                            recipientNameData = null;
                        }
                        updateLiveDataRegistration(2, recipientNameData);
                        if (recipientNameData != null) {
                            recipientName = (String) recipientNameData.getValue();
                        } else {
                            recipientName = null;
                        }
                    } else {
                        recipientName = null;
                    }
                    if ((dirtyFlags & 0xc8L) != 0L) {
                        LiveData descriptionData;
                        if (viewModel != null) {
                            descriptionData = viewModel.getDescription();
                        } else {
                            descriptionData = null;
                        }
                        updateLiveDataRegistration(3, descriptionData);
                        if (descriptionData != null) {
                            description = (String) descriptionData.getValue();
                        } else {
                            description = null;
                        }
                    } else {
                        description = null;
                    }
                    if ((dirtyFlags & 0xd0L) != 0L) {
                        LiveData buttonTextData;
                        if (viewModel != null) {
                            buttonTextData = viewModel.getButtonText();
                        } else {
                            buttonTextData = null;
                        }
                        updateLiveDataRegistration(4, buttonTextData);
                        // A null LiveData or a null value unboxes to 0, which setTextRes receives
                        // as the resource id.
                        buttonTextRes = ViewDataBinding.safeUnbox(buttonTextData != null ? (Integer) buttonTextData.getValue() : null);
                    } else {
                        buttonTextRes = 0;
                    }
                    if ((dirtyFlags & 0xe0L) != 0L) {
                        LiveData loadingData;
                        if (viewModel != null) {
                            loadingData = viewModel.isLoading();
                        } else {
                            loadingData = null;
                        }
                        updateLiveDataRegistration(5, loadingData);
                        // Worked case: loading true gives notLoading false and the bar stays
                        // visible. Loading false, or a null value unboxed to false, gives
                        // notLoading true and hides the bar.
                        notLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null));
                        break computeValues;
                    }
                    // The loading flag did not change; this false is never applied because the bar
                    // is only updated under 0xe0.
                    notLoading = false;
                    break computeValues;
                }
            } else {
                // Nothing in the low eight bits is dirty, so every value gets a default and no
                // view below is touched.
                spaceHeight = 0;
            }
            notLoading = false;
            description = null;
            buttonTextRes = 0;
            topConstraintId = 0;
            noGiftType = false;
            giftTitleRes = 0;
            recipientName = null;
            usedGift = false;
            giftImageRes = 0;
        }
        // After this step usedGift means the recipient name should be hidden. It is true for a
        // used gift and also when there is no gift type. It is forced false when the gift type did
        // not change, and is then not read.
        long giftTypeChanged = dirtyFlags & 0xc1L;
        if (giftTypeChanged != 0L) {
            if (noGiftType) {
                usedGift = true;
            }
        } else {
            usedGift = false;
        }
        // Listeners are attached only on full invalidation, because the OnClickHandler instances
        // never change.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
        // A null gift type hides the header, the title and the card. A used gift or a missing type
        // hides the recipient name. A used gift also moves the description below the sender name.
        if (giftTypeChanged != 0L) {
            ViewBindingsKt.setGone(this.headerText, noGiftType);
            View descriptionView = this.descriptionText;
            Number number = topConstraintId;
            ViewGroup.LayoutParams layoutParams = descriptionView.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams;
            // Only ConstraintLayout params carry topToBottom. Under any other parent the
            // constraint step is skipped, but the margin below is still applied.
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
            } else {
                constraintParams = null;
            }
            if (constraintParams != null) {
                // constraint target: the sender name view, or -1 to unset
                if (number != null) {
                    constraintParams.topToBottom = number.intValue();
                }
                descriptionView.setLayoutParams(constraintParams);
                descriptionView.requestLayout();
            }
            ViewBindingsKt.setMarginDimens(this.descriptionText, null, topMargin, null, null);
            ViewBindingsKt.setGone(this.recipientNameText, usedGift);
            ViewBindingsKt.setGone(this.giftTitleText, noGiftType);
            ViewBindingsKt.setTextRes(this.giftTitleText, giftTitleRes);
            ViewBindingsKt.setGone(this.giftCard, noGiftType);
            // With no gift type, image resource 0 is passed.
            ViewBindingsKt.loadImageAny(this.giftImage, giftImageRes, null, null, null, null);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextBindingAdapter.setText(this.recipientNameText, recipientName);
        }
        if ((0xe0L & dirtyFlags) != 0L) {
            // setGone hides the progress bar when notLoading is true.
            ViewBindingsKt.setGone(this.progressBar, notLoading);
        }
        if ((0xd0L & dirtyFlags) != 0L) {
            ViewBindingsKt.setTextRes(this.actionButton, buttonTextRes);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // The top space follows the fragment's close-button height, and is 0 when that value
            // is missing.
            ViewBindingsKt.setHeight(this.topSpace, spaceHeight);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId comes from the OnClickHandler created in the constructor: 1 is close, 2 is
        // action.
        switch (sourceId) {
            case 1: {
                // The fragment is read at click time; with no fragment set, the tap does nothing.
                SubscriptionGiftReceivedFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onCloseClicked();
                }
                break;
            }
            case 2: {
                SubscriptionGiftReceivedFragment fragment = this.fragment;
                CurrentUser.isConfirmed();
                // An unconfirmed user only closes the screen. For a confirmed user the gift is
                // activated, unless its type is missing or already used, in which case the screen
                // closes too. If the view model or its gift-type LiveData is null, nothing
                // happens.
                if (!CurrentUser.isConfirmed()) {
                    if (fragment != null) {
                        fragment.onCloseClicked();
                    }
                } else if (fragment != null) {
                    GiftActivationViewModel viewModel = fragment.getViewModel();
                    if (viewModel != null) {
                        LiveData viewModelGiftType = viewModel.getGiftType();
                        if (viewModelGiftType != null) {
                            GiftActivationViewModel.GiftType viewModelGiftTypeGetValue = (GiftActivationViewModel.GiftType) viewModelGiftType.getValue();
                            if (viewModelGiftTypeGetValue == null) {
                                fragment.onCloseClicked();
                            } else if (viewModelGiftTypeGetValue instanceof GiftActivationViewModel.GiftType.UsedGift) {
                                fragment.onCloseClicked();
                            } else {
                                viewModel.activateGift();
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
