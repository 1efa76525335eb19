/*
 * Shows a bottom-sheet dialog that lists countries, recomputes the list whenever the search query
 * settles, and hands the tapped country to a caller-set callback before closing. The query in
 * searchQuery is debounced and combined with the full country list, then mapped by COUNTRY_GROUPS
 * and passed to loadData inside a lazy, so nothing loads until countries is first read. Two nested
 * builders each collect settings through chained setters, and build() snapshots them into an
 * ItemBinding: one for Country items and one for String items. Both bindings are merged into one
 * adapter. The two LiveData flags are handed to every country row as binding extras.
 */
package app.binding2

import actions.ObjectLambdaAdapter
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.ItemBindingSetBuilder
import app.adapter.NoOpItemAction
import android.app.Dialog
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.SingleObjectBinding
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.pipeline.ResponseMapper2
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment
import se.velrivik.pitch.utils.loadData

class CountryPickerFragment : BaseBindingBottomSheetFragment<SingleObjectBinding>(R.layout.fragment_country_picker) {

    override val instanceVariableId: Int = 51
    /**
     * Starts as a no-op, so a tap before a caller assigns a handler only closes the picker.
     */
    @JvmField var onCountrySelected: Function1<Country, Unit> = EmptyCountryHandler
    /**
     * Seeded with an empty query so combineLatest has a query value and can emit as soon as the
     * country list arrives, about 500 ms later because of the debounce.
     */
    val searchQuery = BehaviorSubject.createDefault("")
    /**
     * The same instance is put into the country rows' extras, so a value set here is seen by every
     * row bound to it.
     */
    var searchEnabled = MutableLiveData(true)
    var clearVisible = MutableLiveData(false)
    // search query combined with the full country list
    @JvmField
    val countries = lazy {
        // combineLatest emits only after both sources have emitted, then again whenever either
        // emits, so a new query re-runs the filter against the last loaded list. requireContext()
        // runs on first access, which must happen while the fragment is attached or it throws.
        loadData(
            Observable.combineLatest(
                searchQuery.distinctUntilChanged().debounce(500L, TimeUnit.MILLISECONDS),
                Country.getAll(requireContext()).toObservable(),
                CountryFilter<String, List<Country>, Any>()
            ).subscribeOn(Schedulers.io())
                .map(ResponseMapper2.COUNTRY_GROUPS)
        )
    }
    // country rows; a click passes the country on and closes the picker
    val countryAdapter = CountryItemBuilder(R.layout.view_item_country)
        .setItemVariableId(66)
        .putExtra(99, ObjectLambdaAdapter<Country> {
            // The callback runs before dismiss(), so the handler sees the picker still open.
            onCountrySelected(it)
            dismiss()
        })
        .putExtra(180, searchEnabled)
        .putExtra(179, clearVisible)
        .build()
    /**
     * Header rows are Strings; its canHandle accepts only String items, so it never claims a
     * Country row.
     */
    val headerAdapter = CountryHeaderBuilder(R.layout.view_item_country_header)
        .setItemVariableId(66)
        .build()
    /**
     * Country items can match only countryAdapter and String items only headerAdapter, because
     * each binding's canHandle checks the item type first; the fragment is passed as the lifecycle
     * owner for the bindings.
     */
    val adapter = ItemBindingSetBuilder()
        .addItemBinding(countryAdapter)
        .addItemBinding(headerAdapter)
        .setLifecycleOwner(this)
        .build()

    object EmptyCountryHandler : Function1<Country, Unit> {
        override fun invoke(country: Country) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_BottomSheet_Dialog)
        // A retained fragment keeps onCountrySelected, searchQuery and the lazy countries across
        // configuration changes instead of rebuilding them.
        retainInstance = true
    }

    /**
     * The cast throws if the base class does not produce a BottomSheetDialog; forcing
     * STATE_EXPANDED opens the sheet at full height instead of its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Setters store a value and return the builder for chaining; nothing is validated until
     * build().
     */
    class CountryItemBuilder(@LayoutRes private val layoutResId: Int) :
        ItemBinding.Builder<Country> {

        private var lifecycleOwner: LifecycleOwner? = null
        private var positionVariableId: Int = 0
        private var itemVariableId: Int = 0
        private var itemCountVariableId: Int = 0
        private var diffCallback: DiffUtil.ItemCallback<Any>? = null
        private val mExtras = SparseArray<Any?>()
        /**
         * The default predicate accepts every Country, so canHandle reduces to a type check unless
         * setHandler replaces it.
         */
        private var itemHandler: Function1<Country, Boolean> = AlwaysTruePredicate
        /**
         * Keyed by view id; registering the same id twice replaces the earlier listener.
         */
        private val mClickListeners = SparseArray<Function2<View, Country, Unit>>()
        /**
         * Called for every bound row through the builder reference, not a snapshot, so it is the
         * per-row hook beyond the variable ids.
         */
        private var bindingAction: Function4<ViewDataBinding, Country, Int, Int, Unit> =
            NoOpItemAction

        override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<Country> {
            this.itemVariableId = itemVariableId
            return this
        }

        override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<Country> {
            this.itemCountVariableId = itemCountVariableId
            return this
        }

        override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<Country> {
            this.positionVariableId = positionVariableId
            return this
        }

        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Country> {
            this.lifecycleOwner = lifecycleOwner
            return this
        }

        override fun putExtra(
            bindingVarId: Int,
            extra: Any?
        ): ItemBinding.Builder<Country> {
            mExtras.put(bindingVarId, extra)
            return this
        }

        override fun setHandler(handler: Function1<Country, Boolean>): ItemBinding.Builder<Country> {
            this.itemHandler = handler
            return this
        }

        override fun setOnItemClickListener(viewId: Int, onClick: Function2<View, Country, Unit>): ItemBinding.Builder<Country> {
            mClickListeners.put(viewId, onClick)
            return this
        }

        /**
         * Copies the current settings into a new binding; the SparseArrays are cloned so later
         * builder calls don't change an already built binding, though the extra objects
         * themselves, such as the LiveData flags, are shared.
         */
        override fun build(): ItemBinding<Country> {
            return object : ItemBinding<Country> {

                override val layoutResId = this@CountryItemBuilder.layoutResId
                override val itemVariableId = this@CountryItemBuilder.itemVariableId
                override val itemCountVariableId = this@CountryItemBuilder.itemCountVariableId
                override val positionVariableId = this@CountryItemBuilder.positionVariableId
                override val lifecycleOwner = this@CountryItemBuilder.lifecycleOwner
                override val extras = this@CountryItemBuilder.mExtras.clone()

                private val itemHandler = this@CountryItemBuilder.itemHandler
                private val clickListeners = this@CountryItemBuilder.mClickListeners.clone()
                override val diffCallback = this@CountryItemBuilder.diffCallback

                /**
                 * Null and non-Country items fail the type test before the predicate is called.
                 */
                override fun canHandle(item: Any?): Boolean {
                    return item is Country && itemHandler.invoke(item)
                }

                override fun onBindViewBinding(
                    binding: ViewDataBinding,
                    item: Any?,
                    position: Int,
                    itemCount: Int
                ) {
                    // The cast throws for a non-Country item, so this must only be called for
                    // items canHandle accepted.
                    this@CountryItemBuilder.bindingAction(binding, item as Country, position, itemCount)
                }

                /**
                 * For each registered id, View.NO_ID targets the row's root view, any other id is
                 * looked up inside the row and must exist there or the call fails on null. Each
                 * pass replaces the listener already set on that view.
                 */
                override fun setupClickListeners(view: View, item: Any?) {
                    for (i in 0 until clickListeners.size()) {
                        val viewId = clickListeners.keyAt(i)
                        val clickListener = clickListeners.valueAt(i)
                        (if (viewId == View.NO_ID) view else view.findViewById<View>(viewId))
                            .setOnClickListener(
                                CountryClickListener(
                                    clickListener,
                                    item
                                )
                            )
                    }
                }

            }
        }

        /**
         * The item is fixed when the listener is made, so a tap reports the item the row had when
         * setupClickListeners last ran.
         */
        class CountryClickListener(
            private val listener: Function2<View, Country, Unit>,
            private val item: Any?
        ) :
            View.OnClickListener {

            override fun onClick(view: View) {
                listener.invoke(view, item as Country)
            }

        }

    }

    /**
     * Mirrors CountryItemBuilder for String items, with the same snapshot in build() and the same
     * default predicate and binding action.
     */
    class CountryHeaderBuilder(@LayoutRes private val layoutResId: Int) :
        ItemBinding.Builder<String> {

        private var lifecycleOwner: LifecycleOwner? = null
        private var positionVariableId: Int = 0
        private var itemVariableId: Int = 0
        private var itemCountVariableId: Int = 0
        private var diffCallback: DiffUtil.ItemCallback<Any>? = null
        private val mExtras = SparseArray<Any?>()
        private var itemHandler: Function1<String, Boolean> = AlwaysTruePredicate
        private val mClickListeners = SparseArray<Function2<View, String, Unit>>()
        private var bindingAction: Function4<ViewDataBinding, String, Int, Int, Unit> =
            NoOpItemAction

        override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<String> {
            this.itemVariableId = itemVariableId
            return this
        }

        override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<String> {
            this.itemCountVariableId = itemCountVariableId
            return this
        }

        override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<String> {
            this.positionVariableId = positionVariableId
            return this
        }

        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<String> {
            this.lifecycleOwner = lifecycleOwner
            return this
        }

        override fun putExtra(
            bindingVarId: Int,
            extra: Any?
        ): ItemBinding.Builder<String> {
            mExtras.put(bindingVarId, extra)
            return this
        }

        override fun setHandler(handler: Function1<String, Boolean>): ItemBinding.Builder<String> {
            this.itemHandler = handler
            return this
        }

        override fun setOnItemClickListener(
            viewId: Int,
            onClick: Function2<View, String, Unit>
        ): ItemBinding.Builder<String> {
            mClickListeners.put(viewId, onClick)
            return this
        }

        override fun build(): ItemBinding<String> {
            // Same copying as the country build(): extras and click listeners are cloned at this
            // moment, while bindingAction is still read from the builder on each bind.
            return object : ItemBinding<String> {

                override val layoutResId = this@CountryHeaderBuilder.layoutResId
                override val itemVariableId = this@CountryHeaderBuilder.itemVariableId
                override val itemCountVariableId = this@CountryHeaderBuilder.itemCountVariableId
                override val positionVariableId = this@CountryHeaderBuilder.positionVariableId
                override val lifecycleOwner = this@CountryHeaderBuilder.lifecycleOwner
                override val extras = this@CountryHeaderBuilder.mExtras.clone()

                private val itemHandler = this@CountryHeaderBuilder.itemHandler
                private val clickListeners = this@CountryHeaderBuilder.mClickListeners.clone()
                override val diffCallback = this@CountryHeaderBuilder.diffCallback

                /**
                 * A null or non-String item is rejected before the predicate runs.
                 */
                override fun canHandle(item: Any?): Boolean {
                    return item is String && itemHandler.invoke(item)
                }

                override fun onBindViewBinding(
                    binding: ViewDataBinding,
                    item: Any?,
                    position: Int,
                    itemCount: Int
                ) {
                    this@CountryHeaderBuilder.bindingAction(binding, item as String, position, itemCount)
                }

                /**
                 * View.NO_ID means the row root; any other id has to be present in the header
                 * layout.
                 */
                override fun setupClickListeners(view: View, item: Any?) {
                    for (i in 0 until clickListeners.size()) {
                        val viewId = clickListeners.keyAt(i)
                        val clickListener = clickListeners.valueAt(i)
                        (if (viewId == View.NO_ID) view else view.findViewById<View>(viewId))
                            .setOnClickListener(HeaderClickListener(clickListener, item))
                    }
                }

            }
        }

        /**
         * Casts the stored item to String on each tap, so it must only be attached to rows holding
         * a String.
         */
        class HeaderClickListener(
            private val listener: Function2<View, String, Unit>,
            private val item: Any?
        ) :
            View.OnClickListener {

            override fun onClick(view: View) {
                listener.invoke(view, item as String)
            }

        }

    }


}
