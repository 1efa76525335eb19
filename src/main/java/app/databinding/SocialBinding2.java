/*
 * Binds the social screen: an app bar whose tab layout is wired to a view pager, plus a banner, a
 * premium-gated button and a filter icon view. The fragment variable supplies the tab list, the
 * tab item binding and the view model. executeBindings registers LiveData observers on the
 * selected-tab flag, current user, filter icon and tab list, and their changes return through
 * onFieldChange as dirty bits for the next pass. Each mask in executeBindings decides which
 * sources are reread and which views are updated. Click id 1 opens a filter popup and id 2
 * navigates to the premium flow.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.adapter.ItemBinding;
import app.callbacks.ClickHandler;
import app.callbacks.ViewDispatchListener;
import app.navigation.directions.ActionGlobalGoPremium;
import app.quiz.FilterIconMapper;
import app.quiz.SocialViewModel;
import feed.paging.QuestionPagingFactory;
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.fragment.social.SocialFragment;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class SocialBinding2 extends SocialBinding implements ClickHandler.Listener {

    /**
     * Views without binding expressions, mapped by id to their slots: app bar 5, toolbar 6,
     * toolbar logo 7, title 8, pager 9.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bits 1, 2, 4 and 8 are changes of local fields 0 to 3 (tab selected, current user, filter
     * icon, tabs). 16 is a new fragment and 32 a full refresh.
     */
    public long mDirtyFlags;

    public final View.OnClickListener premiumClickListener;
    public final AppCompatImageView banner;
    public final View.OnClickListener menuClickListener;

    public SocialBinding2(DataBindingComponent bindingComponent, View view) {
        // Ten slots: 0 is the root, 1 the banner, 2 to 4 the tagged views passed to the base, and
        // 5 to 9 the id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VIEW_IDS));
    }

    private SocialBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 4, (AppBarLayout) bindings[5], (MaterialButton) bindings[3], (ImageView) bindings[2], (TabLayout) bindings[4], (Toolbar) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (ViewPager) bindings[9]);
        // Marks everything dirty. invalidateAll below then narrows it to 32.
        this.mDirtyFlags = -1L;
        this.filterButton.setTag(null);
        this.logoView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.banner = (AppCompatImageView) bindings[1];
        this.banner.setTag(null);
        this.tabLayout.setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        // Ids 2 and 1 select the branch in _internalCallbackOnClick: 2 for premium navigation and
        // 1 for the filter popup.
        this.premiumClickListener = new ClickHandler(this, 2);
        this.menuClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    static {
        // This is a static initializer, so these entries exist before any constructor calls
        // mapBindings, even though it follows the constructors in the source.
        VIEW_IDS.put(R.id.appbar, 5);
        VIEW_IDS.put(io.intercom.android.R.id.toolbar, 6);
        VIEW_IDS.put(R.id.toolbar_logo, 7);
        VIEW_IDS.put(io.intercom.android.R.id.toolbar_title, 8);
        VIEW_IDS.put(R.id.view_pager_social, 9);
    }

    @Override
    public boolean setVariable(int field, Object value) {
        // Only variable 51, the fragment, is handled. Other ids return false.
        if (51 != field) {
            return false;
        }
        this.fragment = (SocialFragment) value;
        synchronized (this) {
            // Bit 16 makes the next pass reread every fragment-derived source.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelTabSelected((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeCurrentUser((LiveData<User>) object, fieldId);
            }
            case 2: {
                return onChangeFilterIcon((LiveData<Integer>) object, fieldId);
            }
            case 3: {
                return onChangeFragmentTabs((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean bl = false;
        switch (sourceId) {
            case 1: {
                SocialFragment socialFragment = this.fragment;
                // A click before any fragment is set does nothing.
                bl = socialFragment != null;
                if (!bl) {
                    return;
                }
                // Filter popup: checks the active filter, item clicks go to the fragment
                androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(socialFragment.requireContext(), view, 0);
                popupMenu.inflate(R.menu.social);
                android.view.Menu menu = popupMenu.getMenu();
                // When the filter has no value, this code checks no menu item.
                QuestionPagingFactory.QuestionFilter filter = socialFragment.getViewModel().filter.getValue();
                if (filter != null) {
                    menu.findItem(R.id.all).setChecked(filter == QuestionPagingFactory.QuestionFilter.ALL);
                    menu.findItem(R.id.polls).setChecked(filter == QuestionPagingFactory.QuestionFilter.POLL);
                    menu.findItem(R.id.quizzes).setChecked(filter == QuestionPagingFactory.QuestionFilter.QUIZ);
                }
                popupMenu.setOnMenuItemClickListener(new ViewDispatchListener(socialFragment));
                popupMenu.show();
                break;
            }
            case 2: {
                SocialFragment socialFragment = this.fragment;
                bl = socialFragment != null;
                if (!bl) {
                    return;
                }
                NavController controller = NavHostFragment.findNavController(socialFragment);
                // SOCIAL is passed to the premium action as its source view.
                SubscriptionSourceView premiumPath = SubscriptionSourceView.SOCIAL;
                NavigationUtils.navigateTo(controller, new ActionGlobalGoPremium(premiumPath), null);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SocialFragment fragment = this.fragment;
        ItemBinding itemBinding;
        List tabs;
        int filterVisibility;
        Integer filterIcon;
        // 0x3d is every bit except the user bit 2, that is, anything tied to the fragment or its
        // view model.
        if ((0x3dL & dirtyFlags) != 0L) {
            // 0x38 is bits 8, 16 and 32: a tabs change, a new fragment or a full refresh.
            // tabItemBinding is read but not observed, so a change to it alone triggers no rebind.
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData tabsData;
                if (fragment != null) {
                    itemBinding = (ItemBinding) fragment.tabItemBinding.getValue();
                    tabsData = fragment.tabs;
                } else {
                    itemBinding = null;
                    tabsData = null;
                }
                // Observes the tab list as local field 0x3's owner, local field 3. Null drops any
                // earlier observation.
                updateLiveDataRegistration(3, tabsData);
                if (tabsData != null) {
                    tabs = (List) tabsData.getValue();
                } else {
                    tabs = null;
                }
            } else {
                itemBinding = null;
                tabs = null;
            }
            // 0x31 is bits 1, 16 and 32: a tab-selected change, a new fragment or a full refresh.
            long visibilityFlags = dirtyFlags & 0x31L;
            if (visibilityFlags != 0L) {
                SocialViewModel viewModel;
                if (fragment != null) {
                    viewModel = fragment.getViewModel();
                } else {
                    viewModel = null;
                }
                LiveData<Boolean> tabSelected;
                if (viewModel != null) {
                    tabSelected = viewModel.getTabSelected();
                } else {
                    tabSelected = null;
                }
                updateLiveDataRegistration(0, tabSelected);
                // A null LiveData or a null value unboxes to false. For example, selected false
                // gives 8 (View.GONE) for the logo view, and true gives 0 (VISIBLE).
                boolean selected = ViewDataBinding.safeUnbox(tabSelected != null ? tabSelected.getValue() : null);
                if (visibilityFlags != 0L) {
                    dirtyFlags |= selected ? 128L : 64L;
                }
                filterVisibility = !selected ? 8 : 0;
            } else {
                filterVisibility = 0;
            }
            // 0x34 is bits 4, 16 and 32: a filter icon change, a new fragment or a full refresh.
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData iconData;
                if (fragment != null) {
                    iconData = fragment.getViewModel().filterIcon;
                } else {
                    iconData = null;
                }
                updateLiveDataRegistration(2, iconData);
                if (iconData != null) {
                    filterIcon = (Integer) iconData.getValue();
                } else {
                    filterIcon = null;
                }
            } else {
                filterIcon = null;
            }
        } else {
            filterIcon = null;
            itemBinding = null;
            tabs = null;
            filterVisibility = 0;
        }
        // 0x22 is bits 2 and 32. The user comes from the CurrentUser singleton, so a new fragment
        // does not cause it to be reread.
        long userFlags = dirtyFlags & 0x22L;
        boolean goldMember;
        if (userFlags != 0L) {
            LiveData<User> userData = CurrentUser.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(1, userData);
            User user;
            if (userData != null) {
                user = userData.getValue();
            } else {
                user = null;
            }
            // No user or no value counts as not a gold member, so the button's visibility flag is
            // false.
            goldMember = user != null ? user.isGoldMember() : false;
        } else {
            goldMember = false;
        }
        // One-time wiring on a full refresh: the listeners, the banner image by resource name, and
        // the tabs linked to the pager.
        if ((0x20L & dirtyFlags) != 0L) {
            this.filterButton.setOnClickListener(this.premiumClickListener);
            this.logoView.setOnClickListener(this.menuClickListener);
            ViewBindingsKt.setImageResourceByName(this.banner, "social_banner");
            ViewBindingsKt.setupWithPager(this.tabLayout, this.viewPager);
        }
        if (userFlags != 0L) {
            ViewBindingsKt.setVisibilityAnimated(this.filterButton, goldMember, false);
        }
        if ((0x34L & dirtyFlags) != 0L) {
            ViewBindingsKt.setImageFromAny(this.logoView, filterIcon);
        }
        if ((0x31L & dirtyFlags) != 0L) {
            this.logoView.setVisibility(filterVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // Tabs and their item binding are applied together. Both are null when there is no
            // fragment.
            ViewBindingsKt.setTabItems(this.tabLayout, tabs, itemBinding);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 remains, so the next pass runs every branch.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Each of these four handlers sets its local field's bit only for fieldId 0, the whole-value
     * change, and returns true to request a rebind.
     */
    private boolean onChangeViewModelTabSelected(LiveData<Boolean> liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrentUser(LiveData<User> liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterIcon(LiveData<Integer> liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentTabs(androidx.lifecycle.MutableLiveData liveData, int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
}
