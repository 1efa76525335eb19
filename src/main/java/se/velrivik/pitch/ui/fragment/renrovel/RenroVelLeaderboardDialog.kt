/*
 * Shows a bottom sheet leaderboard for the quiz game passed in the navigation arguments. When the
 * binding is created, it marks the view model as loading. It then either fetches categories and
 * maps them to players, or uses an empty list when the flavor disables leaderboards. The work runs
 * on the IO scheduler and delivers on the main thread to the error and loaded handlers. The view
 * model keeps that subscription. The list rows use an ItemBinding built by LeaderboardItemBuilder,
 * with a ScoreScaler carried as an extra.
 */
package se.velrivik.pitch.ui.fragment.renrovel

import app.adapter.ItemBinding
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import app.databinding.RenroVelLeaderboardBinding
import kotlin.math.max
import app.renrovel.LeaderboardErrorHandler
import app.renrovel.LeaderboardLoadedHandler
import app.renrovel.RenroVelLeaderboardViewModel
import app.pipeline.ListTransformMapper
import app.privatia.RenroVelLeaderboardDialogArgs
import app.privatia.PairScorer
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.renrovel.RenroVelPlayer
import se.velrivik.pitch.utils.BottomSheetBindingDialogFragment
import se.velrivik.pitch.utils.KbfcFlavorConfig

class RenroVelLeaderboardDialog :
    BottomSheetBindingDialogFragment<RenroVelLeaderboardBinding>(R.layout.fragment_live_quiz_leaderboard) {

    private val viewModel by viewModels<RenroVelLeaderboardViewModel>()
    private val navArgs by navArgs<RenroVelLeaderboardDialogArgs>()

    /** The view model for the layout's binding (the property itself is private). */
    fun leaderboardViewModel(): RenroVelLeaderboardViewModel = viewModel

    /**
     * Maps a rank to a share of the total, floored at 0.15. For example, with total 10, rank 2
     * gives 8/10 = 0.8, while rank 9 gives 0.1, which is raised to 0.15. The division is done in
     * floating point.
     */
    class ScoreScaler : PairScorer {
        override fun computeScore(rank: Int, total: Int): Float =
            max(0.15f, (total - rank).toFloat() / total)
    }

    /**
     * A mutable builder whose setters return this so calls can be chained; build() turns the
     * current settings into a fixed ItemBinding.
     */
    class LeaderboardItemBuilder(private val layoutRes: Int) : ItemBinding.Builder<RenroVelPlayer> {
        var mLifecycleOwner: LifecycleOwner? = null
        val mExtras = SparseArray<Any>()
        var mHandler: (RenroVelPlayer) -> Boolean = { true }
        var mItemVariableId = 0
        var mPositionVariableId = 0
        var mItemCountVariableId = 0
        var mDiffCallback: DiffUtil.ItemCallback<*>? = null
        val mClickListeners = SparseArray<(View, RenroVelPlayer) -> Unit>()
        var mOnBind: (ViewDataBinding, RenroVelPlayer, Int, Int) -> Unit = { _, _, _, _ -> }

        /**
         * Click listeners and extras are cloned, and the other settings are copied, so later
         * builder changes leave this binding unchanged. mOnBind is the exception, because it is
         * read from the builder on every bind.
         */
        override fun build(): ItemBinding<RenroVelPlayer> = object : ItemBinding<RenroVelPlayer> {
            private val clickListeners: SparseArray<(View, RenroVelPlayer) -> Unit> =
                mClickListeners.clone()
            override val itemVariableId: Int = mItemVariableId
            override val positionVariableId: Int = mPositionVariableId
            override val itemCountVariableId: Int = mItemCountVariableId
            override val layoutResId: Int = layoutRes
            override val lifecycleOwner: LifecycleOwner? = mLifecycleOwner
            override val extras: SparseArray<Any> = mExtras.clone()
            private val handler: (RenroVelPlayer) -> Boolean = mHandler
            override val diffCallback: DiffUtil.ItemCallback<*>? = mDiffCallback

            // Accepts only RenroVelPlayer items that also pass the handler; the default handler
            // accepts every player.
            override fun canHandle(item: Any?): Boolean = item is RenroVelPlayer && handler(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // The cast throws for any item that is not a RenroVelPlayer, so this relies on
                // canHandle having accepted the item.
                mOnBind(binding, item as RenroVelPlayer, position, itemCount)
            }

            // Walks the SparseArray by index, where each key is a view ID. The item captured here
            // is the one passed to every later click.
            override fun setupClickListeners(view: View, item: Any?) {
                val listeners = clickListeners
                val size = listeners.size()
                for (index in 0 until size) {
                    val key = listeners.keyAt(index)
                    val onClick = listeners.valueAt(index)
                    // A key of -1 attaches the listener to the item's root view.
                    val target: View = if (key == -1) view else view.findViewById(key)
                    target.setOnClickListener { onClick(it, item as RenroVelPlayer) }
                }
            }
        }

        /**
         * Putting an existing ID replaces its earlier value.
         */
        override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<RenroVelPlayer> {
            mExtras.put(id, value)
            return this
        }

        override fun setHandler(handler: (RenroVelPlayer) -> Boolean): ItemBinding.Builder<RenroVelPlayer> {
            mHandler = handler
            return this
        }

        override fun setItemCountVariableId(id: Int): ItemBinding.Builder<RenroVelPlayer> {
            mItemCountVariableId = id
            return this
        }

        override fun setItemVariableId(id: Int): ItemBinding.Builder<RenroVelPlayer> {
            mItemVariableId = id
            return this
        }

        override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<RenroVelPlayer> {
            mLifecycleOwner = owner
            return this
        }

        /**
         * Each ID holds only one listener; a later call for the same ID replaces the earlier one.
         */
        override fun setOnItemClickListener(
            id: Int,
            onClick: (View, RenroVelPlayer) -> Unit
        ): ItemBinding.Builder<RenroVelPlayer> {
            mClickListeners.put(id, onClick)
            return this
        }

        override fun setPositionVariableId(id: Int): ItemBinding.Builder<RenroVelPlayer> {
            mPositionVariableId = id
            return this
        }
    }

    /**
     * The row binding for the list, created once per dialog instance. No handler or click
     * listeners are set, so every RenroVelPlayer is accepted and rows are not clickable.
     */
    @JvmField
    val adapter: ItemBinding<RenroVelPlayer> =
        LeaderboardItemBuilder(R.layout.item_live_quiz_leaderboard)
            .setItemVariableId(154)
            .setPositionVariableId(158)
            .setItemCountVariableId(157)
            .putExtra(7, ScoreScaler())
            .build()

    override fun onBindingCreated(binding: RenroVelLeaderboardBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val renroVel = navArgs.renroVel
        // Loading is flagged before the request is built, so the sheet shows the loading state
        // even when the empty-list branch is taken.
        viewModel.isLoading.value = true
        val renroVelUpdater = viewModel.renroVelUpdater
        val leaderboardPlayers = if (KbfcFlavorConfig.settings().leaderboardEnabled) {
            // The shared LEADERBOARD_PLAYERS mapper is cast unchecked to a function from a
            // nullable category to a player list.
            renroVelUpdater.renroVelApi.get().fetchCategories(renroVel.game)
                .map(@Suppress("UNCHECKED_CAST") (ListTransformMapper.LEADERBOARD_PLAYERS as io.reactivex.rxjava3.functions.Function<se.velrivik.pitch.utils.NullableValue<live.stream.theq.theqkit.data.sdk.Category>, List<RenroVelPlayer>>))
        } else {
            // Falls back to an empty leaderboard.
            Single.just(emptyList<RenroVelPlayer>())
        }

        // The view model holds the subscription under the key "user". subscribeBy takes the error
        // handler first and the success handler second.
        viewModel.setDisposable(
            "user",
            leaderboardPlayers.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                LeaderboardErrorHandler(viewModel),
                LeaderboardLoadedHandler(viewModel)
            )
        )
    }

}
