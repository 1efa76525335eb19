/*
 * Binds one story-collection card to a StoryCollection item and a StoryItemCallback. setVariable
 * and three LiveData observers set bits in mDirtyFlags. executeBindings snapshots those bits and
 * recomputes only the groups whose masks match: item fields (0x50), title (0x51), the first
 * unwatched item's views (0x54) and viewed state (0x52). The whole card has one click listener,
 * attached on the full refresh (0x40) that the constructor starts, which passes the item and its
 * first unwatched story to the callback. A feature flag read on that same refresh decides whether
 * thumbnailView is shown.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Map;

import actions.StoryItemCallback;
import callback.ClickHandler;
import app.config.flags.HideFeedViewsFlag;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.story.StoryCollection;
import se.velrivik.pitch.model.entities.story.StoryItem;
import se.velrivik.pitch.ui.fragment.FeedFragment;
import se.velrivik.pitch.utils.FeatureFlagsKt;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class FeedStoryCollectionBinding extends ContentLayoutBinding implements ClickHandler.Listener {
    // The views this layout binds, from the base's generic slots.
    public final com.google.android.material.button.MaterialButton cardExpandButton;
    public final com.google.android.material.button.MaterialButton textView;
    public final android.widget.LinearLayout thumbnailViewContainer;
    public final com.google.android.material.button.MaterialButton thumbnailView;
    // Variables: the fragment, the story collection and its click callback (typed; the base's
    // viewModel is an Object).
    public se.velrivik.pitch.ui.fragment.FeedFragment mFragment;
    public se.velrivik.pitch.model.entities.story.StoryCollection mItem;
    public actions.StoryItemCallback viewModel;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The states view has no binding expression; mapping its id puts it in slot 9, which the
        // base receives as a LinearLayout.
        sViewsWithIds.put(R.id.states, 9);
    }
    // views
    public final com.google.android.material.card.MaterialCardView mboundView0;
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    public final android.widget.TextView mboundView5;
    public final com.google.android.material.button.MaterialButton messageTextView;
    public final android.widget.TextView storiesTextView;
    public final android.view.View.OnClickListener mCallback0;

    /**
     * The bits are 0x1 title, 0x2 viewed and 0x4 views (all from LiveData changes), 0x10 item,
     * 0x20 viewModel and 0x40 full refresh. The constructor's invalidateAll narrows the initial -1
     * to 0x40.
     */
    public long mDirtyFlags = -1L;

    public FeedStoryCollectionBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // Ten slots, bindings[0] to bindings[9], one for each tagged view plus the states view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FeedStoryCollectionBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // localFieldCount 3 matches the LiveData slots 0 to 2 handled in onFieldChange. Slots 4,
        // 3, 2 and 8 also go to the base and are kept here under typed names.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            );
        this.cardExpandButton = (com.google.android.material.button.MaterialButton) bindings[4];
        this.textView = (com.google.android.material.button.MaterialButton) bindings[3];
        this.thumbnailViewContainer = (android.widget.LinearLayout) bindings[2];
        this.thumbnailView = (com.google.android.material.button.MaterialButton) bindings[8];
        // Each setTag(null) clears the tag that mapBindings used to find that view.
        this.cardExpandButton.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.messageTextView = (com.google.android.material.button.MaterialButton) bindings[6];
        this.messageTextView.setTag(null);
        this.storiesTextView = (android.widget.TextView) bindings[7];
        this.storiesTextView.setTag(null);
        this.textView.setTag(null);
        this.thumbnailViewContainer.setTag(null);
        this.thumbnailView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This is the only callback; _internalCallbackOnClick ignores its sourceId.
        this.mCallback0 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit, which every mask in executeBindings includes, so
                // every group is recomputed and the listener and flag-driven visibility are
                // applied.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            // Storing mFragment sets no bit and requests no rebind, and executeBindings never
            // reads it.
            this.mFragment = (FeedFragment) variable;
        }
        else if (185 == variableId) {
            // Bit 0x10 appears in the title, viewed, views and item masks, so a new item refreshes
            // every group.
            this.mItem = (StoryCollection) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(185);
            super.requestRebind();
        }
        else if (145 == variableId) {
            // No mask in executeBindings tests bit 0x20, so this rebind changes no view. The
            // callback is read only when the card is tapped.
            this.viewModel = (StoryItemCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(145);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for title, 1 for viewed,
        // 2 for the first unwatched item's views. Returning true makes the androidx base schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeItemViewed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeItemFirstUnwatchedItemViews((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTitle, int fieldId) {
        // fieldId 0 is the value a LiveData change reports, so any title update marks 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemViewed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFirstUnwatchedItemViews(androidx.lifecycle.MutableLiveData<java.lang.Long> ItemFirstUnwatchedItemViews, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoryCollection item = mItem;
        // The feature flag is read only on a full refresh, so a later flag change shows only after
        // invalidateAll.
        long fragmentDirtyFlags = dirtyFlags & 0x40L;
        int thumbnailViewHideFeedViewsGONEVISIBLE;
        if (fragmentDirtyFlags != 0) {
            Map<String, Object> flagValues = FeatureFlagsKt.flagValues;
            // read HideFeedViewsFlag.INSTANCE value
            boolean hideFeedViews = (Boolean) FeatureFlagsKt.getFlag(HideFeedViewsFlag.INSTANCE);
            if (fragmentDirtyFlags != 0) {
                if (hideFeedViews) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE; for example, hideFeedViews true gives 8 for
            // thumbnailView.
            thumbnailViewHideFeedViewsGONEVISIBLE = hideFeedViews ? 8 : 0;
        }
        else {
            thumbnailViewHideFeedViewsGONEVISIBLE = 0;
        }
        boolean itemIsLive;
        boolean notItemIsPremium;
        boolean notItemIsLivestreamType;
        java.lang.String itemItemsSize;
        java.lang.String itemItemsSizeStories;
        java.lang.String itemTitleGet;
        java.lang.String itemFirstUnwatchedItemSmallThumbnailUrl;
        long itemFirstUnwatchedItemViewsGet;
        float mboundView1ItemViewedAlpha;

        // 0x57 combines title, viewed, views, item and full-refresh bits. A change to viewModel
        // alone (0x20) skips all of this.
        if ((dirtyFlags & 0x57L) != 0) {
            long itemDirtyFlags = dirtyFlags & 0x50L;
            if (itemDirtyFlags != 0) {
                boolean itemIsPremium;
                boolean itemIsLivestreamType;
                List<StoryItem> itemItems;
                // A null item leaves the list null and every boolean false, which leads to a count
                // of 0 below.
                if (item != null) {
                    // read item.live
                    itemIsLive = item.isLive();
                    // read item.premium
                    itemIsPremium = item.isPremium();
                    // read item.livestreamType
                    itemIsLivestreamType = item.isLivestreamType();
                    // read item.items
                    itemItems = item.getItems();
                }
                else {
                    itemItems = null;
                    itemIsLive = false;
                    itemIsPremium = false;
                    itemIsLivestreamType = false;
                }
                // read !item.premium
                notItemIsPremium = !itemIsPremium;
                // read !item.livestreamType
                notItemIsLivestreamType = !itemIsLivestreamType;
                if (itemDirtyFlags != 0) {
                    if (notItemIsLivestreamType) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                int itemItemsCount;
                if (itemItems != null) {
                    // read item.items.size()
                    itemItemsCount = itemItems.size();
                }
                else {
                    itemItemsCount = 0;
                }
                // For example, 3 stories give the text "3" and the stories plural for quantity 3;
                // a null list gives "0" and the plural for 0.
                itemItemsSize = String.valueOf(itemItemsCount);
                // read the "stories" plural for item.items.size()
                itemItemsSizeStories = this.storiesTextView.getResources().getQuantityString(R.plurals.stories, itemItemsCount);
            }
            else {
                itemItemsSizeStories = null;
                itemItemsSize = null;
                itemIsLive = false;
                notItemIsPremium = false;
                notItemIsLivestreamType = false;
            }
            // 0x51 means a title change or a new or refreshed item; bit 0x10 is needed because a
            // new item brings a different title LiveData.
            if ((dirtyFlags & 0x51L) != 0) {
                LiveData itemTitle;
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                else {
                    itemTitle = null;
                }
                // Moves the slot-0 observer to the current item's title, or drops it when null, so
                // updates from a replaced item's title stop arriving.
                updateLiveDataRegistration(0, itemTitle);
                if (itemTitle != null) {
                    // read item.title.getValue()
                    itemTitleGet = (java.lang.String) itemTitle.getValue();
                }
                else {
                    itemTitleGet = null;
                }
            }
            else {
                itemTitleGet = null;
            }
            // The thumbnail URL is read only when the item or a full refresh is dirty. A
            // views-only change (0x4) leaves it null, but loadImage runs only under 0x50, so that
            // null never reaches the image.
            if ((dirtyFlags & 0x54L) != 0) {
                StoryItem itemFirstUnwatchedItem;
                if (item != null) {
                    // read item.firstUnwatchedItem
                    itemFirstUnwatchedItem = item.getFirstUnwatchedItem();
                }
                else {
                    itemFirstUnwatchedItem = null;
                }
                // read item.firstUnwatchedItem.smallThumbnailUrl
                itemFirstUnwatchedItemSmallThumbnailUrl = (dirtyFlags & 0x50L) != 0 && itemFirstUnwatchedItem != null ? itemFirstUnwatchedItem.getSmallThumbnailUrl() : null;
                LiveData itemFirstUnwatchedItemViews;
                if (itemFirstUnwatchedItem != null) {
                    // read item.firstUnwatchedItem.views
                    itemFirstUnwatchedItemViews = itemFirstUnwatchedItem.getViews();
                }
                else {
                    itemFirstUnwatchedItemViews = null;
                }
                // Observes the views LiveData in slot 2. In the line below, safeUnbox gives 0 when
                // the item, its first unwatched item or the value is null.
                updateLiveDataRegistration(2, itemFirstUnwatchedItemViews);
                // read item.firstUnwatchedItem.views.getValue()
                itemFirstUnwatchedItemViewsGet = ViewDataBinding.safeUnbox(itemFirstUnwatchedItemViews != null ? (java.lang.Long) itemFirstUnwatchedItemViews.getValue() : null);
            }
            else {
                itemFirstUnwatchedItemViewsGet = 0;
                itemFirstUnwatchedItemSmallThumbnailUrl = null;
            }
            // 0x52 means a viewed change or a new or refreshed item.
            long viewedDirtyFlags = dirtyFlags & 0x52L;
            if (viewedDirtyFlags != 0) {
                LiveData itemViewed;
                if (item != null) {
                    // read item.viewed
                    itemViewed = item.getViewed();
                }
                else {
                    itemViewed = null;
                }
                updateLiveDataRegistration(1, itemViewed);
                // read item.viewed.getValue()
                boolean itemViewedGet = ViewDataBinding.safeUnbox(itemViewed != null ? (java.lang.Boolean) itemViewed.getValue() : null);
                if (viewedDirtyFlags != 0) {
                    if (itemViewedGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // For example, a viewed collection draws its image at half alpha, and an unviewed
                // or null one draws it at full alpha.
                mboundView1ItemViewedAlpha = itemViewedGet ? 0.5f : 1.0f;
            }
            else {
                // This 0 is never applied, because setAlpha is gated by the same 0x52 mask.
                mboundView1ItemViewedAlpha = 0.0f;
            }
        }
        else {
            itemFirstUnwatchedItemViewsGet = 0;
            itemItemsSize = null;
            itemItemsSizeStories = null;
            itemTitleGet = null;
            itemFirstUnwatchedItemSmallThumbnailUrl = null;
            mboundView1ItemViewedAlpha = 0.0f;
            itemIsLive = false;
            notItemIsPremium = false;
            notItemIsLivestreamType = false;
        }
        // For example, livestreamType false and premium false give true for the container.
        // livestreamType true gives false whatever premium is, and otherwise the result is
        // !premium.
        long itemBindDirtyFlags = dirtyFlags & 0x50L;
        // !item.livestreamType && !item.premium
        boolean notItemIsLivestreamTypeNotItemIsPremium = itemBindDirtyFlags != 0 ? notItemIsLivestreamType ? notItemIsPremium : false : false;

        if (itemBindDirtyFlags != 0) {
            ViewBindingsKt.setGone(this.cardExpandButton, notItemIsLivestreamType);
            // The expand button's enabled state follows item.live, while setGone on the same
            // button follows !livestreamType.
            ViewBindingsKt.setEnabledState(this.cardExpandButton, itemIsLive);
            ViewBindingsKt.loadImage(this.mboundView1, itemFirstUnwatchedItemSmallThumbnailUrl, null, null, null, null);
            // The title view receives live for setGone, while the count and plural views receive
            // live for their animated visibility.
            ViewBindingsKt.setGone(this.mboundView5, itemIsLive);
            TextViewBindingAdapter.setText(this.messageTextView, itemItemsSize);
            ViewBindingsKt.setVisibilityAnimated(this.messageTextView, itemIsLive, false);
            TextViewBindingAdapter.setText(this.storiesTextView, itemItemsSizeStories);
            ViewBindingsKt.setVisibilityAnimated(this.storiesTextView, itemIsLive, false);
            ViewBindingsKt.setGone(this.textView, notItemIsPremium);
            // Receives the combined value computed above.
            ViewBindingsKt.setGone(this.thumbnailViewContainer, notItemIsLivestreamTypeNotItemIsPremium);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The click listener is attached only on a full refresh. It reads viewModel and mItem
            // at click time, so later changes need no rebind.
            this.mboundView0.setOnClickListener(this.mCallback0);
            this.thumbnailView.setVisibility(thumbnailViewHideFeedViewsGONEVISIBLE);
        }
        // View alpha is applied only when getBuildSdkInt reports 11 or higher.
        if ((dirtyFlags & 0x52L) != 0 && getBuildSdkInt() >= 11) {
            this.mboundView1.setAlpha(mboundView1ItemViewedAlpha);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The title text is set under its own mask, so a title-only LiveData change does not
            // redo the item block.
            TextViewBindingAdapter.setText(this.mboundView5, itemTitleGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Receives the first unwatched item's view count, which is 0 when any link in that
            // chain is null.
            ViewBindingsKt.setDuration(this.thumbnailView, itemFirstUnwatchedItemViewsGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        StoryItemCallback viewModel = this.viewModel;
        // item
        StoryCollection item = mItem;

        // Runs only when both the callback and the item are set. getFirstUnwatchedItem is passed
        // as returned, even if null.
        if (viewModel != null && item != null) {
            viewModel.accept(item, item.getFirstUnwatchedItem());
        }
    }
}
