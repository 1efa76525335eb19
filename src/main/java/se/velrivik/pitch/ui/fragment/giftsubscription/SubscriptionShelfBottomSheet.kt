/*
 * Bottom sheet that offers gift cards in a grid and animates the chosen card. The item binding
 * hands each card the activity-scoped view model's selectedGift, this fragment and a selection
 * handler. Purchase confirmations from that view model go to ShelfPurchaseHandler.
 * onVisibilityChanged animates one card between a selected and a standard look. It stores the
 * running animator and the last applied state in view tags, so a repeated state is ignored and a
 * new change cancels the old animation.
 */
package se.velrivik.pitch.ui.fragment.giftsubscription

import actions.ObjectLambdaAdapter
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.card.MaterialCardView
import app.databinding.SubscriptionShelfBinding
import app.decor.GridSpacingItemDecoration
import app.gift.GiftPurchaseViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment
import se.velrivik.pitch.utils.LayoutHeightProperty
import se.velrivik.pitch.utils.MarginProperty
import se.velrivik.pitch.utils.TextSizeProperty
import se.velrivik.pitch.utils.observeInFragmentView
import app.subscription.gift.GiftBindingBuilder
import app.subscription.gift.ShelfPurchaseHandler
import app.transition.ViewVisibilityListener

class SubscriptionShelfBottomSheet :
    BaseBindingBottomSheetFragment<SubscriptionShelfBinding>(R.layout.fragment_subscription_shelf),
    ViewVisibilityListener {

    val viewModel by activityViewModels<GiftPurchaseViewModel>()

    /**
     * The same dimension is passed five times, so every spacing slot of the decoration is equal.
     * The value is lazy because resources need an attached context.
     */
    private val cardPadding by lazy {
        GridSpacingItemDecoration(
            resources.getDimensionPixelSize(R.dimen.space_default),
            resources.getDimensionPixelSize(R.dimen.space_default),
            resources.getDimensionPixelSize(R.dimen.space_default),
            resources.getDimensionPixelSize(R.dimen.space_default),
            resources.getDimensionPixelSize(R.dimen.space_default)
        )
    }
    /**
     * Uses viewLifecycleOwner, so it must first be read after the view exists; Fragment throws if
     * the view lifecycle is read before that.
     */
    private val itemAdapter by lazy {
        // data binding variable ids of the item layout
        val builder = GiftBindingBuilder(R.layout.item_gift_card)
        builder.setLifecycleOwner(viewLifecycleOwner)
        builder.setItemVariableId(53)
        builder.putExtra(176, viewModel.selectedGift)
        builder.putExtra(54, this)
        builder.putExtra(113, ObjectLambdaAdapter(GiftSelectionHandler(this)))
        builder.build()
    }

    /** fragment_subscription_shelf's binding reads the card spacing and the gift cards' item binding as Lazy values. */
    @JvmField val itemDecoration = lazy { cardPadding }
    @JvmField val itemBinding = lazy { itemAdapter }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_BottomSheet_Dialog)
    }

    override fun onBindingCreated(binding: SubscriptionShelfBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        viewModel.purchaseConfirmation.observeInFragmentView(this, ShelfPurchaseHandler(this))
    }

    override fun onVisibilityChanged(itemView: View, selected: Boolean) {
        // The tag is null until a card has been animated once and counts as false, so a first call
        // with selected false does nothing.
        if (selected == (itemView.getTag(R.id.tag_selected) ?: false)) return

        // remove present animator
        val presentAnimator = itemView.getTag(R.id.tag_animator) as? Animator
        // Cancelling leaves the card at its in-between values. The new single-value animators read
        // their start from the current property, so the new animation continues from there without
        // jumping.
        presentAnimator?.cancel()

        // extracting values from resources
        val elevation: Float
        val margin: Int
        val strokeSize: Int
        val imageMarginTop: Int
        val textSize: Float
        val itemHeight: Int

        // Selected cards are raised with no margin or stroke, use the larger font, and collapse
        // the space to 0. Standard cards are flat, inset by space_default, stroked and use the
        // small font, with the space at space_semi_medium.
        if (selected) {
            // selected item
            elevation = resources.getDimension(R.dimen.default_elevation)
            margin = 0
            strokeSize = 0
            imageMarginTop = resources.getDimensionPixelSize(R.dimen.space_semi_medium)
            textSize = resources.getDimension(R.dimen.font_size_default)
            itemHeight = 0
        } else {
            // standard item
            elevation = 0f
            margin = resources.getDimensionPixelSize(R.dimen.space_default)
            strokeSize = resources.getDimensionPixelSize(R.dimen.regular_stroke_size)
            imageMarginTop = resources.getDimensionPixelSize(R.dimen.space_default)
            itemHeight = resources.getDimensionPixelSize(R.dimen.space_semi_medium)
            textSize = resources.getDimension(R.dimen.font_size_small)
        }

        // Precondition: the item root must be a MaterialCardView, or this cast throws.
        val card = itemView as MaterialCardView
        val image = itemView.findViewById<ImageView>(R.id.image)
        val space = itemView.findViewById<Space>(R.id.space)
        val name = itemView.findViewById<TextView>(R.id.product_name)
        val price = itemView.findViewById<TextView>(R.id.price)

        // animate changes between states
        val cardAnimator = AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(card, "translationZ", elevation))
                .with(ObjectAnimator.ofInt(card, MarginProperty(), margin))
                .with(ObjectAnimator.ofInt(card, "strokeWidth", card.strokeWidth, strokeSize))
        }

        val imageAnimator = AnimatorSet().apply {
            play(ObjectAnimator.ofInt(image, MarginProperty(bottom = false), imageMarginTop))
        }
        val spaceAnimator = AnimatorSet().apply {
            play(ObjectAnimator.ofInt(space, LayoutHeightProperty, itemHeight))
        }
        val nameAnimator = ObjectAnimator.ofFloat(name, TextSizeProperty, textSize)
        val priceAnimator = ObjectAnimator.ofFloat(price, TextSizeProperty, textSize)

        AnimatorSet()
            .apply {
                playTogether(
                    cardAnimator,
                    imageAnimator,
                    spaceAnimator,
                    nameAnimator,
                    priceAnimator
                )
            }
            .also {
                // The tags are written as soon as the animation starts. A later call with the same
                // state returns early instead of restarting it, and a later opposite call finds
                // this animator to cancel.
                it.start()
                itemView.setTag(R.id.tag_animator, it)
                itemView.setTag(R.id.tag_selected, selected)
            }
    }
}
