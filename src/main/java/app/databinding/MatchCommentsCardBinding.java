/*
 * Data binding for a match comments card that maps a Match's comment count and latest comments,
 * the login state, the current user's first name, a favorite flag and a card-corner experiment
 * flag onto a comment list, comment input, header, empty-state text, a view-all button and an
 * included fixture title binding. setVariable and onFieldChange only set bits in dirtyFlags and
 * request a rebind; executeBindings then takes and clears those bits under the lock and runs only
 * the branches whose masks they hit. The constructor maps the views, installs two handlers and
 * calls invalidateAll, so the first pass runs every branch. Editor actions on the input and clicks
 * on the view-all button come back through those handlers to the two _internalCallback methods,
 * which read the current fields at event time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.adapter.ItemBinding;
import adapters.TextBindingAdapter;
import callback.ClickHandler;
import callback.TextChangeHandler;
import app.config.AppConfig;
import app.util.StringFormatter;
import actions.LongCharSequenceCallback;
import actions.ViewObjectBinder;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.ui.fragment.team.TeamsFragment;
import se.velrivik.pitch.utils.KbfcFlavorConfig;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.viewmodel2.MatchFavoriteSource;

public class MatchCommentsCardBinding extends MatchCommentsBinding implements TextChangeHandler.Listener, ClickHandler.Listener {

    /**
     * Describes the included title layout: the view at binding index 1 hosts
     * item_fixture_card_title as binding index 8.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    /**
     * Maps view ids that need a reference but no binding logic to their binding index; only the
     * barrier is mapped, at index 9.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Editor-action handler built in the constructor with source id 2; it forwards to
     * _internalCallbackOnEditorAction.
     */
    public final se.velrivik.pitch.utils.EditorActionHandler submitCommentHandler;
    /**
     * Click handler built in the constructor with source id 1; it forwards to
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener viewAllClickListener;

    /**
     * Bitmask of pending work: 1 comment count, 2 included title, 4 login, 8 latest comments, 16
     * user, 32 favorite LiveData, 64 match, 256 sport branch, 512 favorite source, 1024 item
     * binder, 2048 submit callback, 4096 click listener, 8192 full refresh.
     */
    public long dirtyFlags;

    public final ConstraintLayout commentsContainer;

    public final TextView commentsHeader;

    static {
        // Ten bound views in total, matching the count passed to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        INCLUDED_LAYOUTS = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"item_fixture_card_title"}, new int[]{8}, new int[]{R.layout.item_fixture_card_title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.barrier, 9);
    }

    public MatchCommentsCardBinding(DataBindingComponent bindingComponent, View view) {
        // Collects the ten views of the layout into an array by binding index and hands it to the
        // array constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    @Override // callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The sourceId is ignored because this binding owns only one click handler; the listener
        // receives the match even when it is null.
        Match match = this.mMatch;
        ViewObjectBinder<Match> viewObjectBinder = this.teamMatchClickListener;
        boolean hasListener = viewObjectBinder != null;
        if (hasListener) {
            viewObjectBinder.bind(view, match);
        }
    }

    @Override // callback.TextChangeHandler.Listener
    public final void _internalCallbackOnEditorAction(int sourceId, CharSequence text) {
        // Both the callback and the match must be present, since the callback needs match.getId();
        // otherwise the submitted text is dropped.
        Match match = this.mMatch;
        LongCharSequenceCallback longCharSequenceCallback = this.submitCommentCallback;
        boolean hasMatch = true;
        boolean hasCallback = longCharSequenceCallback != null;
        if (match == null) {
            hasMatch = false;
        }
        if (hasCallback && hasMatch) {
            longCharSequenceCallback.accept(match.getId(), text);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Match match = this.mMatch;
        TeamsFragment.PagerAdapter.SportBranch sportBranch = this.sportBranch;
        MatchFavoriteSource matchFavoriteSource = this.favoriteSource;
        ItemBinding<Comment> itemBinder = this.commentItemBinder;
        ViewObjectBinder<Match> viewObjectBinder = this.teamMatchClickListener;
        Boolean missingFavorite = null;
        List latestCommentsValue;
        boolean commentsEmpty;
        boolean hasComments;
        String transitionName;
        boolean fewerThanTwoComments;
        String viewAllText;
        // 0x2049 covers full refresh, match, latest comments and comment count, the inputs of the
        // values computed in this block.
        if ((0x2049L & flags) != 0L) {
            if ((flags & 0x2041L) != 0L) {
                LiveData commentsCount;
                if (match != null) {
                    commentsCount = match.getCommentsCount();
                } else {
                    commentsCount = null;
                }
                // Replaces the observation held in slot 0, so a later count change reaches
                // onFieldChange case 0 and sets bit 1.
                updateLiveDataRegistration(0, commentsCount);
                Long commentsCountValue;
                if (commentsCount != null) {
                    commentsCountValue = (Long) commentsCount.getValue();
                } else {
                    commentsCountValue = null;
                }
                // Formats the view_all string followed by the count in brackets, e.g. a count of 5
                // gives that text plus " (5)"; a null count prints as "null".
                viewAllText = String.format("%s (%d)", this.viewAllButton.getResources().getString(R.string.view_all), commentsCountValue);
                // safeUnbox turns a null count into 0, so a missing count counts as fewer than
                // two; a count of 2 or more sets false.
                if (ViewDataBinding.safeUnbox(commentsCountValue) < 2L) {
                    fewerThanTwoComments = true;
                } else {
                    fewerThanTwoComments = false;
                }
            } else {
                viewAllText = null;
                fewerThanTwoComments = false;
            }
            if ((0x2048L & flags) != 0L) {
                LiveData latestComments;
                if (match != null) {
                    latestComments = match.getLatestComments();
                } else {
                    latestComments = null;
                }
                // Slot 3 observation; its changes set bit 8 and rerun the list branch.
                updateLiveDataRegistration(3, latestComments);
                if (latestComments != null) {
                    latestCommentsValue = (List) latestComments.getValue();
                } else {
                    latestCommentsValue = null;
                }
                // A null list is treated as not empty, so the header stays and the empty-state
                // text is gone until a list arrives.
                if (latestCommentsValue != null) {
                    commentsEmpty = latestCommentsValue.isEmpty();
                } else {
                    commentsEmpty = false;
                }
                hasComments = !commentsEmpty;
            } else {
                commentsEmpty = false;
                hasComments = false;
                latestCommentsValue = null;
            }
            // Built only when the match or a full refresh is pending; a null match uses id 0L.
            transitionName = (flags & 0x2040L) != 0L ? StringFormatter.format("et_comment#", match != null ? match.getId() : 0L) : null;
        } else {
            fewerThanTwoComments = false;
            commentsEmpty = false;
            hasComments = false;
            viewAllText = null;
            latestCommentsValue = null;
            transitionName = null;
        }
        // 0x2004 is full refresh or a change of the shared logged-in LiveData.
        long loginFlags = 0x2004L & flags;
        int inputVisibility;
        if (loginFlags != 0L) {
            LiveData<Boolean> loggedInLiveData = CurrentUser.loggedIn;
            updateLiveDataRegistration(2, loggedInLiveData);
            // A null login value unboxes to false, so the input gets 8 (View.GONE); a logged-in
            // user gets 0 (View.VISIBLE).
            boolean isLoggedIn = ViewDataBinding.safeUnbox(loggedInLiveData != null ? loggedInLiveData.getValue() : null);
            if (loginFlags != 0L) {
                flags |= isLoggedIn ? 524288L : 262144L;
            }
            if (!isLoggedIn) {
                inputVisibility = 8;
            } else {
                inputVisibility = 0;
            }
        } else {
            inputVisibility = 0;
        }
        // Favorite visibility depends on the source, the match and the observed favorite value,
        // hence bits 512, 64 and 32 plus full refresh.
        long favoriteFlags = flags & 0x2260L;
        boolean noFavoriteSource;
        if (favoriteFlags != 0L) {
            if (matchFavoriteSource == null) {
                noFavoriteSource = true;
            } else {
                noFavoriteSource = false;
            }
            if (favoriteFlags != 0L) {
                if (noFavoriteSource) {
                    // Bit 0x4000 set for a present source is what makes the favorite LiveData
                    // below get observed; with no source it is skipped.
                    flags |= 0x8000L;
                } else {
                    flags |= 0x4000L;
                }
            }
        } else {
            noFavoriteSource = false;
        }
        String noCommentsMessage;
        // Rerun on full refresh or when the current user's LiveData (slot 4) changes.
        if ((flags & 0x2010L) != 0L) {
            LiveData<User> userLiveData = CurrentUser.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(4, userLiveData);
            User user;
            if (userLiveData != null) {
                user = userLiveData.getValue();
            } else {
                user = null;
            }
            String firstName = user != null ? user.getFirstName() : null;
            // The first name fills the no_comments_yet_username format argument; with no user the
            // argument is null.
            noCommentsMessage = this.noCommentsText.getResources().getString(R.string.no_comments_yet_username, firstName);
        } else {
            noCommentsMessage = null;
        }
        float cornerRadius = 0.0f;
        // Only a full refresh applies the corner radius, so a later change of the experiment flag
        // takes effect only after invalidateAll.
        long initialFlags = flags & 0x2000L;
        if (initialFlags != 0L) {
            AppConfig.ExperimentFlags experimentFlags = ((KbfcFlavorConfig) KbfcFlavorConfig.instance).getExperimentFlags();
            boolean roundedCorners;
            if (experimentFlags != null) {
                roundedCorners = experimentFlags.isCardCornersEnabled();
            } else {
                roundedCorners = false;
            }
            if (initialFlags != 0L) {
                flags |= roundedCorners ? 131072L : 65536L;
            }
            if (roundedCorners) {
                // Radius stays 0.0f unless the experiment enables card corners.
                cornerRadius = getRoot().getResources().getDimension(R.dimen.card_corner_radius);
            }
        }
        // The container is hidden without a favorite source or when the match is not a favorite
        boolean hideContainer;
        if ((flags & 0x4000L) != 0L) {
            LiveData<Boolean> observeFavorite;
            if (matchFavoriteSource != null) {
                observeFavorite = matchFavoriteSource.observeFavorite(match);
            } else {
                observeFavorite = null;
            }
            updateLiveDataRegistration(5, observeFavorite);
            // A null LiveData or a null value unboxes to false, so the container is hidden until
            // the source reports true.
            hideContainer = !ViewDataBinding.safeUnbox(observeFavorite != null ? observeFavorite.getValue() : missingFavorite);
        } else {
            hideContainer = false;
        }
        // Outside the favorite mask hideContainer is reset, and the setGone call below is skipped
        // entirely.
        long containerFlags = flags & 0x2260L;
        if (containerFlags != 0L) {
            if (noFavoriteSource) {
                hideContainer = true;
            }
        } else {
            hideContainer = false;
        }
        if ((0x2400L & flags) != 0L) {
            // Item binder changes (bit 1024) or a full refresh attach the binder before items are
            // set below.
            ViewBindingsKt.bindRecyclerItems(this.pagerContent, itemBinder);
        }
        // One-time setup: handlers and static properties are installed only on a full refresh,
        // since none of their inputs is a variable.
        if ((0x2000L & flags) != 0L) {
            this.pagerContent.setHasFixedSize(false);
            this.fixtureTitle.setCornerRadius(cornerRadius);
            this.fixtureTitle.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_match_stadium_foreground));
            ViewBindingsKt.setClearOnEditorAction(this.commentInput, true);
            ViewBindingsKt.setOnEditorAction(this.commentInput, this.submitCommentHandler);
            this.viewAllButton.setOnClickListener(this.viewAllClickListener);
        }
        if ((0x2048L & flags) != 0L) {
            // The same list drives both visibility flags: an empty list hides the header, a
            // non-empty one hides the empty-state text.
            ViewBindingsKt.updateItems(this.pagerContent, latestCommentsValue, false, false);
            ViewBindingsKt.setGone(this.commentsHeader, commentsEmpty);
            ViewBindingsKt.setGone(this.noCommentsText, hasComments);
        }
        if ((0x2040L & flags) != 0L) {
            this.fixtureTitle.setMatch(match);
            // setTransitionName exists only from API 21, so older devices keep no transition name.
            if (getBuildSdkInt() >= 21) {
                this.commentInput.setTransitionName(transitionName);
            }
        }
        if ((0x3000L & flags) != 0L) {
            // 0x3000 is full refresh or a new click listener (bit 4096), passed on to the included
            // title.
            this.fixtureTitle.setMatchSelector(viewObjectBinder);
        }
        if ((0x2100L & flags) != 0L) {
            this.fixtureTitle.setSortOrder(sportBranch);
        }
        if ((0x2004L & flags) != 0L) {
            this.commentInput.setVisibility(inputVisibility);
        }
        if (containerFlags != 0L) {
            ViewBindingsKt.setGone(this.commentsContainer, hideContainer);
        }
        if ((flags & 0x2010L) != 0L) {
            TextBindingAdapter.setText(this.noCommentsText, noCommentsMessage);
        }
        if ((flags & 0x2041L) != 0L) {
            TextBindingAdapter.setText(this.viewAllButton, viewAllText);
            ViewBindingsKt.setVisibilityAnimated(this.viewAllButton, fewerThanTwoComments, false);
        }
        // Flushes the included title binding after its variables were set in this pass.
        executeBindingsOn(this.fixtureTitle);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, since this binding executes it.
        if (this.fixtureTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set; every mask in executeBindings contains 0x2000, so
            // every branch runs.
            this.dirtyFlags = 8192L;
        }
        // The included title is invalidated too, because executeBindings only calls
        // executeBindingsOn for it.
        this.fixtureTitle.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration; a fieldId other than 0 is a
        // single property change and is not handled here.
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.MutableLiveData commentsCount = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                TeamMatchItemBinding teamMatchItemBinding = (TeamMatchItemBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                LiveData liveData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                androidx.lifecycle.MutableLiveData latestComments = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                LiveData liveData2 = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                LiveData liveData3 = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title's LiveData observations follow the same
        // lifecycle.
        this.fixtureTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object object) {
        // Each known variable stores its value, sets its own dirty bit, notifies and schedules a
        // rebind; unknown ids return false.
        if (66 == variableId) {
            this.mMatch = (Match) object;
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            notifyPropertyChanged(66);
            requestRebind();
        } else if (50 == variableId) {
            Drawable drawable = (Drawable) object;
        } else if (182 == variableId) {
            this.sportBranch = (TeamsFragment.PagerAdapter.SportBranch) object;
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            notifyPropertyChanged(182);
            requestRebind();
        } else if (27 == variableId) {
            this.favoriteSource = (MatchFavoriteSource) object;
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            notifyPropertyChanged(27);
            requestRebind();
        } else if (25 == variableId) {
            this.commentItemBinder = (ItemBinding) object;
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (139 == variableId) {
            // Bit 2048 is in no mask of executeBindings; the callback is read only when an editor
            // action fires.
            this.submitCommentCallback = (LongCharSequenceCallback) object;
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            notifyPropertyChanged(139);
            requestRebind();
        } else if (126 == variableId) {
            this.teamMatchClickListener = (ViewObjectBinder) object;
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            notifyPropertyChanged(126);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    public MatchCommentsCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Six local observation slots (0 to 5) are reserved; the superclass receives the barrier,
        // recycler, title binding, input, empty-state text and button from fixed binding indices.
        super(bindingComponent, view, 6, (Barrier) bindings[9], (RecyclerView) bindings[6], (TeamMatchItemBinding) bindings[8], (AppCompatEditText) bindings[7], (TextView) bindings[4], (MaterialButton) bindings[5]);
        // Starts fully dirty; the invalidateAll call at the end then narrows this to the
        // full-refresh bit.
        this.dirtyFlags = -1L;
        this.pagerContent.setTag(null);
        ViewDataBinding viewDataBinding = this.fixtureTitle;
        if (viewDataBinding != null) {
            // Registering the title as a contained binding ties it to this binding's rebind and
            // lifecycle handling.
            setContainedBinding(viewDataBinding);
        }
        this.commentInput.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        this.commentsContainer = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.commentsHeader = textView;
        textView.setTag(null);
        this.noCommentsText.setTag(null);
        this.viewAllButton.setTag(null);
        // Tagging the root with this binding lets the binding be looked up from its root view.
        view.setTag(R.id.dataBinding, this);
        // Handlers are created before invalidateAll so the first full pass can install them on the
        // input and button.
        this.submitCommentHandler = new TextChangeHandler(this, 2);
        this.viewAllClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
