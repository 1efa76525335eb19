package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.viewmodel2.BasketballTableViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment
import app.binding2.BasketballTableEntryBuilder
import app.binding2.BasketballTablesFragmentArgs
import app.databinding.AppBarBinding

class BasketballTablesFragment :
    BindingFragment<AppBarBinding>(R.layout.fragment_basketball_tables) {

  /**
   * Scoped to this fragment's own store, so each fragment instance gets its own table view model,
   * and it survives configuration changes.
   */
  private val viewModel: BasketballTableViewModel by lazy {
    ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
        .get(BasketballTableViewModel::class.java)
  }
  private val navArgs by navArgs<BasketballTablesFragmentArgs>()
  /**
   * Lazy because viewLifecycleOwner is only available once the view exists; reading it earlier
   * throws.
   */
  @JvmField val tableAdapter = lazy {
    val builder = BasketballTableEntryBuilder(R.layout.item_basketball_table_entry)
    builder.setItemVariableId(42)
    builder.setPositionVariableId(158)
    builder.setItemCountVariableId(68)
    builder.putExtra(60, false)
    builder.setLifecycleOwner(viewLifecycleOwner)
    builder.build()
  }

  /** The app bar's background colour resource: the app's main colour on this screen. */
  @JvmField val appBarColor: LiveData<Int> = MutableLiveData(R.color.colorMain)

  /** The layout reads this fragment as its variable 51 (the table, its rows' binding, the app bar colour). */
  override fun getInstanceVariableId(): Int = 51

  /** The table view model the layout reads and refreshes. */
  fun getTableModel(): BasketballTableViewModel = viewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Gender is assigned before loadTable() so the load runs with the value from the navigation
    // arguments.
    viewModel.run {
      selectedGender = navArgs.gender
      loadTable()
    }
  }
}
