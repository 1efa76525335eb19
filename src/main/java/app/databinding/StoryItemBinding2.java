/*
 * Binds a story-viewer layout to a StoriesFragment, turning fragment, view-model and story
 * LiveData into view state and routing view events back to the fragment. The constructor collects
 * the views once, hands most of them to the superclass and creates handler objects tagged with
 * numeric source ids; those handlers call back into the three _internalCallback methods, which
 * switch on the id. State changes arrive through setViewModel or onFieldChange, which OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, reads each affected value, re-registers its observer and updates only the views whose bits
 * are set.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.Date;
import java.util.Map;

import kotlin.Unit;
import app.adapter.ItemBinding;
import app.binding2.CollapseOnStateHandler;
import app.binding2.StoriesFragment;
import app.binding2.TranslationEndAction;
import app.callback.CallbackRunnableImpl;
import app.callback.ClickHandler;
import callback.TextChangeHandler;
import app.config.AppConfig;
import app.config.flags.FeatureFlagKeys;
import app.share.ShareHelper;
import app.share.ShareItem;
import app.share.ShareLinkCallback;
import app.viewmodel2.StoryCommentsViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.story.StoryCollection;
import se.velrivik.pitch.model.entities.story.StoryItem;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.PlayerControlView;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.custom.SegmentedProgressBar;
import se.velrivik.pitch.utils.AutoHideScrollListener;
import se.velrivik.pitch.utils.BindingFragment2;
import se.velrivik.pitch.utils.BottomSheetStateObserver;
import se.velrivik.pitch.utils.FeatureFlagsKt;
import se.velrivik.pitch.utils.KbfcFlavorConfig;
import se.velrivik.pitch.utils.LiveDataExtKt;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.ViewBindingsKt;
import se.velrivik.pitch.utils.ViewExtensionsKt;

/**
 * Implements the click, editor-action and scroll callback interfaces so one binding instance
 * receives all handler events and tells them apart by the source id given to each handler.
 */
public class StoryItemBinding2 extends VideoPlayerBinding implements ClickHandler.Listener, TextChangeHandler.TextCallback, CallbackRunnableImpl.ScrollCallback {
    /**
     * Views that have an id but no binding expression, mapped to their slots in the bindings
     * array; the constructor reads slots 24, 25 and 26 from these.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout bottomActionsContainer;
    public final RoundCornersButton commentButton;
    public final RoundCornersButton shareButton2;

    public final View.OnClickListener onShareClick;
    public final LikeButton likeButton2;
    public final TextView likesCountText;
    public final View.OnClickListener onLikeClick;
    public final View.OnClickListener onCommentClick;
    public final TextView commentsCountText;
    public final CountdownTextView storyTimeText;
    /**
     * Editor-action handler for the comment input; its events end in
     * _internalCallbackOnEditorAction, which posts the typed text.
     */
    public final se.velrivik.pitch.utils.EditorActionHandler onCommentsSheetClick;

    public final View.OnClickListener onBackClick;

    public final View.OnClickListener onCreateAccountClick;

    public final View.OnClickListener onStoryTapClick;
    public final View.OnClickListener onMuteClick;
    public final View.OnClickListener onCloseClick;
    /**
     * Handed to playerList as its scrolled-to-top callback; running it ends in
     * _internalCallbackRun.
     */
    public final Runnable refreshCommentsRunnable;
    public final LinearLayout promoContainer;
    public final View.OnClickListener onSkipClick;
    /**
     * Bits 0–17 mark observed LiveData slots by local field id, 0x40000 the fragment variable and
     * 0x80000 a full invalidate. Higher bits only ever appear in executeBindings' local copy. The
     * starting -1 is overwritten by the constructor's invalidateAll call.
     */
    public long mDirtyFlags = -1L;

    static {
        // The three slots 24–26 are the only layout views bound to neither an expression nor a
        // field of this class; they are passed straight to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 24);
        sViewsWithIds.put(R.id.status_bar_bg, 25);
        sViewsWithIds.put(R.id.commentsListFrameContainer, 26);
    }

    public StoryItemBinding2(DataBindingComponent bindingComponent, View view) {
        // 27 is the size of the bindings array, so valid view slots run from 0 to 26.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, null, sViewsWithIds));
    }

    // The views are looked up once and shared by the super call and the field assignments.
    private StoryItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 18 is the count of observable local fields, matching local field ids 0–17 in
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, view, 18,
                (LinearLayout) bindings[18],
                (RoundCornersButton) bindings[15],
                (ElementsListView) bindings[19],
                (CoordinatorLayout) bindings[26],
                (ConstraintLayout) bindings[24],
                (CoordinatorLayout) bindings[0],
                (LinearLayout) bindings[10],
                (AppCompatEditText) bindings[22],
                (ExtendedFloatingActionButton) bindings[21],
                (MaterialButton) bindings[3],
                (PlayerControlView) bindings[17],
                (View) bindings[1],
                (MaterialButton) bindings[2],
                (SegmentedProgressBar) bindings[5],
                (TextView) bindings[8],
                (View) bindings[25],
                (Toolbar) bindings[6],
                (MaterialButton) bindings[16],
                (MaterialButton) bindings[4]);
        // Clears the tags mapBindings used to locate these views so they do not leak into later
        // tag lookups.
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.playerList.setTag(null);
        this.coordinator.setTag(null);
        this.controlsLayout.setTag(null);
        this.commentInput.setTag(null);
        this.promoContainer = (LinearLayout) bindings[11];
        this.promoContainer
                .setTag(null);
        this.bottomActionsContainer = (LinearLayout) bindings[12];
        this.bottomActionsContainer.setTag(null);
        this.shareButton2 = (RoundCornersButton) bindings[13];
        this.shareButton2.setTag(null);
        this.likeButton2 = (LikeButton) bindings[14];
        this.likeButton2.setTag(null);
        this.likesCountText = (TextView) bindings[20];
        this.likesCountText.setTag(null);
        this.commentButton = (RoundCornersButton) bindings[23];
        this.commentButton.setTag(null);
        this.commentsCountText = (TextView) bindings[7];
        this.commentsCountText.setTag(null);
        this.storyTimeText = (CountdownTextView) bindings[9];
        this.storyTimeText.setTag(null);
        this.fab.setTag(null);
        this.muteButton.setTag(null);
        this.playerControls.setTag(null);
        this.divider.setTag(null);
        this.shareButton.setTag(null);
        this.progressBar.setTag(null);
        this.timeText.setTag(null);
        this.toolbar.setTag(null);
        this.likeButton.setTag(null);
        this.nextButton.setTag(null);
        // Stores this binding on the root view under the dataBinding id so the library can find it
        // again from the view.
        view.setTag(R.id.dataBinding, this);
        // Source ids: 1–7, 9 and 11 are clicks dispatched by _internalCallbackOnClick, 10 is the
        // editor action and 8 the runnable. Changing an id here means changing the matching case.
        this.onBackClick = new ClickHandler(this, 1);
        this.onShareClick = new ClickHandler(this, 5);
        this.onCommentsSheetClick = new TextChangeHandler(this, 10);
        this.onCommentClick = new ClickHandler(this, 11);
        this.onCloseClick = new ClickHandler(this, 4);
        this.refreshCommentsRunnable = new CallbackRunnableImpl(this, 8);
        this.onStoryTapClick = new ClickHandler(this, 9);
        this.onMuteClick = new ClickHandler(this, 2);
        this.onLikeClick = new ClickHandler(this, 6);
        this.onSkipClick = new ClickHandler(this, 3);
        this.onCreateAccountClick = new ClickHandler(this, 7);
        // Sets only the full-invalidate bit; since every mask tested in executeBindings includes
        // it, the first bind computes every value and installs the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean bl = true;
        // Only variable id 51 belongs to this layout; returning false for any other id tells the
        // caller the variable was not accepted.
        if (51 == variableId) {
            setViewModel((StoriesFragment) variable);
        } else {
            bl = false;
        }
        return bl;
    }

    @Override
    public void setViewModel(StoriesFragment storiesFragment) {
        this.viewModel = storiesFragment;
        synchronized (this) {
            // 0x40000 is included in every fragment-dependent mask in executeBindings, so a new
            // fragment recomputes all derived values but does not reinstall listeners or reread
            // the login state, which depend on 0x80000 and 0x1000 only.
            this.mDirtyFlags |= 262144L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final void _internalCallbackRun(int sourceId) {
        // Ignores the source id, because refreshCommentsRunnable is the only runnable handler;
        // playerList reaching the top shrinks the extended FAB.
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        if (extendedFloatingActionButton != null) {
            extendedFloatingActionButton.shrink();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                StoriesFragment storiesFragment = this.viewModel;
                if (storiesFragment != null) {
                    storiesFragment.onBackClicked();
                }
                break;
            }
            case 2: {
                StoriesFragment storiesFragment = this.viewModel;
                if (storiesFragment != null) {
                    storiesFragment.onMuteClicked(false);
                }
                break;
            }
            case 3: {
                StoriesFragment storiesFragment = this.viewModel;
                if (storiesFragment != null) {
                    storiesFragment.moveToNextItem();
                }
                break;
            }
            case 4: {
                StoriesFragment storiesFragment = this.viewModel;
                if (storiesFragment != null) {
                    storiesFragment.onCloseClicked();
                }
                break;
            }
            // Share: stops when the current story item is null. An item with an override link is
            // shared with that link directly; otherwise ShareHelper generates a link and
            // ShareLinkCallback finishes the share, both logged as STORIES_SHARED.
            case 5: {
                StoriesFragment storiesFragment = this.viewModel;
                if (storiesFragment != null) {
                    StoryCommentsViewModel viewModel = storiesFragment.getViewModel();
                    if (viewModel != null) {
                        LiveData<StoryItem> currentItem = viewModel.currentItem;
                        if (currentItem != null) {
                            ShareItem item = currentItem.getValue();
                            if (item == null) {
                                break;
                            }
                            FragmentActivity activity = storiesFragment.requireActivity();
                            FirebaseEvents.SharedEventNames eventName = FirebaseEvents.SharedEventNames.STORIES_SHARED;
                            Object shared = null;
                            String overrideLink = item.getOverrideLink();
                            if (overrideLink != null) {
                                ShareHelper.INSTANCE.shareWithLink(activity, item, eventName, overrideLink);
                                // A non-null marker that the override-link branch ran, so the
                                // generated-link branch below is skipped.
                                shared = Unit.INSTANCE;
                            }
                            // Without an override link a share link is created first.
                            if (shared == null) {
                                ShareHelper.INSTANCE.shareWithGeneratedLink(activity, item,
                                        new ShareLinkCallback(activity, item, eventName));
                            }
                        }
                    }
                }
                break;
            }
            // Like: a confirmed user toggles the like on the view model. Otherwise pending handler
            // messages are cancelled, and only when the view flipper shows its first child are the
            // fragment's controls faded out by 16 dp, with TranslationEndAction run once the fade
            // ends.
            case 6: {
                StoriesFragment storiesFragment = this.viewModel;
                if (storiesFragment != null) {
                    if (CurrentUser.isConfirmed()) {
                        storiesFragment.getViewModel().toggleLike();
                        break;
                    }
                    storiesFragment.getHandler().removeCallbacksAndMessages(null);
                    if (((VideoDetailBinding) storiesFragment.getBinding()).viewFlipper.getDisplayedChild() != 0) {
                        break;
                    }
                    Resources resources = storiesFragment.getResources();
                    // 16 dp converted to pixels with the fragment's resources, used both as the
                    // fade offset and for the end action.
                    float offset = NavigationUtils.dpToPx(16.0F, resources);
                    LinearLayout createAccountButton = ((VideoDetailBinding) storiesFragment.getBinding()).contentBinding.controlsLayout;
                    ViewExtensionsKt.fadeOut(createAccountButton, null, offset)
                            .withEndAction(new TranslationEndAction(storiesFragment, offset))
                            .start();
                }
                break;
            }
            // The action depends on the flipper's child: child 1 focuses the comment field and
            // opens the keyboard, child 0 expands the content bottom sheet, and any other child
            // does nothing.
            case 7: {
                BindingFragment2 fragment = this.viewModel;
                if (fragment != null) {
                    int displayedChild = ((VideoDetailBinding) fragment.getBinding()).viewFlipper.getDisplayedChild();
                    if (displayedChild != 0) {
                        if (displayedChild != 1) {
                            break;
                        }
                        AppCompatEditText etComment = ((VideoDetailBinding) fragment.getBinding()).footerBinding.etComment;
                        NavigationUtils.showKeyboardOnFocus(etComment);
                        break;
                    }
                    LinearLayout sheet = ((VideoDetailBinding) fragment.getBinding()).contentBinding.rootLayout;
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
                    // Reuses the custom behavior's own state observer when the sheet has one; a
                    // plain BottomSheetBehavior gets a fresh observer wrapped around it.
                    CustomBottomSheetBehavior customBehavior = null;
                    if (behavior instanceof CustomBottomSheetBehavior) {
                        customBehavior = (CustomBottomSheetBehavior) behavior;
                    }
                    BottomSheetStateObserver observer;
                    if (customBehavior == null) {
                        observer = new BottomSheetStateObserver(behavior);
                    } else {
                        observer = customBehavior.getInternalCallback();
                    }
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED. The state LiveData is then
                    // observed for the fragment's view lifetime, and CollapseOnStateHandler reacts
                    // to later state changes.
                    observer.behavior.setState(3);
                    LiveDataExtKt.observeInFragmentView(observer.getStateLiveData(), fragment, new CollapseOnStateHandler(observer));
                }
                break;
            }
            case 9: {
                StoriesFragment storiesFragment = this.viewModel;
                if (storiesFragment != null) {
                    storiesFragment.onStoryTapped();
                }
                break;
            }
            // Ids 4 and 11 both end in onCloseClicked, so controlsLayout and commentButton close
            // the viewer the same way.
            case 11: {
                StoriesFragment storiesFragment = this.viewModel;
                if (storiesFragment != null) {
                    storiesFragment.onCloseClicked();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void _internalCallbackOnEditorAction(int sourceId, CharSequence text) {
        // Posts the editor text as a comment only when the fragment, its view model and the text
        // are all non-null; empty text is still passed to postComment.
        StoriesFragment storiesFragment = this.viewModel;
        if (storiesFragment != null) {
            StoryCommentsViewModel viewModel = storiesFragment.getViewModel();
            if (viewModel != null && text != null) {
                text.toString();
                viewModel.postComment(text.toString());
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step; changes arriving during the bind set
        // fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StoriesFragment storiesFragment = this.viewModel;
        // Feature flags and the flavor config are read only on a full invalidate. A missing
        // feature set leaves comments visible, and hideFeedViews maps to GONE (8) or VISIBLE (0)
        // for likeButton.
        long initialBits = dirtyFlags & 0x80000L;
        int viewsVisibility;
        boolean commentsVisible;
        if (initialBits != 0L) {
            Map<String, Object> flags = FeatureFlagsKt.flags;
            boolean hideFeedViews = (Boolean) FeatureFlagsKt.getFlag(FeatureFlagKeys.HIDE_FEED_VIEWS);
            AppConfig.Features features = ((KbfcFlavorConfig) KbfcFlavorConfig.INSTANCE).getFeatures();
            if (initialBits != 0L) {
                // From here on the local dirtyFlags also carries branch bits above bit 19 that
                // record which side of a condition was taken; they are never written back to
                // mDirtyFlags.
                dirtyFlags |= hideFeedViews ? 2147483648L : 1073741824L;
            }
            viewsVisibility = hideFeedViews ? 8 : 0;
            commentsVisible = !(features != null ? features.commentsDisabled : false);
        } else {
            viewsVisibility = 0;
            commentsVisible = false;
        }

        int pendingCount = 0;
        ItemBinding listBinding = null;
        int progress = 0;
        int progressMax = 0;
        StoryCommentsViewModel viewModel = null;
        androidx.paging.PagedList<Comment> comments = null;
        String storyCountText = null;
        boolean storyCountMissing = false;
        int segmentsCount = 0;
        LiveData<StoryItem> currentItemData = null;
        StoryItem currentItem = null;
        String likesText = null;
        boolean liked = false;
        Date createdAt = null;
        String promoLink = null;
        Drawable commentIcon = null;
        boolean detailsVisible = false;
        int playerControlsVisibility = 0;
        int progressBarVisibility = 0;
        long commentsCount = 0L;
        long viewsCount = 0L;
        Editable commentText = null;
        boolean inputEnabled = false;
        boolean emptyVisible = false;
        boolean infoVisible = false;
        LiveData<Boolean> controlsVisibleData = null;
        Boolean controlsVisibleValue = null;
        int controlsVisibility = 0;
        String collectionTitle = null;
        String positionText = null;
        boolean positionMissing = false;
        int currentIndex = 0;

        // The mask covers every bit except 0x1000, the login LiveData, which is handled after this
        // block because it does not depend on the fragment.
        if ((0xfefffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc0010L) != 0L) {
                // The pending-count LiveData is registered in slot 4, so its changes set bit 0x10
                // through onFieldChange; a null value unboxes to 0 bottom padding.
                LiveData pendingCountData = storiesFragment != null ? storiesFragment.getPendingCountCopy() : null;
                updateLiveDataRegistration(4, pendingCountData);
                pendingCount = ViewDataBinding.safeUnbox(pendingCountData != null ? (Integer) pendingCountData.getValue() : null);
            }
            if ((dirtyFlags & 0xc0000L) != 0L && storiesFragment != null) {
                listBinding = (ItemBinding) storiesFragment.playerFactory.getValue();
            }
            // Progress and duration tickers are registered in slots 13 and 14 and, with the
            // position in slot 17, drive the segment loop; null values unbox to 0.
            if ((dirtyFlags & 0xe6000L) != 0L) {
                LiveData progressData;
                LiveData durationData;
                if (storiesFragment != null) {
                    progressData = (LiveData) storiesFragment.progressTicker.getValue();
                    durationData = (LiveData) storiesFragment.timeTicker.getValue();
                } else {
                    progressData = null;
                    durationData = null;
                }
                updateLiveDataRegistration(13, progressData);
                updateLiveDataRegistration(14, durationData);
                Integer progressValue = progressData != null ? (Integer) progressData.getValue() : null;
                Integer maxValue = durationData != null ? (Integer) durationData.getValue() : null;
                progress = ViewDataBinding.safeUnbox(progressValue);
                progressMax = ViewDataBinding.safeUnbox(maxValue);
            }
            if ((dirtyFlags & 0xfefefL) != 0L) {
                if (storiesFragment != null) {
                    viewModel = storiesFragment.getViewModel();
                }
                if ((dirtyFlags & 0xc0002L) != 0L) {
                    LiveData<androidx.paging.PagedList<Comment>> commentsData = viewModel != null ? viewModel.comments : null;
                    updateLiveDataRegistration(1, commentsData);
                    if (commentsData != null) {
                        comments = commentsData.getValue();
                    }
                }
                // Story count in slot 2 feeds both the position label and the segment count. A
                // null count gives null text, which the label later shows as "-".
                long storyCountBits = dirtyFlags & 0xe0004L;
                if (storyCountBits != 0L) {
                    LiveData<Integer> storyCountData = viewModel != null ? viewModel.storyCount : null;
                    updateLiveDataRegistration(2, storyCountData);
                    Integer storyCount = storyCountData != null ? storyCountData.getValue() : null;
                    storyCountText = storyCount != null ? storyCount.toString() : null;
                    storyCountMissing = storyCountText == null;
                    if (storyCountBits != 0L) {
                        dirtyFlags |= storyCountMissing ? 8589934592L : 4294967296L;
                    }
                    segmentsCount = (dirtyFlags & 0xc0004L) != 0L ? ViewDataBinding.safeUnbox(storyCount) : 0;
                }
                // Current item in slot 3. Its likes, comment state, promo link, comment count and
                // views are only read when the item or one of their own slots changed.
                if ((dirtyFlags & 0xc8249L) != 0L) {
                    currentItemData = viewModel != null ? viewModel.currentItem : null;
                    updateLiveDataRegistration(3, currentItemData);
                    if (currentItemData != null) {
                        currentItem = currentItemData.getValue();
                    }
                    if ((dirtyFlags & 0xc0209L) != 0L) {
                        LiveData likedData;
                        LiveData likesData;
                        if (currentItem != null) {
                            likedData = currentItem.getLiked();
                            likesData = currentItem.getLikes();
                        } else {
                            likesData = null;
                            likedData = null;
                        }
                        updateLiveDataRegistration(0, likedData);
                        updateLiveDataRegistration(9, likesData);
                        Boolean likedValue = likedData != null ? (Boolean) likedData.getValue() : null;
                        Long likesValue = likesData != null ? (Long) likesData.getValue() : null;
                        liked = ViewDataBinding.safeUnbox(likedValue);
                        // A null likes value unboxes to 0, so the label reads "0" rather than
                        // "null".
                        likesText = String.valueOf(ViewDataBinding.safeUnbox(likesValue));
                    }
                    long itemBits = dirtyFlags & 0xc0008L;
                    if (itemBits != 0L) {
                        boolean commented = false;
                        if (currentItem != null) {
                            commented = currentItem.getCommented();
                            createdAt = currentItem.getCreatedAt();
                            promoLink = currentItem.getPromoLink();
                        }
                        if (itemBits != 0L) {
                            dirtyFlags |= commented ? 8388608L : 4194304L;
                        }
                        // The filled comment icon marks an item the user has commented on, the
                        // outline icon one they have not; backButton's context loads either
                        // drawable.
                        if (commented) {
                            commentIcon = AppCompatResources.getDrawable(this.backButton.getContext(), R.drawable.ic_comment);
                        } else {
                            commentIcon = AppCompatResources.getDrawable(this.backButton.getContext(), R.drawable.ic_comment_outline);
                        }
                        // A promo link hides playerControls and shows progressBar; without one the
                        // two swap. For example, promoLink "x" gives playerControls GONE (8) and
                        // progressBar VISIBLE (0).
                        detailsVisible = promoLink != null;
                        if ((dirtyFlags & 0xc0008L) != 0L) {
                            if (detailsVisible) {
                                dirtyFlags |= 0x200000L | 33554432L;
                            } else {
                                dirtyFlags |= 0x100000L | 16777216L;
                            }
                        }
                        playerControlsVisibility = detailsVisible ? 8 : 0;
                        progressBarVisibility = !detailsVisible ? 8 : 0;
                    }
                    if ((dirtyFlags & 0xc0048L) != 0L) {
                        // Comment count in slot 6 and view count in slot 15 unbox null to 0.
                        LiveData commentsCountData = currentItem != null ? currentItem.getCommentsCount() : null;
                        updateLiveDataRegistration(6, commentsCountData);
                        commentsCount = ViewDataBinding.safeUnbox(commentsCountData != null ? (Long) commentsCountData.getValue() : null);
                    }
                    if ((dirtyFlags & 0xc8008L) != 0L) {
                        LiveData viewsData = currentItem != null ? currentItem.getViews() : null;
                        updateLiveDataRegistration(15, viewsData);
                        viewsCount = ViewDataBinding.safeUnbox(viewsData != null ? (Long) viewsData.getValue() : null);
                    }
                }
                long postingBits = dirtyFlags & 0xc0020L;
                if (postingBits != 0L) {
                    // isPosting in slot 5 decides both whether the input is enabled and what text
                    // it holds: enabled only while not posting.
                    LiveData<Boolean> postingData = viewModel != null ? viewModel.isPosting : null;
                    updateLiveDataRegistration(5, postingData);
                    boolean posting = ViewDataBinding.safeUnbox(postingData != null ? postingData.getValue() : null);
                    if (postingBits != 0L) {
                        dirtyFlags |= posting ? 2199023255552L : 1099511627776L;
                    }
                    boolean notPosting = !posting;
                    // While posting the typed text is kept, afterwards the input is cleared.
                    if (posting) {
                        commentText = this.commentInput.getText();
                    }
                    inputEnabled = ViewDataBinding.safeUnbox(notPosting);
                }
                if ((dirtyFlags & 0xc0080L) != 0L) {
                    // isEmpty in slot 7 sets likesCountText visibility; null counts as false.
                    LiveData<Boolean> emptyData = viewModel != null ? viewModel.isEmpty : null;
                    updateLiveDataRegistration(7, emptyData);
                    emptyVisible = ViewDataBinding.safeUnbox(emptyData != null ? emptyData.getValue() : null);
                }
                long infoBits = dirtyFlags & 0xc0c08L;
                if (infoBits != 0L) {
                    // infoVisible in slot 10; when true it later forces the details views and the
                    // counter visible regardless of the promo link.
                    LiveData infoData = viewModel != null ? viewModel.infoVisible : null;
                    updateLiveDataRegistration(10, infoData);
                    infoVisible = ViewDataBinding.safeUnbox(infoData != null ? (Boolean) infoData.getValue() : null);
                    if (infoBits != 0L) {
                        if (infoVisible) {
                            dirtyFlags |= 0x2000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000L;
                        }
                    }
                }
                long controlsBits = dirtyFlags & 0xc0800L;
                if (controlsBits != 0L) {
                    // controlsVisible in slot 11: hidden controls give GONE (8) for the toolbar
                    // group; null counts as hidden.
                    controlsVisibleData = viewModel != null ? viewModel.controlsVisible : null;
                    updateLiveDataRegistration(11, controlsVisibleData);
                    if (controlsVisibleData != null) {
                        controlsVisibleValue = controlsVisibleData.getValue();
                    }
                    boolean controlsShown = ViewDataBinding.safeUnbox(controlsVisibleValue);
                    if (controlsBits != 0L) {
                        dirtyFlags |= controlsShown ? 549755813888L : 274877906944L;
                    }
                    controlsVisibility = !controlsShown ? 8 : 0;
                }
                if ((dirtyFlags & 0xd0100L) != 0L) {
                    // The collection title is tracked in two slots, 16 for the collection and 8
                    // for its title, so a new collection or a renamed one both refresh
                    // commentsCountText.
                    LiveData<StoryCollection> collectionData = viewModel != null ? viewModel.collection : null;
                    updateLiveDataRegistration(16, collectionData);
                    StoryCollection collection = collectionData != null ? collectionData.getValue() : null;
                    LiveData titleData = collection != null ? collection.getTitle() : null;
                    updateLiveDataRegistration(8, titleData);
                    if (titleData != null) {
                        collectionTitle = (String) titleData.getValue();
                    }
                }
                if ((dirtyFlags & 0xe6004L) != 0L) {
                    // currentPosition in slot 17 is one-based: position 3 gives currentIndex 2,
                    // and a null position unboxes to 0 and gives -1, leaving every segment at 0.
                    LiveData<Integer> positionData = viewModel != null ? viewModel.currentPosition : null;
                    updateLiveDataRegistration(17, positionData);
                    Integer position = positionData != null ? positionData.getValue() : null;
                    long positionBits = dirtyFlags & 0xe0004L;
                    if (positionBits != 0L) {
                        positionText = position != null ? position.toString() : null;
                        positionMissing = positionText == null;
                        if (positionBits != 0L) {
                            dirtyFlags |= positionMissing ? 34359738368L : 17179869184L;
                        }
                    }
                    if ((dirtyFlags & 0xe6000L) != 0L) {
                        currentIndex = ViewDataBinding.safeUnbox(ViewDataBinding.safeUnbox(position) - 1);
                    }
                }
            }
        }

        // Login state lives in a shared static LiveData, so only its own slot 12 (0x1000) or a
        // full invalidate rereads it; a new fragment does not.
        long loggedInBits = dirtyFlags & 0x81000L;
        int loggedOutVisibility;
        boolean loggedIn;
        int loggedInVisibility;
        if (loggedInBits != 0L) {
            LiveData<Boolean> loggedInData = CurrentUser.loggedIn;
            updateLiveDataRegistration(12, loggedInData);
            loggedIn = ViewDataBinding.safeUnbox(loggedInData != null ? loggedInData.getValue() : null);
            if (loggedInBits != 0L) {
                if (loggedIn) {
                    dirtyFlags |= 0x20000000L | 8796093022208L;
                } else {
                    dirtyFlags |= 0x10000000L | 4398046511104L;
                }
            }
            // Logged in shows commentInput and hides commentButton; logged out does the reverse.
            loggedOutVisibility = loggedIn ? 8 : 0;
            loggedInVisibility = loggedIn ? 0 : 8;
        } else {
            loggedInVisibility = 0;
            loggedIn = false;
            loggedOutVisibility = 0;
        }
        // Details not forced visible: fall back to whether the item has a promo link.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            if (viewModel != null) {
                currentItemData = viewModel.currentItem;
            }
            updateLiveDataRegistration(3, currentItemData);
            if (currentItemData != null) {
                currentItem = currentItemData.getValue();
            }
            detailsVisible = (currentItem != null ? currentItem.getPromoLink() : promoLink) != null;
            if ((dirtyFlags & 0xc0008L) != 0L) {
                if (detailsVisible) {
                    dirtyFlags |= 0x200000L | 33554432L;
                } else {
                    dirtyFlags |= 0x100000L | 16777216L;
                }
            }
        }
        String positionLabel;
        if ((dirtyFlags & 0xe0004L) != 0L) {
            // Joins position and count, using "-" for a missing side: position 2 and count 7 give
            // "2/7", a null count gives "2/-".
            positionLabel = String.format("%s/%s", positionMissing ? "-" : positionText, storyCountMissing ? "-" : storyCountText);
        } else {
            positionLabel = null;
        }
        long detailsBits = dirtyFlags & 0xc0c08L;
        if (detailsBits != 0L) {
            // infoVisible overrides the promo-link result, so details show whenever info is
            // visible.
            if (infoVisible) {
                detailsVisible = true;
            }
            if (detailsBits != 0L) {
                if (detailsVisible) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            detailsVisible = false;
        }
        boolean counterVisible;
        // Branch bit set when details are hidden; only then does the counter follow the controls,
        // becoming visible when controls are hidden.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (viewModel != null) {
                controlsVisibleData = viewModel.controlsVisible;
            }
            updateLiveDataRegistration(11, controlsVisibleData);
            boolean controlsShown = ViewDataBinding.safeUnbox(controlsVisibleData != null ? controlsVisibleData.getValue() : controlsVisibleValue);
            if ((dirtyFlags & 0xc0800L) != 0L) {
                dirtyFlags |= !controlsShown ? 274877906944L : 549755813888L;
            }
            counterVisible = !controlsShown;
        } else {
            counterVisible = false;
        }
        // With details visible the counter is always shown; otherwise it is shown only while
        // controls are hidden.
        boolean counterBound = (dirtyFlags & 0xc0c08L) != 0L;
        if (counterBound) {
            if (detailsVisible) {
                counterVisible = true;
            }
        } else {
            counterVisible = false;
        }

        // Listeners and one-off view settings run only on a full invalidate, so they are installed
        // once per invalidateAll and not on every data change.
        if ((dirtyFlags & 0x80000L) != 0L) {
            ViewBindingsKt.setVisible(this.rootLayout, commentsVisible);
            this.backButton.setOnClickListener(this.onCreateAccountClick);
            ViewBindingsKt.setVisible(this.backButton, commentsVisible);
            ViewBindingsKt.setOnScrolledToTop(this.playerList, this.refreshCommentsRunnable);
            ElementsListView listView = this.playerList;
            // Replace the scroll listener previously stored in the view's tag.
            Object tag = listView.getTag(R.id.tag_on_scroll_listener3);
            RecyclerView.OnScrollListener previousListener;
            if (tag instanceof RecyclerView.OnScrollListener) {
                previousListener = (RecyclerView.OnScrollListener) tag;
            } else {
                previousListener = null;
            }
            if (previousListener != null) {
                listView.removeOnScrollListener(previousListener);
            }
            AutoHideScrollListener scrollListener = new AutoHideScrollListener(true);
            listView.addOnScrollListener(scrollListener);
            listView.setTag(R.id.tag_on_scroll_listener3, scrollListener);
            this.playerList.setHasFixedSize(false);
            this.controlsLayout.setOnClickListener(this.onCloseClick);
            ViewBindingsKt.setClearOnEditorAction(this.commentInput, false);
            // Enter in the comment field goes to handler 10 and posts the text; clearing the field
            // afterwards is done by the isPosting block through commentText.
            ViewBindingsKt.setOnEditorAction(this.commentInput, this.onCommentsSheetClick);
            this.shareButton2.setOnClickListener(this.onShareClick);
            this.likeButton2.setOnClickListener(this.onLikeClick);
            this.commentButton.setOnClickListener(this.onCommentClick);
            this.fab.setOnClickListener(this.onStoryTapClick);
            this.muteButton.setOnClickListener(this.onMuteClick);
            // shareButton is wired to handler 1, which calls onBackClicked, and backButton above
            // to handler 7.
            this.shareButton.setOnClickListener(this.onBackClick);
            this.likeButton.setVisibility(viewsVisibility);
            this.nextButton.setOnClickListener(this.onSkipClick);
        }
        if ((dirtyFlags & 0xc0010L) != 0L) {
            // pendingCount is applied as the bottom padding of rootLayout.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rootLayout, pendingCount);
        }
        if ((0xc0048L & dirtyFlags) != 0L) {
            ViewBindingsKt.setDuration(this.backButton, commentsCount);
        }
        if ((dirtyFlags & 0xc0008L) != 0L) {
            this.backButton.setIcon(commentIcon);
            // The story's creation date drives the countdown text; a null date is passed through
            // unchanged when the item or its date is missing.
            androidx.biometric.CountdownBindings.setCountdown(this.storyTimeText, createdAt, null, 0L, false, false, null);
            this.playerControls.setVisibility(playerControlsVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xc0000L) != 0L) {
            // The player factory from the fragment is set before the comment list so the list
            // knows how to bind its items.
            app.adapter.ListBindingAdapters.setListItemBinding(this.playerList, listBinding);
        }
        if ((dirtyFlags & 0xc0002L) != 0L) {
            app.adapter.ListBindingAdapters.setListItems(this.playerList, comments);
        }
        if ((dirtyFlags & 0x81000L) != 0L) {
            // Applies the login visibilities computed above and passes the login state to
            // likeButton2.
            this.commentInput.setVisibility(loggedInVisibility);
            LikeButton.setLoggedIn(this.likeButton2, loggedIn);
            this.commentButton.setVisibility(loggedOutVisibility);
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            ViewBindingsKt.setEnabledState(this.commentInput, inputEnabled);
            // While posting, the current text is written back; afterwards commentText is null and
            // the field is cleared.
            TextViewBindingAdapter.setText(this.commentInput, commentText);
        }
        if ((dirtyFlags & 0xc0800L) != 0L) {
            this.promoContainer.setVisibility(controlsVisibility);
            this.muteButton.setVisibility(controlsVisibility);
            this.divider.setVisibility(controlsVisibility);
            this.shareButton.setVisibility(controlsVisibility);
            this.toolbar.setVisibility(controlsVisibility);
        }
        if ((0xc0408L & dirtyFlags) != 0L) {
            // Details views follow detailsVisible, which is the promo-link test or forced true by
            // infoVisible.
            ViewBindingsKt.setVisibleIf(this.bottomActionsContainer, detailsVisible, true);
            ViewBindingsKt.setVisibleIf(this.commentsCountText, detailsVisible, true);
            ViewBindingsKt.setVisibleIf(this.storyTimeText, detailsVisible, false);
        }
        if ((dirtyFlags & 0xc0209L) != 0L) {
            LikeButton button = this.likeButton2;
            // Sets liked state, count text and the story_like label together on likeButton2.
            LikeButton.setLikeState(button, liked, likesText,
                    button.getResources().getString(R.string.story_like));
        }
        if ((dirtyFlags & 0xc0080L) != 0L) {
            ViewBindingsKt.setVisibleIf(this.likesCountText, emptyVisible, false);
        }
        if ((dirtyFlags & 0xd0100L) != 0L) {
            TextViewBindingAdapter.setText(this.commentsCountText, collectionTitle);
        }
        if ((dirtyFlags & 0xc0004L) != 0L) {
            this.progressBar.setSegmentsCount(segmentsCount);
        }
        // For 5 segments at position 3 (index 2): segments 0 and 1 are set to progressMax, segment
        // 2 to the ticker progress, and segments 3 and 4 to 0. Children that are not ProgressBars
        // are skipped.
        if ((dirtyFlags & 0xe6000L) != 0L) {
            // Segments before the current one are full, the current one shows progress, later ones are empty.
            LinearLayout layout = this.progressBar;
            int childCount = layout.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View child = layout.getChildAt(index);
                ProgressBar bar;
                if (child instanceof ProgressBar) {
                    bar = (ProgressBar) child;
                } else {
                    bar = null;
                }
                if (bar != null) {
                    bar.setMax(progressMax);
                }
                if (index == currentIndex) {
                    if (bar != null) {
                        bar.setProgress(progress);
                    }
                } else if (index < currentIndex) {
                    if (bar != null) {
                        bar.setProgress(progressMax);
                    }
                } else if (index > currentIndex && bar != null) {
                    bar.setProgress(0);
                }
            }
        }
        if ((dirtyFlags & 0xe0004L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, positionLabel);
        }
        if (counterBound) {
            // Uses counterBound instead of rereading the mask, because the branch bits added above
            // can change which bits are set.
            ViewBindingsKt.setVisibleIf(this.timeText, counterVisible, true);
        }
        if ((dirtyFlags & 0xc8008L) != 0L) {
            // The view count is bound into likeButton through setDuration, as the comment count is
            // into backButton.
            ViewBindingsKt.setDuration(this.likeButton, viewsCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any pending bit, including one set during an ongoing bind, reports pending bindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits: the full-invalidate bit already makes every block
            // in executeBindings run.
            this.mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean bl = true;
        switch (localFieldId) {
            default: {
                return false;
            }
            case 17: {
                LiveData field = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 131072L;
                }
                break;
            }
            case 16: {
                LiveData field = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 65536L;
                }
                break;
            }
            case 15: {
                androidx.lifecycle.MutableLiveData field = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32768L;
                }
                break;
            }
            case 14: {
                LiveData field = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16384L;
                }
                break;
            }
            case 13: {
                LiveData field = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8192L;
                }
                break;
            }
            case 12: {
                LiveData field = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4096L;
                }
                break;
            }
            case 11: {
                LiveData field = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2048L;
                }
                break;
            }
            case 10: {
                androidx.lifecycle.LiveData field = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1024L;
                }
                break;
            }
            case 9: {
                androidx.lifecycle.MutableLiveData field = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 512L;
                }
                break;
            }
            case 8: {
                androidx.lifecycle.MutableLiveData field = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                }
                break;
            }
            case 7: {
                LiveData field = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }
                break;
            }
            case 6: {
                androidx.lifecycle.MutableLiveData field = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                break;
            }
            case 5: {
                LiveData field = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                break;
            }
            case 4: {
                androidx.lifecycle.MutableLiveData field = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                break;
            }
            case 3: {
                LiveData field = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                break;
            }
            case 2: {
                LiveData field = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                break;
            }
            case 1: {
                LiveData field = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                break;
            }
            case 0: {
                androidx.lifecycle.MutableLiveData field = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
            }
        }
        // Reached only after a matching slot set its bit, so true tells the library to schedule a
        // rebind.
        return bl;
    }
}
