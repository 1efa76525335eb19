/*
 * Binds one shop category chip, showing the category's name, or a fixed all string for id -1. It
 * draws the chip as checked, with white text and the checked background, when the category's id
 * equals the Integer held by the contentView LiveData. Clicking the root passes the current
 * category to the navButton callback. contentView is observed in slot 0 from the moment
 * setVariable stores it, so a change of the selected id marks bit 0x1 and rebinds only colour and
 * background; a new category also redoes the text.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import actions.ObjectCallback;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.kbfc.BR;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.shop.ShopCategory;

@SuppressWarnings("unchecked")
public class ShopCategoryItemBinding2 extends AppBarBinding implements ClickHandler.Listener {

    /** This layout's navButton is a variable, not the app bar's navigation view. */
    public Object navButton;

    // views
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback7;

    // dirty flags: 0x1 contentView, 0x2 navButton, 0x4 titleView, 0x8 initial bind
    public long mDirtyFlags = -1L;

    /**
     * Two slots: the root ConstraintLayout at 0 and the title text at 1.
     */
    public ShopCategoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ShopCategoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, 6);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // The single click source is id 1; _internalCallbackOnClick does not look at the id.
        mCallback7 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0xd and 0xc masks, so the first pass sets background,
                // colour, text and the root click listener.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 172, 96 and 19 map to bits 0x1, 0x2 and 0x4 and notify the same ids.
        if (172 == variableId) {
            // A value that is not a MutableLiveData throws ClassCastException here, before
            // anything is registered.
            androidx.lifecycle.MutableLiveData ContentView = (androidx.lifecycle.MutableLiveData) variable;
            // Registering here, before the next bind, makes later value changes reach
            // onChangeContentView through slot 0.
            updateLiveDataRegistration(0, ContentView);
            this.contentView = ContentView;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(172);
            super.requestRebind();
        }
        else if (96 == variableId) {
            // navButton is read only when the root is clicked; its bit 0x2 lies outside both the
            // 0xd and 0xc masks, so setting it changes nothing that executeBindings draws.
            this.navButton = (ObjectCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(96);
            super.requestRebind();
        }
        else if (19 == variableId) {
            this.titleView = (ShopCategory) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(19);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentView((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentView(androidx.lifecycle.MutableLiveData ContentView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData contentView = (androidx.lifecycle.MutableLiveData) this.contentView;
        java.lang.Integer contentViewGetValue = null;
        boolean titleViewIdInt1 = false;
        boolean contentViewIdTitleViewId0 = false;
        int titleViewId0 = 0;
        int safeUnboxContentViewGetValue0 = 0;
        Drawable rootLayoutAndroidRAttrBgDrawableEmpty = null;
        java.lang.String titleViewGetName = null;
        java.lang.String titleTextResourcesGetStringTitleText = null;
        ShopCategory titleView = (ShopCategory) this.titleView;
        int androidColorWhiteAndroidColorBlack = 0;

        // 0xd is contentView, titleView or the initial bind; 0x2 alone skips everything here.
        if ((dirtyFlags & 0xdL) != 0) {
                if (contentView != null) {
                    // read contentView.getValue()
                    contentViewGetValue = (java.lang.Integer) contentView.getValue();
                }
                if (titleView != null) {
                    // read titleView.id
                    titleViewId0 = titleView.getId();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(contentView.getValue())
                safeUnboxContentViewGetValue0 = ViewDataBinding.safeUnbox(contentViewGetValue);

                // An unset or null selected value unboxes to 0, and a null category leaves its id
                // at 0. So selected 5 against category 5 is checked, 5 against 7 is not, and null
                // against a category with id 0 counts as checked.
                contentViewIdTitleViewId0 = (titleViewId0) == (safeUnboxContentViewGetValue0);
            if ((dirtyFlags & 0xdL) != 0) {
                if(contentViewIdTitleViewId0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                if(contentViewIdTitleViewId0) {
                    // read @color/white
                    androidColorWhiteAndroidColorBlack = ViewDataBinding.getColorFromResource(titleText, R.color.white);
                }
                else {
                    // read @color/black
                    androidColorWhiteAndroidColorBlack = ViewDataBinding.getColorFromResource(titleText, R.color.black);
                }
                if(contentViewIdTitleViewId0) {
                    // read @drawable/bg_shop_category_checked
                    rootLayoutAndroidRAttrBgDrawableEmpty = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_shop_category_checked);
                }
                else {
                    // read @drawable/bg_shop_category_unchecked
                    rootLayoutAndroidRAttrBgDrawableEmpty = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_shop_category_unchecked);
                }
            // Only a new category or the initial bind decides the label; a change of the selected
            // id leaves it as it is.
            if ((dirtyFlags & 0xcL) != 0) {
                    // an id of -1 marks the category that stands for all items
                    if (titleViewId0 == -1) {
                        titleViewIdInt1 = true;
                    }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(titleViewIdInt1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // 0x100 is set just above when the id is not -1, so the name is read only in that case.
        if ((dirtyFlags & 0x100L) != 0) {
                if (titleView != null) {
                    // read titleView.name
                    titleViewGetName = titleView.getName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if(titleViewIdInt1) {
                    // read @string/all
                    titleTextResourcesGetStringTitleText = titleText.getResources().getString(R.string.all);
                }
                else {
                    // A null category reaches here with a null name: its id of 0 sets 0x100, but
                    // getName is skipped.
                    titleTextResourcesGetStringTitleText = titleViewGetName;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView0.setBackground(rootLayoutAndroidRAttrBgDrawableEmpty);
            this.titleText.setTextColor(androidColorWhiteAndroidColorBlack);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set once; the click handler reads navButton and titleView when the click happens.
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextBindingAdapter.setText(this.titleText, titleTextResourcesGetStringTitleText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // navButton
        ObjectCallback navButton = null;
        // titleView
        ShopCategory titleView = null;
        // navButton != null
        boolean navButtonJavaLangObjectNull = false;

        // Both fields are read at click time, so the callback receives the category bound now,
        // which may be null; with no navButton the click does nothing.
        navButton = (ObjectCallback) this.navButton;
        titleView = (ShopCategory) this.titleView;
        navButtonJavaLangObjectNull = (navButton) != (null);

        if (navButtonJavaLangObjectNull) {
            navButton.accept(titleView);
        }
    }
}
