package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.NoWhenBranchMatchedException;

import actions.NoArgCallback;
import actions.ObjectCallback;
import app.adapter.ItemBindingSet;
import callback.RefreshListener;
import app.config.AppConfig;
import app.events.ViewState;
import app.quiz.ContentStateMapper;
import app.quiz.SocialViewModel;
import androidx.paging.PagedList;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.renrovel.RenroVel;
import se.velrivik.pitch.model.entities.social.Question;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.fragment.social.SocialPageFragment;
import se.velrivik.pitch.utils.KbfcFlavorConfig;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.NestedCoordinatorLayout;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Binds a social page: swipe refresh, question list, a state view and a live quiz item. Dirty
 * bits: 1 questions, 2 loading, 4 live quiz, 8 view state, 16 fragment, 32 full invalidation. Bits
 * 64 to 2048 are derived within one pass and never stored in mDirtyFlags.
 */
public class SocialBinding4 extends SocialBinding3 implements RefreshListener.Listener {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Despite the names, socialItem binds the view_state include and viewStateBinding binds the
     * item_live_quiz_social include.
     */
    public final ModelBinding socialItem;
    public final RenroVelBaseBinding2 viewStateBinding;

    public final SwipeRefreshLayout.OnRefreshListener mCallback12;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 32.
     */
    public long mDirtyFlags = -1;

    public SocialBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, null));
    }

    // Receives the views mapped once by the public constructor.
    private SocialBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: questions, loading, live quiz and view state.
        super(bindingComponent, root, 4, (ElementsListView) bindings[3]);
        this.swipeRefresh = (SwipeRefreshLayout)bindings[0];
        this.swipeRefresh.setTag(null);
        ((NestedCoordinatorLayout)bindings[1]).setTag(null);
        this.socialItem = (ModelBinding)bindings[5];
        setContainedBinding(this.socialItem);
        ((AppBarLayout)bindings[2]).setTag(null);
        this.viewStateBinding = (RenroVelBaseBinding2)bindings[4];
        setContainedBinding(this.viewStateBinding);
        this.mListView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1; onRefresh ignores the id.
        this.mCallback12 = new RefreshListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.viewStateBinding.setLifecycleOwner(lifecycleOwner);
        this.socialItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 51 is the fragment variable, held in mAdapter; any other id is rejected.
        if (51 == variableId) {
            this.mAdapter = (SocialPageFragment)variable;
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            this.notifyPropertyChanged(51);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        SocialPageFragment mAdapter = this.mAdapter;
        boolean absent = false;
        boolean present;
        if (mAdapter != null) {
            present = true;
        } else {
            present = false;
        }

        if (present) {
            SocialViewModel viewModel = mAdapter.getViewModel();
            if (viewModel != null) {
                present = true;
            } else {
                present = absent;
            }

            if (present) {
                SocialPageFragment.PageType pageType = mAdapter.getPageType();
                // With no page type, both lists are invalidated and refreshed.
                if (pageType == null) {
                    viewModel.startRefreshing();
                    viewModel.getAnsweredFactory().invalidate();
                    viewModel.getUnansweredFactory().invalidate();
                    viewModel.refresh();
                } else {
                    // Case 1 invalidates only the answered source and skips refresh. Case 2
                    // invalidates the unanswered source and refreshes. Any other type does the
                    // same as a null type.
                    switch(pageType) {
                        case ANSWERED:
                            viewModel.startRefreshing();
                            viewModel.getAnsweredFactory().invalidate();
                            break;
                        case UNANSWERED:
                            viewModel.startRefreshing();
                            viewModel.getUnansweredFactory().invalidate();
                            viewModel.refresh();
                            break;
                        default:
                            viewModel.startRefreshing();
                            viewModel.getAnsweredFactory().invalidate();
                            viewModel.getUnansweredFactory().invalidate();
                            viewModel.refresh();
                            break;
                    }
                }
            }
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes during this pass set bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SocialPageFragment mAdapter = this.mAdapter;
        ObjectCallback<RenroVel> onRenroVelShare;
        NoArgCallback premiumAction;
        ItemBindingSet itemBindingSet;
        ObjectCallback<RenroVel> onRenroVelClick;
        PagedList questions;
        boolean refreshing;
        LiveData<RenroVel> renroVel;
        RenroVel renroVelValue;
        ViewState viewState;
        // Masks: 48 = fragment or full pass; 49 adds questions, 50 loading, 52 live quiz, 56 view
        // state. 63 is any of them.
        if ((63L & dirtyFlags) != 0L) {
            if ((48L & dirtyFlags) != 0L && mAdapter != null) {
                onRenroVelShare = mAdapter.onRenroVelShare;
                premiumAction = mAdapter.premiumAction;
                // Read once per pass. adapter is not registered, so a later change to it does not
                // trigger a rebind.
                itemBindingSet = (ItemBindingSet) mAdapter.adapter.getValue();
                onRenroVelClick = mAdapter.onRenroVelClick;
            } else {
                onRenroVelShare = null;
                premiumAction = null;
                itemBindingSet = null;
                onRenroVelClick = null;
            }

            if ((49L & dirtyFlags) != 0L) {
                LiveData<PagedList<Question>> questionsLiveData;
                if (mAdapter != null) {
                    questionsLiveData = mAdapter.getQuestions();
                } else {
                    questionsLiveData = null;
                }

                this.updateLiveDataRegistration(0, questionsLiveData);
                if (questionsLiveData != null) {
                    questions = questionsLiveData.getValue();
                } else {
                    questions = null;
                }
            } else {
                questions = null;
            }

            if ((dirtyFlags & 50L) != 0L) {
                LiveData loading;
                if (mAdapter != null) {
                    SocialPageFragment.PageType pageType = mAdapter.getPageType();
                    // Unlike onRefresh, this switch throws NullPointerException on a null page
                    // type. Any type other than UNANSWERED or ANSWERED throws
                    // NoWhenBranchMatchedException.
                    switch(pageType) {
                        case UNANSWERED:
                            loading = mAdapter.getViewModel().getUnansweredLoading();
                            break;
                        case ANSWERED:
                            loading = mAdapter.getViewModel().getAnsweredLoading();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                } else {
                    loading = null;
                }

                this.updateLiveDataRegistration(1, loading);
                // A null LiveData or a null value means not refreshing.
                refreshing = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            } else {
                refreshing = false;
            }

            if ((dirtyFlags & 52L) != 0L) {
                SocialViewModel viewModel;
                if (mAdapter != null) {
                    viewModel = mAdapter.getViewModel();
                } else {
                    viewModel = null;
                }

                if (viewModel != null) {
                    renroVel = viewModel.getRenroVel();
                } else {
                    renroVel = null;
                }

                this.updateLiveDataRegistration(2, renroVel);
                if (renroVel != null) {
                    renroVelValue = renroVel.getValue();
                } else {
                    renroVelValue = null;
                }
            } else {
                renroVel = null;
                renroVelValue = null;
            }

            if ((dirtyFlags & 56L) != 0L) {
                LiveData stateLiveData;
                if (mAdapter != null) {
                    SocialPageFragment.PageType pageType = mAdapter.getPageType();
                    androidx.lifecycle.LiveData stateSource;
                    switch(pageType) {
                        case UNANSWERED:
                            // With hasRenroVel on, the unanswered page observes listState instead
                            // of unansweredEmptyState.
                            stateSource = KbfcFlavorConfig.INSTANCE.getFeatures().hasRenroVel
                                    ? mAdapter.getViewModel().getListState()
                                    : mAdapter.getViewModel().getUnansweredEmptyState();
                            break;
                        case ANSWERED:
                            stateSource = mAdapter.getViewModel().getAnsweredEmptyState();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    stateLiveData = NavigationUtils.mapLiveData(stateSource, ContentStateMapper.INSTANCE);
                } else {
                    stateLiveData = null;
                }

                // Registered on slot 3, so updates to the mapped value set bit 8.
                this.updateLiveDataRegistration(3, stateLiveData);
                if (stateLiveData != null) {
                    viewState = (ViewState) stateLiveData.getValue();
                } else {
                    viewState = null;
                }
            } else {
                viewState = null;
            }
        } else {
            viewState = null;
            onRenroVelShare = null;
            premiumAction = null;
            renroVel = null;
            renroVelValue = null;
            itemBindingSet = null;
            onRenroVelClick = null;
            questions = null;
            refreshing = false;
        }

        // Feature flags are re-read only when bits 4, 16 or 32 are set; a flag change alone does
        // not rebind.
        long featuresDirty = dirtyFlags & 52L;
        AppConfig.Features features;
        boolean renroVelSocialDisabled;
        if (featuresDirty != 0L) {
            features = KbfcFlavorConfig.INSTANCE.getFeatures();
            // Null features count as disabled. Bit 2048 means social live quiz is off, bit 1024
            // means it is on.
            renroVelSocialDisabled = !(features != null ? features.hasRenroVelSocial : false);
            if (featuresDirty != 0L) {
                if (renroVelSocialDisabled) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
        } else {
            renroVelSocialDisabled = false;
            features = null;
        }

        boolean renroVelDisabled;
        if ((dirtyFlags & 1024L) != 0L) {
            // Checked only when social live quiz is on. When it is off, the quiz counts as
            // disabled just below.
            renroVelDisabled = !(features != null ? features.hasRenroVel : false);
        } else {
            renroVelDisabled = false;
        }

        long disabledDirty = dirtyFlags & 52L;
        if (disabledDirty != 0L) {
            if (renroVelSocialDisabled) {
                renroVelDisabled = true;
            }

            if (disabledDirty != 0L) {
                // Bit 512 means the live quiz is disabled, 256 means enabled.
                if (renroVelDisabled) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
        } else {
            renroVelDisabled = false;
        }

        // The quiz item is also hidden on pages other than the unanswered one.
        int hideQuiz;
        if ((dirtyFlags & 256L) != 0L
                && (mAdapter != null ? mAdapter.getPageType() : null) != SocialPageFragment.PageType.UNANSWERED) {
            hideQuiz = 1;
        } else {
            hideQuiz = 0;
        }

        long hideDirty = dirtyFlags & 52L;
        if (hideDirty != 0L) {
            if (renroVelDisabled) {
                hideQuiz = 1;
            }

            if (hideDirty != 0L) {
                // Bit 128 means hidden. Bit 64 means shown only if a quiz value is present.
                if (hideQuiz != 0) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        } else {
            hideQuiz = 0;
        }

        long goneDirty = 52L & dirtyFlags;
        // Gone when social live quiz is off, live quiz is off, the page is not UNANSWERED, or
        // there is no current quiz. Example: both flags on, an UNANSWERED page and a null quiz
        // value set bits 1024, 256 and 64, so the item is gone.
        boolean quizGone = goneDirty != 0L
                ? hideQuiz != 0 ? true : (64L & dirtyFlags) != 0L && renroVelValue == null
                : false;

        if ((dirtyFlags & 50L) != 0L) {
            ViewBindingsKt.setRefreshing(this.swipeRefresh, refreshing);
        }

        if ((dirtyFlags & 32L) != 0L) {
            // The refresh listener is attached once, on full invalidation.
            ViewBindingsKt.setOnRefreshListener(this.swipeRefresh, this.mCallback12);
        }

        if ((dirtyFlags & 56L) != 0L) {
            this.socialItem.setModel(viewState);
        }

        if (goneDirty != 0L) {
            ViewBindingsKt.setGone(this.viewStateBinding.quizRoot, quizGone);
            // Bound under the same mask as the visibility decision.
            this.viewStateBinding.setQuiz(renroVel);
        }

        // With a null fragment all four values are null and are bound as null.
        if ((dirtyFlags & 48L) != 0L) {
            this.viewStateBinding.setOnAnswer(onRenroVelClick);
            this.viewStateBinding.setOnSkip(onRenroVelShare);
            this.viewStateBinding.setOnTimeout(premiumAction);
            app.adapter.ListBindingAdapters.setListItemBindings(this.mListView, itemBindingSet);
        }

        if ((dirtyFlags & 49L) != 0L) {
            app.adapter.ListBindingAdapters.setListItems(this.mListView, questions);
        }

        // Flushes both includes in this pass.
        executeBindingsOn(this.viewStateBinding);
        this.socialItem.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Also pending when either include still has work.
        if (this.viewStateBinding.hasPendingBindings()) {
            return true;
        } else if (this.socialItem.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 32 is in every mask above, so the next pass rebinds
            // everything.
            this.mDirtyFlags = 32L;
        }

        this.viewStateBinding.invalidateAll();
        this.socialItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch(localFieldId) {
            // Slot 0 is questions, 1 loading, 2 live quiz, 3 view state. Only field id 0 marks
            // dirty.
            case 0:
                LiveData questionsLiveData = (LiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1;
                    }

                    result = true;
                }
                break;
            case 1:
                androidx.lifecycle.LiveData loading = (androidx.lifecycle.LiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2;
                    }

                    result = true;
                }
                break;
            case 2:
                LiveData renroVel = (LiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 4;
                    }

                    result = true;
                }
                break;
            case 3:
                LiveData stateLiveData = (LiveData)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 8;
                    }

                    result = true;
                }
                break;
            default:
                return false;
        }

        return result;
    }

    static {
        // Static initialization finishes before any constructor can read INCLUDES. Slot 5 holds
        // the view_state include inside layout index 1, and slot 4 holds item_live_quiz_social
        // inside index 2.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES = includes;
        includes.setIncludes(1, new String[]{"view_state"}, new int[]{5}, new int[]{R.layout.view_state});
        INCLUDES.setIncludes(2, new String[]{"item_live_quiz_social"}, new int[]{4}, new int[]{R.layout.item_live_quiz_social});
    }
}
