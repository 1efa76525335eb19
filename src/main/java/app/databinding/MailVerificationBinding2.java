/*
 * Binds a mail verification screen's views to a MailVerificationFragment and its view model.
 * setVariable stores the fragment, and LiveData change callbacks arriving through onFieldChange
 * set bits in mDirtyFlags. executeBindings later takes those bits, re-reads only the affected
 * LiveData values and pushes them into the views. Clicks on the title, the toolbar navigation and
 * two buttons reach _internalCallbackOnClick as numeric source ids; each click either changes view
 * model state, goes back, or starts an RxJava request that the view model keeps as a named
 * disposable. Text typed into the email field flows back into viewModel.email through
 * emailWatcher.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import account.ResendFinishedAction;
import actions.SendEmailFinishedAction;
import callback.ClickHandler;
import consumers.ResendStartedConsumer;
import app.mail.MailVerificationViewModel;
import app.mail.MailVerificationViewModel.MailVerificationState;
import mailverification.ResendError;
import mailverification.ResendSuccess;
import mailverification.SendEmailError;
import mailverification.SendEmailSuccess;
import app.mailverification.MailVerificationFragmentArgs;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.ui.fragment.settings.MailVerificationFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Implements ClickHandler.Listener so that the four ClickHandler fields created in the constructor
 * report clicks back into _internalCallbackOnClick, each with its own source id.
 */
public class MailVerificationBinding2 extends MailVerificationBinding implements ClickHandler.Listener {

    /**
     * Maps the layout ids of views that carry no binding expressions to their slots in the
     * bindings array. Slots 11 to 13 are the header layout, the bottom layout and the big letter
     * image; the constructor passes them to the superclass without setting any listener or value
     * on them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeaderLayout, 11);
        sViewsWithIds.put(R.id.rlBottomLayout, 12);
        sViewsWithIds.put(R.id.ivBigLetter, 13);
    }

    /**
     * Button in bindings slot 3: it gets resendListener and is enabled only while
     * viewModel.sending is not true.
     */
    public final MaterialButton mboundView3;

    /**
     * Button in bindings slot 5: it gets sendEmailListener, is enabled by viewModel.sendEnabled
     * and is hidden when viewModel.hideSend is true.
     */
    public final MaterialButton mboundView5;

    /**
     * Source id 4 in _internalCallbackOnClick: saves the typed email and asks the server to send a
     * confirmation.
     */
    public final View.OnClickListener sendEmailListener;

    /**
     * Source id 1: toolbar navigation click, which forwards to the activity's back handling.
     */
    public final View.OnClickListener backListener;

    /**
     * Source id 2: starts a resend of the confirmation mail.
     */
    public final View.OnClickListener resendListener;

    /**
     * Source id 3: attached to the title view, and switches the view model into CHANGE_MAIL state.
     */
    public final View.OnClickListener changeMailListener;

    // Writes the edited text back into viewModel.email
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text first, then walks fragment, view model and email; if
            // any link in that chain is null, the edit is dropped without error.
            String emailText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mEmailInput);
            // localize variables for thread safety
            MailVerificationFragment fragment = mFragment;
            if (fragment != null) {
                MailVerificationViewModel viewModel = fragment.getViewModel();
                if (viewModel != null) {
                    MutableLiveData<String> viewModelEmail = viewModel.email;
                    if (viewModelEmail != null) {
                        viewModelEmail.setValue(emailText);
                    }
                }
            }
        }
    };

    // 0x1..0x20: observed LiveData fields, 0x40: fragment, 0x80: full rebind
    public long mDirtyFlags = -1L;

    public MailVerificationBinding2(DataBindingComponent bindingComponent, View root) {
        // 14 is the number of view slots read from the layout, indexes 0 to 13, which the private
        // constructor then casts one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private MailVerificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots this binding can observe, matching local field ids 0
        // to 5 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 6
                , (AppCompatTextView) bindings[4]
                , (AppCompatEditText) bindings[10]
                , (FrameLayout) bindings[9]
                , (AppCompatImageView) bindings[13]
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[12]
                , (AppBarLayout) bindings[11]
                , (Toolbar) bindings[1]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[6]
        );
        // Clearing the tags removes the layout's binding markers from each bound view. The root is
        // then tagged with this binding so it can be looked up from the view later.
        this.mTitleView.setTag(null);
        this.mEmailInput.setTag(null);
        this.mContainer.setTag(null);
        this.mInfoContainer.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView3 = (MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mToolbar.setTag(null);
        this.mSubtitleView.setTag(null);
        this.mHintView.setTag(null);
        this.mMessageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.sendEmailListener = new ClickHandler(this, 4);
        this.backListener = new ClickHandler(this, 1);
        this.resendListener = new ClickHandler(this, 2);
        this.changeMailListener = new ClickHandler(this, 3);
        // Requests the first full bind: 0x80 falls inside every mask executeBindings checks, so
        // the first pass attaches the listeners and computes every value.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 51 is accepted; any other id returns false and changes nothing. Bit
        // 0x40 is part of every value mask in executeBindings, so a new fragment makes the next
        // pass re-read all of the view model's LiveData and the hint text.
        boolean variableSet = true;
        // 51: binding variable id of the fragment
        if (51 == variableId) {
            this.mFragment = (MailVerificationFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(51);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration: 0
        // subtitle, 1 hideSend, 2 state, 3 email, 4 sendEnabled, 5 sending. Returning true tells
        // the base class to schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHideSend((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelState((LiveData<MailVerificationState>) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSendEnabled((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSending((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its own bit only for fieldId 0, which is how a whole LiveData value
     * change is reported; any other fieldId returns false and triggers no rebind.
     */
    private boolean onChangeViewModelSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHideSend(LiveData<Boolean> ViewModelHideSend, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 drives the most views: the visibility of four views plus the message text and its
     * colour.
     */
    private boolean onChangeViewModelState(LiveData<MailVerificationState> ViewModelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEmail(MutableLiveData<String> ViewModelEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSendEnabled(LiveData<Boolean> ViewModelSendEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSending(MutableLiveData<Boolean> ViewModelSending, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The ids come from the ClickHandler instances built in the constructor; an id with no
        // case is ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                MailVerificationFragment fragment = mFragment;
                if (fragment != null) {
                    MailVerificationViewModel viewModel = fragment.getViewModel();
                    if (viewModel != null) {
                        // Pushes CHANGE_MAIL into the view model's event stream; this binding only
                        // sees the result if the state LiveData changes and reports bit 0x4.
                        viewModel.stateEvents.onNext(MailVerificationState.CHANGE_MAIL);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                Fragment fragment = mFragment;
                if (fragment != null) {
                    ComponentActivity fragmentActivity = fragment.getActivity();
                    if (fragmentActivity != null) {
                        // Does nothing if the fragment is detached and has no activity.
                        fragmentActivity.onBackPressed();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MailVerificationFragment fragment = mFragment;
                if (fragment != null) {
                    MailVerificationViewModel viewModel = fragment.getViewModel();
                    if (viewModel != null) {
                        // Resend chain: the confirmation request delivers its results on the main
                        // thread, ResendStartedConsumer runs when it is subscribed, and
                        // ResendFinishedAction runs after either outcome because it sits in
                        // doFinally. ResendError and ResendSuccess receive the result.
                        io.reactivex.Completable resendRequest = viewModel.getAccountRepository().api.sendEmailConfirmation();
                        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                        // Throws a NullPointerException right here if the api call returned null,
                        // before any subscription is made.
                        Objects.requireNonNull(resendRequest);
                        io.reactivex.Completable observedRequest = resendRequest.observeOn(mainThread);
                        ResendStartedConsumer onSubscribe = new ResendStartedConsumer(viewModel);
                        io.reactivex.Completable trackedRequest = observedRequest.doOnSubscribe(onSubscribe);
                        ResendFinishedAction onFinished = new ResendFinishedAction(viewModel);
                        // Subscribing starts the request at once; the disposable is handed to the
                        // view model under the key resend_mail.
                        viewModel.addDisposable("resend_mail", io.reactivex.rxkotlin.SubscribersKt.subscribeBy(trackedRequest.doFinally(onFinished),
                                new ResendError(viewModel), new ResendSuccess(viewModel)));
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                MailVerificationFragment fragment = mFragment;
                if (fragment != null) {
                    MailVerificationViewModel viewModel = fragment.getViewModel();
                    if (viewModel != null) {
                        String email = viewModel.email.getValue();
                        // With no email value yet, the click does nothing at all, and sending is
                        // never set.
                        if (email != null) {
                            // postValue hands the value to the main thread, so the sending flag
                            // and the disabled resend button appear on a later frame rather than
                            // during this click.
                            viewModel.sending.postValue(Boolean.TRUE);
                            // only the email argument is passed, every other one keeps its default
                            io.reactivex.Single updateRequest = viewModel.getAccountRepository().updateUser(null, null, email, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null);
                            // andThen subscribes to CurrentUser.refresh only after updateUser
                            // succeeds; if the update fails, the refresh is skipped and
                            // SendEmailError gets the error.
                            io.reactivex.Completable sendRequest = io.reactivex.Completable.fromSingle(updateRequest).andThen(CurrentUser.refresh());
                            SendEmailFinishedAction onFinished = new SendEmailFinishedAction(viewModel);
                            // SendEmailFinishedAction runs after either outcome, and
                            // SendEmailSuccess receives the exact email string that was sent.
                            viewModel.addDisposable("sendUserEmail",
                                    io.reactivex.rxkotlin.SubscribersKt.subscribeBy(sendRequest.doFinally(onFinished), new SendEmailError(viewModel), new SendEmailSuccess(viewModel, email)));
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock, so a change that arrives while
        // views are being updated sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MailVerificationFragment fragment = mFragment;
        String hintText;
        String viewModelSubtitleGetValue;
        int viewModelStateGetValueGetTitleRes;
        int messageTextColor;
        String viewModelEmailGetValue;
        boolean viewModelHideSendGetValue;
        boolean viewModelStateNotInit;
        boolean viewModelSendEnabledGetValue;
        boolean notSending;
        boolean viewModelStateNotChangeMail;

        // 0xff covers the six LiveData bits, the fragment bit 0x40 and the full-rebind bit 0x80;
        // with none set, every value keeps its placeholder and no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {
            // The hint depends only on the fragment's navigation arguments, so it is recomputed
            // only when the fragment is replaced (0x40) or on a full rebind (0x80).
            long fragmentDirtyFlags = dirtyFlags & 0xc0L;
            if (fragmentDirtyFlags != 0) {
                // read fragment.navArgs
                MailVerificationFragmentArgs navArgs;
                if (fragment != null) {
                    navArgs = (MailVerificationFragmentArgs) fragment.navArgs.getValue();
                } else {
                    navArgs = null;
                }
                boolean shopRequired;
                // A missing fragment or missing arguments counts as shopRequired false, which
                // picks the generic verification message.
                if (navArgs != null) {
                    shopRequired = navArgs.getShopRequired();
                } else {
                    shopRequired = false;
                }
                if (fragmentDirtyFlags != 0) {
                    dirtyFlags |= shopRequired ? 0x800L : 0x400L;
                }
                Resources resources;
                int messageRes;
                if (shopRequired) {
                    resources = this.mHintView.getResources();
                    messageRes = R.string.message_verify_your_email_to_order;
                } else {
                    resources = this.mHintView.getResources();
                    messageRes = R.string.message_verify_your_email;
                }
                hintText = resources.getString(messageRes);
            } else {
                hintText = null;
            }

            // read fragment.getViewModel()
            MailVerificationViewModel viewModel;
            // The view model is read again on every pass, so each block below sees the fragment's
            // current view model.
            if (fragment != null) {
                viewModel = fragment.getViewModel();
            } else {
                viewModel = null;
            }

            // Each block's mask is its own bit plus 0xc0: for example 0xc1 is subtitle 0x1,
            // fragment 0x40 and full rebind 0x80. A new fragment therefore refreshes every value.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.subtitle
                LiveData<String> viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                } else {
                    viewModelSubtitle = null;
                }
                // Moves the observer for slot 0 onto the current subtitle LiveData, or drops it
                // when that is null, so later subtitle changes come back as localFieldId 0.
                updateLiveDataRegistration(0, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                } else {
                    viewModelSubtitleGetValue = null;
                }
            } else {
                viewModelSubtitleGetValue = null;
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.hideSend
                LiveData<Boolean> viewModelHideSend;
                if (viewModel != null) {
                    viewModelHideSend = viewModel.hideSend;
                } else {
                    viewModelHideSend = null;
                }
                updateLiveDataRegistration(1, viewModelHideSend);
                // safeUnbox turns a null Boolean into false, so a missing hideSend value leaves
                // the send button visible.
                viewModelHideSendGetValue = ViewDataBinding.safeUnbox(viewModelHideSend != null ? viewModelHideSend.getValue() : null);
            } else {
                viewModelHideSendGetValue = false;
            }

            long stateDirtyFlags = dirtyFlags & 0xc4L;
            if (stateDirtyFlags != 0) {
                // read viewModel.state
                LiveData<MailVerificationState> viewModelState;
                if (viewModel != null) {
                    viewModelState = viewModel.state;
                } else {
                    viewModelState = null;
                }
                updateLiveDataRegistration(2, viewModelState);
                MailVerificationState viewModelStateGetValue;
                if (viewModelState != null) {
                    viewModelStateGetValue = viewModelState.getValue();
                } else {
                    viewModelStateGetValue = null;
                }
                MailVerificationState initState = MailVerificationState.INIT;
                // A null state is neither INIT nor CHANGE_MAIL, so both "not" flags become true
                // and all four state-controlled views are gone.
                viewModelStateNotInit = viewModelStateGetValue != initState;
                viewModelStateNotChangeMail = viewModelStateGetValue != MailVerificationState.CHANGE_MAIL;
                boolean viewModelStateIsInit = viewModelStateGetValue == initState;
                if (stateDirtyFlags != 0) {
                    dirtyFlags |= viewModelStateIsInit ? 0x200L : 0x100L;
                }
                // Title resource 0 stands for "no state"; ViewBindingsKt.setTextRes receives it as
                // is.
                viewModelStateGetValueGetTitleRes = viewModelStateGetValue != null ? viewModelStateGetValue.getTitleRes() : 0;
                AppCompatTextView colorView;
                int colorRes;
                // INIT uses colour text_03; any other state, null included, uses black.
                if (viewModelStateIsInit) {
                    colorView = this.mMessageView;
                    colorRes = R.color.text_03;
                } else {
                    colorView = this.mMessageView;
                    colorRes = android.R.color.black;
                }
                messageTextColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
            } else {
                // Placeholders only: the view block that applies these values runs under the same
                // 0xc4 mask, so they never reach a view.
                viewModelStateGetValueGetTitleRes = 0;
                messageTextColor = 0;
                viewModelStateNotChangeMail = false;
                viewModelStateNotInit = false;
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.email
                LiveData<String> viewModelEmail;
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                } else {
                    viewModelEmail = null;
                }
                updateLiveDataRegistration(3, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGetValue = viewModelEmail.getValue();
                } else {
                    viewModelEmailGetValue = null;
                }
            } else {
                viewModelEmailGetValue = null;
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.sendEnabled
                LiveData<Boolean> viewModelSendEnabled;
                if (viewModel != null) {
                    viewModelSendEnabled = viewModel.sendEnabled;
                } else {
                    viewModelSendEnabled = null;
                }
                updateLiveDataRegistration(4, viewModelSendEnabled);
                viewModelSendEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSendEnabled != null ? viewModelSendEnabled.getValue() : null);
            } else {
                viewModelSendEnabledGetValue = false;
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.sending
                LiveData<Boolean> viewModelSending;
                if (viewModel != null) {
                    viewModelSending = viewModel.sending;
                } else {
                    viewModelSending = null;
                }
                updateLiveDataRegistration(5, viewModelSending);
                // A null sending value unboxes to false, so notSending is true and the resend
                // button stays enabled.
                notSending = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelSending != null ? viewModelSending.getValue() : null));
            } else {
                notSending = false;
            }
        } else {
            viewModelStateNotInit = false;
            hintText = null;
            viewModelSubtitleGetValue = null;
            viewModelStateGetValueGetTitleRes = 0;
            messageTextColor = 0;
            viewModelEmailGetValue = null;
            notSending = false;
            viewModelSendEnabledGetValue = false;
            viewModelHideSendGetValue = false;
            viewModelStateNotChangeMail = false;
        }

        // Listeners, the text watcher and the toolbar tint are set only on a full rebind. A new
        // fragment needs no re-attachment because every listener reads mFragment at click time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mTitleView.setOnClickListener(this.changeMailListener);
            // Registers emailWatcher as the inverse listener, so text typed into the field is
            // written to viewModel.email.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mEmailInput, null, null, null, emailWatcher);
            this.mboundView3.setOnClickListener(this.resendListener);
            this.mboundView5.setOnClickListener(this.sendEmailListener);
            Toolbar toolbar = this.mToolbar;
            ViewBindingsKt.setNavigationIconTint(toolbar, ViewDataBinding.getColorFromResource(toolbar, R.color.navigation_button_tint));
            ViewBindingsKt.setNavigationClickListener(this.mToolbar, this.backListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Pushes the email into the field when the email LiveData or the fragment changed;
            // typing also flows into this path through emailWatcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mEmailInput, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Example: in state CHANGE_MAIL mContainer is shown, while the info container,
            // subtitle and hint are gone; in INIT the reverse holds.
            ViewBindingsKt.setGone(this.mContainer, viewModelStateNotChangeMail);
            ViewBindingsKt.setGone(this.mInfoContainer, viewModelStateNotInit);
            ViewBindingsKt.setGone(this.mSubtitleView, viewModelStateNotInit);
            ViewBindingsKt.setGone(this.mHintView, viewModelStateNotInit);
            ViewBindingsKt.setTextRes(this.mMessageView, viewModelStateGetValueGetTitleRes);
            this.mMessageView.setTextColor(messageTextColor);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The resend button is disabled while a send is in progress.
            ViewBindingsKt.setEnabledState(this.mboundView3, notSending);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingsKt.setEnabledState(this.mboundView5, viewModelSendEnabledGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The send button is hidden when hideSend is true and shown when it is false or null.
            ViewBindingsKt.setGone(this.mboundView5, viewModelHideSendGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleView, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The hint text changes only on a fragment change or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mHintView, hintText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the fragment or full-rebind bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x80, which already
                // lies inside every mask.
                mDirtyFlags = 0x80L;
        }
        super.requestRebind();
    }

}
