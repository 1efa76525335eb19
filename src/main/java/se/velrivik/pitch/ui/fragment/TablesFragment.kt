/*
 * Hosts a screen that shows league tables from the fragment-scoped view model and lets the user
 * turn the device freely while it is open. In onCreate it saves the orientation the activity had
 * requested and switches to full-sensor rotation, and onDestroy puts the saved value back, so
 * these two calls work as a pair. On each portrait or landscape change the fragment detaches and
 * re-attaches itself so the layout is rebuilt, then posts the new orientation to the view model.
 * The rotate menu item forces the opposite of the current orientation.
 */
package se.velrivik.pitch.ui.fragment

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import actions.ObjectLambdaAdapter
import app.adapter.ItemBinding
import app.binding2.TableEntryBinder
import app.binding2.TableSelectedAction
import app.databinding.TablesBinding
import app.binding.ItemBindingBuilder
import matchview.MatchViewType
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.observeInFragment
import app.viewmodel2.FixturesViewModel3

class TablesFragment : BindingFragment2<TablesBinding>(R.layout.fragment_tables) {

    override val viewEvent: MatchViewType = MatchViewType.TableView

    /**
     * Scoped to this fragment, so the detach and attach in onConfigurationChanged keep the same
     * instance and its loaded data.
     */
    val viewModel by lazy { ViewModelProvider(this).get(FixturesViewModel3::class.java) }

    /**
     * Lazy because viewLifecycleOwner can only be read once the view exists. It is also handed to
     * each table row as an extra.
     */
    private val matchResultItem by lazy {
        ItemBindingBuilder(R.layout.item_match_result)
            .setItemVariableId(83)
            .setLifecycleOwner(viewLifecycleOwner)
            .build()
    }


    val tableEntryItem by lazy {
        TableEntryBinder(R.layout.item_table_entry)
            .setItemVariableId(42)
            .setPositionVariableId(158)
            .setItemCountVariableId(68)
            .putExtra(60, false)
            .putExtra(84, matchResultItem)
            .putExtra(118, ObjectLambdaAdapter(TableEntryClickAction))
            .setLifecycleOwner(viewLifecycleOwner)
            .build()
    }


    /**
     * Orientation requested by the activity before this screen opened; stays 0 until onCreate
     * runs.
     */
    private var savedOrientation: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Captured before the override below, otherwise onDestroy would have nothing to restore.
        savedOrientation = requireActivity().requestedOrientation

        requireActivity().requestedOrientation = SCREEN_ORIENTATION_FULL_SENSOR
    }

    override fun onDestroy() {
        // Restored before super.onDestroy so the activity does not stay in full-sensor mode after
        // leaving.
        requireActivity().requestedOrientation = savedOrientation
        super.onDestroy()
    }

    // Re-attach the fragment so its layout is rebuilt for the new orientation
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Undefined or square configurations are ignored entirely.
        if (newConfig.orientation == ORIENTATION_LANDSCAPE || newConfig.orientation == ORIENTATION_PORTRAIT) {
            try {
                val fragmentManager = parentFragmentManager
                val currentFragment: Fragment? = this
                val fragmentTransaction = fragmentManager.beginTransaction()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Disabling reordering makes the detach and attach run in order instead of
                    // cancelling each other out, so the view really is destroyed and recreated.
                    fragmentTransaction.setReorderingAllowed(false)
                }
                fragmentTransaction.detach(currentFragment!!)
                fragmentTransaction.attach(currentFragment)
                fragmentTransaction.commit()
            } catch (e: Exception) {
                // Any failure is only printed, and the loading flag below is still posted.
                e.printStackTrace()
            }
            // Posts true in portrait and false in landscape; postValue delivers it on the main
            // thread later.
            viewModel.loading.postValue(newConfig.orientation == ORIENTATION_PORTRAIT)
        }
    }

    override fun onBindingCreated(binding: TablesBinding, savedInstanceState: Bundle?) {
        viewModel.selectedTableData.observeInFragment(this, TableSelectedAction(binding))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.rotate -> {
                // Picks the opposite of the current orientation: landscape becomes portrait, and
                // anything else becomes landscape. The lock holds until onDestroy restores the
                // saved value.
                activity?.requestedOrientation =
                    if(resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                        SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        SCREEN_ORIENTATION_LANDSCAPE
                    }

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
