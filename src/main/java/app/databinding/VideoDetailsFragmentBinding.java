/*
 * Binds the video details screen's views to a VideoDetailsFragment and its VideoDetailsViewModel,
 * and routes user input from those views back into the view model. Each observed LiveData or list
 * change sets one bit in mDirtyFlags through onFieldChange, setVariable sets another, and
 * invalidateAll sets the full-rebind bit. executeBindings takes and clears those bits, reads only
 * the values whose bits are set, and then updates only the matching views. Listener objects
 * created in the constructor carry source ids and call back into the _internalCallback methods.
 * Those methods handle likes, shares, fullscreen, back, login, refresh, paging and comment
 * posting.
 */
package app.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.kennyc.view.MultiStateView;

import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import app.adapter.ItemBindingSet;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import app.userproperty.AbstractPropertyProvider;
import callbacks.CallbackRunnableImpl;
import callbacks.ClickHandler;
import callbacks.RefreshListener;
import callback.TextChangeHandler;
import callback.TextChangeHandler2;
import app.config.AppConfig;
import ui.click.FullscreenPlayerDialog;
import app.analytics.events.WidescreenEvent;
import app.pipeline.FlagUpdater;
import handlers.LikeSubscribeHandler;
import app.data.CommentCopyMapper;
import repository.CommentRepository;
import repository.CommentSuccessAction;
import app.data.LikeRepository;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents;
import se.velrivik.pitch.model.entities.request.CommentRequest;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.Video;
import se.velrivik.pitch.ui.activity.MainActivity;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.EmojiList;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.PullToRefresh;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment;
import se.velrivik.pitch.utils.BindingFragment2;
import se.velrivik.pitch.utils.NavigationUtilsKt;
import se.velrivik.pitch.utils.KbfcFlavorConfig;
import se.velrivik.pitch.utils.ObservableArrayList;
import se.velrivik.pitch.utils.ScrollEndListener;
import se.velrivik.pitch.utils.ViewBindingsKt;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import app.share.ShareHelper;
import analytics.AnalyticsContextHolder;
import app.analytics.core.AnalyticsContext;
import viewmodel.CommentErrorHandler;
import app.viewmodel2.CommentInsertAction;
import viewmodel.LikeErrorHandler;
import app.viewmodel2.VideoDetailsViewModel;
import app.events.HiddenState;
import app.events.LoadingState;
import app.events.ViewState;
import app.events.ViewStateExtensionsKt;

public class VideoDetailsFragmentBinding extends VideoDetailsBinding implements ClickHandler.Listener, CallbackRunnableImpl.ScrollCallback, TextChangeHandler.TextCallback, TextChangeHandler2.Callback2, RefreshListener.RefreshCallback {

    /**
     * Pending-change bitmask. Bits 0x1 to 0x400 match local observed-field ids 0 to 10 (0x1 is id
     * 0, 0x400 is id 10), 0x800 marks a new fragment variable and 0x1000 means everything.
     * executeBindings adds higher bits only to its own local copy, to record which branch a
     * condition took. Every read and write of this field happens under synchronized(this).
     */
    public long mDirtyFlags;
    public final RoundCornersButton loginButton;
    public final AppCompatImageButton fullscreenButton;
    public final AppCompatImageButton backButton;
    public final LinearLayout overlayLayout;
    public final RoundCornersButton shareButton;
    public final LikeButton likeButton;
    public final RoundCornersButton commentsButton;
    public final CountdownTextView countdownView;
    /**
     * Each listener below wraps this binding with a source id, and _internalCallbackOnClick and
     * its siblings branch on that id. The ids are 1 fullscreen, 2 back, 3 share, 4 like, 5
     * refresh, 6 load more, 7 editor action, 8 text change, 9 send and 10 login.
     */
    public final View.OnClickListener fullscreenClickListener;
    public final View.OnClickListener loginClickListener;
    public final Runnable loadMoreCallback;
    public final se.velrivik.pitch.utils.EditorActionHandler editorActionCallback;
    public final se.velrivik.pitch.utils.TextListener textChangedCallback;
    public final View.OnClickListener likeClickListener;
    public final View.OnClickListener sendClickListener;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener shareClickListener;

    /**
     * Public entry point. It collects the 17 tagged views of the layout into an array, indexed as
     * the private constructor expects.
     */
    public VideoDetailsFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, null));
    }

    /**
     * Hands 11 observable-field slots and the views at fixed array indexes to the superclass, then
     * keeps the remaining views in its own fields. Clearing each view's tag removes the layout's
     * binding marker, so the view is not matched again later. Tagging the root with
     * R.id.dataBinding lets this binding be found again from its root view.
     */
    private VideoDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11, (RecyclerView) bindings[11], (EmojiList) bindings[13], (AppCompatEditText) bindings[14],
                (ConstraintLayout) bindings[12], (PlayerView) bindings[2], (PullToRefresh) bindings[10], (MaterialButton) bindings[15],
                (MultiStateView) bindings[1]);
        // Placeholder value; invalidateAll at the end of the constructor replaces it with exactly
        // 0x1000.
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.emojiList.setTag(null);
        this.commentInput.setTag(null);
        this.commentLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.loginButton = (RoundCornersButton) bindings[16];
        this.loginButton.setTag(null);
        this.fullscreenButton = (AppCompatImageButton) bindings[3];
        this.fullscreenButton.setTag(null);
        this.backButton = (AppCompatImageButton) bindings[4];
        this.backButton.setTag(null);
        this.overlayLayout = (LinearLayout) bindings[5];
        this.overlayLayout.setTag(null);
        this.shareButton = (RoundCornersButton) bindings[6];
        this.shareButton.setTag(null);
        this.likeButton = (LikeButton) bindings[7];
        this.likeButton.setTag(null);
        this.commentsButton = (RoundCornersButton) bindings[8];
        this.commentsButton.setTag(null);
        this.countdownView = (CountdownTextView) bindings[9];
        this.countdownView.setTag(null);
        this.player.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.sendButton.setTag(null);
        this.stateView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        fullscreenClickListener = new ClickHandler(this, 1);
        loginClickListener = new ClickHandler(this, 10);
        loadMoreCallback = new CallbackRunnableImpl(this, 6);
        editorActionCallback = new TextChangeHandler(this, 7);
        textChangedCallback = new TextChangeHandler2(this, 8);
        likeClickListener = new ClickHandler(this, 4);
        sendClickListener = new ClickHandler(this, 9);
        refreshListener = new RefreshListener(this, 5);
        backClickListener = new ClickHandler(this, 2);
        shareClickListener = new ClickHandler(this, 3);
        // Forces the first executeBindings to run every branch, including the one-time listener
        // wiring guarded by 0x1000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4096L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            this.videoDetailsFragment = (VideoDetailsFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(51);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence text) {
        if (text != null) {
            boolean empty = text.length() == 0;
            se.velrivik.pitch.utils.ViewBindingsKt.setEnabledState(sendButton, !empty);
        }
    }

    @Override
    public final void _internalCallbackRun(int sourceId) {
        VideoDetailsFragment fragment = videoDetailsFragment;
        if (fragment != null) {
            VideoDetailsViewModel viewModel = fragment.getViewModel();
            if (viewModel != null) {
                Video video = viewModel.videoSubject.getValue();
                Long videoId;
                if (video == null) {
                    videoId = null;
                } else {
                    videoId = video.getId();
                }
                if (videoId != null) {
                    viewModel.loadMoreComments(videoId, viewModel.liveMode);
                }
            }
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        VideoDetailsFragment fragment = videoDetailsFragment;
        if (fragment != null) {
            VideoDetailsViewModel viewModel = fragment.getViewModel();
            if (viewModel != null) {
                viewModel.refresh();
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId != 9) {
                            if (sourceId == 10) {
                                // Login click opens onboarding through the fragment's main
                                // activity. It does nothing if no fragment is bound.
                                BindingFragment2 baseFragment = videoDetailsFragment;
                                if (baseFragment != null) {
                                    baseFragment.getMainActivity().openOnboarding(false, null, false, true);
                                }
                            }
                        } else {
                            EditText input = commentInput;
                            if (input != null) {
                                // Send click fires the input's editor action with code 4, instead
                                // of posting directly. The comment text therefore reaches posting
                                // through the same path as the keyboard action.
                                input.onEditorAction(4);
                            }
                        }
                    } else {
                        VideoDetailsFragment fragment = videoDetailsFragment;
                        if (fragment != null) {
                            // Guests cannot like. They get the chat bubble in the else branch, and
                            // no request is made.
                            if (CurrentUser.isLoggedIn()) {
                                VideoDetailsViewModel viewModel = fragment.getViewModel();
                                Video video = viewModel.videoSubject.getValue();
                                if (video != null) {
                                    Boolean likedValue = (Boolean) video.isLiked().getValue();
                                    // Missing LiveData values count as not liked and 0 likes.
                                    // Those captured originals are what LikeErrorHandler receives.
                                    boolean liked = likedValue == null ? Boolean.FALSE : likedValue;
                                    Number likesValue = (Long) video.getLikes().getValue();
                                    long likes = (likesValue == null ? Long.valueOf(0L) : likesValue).longValue();
                                    // optimistic update, reverted by the error handler
                                    video.isLiked().postValue(!liked);
                                    // Example: liked false and 5 likes posts true and 6; liked
                                    // true and 5 likes posts false and 4. postValue applies these
                                    // asynchronously on the main thread.
                                    video.getLikes().postValue(liked ? likes - 1L : 1L + likes);
                                    LikeRepository likeRepository = viewModel.getLikeRepository();
                                    long id = video.getId();
                                    Type type = video.getType();
                                    String typeId;
                                    if (type == null) {
                                        typeId = null;
                                    } else {
                                        typeId = type.getStrId();
                                    }
                                    // Registers the like request under the key "like" with the
                                    // view model. A video with no type is sent as the VIDEO type
                                    // id. LikeSubscribeHandler runs on success; the success
                                    // subscriber itself does nothing.
                                    viewModel.addSubscription("like",
                                            io.reactivex.rxkotlin.SubscribersKt.subscribeBy(likeRepository.like(id, typeId == null ? Type.VIDEO.getStrId() : typeId)
                                            .doOnSuccess(new LikeSubscribeHandler(viewModel, video)),
                                            new LikeErrorHandler(viewModel, video, liked, likes), o -> kotlin.Unit.INSTANCE));
                                }
                            } else {
                                // Lifts the guest message above the comment bar by its measured
                                // height when that bar is visible (0). Otherwise the offset is 0.
                                int bottomOffset = ((VideoDetailsBinding) fragment.getBinding()).commentLayout.getVisibility() == 0
                                        ? ((VideoDetailsBinding) fragment.getBinding()).commentLayout.getMeasuredHeight() : 0;
                                MainActivity.showChatBubble(fragment.getMainActivity(),
                                        R.string.guest_user_like_message, false, bottomOffset, 2);
                            }
                        }
                    }
                } else {
                    VideoDetailsFragment fragment = videoDetailsFragment;
                    ShareHelper shareHelper = ShareHelper.INSTANCE;
                    if (fragment != null) {
                        FragmentActivity activity = fragment.getActivity();
                        VideoDetailsViewModel viewModel = fragment.getViewModel();
                        if (viewModel != null) {
                            LiveData<Video> videoData = viewModel.getVideo();
                            if (videoData != null) {
                                // Shares whatever value the view model's video LiveData holds at
                                // click time, which may be null, tagged with the video-shared
                                // analytics name. The activity passed may also be null.
                                shareHelper.share(activity, (Video) videoData.getValue(), FirebaseEvents.SharedEventNames.VIDEO_SHARED);
                            }
                        }
                    }
                }
            } else {
                Fragment fragment = videoDetailsFragment;
                if (fragment != null) {
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // Back click delegates to the host activity's back handling when the
                        // fragment is still attached.
                        activity.onBackPressed();
                    }
                }
            }
        } else {
            VideoDetailsFragment fragment = videoDetailsFragment;
            if (fragment != null) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // Dismisses any fullscreen dialog still held by the fragment before creating a
                    // new one, so repeated clicks do not leave stacked dialogs.
                    FullscreenPlayerDialog previousDialog = fragment.fullscreenDialog;
                    if (previousDialog != null) {
                        previousDialog.dismiss();
                    }
                    PlayerView player = ((VideoDetailsBinding) fragment.getBinding()).player;
                    FullscreenPlayerDialog dialog = new FullscreenPlayerDialog(activity, player);
                    dialog.show();
                    // keep the dialog secure when the activity window is secure
                    NavigationUtilsKt.setSecureForDialog(dialog,
                            (activity.getWindow().getAttributes().flags & 0x2000) == 8192);
                    // Stored on the fragment so the next fullscreen click can dismiss it. A
                    // WidescreenEvent is then tracked in the shared analytics context.
                    fragment.fullscreenDialog = dialog;
                    AbstractPropertyProvider event = new WidescreenEvent();
                    AnalyticsContext context = AnalyticsContextHolder.context;
                    event.track(context);
                }
            }
        }
    }

    @Override
    public final void _internalCallbackOnEditorAction(int sourceId, CharSequence text) {
        VideoDetailsFragment fragment = videoDetailsFragment;
        if (fragment != null) {
            VideoDetailsViewModel viewModel = fragment.getViewModel();
            if (viewModel != null && text != null) {
                String commentText = text.toString();
                if (!kotlin.text.StringsKt.isBlank(commentText) && KbfcFlavorConfig.current.getFeatures().commentsEnabled) {
                    Video video = viewModel.videoSubject.getValue();
                    if (video != null) {
                        Object posting = viewModel.postingSubject.getValue();
                        Boolean postingValue = Boolean.TRUE;
                        // postingSubject acts as a guard. While it holds TRUE, a second send
                        // returns without inserting or requesting anything. Setting it to TRUE
                        // before any other work closes that window.
                        if (!Objects.equals(posting, postingValue)) {
                            viewModel.postingSubject.onNext(postingValue);
                            Boolean commentedValue = (Boolean) video.isCommented().getValue();
                            boolean commented = commentedValue == null ? Boolean.FALSE : commentedValue;
                            // Marks the video as commented right away. The prior value, with null
                            // read as false, goes to CommentErrorHandler along with the
                            // placeholder.
                            video.isCommented().postValue(postingValue);
                            long nanoTime = System.nanoTime();
                            Date date = new Date();
                            long id = video.getId();
                            Date now = new Date();
                            User user = CurrentUser.getUser();
                            Type type = Type.VIDEO;
                            // local placeholder comment shown until the request completes
                            Comment comment = new Comment(nanoTime, false, 0L, date, null, id, commentText, type, now, user,
                                    null, null, null, null, null, true, 0L);
                            // Finds where the first Comment sits in the mixed item list, so the
                            // new comment goes above the existing ones and below any leading
                            // non-comment rows. Example: [header, header, Comment, Comment] gives
                            // index 2, and [header] with no Comment gives -1, which becomes 0.
                            Iterator<Object> iterator = viewModel.getCommentItems().iterator();
                            int insertIndex = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    insertIndex = -1;
                                    break;
                                }
                                if (iterator.next() instanceof Comment) {
                                    break;
                                }
                                insertIndex++;
                            }
                            if (insertIndex < 0) {
                                insertIndex = 0;
                            }
                            // The placeholder appears in the list immediately, before the network
                            // call. The same insertIndex is handed to CommentInsertAction for the
                            // success path.
                            viewModel.getCommentItems().add(insertIndex, comment);
                            CommentRepository commentRepository = viewModel.getCommentRepository();
                            long videoId = video.getId();
                            boolean liveMode = viewModel.liveMode;
                            io.reactivex.Single request;
                            // When comments are disabled, the request becomes an immediate error
                            // Single. The error handler then still receives the placeholder.
                            if (!KbfcFlavorConfig.current.getFeatures().commentsEnabled) {
                                UnsupportedOperationException error = new UnsupportedOperationException("Comments are not supported");
                                io.reactivex.Single errorSingle = io.reactivex.Single.error(error);
                                request = errorSingle;
                            } else {
                                // Validation must pass before anything is posted; the live or
                                // regular endpoint is chosen by liveMode. The response is then
                                // mapped and passed through the repository's success step, each
                                // with the video id.
                                request = commentRepository.commentValidator.validate(commentText)
                                        .andThen(liveMode ? commentRepository.api.postLiveComment(videoId, new CommentRequest(commentText))
                                        : commentRepository.api.postComment(videoId, new CommentRequest(commentText)))
                                        .map(new CommentCopyMapper(videoId, 6))
                                        .flatMap(new CommentSuccessAction(commentRepository, videoId, 2));
                            }
                            // Registers the request under "postComment". FlagUpdater runs on
                            // either outcome through doFinally, and the error and success handlers
                            // each receive the placeholder comment.
                            viewModel.addSubscription("postComment",
                                    io.reactivex.rxkotlin.SubscribersKt.subscribeBy(request.doFinally(new FlagUpdater(viewModel)),
                                    new CommentErrorHandler(viewModel, video, commented, comment),
                                    new CommentInsertAction(viewModel, comment, insertIndex)));
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLikeButtonCheckableAndText((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadMoreUiState((LiveData<ViewState>) object, fieldId);
            case 2 :
                return onChangeViewModelVideoUiState((LiveData<ViewState>) object, fieldId);
            case 3 :
                return onChangeViewModelCommentItems((ObservableArrayList<Object>) object, fieldId);
            case 4 :
                return onChangeViewModelIsEmptyState((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCommentsUiState((LiveData<ViewState>) object, fieldId);
            case 6 :
                return onChangeViewModelIdleFlag((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeVideoCommentsCount((MutableLiveData<Long>) object, fieldId);
            case 8 :
                return onChangeViewModelLoggedInLiveData((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelVideo((LiveData<Video>) object, fieldId);
            case 10 :
                return onChangeVideoLikesCount((MutableLiveData<Long>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the whole-value change of that LiveData or
     * list. It ORs in the bit for its local id and returns true so a rebind is scheduled. Any
     * other property id returns false.
     */
    private boolean onChangeViewModelLikeButtonCheckableAndText(MutableLiveData<Boolean> ViewModelLikeButtonCheckableAndText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreUiState(LiveData<ViewState> ViewModelLoadMoreUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoUiState(LiveData<ViewState> ViewModelVideoUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentItems(ObservableArrayList<Object> ViewModelCommentItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyState(LiveData<Boolean> ViewModelIsEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentsUiState(LiveData<ViewState> ViewModelCommentsUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdleFlag(LiveData<Boolean> ViewModelIdleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoCommentsCount(MutableLiveData<Long> VideoCommentsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoggedInLiveData(LiveData<Boolean> ViewModelLoggedInLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideo(LiveData<Video> ViewModelVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoLikesCount(MutableLiveData<Long> VideoLikesCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read without the lock. setVariable writes the field before it sets 0x800.
        VideoDetailsFragment fragment = videoDetailsFragment;
        AppConfig.AdsConfig adsConfig;
        String placementUrl;
        // 0x1a00 is the all, fragment and video bits. The ads placement URL comes from the
        // flavor's ads config and stays null when that config is absent.
        if ((dirtyFlags & 0x1a00L) != 0L
                && (adsConfig = ((KbfcFlavorConfig) KbfcFlavorConfig.instance).getAdsConfig()) != null) {
            placementUrl = adsConfig.placementUrl;
        } else {
            placementUrl = null;
        }
        long commentsDisabledFlags = dirtyFlags & 0x1a20L;
        boolean commentsDisabled;
        if (commentsDisabledFlags != 0L) {
            AppConfig.Features features = ((KbfcFlavorConfig) KbfcFlavorConfig.instance).getFeatures();
            // A missing features object counts as comments disabled. The result then sets 0x40000
            // or 0x20000 in the local flags, and 0x20000 later decides whether the livestream
            // check runs.
            commentsDisabled = !(features != null ? features.commentsEnabled : false);
            if (commentsDisabledFlags != 0L) {
                if (commentsDisabled) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            commentsDisabled = false;
        }
        ItemBindingSet itemBindings;
        ViewState loadMoreState;
        Video video;
        long commentsCount;
        boolean videoLoading;
        boolean commentsLoading;
        boolean notEmpty;
        Date insertedAt;
        String playlistUrl;
        ObservableArrayList<Object> commentItems;
        String likesText;
        boolean liked;
        int overlayVisibility;
        VideoDetailsViewModel viewModel;
        ViewState commentsState;
        LiveData<Video> videoData;
        LiveData<ViewState> commentsStateData;
        ViewState videoState;
        ImaAdsLoader adsLoaderState;
        int idleVisibility;
        // 0x1effL covers every view-model-side bit except logged-in state (0x100). When none of
        // them is set, all derived values take the neutral defaults in the final else branch.
        if ((dirtyFlags & 0x1effL) != 0L) {
            if ((dirtyFlags & 0x1a00L) != 0L && fragment != null) {
                adsLoaderState = (ImaAdsLoader) fragment.adsLoaderLazy.getValue();
            } else {
                adsLoaderState = null;
            }
            // The item binding set is needed only when the fragment changes or on a full rebind
            // (0x1800), because it comes from the fragment, not from any observed field.
            itemBindings = (dirtyFlags & 0x1800L) != 0L && fragment != null ? (ItemBindingSet) fragment.itemBindingSetLazy.getValue() : null;
            if (fragment != null) {
                viewModel = fragment.getViewModel();
            } else {
                viewModel = null;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData<ViewState> loadMoreData;
                if (viewModel != null) {
                    loadMoreData = viewModel.getLoadMoreUiState();
                } else {
                    loadMoreData = null;
                }
                // Re-registering under local id 1 on each pass points the observer at the current
                // view model's LiveData. Registering null when the view model is missing drops the
                // observer.
                updateLiveDataRegistration(1, loadMoreData);
                if (loadMoreData != null) {
                    loadMoreState = loadMoreData.getValue();
                } else {
                    loadMoreState = null;
                }
            } else {
                loadMoreState = null;
            }
            long videoStateFlags = dirtyFlags & 0x1804L;
            if (videoStateFlags != 0L) {
                LiveData<ViewState> videoStateData;
                if (viewModel != null) {
                    videoStateData = viewModel.getVideoUiState();
                } else {
                    videoStateData = null;
                }
                updateLiveDataRegistration(2, videoStateData);
                if (videoStateData != null) {
                    videoState = videoStateData.getValue();
                } else {
                    videoState = null;
                }
                // HiddenState for the video counts as content shown, making the overlay visible
                // (0); any other state, including null, hides it (8). The loading test is kept for
                // the stateView substitution further down.
                boolean videoContent = videoState == HiddenState.INSTANCE;
                videoLoading = videoState instanceof LoadingState;
                if (videoStateFlags != 0L) {
                    // These high bits only record the branch taken, on the local copy. No mask
                    // tested later in this method includes them.
                    dirtyFlags |= videoContent ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x1804L) != 0L) {
                    dirtyFlags |= videoLoading ? 1073741824L : 536870912L;
                }
                if (!videoContent) {
                    overlayVisibility = 8;
                } else {
                    overlayVisibility = 0;
                }
            } else {
                videoLoading = false;
                videoState = null;
                overlayVisibility = 0;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                if (viewModel != null) {
                    commentItems = viewModel.getCommentItems();
                } else {
                    commentItems = null;
                }
                updateRegistration(3, commentItems);
            } else {
                commentItems = null;
            }
            long emptyStateFlags = dirtyFlags & 0x1830L;
            if (emptyStateFlags != 0L) {
                LiveData<Boolean> isEmptyState;
                if (viewModel != null) {
                    isEmptyState = viewModel.isEmptyState();
                } else {
                    isEmptyState = null;
                }
                updateLiveDataRegistration(4, isEmptyState);
                // safeUnbox turns a null value into false. An absent empty-state value therefore
                // counts as not empty, which sets 0x400000 and later enables reading the comments
                // state.
                notEmpty = !ViewDataBinding.safeUnbox(isEmptyState != null ? isEmptyState.getValue() : null);
                if (emptyStateFlags != 0L) {
                    dirtyFlags |= notEmpty ? 4194304L : 2097152L;
                }
            } else {
                notEmpty = false;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                if (viewModel != null) {
                    commentsStateData = viewModel.getCommentsUiState();
                } else {
                    commentsStateData = null;
                }
                updateLiveDataRegistration(5, commentsStateData);
                if (commentsStateData != null) {
                    commentsState = commentsStateData.getValue();
                } else {
                    commentsState = null;
                }
                if (commentsState != null) {
                    // Comments loading drives the swipe-refresh spinner. A null state means not
                    // loading.
                    commentsLoading = commentsState.isLoading();
                } else {
                    commentsLoading = false;
                }
            } else {
                commentsState = null;
                commentsStateData = null;
                commentsLoading = false;
            }
            long idleFlags = dirtyFlags & 0x1840L;
            if (idleFlags != 0L) {
                LiveData<Boolean> idleFlag;
                if (viewModel != null) {
                    idleFlag = viewModel.getIdleFlag();
                } else {
                    idleFlag = null;
                }
                updateLiveDataRegistration(6, idleFlag);
                // Idle null reads as false, which hides (8) the fullscreen and back buttons. Only
                // a true idle value shows them.
                boolean idle = ViewDataBinding.safeUnbox(idleFlag != null ? idleFlag.getValue() : null);
                if (idleFlags != 0L) {
                    dirtyFlags |= idle ? 268435456L : 134217728L;
                }
                if (!idle) {
                    idleVisibility = 8;
                } else {
                    idleVisibility = 0;
                }
            } else {
                idleVisibility = 0;
            }
            // 0x1e81 spans all, fragment, video, likes count, comments count and liked. Any of
            // those requires the current Video, since the per-video LiveData hang off it.
            if ((dirtyFlags & 0x1e81L) != 0L) {
                if (viewModel != null) {
                    videoData = viewModel.getVideo();
                } else {
                    videoData = null;
                }
                updateLiveDataRegistration(9, videoData);
                if (videoData != null) {
                    video = videoData.getValue();
                } else {
                    video = null;
                }
                if ((dirtyFlags & 0x1e01L) != 0L) {
                    LiveData<Boolean> likedData;
                    LiveData<Long> likesData;
                    if (video != null) {
                        likedData = video.isLiked();
                        likesData = video.getLikes();
                    } else {
                        likedData = null;
                        likesData = null;
                    }
                    // Liked and likes are registered under ids 0 and 10. When the video object
                    // changes, the like button follows the new video's LiveData instead of the old
                    // one's.
                    updateLiveDataRegistration(0, likedData);
                    updateLiveDataRegistration(10, likesData);
                    Boolean likedValue = likedData != null ? (Boolean) likedData.getValue() : null;
                    Long likesValue = likesData != null ? (Long) likesData.getValue() : null;
                    liked = ViewDataBinding.safeUnbox(likedValue);
                    // A null likes count shows as "0".
                    likesText = String.valueOf(ViewDataBinding.safeUnbox(likesValue));
                } else {
                    likesText = null;
                    liked = false;
                }
                if ((dirtyFlags & 0x1a00L) != 0L && video != null) {
                    // Playlist URL and insertion date are read only on a video, fragment or full
                    // change, because they are plain getters with no observer.
                    playlistUrl = video.getPlaylistUrl();
                    insertedAt = video.getInsertedAt();
                } else {
                    playlistUrl = null;
                    insertedAt = null;
                }
                if ((dirtyFlags & 0x1a80L) != 0L) {
                    LiveData<Long> commentsCountData;
                    if (video != null) {
                        commentsCountData = video.getCommentsCount();
                    } else {
                        commentsCountData = null;
                    }
                    updateLiveDataRegistration(7, commentsCountData);
                    // A missing comments count reads as 0L.
                    commentsCount = ViewDataBinding.safeUnbox(commentsCountData != null ? (Long) commentsCountData.getValue() : null);
                } else {
                    commentsCount = 0L;
                }
            } else {
                likesText = null;
                liked = false;
                playlistUrl = null;
                videoData = null;
                video = null;
                commentsCount = 0L;
                insertedAt = null;
            }
        } else {
            videoLoading = false;
            idleVisibility = 0;
            likesText = null;
            notEmpty = false;
            liked = false;
            commentItems = null;
            loadMoreState = null;
            playlistUrl = null;
            itemBindings = null;
            adsLoaderState = null;
            videoState = null;
            overlayVisibility = 0;
            commentsState = null;
            videoData = null;
            commentsStateData = null;
            viewModel = null;
            video = null;
            commentsCount = 0L;
            commentsLoading = false;
            insertedAt = null;
        }
        boolean loggedIn;
        int commentInputVisibility;
        int loginVisibility;
        // 0x1920 is all, fragment, logged-in and comments state. Logged-in state comes from
        // CurrentUser, not the view model, so it is observed even without a fragment.
        if ((dirtyFlags & 0x1920L) != 0L) {
            LiveData<Boolean> loggedInData = CurrentUser.INSTANCE.getLoggedInLiveData();
            updateLiveDataRegistration(8, loggedInData);
            loggedIn = ViewDataBinding.safeUnbox(loggedInData != null ? loggedInData.getValue() : null);
            if ((dirtyFlags & 0x1100L) != 0L) {
                long inputFlags;
                long loginFlags;
                // The 0x10000/0x8000 and 0x100000000/0x80000000 pairs record the logged-in branch
                // and are not tested later. 0x100000/0x80000 from the next check does matter: it
                // gates the comments-content read below.
                if (loggedIn) {
                    inputFlags = dirtyFlags | 0x10000L;
                    loginFlags = 4294967296L;
                } else {
                    inputFlags = dirtyFlags | 0x8000L;
                    loginFlags = 2147483648L;
                }
                dirtyFlags = inputFlags | loginFlags;
            }
            if ((dirtyFlags & 0x1920L) != 0L) {
                dirtyFlags |= loggedIn ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x1100L) != 0L) {
                // Logged-in users see the comment input (0) and no login button (8); guests see
                // the reverse.
                commentInputVisibility = loggedIn ? 0 : 8;
                loginVisibility = loggedIn ? 8 : 0;
            } else {
                commentInputVisibility = 0;
                loginVisibility = 0;
            }
        } else {
            commentInputVisibility = 0;
            loginVisibility = 0;
            loggedIn = false;
        }
        boolean commentsContent;
        boolean hideComments;
        // This block runs only when 0x400000 (not empty), 0x100000 (logged in) or 0x20000
        // (comments enabled) was recorded above. The view model and LiveData are fetched again
        // because the earlier branches may have skipped them.
        if ((dirtyFlags & 0x520000L) != 0L) {
            viewModel = fragment != null ? fragment.getViewModel() : viewModel;
            if ((dirtyFlags & 0x500000L) != 0L) {
                if (viewModel != null) {
                    commentsStateData = viewModel.getCommentsUiState();
                }
                updateLiveDataRegistration(5, commentsStateData);
                if (commentsStateData != null) {
                    commentsState = commentsStateData.getValue();
                }
                // Comments count as showing content only when their UI state is exactly
                // HiddenState. This value feeds both the emoji list and the input's enabled state.
                commentsContent = commentsState == HiddenState.INSTANCE;
            } else {
                commentsContent = false;
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                if (viewModel != null) {
                    videoData = viewModel.getVideo();
                }
                updateLiveDataRegistration(9, videoData);
                if (videoData != null) {
                    video = videoData.getValue();
                }
                // With comments enabled, a livestream video hides the comment section. Any other
                // type, or no video, keeps it.
                hideComments = (video != null ? video.getType() : null) == Type.LIVESTREAM;
            } else {
                hideComments = false;
            }
        } else {
            hideComments = false;
            commentsContent = false;
        }
        // While the video is loading, the stateView is given HiddenState instead of the loading
        // state. The overlay has already been set from the raw state.
        if ((dirtyFlags & 0x1804L) != 0L) {
            if (videoLoading) {
                videoState = HiddenState.INSTANCE;
            }
        } else {
            videoState = null;
        }
        long hideCommentsFlags = dirtyFlags & 0x1a20L;
        if (hideCommentsFlags != 0L) {
            // Disabled comments hide the comment section whatever the video type. The result then
            // sets 0x4000 or 0x2000, and 0x2000 gates the comments-button check below.
            if (commentsDisabled) {
                hideComments = true;
            }
            if (hideCommentsFlags != 0L) {
                dirtyFlags = hideComments ? dirtyFlags | 0x4000L : dirtyFlags | 0x2000L;
            }
        } else {
            hideComments = false;
        }
        long emojiFlags = dirtyFlags & 0x1920L;
        int emojiVisibility;
        if (emojiFlags != 0L) {
            boolean showEmoji;
            // Emoji list is visible only for a logged-in user whose comments state is HiddenState;
            // guests never see it.
            if (loggedIn) {
                showEmoji = commentsContent;
            } else {
                showEmoji = false;
            }
            if (emojiFlags != 0L) {
                dirtyFlags |= showEmoji ? 16777216L : 8388608L;
            }
            emojiVisibility = showEmoji ? 0 : 8;
        } else {
            emojiVisibility = 0;
        }
        long inputEnabledFlags = dirtyFlags & 0x1830L;
        // Input enabled requires both a non-empty comment list and comments in HiddenState.
        // Example: an empty list gives false even in that state.
        boolean inputEnabled = inputEnabledFlags != 0L ? !notEmpty ? false : commentsContent : false;
        boolean hideCommentsButton;
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (viewModel != null) {
                commentsStateData = viewModel.getCommentsUiState();
            }
            updateLiveDataRegistration(5, commentsStateData);
            // Comments button hides whenever the comments UI state is anything other than
            // HiddenState. It is evaluated only when the section itself was not hidden (0x2000).
            hideCommentsButton = (commentsStateData != null ? (ViewState) commentsStateData.getValue() : commentsState) != HiddenState.INSTANCE;
        } else {
            hideCommentsButton = false;
        }
        boolean commentsButtonChanged = (dirtyFlags & 0x1a20L) != 0L;
        if (commentsButtonChanged) {
            // A hidden comment section also hides the comments button, so hideCommentsButton is
            // true whenever hideComments is.
            if (hideComments) {
                hideCommentsButton = true;
            }
        } else {
            hideCommentsButton = false;
        }
        // Only invalidateAll sets 0x1000 here. All listeners and editor handlers are therefore
        // wired on the first pass and on full rebinds, not on ordinary data changes.
        if ((dirtyFlags & 0x1000L) != 0L) {
            RecyclerView recyclerView = this.recyclerView;
            Runnable runnable = loadMoreCallback;
            // replace the scroll listener installed by a previous binding
            Object tag = recyclerView.getTag(R.id.tag_on_scroll_listener);
            RecyclerView.OnScrollListener previousListener;
            if (tag instanceof RecyclerView.OnScrollListener) {
                previousListener = (RecyclerView.OnScrollListener) tag;
            } else {
                previousListener = null;
            }
            if (previousListener != null) {
                recyclerView.removeOnScrollListener(previousListener);
            }
            ScrollEndListener scrollEndListener = new ScrollEndListener(runnable);
            recyclerView.addOnScrollListener(scrollEndListener);
            recyclerView.setTag(R.id.tag_on_scroll_listener, scrollEndListener);
            ViewBindingsKt.setClearOnEditorAction(commentInput, true);
            ViewBindingsKt.setOnEditorAction(commentInput, editorActionCallback);
            ViewBindingsKt.setTextChangeListeners(commentInput, null, textChangedCallback, null);
            loginButton.setOnClickListener(loginClickListener);
            fullscreenButton.setOnClickListener(fullscreenClickListener);
            backButton.setOnClickListener(backClickListener);
            shareButton.setOnClickListener(shareClickListener);
            likeButton.setOnClickListener(likeClickListener);
            ViewBindingsKt.setOnRefreshListener(swipeRefreshLayout, refreshListener);
            sendButton.setOnClickListener(sendClickListener);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            // Passes the paging state to the list, so it can show a load-more footer state.
            ViewStateExtensionsKt.submitViewState(this.recyclerView, loadMoreState);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            // Hands the observed comment list to the RecyclerView whenever the list instance or
            // its contents change.
            ViewBindingsKt.updateItems(this.recyclerView, commentItems, false, false);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            ViewBindingsKt.submitRecyclerState(this.recyclerView, itemBindings, null);
        }
        if ((dirtyFlags & 0x1920L) != 0L) {
            emojiList.setVisibility(emojiVisibility);
        }
        if (inputEnabledFlags != 0L) {
            commentInput.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0x1100L) != 0L) {
            commentInput.setVisibility(commentInputVisibility);
            loginButton.setVisibility(loginVisibility);
            // Like button availability follows logged-in state here. Click handling itself also
            // checks CurrentUser.isLoggedIn.
            LikeButton.applyCanBeLiked(likeButton, loggedIn);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            ViewBindingsKt.setGone(this.commentLayout, hideComments);
            // The countdown is driven by the video's insertion date and resets whenever the video
            // or fragment changes.
            androidx.biometric.CountdownBindings.setCountdown(countdownView, insertedAt, null, 0L, false, false, null);
            // Starts playback of the playlist URL with the fragment, the lazily created ads loader
            // and the placement URL. It reruns on the same video, fragment or full-rebind mask.
            ViewBindingsKt.playVideo(this.player, playlistUrl, null, fragment, null, adsLoaderState, true, placementUrl);
            // The swipe-refresh container animates hidden with the comment section, on the same
            // hideComments value.
            ViewBindingsKt.setVisibilityAnimated(swipeRefreshLayout, hideComments, false);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            fullscreenButton.setVisibility(idleVisibility);
            backButton.setVisibility(idleVisibility);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            // Overlay visibility and the substituted video state share the 0x1804 mask, so they
            // always update together.
            overlayLayout.setVisibility(overlayVisibility);
            ViewStateExtensionsKt.applyViewState(stateView, videoState);
        }
        if ((dirtyFlags & 0x1e01L) != 0L) {
            LikeButton button = likeButton;
            // Sets checked state and count text together, with the localized like label as the
            // third argument.
            LikeButton.setCheckedWithText(button, liked, likesText, button.getResources().getString(R.string.like));
        }
        if ((dirtyFlags & 0x1a80L) != 0L) {
            // Passes the comment count into setDuration on the comments button on comments-count,
            // video, fragment or full changes.
            ViewBindingsKt.setDuration(commentsButton, commentsCount);
        }
        if (commentsButtonChanged) {
            ViewBindingsKt.setGone(commentsButton, hideCommentsButton);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            // Spinner mirrors comments loading. A null comments state stops it.
            ViewBindingsKt.setRefreshing(swipeRefreshLayout, commentsLoading);
        }
    }
}
