/*
 * Turns a ViewState into the visibility, text, colour and image of six views of a status layout.
 * setModel stores the model and marks bit 0x1, and invalidateAll marks bit 0x2. Both request a
 * rebind, and executeBindings later reads and clears the bits under the instance lock and applies
 * the whole state in one pass. The action button's clicks go through one listener into
 * _internalCallbackOnClick, which reads the model current at click time.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import app.events.ViewState;

/**
 * Binding for view_state: a loading spinner, an icon, a title, a message and an action button,
 * all driven by the ViewState in variable 66 (model). Views whose value is missing are gone.
 * Dirty bits: 0x1 model, 0x2 full rebind.
 */
public class ViewStateBindingImpl extends ModelBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final MaterialButton actionButton;

    @Nullable
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six tagged views of the layout into an array whose indexes 0 to
        // 5 the private constructor casts in order: root, progress, icon, title, message, button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the binding watches no observable fields, so onFieldChange never
        // has anything to handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each view's tag after mapping drops the layout's binding tags, and setRootTag
        // then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.progress = (ProgressBar) bindings[1];
        this.progress.setTag(null);
        this.icon = (AppCompatImageView) bindings[2];
        this.icon.setTag(null);
        this.titleText = (AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        this.messageText = (AppCompatTextView) bindings[4];
        this.messageText.setTag(null);
        this.actionButton = (MaterialButton) bindings[5];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Source id 1 is the action button.
        this.mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _internalCallbackOnClick(1, view);
            }
        };
        // Marks the full-rebind bit, so the first pass also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because with 0x2 set both blocks of
            // executeBindings run, covering everything bit 0x1 would.
            mDirtyFlags = 0x2L;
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
        // Any other variable id leaves the binding unchanged and returns false.
        if (66 == variableId) {
            setModel((ViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ViewState model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change under the same id before the rebind is
        // scheduled.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the bits in one locked step means a setModel arriving during the
        // bind sets them again and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewState model = this.model;
        CharSequence title = null;
        CharSequence message = null;
        CharSequence actionTitle = null;
        boolean loading = false;
        int imageRes = 0;
        int titleColor = 0;
        int messageColor = 0;
        int iconColor = 0;
        Integer tint = null;
        boolean hasAction = false;

        // A null model leaves every default in place, so the pass hides the spinner, icon, both
        // texts and the button and clears the icon drawable.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                Context context = getRoot().getContext();
                title = model.getTitle(context);
                message = model.getMessage(context);
                loading = model.isLoading();
                imageRes = model.getImageRes();
                titleColor = model.getTitleColor();
                messageColor = model.getMessageColor();
                iconColor = model.getIconColor();
                tint = model.getTint();
                ViewState.Action action = model.getAction();
                hasAction = action != null;
                if (action != null) {
                    actionTitle = action.getTitle();
                    // An explicit title wins. Otherwise a nonzero resource id is resolved: a null
                    // title with a nonzero id gives context.getText(id), while both missing leave
                    // the button visible with no text.
                    if (actionTitle == null && action.getTitleResId() != 0) {
                        actionTitle = context.getText(action.getTitleResId());
                    }
                }
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only a full rebind carries bit 0x2, so the listener is attached on the first pass
            // and not again for model changes.
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.progress.setVisibility(loading ? View.VISIBLE : View.GONE);

            if (imageRes != 0) {
                this.icon.setImageResource(imageRes);
                // With iconColor 0 no tint list is applied; otherwise getColorFromResource
                // resolves the colour resource id against the icon.
                if (iconColor != 0) {
                    ImageViewCompat.setImageTintList(this.icon,
                            ColorStateList.valueOf(getColorFromResource(this.icon, iconColor)));
                }
            } else {
                this.icon.setImageDrawable(null);
            }
            this.icon.setVisibility(imageRes != 0 ? View.VISIBLE : View.GONE);

            TextViewBindingAdapter.setText(this.titleText, title);
            // Null or empty text hides the view, so an empty string counts as missing, the same as
            // null.
            this.titleText.setVisibility(title != null && title.length() > 0 ? View.VISIBLE : View.GONE);
            // A tint, when given, overrides both text colours (error states use white on dark
            // screens).
            int titleColorRes = tint != null ? tint : titleColor;
            if (titleColorRes != 0) {
                this.titleText.setTextColor(getColorFromResource(this.titleText, titleColorRes));
            }

            TextViewBindingAdapter.setText(this.messageText, message);
            this.messageText.setVisibility(message != null && message.length() > 0 ? View.VISIBLE : View.GONE);
            // For example, a null tint and a messageColor of 0 leave the current text colour
            // untouched, while any tint replaces messageColor.
            int messageColorRes = tint != null ? tint : messageColor;
            if (messageColorRes != 0) {
                this.messageText.setTextColor(getColorFromResource(this.messageText, messageColorRes));
            }

            TextViewBindingAdapter.setText(this.actionButton, actionTitle);
            // Visibility follows whether an action exists, not whether it produced a title.
            this.actionButton.setVisibility(hasAction ? View.VISIBLE : View.GONE);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Runs the state's retry action; a state without an action ignores the click.
        ViewState model = this.model;
        // The model is read at click time, so a click between setModel and the next bind already
        // uses the new state.
        if (model != null) {
            ViewState.Action action = model.getAction();
            if (action != null) {
                // getOnRetry returns a function that is invoked with no arguments, and its result
                // is ignored.
                action.getOnRetry().invoke();
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
