/*
 * Binds the match screen's views to a MatchFragment and its MatchViewModel, and routes the
 * screen's user input back to them. setVariable stores the fragment and marks it dirty, and
 * invalidateAll marks a full pass; executeBindings then reads the dirty bits, pulls values from
 * the fragment's LiveData and writes them to the views. Each LiveData it reads is registered under
 * a local id, so that a later change sets bit 1<<id through onFieldChange and schedules another
 * pass. Listener objects built in the constructor carry numeric ids back into the
 * _internalCallback methods. Those methods post tab choices, send comments, navigate back, or open
 * the check-in sheet or onboarding.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.kennyc.view.MultiStateView;

import java.util.List;
import java.util.Objects;

import actions.ObjectCallback;
import actions.ObjectLambdaAdapter;
import app.adapter.ItemBinding;
import app.adapter.ItemBindingSet;
import app.binding2.CheckinPlaceSelectedLambda;
import app.binding2.DialogDismissListener;
import app.config.AppConfig;
import app.data.FeedRepository;
import app.pipeline.FlagUpdater;
import app.events.EmptyState;
import app.events.ViewState;
import app.events.ViewStateExtensionsKt;
import callback.ClickHandler;
import callback.PageDispatcher;
import callback.TabSelectionHandler;
import callback.TextChangeHandler;
import callback.TextChangeHandler2;
import app.viewmodel2.AddCommentLambda;
import app.viewmodel2.ErrorEventLambda;
import app.viewmodel2.MatchViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.ui.activity.MainActivity;
import se.velrivik.pitch.ui.custom.EmojiList;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.custom.NoScrollFlexLayoutManager;
import se.velrivik.pitch.ui.custom.PagerLayout;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.fragment.MatchFragment;
import se.velrivik.pitch.ui.fragment.team.TeamsFragment;
import se.velrivik.pitch.utils.KbfcFlavorConfig;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.ViewBindingsKt;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public class MatchFragmentBinding2 extends MatchFragmentBinding implements ClickHandler.Listener, TabSelectionHandler.Callback, TextChangeHandler.TextCallback, PageDispatcher.PageHandler, TextChangeHandler2.Callback2 {

    /**
     * Records which view indices host included layouts and where each child binding lands in the
     * mapped array. For example, view 4 hosts view_match_status, whose binding is stored at slot
     * 31.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids that take no binding expressions to mapped-array slots 35 to 42, so the
     * constructor can pass these views to the superclass by slot.
     */
    public static final SparseIntArray sViewsWithIds;

    public final MultiStateView multiStateView;
    public final TabLayout secondTabLayout;
    public final TabLayout tabLayout;
    /**
     * Child binding of the view_state layout included inside container 15. Its model comes from
     * the fragment's comments empty state, but its root visibility follows whether the club feed
     * is empty.
     */
    public final ModelBinding stateBinding;
    public final FrameLayout secondStateContainer;
    /**
     * Second view_state child binding. Its model is the fragment's default empty state, and its
     * root visibility follows whether the comments feed is empty.
     */
    public final ModelBinding secondStateBinding;
    public final NestedScrollView scrollView;
    public final ConstraintLayout contentLayout;
    public final FrameLayout checkinContainer;
    public final TextView commentaryText;
    public final RoundCornersButton actionButton2;
    /**
     * Click handler with id 5, attached to primaryButton on the full binding pass.
     */
    public final View.OnClickListener backClickListener;

    /**
     * Click handler with id 4 on secondaryButton. It opens the check-in options sheet for
     * confirmed users or shows a chat bubble to guests.
     */
    public final View.OnClickListener checkinClickListener;


    /**
     * Click handler with id 1 on the toolbar navigation icon. It forwards to the activity's
     * onBackPressed.
     */
    public final View.OnClickListener navigationClickListener;
    /**
     * Click handler with id 8 on actionButton. It fires a send editor action on searchInput, so a
     * button press and a keyboard send take the same comment path.
     */
    public final View.OnClickListener commentSendListener;

    /**
     * Click handler with id 9 on actionButton2. It opens onboarding for users who are not logged
     * in.
     */
    public final View.OnClickListener actionClickListener;

    /**
     * Editor-action handler with id 6 on searchInput. It leads into
     * _internalCallbackOnEditorAction, which posts the comment.
     */
    public final se.velrivik.pitch.utils.EditorActionHandler textWatcher;
    /**
     * Text-change handler with id 7 on searchInput. It shows or hides actionButton depending on
     * whether the input is empty.
     */
    public final se.velrivik.pitch.utils.TextListener inputListener;

    /**
     * Tab handler with id 2 on tabLayout. It dispatches the selected position to
     * onSectionSelected.
     */
    public final se.velrivik.pitch.utils.TabSelectionListener tabSelectedListener;

    /**
     * Page handler with id 3 on pagerLayout. It dispatches the selected page to
     * onCommentTypeSelected.
     */
    public final se.velrivik.pitch.utils.PageSelectedListener pagerListener;

    /**
     * Bits 0 to 14 mark changed observed fields (bit 1<<localFieldId), 0x8000 marks a new fragment
     * and 0x10000 marks a full invalidation. Higher bits are ORed in during executeBindings. The
     * field is read and written under synchronized(this). It starts at -1 (all bits set) until the
     * constructor's invalidateAll replaces it with 0x10000.
     */
    public long mDirtyFlags = -1L;


    static {
        // 43 is the total number of mapped slots (0 to 42), matching the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(4, new String[]{"view_match_status"}, new int[]{31}, new int[]{R.layout.view_match_status});
        sIncludes.setIncludes(11, new String[]{"item_sponsor_feed"}, new int[]{32}, new int[]{R.layout.item_sponsor_feed});
        sIncludes.setIncludes(15, new String[]{"view_state"}, new int[]{33}, new int[]{R.layout.view_state});
        sIncludes.setIncludes(17, new String[]{"view_state"}, new int[]{34}, new int[]{R.layout.view_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 35);
        sViewsWithIds.put(R.id.barrier, 36);
        sViewsWithIds.put(R.id.space, 37);
        sViewsWithIds.put(R.id.comments, 38);
        sViewsWithIds.put(R.id.checkin_title, 39);
        sViewsWithIds.put(R.id.checkin_item_1, 40);
        sViewsWithIds.put(R.id.checkin_item_2, 41);
        sViewsWithIds.put(R.id.bottom_bar, 42);
    }

    public MatchFragmentBinding2(DataBindingComponent component, View view) {
        // mapBindings walks the inflated hierarchy and fills a 43-slot array, using sIncludes for
        // child bindings and sViewsWithIds for views that have ids only.
        this(component, view, mapBindings(component, view, 43, sIncludes, sViewsWithIds));
    }

    private MatchFragmentBinding2(DataBindingComponent component, View view, Object[] mapped) {
        // 15 is the number of observable local fields, matching ids 0 to 14 dispatched in
        // onFieldChange. The casts depend on each slot holding a view of that exact type.
        super(component, view, 15
                , (AppBarLayout) mapped[35]
                , (Barrier) mapped[36]
                , (Barrier) mapped[42]
                , (MaterialButton) mapped[25]
                , (FrameLayout) mapped[24]
                , (MaterialButton) mapped[23]
                , (LinearLayout) mapped[40]
                , (LinearLayout) mapped[41]
                , (ConstraintLayout) mapped[21]
                , (TextView) mapped[39]
                , (RecyclerView) mapped[16]
                , (AppCompatTextView) mapped[38]
                , (EmojiList) mapped[27]
                , (AppCompatEditText) mapped[28]
                , (ConstraintLayout) mapped[26]
                , (ForegroundImageView) mapped[1]
                , (RecyclerView) mapped[18]
                , (PagerLayout) mapped[14]
                , (MaterialButton) mapped[6]
                , (ConstraintLayout) mapped[4]
                , (MaterialButton) mapped[29]
                , (Space) mapped[37]
                , (PlainBinding) mapped[32]
                , (MatchBindingBase) mapped[31]
                , (AppCompatImageView) mapped[5]
                , (AppCompatTextView) mapped[8]
                , (AppCompatImageView) mapped[7]
                , (AppCompatTextView) mapped[9]
                , (Toolbar) mapped[10]
                , (AppCompatTextView) mapped[3]
        );
        // Clears the layout tags that mapBindings used to find these views, so the views carry no
        // leftover tag values.
        this.primaryButton.setTag(null);
        this.contentFrame.setTag(null);
        this.secondaryButton.setTag(null);
        this.headerLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emojiList.setTag(null);
        this.searchInput.setTag(null);
        this.containerLayout.setTag(null);
        this.foregroundImage.setTag(null);
        this.multiStateView = (MultiStateView) mapped[0];
        this.multiStateView.setTag(null);
        // The app bar at slot 11 is only untagged and is not kept in a field.
        AppBarLayout appbar = (AppBarLayout) mapped[11];
        appbar.setTag(null);
        this.tabLayout = (TabLayout) mapped[12];
        this.tabLayout.setTag(null);
        this.secondTabLayout = (TabLayout) mapped[13];
        this.secondTabLayout.setTag(null);
        FrameLayout commentsContainer = (FrameLayout) mapped[15];
        commentsContainer.setTag(null);
        this.stateBinding = (ModelBinding) mapped[33];
        // setContainedBinding ties the child binding to this one, so it is executed and checked
        // for pending work together with this binding.
        setContainedBinding(this.stateBinding);
        this.secondStateContainer = (FrameLayout) mapped[17];
        this.secondStateContainer.setTag(null);
        this.secondStateBinding = (ModelBinding) mapped[34];
        setContainedBinding(this.secondStateBinding);
        this.scrollView = (NestedScrollView) mapped[19];
        this.scrollView.setTag(null);
        this.contentLayout = (ConstraintLayout) mapped[2];
        this.contentLayout.setTag(null);
        this.checkinContainer = (FrameLayout) mapped[20];
        this.checkinContainer.setTag(null);
        this.commentaryText = (TextView) mapped[22];
        this.commentaryText.setTag(null);
        this.actionButton2 = (RoundCornersButton) mapped[30];
        this.actionButton2.setTag(null);
        this.eventsList.setTag(null);
        this.pagerLayout.setTag(null);
        this.tabButton.setTag(null);
        this.root.setTag(null);
        this.actionButton.setTag(null);
        setContainedBinding(this.statsBinding);
        setContainedBinding(this.footerBinding);
        this.iconLeft.setTag(null);
        this.labelLeft.setTag(null);
        this.iconRight.setTag(null);
        this.awayLabel.setTag(null);
        this.toolbar.setTag(null);
        this.titleLabel.setTag(null);
        // Tags the root view with this binding, so that DataBinding lookups on the root return
        // this instance.
        view.setTag(R.id.dataBinding, this);

        // Each handler keeps this binding and an id that it passes back on every event. Ids 1, 4,
        // 5, 8 and 9 reach the click switch; 2 and 3 reach _internalCallbackDispatch; 6 is the
        // editor action; 7 is the text change.
        this.navigationClickListener = new ClickHandler(this, 1);
        this.backClickListener = new ClickHandler(this, 5);
        this.tabSelectedListener = new TabSelectionHandler(this, 2);
        this.textWatcher = new TextChangeHandler(this, 6);
        this.actionClickListener = new ClickHandler(this, 9);
        this.pagerListener = new PageDispatcher(this, 3);

        this.inputListener = new TextChangeHandler2(this, 7);
        this.checkinClickListener = new ClickHandler(this, 4);

        this.commentSendListener = new ClickHandler(this, 8);

        // Schedules the first full pass. It must come after the handlers are created, because the
        // 0x10000 pass attaches them to the views.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to all four child bindings, so their LiveData observation follows
        // the same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.statsBinding.setLifecycleOwner(lifecycleOwner);
        this.stateBinding.setLifecycleOwner(lifecycleOwner);
        this.secondStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 51 is the only variable id this binding accepts, and it holds the MatchFragment. Any
        // other id returns false, so the caller can tell the value was not used.
        if (51 == variableId) {

            this.matchFragment = (MatchFragment) variable;
            synchronized (this) {
                // 32768 is 0x8000. Almost every mask in executeBindings includes this bit
                // (0x18xxx), so a new fragment causes every fragment-derived value to be
                // recomputed and its registrations to be refreshed.
                this.mDirtyFlags |= 32768L;
            }
            notifyPropertyChanged(51);
            this.requestRebind();

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnTextChanged(int viewId, CharSequence text) {
        // A null text is ignored, so actionButton keeps whatever visibility it had.
        if (text == null) {
            return;
        }
        boolean empty = text.length() == 0;

        // An empty input hides the send button and any character shows it. For example, typing "a"
        // shows the button and deleting back to "" hides it again.
        ViewExtensionsKt.setHidden(actionButton, empty);

    }

    /**
     * 2 is the section tabs' selection, 3 the comment pager's page.
     */
    @Override
    public final void _internalCallbackDispatch(int viewId, int position) {
        if (viewId == 2) {
            onSectionSelected(viewId, position);
        } else if (viewId == 3) {
            onCommentTypeSelected(viewId, position);
        }
    }

    /**
     * Turns the section tab position into a FeedTab ordinal. The position must be a valid index
     * into FeedTab.values(), or an ArrayIndexOutOfBoundsException is thrown. Nothing happens while
     * the fragment or its view model is null.
     */
    public final void onSectionSelected(int viewId, int position) {

        MatchFragment fragment = matchFragment;
        boolean notNull = fragment != null;

        if (notNull) {
            MatchViewModel model = fragment.getViewModel();
            notNull = model != null;
            if (notNull) {

                MatchViewModel.FeedTab enumValue = MatchViewModel.FeedTab.values()[position];

                // postValue queues the change onto the main thread, so this is safe to call from
                // the tab callback on any thread. Because executeBindings observes this LiveData
                // under id 11, the change later re-evaluates which views are hidden for the
                // tickets tab.
                model.getFeedTabLiveData().postValue(enumValue);
            }
        }
    }

    public final void onCommentTypeSelected(int viewId, int position) {

        MatchFragment fragment = matchFragment;
        boolean notNull = fragment != null;

        if (notNull) {
            MatchViewModel model = fragment.getViewModel();
            notNull = model != null;
            if (notNull) {

                // Only position 0 selects club comments; every other position, including 1,
                // selects COMMENTS.
                MatchViewModel.CommentTab tab = position == 0 ? MatchViewModel.CommentTab.CLUB_COMMENTS :
                        MatchViewModel.CommentTab.COMMENTS;


                model.getCommentTabLiveData().postValue(tab);
            }
        }
    }

    @Override
    public final void _internalCallbackOnEditorAction(int viewId, CharSequence text) {
        // A comment is sent only when the fragment, its view model and the text are non-null,
        // comments are enabled in the flavor features, the trimmed text is not blank, no send is
        // already in progress, and a match is loaded. Failing any of these ends the call silently.
        MatchFragment fragment = matchFragment;
        boolean notNull = fragment != null;

        if (notNull) {
            MatchViewModel viewModel = fragment.getViewModel();
            notNull = viewModel != null;
            if (notNull && text != null) {

                text.toString();

                String comment = text.toString();
                if (KbfcFlavorConfig.INSTANCE.getFeatures().areCommentsEnabled) {
                    // Trimming is used only for the blank check; the untrimmed text is what gets
                    // posted. For example, "  hi " passes the check and is sent as "  hi ".
                    String trimmed = StringsKt.trim(comment).toString();
                    if (!(trimmed == null || StringsKt.isBlank(trimmed))) {
                        Object sending = viewModel.isSending.getValue();
                        Boolean sendingValue = Boolean.TRUE;
                        // Skip while a previous comment is still being sent
                        if (!Objects.equals(sending, sendingValue)) {
                            Match match = viewModel.getMatch().getValue();
                            if (match != null) {
                                // The sending flag is raised before subscribing, so a second send
                                // action made before the first one finishes is dropped by the
                                // check above.
                                viewModel.isSending.onNext(sendingValue);
                                // The subscription is stored in the view model under the key
                                // "sendComment". doFinally with FlagUpdater runs when the post
                                // succeeds, fails or is disposed. observeOn moves the error and
                                // success lambdas onto the main thread.
                                viewModel.addSubscription("sendComment",
                                        SubscribersKt.subscribeBy(FeedRepository.postComment(viewModel.getRepository(),
                                                        match.getId(), comment, null, 4)
                                                        .doFinally(new FlagUpdater(viewModel))
                                                        .observeOn(AndroidSchedulers.mainThread()),
                                                new ErrorEventLambda(viewModel), new AddCommentLambda(viewModel)));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {

        switch (viewId) {
            case 1: {

                // Id 1: the toolbar navigation asks the host activity to handle back. Nothing
                // happens while the fragment or activity is null.
                Fragment fragment = matchFragment;
                boolean notNull = fragment != null;

                if (notNull) {
                    ComponentActivity activity = fragment.getActivity();
                    boolean activityNotNull = activity != null;

                    if (activityNotNull) {
                        activity.onBackPressed();
                    }
                }

                break;
            }
            case 4: {
                // Id 4: every step is null-checked. A confirmed user with a loaded match gets the
                // check-in options sheet, a confirmed user without a match gets nothing, and an
                // unconfirmed user gets the guest chat bubble.
                MatchFragment fragment = matchFragment;
                if (fragment != null) {
                    MatchViewModel viewModel = fragment.getViewModel();
                    if (viewModel != null) {
                        LiveData<Match> matchData = viewModel.getMatch();
                        if (matchData != null) {
                            Match match = matchData.getValue();
                            boolean confirmed = CurrentUser.isConfirmed();
                            if (confirmed) {
                                if (match != null) {
                                    CheckinPlacesBinding binding;
                                    BottomSheetDialog dialog;
                                    int themeResId = io.intercom.android.R.style.Theme_MaterialComponents_Light_BottomSheetDialog;

                                    // requireContext throws if the fragment is not attached, so
                                    // this branch depends on the fragment still being attached
                                    // when the click arrives.
                                    dialog = new BottomSheetDialog(fragment.requireContext(), themeResId);

                                    LayoutInflater inflater = fragment.getLayoutInflater();

                                    // The sheet layout is inflated without a parent and not
                                    // attached, because setContentView below makes the dialog its
                                    // parent.
                                    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_checkin_options, null, false);
                                    // Places the check-in options in wrapping rows, using the flex
                                    // layout manager.
                                    binding.recyclerView.setLayoutManager(new NoScrollFlexLayoutManager
                                            (fragment.requireContext(), FlexDirection.ROW, FlexWrap.WRAP));

                                    // The sheet binding receives the fragment's view lifecycle
                                    // owner and, below, an adapter that wraps the selection lambda
                                    // built from the dialog and the fragment.
                                    binding.setVariable(75, fragment.getViewLifecycleOwner());

                                    int callbackId = ObjectCallback.ID;
                                    CheckinPlaceSelectedLambda lambda = new CheckinPlaceSelectedLambda(dialog, fragment);
                                    binding.setVariable(119,
                                            new ObjectLambdaAdapter((Function1) lambda));

                                    dialog.setContentView(binding.getRoot());

                                    // The dismiss listener is given the sheet binding, so it has
                                    // access to that binding when the sheet closes.
                                    dialog.setOnDismissListener(new DialogDismissListener(binding));

                                    dialog.show();
                                }
                            } else {

                                // Guest branch: the bubble is lifted higher when the match needs a
                                // check-in. The match is read again here from the view model.
                                MainActivity mainActivity = fragment.getMainActivity();
                                Integer stringResId = R.string.guest_user_checkin;
                                Match match2 = fragment.getViewModel().getMatch().getValue();
                                boolean hasCheckin = match2 != null ? match2.getNeedCheckin() : false;
                                int additionalHeight = 0;

                                if (hasCheckin) {
                                    Resources res = fragment.getResources();
                                    float dpValue = NavigationUtils.dpToPx(16.0f, res);
                                    // The extra height is 16dp converted to pixels and truncated
                                    // to int, plus secondaryButton's measured height. For example,
                                    // at a density of 2 with a 96px button, the extra height is 32
                                    // + 96 = 128.
                                    additionalHeight = (int) dpValue +
                                            ((MatchFragmentBinding) fragment.getBinding())
                                                    .secondaryButton.getMeasuredHeight();
                                }

                                MainActivity.showChatBubble(mainActivity, stringResId, false, additionalHeight, 2);
                            }
                        }
                    }
                }
                break;
            }
            case 5: {

                MatchFragment fragment = matchFragment;
                boolean notNull = fragment != null;

                if (notNull) {

                    Objects.requireNonNull(fragment);
                }


                break;
            }
            case 8: {

                // Id 8: sends an IME send action to searchInput, which reaches
                // _internalCallbackOnEditorAction through textWatcher and runs the same checks as
                // a keyboard send.
                EditText searchView = searchInput;
                boolean notNull = searchView != null;

                if (notNull) {

                    searchView.onEditorAction(EditorInfo.IME_ACTION_SEND);
                }

                break;
            }
            case 9: {

                // Id 9: opens onboarding through the main activity. Nothing happens while the
                // fragment is null.
                MatchFragment fragment = matchFragment;
                boolean notNull = fragment != null;

                if (notNull) {

                    MainActivity mainActivity = fragment.getMainActivity();


                    MainActivity.openOnboarding(mainActivity, false, null, false, true, 7);
                }

                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass. The method then computes values for the
        // dirty masks, writes them to the views and finally executes the child bindings.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MatchFragment fragment = this.matchFragment;

        // Bit 0x10000 is set by invalidateAll and by the initial value of -1. The flavor features
        // are therefore read only on a full pass.
        long configFlags = dirtyFlags & 0x10000L;
        int pagerOverrideSize;
        int commentsVisibility;
        boolean hideSponsor;
        if (configFlags != 0L) {
            AppConfig.Features features = ((KbfcFlavorConfig) KbfcFlavorConfig.CONFIG).getFeatures();
            boolean commentsEnabled;
            boolean showSponsorBanner;
            if (features != null) {
                commentsEnabled = features.areCommentsEnabled;
                showSponsorBanner = features.showSponsorBanner;
            } else {
                showSponsorBanner = false;
                commentsEnabled = false;
            }
            if (configFlags != 0L) {
                if (commentsEnabled) {
                    dirtyFlags |= 0x100000L | 0x40000000L;
                } else {
                    dirtyFlags |= 0x80000L | 0x20000000L;
                }
            }
            // When comments are disabled, the pager is held at size 1 and the second tab row and
            // its state container become GONE (8). When they are enabled, -1 turns into no
            // override at the setOverrideSize call below.
            pagerOverrideSize = commentsEnabled ? -1 : 1;
            commentsVisibility = commentsEnabled ? 0 : 8;
            hideSponsor = !showSponsorBanner;
        } else {
            // These defaults are never applied to views, because the views that use them are
            // updated only on the 0x10000 pass.
            hideSponsor = false;
            commentsVisibility = 0;
            pagerOverrideSize = 0;
        }

        MatchViewModel viewModel = null;
        int commentsCount = 0;
        List tabTitles = null;
        List<Object> commentsFeed = null;
        String timerText = null;
        String homeTeamName = null;
        String awayTeamBadgeUrl = null;
        int clubFeedEmptyVisibility = 0;
        Drawable stadiumPlaceholderDrawable = null;
        int checkinVisibility = 0;
        Float badgeOffset = null;
        ItemBinding tabBinding = null;
        int commentsEmptyVisibility = 0;
        String awayTeamName = null;
        Match matchObj = null;
        boolean noCheckinNeeded = false;
        EmptyState commentsEmptyState = null;
        boolean oneTab = false;
        String stadiumBackgroundUrl = null;
        String tournamentName = null;
        boolean inputEnabled = false;
        List<Object> clubFeed = null;
        ViewState matchState = null;
        boolean notTicketsTab = false;
        EmptyState defaultEmptyState = null;
        String homeTeamBadgeUrl = null;
        boolean hideCheckinOptions = false;
        int unreadCount = 0;
        Function1<Object, Unit> likeListener = null;
        ItemBindingSet binding = null;
        // 0x1dff6 covers the fragment bit, the full bit and field bits 1, 2, 4 to 12 and 14. Bit
        // 13 (logged-in) is handled after this block.
        if ((dirtyFlags & 0x1dff6L) != 0L) {
            // 0x18000 is either a new fragment or a full pass. The empty states, the adapter set
            // and the like listener are taken from the fragment only then.
            if ((dirtyFlags & 0x18000L) != 0L && fragment != null) {
                defaultEmptyState = fragment.getDefaultEmptyState();
                commentsEmptyState = fragment.getCommentsEmptyState();
                binding = (ItemBindingSet) fragment.adapter.getValue();
                likeListener = fragment.getLikeListener();
            }
            // Each block pairs a mask with the registration id it uses. 0x18004 contains bit 2,
            // and updateLiveDataRegistration(2, ...) makes a later change call onFieldChange2,
            // which sets that same bit 4.
            if ((dirtyFlags & 0x18004L) != 0L) {
                LiveData commentCountLd = fragment != null ? fragment.commentCount : null;
                updateLiveDataRegistration(2, commentCountLd);
                // safeUnbox turns a null value into 0.
                commentsCount = safeUnbox(commentCountLd != null ? (Integer) commentCountLd.getValue() : null);
            }
            if ((dirtyFlags & 0x18100L) != 0L) {
                LiveData unreadLd = fragment != null ? fragment.unreadCount : null;
                updateLiveDataRegistration(8, unreadLd);
                unreadCount = safeUnbox(unreadLd != null ? (Integer) unreadLd.getValue() : null);
                // The unread count also becomes a float offset for the header margin. For example,
                // 3 becomes 3.0f.
                badgeOffset = (float) unreadCount;
            }
            long tabFlags = dirtyFlags & 0x18010L;
            if (tabFlags != 0L && fragment != null) {
                tabBinding = (ItemBinding) fragment.tabBadgeAdapter.getValue();
            }
            if ((dirtyFlags & 0x1def2L) != 0L) {
                // 0x1def2 is the union of every mask below that needs the view model.
                viewModel = fragment != null ? fragment.getViewModel() : null;
                if (tabFlags != 0L) {
                    LiveData tabTitlesLd = viewModel != null ? viewModel.getTabTitlesLiveData() : null;
                    updateLiveDataRegistration(4, tabTitlesLd);
                    tabTitles = tabTitlesLd != null ? (List) tabTitlesLd.getValue() : null;
                    int tabCount = tabTitles != null ? tabTitles.size() : 0;
                    // Fewer than two titles hides tabLayout, and a null list counts as zero. For
                    // example, a list holding only "Feed" hides the tabs.
                    oneTab = tabCount < 2;
                }
                if ((dirtyFlags & 0x18020L) != 0L) {
                    LiveData<ViewState> matchStateLd = viewModel != null ? viewModel.getMatchState() : null;
                    updateLiveDataRegistration(5, matchStateLd);
                    matchState = matchStateLd != null ? matchStateLd.getValue() : null;
                }
                long commentsFlags = dirtyFlags & 0x18040L;
                if (commentsFlags != 0L) {
                    LiveData<List<Object>> commentsLd = viewModel != null ? viewModel.commentsFeed : null;
                    updateLiveDataRegistration(6, commentsLd);
                    commentsFeed = commentsLd != null ? commentsLd.getValue() : null;
                    // A null feed counts as not empty, so the comments empty state stays GONE (8)
                    // until a real empty list arrives.
                    boolean empty = commentsFeed != null ? commentsFeed.isEmpty() : false;
                    if (commentsFlags != 0L) {
                        dirtyFlags |= empty ? 0x400000L : 0x200000L;
                    }
                    commentsEmptyVisibility = empty ? 0 : 8;
                }
                // 0x1c082 adds bit 14 (the shown state) and bit 1 (the timer) to the match bit,
                // because the check-in container and the timer text both depend on the current
                // match.
                if ((dirtyFlags & 0x1c082L) != 0L) {
                    LiveData<Match> matchLd = viewModel != null ? viewModel.getMatch() : null;
                    updateLiveDataRegistration(7, matchLd);
                    matchObj = matchLd != null ? matchLd.getValue() : null;
                    if ((dirtyFlags & 0x18082L) != 0L) {
                        // The timer LiveData belongs to the match, so it is fetched and registered
                        // again under id 1 whenever the match changes, and the new match's timer
                        // is the one observed.
                        LiveData<String> timerLiveObj = matchObj != null ? matchObj.getTimerLabel(getRoot().getContext()) : null;
                        updateLiveDataRegistration(1, timerLiveObj);
                        timerText = timerLiveObj != null ? timerLiveObj.getValue() : null;
                    }
                    long matchFlags = dirtyFlags & 0x18080L;
                    if (matchFlags != 0L) {
                        boolean isHome = false;
                        if (matchObj != null) {
                            homeTeamName = matchObj.getHomeTeamName();
                            awayTeamName = matchObj.getAwayTeamName();
                            stadiumBackgroundUrl = matchObj.getStadiumBackgroundUrl();
                            homeTeamBadgeUrl = matchObj.getHomeTeamBadgeUrl();
                            isHome = matchObj.getHome();
                            tournamentName = matchObj.getTournamentName();
                            awayTeamBadgeUrl = matchObj.getAwayTeamBadgeUrl();
                        }
                        // A null match leaves isHome false, so the away-side placeholder is
                        // chosen.
                        stadiumPlaceholderDrawable = TeamsFragment.PagerAdapter.SportBranch.FOOTBALL.getStadiumPlaceholderDrawable(isHome,
                                getRoot().getContext());
                    }
                    if ((dirtyFlags & 0x1c080L) != 0L) {
                        // needCheckin drives both the header visibility and the check-in
                        // container. Setting bit 0x400000000 below is what lets the shown-state
                        // read happen later in this pass.
                        boolean needCheckin = matchObj != null ? matchObj.getNeedCheckin() : false;
                        if (matchFlags != 0L) {
                            dirtyFlags |= needCheckin ? 0x10000000L : 0x8000000L;
                        }
                        noCheckinNeeded = !needCheckin;
                        if ((dirtyFlags & 0x1c080L) != 0L) {
                            dirtyFlags |= noCheckinNeeded ? 0x400000000L : 0x200000000L;
                        }
                        // The header becomes GONE (8) only when the match needs no check-in. For
                        // example, a needCheckin of true keeps it VISIBLE (0).
                        checkinVisibility = (dirtyFlags & 0x18080L) != 0L && !needCheckin ? 8 : 0;
                    }
                }
                if ((dirtyFlags & 0x18200L) != 0L) {
                    LiveData<Boolean> loadingState = viewModel != null ? viewModel.getLoadingState() : null;
                    updateLiveDataRegistration(9, loadingState);
                    // A true loading state disables the input; a null or false state enables it.
                    inputEnabled = safeUnbox(!safeUnbox(loadingState != null ? loadingState.getValue() : null));
                }
                if ((dirtyFlags & 0x18400L) != 0L) {
                    // checkinState yields the LiveData itself, and that LiveData is what gets
                    // observed under id 10. A true value hides containerLayout.
                    LiveData checkinStateLd = viewModel != null ? (LiveData) viewModel.checkinState.getValue() : null;
                    updateLiveDataRegistration(10, checkinStateLd);
                    hideCheckinOptions = safeUnbox(checkinStateLd != null ? (Boolean) checkinStateLd.getValue() : null);
                }
                if ((dirtyFlags & 0x18800L) != 0L) {
                    LiveData feedTabLd = viewModel != null ? viewModel.getFeedTabLiveData() : null;
                    updateLiveDataRegistration(11, feedTabLd);
                    // The result is true for a null tab too. setGone below therefore shows
                    // contentFrame and scrollView only while the TICKETS tab is selected.
                    notTicketsTab = (feedTabLd != null ? (MatchViewModel.FeedTab) feedTabLd.getValue() : null)
                            != MatchViewModel.FeedTab.TICKETS;
                }
                long clubFeedFlags = dirtyFlags & 0x19000L;
                if (clubFeedFlags != 0L) {
                    LiveData<List<Object>> clubFeedLd = viewModel != null ? viewModel.getClubFeed() : null;
                    updateLiveDataRegistration(12, clubFeedLd);
                    clubFeed = clubFeedLd != null ? clubFeedLd.getValue() : null;
                    // As with comments, a null club feed counts as not empty, so its empty state
                    // stays GONE.
                    boolean empty = clubFeed != null ? clubFeed.isEmpty() : false;
                    if (clubFeedFlags != 0L) {
                        dirtyFlags |= empty ? 0x40000L : 0x20000L;
                    }
                    clubFeedEmptyVisibility = empty ? 0 : 8;
                }
            }
        }

        // The logged-in state comes from the shared CurrentUser LiveData and is observed under id
        // 13. It is read only when that bit or the full bit is set.
        long userFlags = dirtyFlags & 0x12000L;
        int guestVisibility;
        int inputVisibility;
        if (userFlags != 0L) {
            LiveData<Boolean> loggedInLd = CurrentUser.loggedIn;
            updateLiveDataRegistration(13, loggedInLd);
            boolean loggedIn = safeUnbox(loggedInLd != null ? loggedInLd.getValue() : null);
            if (userFlags != 0L) {
                if (loggedIn) {
                    dirtyFlags |= 0x4000000L | 0x100000000L;
                } else {
                    dirtyFlags |= 0x2000000L | 0x80000000L;
                }
            }
            // Guests see actionButton2 and lose the emoji list and the input; logged-in users see
            // the reverse.
            guestVisibility = loggedIn ? 8 : 0;
            inputVisibility = loggedIn ? 0 : 8;
        } else {
            inputVisibility = 0;
            guestVisibility = 0;
        }

        // Only evaluated when the match needs no check-in (bit set above)
        boolean showCheckinContainer;
        // The shown state is read and observed under id 14 only when the match needs no check-in.
        // Otherwise the container flag stays false.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            LiveData shownStateLd = viewModel != null ? viewModel.getShownState() : null;
            updateLiveDataRegistration(14, shownStateLd);
            showCheckinContainer = !safeUnbox(shownStateLd != null ? (Boolean) shownStateLd.getValue() : null);
        } else {
            showCheckinContainer = false;
        }
        long checkinFlags = dirtyFlags & 0x1c080L;
        int checkinContGone;
        if (checkinFlags != 0L) {
            // Forces the container hidden whenever a check-in is needed, whatever value the shown
            // state had.
            if (!noCheckinNeeded) {
                showCheckinContainer = false;
            }
            if (checkinFlags != 0L) {
                dirtyFlags |= showCheckinContainer ? 0x1000000L : 0x800000L;
            }
            // For example, with needCheckin false and a false shown state the container is VISIBLE
            // (0); with a true shown state it is GONE (8).
            checkinContGone = showCheckinContainer ? 0 : 8;
        } else {
            checkinContGone = 0;
        }

        // Listeners, the commentary text, the navigation tint and the config-driven visibilities
        // are applied only on a full pass. Field changes alone never set these again.
        if ((dirtyFlags & 0x10000L) != 0L) {

            this.primaryButton.setOnClickListener(backClickListener);
            this.secondaryButton.setOnClickListener(checkinClickListener);
            ViewBindingsKt.setClearOnEditorAction(searchInput, true);
            ViewBindingsKt.setOnEditorAction(searchInput, textWatcher);
            ViewBindingsKt.setTextChangeListeners(searchInput, null, inputListener, null);
            ViewBindingsKt.addTabSelectedListener(tabLayout, tabSelectedListener);
            this.secondTabLayout.setVisibility(commentsVisibility);
            ViewBindingsKt.setupWithPager(secondTabLayout, this.pagerLayout);
            this.secondStateContainer.setVisibility(commentsVisibility);
            TextView tv = this.commentaryText;
            // Fills the commentary string resource's placeholder with a fixed name and renders the
            // bracketed part in bold.
            ViewBindingsKt.setBracketedBoldText(tv, true,
                    String.format(tv.getResources().getString(R.string.follow_live_commentary_from_x),
                            "Jorin Valdemark"));
            this.actionButton2.setOnClickListener(actionClickListener);
            PagerLayout layout = this.pagerLayout;
            Integer overrideSize = pagerOverrideSize;
            // -1 becomes null, meaning no size override, while 1 pins the pager to a single page.
            layout.setOverrideSize(overrideSize == null || overrideSize == -1 ? null : overrideSize);
            ViewBindingsKt.setOnPageSelectedListener(this.pagerLayout, pagerListener);
            this.actionButton.setOnClickListener(commentSendListener);
            // The child binding's root is hidden when the features turn the sponsor banner off.
            ViewBindingsKt.setGone(this.statsBinding.getRoot(), hideSponsor);
            Toolbar toolbar = this.toolbar;
            ViewBindingsKt.setNavigationIconTint(toolbar,
                    getColorFromResource(toolbar, R.color.navigation_button_tint));
            ViewBindingsKt.setNavigationClickListener(this.toolbar, navigationClickListener);
        }
        if ((dirtyFlags & 0x18800L) != 0L) {
            ViewBindingsKt.setGone(contentFrame, notTicketsTab);
            ViewBindingsKt.setGone(scrollView, notTicketsTab);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            this.headerLayout.setVisibility(checkinVisibility);
            ViewBindingsKt.loadImage(foregroundImage, stadiumBackgroundUrl, stadiumPlaceholderDrawable,
                    stadiumPlaceholderDrawable, null, null);
            this.footerBinding.setMatch(matchObj);
            ViewBindingsKt.loadImage(iconLeft, homeTeamBadgeUrl, null, null, null, null);
            TextViewBindingAdapter.setText(labelLeft, homeTeamName);
            ViewBindingsKt.loadImage(iconRight, awayTeamBadgeUrl, null, null, null, null);
            TextViewBindingAdapter.setText(awayLabel, awayTeamName);
            TextViewBindingAdapter.setText(titleLabel, tournamentName);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            // The unread count sets both a header margin and the bottom padding of multiStateView.
            ViewBindingsKt.setMarginDimens(headerLayout, null, null, null, badgeOffset);
            ViewBindingAdapter.setPaddingBottom(multiStateView, unreadCount);
        }
        if ((dirtyFlags & 0x18000L) != 0L) {
            // Both lists get the same item binding set and like listener from the fragment.
            ViewBindingsKt.submitRecyclerState(recyclerView, binding, likeListener);
            this.stateBinding.setModel(commentsEmptyState);
            this.secondStateBinding.setModel(defaultEmptyState);
            ViewBindingsKt.submitRecyclerState(eventsList, binding, likeListener);
        }
        if ((dirtyFlags & 0x19000L) != 0L) {
            // The club feed goes into recyclerView, and stateBinding's root is shown only when
            // that feed is an empty list.
            ViewBindingsKt.updateItems(recyclerView, clubFeed, false, false);
            this.stateBinding.getRoot().setVisibility(clubFeedEmptyVisibility);
        }
        if ((dirtyFlags & 0x12000L) != 0L) {
            emojiList.setVisibility(inputVisibility);
            searchInput.setVisibility(inputVisibility);
            this.actionButton2.setVisibility(guestVisibility);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {

            this.searchInput.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            ViewBindingsKt.setGone(containerLayout, hideCheckinOptions);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {

            // Switches multiStateView to the match's view state, which may be null before the
            // first value arrives.
            ViewStateExtensionsKt.applyViewState(multiStateView, matchState);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            ViewBindingsKt.setGone(tabLayout, oneTab);
            // Sets tabLayout's visibility first, then rebuilds its tabs from the titles, using the
            // badge item binding.
            ViewBindingsKt.setTabItems(tabLayout, tabTitles, tabBinding);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            this.secondStateBinding.getRoot().setVisibility(commentsEmptyVisibility);
            ViewBindingsKt.updateItems(eventsList, commentsFeed, false, false);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            ConstraintLayout contentLayout = this.contentLayout;
            // The comment count is applied as top padding to both contentLayout and the toolbar.
            float padding = commentsCount;
            ViewBindingAdapter.setPaddingTop(contentLayout, padding);
            ViewBindingAdapter.setPaddingTop(toolbar, padding);
        }
        if ((dirtyFlags & 0x1c080L) != 0L) {
            this.checkinContainer.setVisibility(checkinContGone);
        }
        if ((dirtyFlags & 0x18082L) != 0L) {

            TextViewBindingAdapter.setText(tabButton, timerText);
        }

        // The child bindings run after this binding's views are set, so the footer sees the match
        // assigned earlier in the same pass.
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.statsBinding);
        executeBindingsOn(this.stateBinding);
        executeBindingsOn(this.secondStateBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any bit of this binding is set or if any of the four child
        // bindings still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (statsBinding.hasPendingBindings()) {
            return true;
        }
        if (stateBinding.hasPendingBindings()) {
            return true;
        }
        if (secondStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. Bit 0x10000 is part of every 0x18xxx
            // mask, so the next pass recomputes and rebinds everything.
            mDirtyFlags = 65536L;
        }
        footerBinding.invalidateAll();
        statsBinding.invalidateAll();
        stateBinding.invalidateAll();
        secondStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration or assigned to a child
        // binding. Each handler reacts only to fieldId 0, a change of the whole object, and
        // returns false for any other field so that no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onFieldChange0((MatchBindingBase) object, fieldId);
            case 1:
                return onFieldChange1((LiveData<String>) object, fieldId);
            case 2:
                return onFieldChange2((LiveData) object, fieldId);
            case 3:
                return onFieldChange3((PlainBinding) object, fieldId);
            case 4:
                return onFieldChange4((LiveData) object, fieldId);
            case 5:
                return onFieldChange5((LiveData<ViewState>) object, fieldId);
            case 6:
                return onFieldChange6((LiveData<List<Object>>) object, fieldId);
            case 7:
                return onFieldChange7((LiveData<Match>) object, fieldId);
            case 8:
                return onFieldChange8((LiveData) object, fieldId);
            case 9:
                return onFieldChange9((LiveData<Boolean>) object, fieldId);
            case 10:
                return onFieldChange10((LiveData) object, fieldId);
            case 11:
                return onFieldChange11((LiveData) object, fieldId);
            case 12:
                return onFieldChange12((LiveData<List<Object>>) object, fieldId);
            case 13:
                return onFieldChange13((LiveData<Boolean>) object, fieldId);
            case 14:
                return onFieldChange14((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange0(MatchBindingBase object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 1<<0 for a change reported by the first child binding.
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange1(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange2(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange3(PlainBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange4(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange5(LiveData<ViewState> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange6(LiveData<List<Object>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange7(LiveData<Match> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 128 is 0x80, the match bit. It reaches the header, the images, the names, the
                // footer match, the timer and the check-in container.
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange8(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange9(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange10(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange11(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange12(LiveData<List<Object>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange13(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 8192 is 0x2000, which re-runs only the logged-in block and its three visibility
                // updates.
                this.mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange14(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 16384 is 0x4000, part of 0x1c080, so a shown-state change re-evaluates the
                // check-in container.
                this.mDirtyFlags |= 16384L;
            }
            return true;
        }
        return false;
    }
}
