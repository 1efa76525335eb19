/*
 * Binds the earn-points info screen. A fragment variable and a points callback drive a rebind pass
 * that fills two recycler lists, sets the scroll container's top padding, shows the all-time XP in
 * the title and switches between the gold and standard buttons based on the current user's
 * membership. Each input owns one bit of dirtyFlags, and setters and LiveData or list observers
 * set those bits. executeBindings then snapshots and clears the bits and redoes only the view
 * updates whose masks match. Clicks come back through ClickHandler with ids 1 to 3 and read the
 * fragment or callback at click time, so they need no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import actions.NoArgCallback;
import app.adapter.ItemBinding;
import app.adapter.ItemBindingSet;
import app.gwen.GwenViewModel;
import app.viewmodel2.EarnPointsViewModel;
import app.viewmodel2.LevelEarnInfoItem;
import callback.ClickHandler;
import se.velrivik.pitch.gwen.model.Level;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.fragment.EarnPointsInfoFragment;
import se.velrivik.pitch.utils.ObservableItemList;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class EarnPointsInfoBinding extends EarnPointsBinding implements ClickHandler.Listener {

    @NonNull
    public final MaterialButton standardButton;
    @NonNull
    public final MaterialButton goldButton;
    /**
     * The second list is mapped from slot 5. It gets the points item binding set and the view
     * model's points list, while the inherited recyclerView gets the FAQ binding and the points
     * overview.
     */
    @NonNull
    public final RecyclerView recyclerView2;
    /**
     * The three listeners are built once in the constructor and attached only on a
     * full-invalidation pass. Their ids (3, 2 and 1) pick the branch in _internalCallbackOnClick.
     */
    @NonNull
    public final View.OnClickListener standardClickListener;
    @NonNull
    public final View.OnClickListener goldClickListener;
    @NonNull
    public final View.OnClickListener navigationClickListener;
    /**
     * Bit layout: 1 pointsOverview, 2 pending count, 4 level data, 8 current user, 16 points list
     * (observer slots 0 to 4 as 1 << slot), 32 fragment, 64 points callback, 128 full
     * invalidation. Each mask in executeBindings is a sum of these, for example 161 = 128 + 32 +
     * 1.
     */
    public long dirtyFlags;

    /**
     * Lists the views that carry no binding expression but must still be found, mapping each
     * layout id to its slot (8 to 11) in the bindings array. The private constructor then casts
     * those slots and passes them to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(R.id.rlContainerEarnedPoints, 9);
        sViewsWithIds.put(R.id.ivToken, 10);
        sViewsWithIds.put(R.id.button_area, 11);
    }

    /**
     * Finds up to 12 views under rootView. Slot 0 is the root ConstraintLayout, slots 1 to 7 are
     * the bound views and slots 8 to 11 come from sViewsWithIds.
     */
    public EarnPointsInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 12, null, sViewsWithIds));
    }

    private EarnPointsInfoBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The 5 matches the five observer slots 0 to 4 used by updateLiveDataRegistration and
        // updateRegistration in executeBindings.
        super(bindingComponent, rootView, 5, (AppBarLayout) bindings[8], (FrameLayout) bindings[11], (RecyclerView) bindings[4], (FrameLayout) bindings[1], (AppCompatImageView) bindings[10], (ConstraintLayout) bindings[9], (Toolbar) bindings[2], (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1;
        this.recyclerView.setTag(null);
        this.nestedScrollView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView2 = (RecyclerView) bindings[5];
        this.recyclerView2.setTag(null);
        this.goldButton = (MaterialButton) bindings[6];
        this.goldButton.setTag(null);
        this.standardButton = (MaterialButton) bindings[7];
        this.standardButton.setTag(null);
        this.toolbar.setTag(null);
        this.titleView.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets it be retrieved later from
        // the view itself.
        rootView.setTag(R.id.dataBinding, this);
        // Ids pair each listener with its click branch: 3 for the standard button, 2 for the gold
        // button and 1 for toolbar navigation.
        this.standardClickListener = new ClickHandler(this, 3);
        this.goldClickListener = new ClickHandler(this, 2);
        this.navigationClickListener = new ClickHandler(this, 1);
        // Sets bit 128 and schedules the first pass, so every view is filled and every listener
        // attached.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Variable id 51 takes the fragment and sets bit 32, which is part of every
        // fragment-dependent mask. Id 136 is routed through setPoints. Any other id returns false
        // so the caller knows the variable was not handled.
        if (51 == i) {
            this.fragment = (EarnPointsInfoFragment) obj;
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            notifyPropertyChanged(51);
            requestRebind();
        } else if (136 != i) {
            return false;
        } else {
            setPoints((NoArgCallback) obj);
        }
        return true;
    }

    @Override // app.databinding.EarnPointsBinding
    public void setPoints(@Nullable NoArgCallback noArgCallback) {
        // Only bit 64 is set, and no mask in executeBindings contains 64. The rebind therefore
        // changes no view; the gold-button click simply reads the new callback when it fires.
        this.points = noArgCallback;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(136);
        requestRebind();
    }

    @Override // callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int i, View view) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    EarnPointsInfoFragment earnPointsInfoFragment = this.fragment;
                    boolean z = earnPointsInfoFragment != null;
                    if (z) {
                        FragmentActivity fragmentActivity = earnPointsInfoFragment.getActivity();
                        if (fragmentActivity != null) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (z) {
                            fragmentActivity.onBackPressed();
                        }
                    }
                }
            } else {
                NoArgCallback noArgCallback = this.points;
                boolean z2 = noArgCallback != null;
                if (z2) {
                    noArgCallback.run();
                }
            }
        } else {
            EarnPointsInfoFragment earnPointsInfoFragment2 = this.fragment;
            boolean z3 = earnPointsInfoFragment2 != null;
            if (z3) {
                FragmentActivity fragmentActivity2 = earnPointsInfoFragment2.getActivity();
                if (fragmentActivity2 != null) {
                    z3 = true;
                } else {
                    z3 = false;
                }
                if (z3) {
                    fragmentActivity2.onBackPressed();
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EarnPointsInfoFragment earnPointsInfoFragment = this.fragment;
        ItemBinding itemBinding;
        ItemBindingSet itemBindingSet;
        int i;
        List list;
        se.velrivik.pitch.utils.ObservableArrayList<LevelEarnInfoItem> observableItemList;
        String convertSafeToString;
        // 183 is the union of every fragment-derived mask. When none match, the else branch leaves
        // all derived values null or 0.
        if ((j & 183) != 0) {
            // faqBinding and pointsBinding are not observed. They are reread only when the
            // fragment changes or on a full pass.
            if ((j & 160) != 0 && earnPointsInfoFragment != null) {
                itemBinding = (ItemBinding) earnPointsInfoFragment.faqBinding.getValue();
                itemBindingSet = (ItemBindingSet) earnPointsInfoFragment.pointsBinding.getValue();
            } else {
                itemBinding = null;
                itemBindingSet = null;
            }
            if ((j & 162) != 0) {
                LiveData mutableLiveData3;
                if (earnPointsInfoFragment != null) {
                    mutableLiveData3 = earnPointsInfoFragment.getPendingCount();
                } else {
                    mutableLiveData3 = null;
                }
                // Observing the pending-count LiveData on slot 1 makes its later changes set bit 2
                // through onFieldChange. Passing null removes the observer from a previous
                // LiveData.
                updateLiveDataRegistration(1, mutableLiveData3);
                // safeUnbox turns a missing value into 0, so the padding falls back to zero when
                // there is no fragment, no LiveData or no value.
                i = safeUnbox(mutableLiveData3 != null ? (Integer) mutableLiveData3.getValue() : null);
            } else {
                i = 0;
            }
            // The view model is fetched once and shared by the overview list (mask 161) and the
            // points list (mask 176).
            if ((j & 177) != 0) {
                EarnPointsViewModel earnPointsViewModel;
                if (earnPointsInfoFragment != null) {
                    earnPointsViewModel = earnPointsInfoFragment.getPointsViewModel();
                } else {
                    earnPointsViewModel = null;
                }
                if ((j & 161) != 0) {
                    LiveData pointsOverview;
                    if (earnPointsViewModel != null) {
                        pointsOverview = earnPointsViewModel.pointsOverview;
                    } else {
                        pointsOverview = null;
                    }
                    updateLiveDataRegistration(0, pointsOverview);
                    if (pointsOverview != null) {
                        list = (List) pointsOverview.getValue();
                    } else {
                        list = null;
                    }
                } else {
                    list = null;
                }
                if ((j & 176) != 0) {
                    if (earnPointsViewModel != null) {
                        observableItemList = earnPointsViewModel.points;
                    } else {
                        observableItemList = null;
                    }
                    // The points list is an observable list rather than LiveData, so it is watched
                    // with updateRegistration on slot 4. Its changes set bit 16.
                    updateRegistration(4, observableItemList);
                } else {
                    observableItemList = null;
                }
            } else {
                observableItemList = null;
                list = null;
            }
            if ((j & 164) != 0) {
                GwenViewModel gwenViewModel;
                if (earnPointsInfoFragment != null) {
                    gwenViewModel = (GwenViewModel) earnPointsInfoFragment.gwenViewModel.getValue();
                } else {
                    gwenViewModel = null;
                }
                LiveData<Level> levelData;
                if (gwenViewModel != null) {
                    levelData = gwenViewModel.levelData;
                } else {
                    levelData = null;
                }
                updateLiveDataRegistration(2, levelData);
                Level level;
                if (levelData != null) {
                    level = levelData.getValue();
                } else {
                    level = null;
                }
                // An all-time XP of 1250 becomes the title "1250". With no fragment, view model,
                // level data or level, the title reads "0".
                convertSafeToString = String.valueOf(level != null ? level.getXpGainedAllTime() : 0);
            } else {
                convertSafeToString = null;
            }
        } else {
            convertSafeToString = null;
            itemBinding = null;
            itemBindingSet = null;
            i = 0;
            observableItemList = null;
            list = null;
        }
        // Mask 136 does not depend on the fragment, because the user LiveData comes from the
        // CurrentUser singleton. Only a full pass or a user change (bit 8) recomputes the buttons.
        long j2 = j & 136;
        boolean goldMember;
        boolean notGoldMember;
        if (j2 != 0) {
            LiveData<User> userLiveData = CurrentUser.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(3, userLiveData);
            User user;
            if (userLiveData != null) {
                user = userLiveData.getValue();
            } else {
                user = null;
            }
            // A missing user is treated like a non-gold user: goldMember is false and
            // notGoldMember is true.
            if (user != null) {
                goldMember = user.isGoldMember();
            } else {
                goldMember = false;
            }
            notGoldMember = !goldMember;
        } else {
            goldMember = false;
            notGoldMember = false;
        }
        if ((j & 160) != 0) {
            ViewBindingsKt.bindRecyclerItems(this.recyclerView, itemBinding);
            ViewBindingsKt.submitRecyclerState(this.recyclerView2, itemBindingSet, null);
        }
        if ((j & 161) != 0) {
            ViewBindingsKt.updateItems(this.recyclerView, list, false, false);
        }
        if ((j & 162) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.nestedScrollView, i);
        }
        if ((j & 176) != 0) {
            ViewBindingsKt.updateItems(this.recyclerView2, observableItemList, false, false);
        }
        // setGone receives goldMember for the gold button and its negation for the standard
        // button, so exactly one of the two gets true.
        if (j2 != 0) {
            ViewBindingsKt.setGone(this.goldButton, goldMember);
            ViewBindingsKt.setGone(this.standardButton, notGoldMember);
        }
        // The listeners, the toolbar tint and the navigation handler never change, so they are
        // applied only on the full pass.
        if ((j & 128) != 0) {
            this.goldButton.setOnClickListener(this.goldClickListener);
            this.standardButton.setOnClickListener(this.standardClickListener);
            ViewBindingsKt.setNavigationIconTint(this.toolbar, ViewDataBinding.getColorFromResource(this.toolbar, R.color.navigation_button_tint));
            ViewBindingsKt.setNavigationClickListener(this.toolbar, this.navigationClickListener);
        }
        if ((j & 164) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, convertSafeToString);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bit 64 from setPoints even though it updates no
        // view.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 1) {
            androidx.lifecycle.MutableLiveData liveData2 = (androidx.lifecycle.MutableLiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i == 2) {
            LiveData liveData3 = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i == 3) {
            LiveData liveData4 = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i != 4) {
            return false;
        } else {
            se.velrivik.pitch.utils.ObservableArrayList observableItemList = (se.velrivik.pitch.utils.ObservableArrayList) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }
}
