/*
 * Binds the shop login bottom sheet to a ShopLoginDialogFragment and its ShopSettingsViewModel.
 * The fragment, set under variable id 51, marks bit 0x10; the view model's title, message, user
 * and loading LiveData sit in local slots 0 to 3 with bits 0x1, 0x2, 0x4 and 0x8, and
 * invalidateAll sets 0x20. executeBindings turns these into the password and email errors, the
 * prefilled email, the progress visibility and five click listeners, then runs the included
 * message binding. Each listener is a ClickHandler that calls _internalCallbackOnClick with its
 * source id, where validation, the login request, dismissal and navigation happen.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import io.intercom.android.sdk.Intercom;

import callback.ClickHandler;
import app.data.ShopRepository;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.request.shop.LoginToShop;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.activity.DocumentViewerActivity;
import se.velrivik.pitch.ui.fragment.shop.ShopLoginDialogFragment;
import se.velrivik.pitch.utils.EmailValidator;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.shop.ShopErrorHandler;
import app.shop.ResetPreferencesAction;
import app.shop.ShopSettingsViewModel;

public class ShopLoginDialogBinding2 extends ShopLoginDialogBinding implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIds;

    static {
        // The array has 15 slots; the view at slot 3 includes the shop_login_message layout, whose
        // binding lands in slot 10.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(
            3,
                new String[] {"shop_login_message"},
                new int[] {10},
                new int[] {R.layout.shop_login_message});
        // Four views with ids but no expressions are placed in slots 11 to 14 so the base
        // constructor can receive them.
        viewIds = new SparseIntArray();
        viewIds.put(io.intercom.android.R.id.toolbar, 11);
        viewIds.put(com.facebook.stetho.R.id.title, 12);
        viewIds.put(R.id.image_shop_logo, 13);
        viewIds.put(R.id.layout_input, 14);
    }

    /**
     * Overwritten with 0x20 by invalidateAll in the constructor, so the initial all-ones value
     * never reaches executeBindings.
     */
    public long mDirtyFlags = -1L;

    public final AppCompatImageButton mboundView1;

    public final ContentLoadingProgressBar mboundView2;

    public final UserInfoBinding loginMessageBinding;

    public final View.OnClickListener mCallback72;

    public final View.OnClickListener mCallback74;

    public final View.OnClickListener mCallback75;

    public final View.OnClickListener mCallback71;

    public final View.OnClickListener mCallback76;

    public ShopLoginDialogBinding2(
            DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 15, includedLayouts, viewIds));
    }

    private ShopLoginDialogBinding2(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local-field count, one slot per observed LiveData; the buttons, rows and
        // fields come from their mapBindings slots.
        super(
                bindingComponent,
                root,
                4,
                (MaterialButton) bindings[8],
                (MaterialButton) bindings[9],
                (MaterialButton) bindings[6],
                (MaterialButton) bindings[7],
                (LinearLayout) bindings[3],
                (ImageView) bindings[13],
                (LinearLayout) bindings[14],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[5],
                (TextView) bindings[12],
                (LinearLayout) bindings[11]);
        // Clearing each tag drops the binding marker mapBindings used to find the view.
        this.cancelButton.setTag(null);
        this.forgotButton.setTag(null);
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.buttonRow.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ContentLoadingProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.loginMessageBinding = (UserInfoBinding) bindings[10];
        // Marks the included message binding as contained in this one; invalidation, pending
        // checks and execution are also forwarded to it explicitly below.
        setContainedBinding(this.loginMessageBinding);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids as wired in executeBindings: 1 is the image button at slot 1 (dismiss), 2 the
        // login button (validate and log in), 3 the register button (document viewer), 4 the
        // cancel button (dismiss, then profile editing), 5 the forgot button (message composer).
        mCallback72 = new ClickHandler(this, 1);
        mCallback74 = new ClickHandler(this, 3);
        mCallback75 = new ClickHandler(this, 4);
        mCallback71 = new ClickHandler(this, 2);
        mCallback76 = new ClickHandler(this, 5);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included message layout follows the same lifecycle owner.
        loginMessageBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Any other id returns false and changes nothing.
        if (51 == variableId) {
            this.mfragment = (ShopLoginDialogFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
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
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                {
                    // Dismissal goes through the BottomSheetDialogFragment supertype; a null
                    // fragment makes the click do nothing.
                    BottomSheetDialogFragment fragment = mfragment;
                    if (fragment != null) {
                        fragment.dismiss();
                    }
                    break;
                }
            case 2:
                {
                    ShopLoginDialogFragment fragment = mfragment;
                    if (fragment != null) {
                        ShopSettingsViewModel fragmentViewModel = fragment.getViewModel();
                        // Both values are read through the fragment's binding at click time.
                        String email =
                                String.valueOf(
                                        ((ShopLoginDialogBinding) fragment.getBinding())
                                                .emailField.getText());
                        String password =
                                String.valueOf(
                                        ((ShopLoginDialogBinding) fragment.getBinding())
                                                .passwordField.getText());
                        // Loading is posted as true before any check; if validation fails, false
                        // is posted at the end of this branch.
                        fragmentViewModel.getLoading().postValue(Boolean.TRUE);
                        boolean emailValid = true;
                        // message carries the email error: "required" when kotlin.text.StringsKt.isBlank(email) holds,
                        // "invalid email" when EmailValidator rejects it, and null to clear it.
                        if (kotlin.text.StringsKt.isBlank(email)) {
                            // postValue hands values to the main thread later, so the views change
                            // in a following rebind, not during this click.
                            fragmentViewModel.getMessage().postValue(
                                    fragmentViewModel.getAppContext().getString(R.string.field_is_required));
                            emailValid = false;
                        } else if (EmailValidator.isValid(email)) {
                            fragmentViewModel.getMessage().postValue(null);
                        } else {
                            fragmentViewModel.getMessage().postValue(
                                    fragmentViewModel.getAppContext().getString(R.string.invalid_email));
                            emailValid = false;
                        }
                        // Example: a blank email with a non-blank password posts the required text
                        // to message and null to title, valid stays false, so no request is made
                        // and loading goes back to false; executeBindings then shows an error on
                        // the email field only.
                        boolean valid = false;
                        if (kotlin.text.StringsKt.isBlank(password)) {
                            fragmentViewModel.getTitle().postValue(
                                    fragmentViewModel.getAppContext().getString(R.string.field_is_required));
                        } else {
                            fragmentViewModel.getTitle().postValue(null);
                            // The request needs both fields to pass: the password is non-blank
                            // here, and the email result comes from the checks above.
                            valid = emailValid;
                        }
                        if (valid) {
                            ShopRepository fragmentViewModelShopRepository =
                                    fragmentViewModel.getShopRepository();
                            // The login call is subscribed on the io scheduler and observed on the
                            // main thread; failures go to ShopErrorHandler and success to
                            // ResetPreferencesAction, both built with the view model, and the
                            // subscription is handed to setDisposable under the key login.
                            fragmentViewModel.setDisposable(
                                    "login",
                                    io.reactivex.rxkotlin.SubscribersKt.subscribeBy(
                                            fragmentViewModelShopRepository.api
                                                    .loginToShop(new LoginToShop(email, password))
                                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                                            new ShopErrorHandler(fragmentViewModel),
                                            new ResetPreferencesAction(fragmentViewModel)));
                        } else {
                            fragmentViewModel.getLoading().postValue(Boolean.FALSE);
                        }
                    }
                    break;
                }
            case 3:
                {
                    Fragment fragment = mfragment;
                    if (fragment != null) {
                        Context fragmentGetContext = fragment.getContext();
                        // Nothing opens when the fragment has no context; the target URL comes
                        // from FlavorConfig's shared config.
                        if (fragmentGetContext != null) {
                            DocumentViewerActivity.start(
                                    fragmentGetContext,
                                    FlavorConfig.instance.getConfig().getUrl());
                        }
                    }
                    break;
                }
            case 4:
                {
                    BottomSheetDialogFragment fragment = mfragment;
                    if (fragment != null) {
                        // The sheet is dismissed first, then the nav controller found from the
                        // same fragment navigates with the global profile-editing action through
                        // navigateSafe.
                        fragment.dismiss();
                        NavController controller = NavHostFragment.findNavController(fragment);
                        NavigationUtils.navigateSafe(
                                controller, R.id.action_global_to_editProfile, null, null, null);
                    }
                    break;
                }
            case 5:
                {
                    ShopLoginDialogFragment fragment = mfragment;
                    if (fragment != null) {
                        // The fragment check only gates the call; the composer itself comes from
                        // the Intercom client.
                        Intercom.client().displayMessageComposer();
                    }
                    break;
                }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ShopLoginDialogFragment fragment = mfragment;
        String bindingViewModelTitleGetValue;
        LiveData bindingViewModelUser;
        String userEmail;
        boolean loadingGone;
        String bindingViewModelMessageGetValue;

        // 0x3f covers all six bits; the view model is fetched from the fragment on each pass, so
        // when the fragment changes to null every matching LiveData slot is cleared and every
        // value is null.
        if ((dirtyFlags & 0x3fL) != 0L) {
            ShopSettingsViewModel bindingViewModel;
            if (fragment != null) {
                bindingViewModel = fragment.getViewModel();
            } else {
                bindingViewModel = null;
            }
            // Each group checks its own bit plus 0x10 (fragment) and 0x20 (invalidate): title
            // 0x31, message 0x32, user 0x34, loading 0x38.
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData bindingViewModelTitle;
                if (bindingViewModel != null) {
                    bindingViewModelTitle = bindingViewModel.getTitle();
                } else {
                    bindingViewModelTitle = null;
                }
                // Slot 0 follows the title LiveData, which executeBindings shows as the password
                // field's error.
                updateLiveDataRegistration(0, bindingViewModelTitle);
                if (bindingViewModelTitle != null) {
                    bindingViewModelTitleGetValue = (String) bindingViewModelTitle.getValue();
                } else {
                    bindingViewModelTitleGetValue = null;
                }
            } else {
                bindingViewModelTitleGetValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData bindingViewModelMessage;
                if (bindingViewModel != null) {
                    bindingViewModelMessage = bindingViewModel.getMessage();
                } else {
                    bindingViewModelMessage = null;
                }
                // Slot 1 follows the message LiveData, whose text becomes the email field's error.
                updateLiveDataRegistration(1, bindingViewModelMessage);
                if (bindingViewModelMessage != null) {
                    bindingViewModelMessageGetValue = (String) bindingViewModelMessage.getValue();
                } else {
                    bindingViewModelMessageGetValue = null;
                }
            } else {
                bindingViewModelMessageGetValue = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                if (bindingViewModel != null) {
                    bindingViewModelUser = bindingViewModel.getUser();
                } else {
                    bindingViewModelUser = null;
                }
                // Slot 2 follows the user LiveData; the email is read only when the user value is
                // non-null, otherwise userEmail stays null and is applied as-is.
                updateLiveDataRegistration(2, bindingViewModelUser);
                User bindingViewModelUserGetValue;
                if (bindingViewModelUser != null) {
                    bindingViewModelUserGetValue = (User) bindingViewModelUser.getValue();
                } else {
                    bindingViewModelUserGetValue = null;
                }
                if (bindingViewModelUserGetValue != null) {
                    userEmail = bindingViewModelUserGetValue.getEmail();
                } else {
                    userEmail = null;
                }
            } else {
                bindingViewModelUser = null;
                userEmail = null;
            }
            // Example: a loading value of null or false unboxes to false, so loadingGone is true;
            // only a value of true shows the bar.
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData bindingViewModelLoading;
                if (bindingViewModel != null) {
                    bindingViewModelLoading = bindingViewModel.getLoading();
                } else {
                    bindingViewModelLoading = null;
                }
                updateLiveDataRegistration(3, bindingViewModelLoading);
                // The progress bar is gone while not loading.
                loadingGone =
                        ViewDataBinding.safeUnbox(
                                !ViewDataBinding.safeUnbox(
                                        bindingViewModelLoading != null
                                                ? (Boolean) bindingViewModelLoading.getValue()
                                                : null));
            } else {
                loadingGone = false;
            }
        } else {
            bindingViewModelMessageGetValue = null;
            bindingViewModelTitleGetValue = null;
            loadingGone = false;
            bindingViewModelUser = null;
            userEmail = null;
        }
        // Listeners are attached only on a full invalidate; new fragments or LiveData values never
        // rebind them.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.cancelButton.setOnClickListener(mCallback75);
            this.forgotButton.setOnClickListener(mCallback76);
            this.loginButton.setOnClickListener(mCallback71);
            this.registerButton.setOnClickListener(mCallback74);
            this.mboundView1.setOnClickListener(mCallback72);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            ViewBindingsKt.setGone(this.mboundView2, loadingGone);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // A user change passes the LiveData itself to the included binding and writes the
            // user's email into the email field, replacing what it held.
            loginMessageBinding.setUser(bindingViewModelUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailField, userEmail);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // setError with null removes the field's error, so a valid email clears the message
            // shown before.
            this.emailField.setError(bindingViewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.passwordField.setError(bindingViewModelTitleGetValue);
        }
        // Runs the included binding's own pending changes in the same pass, after this binding's
        // views.
        executeBindingsOn(loginMessageBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending changes in the included binding also count, so the outer binding reports work
        // while only the message layout is dirty.
        if (loginMessageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 matches every mask in executeBindings; the included binding is invalidated as
            // well so both redraw completely.
            mDirtyFlags = 32L;
        }
        loginMessageBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                {
                    androidx.lifecycle.MutableLiveData title = (androidx.lifecycle.MutableLiveData) object;
                    // fieldId 0 is the LiveData change notification; each slot maps to one bit, 0
                    // to 0x1 up to 3 to 0x8, and returning true asks the base class to rebind.
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1L;
                            changed = true;
                        }
                    }
                    return changed;
                }
            case 1:
                {
                    androidx.lifecycle.MutableLiveData message = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x2L;
                            changed = true;
                        }
                    }
                    return changed;
                }
            case 2:
                {
                    androidx.lifecycle.MutableLiveData user = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x4L;
                            changed = true;
                        }
                    }
                    return changed;
                }
            case 3:
                {
                    androidx.lifecycle.MutableLiveData loading = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
        }
        return false;
    }
}
