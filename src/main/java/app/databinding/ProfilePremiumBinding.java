/*
 * Binds a profile premium card: an avatar, a slider title, a page-snapping slider recycler, a
 * premium button and the tappable container around them. Inputs are four variables (premium flag,
 * slider item binding, slider items and a premiumState callback) plus the current user's LiveData
 * from CurrentUser, watched in local slot 0. Setters and the LiveData callback OR bits into
 * dirtyFlags and request a rebind; executeBindings takes the bits and updates each view only when
 * its mask matches. Taps on either the container or the button run the premiumState callback read
 * at tap time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import actions.NoArgCallback;
import app.adapter.ItemBinding;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.PremiumSliderItem;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ProfilePremiumBinding extends PremiumSliderBinding implements ClickHandler.Listener {

    @NonNull
    public final ConstraintLayout container;
    @Nullable
    public final View.OnClickListener mCallback115;
    @Nullable
    public final View.OnClickListener mCallback114;
    @NonNull
    public final MaterialButton premiumButton;
    // 0x1: user LiveData, 0x2: premium, 0x4: slider data, 0x8: premium state, 0x10: slider items, 0x20: full rebind
    public long dirtyFlags = -1L;

    public ProfilePremiumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped by tag and none by id: container 0, avatar 1, title 2, slider 3,
        // button 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ProfilePremiumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves slot 0 for the user LiveData.
        super(bindingComponent, root, 1, (CircleImageView) bindings[1], (RecyclerView) bindings[3], (AppCompatTextView) bindings[2]);
        this.avatarView.setTag((String) null);
        this.sliderRecycler.setTag((String) null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag((String) null);
        this.premiumButton = (MaterialButton) bindings[4];
        this.premiumButton.setTag((String) null);
        this.sliderTitle.setTag((String) null);
        root.setTag(R.id.dataBinding, this);
        // Source id 2 is the button's handler and 1 the container's, matching the listeners set on
        // full rebind; both ids run the same callback.
        this.mCallback115 = new ClickHandler(this, 2);
        this.mCallback114 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 61, 161, 136 and 162 map to premium, slider data, premium state and slider items;
        // premium is stored inline, the others go through their setters, and any other id returns
        // false.
        if (61 == variableId) {
            this.mPremium = (Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(61);
            this.requestRebind();
        } else if (161 == variableId) {
            setSliderData((ItemBinding<PremiumSliderItem>) variable);
        } else if (136 == variableId) {
            setPremiumState((NoArgCallback) variable);
        } else if (162 == variableId) {
            setSliderItems((java.lang.Iterable<PremiumSliderItem>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 appears in no mask tested by executeBindings, so changing the callback updates no
     * view; the click handler reads the field when tapped.
     */
    @Override
    public void setPremiumState(@Nullable NoArgCallback PremiumState) {
        this.premiumState = PremiumState;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(136);
        this.requestRebind();
    }

    @Override
    public void setSliderData(@Nullable ItemBinding<PremiumSliderItem> SliderData) {
        this.mSliderData = SliderData;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(161);
        this.requestRebind();
    }

    @Override
    public void setSliderItems(@Nullable Iterable<PremiumSliderItem> SliderItems) {
        this.mSliderItems = SliderItems;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(162);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the user LiveData, is observed; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeUserValue((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserValue(LiveData PremiumUserValue, int fieldId) {
        // Field id 0 means the LiveData emitted; bit 0x1 makes the next pass re-read the user.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean javaLangObjectNull = false;

        // Case 1 comes from the container and case 2 from the button; both null-check premiumState
        // and run it, so a tap with no callback set does nothing.
        switch(sourceId) {
            case 1:
            {
                // premiumState != null
                javaLangObjectNull = false;
                // premiumState
                NoArgCallback premiumState = this.premiumState;

                javaLangObjectNull = (premiumState) != (null);
                if (javaLangObjectNull) {

                    premiumState.run();
                }
                break;
            }
            case 2:
            {
                // premiumState != null
                javaLangObjectNull = false;
                // premiumState
                NoArgCallback premiumState = this.premiumState;

                javaLangObjectNull = (premiumState) != (null);
                if (javaLangObjectNull) {

                    premiumState.run();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock lets changes made during this pass set
        // fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field premium
        Boolean premium = this.mPremium;
        // field sliderData
        ItemBinding<PremiumSliderItem> sliderData = mSliderData;
        // field sliderItems
        Iterable<PremiumSliderItem> sliderItems = mSliderItems;
        // field premium != null
        boolean premiumJavaLangObjectNull = false;
        // field user.getFavoritePlayerImageUrl()
        java.lang.String userFavoritePlayerImageUrl = null;
        // field user.isGoldMember()
        boolean userGoldMember = false;
        // field slider title text
        java.lang.String sliderTitleText = null;

        // 0x22 is the premium bit or full rebind; a null premium is treated as false further down.
        if ((dirtyFlags & 0x22L) != 0) {

            // read premium != null
            premiumJavaLangObjectNull = (premium) != (null);
            if ((dirtyFlags & 0x22L) != 0) {

                if (premiumJavaLangObjectNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // 0x21 is the user bit or full rebind. The LiveData is fetched from the CurrentUser
        // singleton on each such pass and re-registered in slot 0 so later emissions set bit 0x1.
        if ((dirtyFlags & 0x21L) != 0) {

            LiveData<User> userLiveData = CurrentUser.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(0, userLiveData);

            // read UserValue.getValue()
            User userValueGetValue = null;
            if (userLiveData != null) {
                userValueGetValue = userLiveData.getValue();
            }

            // With no user value, the URL passed to loadImage stays null and userGoldMember stays
            // false, so the button gets false for setGone and the free title is chosen.
            if (userValueGetValue != null) {

                // read User.getFavoritePlayerImageUrl()
                userFavoritePlayerImageUrl = userValueGetValue.getFavoritePlayerImageUrl();

                // read User.isGoldMember()
                userGoldMember = userValueGetValue.isGoldMember();
            }
            if ((dirtyFlags & 0x21L) != 0) {

                if (userGoldMember) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // Example: a gold member selects profile_premium_slider_title_bought; any other case,
            // including no user, selects profile_premium_slider_title_free.
            sliderTitleText = String.valueOf(this.sliderTitle.getResources().getString(userGoldMember
                    ? R.string.profile_premium_slider_title_bought
                    : R.string.profile_premium_slider_title_free));
        }
        // field ViewDataBinding.safeUnbox(premium)
        boolean premiumVPro = (dirtyFlags & 0x22L) != 0
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(premiumJavaLangObjectNull ? premium.booleanValue() : false))
                : false;
        if ((dirtyFlags & 0x21L) != 0) {

            ImageView avatarView = this.avatarView;
            // The avatar gets the favorite-player image URL with the chat_opponent_placeholder
            // drawable; the remaining arguments are null.
            ViewBindingsKt.loadImage(avatarView, userFavoritePlayerImageUrl, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.chat_opponent_placeholder), null, null, null);
            // setGone receives userGoldMember, so the premium button is flagged gone for gold
            // members.
            ViewBindingsKt.setGone(this.premiumButton, userGoldMember);
            TextViewBindingAdapter.setText(this.sliderTitle, sliderTitleText);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // 0x24 is the slider data bit or full rebind.
            ViewBindingsKt.bindRecyclerItems(this.sliderRecycler, sliderData);
        }
        // One-time setup on full rebind: a PagerSnapHelper so the slider settles on one item at a
        // time, both click listeners, and nested scrolling off on API 21 and up.
        if ((dirtyFlags & 0x20L) != 0) {

            RecyclerView sliderRecycler = this.sliderRecycler;
            new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(sliderRecycler);
            this.container.setOnClickListener(mCallback114);
            this.premiumButton.setOnClickListener(mCallback115);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {

                this.sliderRecycler.setNestedScrollingEnabled(false);
            }
        }
        // 0x30 is the slider items bit or full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingsKt.updateItems(this.sliderRecycler, sliderItems, false, false);
        }
        // premiumVPro is true only when premium is non-null and true; it defaults to false when
        // 0x22 is clear, but the container is updated only under 0x22. Example: Boolean.TRUE
        // passes true to setGone, while null or FALSE passes false.
        if ((dirtyFlags & 0x22L) != 0) {

            ViewBindingsKt.setGone(this.container, premiumVPro);
        }
    }
}
