/*
 * Binds the promo stories screen: a StoriesFragment set as variable 51 feeds the player, web view,
 * promo texts, view flipper, bottom sheet and four included layouts. Each input owns a bit in
 * dirtyFlags. Bits 0 to 11 are observed LiveData fields, 0x1000 is the fragment variable and
 * 0x2000 is a full invalidate, so each mask in executeBindings names the inputs a view depends on.
 * Setting the variable or a LiveData change sets its bit and requests a rebind; executeBindings
 * then takes and clears the flags, recomputes only the masked values, writes those views and
 * finally runs the included bindings. Bits from 0x4000 upward are set during a pass to record
 * which branch a value took, and 0x4000 and 0x800000 are read again later in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.adapters.TextBindingAdapter;
import app.adapters.ViewAdapters;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import app.callback.ClickHandler;
import app.config.AppConfig;
import app.text.TextUtil;
import app.binding2.ListSizeMultipleChecker;
import app.binding2.StoriesFragment;
import app.binding2.StoryPlayerViewProvider;
import app.viewmodel2.StoryCommentsViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.story.StoryCollection;
import se.velrivik.pitch.model.entities.story.StoryItem;
import se.velrivik.pitch.model.entities.story.StoryType;
import se.velrivik.pitch.ui.custom.AppCompatWebView;
import se.velrivik.pitch.ui.custom.BottomSheetLinearLayout;
import se.velrivik.pitch.utils.BindingFragment2;
import se.velrivik.pitch.utils.ConfigProvider;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.NullableValue;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class PromoStoriesBinding extends VideoDetailBinding implements ClickHandler.Listener {
  /**
   * Fifteen view slots for mapBindings, including the four filled by included layouts.
   */
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
  /**
   * Views found by id instead of by binding tag; the header lands in slot 14.
   */
  public static final SparseIntArray viewIds;
  /**
   * Shared toolbar navigation listener; ClickHandler routes its clicks to _internalCallbackOnClick
   * with source id 1.
   */
  public final View.OnClickListener collapseClickListener;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2000 before
   * the first pass.
   */
  public long dirtyFlags = -1L;

  public final AppCompatTextView promoTitleView;

  public final AppCompatTextView promoSubtitleView;

  public final Toolbar toolbar;
  static {
    includes.setIncludes(1, new String[]{"view_intro_overlay", "view_premium_overlay"},
        new int[]{12, 13}, new int[]{R.layout.view_intro_overlay, R.layout.view_premium_overlay});
    includes.setIncludes(3, new String[]{"fragment_stories", "fragment_livestream"},
        new int[]{10, 11}, new int[]{R.layout.fragment_stories, R.layout.fragment_livestream});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.header, 14);
  }

  public PromoStoriesBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the layout under root and fills the slot array before the private
    // constructor casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
  }

  private PromoStoriesBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 12 is the number of observable local fields, matching the onFieldChange cases 0 to 11; each
    // cast relies on the slot numbering set up in the static block and the layout's tags.
    super(bindingComponent, root, 12
        , (ViewFlipper) bindings[3]
        , (LinearLayout) bindings[14]
        , (ProfileHeaderBinding2) bindings[12]
        , (ElementsListBinding) bindings[11]
        , (PlayerView) bindings[2]
        , (BaseItemBinding) bindings[13]
        , (VideoPlayerBinding) bindings[10]
        , (AppCompatWebView) bindings[9]
        , (AppBarLayout) bindings[7]
        , (BottomSheetLinearLayout) bindings[4]
        );
    // Each mapped view has its binding tag cleared once it is held in a field.
    this.viewFlipper.setTag(null);
    // Registers each included binding as a child of this one.
    setContainedBinding(this.contentBinding);
    setContainedBinding(this.footerBinding);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    ((FrameLayout) bindings[1]).setTag(null);
    this.promoTitleView = (AppCompatTextView) bindings[5];
    this.promoTitleView.setTag(null);
    this.promoSubtitleView = (AppCompatTextView) bindings[6];
    this.promoSubtitleView.setTag(null);
    this.toolbar = (Toolbar) bindings[8];
    this.toolbar.setTag(null);
    this.playerView.setTag(null);
    setContainedBinding(this.toolbarBinding);
    setContainedBinding(this.headerBinding);
    this.webView.setTag(null);
    this.appBarLayout.setTag(null);
    this.bottomSheet.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view.
    setRootTag(root);
    this.collapseClickListener = new ClickHandler(this, 1);
    // Must stay last: the first full bind reads every field assigned above.
    invalidateAll();
  }

  /**
   * Only the invalidate bit is set, yet every mask in executeBindings includes 0x2000, so the next
   * pass recomputes every view; the four included bindings are invalidated too before one rebind
   * is requested.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2000L;
    }
    headerBinding.invalidateAll();
    footerBinding.invalidateAll();
    contentBinding.invalidateAll();
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Pending work means this binding's own flags or any of the four included bindings; the lock
   * covers only the flag read.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (footerBinding.hasPendingBindings()) {
        return true;
    }
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Only id 51 is accepted: the value becomes the fragment and sets bit 0x1000. Any other id
   * returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (51 == variableId) {
        viewModel = (StoriesFragment) variable;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * The owner is passed on to every included binding so their LiveData observers follow the same
   * lifecycle as this binding's.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
    contentBinding.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Called when an observed LiveData changes; only fieldId 0 marks the bit, and any other field id
   * or an unknown local id returns false so no rebind follows.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // each observed field owns one dirty bit: 1 << localFieldId
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x01L;
          }
          return true;
        }
        return false;
      case 1 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x02L;
          }
          return true;
        }
        return false;
      case 2 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x04L;
          }
          return true;
        }
        return false;
      case 3 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x08L;
          }
          return true;
        }
        return false;
      case 4 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
      case 5 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x20L;
          }
          return true;
        }
        return false;
      case 6 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x40L;
          }
          return true;
        }
        return false;
      case 7 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x80L;
          }
          return true;
        }
        return false;
      case 8 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x100L;
          }
          return true;
        }
        return false;
      // Field 9 is showPromoTitle: a change sets 0x200, which the 0x3200 mask turns into a bottom
      // sheet visibility update.
      case 9 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x200L;
          }
          return true;
        }
        return false;
      case 10 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x400L;
          }
          return true;
        }
        return false;
      // Field 11 is the story: a change sets 0x800, which the 0x3820 mask turns into a new flipper
      // page.
      case 11 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x800L;
          }
          return true;
        }
        return false;
      default :
        return false;
    }
  }

  /**
   * Recomputes only the values whose masks meet dirtyFlags. Every local that a skipped branch
   * would have set gets a default, and those defaults are never written because each view write
   * checks the same mask.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Flags are taken and cleared under the lock, so a change that arrives during the pass sets a
    // fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The fragment is read once; a null fragment turns every derived input into null, false or 0.
    StoriesFragment fragment = viewModel;
    String webUrl = null;
    LifecycleOwner lifecycleOwner;
    boolean showFlag;
    String playlistUrl;
    StoryCommentsViewModel storiesViewModel;
    LiveData<StoryItem> currentItemData;
    StoryItem currentItem;
    String promoTitle;
    boolean promoTitleMissing;
    boolean storyMissing;
    com.google.android.exoplayer2.ui.PlayerControlView playerState;
    int subtitleVisibility;
    String promoSubtitle;
    String topItemUrl;
    ImaAdsLoader adViewState;
    int pendingCount;
    int bottomSheetVisibility;

    // 0x3a3f covers every observed field plus the fragment and invalidate bits; when none is set,
    // only the included bindings run.
    if ((dirtyFlags & 0x3a3fL) != 0) {
        // Player inputs: current item (field 0), items (field 2) and parent list (field 3).
        if ((dirtyFlags & 0x300dL) != 0) {
            LiveData playerData;
            LiveData itemsData;
            LiveData parentData;
            if (fragment != null) {
                // The current item is mapped through StoryPlayerViewProvider to the player value,
                // and the parent list through ListSizeMultipleChecker to the Boolean passed on as
                // showFlag.
                playerData = NavigationUtils.map(fragment.getViewModel().currentItem, new StoryPlayerViewProvider(fragment));
                itemsData = fragment.getItemsLiveData();
                parentData = NavigationUtils.map(fragment.getStoriesParent().getParentLiveData(), ListSizeMultipleChecker.INSTANCE);
                adViewState = (ImaAdsLoader) fragment.adsLoader.getValue();
                lifecycleOwner = fragment.getViewLifecycleOwner();
            }
            else {
                playerData = null;
                itemsData = null;
                parentData = null;
                adViewState = null;
                lifecycleOwner = null;
            }
            // Registering a LiveData under a field id makes its changes call onFieldChange with
            // that id; passing null drops the old observation, so a replaced or cleared fragment
            // stops driving this binding.
            updateLiveDataRegistration(0, playerData);
            updateLiveDataRegistration(2, itemsData);
            updateLiveDataRegistration(3, parentData);
            if (playerData != null) {
                playerState = (com.google.android.exoplayer2.ui.PlayerControlView) playerData.getValue();
            }
            else {
                playerState = null;
            }
            NullableValue itemValue;
            if (itemsData != null) {
                itemValue = (NullableValue) itemsData.getValue();
            }
            else {
                itemValue = null;
            }
            Boolean parentFlag = parentData != null ? (Boolean) parentData.getValue() : null;
            StoryItem topItem;
            // The items value is a NullableValue wrapper around the StoryItem whose playlist URL
            // goes to the player; a missing wrapper or item gives a null URL.
            if (itemValue != null) {
                topItem = (StoryItem) itemValue.value;
            }
            else {
                topItem = null;
            }
            // safeUnbox turns a missing Boolean into false, for example while the parent list has
            // no value yet.
            showFlag = safeUnbox(parentFlag);
            playlistUrl = topItem != null ? topItem.getAvailablePlaylistUrl() : null;
        }
        else {
            playerState = null;
            playlistUrl = null;
            adViewState = null;
            lifecycleOwner = null;
            showFlag = false;
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            LiveData pendingData;
            if (fragment != null) {
                pendingData = fragment.getPendingCount();
            }
            else {
                pendingData = null;
            }
            updateLiveDataRegistration(1, pendingData);
            // A null count becomes 0 before it is handed to the app bar padding adapter.
            pendingCount = safeUnbox(pendingData != null ? (Integer) pendingData.getValue() : null);
        }
        else {
            pendingCount = 0;
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            LiveData urlData;
            if (fragment != null) {
                // topItemLiveData yields another LiveData; that inner one is observed as field 4,
                // and its String value is the address for the web view.
                urlData = (LiveData) fragment.topItemLiveData.getValue();
            }
            else {
                urlData = null;
            }
            updateLiveDataRegistration(4, urlData);
            if (urlData != null) {
                topItemUrl = (String) urlData.getValue();
            }
            else {
                topItemUrl = null;
            }
        }
        else {
            topItemUrl = null;
        }
        // Inputs read through the fragment's StoryCommentsViewModel: current item (field 5),
        // showPromoTitle (field 9) and story (field 11).
        if ((dirtyFlags & 0x3a20L) != 0) {
            if (fragment != null) {
                storiesViewModel = fragment.getViewModel();
            }
            else {
                storiesViewModel = null;
            }
            bottomSheetVisibility = View.GONE;
            long promoFlags = dirtyFlags & 0x3020L;
            if (promoFlags != 0) {
                if (storiesViewModel != null) {
                    currentItemData = storiesViewModel.currentItem;
                }
                else {
                    currentItemData = null;
                }
                updateLiveDataRegistration(5, currentItemData);
                if (currentItemData != null) {
                    currentItem = currentItemData.getValue();
                }
                else {
                    currentItem = null;
                }
                if (currentItem != null) {
                    promoTitle = currentItem.getPromoTitle();
                    promoSubtitle = currentItem.getPromoSubtitle();
                }
                else {
                    promoTitle = null;
                    promoSubtitle = null;
                }
                // Branch bits: 0x800000 for a missing title, which makes the promo link get
                // fetched below, 0x400000 for a present title, and 0x200000 or 0x100000 for a
                // present or missing subtitle.
                promoTitleMissing = promoTitle == null;
                boolean hasPromoSubtitle = promoSubtitle != null;
                if (promoFlags != 0) {
                    if (promoTitleMissing) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                    dirtyFlags |= hasPromoSubtitle ? 0x200000L : 0x100000L;
                }
                if (hasPromoSubtitle) {
                    subtitleVisibility = View.VISIBLE;
                }
                else {
                    subtitleVisibility = View.GONE;
                }
            }
            else {
                currentItemData = null;
                currentItem = null;
                promoTitle = null;
                promoSubtitle = null;
                subtitleVisibility = 0;
                promoTitleMissing = false;
            }
            // Example: showPromoTitle holding true gives VISIBLE; false, a null value or no view
            // model leaves the GONE set above.
            long showFlags = dirtyFlags & 0x3200L;
            if (showFlags != 0) {
                LiveData<Boolean> showPromoTitle;
                if (storiesViewModel != null) {
                    showPromoTitle = storiesViewModel.showPromoTitle;
                }
                else {
                    showPromoTitle = null;
                }
                updateLiveDataRegistration(9, showPromoTitle);
                boolean show = safeUnbox(showPromoTitle != null ? showPromoTitle.getValue() : null);
                if (showFlags != 0) {
                    dirtyFlags |= show ? 0x20000L : 0x10000L;
                }
                if (show) {
                    bottomSheetVisibility = View.VISIBLE;
                }
            }
            else {
                bottomSheetVisibility = 0;
            }
            long storyFlags = dirtyFlags & 0x3820L;
            if (storyFlags != 0) {
                LiveData<StoryCollection> story;
                if (storiesViewModel != null) {
                    story = storiesViewModel.story;
                }
                else {
                    story = null;
                }
                updateLiveDataRegistration(11, story);
                // A missing LiveData and a LiveData with no value both count as no story; 0x8000
                // or 0x4000 records which, and 0x4000 lets the next block look up the item type.
                storyMissing = (story != null ? story.getValue() : null) == null;
                if (storyFlags != 0) {
                    if (storyMissing) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            else {
                storyMissing = false;
            }
        }
        else {
            currentItemData = null;
            currentItem = null;
            storiesViewModel = null;
            promoTitle = null;
            promoSubtitle = null;
            bottomSheetVisibility = 0;
            storyMissing = false;
            promoTitleMissing = false;
            subtitleVisibility = 0;
        }
    }
    else {
        currentItemData = null;
        currentItem = null;
        playlistUrl = null;
        playerState = null;
        adViewState = null;
        storiesViewModel = null;
        topItemUrl = null;
        lifecycleOwner = null;
        promoTitle = null;
        promoSubtitle = null;
        bottomSheetVisibility = 0;
        storyMissing = false;
        showFlag = false;
        pendingCount = 0;
        promoTitleMissing = false;
        subtitleVisibility = 0;
    }
    AppConfig.AdSettings adSettings;
    String placementUrl;
    // The ad placement comes from the global ConfigProvider and is read again whenever the player
    // is rebound; missing ad settings give a null placement.
    if ((dirtyFlags & 0x300dL) != 0
            && (adSettings = ((ConfigProvider) ConfigProvider.instance).getAdSettings()) != null) {
        placementUrl = adSettings.storiesPlacementUrl;
    }
    else {
        placementUrl = null;
    }
    int liveStreamChild;
    String promoLink;
    // Runs when this pass found a story (0x4000) or a missing promo title (0x800000). The current
    // item is fetched again because the promo block reads it only when field 5 or a full bind is
    // dirty. For example, a story change alone leaves currentItem null until this point.
    if ((dirtyFlags & 0x804000L) != 0) {
        if (storiesViewModel != null) {
            currentItemData = storiesViewModel.currentItem;
        }
        updateLiveDataRegistration(5, currentItemData);
        if (currentItemData != null) {
            currentItem = currentItemData.getValue();
        }
        long typeFlags = dirtyFlags & 0x4000L;
        if (typeFlags != 0) {
            StoryType type;
            if (currentItem != null) {
                type = currentItem.getType();
            }
            else {
                type = null;
            }
            if (type == StoryType.LIVESTREAM) {
                liveStreamChild = 1;
            }
            else {
                liveStreamChild = 0;
            }
            if (typeFlags != 0) {
                dirtyFlags |= liveStreamChild != 0 ? 0x80000L : 0x40000L;
            }
        }
        else {
            liveStreamChild = 0;
        }
        // The link is read only when the title was missing, the one case where titleText uses it.
        promoLink = (dirtyFlags & 0x800000L) != 0 && currentItem != null ? currentItem.getPromoLink() : null;
    }
    else {
        promoLink = null;
        liveStreamChild = 0;
    }
    long storyFlags = dirtyFlags & 0x3820L;
    // flipper page: 2 without a story, 1 for a livestream, otherwise 0
    int displayedChild = storyFlags != 0 ? (storyMissing ? 2 : liveStreamChild) : 0;
    long promoFlags = dirtyFlags & 0x3020L;
    // without a promo title the promo link is shown instead
    String titleText = promoFlags != 0 ? (promoTitleMissing ? promoLink : promoTitle) : null;
    if (storyFlags != 0) {
        this.viewFlipper.setDisplayedChild(displayedChild);
    }
    // The fragment is pushed to the included bindings only when it was set or on a full bind;
    // field changes alone leave them as they are.
    if ((dirtyFlags & 0x3000L) != 0) {
        contentBinding.setViewModel(fragment);
        footerBinding.setElementsState(fragment);
        toolbarBinding.setViewModel(fragment);
        headerBinding.setViewModel(fragment);
    }
    if (promoFlags != 0) {
        TextBindingAdapter.setText(this.promoTitleView, titleText);
        TextBindingAdapter.setText(this.promoSubtitleView, promoSubtitle);
        this.promoSubtitleView.setVisibility(subtitleVisibility);
    }
    // One-time setup on a full bind: toolbar icon tint, the collapse listener, and no
    // parent-hierarchy animation for the bottom sheet's layout transition.
    if ((dirtyFlags & 0x2000L) != 0) {
        ViewBindingsKt.setNavigationIconTint(this.toolbar, getColorFromResource(this.toolbar, R.color.navigation_button_tint));
        ViewBindingsKt.setNavigationClickListener(this.toolbar, this.collapseClickListener);
        ViewGroup group = this.bottomSheet;
        group.getLayoutTransition().setAnimateParentHierarchy(false);
    }
    if ((dirtyFlags & 0x300dL) != 0) {
        // Whenever any player input changed, all of them are handed to playVideo together: URL,
        // player value, lifecycle owner, fragment, ads loader, parent flag and placement.
        ViewBindingsKt.playVideo(this.playerView, playlistUrl, playerState, lifecycleOwner, fragment, adViewState, showFlag, placementUrl);
    }
    if ((dirtyFlags & 0x3010L) != 0) {
        WebView view = this.webView;
        // Any load in progress is stopped first; a fresh WebViewClient keeps link navigation
        // inside this WebView.
        view.stopLoading();
        view.setWebViewClient(new WebViewClient());
        // a missing or blank URL loads an empty page
        String loadUrl = "about:blank";
        if (topItemUrl != null) {
            if (!TextUtil.isBlank(topItemUrl)) {
                webUrl = topItemUrl;
            }
            if (webUrl != null) {
                loadUrl = webUrl;
            }
        }
        view.loadUrl(loadUrl);
    }
    if ((dirtyFlags & 0x3002L) != 0) {
        ViewAdapters.setPadding(this.appBarLayout, pendingCount);
    }
    if ((dirtyFlags & 0x3200L) != 0) {
        this.bottomSheet.setVisibility(bottomSheetVisibility);
    }
    // Included bindings run last, after this pass has handed them the fragment, so they bind with
    // its current value.
    executeBindingsOn(headerBinding);
    executeBindingsOn(footerBinding);
    executeBindingsOn(contentBinding);
    executeBindingsOn(toolbarBinding);
  }

  /**
   * This binding creates only one click listener, the toolbar collapse listener with source 1, so
   * sourceId is not checked. With no fragment set the click does nothing. The bottom sheet is
   * reached through the fragment's binding, cast to VideoDetailBinding.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View view) {
    BindingFragment2 holder = viewModel;
    if (holder != null) {
        // collapse the bottom sheet
        BottomSheetBehavior.from(((VideoDetailBinding) holder.getBinding()).bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
  }
}
