/*
 * Binds a story screen with a comment list, a comment input, like and navigation buttons and live
 * indicators to a StoriesFragment and its StoryCommentsViewModel. Each LiveData the screen reads
 * is observed through a numbered slot. onFieldChange turns a change in a slot into a dirty bit,
 * and setElementsState and invalidateAll set their own bits before asking for a rebind.
 * executeBindings takes and clears the bits under the lock, reads only the values whose bits are
 * set, and pushes them into the views. Clicks, the editor action and the scroll-to-top callback
 * come back through handlers built in the constructor, each tagged with a source id that selects
 * the fragment or model call.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.adapter.ItemBinding;
import app.viewmodel2.StoryCommentsViewModel;
import app.config.AppConfig;
import go.CallbackRunnableImpl;
import go.ClickHandler;
import callback.TextChangeHandler;
import androidx.paging.PagedList;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.story.StoryCollection;
import se.velrivik.pitch.model.entities.story.StoryItem;
import se.velrivik.pitch.model.entities.story.StoryType;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.PlayerControlView;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.binding2.StoriesFragment;

/**
 * Implements the three callback interfaces so that the ClickHandler, TextChangeHandler and
 * CallbackRunnableImpl instances built in the constructor can call back into this binding with
 * their source id.
 */
public class StoryCommentsBinding extends ElementsListBinding implements ClickHandler.Listener, TextChangeHandler.TextCallback, CallbackRunnableImpl.ScrollCallback
{

    /**
     * Maps views that have an id but no binding expression to their index in the array that
     * mapBindings fills. Indices 15 to 18 come after the 0 to 14 used by the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout bottomContainer;
    public final RoundCornersButton hideFullscreenButton;
    /**
     * Listeners attached once, in the first full pass. Each handler carries the source id that
     * _internalCallbackOnClick switches on; for example, mCallback102 carries 7 and so toggles the
     * like.
     */
    public final View.OnClickListener mCallback101;
    public final View.OnClickListener mCallback102;
    public final View.OnClickListener mCallback103;
    public final View.OnClickListener mCallback104;
    public final View.OnClickListener mCallback106;
    public final View.OnClickListener mCallback99;
    public final se.velrivik.pitch.utils.EditorActionHandler mCallback100;
    public final Runnable mCallback105;
    /**
     * Pending work as a bit set, guarded by synchronized(this). Bits 0 to 11 match the LiveData
     * slots in onFieldChange, 0x1000 marks a new fragment and 0x2000 a full rebind. The higher
     * branch bits are only ever set on executeBindings' local copy, never here. The field starts
     * at -1, so every bit counts as dirty until the constructor's invalidateAll replaces it with
     * 0x2000.
     */
    public long mDirtyFlags = -1L;
    public final TextView titleText;

    static {
        // Each index must match the cast in the private constructor; for example, index 17 is read
        // back as the Toolbar.
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.content_container, 15);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.player_dim, 16);
        sViewsWithIds.put(io.intercom.android.R.id.toolbar, 17);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.commentsListContainer, 18);
    }

    public StoryCommentsBinding(DataBindingComponent bindingComponent, View view)
    {
        // 19 is the size of the bindings array, one entry for each index from 0 to 18 cast below.
        // mapBindings walks the view tree once and fills the array before the private constructor
        // reads it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, sViewsWithIds));
    }

    private StoryCommentsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        // Passes 12 as the local field count, one for each LiveData slot from 0 to 11 that
        // onFieldChange handles. The cast views go to ElementsListBinding, so every index has to
        // agree with sViewsWithIds and the layout.
        super(bindingComponent, view, 12, (ElementsListView)bindings[7], (ConstraintLayout)bindings[18], (ConstraintLayout)bindings[15], (CoordinatorLayout)bindings[0], (AppCompatEditText)bindings[11], (ExtendedFloatingActionButton)bindings[9], (MaterialButton)bindings[12], (ExtendedFloatingActionButton)bindings[8], (MaterialButton)bindings[5], (PlayerControlView)bindings[13], (View)bindings[16], (MaterialButton)bindings[4], (Toolbar)bindings[17], (MaterialButton)bindings[3], (MaterialButton)bindings[6], (ConstraintLayout)bindings[10]);
        // Clears the tag of each bound view after mapBindings has used it to find the view.
        commentsList.setTag(null);
        contentLayout.setTag(null);
        commentInput.setTag(null);
        liveView.setTag(null);
        likeButton.setTag(null);
        // These three views are kept as fields of this class rather than passed to the superclass.
        bottomContainer = (FrameLayout)bindings[1];
        bottomContainer.setTag(null);
        hideFullscreenButton = (RoundCornersButton)bindings[14];
        hideFullscreenButton.setTag(null);
        titleText = (TextView)bindings[2];
        titleText.setTag(null);
        scrollButton.setTag(null);
        closeButton.setTag(null);
        extraButton.setTag(null);
        previousButton.setTag(null);
        viewsCount.setTag(null);
        nextButton.setTag(null);
        overlayView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from the view.
        view.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        // Source ids: the clicks 1, 2, 3, 5, 7 and 8 reach _internalCallbackOnClick, id 6 reaches
        // the editor-action method and id 4 reaches the scroll runnable.
        mCallback101 = new ClickHandler(this, 3);
        mCallback100 = new TextChangeHandler(this, 6);
        mCallback103 = new ClickHandler(this, 8);
        mCallback102 = new ClickHandler(this, 7);
        mCallback99 = new ClickHandler(this, 1);
        mCallback105 = new CallbackRunnableImpl(this, 4);
        mCallback104 = new ClickHandler(this, 2);
        mCallback106 = new ClickHandler(this, 5);
        // Schedules the first full pass, which is also the pass that attaches these listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean handled;
        // Only variable id 51 is handled; any other id returns false and changes nothing.
        if(51 == variableId)
        {
            setElementsState((StoriesFragment)variable);
            handled = true;
        } else
        {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setElementsState(StoriesFragment fragment)
    {
        // The field is written before the bit is set, so a pass that sees 0x1000 reads the new
        // fragment. 0x1000 is in every mask that reads the fragment, model or item, but not in the
        // login mask or the one-time listener check, so those are not redone.
        elementsState = fragment;
        synchronized(this)
        {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies listeners of property 51, then requests a rebind, which runs executeBindings
        // later rather than inside this call.
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final void _internalCallbackRun(int sourceId)
    {
        // Runs when the comment list reports that it scrolled to the top (mCallback105, source 4).
        // There is only one runnable, so sourceId is ignored. shrink() collapses the scroll button
        // to its icon.
        ExtendedFloatingActionButton button = scrollButton;
        if(button != null)
            button.shrink();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view)
    {
        // Source ids set in the constructor: 1 is previous, 2 close, 3 next, 5 the scroll button,
        // 7 like and 8 the hide-fullscreen button. Each case does nothing while no fragment is
        // set, and ids 4 and 6 never arrive here.
        switch(sourceId)
        {
            case 1:
            {
                StoriesFragment fragment = elementsState;
                if(fragment != null)
                    fragment.moveToPreviousItem();
                break;
            }
            case 2:
            {
                StoriesFragment fragment = elementsState;
                if(fragment != null)
                    fragment.releasePlayerAndCollapse(false);
                break;
            }
            case 3:
            {
                StoriesFragment fragment = elementsState;
                if(fragment != null)
                    fragment.moveToNextItem();
                break;
            }
            case 5:
            {
                StoriesFragment fragment = elementsState;
                if(fragment != null)
                    fragment.resetScrollStates();
                break;
            }
            case 7:
            {
                StoriesFragment fragment = elementsState;
                if(fragment != null)
                {
                    // The like needs both a fragment and its model; if the model is missing, the
                    // tap is dropped.
                    StoryCommentsViewModel model = fragment.getModel();
                    if(model != null)
                        model.toggleLike();
                }
                break;
            }
            case 8:
            {
                StoriesFragment fragment = elementsState;
                if(fragment != null)
                    fragment.resetCommentsOverride();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void _internalCallbackOnEditorAction(int sourceId, CharSequence text)
    {
        // Only the comment input's handler (source 6) calls this, so sourceId is not checked. The
        // text is posted only when the fragment, the model and the text are all present. Clearing
        // the field is handled by setClearOnEditorAction, which is attached in the first pass.
        StoriesFragment fragment = elementsState;
        if(fragment != null)
        {
            StoryCommentsViewModel model = fragment.getModel();
            if(model != null && text != null)
            {
                text.toString();
                model.postComment(text.toString());
            }
        }
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        // Takes and clears the bits in one locked step. A change that arrives during this pass
        // sets fresh bits and leads to another pass, so it is not lost.
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StoriesFragment fragment = elementsState;
        // The interactive flag is read when the comments or the fragment change, or on a full
        // pass. A null Features counts as disabled. Bit 0x800000 or 0x400000 records the branch
        // taken, and only 0x400000 lets the empty-list check further down run.
        long interactiveMask = dirtyFlags & 0x3002L;
        boolean interactiveDisabled;
        if(interactiveMask != 0L)
        {
            AppConfig.Features features = ((FlavorConfig)FlavorConfig.instance).getFeatures();
            interactiveDisabled = !(features != null ? features.interactiveFeaturesEnabled : false);
            if(interactiveMask != 0L)
            {
                if(interactiveDisabled)
                    dirtyFlags |= 0x800000L;
                else
                    dirtyFlags |= 0x400000L;
            }
        } else
        {
            interactiveDisabled = false;
        }
        ItemBinding itemBinding;
        int inputVisibility;
        StoryCommentsViewModel model;
        PagedList comments;
        Drawable likeIcon;
        int hasPromoLink;
        boolean itemLive;
        boolean notLive;
        int sourceValue;
        boolean inputShown;
        boolean overlayVisible;
        long views;
        boolean notLivestream;
        int bottomVisibility;
        // 0x3eff covers bits 0 to 7 and 9 to 13, which is every input except the login bit 0x100
        // handled after this block. When none of them is set, all derived values keep their
        // defaults.
        if((0x3effL & dirtyFlags) != 0L)
        {
            // The item binding is not observed, so it is read only for a new fragment or on a full
            // pass.
            itemBinding = (dirtyFlags & 0x3000L) != 0L && fragment != null ? (ItemBinding)fragment.itemBinding.getValue() : null;
            long progressMask = dirtyFlags & 0x3020L;
            if(progressMask != 0L)
            {
                LiveData<Boolean> progress;
                if(fragment != null)
                    progress = fragment.progressVisible;
                else
                    progress = null;
                // Registers the observer on the current LiveData in slot 5, so a later change
                // reaches onFieldChange as bit 0x20. Each slot below follows the same pattern,
                // which also moves the observer when the fragment, model or item is replaced.
                updateLiveDataRegistration(5, progress);
                // safeUnbox turns null into false, so a missing progress value gives GONE (8) and
                // true gives VISIBLE (0). The result is later applied to commentInput.
                boolean progressShown = ViewDataBinding.safeUnbox(progress != null ? progress.getValue() : null);
                if(progressMask != 0L)
                    dirtyFlags |= progressShown ? 536870912L : 268435456L;
                if(!progressShown)
                    inputVisibility = 8;
                else
                    inputVisibility = 0;
            } else
            {
                inputVisibility = 0;
            }
            // 0x3cdf holds every bit whose value comes through the model: slots 0 to 4, 6, 7, 10
            // and 11, plus the fragment bit and the full-rebind bit. Progress (0x20) and source
            // (0x200) are read from the fragment directly, so they fall outside this mask.
            if((dirtyFlags & 0x3cdfL) != 0L)
            {
                if(fragment != null)
                    model = fragment.getModel();
                else
                    model = null;
                if((dirtyFlags & 0x3002L) != 0L)
                {
                    LiveData<PagedList<Comment>> commentsData;
                    if(model != null)
                        commentsData = model.comments;
                    else
                        commentsData = null;
                    updateLiveDataRegistration(1, commentsData);
                    if(commentsData != null)
                        comments = commentsData.getValue();
                    else
                        comments = null;
                } else
                {
                    comments = null;
                }
                // Item-derived values need bit 0, 2, 3, 10 or 11. The item's own LiveData for
                // liked, live and views have separate slots (0, 3 and 10), so each can change
                // without the item itself changing.
                if((dirtyFlags & 0x3c0dL) != 0L)
                {
                    LiveData<StoryItem> itemData;
                    if(model != null)
                        itemData = model.currentItem;
                    else
                        itemData = null;
                    updateLiveDataRegistration(2, itemData);
                    StoryItem item;
                    if(itemData != null)
                        item = itemData.getValue();
                    else
                        item = null;
                    long likedMask = dirtyFlags & 0x3005L;
                    if(likedMask != 0L)
                    {
                        LiveData likedData;
                        if(item != null)
                            likedData = item.getLiked();
                        else
                            likedData = null;
                        updateLiveDataRegistration(0, likedData);
                        // A true liked value selects the filled heart. False, or a null item or
                        // value, selects the outline.
                        boolean liked = ViewDataBinding.safeUnbox(likedData != null ? (Boolean)likedData.getValue() : null);
                        if(likedMask != 0L)
                            dirtyFlags |= liked ? 32768L : 16384L;
                        likeIcon = AppCompatResources.getDrawable(this.likeButton.getContext(),
                                liked ? se.velrivik.pitch.kbfc.R.drawable.ic_heart
                                : se.velrivik.pitch.kbfc.R.drawable.ic_heart_outline);
                    } else
                    {
                        likeIcon = null;
                    }
                    long promoMask = dirtyFlags & 0x3804L;
                    if(promoMask != 0L)
                    {
                        // hasPromoLink is 1 when the current item has a promo link. Bit 0x2000000
                        // or 0x1000000 records the branch, and only the branch without a link
                        // later reads the collection.
                        if((item != null ? item.getPromoLink() : null) != null)
                            hasPromoLink = 1;
                        else
                            hasPromoLink = 0;
                        if(promoMask != 0L)
                        {
                            if(hasPromoLink != 0)
                                dirtyFlags |= 0x2000000L;
                            else
                                dirtyFlags |= 0x1000000L;
                        }
                    } else
                    {
                        hasPromoLink = 0;
                    }
                    long liveMask = dirtyFlags & 0x300cL;
                    if(liveMask != 0L)
                    {
                        LiveData liveData;
                        if(item != null)
                            liveData = item.getLive();
                        else
                            liveData = null;
                        updateLiveDataRegistration(3, liveData);
                        // A null live value counts as not live. liveFeaturesDisabled is read
                        // further down only when the item is live (bit 0x100000), so the feature
                        // config is not consulted for an item that is not live.
                        itemLive = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                        notLive = !itemLive;
                        if(liveMask != 0L)
                        {
                            if(notLive)
                                dirtyFlags |= 0x200000L;
                            else
                                dirtyFlags |= 0x100000L;
                        }
                    } else
                    {
                        itemLive = false;
                        notLive = false;
                    }
                    // A null item gives a null type, which is not LIVESTREAM, so notLivestream is
                    // true and titleText is made gone.
                    if((dirtyFlags & 0x3004L) != 0L && (item != null ? item.getType() : null) != StoryType.LIVESTREAM)
                        notLivestream = true;
                    else
                        notLivestream = false;
                    if((dirtyFlags & 0x3404L) != 0L)
                    {
                        LiveData viewsData;
                        if(item != null)
                            viewsData = item.getViews();
                        else
                            viewsData = null;
                        updateLiveDataRegistration(10, viewsData);
                        // A null views value becomes 0 through safeUnbox.
                        views = ViewDataBinding.safeUnbox(viewsData != null ? (Long)viewsData.getValue() : null);
                    } else
                    {
                        views = 0L;
                    }
                } else
                {
                    notLivestream = false;
                    views = 0L;
                    likeIcon = null;
                    itemLive = false;
                    notLive = false;
                    hasPromoLink = 0;
                }
                if((dirtyFlags & 0x3010L) != 0L)
                {
                    LiveData<Boolean> commentsVisible;
                    if(model != null)
                        commentsVisible = model.commentsVisible;
                    else
                        commentsVisible = null;
                    updateLiveDataRegistration(4, commentsVisible);
                    // inputShown is the inverse of commentsVisible. A null value unboxes to false,
                    // so the input is shown.
                    inputShown = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(commentsVisible != null ? commentsVisible.getValue() : null));
                } else
                {
                    inputShown = false;
                }
                if((dirtyFlags & 0x3040L) != 0L)
                {
                    LiveData overlayData;
                    if(model != null)
                        overlayData = model.overlayVisible;
                    else
                        overlayData = null;
                    updateLiveDataRegistration(6, overlayData);
                    overlayVisible = ViewDataBinding.safeUnbox(overlayData != null ? (Boolean)overlayData.getValue() : null);
                } else
                {
                    overlayVisible = false;
                }
                long containerMask = dirtyFlags & 0x3080L;
                if(containerMask != 0L)
                {
                    LiveData<Boolean> containerData;
                    if(model != null)
                        containerData = model.containerVisible;
                    else
                        containerData = null;
                    updateLiveDataRegistration(7, containerData);
                    boolean containerShown = ViewDataBinding.safeUnbox(containerData != null ? containerData.getValue() : null);
                    if(containerMask != 0L)
                        dirtyFlags |= containerShown ? 134217728L : 67108864L;
                    // VISIBLE (0) when the container LiveData holds true; GONE (8) otherwise,
                    // including when it is null.
                    bottomVisibility = containerShown ? 0 : 8;
                } else
                {
                    bottomVisibility = 0;
                }
            } else
            {
                notLivestream = false;
                bottomVisibility = 0;
                likeIcon = null;
                model = null;
                itemLive = false;
                notLive = false;
                comments = null;
                hasPromoLink = 0;
                inputShown = false;
                overlayVisible = false;
                views = 0L;
            }
            if((dirtyFlags & 0x3200L) != 0L)
            {
                LiveData sourceData;
                if(fragment != null)
                    sourceData = (LiveData)fragment.sourceLiveData.getValue();
                else
                    sourceData = null;
                updateLiveDataRegistration(9, sourceData);
                sourceValue = ViewDataBinding.safeUnbox(sourceData != null ? (Integer)sourceData.getValue() : null);
            } else
            {
                sourceValue = 0;
            }
        } else
        {
            sourceValue = 0;
            notLivestream = false;
            bottomVisibility = 0;
            inputShown = false;
            likeIcon = null;
            overlayVisible = false;
            inputVisibility = 0;
            model = null;
            itemLive = false;
            notLive = false;
            itemBinding = null;
            comments = null;
            hasPromoLink = 0;
            views = 0L;
        }
        // The login state is a static LiveData on CurrentUser, so only its own bit 0x100 or a full
        // pass rereads it; a new fragment does not. When logged in, the like button is shown and
        // hideFullscreenButton is hidden; when logged out, the reverse.
        long loginMask = dirtyFlags & 0x2100L;
        int likeVisibility;
        int loginVisibility;
        if(loginMask != 0L)
        {
            LiveData<Boolean> loggedIn = CurrentUser.loggedIn;
            updateLiveDataRegistration(8, loggedIn);
            boolean isLoggedIn = ViewDataBinding.safeUnbox(loggedIn != null ? loggedIn.getValue() : null);
            if(loginMask != 0L)
            {
                long likeFlags;
                long loginFlags;
                if(isLoggedIn)
                {
                    likeFlags = dirtyFlags | 0x80000L;
                    loginFlags = 2147483648L;
                } else
                {
                    likeFlags = dirtyFlags | 0x40000L;
                    loginFlags = 1073741824L;
                }
                dirtyFlags = likeFlags | loginFlags;
            }
            likeVisibility = isLoggedIn ? 0 : 8;
            loginVisibility = isLoggedIn ? 8 : 0;
        } else
        {
            likeVisibility = 0;
            loginVisibility = 0;
        }
        boolean liveFeaturesDisabled;
        if((dirtyFlags & 0x100000L) != 0L)
        {
            AppConfig.Features features = ((FlavorConfig)FlavorConfig.instance).getFeatures();
            liveFeaturesDisabled = !(features != null ? features.liveFeaturesEnabled : false);
        } else
        {
            liveFeaturesDisabled = false;
        }
        // Reached only while interactive features are on. A null list counts as size 0, so an
        // empty list and a missing list both make noComments true.
        boolean noComments = (dirtyFlags & 0x400000L) != 0L && (comments != null ? comments.size() : 0) == 0;
        boolean collectionLive;
        if((dirtyFlags & 0x1000000L) != 0L)
        {
            LiveData<StoryCollection> collectionData;
            if(model != null)
                collectionData = model.collection;
            else
                collectionData = null;
            updateLiveDataRegistration(11, collectionData);
            StoryCollection collection;
            if(collectionData != null)
                collection = collectionData.getValue();
            else
                collection = null;
            if(collection != null)
                collectionLive = collection.isLive();
            else
                collectionLive = false;
        } else
        {
            collectionLive = false;
        }
        // liveView is hidden when the item is not live, or when it is live but live features are
        // off. Example: a live item with the feature disabled gives true, so liveView is gone.
        boolean liveViewHidden = (dirtyFlags & 0x300cL) != 0L ? notLive ? true : liveFeaturesDisabled : false;
        // The scroll button is hidden when interactive features are off or, with them on, when the
        // list is empty.
        boolean scrollButtonHidden = (dirtyFlags & 0x3002L) != 0L ? interactiveDisabled ? true : noComments : false;
        long extraMask = dirtyFlags & 0x3804L;
        int extraVisibility;
        // A promo link forces collectionLive to true. So extraButton is GONE whenever the item has
        // a promo link, or when it has none and the collection is live. Example: no link and a
        // collection that is not live gives VISIBLE (0).
        if(extraMask != 0L)
        {
            if(hasPromoLink != 0)
                collectionLive = true;
            if(extraMask != 0L)
                dirtyFlags |= collectionLive ? 131072L : 65536L;
            extraVisibility = collectionLive ? 8 : 0;
        } else
        {
            extraVisibility = 0;
        }
        // 0x2000 is set by invalidateAll and marks the first full binding pass
        if((dirtyFlags & 0x2000L) != 0L)
        {
            // The interactive flag is applied to commentsList only in this full pass. A later
            // change to that flag alone reaches the scroll button but not the list.
            ViewBindingsKt.setGone(this.commentsList, interactiveDisabled);
            ViewBindingsKt.setOnScrolledToTop(this.commentsList, mCallback105);
            ViewBindingsKt.setClearOnEditorAction(commentInput, true);
            ViewBindingsKt.setOnEditorAction(commentInput, mCallback100);
            this.likeButton.setOnClickListener(mCallback102);
            hideFullscreenButton.setOnClickListener(mCallback103);
            scrollButton.setOnClickListener(mCallback106);
            closeButton.setOnClickListener(mCallback104);
            previousButton.setOnClickListener(mCallback99);
            nextButton.setOnClickListener(mCallback101);
        }
        if((dirtyFlags & 0x3000L) != 0L)
            app.adapter.ListBindingAdapters.setListItemBinding(this.commentsList, itemBinding);
        if((dirtyFlags & 0x3002L) != 0L)
        {
            app.adapter.ListBindingAdapters.setListItems(this.commentsList, comments);
            ViewBindingsKt.setGone(scrollButton, scrollButtonHidden);
        }
        if((dirtyFlags & 0x3040L) != 0L)
        {
            // commentsList also receives setGone from the full pass above, so two separate calls
            // act on its visibility.
            ViewBindingsKt.setVisibleIf(this.commentsList, overlayVisible, true);
            ViewBindingsKt.setVisibleIf(overlayView, overlayVisible, true);
        }
        if((dirtyFlags & 0x3200L) != 0L)
            ViewBindingAdapters.bindSize(contentLayout, sourceValue);
        // When both progress and commentsVisible are dirty, commentInput is set twice: first from
        // progress here, then by setVisible from commentsVisible, which runs later in the pass.
        if((dirtyFlags & 0x3020L) != 0L)
            commentInput.setVisibility(inputVisibility);
        if((dirtyFlags & 0x3010L) != 0L)
            ViewBindingsKt.setVisible(commentInput, inputShown);
        if((dirtyFlags & 0x300cL) != 0L)
        {
            // An item change sets both this mask and 0x3004, so titleText is first shown when live
            // and then passed to setGone with notLivestream further down.
            ViewBindingsKt.setGone(this.liveView, liveViewHidden);
            ViewBindingsKt.setVisible(titleText, itemLive);
        }
        if((dirtyFlags & 0x3005L) != 0L)
            this.likeButton.setIcon(likeIcon);
        if((dirtyFlags & 0x2100L) != 0L)
        {
            this.likeButton.setVisibility(likeVisibility);
            hideFullscreenButton.setVisibility(loginVisibility);
        }
        if((dirtyFlags & 0x3080L) != 0L)
            bottomContainer.setVisibility(bottomVisibility);
        if((dirtyFlags & 0x3004L) != 0L)
            ViewBindingsKt.setGone(titleText, notLivestream);
        if((dirtyFlags & 0x3804L) != 0L)
            extraButton.setVisibility(extraVisibility);
        // Passes the view count to setDuration for viewsCount.
        if((dirtyFlags & 0x3404L) != 0L)
            ViewBindingsKt.setDuration(viewsCount, views);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // Any input bit not yet consumed by executeBindings means a pass is still due.
            if(mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Replaces the bits rather than OR-ing into them. 0x2000 alone is enough because every
            // mask in executeBindings except the login mask 0x2100 also contains 0x1000, and all
            // of them contain 0x2000.
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Slot n sets bit 1<<n. For example, slot 10 (views) sets 0x400, and the 0x3404 mask turns
        // that into a new viewsCount. Only fieldId 0 counts as a change; any other id returns
        // false, and returning true is what lets ViewDataBinding schedule the rebind.
        boolean changed = true;
        switch(localFieldId)
        {
            case 0:
            {
                androidx.lifecycle.MutableLiveData liked = (androidx.lifecycle.MutableLiveData)object;
                if(fieldId == 0)
                {
                    synchronized(this)
                    {
                        mDirtyFlags |= 1L;
                    }
                } else
                {
                    changed = false;
                }
                return changed;
            }
            case 1:
            {
                LiveData comments = (LiveData)object;
                if(fieldId == 0)
                {
                    synchronized(this)
                    {
                        mDirtyFlags |= 2L;
                    }
                } else
                {
                    changed = false;
                }
                return changed;
            }
            case 2:
            {
                LiveData currentItem = (LiveData)object;
                if(fieldId == 0)
                {
                    synchronized(this)
                    {
                        mDirtyFlags |= 4L;
                    }
                } else
                {
                    changed = false;
                }
                return changed;
            }
            case 3:
            {
                androidx.lifecycle.MutableLiveData live = (androidx.lifecycle.MutableLiveData)object;
                if(fieldId == 0)
                {
                    synchronized(this)
                    {
                        mDirtyFlags |= 8L;
                    }
                } else
                {
                    changed = false;
                }
                return changed;
            }
            case 4:
            {
                LiveData commentsVisible = (LiveData)object;
                if(fieldId == 0)
                {
                    synchronized(this)
                    {
                        mDirtyFlags |= 0x10L;
                    }
                } else
                {
                    changed = false;
                }
                return changed;
            }
            case 5:
            {
                LiveData progress = (LiveData)object;
                if(fieldId == 0)
                {
                    synchronized(this)
                    {
                        mDirtyFlags |= 0x20L;
                    }
                } else
                {
                    changed = false;
                }
                return changed;
            }
            case 6:
            {
                androidx.lifecycle.LiveData overlay = (androidx.lifecycle.LiveData)object;
                if(fieldId == 0)
                {
                    synchronized(this)
                    {
                        mDirtyFlags |= 0x40L;
                    }
                } else
                {
                    changed = false;
                }
                return changed;
            }
            case 7:
            {
                LiveData container = (LiveData)object;
                if(fieldId == 0)
                {
                    synchronized(this)
                    {
                        mDirtyFlags |= 0x80L;
                    }
                } else
                {
                    changed = false;
                }
                return changed;
            }
            case 8:
            {
                LiveData loggedIn = (LiveData)object;
                if(fieldId == 0)
                {
                    synchronized(this)
                    {
                        mDirtyFlags |= 0x100L;
                    }
                } else
                {
                    changed = false;
                }
                return changed;
            }
            case 9:
            {
                LiveData source = (LiveData)object;
                if(fieldId == 0)
                {
                    synchronized(this)
                    {
                        mDirtyFlags |= 0x200L;
                    }
                } else
                {
                    changed = false;
                }
                return changed;
            }
            case 10:
            {
                androidx.lifecycle.MutableLiveData views = (androidx.lifecycle.MutableLiveData)object;
                if(fieldId == 0)
                {
                    synchronized(this)
                    {
                        mDirtyFlags |= 0x400L;
                    }
                } else
                {
                    changed = false;
                }
                return changed;
            }
            case 11:
            {
                LiveData collection = (LiveData)object;
                if(fieldId == 0)
                {
                    synchronized(this)
                    {
                        mDirtyFlags |= 0x800L;
                    }
                } else
                {
                    changed = false;
                }
                return changed;
            }
            default:
                // Only slots 0 to 11 are ever registered, so any other slot reports no change.
                return false;
        }
    }
}
