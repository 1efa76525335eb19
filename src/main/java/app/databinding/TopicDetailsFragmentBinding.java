/*
 * Binds the topic detail screen: the included topic feed card, a paged comments list, the comment
 * input with its emoji row and send button, a login prompt and the toolbar. Variables arrive
 * through setVariable and its setters, each setting one dirty bit. executeBindings then reads the
 * fragment's view model and registers its topic, comment count, comments and load state, plus the
 * global login state, as observed fields 0 to 4. It updates only the views whose masks match. A
 * change in any observed LiveData sets its bit through onFieldChange. The included FeedBinding is
 * invalidated, rebound and given the lifecycle owner together with this binding. Clicks, editor
 * actions and text changes come back through the three _internalCallback methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import actions.LongCharSequenceCallback;
import actions.ViewObjectBinder;
import adapter.CommentsAdapter;
import callback.ClickHandler;
import callback.TextChangeHandler;
import callback.TextChangeHandler2;
import app.config.AppConfig;
import app.events.EmptyState;
import app.events.ViewState;
import app.events.ViewStateExtensionsKt;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.activity.MainActivity;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.EmojiList;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew;
import se.velrivik.pitch.utils.BindingFragment2;
import se.velrivik.pitch.utils.KbfcFlavorConfig;
import se.velrivik.pitch.utils.ViewBindingsKt;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import app.viewmodel2.TopicViewModel;

public class TopicDetailsFragmentBinding extends TopicDetailsBinding2 implements TextChangeHandler.TextCallback, ClickHandler.Listener, TextChangeHandler2.Callback2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    public final FeedBinding layoutTopic;
    @NonNull
    public final RoundCornersButton mboundView7;
    @NonNull
    public final AppCompatTextView mboundView3;
    @Nullable
    public final se.velrivik.pitch.utils.EditorActionHandler mCallback108;
    @Nullable
    public final se.velrivik.pitch.utils.TextListener mCallback109;
    @Nullable
    public final View.OnClickListener mCallback110;
    @Nullable
    public final View.OnClickListener mCallback111;
    @Nullable
    public final View.OnClickListener mCallback112;
    /**
     * Dirty bits are 0x1 topic, 0x2 login state, 0x4 comments, 0x8 comment count, 0x10 load state,
     * 0x20 fragment, 0x40 likes callback, 0x80 comments callback, 0x100 delete callback, 0x200
     * feedFilter and 0x400 invalidateAll. The starting value -1 marks everything dirty until the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        // Slot 2, the LinearLayout, includes layout_topic, whose binding goes into slot 10. appBar
        // is found by id into slot 11, and the remaining slots come from binding tags.
        INCLUDES.setIncludes(2, new String[]{"layout_topic"}, new int[]{10}, new int[]{R.layout.layout_topic});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.appBar, 11);
    }

    public TopicDetailsFragmentBinding(@NonNull DataBindingComponent boundComponent, @NonNull View root) {
        this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private TopicDetailsFragmentBinding(@NonNull DataBindingComponent boundComponent, @NonNull View root, Object[] bindings) {
        // The 5 reserves observed-field slots 0 to 4, matching the cases handled in onFieldChange.
        super(boundComponent, root, 5, (AppBarLayout) bindings[11], (ElementsListView) bindings[4], (EmojiList) bindings[6], (AppCompatEditText) bindings[7], (ConstraintLayout) bindings[5], (MaterialButton) bindings[8], (Toolbar) bindings[1]);
        this.feedList.setTag(null);
        this.emojiList.setTag(null);
        this.messageInput.setTag(null);
        this.sendContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.layoutTopic = (FeedBinding) bindings[10];
        if (this.layoutTopic != null) {
            // setContainedBinding registers the included binding as a child of this one.
            setContainedBinding(this.layoutTopic);
        }
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (RoundCornersButton) bindings[9];
        this.mboundView7.setTag(null);
        this.sendButton.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids are 1 toolbar navigation, 2 editor action, 3 text change, 4 send button and 5
        // login button; _internalCallbackOnClick switches on the click ids.
        this.mCallback111 = new ClickHandler(this, 5);
        this.mCallback112 = new ClickHandler(this, 1);
        this.mCallback108 = new TextChangeHandler(this, 2);
        this.mCallback110 = new ClickHandler(this, 4);
        this.mCallback109 = new TextChangeHandler2(this, 3);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Variables are copied to locals, so the whole pass works from one read of each field.
        TopicDetailsFragmentNew fragment = this.mFragment;
        ViewObjectBinder<Feed> newFeedLikesCallback = this.mNewFeedLikes;
        ViewObjectBinder<Feed> newFeedCommentsCallback = this.mNewFeedComments;
        ViewObjectBinder<Feed> feedDeleteCallback = this.mFeedDelete;
        ViewObjectBinder<Long> userIdCallback;
        CommentsAdapter commentsAdapter;
        Feed topic;
        boolean noComments;
        androidx.paging.PagedList<Comment> comments;
        boolean isEmptyState;
        ViewState loadState;
        // Mask 0x43d groups every bit that needs the fragment's view model: fragment, topic,
        // comments, comment count, load state and full rebind. Otherwise all derived values fall
        // back to null or false.
        if ((dirtyFlags & 0x43dL) != 0L) {
            // The adapter and user-id callback come from the fragment, so they are re-read only
            // when the fragment changes or on a full rebind.
            if ((dirtyFlags & 0x420L) != 0L && fragment != null) {
                userIdCallback = fragment.userIdCallback;
                commentsAdapter = fragment.commentsAdapter.getValue();
            } else {
                userIdCallback = null;
                commentsAdapter = null;
            }
            TopicViewModel viewModel;
            if (fragment != null) {
                viewModel = fragment.getViewModel();
            } else {
                viewModel = null;
            }
            // Mask 0x429 covers the topic, its comment count, the fragment and a full rebind. The
            // comment-count LiveData hangs off the current topic, so it is re-registered here each
            // time the topic changes.
            if ((dirtyFlags & 0x429L) != 0L) {
                LiveData<Feed> topicLiveData;
                if (viewModel != null) {
                    topicLiveData = viewModel.getTopic();
                } else {
                    topicLiveData = null;
                }
                // Registering the current topic LiveData as field 0 replaces any earlier
                // registration, so a new view model's topic is followed from now on.
                updateLiveDataRegistration(0, topicLiveData);
                if (topicLiveData != null) {
                    topic = topicLiveData.getValue();
                } else {
                    topic = null;
                }
                LiveData<Long> commentsCount;
                if (topic != null) {
                    commentsCount = topic.getCommentsCount();
                } else {
                    commentsCount = null;
                }
                updateLiveDataRegistration(3, commentsCount);
                // A null count unboxes to 0. For example, a count of null or 0 gives noComments
                // true and hides the list and the mboundView3 text view, while 3 shows them.
                if (ViewDataBinding.safeUnbox(commentsCount != null ? commentsCount.getValue() : null) < 1L) {
                    noComments = true;
                } else {
                    noComments = false;
                }
            } else {
                topic = null;
                noComments = false;
            }
            if ((dirtyFlags & 0x424L) != 0L) {
                LiveData<androidx.paging.PagedList<Comment>> commentsLiveData;
                if (viewModel != null) {
                    commentsLiveData = viewModel.getComments();
                } else {
                    commentsLiveData = null;
                }
                // The comments LiveData is observed as field 2; its PagedList goes to the list
                // under mask 0x424.
                updateLiveDataRegistration(2, commentsLiveData);
                if (commentsLiveData != null) {
                    comments = commentsLiveData.getValue();
                } else {
                    comments = null;
                }
            } else {
                comments = null;
            }
            long loadStateFlags = dirtyFlags & 0x430L;
            if (loadStateFlags != 0L) {
                LiveData<ViewState> loadStateLiveData;
                if (viewModel != null) {
                    loadStateLiveData = viewModel.getLoadState();
                } else {
                    loadStateLiveData = null;
                }
                updateLiveDataRegistration(4, loadStateLiveData);
                if (loadStateLiveData != null) {
                    loadState = loadStateLiveData.getValue();
                } else {
                    loadState = null;
                }
                // isEmptyState is false for a null state, since instanceof fails on null.
                isEmptyState = loadState instanceof EmptyState;
                if (loadStateFlags != 0L) {
                    dirtyFlags |= isEmptyState ? 4096L : 2048L;
                }
            } else {
                loadState = null;
                isEmptyState = false;
            }
        } else {
            userIdCallback = null;
            commentsAdapter = null;
            comments = null;
            topic = null;
            noComments = false;
            loadState = null;
            isEmptyState = false;
        }
        long loginFlags = dirtyFlags & 0x402L;
        int loginButtonVisibility;
        int inputVisibility;
        if (loginFlags != 0L) {
            // CurrentUser.isLoggedIn is a global LiveData watched as field 1; a null value counts
            // as logged out.
            LiveData<Boolean> isLoggedIn = CurrentUser.isLoggedIn;
            updateLiveDataRegistration(1, isLoggedIn);
            boolean loggedIn = ViewDataBinding.safeUnbox(isLoggedIn != null ? isLoggedIn.getValue() : null);
            if (loginFlags != 0L) {
                if (loggedIn) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x8000L;
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE. Logged in shows the emoji row and input and
            // hides the login button; logged out does the opposite.
            loginButtonVisibility = loggedIn ? 8 : 0;
            if (!loggedIn) {
                inputVisibility = 8;
            } else {
                inputVisibility = 0;
            }
        } else {
            loginButtonVisibility = 0;
            inputVisibility = 0;
        }
        long newFeedCommentsFlags = dirtyFlags & 0x480L;
        long feedDeleteFlags = dirtyFlags & 0x500L;
        // 0x400 is only set by invalidateAll(), so this part runs once per full rebind
        long initialFlags = dirtyFlags & 0x400L;
        boolean sendContainerHidden;
        if (initialFlags != 0L) {
            // A missing features object counts as comments disabled, which hides the whole send
            // container.
            AppConfig.Features features = ((KbfcFlavorConfig) KbfcFlavorConfig.defaultFlavor).getFeatures();
            sendContainerHidden = !(features != null ? features.commentsEnabled : false);
        } else {
            sendContainerHidden = false;
        }
        long viewStateFlags = dirtyFlags & 0x430L;
        // Only an EmptyState reaches submitViewState; any other state, null included, is submitted
        // as null.
        ViewState shownState = viewStateFlags != 0L ? !isEmptyState ? null : loadState : null;
        if ((dirtyFlags & 0x420L) != 0L) {
            app.adapter.ListBindingAdapters.setListItemBinding(this.feedList, commentsAdapter);
            // The user-id callback goes to the included card together with the adapter, since both
            // come from the fragment.
            this.layoutTopic.setUserIdCallback(userIdCallback);
        }
        if ((dirtyFlags & 0x424L) != 0L) {
            app.adapter.ListBindingAdapters.setListItems(this.feedList, comments);
        }
        if (viewStateFlags != 0L) {
            ViewStateExtensionsKt.submitViewState(this.feedList, shownState);
        }
        if ((0x429L & dirtyFlags) != 0L) {
            ViewBindingsKt.setGone(this.feedList, noComments);
            ViewBindingsKt.setGone(this.mboundView3, noComments);
        }
        if ((dirtyFlags & 0x402L) != 0L) {
            this.emojiList.setVisibility(inputVisibility);
            this.messageInput.setVisibility(inputVisibility);
            this.mboundView7.setVisibility(loginButtonVisibility);
        }
        if (initialFlags != 0L) {
            // mCallback108 becomes the input's editor-action handler and mCallback109 its
            // text-change listener, and the input is set to clear on editor action.
            ViewBindingsKt.setClearOnEditorAction(this.messageInput, true);
            ViewBindingsKt.setOnEditorAction(this.messageInput, this.mCallback108);
            ViewBindingsKt.setTextChangeListeners(this.messageInput, null, this.mCallback109, null);
            ViewBindingsKt.setGone(this.sendContainer, sendContainerHidden);
            // The included card starts unliked here; setLiked is called nowhere else in this
            // binding.
            this.layoutTopic.setLiked(Boolean.FALSE);
            this.mboundView7.setOnClickListener(this.mCallback111);
            this.sendButton.setOnClickListener(this.mCallback110);
            Toolbar toolbarView = this.toolbar;
            ViewBindingsKt.setNavigationIconTint(toolbarView, ViewDataBinding.getColorFromResource(toolbarView, R.color.toolbar_title));
            ViewBindingsKt.setNavigationClickListener(this.toolbar, this.mCallback112);
        }
        // Each feed callback is forwarded to the included card only when its own bit or a full
        // rebind is set.
        if (feedDeleteFlags != 0L) {
            this.layoutTopic.setFeedDeleteCallback(feedDeleteCallback);
        }
        // Although topic is computed under 0x429, the card's feed is reset only for 0x421, so a
        // comment-count change alone does not call setFeed.
        if ((0x421L & dirtyFlags) != 0L) {
            this.layoutTopic.setFeed(topic);
        }
        if (newFeedCommentsFlags != 0L) {
            this.layoutTopic.setFeedCommentsCallback(newFeedCommentsCallback);
        }
        if ((dirtyFlags & 0x440L) != 0L) {
            this.layoutTopic.setFeedLikesCallback(newFeedLikesCallback);
        }
        // Runs the included binding's pending updates now, after all its variables above are set,
        // so it renders in the same pass.
        executeBindingsOn(this.layoutTopic);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included topic binding also counts, so the screen is not reported up
        // to date while the card still has changes.
        if (this.layoutTopic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        // The included binding is invalidated too, keeping both in step after a full rebind.
        this.layoutTopic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData slot maps to one dirty bit: 0 topic 0x1, 1 login 0x2, 2 comments
        // 0x4, 3 comment count 0x8 and 4 load state 0x10. Unknown slots return false.
        boolean z = false;
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTopic((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelComments((LiveData) object, fieldId);
            case 3:
                return onChangeFeedCommentsCount((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelLoadState((LiveData) object, fieldId);
            case 1:
                return onChangeLoginState((LiveData) object, fieldId);
            default:
                return z;
        }
    }

    private boolean onChangeViewModelTopic(LiveData<Feed> viewModelTopic, int fieldId) {
        // Only fieldId 0, the whole-value change from a LiveData, marks the bit; returning true
        // tells the base that a rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLoginState(LiveData<Boolean> loginState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelComments(LiveData<androidx.paging.PagedList<Comment>> viewModelComments, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeFeedCommentsCount(MutableLiveData feedCommentsCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelLoadState(LiveData<ViewState> viewModelLoadState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both bindings use one lifecycle.
        this.layoutTopic.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The fragment (51) is stored inline with bit 0x20. Ids 128, 140, 123 and 139 go to the
        // likes, comments, delete and feedFilter setters. Unknown ids return false.
        if (51 == variableId) {
            this.mFragment = (TopicDetailsFragmentNew) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(51);
            requestRebind();
        } else if (128 == variableId) {
            setNewFeedLikes((ViewObjectBinder) variable);
        } else if (140 == variableId) {
            setNewFeedComments((ViewObjectBinder) variable);
        } else if (123 == variableId) {
            setFeedDelete((ViewObjectBinder) variable);
        } else if (139 != variableId) {
            return false;
        } else {
            setFeedFilter((LongCharSequenceCallback) variable);
        }
        return true;
    }

    @Override
    public void setFeedDelete(@Nullable ViewObjectBinder<Feed> FeedDelete) {
        this.mFeedDelete = FeedDelete;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setNewFeedLikes(@Nullable ViewObjectBinder<Feed> NewFeedLikes) {
        this.mNewFeedLikes = NewFeedLikes;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void setFeedFilter(@Nullable LongCharSequenceCallback FeedComments) {
        // Bit 0x200 drives no view; feedFilter is read only when the input fires its editor
        // action.
        this.feedFilter = FeedComments;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setNewFeedComments(@Nullable ViewObjectBinder<Feed> NewFeedComments) {
        this.mNewFeedComments = NewFeedComments;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence text) {
        // Hides the send button while the text is empty, for example after the last character is
        // deleted; a null text leaves it as it is.
        if (text != null) {
            boolean emptyText = text.length() == 0;
            ViewExtensionsKt.setHidden(this.sendButton, emptyText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Id 1 is the toolbar navigation. It triggers the activity's back handling and does
        // nothing if the fragment is unset or has no activity.
        if (sourceId == 1) {
            Fragment fragment = this.mFragment;
            if (fragment != null) {
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        } else if (sourceId == 4) {
            // Id 4 is the send button. It fires the input's editor action, so sending goes through
            // the same handler that setOnEditorAction installed.
            EditText editText = this.messageInput;
            if (editText != null) {
                // 4 is EditorInfo.IME_ACTION_SEND
                editText.onEditorAction(4);
            }
        } else if (sourceId == 5) {
            // Id 5 is the login button shown to logged-out users; it opens onboarding from the
            // fragment's main activity.
            BindingFragment2 fragment = this.mFragment;
            if (fragment != null) {
                MainActivity.openOnboarding$default(fragment.getMainActivity(), false, null, false, true, 7);
            }
        }
    }

    @Override
    public final void _internalCallbackOnEditorAction(int sourceId, CharSequence text) {
        // Sends the current topic's id and the typed text to feedFilter. If the callback,
        // fragment, view model, topic LiveData or its value is missing, the text is dropped.
        TopicDetailsFragmentNew fragment = this.mFragment;
        LongCharSequenceCallback feedComments = this.feedFilter;
        if (feedComments != null && fragment != null) {
            TopicViewModel viewModel = fragment.getViewModel();
            if (viewModel != null) {
                LiveData<Feed> topic = viewModel.getTopic();
                if (topic != null) {
                    Feed feed = topic.getValue();
                    if (feed != null) {
                        feedComments.accept(feed.getId(), text);
                    }
                }
            }
        }
    }

    /** The base's names for the feed callbacks: likes, new comments and deletion. */
    @Override
    public void setFeeds(@Nullable ViewObjectBinder<Feed> feeds) {
        setNewFeedLikes(feeds);
    }

    @Override
    public void setNewFeeds(@Nullable ViewObjectBinder<Feed> newFeeds) {
        setNewFeedComments(newFeeds);
    }

    @Override
    public void setPendingFeeds(@Nullable ViewObjectBinder<Feed> pendingFeeds) {
        setFeedDelete(pendingFeeds);
    }

}
