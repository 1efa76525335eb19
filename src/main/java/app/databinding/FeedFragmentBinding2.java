/*
 * Binds the feed screen's layout to a FeedFragment and the FeedViewModel it exposes. A fragment
 * set through setFragment or setVariable marks a dirty bit and requests a rebind. executeBindings
 * then reads the fragment's adapters and listeners, registers observers on up to ten LiveData
 * sources, and pushes their current values into lists, visibilities and three included child
 * bindings. When an observed LiveData changes, onFieldChange sets only that source's bit, so the
 * next pass updates only the views that depend on it. Clicks, the quiz callback and
 * pull-to-refresh return through handler objects that carry a source id and are routed to the
 * fragment or its view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

import actions.NoArgCallback;
import actions.ObjectCallback;
import app.adapter.ItemBinding;
import app.adapter.ItemBindingSet;
import app.binding2.FeedToChatsListAction;
import app.binding2.TypeIconMapper;
import app.callbacks.ClickHandler;
import app.callbacks.RenroVelHandler;
import app.callbacks.RefreshListener;
import app.config.AppConfig;
import androidx.paging.PagedList;
import app.events.ViewState;
import app.menu.FeedMenuItemClickListener;
import app.viewmodel2.FeedViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.chat.Chat;
import se.velrivik.pitch.model.entities.renrovel.RenroVel;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.story.StoryCollection;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.PullToRefresh;
import se.velrivik.pitch.ui.fragment.FeedFragment;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Implements the three callback interfaces so that each ClickHandler, RefreshListener and
 * RenroVelHandler built in the constructor can call back into this binding with its source id.
 */
public class FeedFragmentBinding2 extends FeedFragmentBinding implements ClickHandler.ClickCallback, RefreshListener.RefreshCallback, RenroVelHandler.QuizCallback {

    /**
     * Declares three included layouts, each attached under a container view index (7, 11 and 12),
     * with the child binding stored at indices 14, 16 and 15 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps views that have an id but no binding expression to array slots 17 to 19, so mapBindings
     * can find the toolbar, toolbar logo and app bar for the superclass constructor.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Listener objects are created once in the constructor and reused on every bind. The id each
     * one carries decides which branch of _internalCallbackOnClick, _internalCallbackOnRefresh or
     * _internalCallbackInvoke handles it.
     */
    public final View.OnClickListener mboundView1;
    public final View.OnClickListener mboundView10;
    public final View.OnClickListener mboundView2;
    public final SwipeRefreshLayout.OnRefreshListener mboundView6;
    public final View.OnClickListener mboundView7;
    public final NoArgCallback mboundView71;
    public final View.OnClickListener mboundView8;
    // Bits 0x1-0x200: observed LiveData fields, 0x400: fragment variable, 0x800: initial bind
    public long dirtyFlags;

    /**
     * Views and child bindings that the superclass does not hold are kept here and are resolved
     * from the same bindings array.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Child binding for the included view_state layout. It receives the feed's ViewState through
     * setModel whenever bit 0x4 or the fragment or initial bits are dirty.
     */
    public final ModelBinding viewStateBinding;
    public final PlainBinding sponsorFeedBinding;
    public final ImageView teamLogo;
    /**
     * Child binding for the live quiz block. It gets its click handler, its answer callbacks and
     * the quiz LiveData source from executeBindings.
     */
    public final RenroVelBaseBinding renroVelFeedBinding;
    public final RecyclerView feedList;

    static {
        // Size 20 matches the number of view slots that mapBindings fills, indices 0 through 19.
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        INCLUDES.setIncludes(7, new String[]{"item_live_quiz_feed"}, new int[]{14}, new int[]{se.velrivik.pitch.kbfc.R.layout.item_live_quiz_feed});
        INCLUDES.setIncludes(11, new String[]{"view_state"}, new int[]{16}, new int[]{se.velrivik.pitch.kbfc.R.layout.view_state});
        INCLUDES.setIncludes(12, new String[]{"item_sponsor_feed"}, new int[]{15}, new int[]{se.velrivik.pitch.kbfc.R.layout.item_sponsor_feed});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(io.intercom.android.R.id.toolbar, 17);
        VIEW_ID_MAP.put(se.velrivik.pitch.kbfc.R.id.toolbar_logo, 18);
        VIEW_ID_MAP.put(io.intercom.android.R.id.app_bar_layout, 19);
    }

    public FeedFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an array of 20 views and child
        // bindings indexed as declared in INCLUDES and VIEW_ID_MAP. That array is handed to the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_ID_MAP));
    }

    private FeedFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up is the number of LiveData observer slots, matching localFieldId 0 to 9
        // in onFieldChange. The array casts depend on the index layout fixed by the layout file
        // and the static maps.
        super(bindingComponent, root, 10, (AppBarLayout) bindings[19], (CircleImageView) bindings[5], (ElementsListView) bindings[13], (MaterialButton) bindings[4], (ElementsListView) bindings[9], (ElementsListView) bindings[10], (PullToRefresh) bindings[6], (Toolbar) bindings[17], (ImageView) bindings[18], (TextView) bindings[2]);
        // This is replaced by invalidateAll at the end of the constructor, which sets only the
        // initial-bind bit.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the layout markers that mapBindings used to find these views,
        // leaving the tag free for other use.
        this.avatarView.setTag(null);
        this.firstList.setTag(null);
        this.actionButton.setTag(null);
        LinearLayout rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        ((FrameLayout) bindings[11]).setTag(null);
        this.viewStateBinding = (ModelBinding) bindings[16];
        // Registering the included bindings as contained lets the framework treat them as children
        // of this binding.
        setContainedBinding(this.viewStateBinding);
        ((LinearLayout) bindings[12]).setTag(null);
        this.sponsorFeedBinding = (PlainBinding) bindings[15];
        setContainedBinding(this.sponsorFeedBinding);
        this.teamLogo = (ImageView) bindings[3];
        this.teamLogo.setTag(null);
        ((LinearLayout) bindings[7]).setTag(null);
        this.renroVelFeedBinding = (RenroVelBaseBinding) bindings[14];
        setContainedBinding(this.renroVelFeedBinding);
        this.feedList = (RecyclerView) bindings[8];
        this.feedList.setTag(null);
        this.secondList.setTag(null);
        this.thirdList.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        // Storing this binding under the dataBinding tag on the root lets the framework retrieve
        // an existing binding from the view instead of creating a second one.
        root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        // Source ids: 5 avatar opens the chat list, 1 root layout, 2 title, 3 team logo shows the
        // filter menu, 4 action button opens the premium screen. Id 6 is the refresh gesture and
        // id 7 is the quiz callback.
        this.mboundView1 = new ClickHandler(this, 5);
        this.mboundView10 = new ClickHandler(this, 1);
        this.mboundView2 = new ClickHandler(this, 2);
        this.mboundView6 = new RefreshListener(this, 6);
        this.mboundView7 = new ClickHandler(this, 3);
        this.mboundView71 = new RenroVelHandler(this, 7);
        this.mboundView8 = new ClickHandler(this, 4);
        // Marks everything dirty, including the children, so the first executeBindings applies all
        // listeners, visibilities and data.
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each included binding, so their own LiveData observers follow the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.renroVelFeedBinding.setLifecycleOwner(lifecycleOwner);
        this.sponsorFeedBinding.setLifecycleOwner(lifecycleOwner);
        this.viewStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 51 is the variable id this layout uses for the fragment. Any other id is reported as not
        // set by returning false.
        if (51 == variableId) {
            this.setFragment((FeedFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(FeedFragment fragment) {
        // The field is written before the dirty bit is raised, so a pass triggered by
        // requestRebind always sees the new fragment.
        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x400 is the fragment variable. Every section mask in executeBindings that
            // includes it re-reads the fragment's adapters, listeners and view model.
            this.dirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(51);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and each slot sets
        // its own bit: slot n sets 1 shifted left by n. Returning true tells the framework the
        // change needs a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeFeedViewModelFilterType((LiveData) object, fieldId);
            case 1:
                return onChangeFeedViewModelRenroVel((LiveData<RenroVel>) object, fieldId);
            case 2:
                return onChangeFeedViewModelFeedState((LiveData<ViewState>) object, fieldId);
            case 3:
                return onChangeFeedViewModelChat((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeFeedViewModelMatches((LiveData<List<Match>>) object, fieldId);
            case 5:
                return onChangeFeedViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeCurrentUserUserLiveData((LiveData<User>) object, fieldId);
            case 7:
                return onChangeFeedViewModelStories((LiveData<PagedList<StoryCollection>>) object, fieldId);
            case 8:
                return onChangeFeedViewModelFeeds((LiveData<PagedList<Feed>>) object, fieldId);
            case 9:
                return onChangeFilterTypeLiveData((LiveData) object, fieldId);
        }
        return false;
    }


    private boolean onChangeFeedViewModelFilterType(LiveData<Type> liveData, int fieldId) {
        // fieldId 0 signals that the whole LiveData value changed. Only then is bit 0x1 raised,
        // which the filter-type sections (mask 0xc01) check.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeedViewModelRenroVel(LiveData<RenroVel> liveData, int fieldId) {
        // Raising 0x2 makes the quiz visibility and quiz source sections (mask 0xc02) run on the
        // next pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeedViewModelFeedState(LiveData<ViewState> liveData, int fieldId) {
        // Raising 0x4 re-reads the view model's ViewState and passes it to the view_state child
        // binding.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeedViewModelChat(androidx.lifecycle.MutableLiveData chatLiveData, int fieldId) {
        // Raising 0x8 makes the next pass read the last chat and reload the avatar image from its
        // displayed avatar URL.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeedViewModelMatches(LiveData<List<Match>> liveData, int fieldId) {
        // Bit 0x10 refreshes the pinned match items in secondList.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeedViewModelLoading(LiveData<Boolean> liveData, int fieldId) {
        // Bit 0x20 re-reads the refreshing flag and updates the pull-to-refresh spinner.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrentUserUserLiveData(LiveData<User> liveData, int fieldId) {
        // Bit 0x40 belongs to the current-user LiveData. It drives the gold-member check and the
        // action button's visibility through mask 0x840.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeedViewModelStories(LiveData<PagedList<StoryCollection>> liveData, int fieldId) {
        // Bit 0x80 pushes a new stories PagedList into thirdList.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeedViewModelFeeds(LiveData<PagedList<Feed>> liveData, int fieldId) {
        // Bit 0x100 pushes a new feed PagedList into firstList.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterTypeLiveData(LiveData liveData, int fieldId) {
        // Bit 0x200 covers the mapped LiveData that turns the selected filter type into a teamLogo
        // icon, read under mask 0xe00.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Reads the fragment field once, so the null check and the call both use the same
        // reference even if setFragment runs in between.
        FeedFragment fragment = this.fragment;
        boolean fragmentNotNull = (fragment != null);
        if (fragmentNotNull) {
            FeedViewModel viewModel = fragment.getFeedViewModel();
            boolean fragmentViewModelNotNull = (viewModel != null);
            // A null fragment or a null view model makes the refresh gesture do nothing. The
            // spinner state still comes from the observed refreshing LiveData.
            if (fragmentViewModelNotNull) {
                viewModel.refresh();
            }
        }
    }

    @Override
    public final void _internalCallbackInvoke(int sourceId) {
        FeedFragment fragment = this.fragment;
        boolean fragmentNotNull = (fragment != null);
        if (fragmentNotNull) {
            // The quiz block's callback opens the same premium screen as the action button, which
            // uses source id 4.
            fragment.openPremiumScreen();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId){
            case 1:
            {
                FeedFragment fragment = this.fragment;
                boolean fragmentNotNull = (fragment != null);
                if (fragmentNotNull) {
                    Objects.requireNonNull(fragment);
                }
                break;
            }
            case 2:
            {
                FeedFragment fragment = this.fragment;
                boolean fragmentNotNull = (fragment != null);
                if (fragmentNotNull) {
                    Objects.requireNonNull(fragment);
                }
                break;
            }
            case 3:
            {
                FeedFragment fragment = this.fragment;
                boolean fragmentNotNull = (fragment != null);
                if (fragmentNotNull) {
                    Objects.requireNonNull(fragment);
                    Intrinsics.checkNotNullParameter(view, "v");
                    // Shows a popup anchored to the tapped team logo and inflates the feed filter
                    // menu into it.
                    PopupMenu popupMenu = new PopupMenu(fragment.requireContext(), view, 0);
                    popupMenu.inflate(se.velrivik.pitch.kbfc.R.menu.feed);
                    Menu menu = popupMenu.getMenu();
                    Intrinsics.checkNotNullExpressionValue(menu, "popupMenu.menu");
                    // The checked item mirrors the view model's current selected type. When that
                    // value is null, no item is checked and the menu still opens.
                    Type filterType = fragment.getFeedViewModel().getSelectedTypeData().getValue();
                    if (filterType != null) {
                        menu.findItem(se.velrivik.pitch.kbfc.R.id.all).setChecked(filterType == Type.ALL);
                        // The topics and articles items are checked only when the fragment's
                        // matching enabled-flag LiveData holds true. Otherwise those items are
                        // left as inflated.
                        if ((Boolean) fragment.topicsFilterEnabled.getValue()) {
                            menu.findItem(se.velrivik.pitch.kbfc.R.id.topics).setChecked(filterType == Type.TOPIC);
                        }
                        if ((Boolean) fragment.articlesFilterEnabled.getValue()) {
                            menu.findItem(se.velrivik.pitch.kbfc.R.id.articles).setChecked(filterType == Type.ARTICLE);
                        }
                        menu.findItem(se.velrivik.pitch.kbfc.R.id.videos).setChecked(filterType == Type.VIDEO);
                        menu.findItem(se.velrivik.pitch.kbfc.R.id.premium).setChecked(filterType == Type.PREMIUM);
                    }
                    // A selection is handled by FeedMenuItemClickListener with this fragment, and
                    // that listener changes the filter outside this binding.
                    popupMenu.setOnMenuItemClickListener(new FeedMenuItemClickListener(fragment));
                    popupMenu.show();
                }
                break;
            }
            case 4:
            {
                FeedFragment fragment = this.fragment;
                boolean fragmentNotNull = (fragment != null);
                if (fragmentNotNull) {
                    fragment.openPremiumScreen();
                }
                break;
            }
            case 5:
            {
                FeedFragment fragment = this.fragment;
                boolean fragmentNotNull = (fragment != null);
                if (fragmentNotNull) {
                    Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                    // Finds the NavController that hosts this fragment and navigates to the chats
                    // list through NavigationUtils.navigateTo.
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                    NavigationUtils.navigateTo(controller, new FeedToChatsListAction(-1L), null);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock. A change that arrives
            // during this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedFragment fragment = this.fragment;
        ObjectCallback<RenroVel> renroVelInfoCallback;
        Function1<Object, Unit> likeClickListener;
        RenroVel renroVel;
        String chatDisplayedAvatarUrl;
        PagedList<StoryCollection> stories;
        List types;
        Type filterType;
        List<Match> matches;
        boolean loading;
        LiveData<RenroVel> renroVelLiveData;
        Integer filterTypeIcon;
        boolean hideStories;
        PagedList<Feed> feedsResource;
        ViewState feedState;
        ItemBinding storiesAdapter;
        ItemBinding<Match> pinnedMatchAdapter;
        ItemBinding filterAdapter;
        ObjectCallback<RenroVel> renroVelClickCallback;
        ItemBindingSet mainAdapter;
        // 0xfbf is every bit from 0x1 to 0x800 except 0x40. A change to the current user alone
        // skips this whole fragment and view-model block, and all its locals fall back to null or
        // false.
        if ((0xfbfL & dirtyFlags) != 0L) {
            // 0xc00 combines the fragment bit 0x400 and the initial-bind bit 0x800. Adapters and
            // listeners are fetched only when one of those is dirty, because they come from the
            // fragment and not from any LiveData.
            long fragmentFlags = dirtyFlags & 0xc00L;
            if (fragmentFlags != 0L && fragment != null) {
                renroVelInfoCallback = fragment.getRenroVelInfoListener();
                filterAdapter = (ItemBinding) fragment.getFilterAdapter();
                likeClickListener = fragment.getLikeClickListener();
                renroVelClickCallback = fragment.getRenroVelClickListener();
                pinnedMatchAdapter = fragment.getPinnedMatchAdapter();
                storiesAdapter = (ItemBinding) fragment.getStoryCollectionAdapter();
                mainAdapter = (ItemBindingSet) fragment.getConcatAdapter();
            } else {
                renroVelInfoCallback = null;
                filterAdapter = null;
                pinnedMatchAdapter = null;
                storiesAdapter = null;
                likeClickListener = null;
                renroVelClickCallback = null;
                mainAdapter = null;
            }
            // 0xdbf is 0xfbf without 0x200. The icon mapping is handled separately at mask 0xe00
            // and needs the fragment rather than the view model.
            if ((dirtyFlags & 0xdbfL) != 0L) {
                FeedViewModel viewModel;
                if (fragment != null) {
                    viewModel = fragment.getFeedViewModel();
                } else {
                    viewModel = null;
                }
                // Each LiveData section follows the same pattern: fetch the LiveData from the view
                // model, re-register it in its slot so the old observer is dropped, then read its
                // current value. A null view model registers null and yields null.
                if ((dirtyFlags & 0xc01L) != 0L) {
                    LiveData<Type> filterTypeLiveData;
                    if (viewModel != null) {
                        filterTypeLiveData = viewModel.getSelectedTypeData();
                    } else {
                        filterTypeLiveData = null;
                    }
                    this.updateLiveDataRegistration(0, filterTypeLiveData);
                    if (filterTypeLiveData != null) {
                        filterType = filterTypeLiveData.getValue();
                    } else {
                        filterType = null;
                    }
                    // The stories list is hidden for every filter other than ALL, including a null
                    // filter. For example, VIDEO or null gives hideStories true, and ALL gives
                    // false.
                    if (filterType != Type.ALL) {
                        hideStories = true;
                    } else {
                        hideStories = false;
                    }
                } else {
                    filterType = null;
                    hideStories = false;
                }
                if ((dirtyFlags & 0xc02L) != 0L) {
                    if (viewModel != null) {
                        renroVelLiveData = viewModel.getRenroVel();
                    } else {
                        renroVelLiveData = null;
                    }
                    // renroVelLiveData is kept as well as its value, because the quiz child
                    // binding is handed the LiveData itself as its source.
                    this.updateLiveDataRegistration(1, renroVelLiveData);
                    if (renroVelLiveData != null) {
                        renroVel = renroVelLiveData.getValue();
                    } else {
                        renroVel = null;
                    }
                } else {
                    renroVel = null;
                    renroVelLiveData = null;
                }
                if ((dirtyFlags & 0xc04L) != 0L) {
                    LiveData<ViewState> feedStateLiveData;
                    if (viewModel != null) {
                        feedStateLiveData = viewModel.getViewState();
                    } else {
                        feedStateLiveData = null;
                    }
                    this.updateLiveDataRegistration(2, feedStateLiveData);
                    if (feedStateLiveData != null) {
                        feedState = feedStateLiveData.getValue();
                    } else {
                        feedState = null;
                    }
                } else {
                    feedState = null;
                }
                if ((dirtyFlags & 0xc08L) != 0L) {
                    LiveData chatLiveData;
                    if (viewModel != null) {
                        chatLiveData = viewModel.getLastChat();
                    } else {
                        chatLiveData = null;
                    }
                    this.updateLiveDataRegistration(3, chatLiveData);
                    Chat chat;
                    if (chatLiveData != null) {
                        chat = (Chat) chatLiveData.getValue();
                    } else {
                        chat = null;
                    }
                    if (chat != null) {
                        chatDisplayedAvatarUrl = chat.getDisplayedAvatarUrl();
                    } else {
                        chatDisplayedAvatarUrl = null;
                    }
                } else {
                    chatDisplayedAvatarUrl = null;
                }
                if ((dirtyFlags & 0xc10L) != 0L) {
                    LiveData<List<Match>> matchesLiveData;
                    if (viewModel != null) {
                        matchesLiveData = viewModel.getPinnedMatches();
                    } else {
                        matchesLiveData = null;
                    }
                    this.updateLiveDataRegistration(4, matchesLiveData);
                    if (matchesLiveData != null) {
                        matches = matchesLiveData.getValue();
                    } else {
                        matches = null;
                    }
                } else {
                    matches = null;
                }
                if ((dirtyFlags & 0xc20L) != 0L) {
                    LiveData<Boolean> loadingLiveData;
                    if (viewModel != null) {
                        loadingLiveData = viewModel.isRefreshing();
                    } else {
                        loadingLiveData = null;
                    }
                    this.updateLiveDataRegistration(5, loadingLiveData);
                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset value stops the spinner.
                    loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
                } else {
                    loading = false;
                }
                if ((dirtyFlags & 0xc80L) != 0L) {
                    LiveData<PagedList<StoryCollection>> storiesLiveData;
                    if (viewModel != null) {
                        storiesLiveData = viewModel.getStories();
                    } else {
                        storiesLiveData = null;
                    }
                    this.updateLiveDataRegistration(7, storiesLiveData);
                    if (storiesLiveData != null) {
                        stories = storiesLiveData.getValue();
                    } else {
                        stories = null;
                    }
                } else {
                    stories = null;
                }
                // 0xd00 is the initial bit, the fragment bit and the feeds bit 0x100.
                if ((dirtyFlags & 0xd00L) != 0L) {
                    LiveData<PagedList<Feed>> feedsLiveData;
                    if (viewModel != null) {
                        feedsLiveData = viewModel.getFeed();
                    } else {
                        feedsLiveData = null;
                    }
                    this.updateLiveDataRegistration(8, feedsLiveData);
                    if (feedsLiveData != null) {
                        feedsResource = feedsLiveData.getValue();
                    } else {
                        feedsResource = null;
                    }
                } else {
                    feedsResource = null;
                }
                // The list of types is fetched only for fragment or initial changes, matching the
                // 0xc00 section that passes it to feedList.
                types = fragmentFlags != 0L && viewModel != null ? viewModel.getTypes() : null;
            } else {
                hideStories = false;
                feedsResource = null;
                renroVelLiveData = null;
                types = null;
                stories = null;
                filterType = null;
                renroVel = null;
                feedState = null;
                chatDisplayedAvatarUrl = null;
                matches = null;
                loading = false;
            }
            // 0xe00 is bit 0x200 plus the fragment and initial bits. Each pass with these bits
            // calls NavigationUtils.map again and registers whatever it returns in slot 9.
            if ((dirtyFlags & 0xe00L) != 0L) {
                LiveData filterTypeIconLiveData;
                if (fragment != null) {
                    filterTypeIconLiveData = NavigationUtils.map(fragment.getFeedViewModel().getSelectedTypeData(), TypeIconMapper.INSTANCE);
                } else {
                    filterTypeIconLiveData = null;
                }
                this.updateLiveDataRegistration(9, filterTypeIconLiveData);
                if (filterTypeIconLiveData != null) {
                    filterTypeIcon = (Integer) filterTypeIconLiveData.getValue();
                } else {
                    filterTypeIcon = null;
                }
            } else {
                filterTypeIcon = null;
            }
        } else {
            filterTypeIcon = null;
            filterType = null;
            hideStories = false;
            renroVelInfoCallback = null;
            filterAdapter = null;
            pinnedMatchAdapter = null;
            feedsResource = null;
            feedState = null;
            storiesAdapter = null;
            likeClickListener = null;
            renroVelClickCallback = null;
            mainAdapter = null;
            types = null;
            stories = null;
            renroVelLiveData = null;
            renroVel = null;
            chatDisplayedAvatarUrl = null;
            matches = null;
            loading = false;
        }
        boolean renroVelDisabled;
        boolean hasChat;
        int teamLogoVisibility;
        boolean sponsorBannerDisabled;
        int avatarVisibility;
        int feedListVisibility;
        // 0xc03 covers the initial and fragment bits plus the filter-type and quiz bits. Feature
        // switches from the flavor config are read only when one of these sections needs them.
        if ((dirtyFlags & 0xc03L) != 0L) {
            AppConfig.Features features = ((FlavorConfig) FlavorConfig.INSTANCE).getFeatures();
            long renroVelFlags = dirtyFlags & 0xc02L;
            if (renroVelFlags != 0L) {
                boolean hasRenroVel;
                if (features != null) {
                    hasRenroVel = features.hasRenroVel;
                } else {
                    hasRenroVel = false;
                }
                // The quiz feature counts as disabled when the config has no features object. The
                // bits added to the local dirtyFlags select which quiz branch applies later in
                // this pass and never reach the field.
                renroVelDisabled = !hasRenroVel;
                if (renroVelFlags != 0L) {
                    if (renroVelDisabled) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                renroVelDisabled = false;
            }
            // Visibilities that depend only on feature switches are computed on the initial bind,
            // and that is the only time they are applied, in the 0x800 section below.
            long initialBindFlags = dirtyFlags & 0x800L;
            if (initialBindFlags != 0L) {
                boolean hasFilterList;
                if (features != null) {
                    hasChat = features.hasChat;
                    hasFilterList = features.hasFilterList;
                } else {
                    hasFilterList = false;
                    hasChat = false;
                }
                if (initialBindFlags != 0L) {
                    if (hasChat) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x800L) != 0L) {
                    long flags;
                    long extraFlags;
                    if (hasFilterList) {
                        flags = dirtyFlags | 0x20000L;
                        extraFlags = 8388608L;
                    } else {
                        flags = dirtyFlags | 0x10000L;
                        extraFlags = 4194304L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // 0 is View.VISIBLE and 8 is View.GONE. For example, hasFilterList true shows
                // feedList and hides teamLogo, while false shows teamLogo and hides feedList.
                avatarVisibility = hasChat ? 0 : 8;
                feedListVisibility = hasFilterList ? 0 : 8;
                teamLogoVisibility = hasFilterList ? 8 : 0;
            } else {
                teamLogoVisibility = 0;
                avatarVisibility = 0;
                hasChat = false;
                feedListVisibility = 0;
            }
            long filterTypeFlags = dirtyFlags & 0xc01L;
            if (filterTypeFlags != 0L) {
                // The sponsor banner counts as disabled when the feature is off or no features
                // object exists.
                sponsorBannerDisabled = !(features != null ? features.hasSponsorBanner : false);
                if (filterTypeFlags != 0L) {
                    if (sponsorBannerDisabled) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                sponsorBannerDisabled = false;
            }
        } else {
            sponsorBannerDisabled = false;
            teamLogoVisibility = 0;
            avatarVisibility = 0;
            feedListVisibility = 0;
            renroVelDisabled = false;
            hasChat = false;
        }
        long userFlags = dirtyFlags & 0x840L;
        boolean goldMember;
        if (userFlags != 0L) {
            LiveData<User> userLiveData = CurrentUser.INSTANCE.getUserLiveData();
            this.updateLiveDataRegistration(6, userLiveData);
            User user;
            if (userLiveData != null) {
                user = userLiveData.getValue();
            } else {
                user = null;
            }
            if (user != null) {
                goldMember = user.isGoldMember();
            } else {
                goldMember = false;
            }
            if (userFlags != 0L) {
                if (goldMember) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            goldMember = false;
        }
        boolean renroVelMissing;
        // Bit 0x100000 was added above only when the quiz feature is on. So the quiz counts as
        // missing only when the feature is on and the current quiz value is null.
        if ((dirtyFlags & 0x100000L) != 0L && renroVel == null) {
            renroVelMissing = true;
        } else {
            renroVelMissing = false;
        }
        boolean hideSponsorBanner;
        // With the sponsor feature on, the banner is hidden for any filter other than ARTICLE. For
        // example, ARTICLE gives false and ALL gives true.
        if ((dirtyFlags & 0x1000L) != 0L && filterType != Type.ARTICLE) {
            hideSponsorBanner = true;
        } else {
            hideSponsorBanner = false;
        }
        // Bit 0x40000 is set in this pass only for a user who is not a gold member. hasChat is
        // read again from the features so the action button rule below sees it even when the
        // initial-bind branch did not run.
        if ((dirtyFlags & 0x40000L) != 0L) {
            AppConfig.Features features = ((FlavorConfig) FlavorConfig.INSTANCE).getFeatures();
            if (features != null) {
                hasChat = features.hasChat;
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                if (hasChat) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        // A disabled sponsor feature forces the banner hidden whatever the filter. Outside the
        // filter-type sections the value is reset, and it is then not applied.
        if ((dirtyFlags & 0xc01L) != 0L) {
            if (sponsorBannerDisabled) {
                hideSponsorBanner = true;
            }
        } else {
            hideSponsorBanner = false;
        }
        long actionButtonFlags = dirtyFlags & 0x840L;
        int actionButtonVisibility;
        if (actionButtonFlags != 0L) {
            // Gold members never see the premium button
            if (goldMember) {
                hasChat = true;
            }
            if (actionButtonFlags != 0L) {
                dirtyFlags |= hasChat ? 33554432L : 16777216L;
            }
            // For a non-gold user with the chat feature on, hasChat is true and the button is GONE
            // (8). With the chat feature off, the button is VISIBLE (0).
            actionButtonVisibility = hasChat ? 8 : 0;
        } else {
            actionButtonVisibility = 0;
        }
        long renroVelFlags = dirtyFlags & 0xc02L;
        // The quiz block is gone when the feature is off, or when it is on but there is no quiz.
        // For example, feature on with renroVel null gives true, and feature on with a quiz gives
        // false.
        boolean hideRenroVel = renroVelFlags != 0L ? renroVelDisabled ? true : renroVelMissing : false;
        if ((dirtyFlags & 0x800L) != 0L) {
            // Everything in this block runs only on the initial bind: it attaches the shared
            // listeners, applies the feature-based visibilities and configures the list animators.
            this.avatarView.setOnClickListener(this.mboundView1);
            this.avatarView.setVisibility(avatarVisibility);
            ElementsListView firstList = this.firstList;
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            // A change duration of 0 means item updates in firstList are not cross-faded.
            itemAnimator.setChangeDuration(0L);
            ViewBindingsKt.setItemAnimator(firstList, itemAnimator, null);
            this.actionButton.setOnClickListener(this.mboundView8);
            this.rootLayout.setOnClickListener(this.mboundView10);
            this.teamLogo.setOnClickListener(this.mboundView7);
            this.teamLogo.setVisibility(teamLogoVisibility);
            this.renroVelFeedBinding.setClickHandler(this.mboundView71);
            this.feedList.setVisibility(feedListVisibility);
            // secondList and thirdList get no item animator. Only thirdList is declared
            // fixed-size.
            this.secondList.setHasFixedSize(false);
            ViewBindingsKt.setItemAnimator(this.secondList, null, null);
            this.thirdList.setHasFixedSize(true);
            ViewBindingsKt.setItemAnimator(this.thirdList, null, null);
            ViewBindingsKt.setOnRefreshListener(this.refreshLayout, this.mboundView6);
            this.titleView.setOnClickListener(this.mboundView2);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            ImageView avatarView = this.avatarView;
            // Loads the last chat's avatar URL, and the same placeholder drawable is passed for
            // two of the image-state arguments. A null URL, such as when there is no chat, leaves
            // only the drawables to fall back on.
            ViewBindingsKt.loadImage(avatarView, chatDisplayedAvatarUrl, AppCompatResources.getDrawable(avatarView.getContext(), se.velrivik.pitch.kbfc.R.drawable.ic_team_logo_placeholder), AppCompatResources.getDrawable(this.avatarView.getContext(), se.velrivik.pitch.kbfc.R.drawable.ic_team_logo_placeholder), null, null);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            ElementsListView firstList = this.firstList;
            // Checks the receiver for null the way the Kotlin extension it stands in for would,
            // before setting the callback.
            Intrinsics.checkNotNullParameter(firstList, "<this>");
            // This block swaps in the fragment's adapters and callbacks. On a fragment change they
            // are replaced together, so lists never mix adapters from two fragments.
            firstList.setElementsBindCallback(likeClickListener);
            app.adapter.ListBindingAdapters.setListItemBindings(this.firstList, mainAdapter);
            this.renroVelFeedBinding.setAnswerCallback(renroVelClickCallback);
            this.renroVelFeedBinding.setAnswerHandler(renroVelInfoCallback);
            ViewBindingsKt.bindRecyclerItems(this.feedList, filterAdapter);
            // updateItems receives the view model's types, with both flags false, each time the
            // fragment or initial bit is dirty.
            ViewBindingsKt.updateItems(this.feedList, types, false, false);
            app.adapter.ListBindingAdapters.setListItemBinding(this.secondList, pinnedMatchAdapter);
            app.adapter.ListBindingAdapters.setListItemBinding(this.thirdList, storiesAdapter);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            // Runs for the feeds bit and also for fragment or initial changes, so a new adapter
            // from the block above receives the current PagedList in the same pass.
            app.adapter.ListBindingAdapters.setListItems(this.firstList, feedsResource);
        }
        if ((dirtyFlags & 0x840L) != 0L) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            // A null ViewState is passed through as null when the view model or its value is
            // missing.
            this.viewStateBinding.setModel(feedState);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            ViewBindingsKt.setGone(this.sponsorFeedBinding.getRoot(), hideSponsorBanner);
            // Both of these views depend on the selected filter type, so they are updated together
            // under the filter-type mask.
            ViewBindingsKt.setGone(this.thirdList, hideStories);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            // The icon is whatever the mapped LiveData holds. A null value, such as before the
            // mapping emits, is passed on as null.
            ViewBindingsKt.setImageFromAny(this.teamLogo, filterTypeIcon);
        }
        if (renroVelFlags != 0L) {
            // Shows or hides the quiz block and re-points its source LiveData. Passing the
            // LiveData lets the child observe updates itself.
            ViewBindingsKt.setGone(this.renroVelFeedBinding.getRoot(), hideRenroVel);
            this.renroVelFeedBinding.setQuizSource(renroVelLiveData);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            app.adapter.ListBindingAdapters.setListItems(this.secondList, matches);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            app.adapter.ListBindingAdapters.setListItems(this.thirdList, stories);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            // Drives the SwipeRefreshLayout spinner from the view model's refreshing flag.
            ViewBindingsKt.setRefreshing(this.refreshLayout, loading);
        }
        // Child bindings are executed last, after this pass has set their variables, so their
        // views reflect the same state in the same frame.
        executeBindingsOn(this.renroVelFeedBinding);
        executeBindingsOn(this.sponsorFeedBinding);
        executeBindingsOn(this.viewStateBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means either this binding's own bits or any included child's bindings. The
        // children are checked outside the lock because they hold their own state.
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.renroVelFeedBinding.hasPendingBindings()) {
            return true;
        }
        if (this.sponsorFeedBinding.hasPendingBindings()) {
            return true;
        }
        if (this.viewStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2048 is only the initial-bind bit 0x800, but every section mask includes it, so the
            // next pass recomputes every view. The children are also invalidated so they rebind in
            // full.
            this.dirtyFlags = 2048L;
        }
        this.renroVelFeedBinding.invalidateAll();
        this.sponsorFeedBinding.invalidateAll();
        this.viewStateBinding.invalidateAll();
        // Schedules executeBindings rather than running it at once, so several invalidations
        // before the next frame collapse into a single pass.
        this.requestRebind();
    }
}
