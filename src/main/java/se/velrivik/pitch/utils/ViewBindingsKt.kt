/*
 * Binding-adapter extension functions that push bound values into Android views: images via
 * Picasso or a background loader, lists into RecyclerView and ViewPager adapters, tabs, text
 * styling and spans, visibility, dates, phone numbers and video playback. View tags carry state
 * between calls that can arrive in any order. Items and a scroll target set before an adapter
 * exists are parked in tag_items and tag_scroll_to_item, then consumed by submitRecyclerState or
 * bindPagerAdapter once the adapter is bound. Listener setters store their listener in a tag and
 * remove the previous one first, so rebinding replaces rather than stacks.
 */
@file:JvmName("ViewBindingsKt")

package se.velrivik.pitch.utils

import actions.NoArgCallback
import app.adapter.BindingAdapter
import adapter.BindingPagerAdapter
import app.adapter.ItemBinding
import app.adapter.ItemBindingSet
import app.adapter.ItemBindingSetBuilder
import adapter.PagerItemsRunnable
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.nfc.FormatException
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.util.forEach
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import animation.FadeInStartAction
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.squareup.picasso.Picasso
import app.db.ActionRunnable
import deferred.ItemsRunnable
import deferred.SelectTabRunnable
import deferred.SetItemsRunnable
import io.noties.markwon.Markwon
import io.reactivex.rxkotlin.subscribeBy
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import se.velrivik.pitch.gwen.model.Level
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.ResourceLoader
import se.velrivik.pitch.model.entities.response.ImageDescription
import se.velrivik.pitch.utils.recyclerview.ScrollNotifier
import app.decor.EdgeSpacingItemDecoration
import app.decor.PageSelectionListener
import app.transition.ViewVisibilityListener

fun ShimmerImageView.setShimmerResourceByName(name: String?) {
    name?.let { resourceName ->
        val resId = runCatching {
            resources.getIdentifier(resourceName, "drawable", context.packageName)
        }.getOrNull()

        resId?.takeIf { it != 0 }?.let { setResource(it) }
    }
}

/**
 * Loads a URL into the view with Picasso, fitted and centered inside the view bounds; the error
 * image falls back to the placeholder when no error drawable is given.
 */
fun ImageView.loadImage(
    url: String?,
    placeholder: Drawable?,
    error: Drawable?,
    tintColor: Int?,
    errorTintColor: Int?
) {
    val picasso = Picasso.get()
    // Cancels any request still running for this view, so an earlier, slower load cannot overwrite
    // the image after a rebind.
    picasso.cancelRequest(this)
    // A null, empty or whitespace URL never hits the network: the error drawable is shown, or the
    // placeholder if there is no error drawable, and neither gets tinted on this path.
    if (url.isNullOrBlank()) {
        setImageDrawable(error ?: placeholder)
    } else {
        if (tintColor != null) {
            // setTint changes the Drawable instance that was passed in, so the tint applies
            // wherever that same instance is also used.
            placeholder?.setTint(tintColor)
        }
        if (errorTintColor != null) {
            error?.setTint(errorTintColor)
        }
        picasso
            .load(url)
            .also { creator ->
                placeholder?.let { creator.placeholder(it) }

                if (error != null) {
                    creator.error(error)
                } else if (placeholder != null) {
                    creator.error(placeholder)
                }
            }
            .fit()
            .centerInside()
            .into(this)
    }
}

/**
 * Wraps one item binding into a set, carrying over its diff callback, and hands it to
 * submitRecyclerState; null removes the adapter.
 */
fun RecyclerView.bindRecyclerItems(itemBinding: ItemBinding<*>?) {
    val source = itemBinding?.let { binding ->
        ItemBindingSetBuilder().apply {
            binding.diffCallback?.let { setDiffCallback(it) }
            addItemBinding(binding)
        }.build()
    }
    this.submitRecyclerState(source, null)
}

fun ViewPager.bindPagerItems(itemBinding: ItemBinding<*>?) {
    // Unlike bindRecyclerItems, the binding's diff callback is not copied into the set.
    val source = itemBinding?.let { ItemBindingSetBuilder().apply { addItemBinding(it) }.build() }
    bindPagerAdapter(source)
}

/**
 * Installs or updates a BindingAdapter from the binding set. Items that updateItems parked in
 * tag_items while no adapter existed are taken out of the tag and submitted, and a pending scroll
 * target from scrollToItem is applied after the adapter is in place.
 */
fun RecyclerView.submitRecyclerState(
    source: ItemBindingSet?,
    onItemsSet: ((items: Any?) -> Unit)?
) {
    if (source == null) {
        adapter = null
    } else {
        // Reads the parked items and clears the tag right away, so they are submitted only once
        // even if this runs again.
        val tagItems = getTag(R.id.tag_items) as? Iterable<*>
        setTag(R.id.tag_items, null)
        // Reuses the current BindingAdapter when there is one, keeping its list; otherwise a new
        // adapter is created and attached.
        val adapter = (adapter as? BindingAdapter) ?: BindingAdapter().also { this.adapter = it }

        val itemBindings = source.itemBindings.toTypedArray()
        adapter.setItemBindings(*itemBindings)
        adapter.diffCallback = source.diffCallback
        adapter.lifecycleOwner = source.lifecycleOwner
        if (tagItems != null) adapter.submitList(tagItems)
        adapter.onItemsSet = onItemsSet
        this.adapter = adapter

        // scroll to position
        getTag(R.id.tag_scroll_to_item)?.let { item ->
            setTag(R.id.tag_scroll_to_item, null)
            // indexOf gives -1 when the parked item isn't in the submitted list; that value is
            // passed on to scrollToPosition as is.
            val index = adapter.items.indexOf(item)
            scrollToPosition(index)
        }
    }
}

/**
 * Builds a new BindingPagerAdapter on every call and feeds it the items parked in tag_items
 * through PagerItemsRunnable on the main thread.
 */
infix fun ViewPager.bindPagerAdapter(source: ItemBindingSet?) {
    val items = getTag(R.id.tag_items) as? Iterable<*>

    val adapter: BindingPagerAdapter? = source?.let { BindingPagerAdapter(it) }
    adapter?.let { runOnMainThread(PagerItemsRunnable(it, items)::run) }

    this.adapter = adapter
    // With a null source the pager is left without an adapter and tag_items is kept, so parked
    // items survive until a later bind.
    adapter ?: return
    setTag(R.id.tag_items, null)
}

/**
 * Uses the layout manager's orientation for the divider and falls back to vertical for other
 * managers; a null drawable leaves the decorations untouched.
 */
fun RecyclerView.addDividerDecoration(drawable: Drawable?) {
    drawable ?: return

    val orientation = when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> layoutManager.orientation
        is GridLayoutManager -> layoutManager.orientation
        else -> DividerItemDecoration.VERTICAL
    }

    // remove previously added decorations
    for (index in itemDecorationCount - 1 downTo 0) {
        // Every existing decoration is removed, not only dividers, walking from the last index
        // down so the remaining indices stay valid while removing.
        removeItemDecorationAt(index)
    }

    val decoration = DividerItemDecoration(context, orientation)
    decoration.setDrawable(drawable)

    addItemDecoration(decoration)
}

/**
 * Moves the pager only for a position inside the adapter's page range: with 3 pages, 2 selects the
 * last page, while 3 or -1 is ignored, as is any value when there is no adapter (count 0).
 */
fun ViewPager.setPagerPosition(position: Int?) {
    when {
        position == null -> Unit
        position == currentItem -> Unit
        // Positions outside the adapter's page range, as well as the current position, are ignored.
        position in 0 until (adapter?.count ?: 0) -> currentItem = position
    }
}

/**
 * Fills the dropdown with the given strings, reusing the attached ArrayAdapter when present; null
 * clears the list.
 */
fun AutoCompleteTextView.setDropdownItems(items: List<String>?) {
    val adapter =
        (this.adapter as? ArrayAdapter<String>) ?: ArrayAdapter<String>(
            context,
            android.R.layout.simple_dropdown_item_1line
        )
            .also {
                setAdapter(it)
            }

    adapter.clear()
    items?.forEach { adapter.add(it) }

    // The dropdown is only opened while the window is visible, so binding to a hidden screen
    // doesn't pop it open.
    if (windowVisibility == View.VISIBLE) {
        showDropDown()
    }
}

/**
 * Submits items to the BindingAdapter, or parks them in tag_items until submitRecyclerState
 * creates the adapter. Then, if requested, posts a follow-up runnable once the item animations
 * should have ended.
 */
fun RecyclerView.updateItems(
    items: Iterable<*>?,
    animated: Boolean,
    animatedAfter: Boolean
) {
    val adapter = adapter as? BindingAdapter?
    if (adapter == null) {
        setTag(R.id.tag_items, items)
    } else {
        // While the item animator is running, the new list is posted for later instead of being
        // submitted in the middle of an animation.
        if (itemAnimator?.isRunning == true) {
            post(SetItemsRunnable(adapter, items))
        } else {
            adapter.submitList(items)
        }
    }

    when {
        animated -> {
            // Delay equals the longest of the four animator durations plus 10 ms: change 250, move
            // 250, add 120 and remove 120 give 260 ms; with no animator every duration counts as
            // 0, giving 10 ms.
            val animationDuration = listOf(
                itemAnimator?.changeDuration ?: 0L,
                itemAnimator?.moveDuration ?: 0L,
                itemAnimator?.addDuration ?: 0L,
                itemAnimator?.removeDuration ?: 0L
            ).maxOrNull()?.plus(10) ?: 10L

            postDelayed(ActionRunnable(this), animationDuration)
        }
        // Only reached when animated is false; both flags true post just the ActionRunnable.
        animatedAfter -> {
            val animationDuration = listOf(
                itemAnimator?.changeDuration ?: 0L,
                itemAnimator?.moveDuration ?: 0L,
                itemAnimator?.addDuration ?: 0L,
                itemAnimator?.removeDuration ?: 0L
            ).maxOrNull()?.plus(10) ?: 10L
            postDelayed(ItemsRunnable(this, items), animationDuration)
        }
    }
}

fun RecyclerView.updateItemsArray(
    items: Array<*>?,
    animated: Boolean,
    animatedAfter: Boolean
) {
    // Copies the array into a list and delegates, so arrays and iterables follow the same parking
    // and animation rules.
    updateItems(items = items?.toList(), animated = animated, animatedAfter = animatedAfter)
}

/**
 * Sends items to the pager adapter on the main thread, or parks them in tag_items until
 * bindPagerAdapter runs.
 */
fun ViewPager.setPagerItems(items: Iterable<*>?, limitOffscreen: Boolean) {
    val adapter = adapter as? BindingPagerAdapter
    if (adapter == null) {
        setTag(R.id.tag_items, items)
    } else {
        runOnMainThread(PagerItemsRunnable(adapter, items)::run)
    }

    if (limitOffscreen) {
        // Keeps every page alive offscreen: 5 items give a limit of 5. A null list gives 0, which
        // ViewPager raises to its minimum of 1.
        offscreenPageLimit = items?.count() ?: 0
    }
}

/**
 * Rebuilds all tabs from the items. An item that a binding can handle gets an inflated
 * data-binding layout as its custom view; any other item becomes a plain tab with its title as
 * text and its value as the tag.
 */
fun <T : TabItem<*>> TabLayout.setTabItems(
    items: Iterable<T>,
    itemBinding: ItemBinding<T>
) {
    val itemBindings = ItemBindingSetBuilder().apply {
        itemBinding.diffCallback?.let { setDiffCallback(it) }
        addItemBinding(itemBinding)
    }.build().itemBindings
    removeAllTabs()

    // set the initial position
    val selectedPosition = getTag(R.id.tag_selected_position)

    val tabs = items.mapIndexed { index, item ->
        val tab = newTab()

        // configure a layout
        val itemBinding = itemBindings.firstOrNull { it.canHandle(item) } as ItemBinding<T>?
        if (itemBinding != null) {
            // Inflated with this TabLayout as parent for layout params but not attached (false);
            // the tab owns the view through customView.
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                itemBinding.layoutResId,
                this@setTabItems,
                false
            ).also { viewDataBinding ->
                viewDataBinding.lifecycleOwner = itemBinding.lifecycleOwner
                // add extras
                itemBinding.extras?.forEach { key, value ->
                    viewDataBinding.setVariable(key, value)
                }
                // Extras and the onBindViewBinding hook run first; the item, position and count
                // variables are set afterwards and win if the hook wrote the same ids.
                // items.count() walks the whole iterable each time it is called.
                itemBinding.onBindViewBinding(viewDataBinding, item, index, items.count())
                //attach fields
                viewDataBinding.setVariable(itemBinding.itemVariableId, item)
                viewDataBinding.setVariable(itemBinding.positionVariableId, index)
                viewDataBinding.setVariable(itemBinding.itemCountVariableId, items.count())
                tab.customView = viewDataBinding.root
            }
        } else {
            tab.text = item.title
            tab.tag = item.value
        }

        // A selected position stored in the tag is used once: the tag is cleared and selection is
        // posted, so it runs after the tabs have been added below.
        if (selectedPosition == index) {
            setTag(R.id.tag_selected_position, null)
            post(SelectTabRunnable(tab))
        }
        tab
    }

    // add tabs to layout
    tabs.forEach { addTab(it) }
}

/**
 * Does nothing while the view has no layout params yet; reassigning the params triggers a new
 * layout pass.
 */
fun View.setHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}

/**
 * Maps the 1-based currentLevel to the levels string array and clamps both ends: level 1 gives the
 * first entry, 0 or less also the first, and a level past the array end gives the last entry.
 */
fun TextView.setLevelText(level: Level?) {
    level ?: return

    val levelIndex = level.currentLevel - 1
    val levels = resources.getStringArray(R.array.levels)

    text = when {
        levelIndex < 0 -> levels.first()
        levelIndex < levels.size -> levels[levelIndex]
        else -> levels.last()
    }
}

fun RecyclerView.setItemAnimator(
    itemAnimator: RecyclerView.ItemAnimator?,
    duration: Long?
) {
    // Replaces the animator; null turns item animations off, which also makes updateItems use its
    // 10 ms delay.
    this.itemAnimator = itemAnimator
}

fun SwipeRefreshLayout.setRefreshing(refreshing: Boolean) {
    isRefreshing = refreshing
}

/**
 * Overwrites only the top and bottom margins and writes start and end back unchanged. A null value
 * keeps the current margin, and a Float is truncated, so 12.7 becomes 12.
 */
fun View.setMarginDimens(
    left: Float?,
    top: Float?,
    right: Float?,
    bottom: Float?
) {
    // The cast is unchecked, so layout params that aren't MarginLayoutParams make this throw.
    val params = (layoutParams as ViewGroup.MarginLayoutParams)
    val (_left, _top, _right, _bottom) = listOf(
        params.marginStart,
        top?.toInt()
            ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        params.marginEnd,
        bottom?.toInt()
            ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
            ?: 0
    )
    params.marginStart = _left
    params.topMargin = _top
    params.marginEnd = _right
    params.bottomMargin = _bottom
    layoutParams = params
}

fun TextView.setMarkdownText(markDown: String?) {
    markDown ?: return

    Markwon.create(context).setMarkdown(this, markDown)
}

/**
 * Sets the title from a string resource; null or 0 leaves the title as it is.
 */
fun Toolbar.setTitleRes(res: Int?) {
    if (res != null && res != 0) setTitle(res)
}

fun Toolbar.setNavigationIconTint(color: Int) {
    navigationIcon?.setTint(color)
}

fun TabLayout.addTabSelectedListener(listener: TabSelectionListener?) {
    val _listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab ?: return
            listener?.dispatch(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            listener?.dispatch(tab.position)
        }
    }

    addOnTabSelectedListener(_listener)
}

fun View.setPaddingDimens(
    left: Int?,
    top: Int?,
    right: Int?,
    bottom: Int?
) {
    // top and bottom are dimension resource ids resolved to pixels and truncated to Int; a null id
    // or an id that fails to resolve keeps the current padding, and left and right padding are
    // always kept.
    setPadding(
        paddingLeft,
        (top?.let { runCatching { context.resources.getDimension(top) }.getOrNull()?.toInt() }
            ?: paddingTop),
        paddingRight,
        (bottom?.let { runCatching { context.resources.getDimension(bottom) }.getOrNull()?.toInt() }
            ?: paddingBottom)
    )
}

/**
 * Sets up snapping and page notifications for a horizontal-style list. Nothing happens unless
 * snapHelper is true; a width ratio also adds a child-count listener and a layout listener that
 * applies spacing.
 */
fun RecyclerView.setupRecyclerScrollHandling(
    snapHelper: Boolean,
    childWidthRatio: Double?,
    pageSelectionListener: PageSelectionListener?
) {
    if (!snapHelper) return

    val helper: SnapHelper = androidx.recyclerview.widget.LinearSnapHelper()
    // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an OnFlingListener,
    // so any earlier one, such as from a previous bind, is cleared first.
    onFlingListener = null
    helper.attachToRecyclerView(this)

    addOnScrollListener(
        ScrollNotifier(
            linearSnapHelper = helper,
            mode = ScrollNotifier.Mode.NOTIFY_ON_SCROLL,
            pageSelectionListener = pageSelectionListener
        )
    )

    childWidthRatio?.let { ratio ->
        setOnHierarchyChangeListener(ChildCountListener(ratio, this))

        val orientation = when (val layoutManager = layoutManager) {
            is LinearLayoutManager -> layoutManager.orientation
            is GridLayoutManager -> layoutManager.orientation
            else -> RecyclerView.VERTICAL
        }

        // remove previously added decorations
        for (index in itemDecorationCount - 1 downTo 0) {
            // Only earlier EdgeSpacingItemDecoration instances are removed, from the last index
            // down; other decorations such as dividers stay.
            if (getItemDecorationAt(index) is EdgeSpacingItemDecoration) {
                removeItemDecorationAt(index)
            }
        }

        // A new global layout listener is added on each call that has a ratio.
        viewTreeObserver.addOnGlobalLayoutListener(
            GridPaddingLayoutListener(this, ratio, orientation)
        )
    }
}

/**
 * Rebuilds playback for the view: the old player is released first, a new player is bound to the
 * lifecycle owner, and the URL becomes a media source that is set and prepared.
 */
fun PlayerView.playVideo(
    url: String?,
    playerVisibilityListener: PlayerControlView?,
    lifecycleOwner: LifecycleOwner?,
    playerEventListener: Player.EventListener?,
    playerState: AdsLoader?,
    useVideoView: Boolean,
    addExtension: String?
) {
    // Release and detach happen before any early return, so a call without a lifecycle owner or
    // URL still leaves the view without a player.
    player?.release()
    setPlayer(null)

    var state = playerState
    // Without the video view the ads loader is released and dropped, so neither the player nor the
    // media source gets one.
    if (!useVideoView) {
        state?.release()
        state = null
    }

    val _lifecycleOwner = lifecycleOwner ?: return
    val exoPlayer = bindPlayer(_lifecycleOwner, adsLoader = state)

    playerVisibilityListener?.setPlayer(exoPlayer)
    state?.setPlayer(exoPlayer)

    if (url == null) return
    // An unparsable URL or a media source that cannot be built ends here, after the player is
    // already bound and attached, but without media or the event listener.
    val mediaUri = runCatching { Uri.parse(url) }.getOrNull()
    val mediaSource = mediaUri?.let {
        it.createMediaSource(context = context, playerView = this, adsLoader = state, adTagUrl = addExtension)
    }

    if (mediaSource == null) {
        return
    }

    playerEventListener?.let { exoPlayer.addListener(it) }
    // false keeps the player's current position instead of resetting it when the source is set.
    exoPlayer.setMediaSource(mediaSource, false)
    exoPlayer.prepare()
}

fun TextInputLayout.setHintColor(hintColor: Int) {
    // One color is used for every state, so the hint keeps the same color whether it is collapsed
    // or expanded.
    val colorStateList = ColorStateList.valueOf(hintColor)
    defaultHintTextColor = colorStateList
    hintTextColor = colorStateList
}

fun ImageView.setAnimatedDrawable(
    animatedDrawable: Drawable?
) {
    // Stopping before swapping and starting afterwards makes an Animatable restart, even when the
    // same drawable is bound again.
    if (animatedDrawable != null && animatedDrawable is Animatable) {
        animatedDrawable.stop()
    }

    setImageDrawable(animatedDrawable)

    if (animatedDrawable is Animatable) {
        animatedDrawable.start()
    }
}

fun View.setGone(isGone: Boolean) {
    this.visibility = if (isGone) View.GONE else View.VISIBLE
}

/**
 * Accepts a Drawable, a Bitmap or an Int; any other value, null included, clears the image.
 */
fun ImageView.setImageFromAny(data: Any?) {
    val drawable = when (data) {
        is Drawable -> data
        is Bitmap -> BitmapDrawable(context.resources, data)
        is Int -> {
            // An Int is first tried as a drawable resource id. If that lookup throws, the same
            // number is used as an ARGB color, so 0xFF00FF00.toInt() shows solid green.
            runCatching {
                AppCompatResources.getDrawable(
                    context,
                    data
                )
            }.getOrElse { ColorDrawable(data) }
        }
        else -> null
    }

    setImageDrawable(drawable)
}

/**
 * The counterpart of setGone: a visible flag, hidden as GONE.
 */
fun View.setVisible(isVisible: Boolean) {
    // Shown as VISIBLE, hidden as GONE, so a hidden view gives up its layout space.
    setGone(!isVisible)
}

/**
 * The counterpart of setVisibilityAnimated, with a visible flag.
 */
fun View.setVisibleIf(isVisible: Boolean, animate: Boolean) {
    setVisibilityAnimated(!isVisible, animate)
}

/**
 * Without animation a hidden view becomes INVISIBLE and keeps its layout space. With animation it
 * fades alpha to 0 and then runs VisibilityRunnable with 0, or fades to 1 with FadeInStartAction
 * applied at the start.
 */
fun View.setVisibilityAnimated(hidden: Boolean, animate: Boolean) {
    if (!animate) {
        visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    } else if (hidden) {
        this.clearAnimation()
        animate()
            .alpha(0f)
            .withEndAction(VisibilityRunnable(this@setVisibilityAnimated, 0))
            .start()
    } else {
        this.clearAnimation()
        animate()
            .alpha(1f)
            .withStartAction(FadeInStartAction(this@setVisibilityAnimated))
            .start()
    }
}

fun TextView.setStrikeThrough(isStrikeThrough: Boolean) {
    paintFlags = if (isStrikeThrough) {
        // Sets or clears only the strike-through bit, leaving the other paint flags such as
        // underline as they are.
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

fun View.setOnClickAction(
    action: Int,
    view1: View?,
    view2: View?,
    view3: View?,
    view4: View?,
    view5: View?,
    shouldAnimate: Boolean?
) {
    // Passes only this view and the action id to ClickNavigateListener; the other arguments are
    // null.
    setOnClickListener(
        ClickNavigateListener(
            null,
            null,
            null,
            null,
            null,
            null,
            this,
            action
        )
    )
}

fun TextView.setFormattedFloat(number: Float, prefix: CharSequence?, suffix: CharSequence?) {
    // Whole values drop the decimals: 3.0 gives "3", while 3.5 uses %s and gives "3.5". The
    // default locale applies to the formatting.
    val stringFormat = if (number % 1 == 0f) "%.0f" else "%s"
    text = String.format(stringFormat, number)
}

fun EditText.setOnEditorAction(handler: EditorActionHandler) {
    setOnEditorActionListener(EditorActionListener(this, handler))
}

fun TextView.setTextColorRes(res: Int?) {
    res ?: return

    // A res of 0 is taken as the color value 0 (fully transparent) instead of being looked up;
    // null leaves the color unchanged.
    val color = if (res == 0) 0 else ContextCompat.getColor(context, res)
    setTextColor(color)
}

fun EditText.setHintOnFocus(hintToSetOnFocus: String) {
    // Captures the hint present at bind time (empty if none) and passes it with the focus hint to
    // FocusHintListener.
    val hint = (hint ?: "").toString()

    onFocusChangeListener = FocusHintListener(this, hintToSetOnFocus, hint)
}

fun TextView.setTextRes(res: Int) {
    // 0 clears the text instead of being looked up as a resource.
    val text = if (res == 0) null else context.getText(res)
    this.text = text
}

fun Toolbar.setNavigationClickListener(listener: View.OnClickListener?) {
    setNavigationOnClickListener(listener)
}

/**
 * Shows the text and, when a callback is given, makes the part between the first '[' and the last
 * ']' clickable, underlined, bold and in colorMain, removing both brackets. Without a callback, or
 * without both brackets, the text is shown unchanged.
 */
fun TextView.setLinkText(linkText: CharSequence?, runnable: NoArgCallback?) {
    text = linkText
    runnable ?: return

    val changeTextStyle = { start: Int, end: Int, spannableStringBuilder: SpannableStringBuilder ->
        spannableStringBuilder.setSpan(
            UnderlineSpan(),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.colorMain)),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    val onClick: (view: View) -> Unit = { runnable.run() }

    // Reads the text just assigned to the view, so the indices refer to that content.
    val boldStartIndex = text.indexOfFirst { it == '[' }
    val boldEndIndex = text.lastIndexOf(']')
    if (boldStartIndex >= 0 && boldEndIndex >= 0) {
        val spannable = SpannableStringBuilder(text).apply {
            setSpan(
                ClickSpan(onClick),
                boldStartIndex,
                boldEndIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            changeTextStyle(boldStartIndex, boldEndIndex, this)
        }
        movementMethod = LinkMovementMethod.getInstance()
        // Example "Tap [here] now": '[' is at 4 and ']' at 9, and the spans cover 4..9. Deleting
        // index 4 gives "Tap here] now" and moves ']' to 8, which is why the second delete uses
        // boldEndIndex - 1. The result "Tap here now" has its spans on "here" (4..8).
        text = spannable
            .delete(boldStartIndex, boldStartIndex + 1)
            .delete(boldEndIndex - 1, boldEndIndex)
    }
}

/**
 * Replaces the page-selected listener: the one stored in tag_page_change_listener is removed
 * before the new one is added and stored.
 */
fun ViewPager.setOnPageSelectedListener(pager: PageSelectedListener?) {
    getTag(R.id.tag_page_change_listener)
        ?.let { it as? ViewPager.OnPageChangeListener }
        ?.let { removeOnPageChangeListener(it) }

    object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) = Unit
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) = Unit

        override fun onPageSelected(position: Int) {
            pager?.dispatch(position)
        }
    }.also {
        addOnPageChangeListener(it)
        setTag(R.id.tag_page_change_listener, it)
    }
}

/**
 * Resolves a string resource by name. With a click callback the text goes through setLinkText, so
 * bracketed text in that string becomes a link. An unknown name is logged and leaves the text as
 * it was; a null name does nothing.
 */
fun TextView.setStringResByName(name: String?, localizedTextClickListener: NoArgCallback?) {
    val res = runCatching {
        name?.let {
            // getIdentifier returns 0 for unknown names; takeIf maps that to null so it counts as
            // missing.
            resources.getIdentifier(it, "string", context.packageName)
                .takeIf { it != 0 }
        }
    }.getOrNull()

    if (res != null) {
        if (localizedTextClickListener == null) {
            setText(res)
        } else {
            setTextRes(res)
            setLinkText(linkText = text, runnable = localizedTextClickListener)
        }
    } else if (name != null) {
        Loggers.resLogger.log("missing string res: id=$name")
    }
}

fun SwipeRefreshLayout.setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener) {
    setOnRefreshListener(listener)
}

fun View.setEnabledState(isEnabled: Boolean) {
    this.isEnabled = isEnabled
}

/**
 * Replaces the scroll listener stored in tag_on_scroll_listener2.
 */
fun RecyclerView.setOnScrolledToTop(action: Runnable?) {
    getTag(R.id.tag_on_scroll_listener2)
        ?.let { it as? RecyclerView.OnScrollListener }
        ?.let { removeOnScrollListener(it) }

    object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager) ?: return
            // Runs on every scroll callback while the first item is fully visible, so the action
            // can fire several times in a row. Layout managers that aren't LinearLayoutManager, or
            // a subclass of it, never trigger it.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                action?.run()
            }
        }
    }.also {
        addOnScrollListener(it)
        setTag(R.id.tag_on_scroll_listener2, it)
    }
}

fun View.setSelectedWithListener(
    isSelected: Boolean,
    visibilityListener: ViewVisibilityListener?,
    view: View?
) {
    this.isSelected = isSelected
    // The listener receives the selection state as its visibility flag.
    visibilityListener?.onVisibilityChanged(this, isSelected)
}

fun EditText.setTextChangeListeners(
    onTextBeforeChange: TextListener?,
    onTextChange: TextListener?,
    onTextAfterChange: TextListener?
) {
    // The watcher stored in tag_text_watcher is removed before a new one is added, so rebinding
    // never leaves two watchers on the field.
    getTag(R.id.tag_text_watcher)
        ?.let { it as? TextWatcher }
        ?.let { removeTextChangedListener(it) }

    // only text changes are forwarded
    object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // A null CharSequence is passed on as an empty string, since accept takes a non-null
            // value.
            onTextChange?.accept(text ?: "")
        }
    }.also {
        addTextChangedListener(it)
        setTag(R.id.tag_text_watcher, it)
    }
}

fun TabLayout.setupWithPager(pager: ViewPager) {
    setupWithViewPager(pager)
}

/**
 * Cuts text of at least maxCount characters to maxCount - 1 characters and appends "... " plus the
 * read_more label, colored link_default. With maxCount 10 and a 25-character text, 9 characters
 * remain and the coloring starts at index 9. Text that is shorter, or a false flag, is shown
 * whole.
 */
fun TextView.setTextWithReadMore(readMore: CharSequence?, maxCount: Int, suffix: CharSequence?, shouldTruncate: Boolean) {
    if (shouldTruncate && readMore != null && readMore.length >= maxCount) {
        val truncatedText = readMore.subSequence(0, maxCount - 1).toString()
        val readMoreText = context.getText(R.string.read_more)
        val builder = SpannableStringBuilder(truncatedText)
        builder.append("... ")
        builder.append(readMoreText)
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.link_default)),
            truncatedText.length,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.text = builder
    } else {
        this.text = readMore
    }
}

fun ShimmerFrameLayout.setShimmerActive(isSearching: Boolean) {
    when {
        // showShimmer(true) also starts the shimmer animation.
        isSearching -> showShimmer(true)
        else -> hideShimmer()
    }
}

/**
 * Scrolls to the item's position in the adapter list. Without an adapter, the item is parked in
 * tag_scroll_to_item for submitRecyclerState. If the item is missing from a non-empty list,
 * nothing happens; with an empty list, ItemsRunnable is posted with the item after 200 ms.
 */
fun RecyclerView.scrollToItem(itemToScroll: Any?) {
    itemToScroll ?: return

    val adapter = (adapter as? BindingAdapter)
    if (adapter == null) {
        setTag(R.id.tag_scroll_to_item, itemToScroll)
    } else {
        val itemIndex = adapter.items.indexOf(itemToScroll)
        if (itemIndex != -1) {
            scrollToPosition(itemIndex)
        } else if (adapter.items.isEmpty()) {
            postDelayed(ItemsRunnable(this, itemToScroll), 200L)
        }
    }
}

fun View.setBackgroundColorRes(res: Int?) {
    // null or 0 gives a transparent background instead of a resource lookup.
    if (res == null || res == 0) {
        setBackgroundColor(0)
    } else {
        setBackgroundColor(ContextCompat.getColor(context, res))
    }
}

fun TextView.setBoldText(isBold: Boolean) {
    if (isBold) {
        // A null typeface with a style picks the default family in that style, so any custom font
        // is dropped.
        setTypeface(null, Typeface.BOLD)
    } else {
        setTypeface(null, Typeface.NORMAL)
    }
}

fun EditText.setClearOnEditorAction(value: Boolean) {
    // Only stores the flag in tag_clear_on_editor_action.
    setTag(R.id.tag_clear_on_editor_action, value)
}

fun CircularProgressBar.setProgressAnimated(progress: Float, isSelected: Boolean) {
    progressMax = 100f
    // progress is a fraction of 100: 0.42 animates to 42. A selected bar jumps there at once (0
    // ms); otherwise it takes 200 ms.
    setProgressWithAnimation(progressMax.times(progress), if (isSelected) 0L else 200L)
}

fun TextView.setDate(date: Date?, pattern12h: String?, pattern24h: String?, pattern: String?) {
    setFormattedDate(date?.time, pattern12h, pattern24h, pattern)
}

/**
 * A null timestamp clears the text. pattern wins when set; otherwise the device's 24-hour setting
 * chooses pattern24h or pattern12h. Either missing one falls back to the default date-time format
 * of the default locale.
 */
fun TextView.setFormattedDate(timestamp: Long?, pattern12h: String?, pattern24h: String?, pattern: String?) {
    text = timestamp?.let {
        // pattern takes precedence over pattern12h/pattern24h
        val formatter = when {
            pattern != null -> SimpleDateFormat(pattern, context.currentLocale())
            else -> {
                val deviceFormatter = when {
                    pattern12h != null -> SimpleDateFormat(pattern12h, context.currentLocale())
                    else -> DateFormat.getDateTimeInstance()
                }
                val defaultFormatter = when {
                    pattern24h != null -> SimpleDateFormat(pattern24h, context.currentLocale())
                    else -> DateFormat.getDateTimeInstance()
                }
                if (android.text.format.DateFormat.is24HourFormat(context)) defaultFormatter else deviceFormatter
            }
        }

        formatter.format(it)
    }
}

fun View.setElevated(isElevated: Boolean) {
    if (isElevated) {
        // Converts 4 dp to pixels, so a display density of 2.0 gives 8 px. false leaves the
        // current elevation as it is.
        elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            context.resources.displayMetrics
        )
    }
}

@SuppressLint("SetTextI18n")
fun TextView.setDuration(duration: Long) {
    text = CompactNumbers.format(duration)
}

/**
 * Shows the phone number in the national format of the default locale's country. If formatting
 * throws, the error is logged and the raw string is shown; a number that PhoneNumbers.isValid
 * rejects leaves the text unchanged.
 */
fun TextView.setFormattedPhone(phone: String?) {

    if (PhoneNumbers.isValid(phone)) {
        val result = runCatching {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val number = phoneUtil.parse(phone, Locale.getDefault().country)
            phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        }
        val formattedPhone = if (result.isSuccess) {
            result.getOrNull()
        } else {
            logger(this).logcatSink.logError(
                "This phone cannot be formatted. Phone:$phone ",
                result.exceptionOrNull() ?: FormatException()
            )
            phone
        }
        text = formattedPhone
    }
}

/**
 * Same bracket handling as setLinkText, but bold only and with no click handling. Text without
 * both brackets is shown as is, and a false flag or null text leaves the view unchanged.
 */
fun TextView.setBracketedBoldText(makeBracketedBold: Boolean, text: String?) {
    if (makeBracketedBold && text != null) {
        val boldStartIndex = text.indexOfFirst { it == '[' }
        val boldEndIndex = text.lastIndexOf(']')

        if (boldStartIndex >= 0 && boldEndIndex >= 0) {
            val spannable = SpannableStringBuilder(text).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    boldStartIndex,
                    boldEndIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            movementMethod = LinkMovementMethod.getInstance()
            // The text parameter shadows TextView.text, so the view's text is set through
            // this.text. Brackets are removed with the same index shift: "a [b] c" becomes "a b c"
            // with "b" in bold.
            this.text = spannable
                .delete(boldStartIndex, boldStartIndex + 1)
                .delete(boldEndIndex - 1, boldEndIndex)
        } else {
            this.text = text
        }
    }
}

/**
 * Renders HTML into the view. With a listener, every link is swapped for a ClickableSpan over the
 * same range and with the same flags, and its URL goes to the listener instead of being opened.
 * Without a listener, links keep their normal behavior and a parse failure clears the text.
 */
fun TextView.setHtmlText(htmlText: String?, listener: StringCallback?) {
    var handled = false
    if (listener != null) {
        val html: Spanned =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                Html.fromHtml(htmlText ?: "", Html.FROM_HTML_MODE_COMPACT)
            else
                Html.fromHtml(htmlText ?: "")

        val strBuilder = SpannableStringBuilder(html)
        val urls: Array<URLSpan> = strBuilder.getSpans(0, html.length, URLSpan::class.java)
        for (span in urls) {
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            val clickable = object : ClickableSpan() {
                override fun onClick(view: View) {
                    listener.onValue(span.url)
                }
            }
            strBuilder.setSpan(clickable, start, end, flags)
            // The URLSpan is removed after the replacement span is set; leaving both would also
            // let the link open through LinkMovementMethod.
            strBuilder.removeSpan(span)
        }
        text = strBuilder
        movementMethod = LinkMovementMethod.getInstance()
        handled = true
    }
    if (!handled) {
        movementMethod = LinkMovementMethod.getInstance()
        text = htmlText?.let {
            runCatching {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                    Html.fromHtml(htmlText, 0)
                else
                    Html.fromHtml(htmlText)
            }.getOrNull()
        }
    }
}

/**
 * Shows an image from a resource id, Bitmap, Drawable, Uri, ImageDescription or String; any other
 * value, null included, shows the error drawable. The running load from the previous call is
 * disposed first so it cannot overwrite the new image.
 */
fun ImageView.loadImageAny(
    data: Any?,
    placeholder: Drawable?,
    error: Drawable?,
    tintColor: Int?,
    errorTintColor: Int?
) {
    val disposable = getTag(R.id.tag_disposable) as? io.reactivex.disposables.Disposable
    disposable?.dispose()
    val newDisposable = when (data) {
        is Int -> {
            setImageResource(data)
            // Branches without their own subscription store the old disposable in the tag again;
            // it has already been disposed above.
            disposable
        }
        is Bitmap -> {
            setImageBitmap(data)
            disposable
        }
        is Drawable -> {
            setImageDrawable(data)
            disposable
        }
        is Uri -> {
            setImageURI(data)
            disposable
        }
        is ImageDescription -> {
            val url = data.url
            loadImage(url, placeholder, error, null, null)
            disposable
        }
        is String -> {
            setImageDrawable(placeholder)
            // A string is first shown as the placeholder and then read by ResourceLoader on the
            // computation scheduler, with the result handled on the main thread. If that fails,
            // the same string goes to Picasso as a URL; otherwise the returned bitmap is shown.
            io.reactivex.Single.fromCallable(ResourceLoader(data))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy(
                    {
                        loadImage(data, placeholder, error, null, null)
                    },
                    { bitmap ->
                        setImageBitmap(bitmap as Bitmap)
                    }
                )
        }
        else -> {
            setImageDrawable(error)
            disposable
        }
    }
    setTag(R.id.tag_disposable, newDisposable)
}

fun ImageView.setImageDescription(
    imageDescription: ImageDescription?,
    adjustHeightToRatio: Boolean?,
    placeholder: Drawable?,
    errorDrawable: Drawable?,
    scaleType: Int?,
    errorTintColor: Int
) {
    // With the ratio flag set, both sizes known and ConstraintLayout params, the view gets a
    // width:height ratio such as "1600:900". The image then loads with no error drawable, so the
    // placeholder also covers errors.
    imageDescription?.let { image ->
        when {
            (adjustHeightToRatio == true) && image.width != null && image.height != null -> {
                val constraints =
                    (layoutParams as? ConstraintLayout.LayoutParams)
                constraints?.dimensionRatio = "${image.width}:${image.height}"

            }
        }
        loadImage(
            image.url,
            placeholder,
            null,
            null,
            errorTintColor
        )
    }
}

fun ImageView.setImageResourceByName(name: String?) {
    name?.let { resourceName ->
        val resId = runCatching {
            resources.getIdentifier(resourceName, "drawable", context.packageName)
                .takeIf { it != 0 }
        }.getOrNull()

        // A name that doesn't resolve (id 0), or a lookup that throws, leaves the current image in
        // place.
        resId?.let { setImageResource(it) }
    }
}

/**
 * Receives the text of an edit field after a change; null text arrives as an empty string.
 */
interface TextListener {
    fun accept(text: CharSequence)
}

/**
 * Declares no members.
 */
interface BindingCallback

interface ValueListener<T>

interface BindingAction

/**
 * Receives the text of an edit field when its editor action (e.g. send) is pressed.
 */
interface EditorActionHandler {
    fun onEditorAction(text: CharSequence)
}

/**
 * Receives the touch events of a view whose touches are forwarded elsewhere (e.g. to a pager).
 */
interface OnPagerTouchListener {
    fun onTouch(event: MotionEvent)
}

/**
 * Receives the clicked menu item of a toolbar menu.
 */
interface MenuClickCallback {
    fun onMenuItemClick(item: MenuItem)
}

/**
 * Receives the new checked state of a compound button.
 */
interface CheckedChangeCallback {
    fun onCheckedChanged(isChecked: Boolean)
}

/**
 * Receives the position of the tab that was selected or reselected.
 */
interface TabSelectionListener {
    fun dispatch(position: Int)
}

/**
 * Receives the index of the page the pager selected.
 */
interface PageSelectedListener {
    fun dispatch(position: Int)
}

interface BindingEvent

/**
 * Plain tab entry for setTabItems: title is the tab text and value goes into the tab's tag when no
 * item binding handles the item.
 */
data class TabItem<T>(@JvmField val value: T, @JvmField val title: String)
