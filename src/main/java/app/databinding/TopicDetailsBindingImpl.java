package app.databinding;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import actions.LongCharSequenceCallback;
import actions.ViewObjectBinder;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.EmojiList;
import se.velrivik.pitch.ui.custom.PullToRefresh;
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment;

/**
 * Binding for fragment_topic_details. Variables: 51 fragment, 123 feeds, 140 pinnedFeeds, 139
 * handler. The handler receives the message input's text on its IME send action, which the send
 * button also fires. Dirty bits: 0x1 fragment, 0x2 feeds, 0x4 pinnedFeeds, 0x8
 * handler, 0x10 full rebind.
 */
public class TopicDetailsBindingImpl extends TopicDetailsBinding implements callback.TextChangeHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final CoordinatorLayout mboundView0;

    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final callback.TextChangeHandler mCallback2;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public TopicDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private TopicDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (MaterialButton) bindings[3]
            , (ElementsListView) bindings[4]
            , (FrameLayout) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (EmojiList) bindings[8]
            , (AppCompatEditText) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (AppBarLayout) bindings[11]
            , (ImageView) bindings[12]
            , (AppCompatImageView) bindings[13]
            , (MaterialButton) bindings[14]
            , (TextView) bindings[15]
            , (PullToRefresh) bindings[16]
            , (MaterialButton) bindings[17]
            , (CountdownTextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (Toolbar) bindings[21]
            , (TextView) bindings[22]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        for (int i = 1; i < 23; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Source id 1 is the send button, 2 the message input's send action.
        this.mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _internalCallbackOnClick(1, view);
            }
        };
        this.mCallback2 = new callback.TextChangeHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (51 == variableId) {
            setFragment((TopicDetailsFragment) variable);
        } else if (123 == variableId) {
            setFeeds((ViewObjectBinder<Feed>) variable);
        } else if (140 == variableId) {
            setPinnedFeeds((ViewObjectBinder<Feed>) variable);
        } else if (139 == variableId) {
            setHandler((LongCharSequenceCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable TopicDetailsFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setFeeds(@Nullable ViewObjectBinder<Feed> feeds) {
        this.mFeeds = feeds;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setPinnedFeeds(@Nullable ViewObjectBinder<Feed> pinnedFeeds) {
        this.mPinnedFeeds = pinnedFeeds;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable LongCharSequenceCallback handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners read the variables when they fire, so only a full rebind touches views.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstButton.setOnClickListener(mCallback1);
            se.velrivik.pitch.utils.ViewBindingsKt.setOnEditorAction(this.msgText, mCallback2);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AppCompatEditText input = this.msgText;
        if (input != null) {
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        }
    }

    @Override
    public final void _internalCallbackOnEditorAction(int sourceId, CharSequence text) {
        // The topic id is not a variable of this layout; the fragment's handler keys the text by
        // its own topic, so 0 is passed.
        LongCharSequenceCallback handler = this.mHandler;
        if (handler != null && text != null) {
            handler.accept(0L, text);
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): feeds
        flag 2 (0x4L): pinnedFeeds
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
