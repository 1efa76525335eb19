/*
 * A FrameLayout that inflates a tabbed form where the user either types a jersey name and number
 * or picks a player, with extension functions for reading, writing and watching those values in a
 * way that suits two-way data binding. The init block wires the tab listener and the two text
 * watchers that report edits back through this view. Setters write only when the value differs, so
 * watchers are not fired by an unchanged value. showPlayerSelector reuses or creates the player
 * picker fragment in its container and pushes the given player into its view model.
 */
package se.velrivik.pitch.ui.custom.shop

import actions.ObjectConsumer
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.TabbedFormBinding
import inscription.InscriptionNameChangeWatcher
import app.inscription.InscriptionNameTextWatcher
import inscription.InscriptionNumberChangeWatcher
import app.inscription.InscriptionNumberTextWatcher
import app.inscription.InscriptionOptionChangeListener as InscriptionOptionChangeNotifier
import app.inscription.InscriptionTabSelectedListener
import kotlin.jvm.internal.Ref
import app.viewmodel2.PlayerSearchViewModel
import app.binding2.PlayerSelectFragment
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.JerseyPlayer
import se.velrivik.pitch.model.entities.shop.InscriptionOption
import selector.PlayerSelectionRunnable

class JerseyEditInscriptionView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Inflated with attachToParent true, so the form's views become children of this FrameLayout.
     */
    val binding: TabbedFormBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.jersey_inscription_customize_view, this, true)

    /**
     * Filled by addOptionChangeListener; the shown code only adds entries and never removes them.
     */
    val optionChangeListeners: MutableList<InscriptionOptionListener> = ArrayList()

    interface InscriptionOptionListener {
        fun onOptionChanged(option: InscriptionOption)
    }

    init {
        // Registered before any tab exists, so it also sees the selection TabLayout makes when the
        // first tab is added.
        binding.tabLayout.addOnTabSelectedListener(InscriptionTabSelectedListener(this))

        // configures the tabs from code
        val tabs = listOf(InscriptionOption.SELF_INPUT, InscriptionOption.PLAYER_SELECTION).map {
            val tab = binding.tabLayout.newTab()
            tab.setText(it.titleRes) // Create a tab with title
            // The tag lets getSelectedOption map a tab back to its option; the list order puts
            // SELF_INPUT at index 0 and PLAYER_SELECTION at index 1, which selectTabForOption
            // relies on.
            tab.tag = it
            tab
        }
        tabs.forEach { binding.tabLayout.addTab(it) }

        // emailField carries the inscription name and passwordField the number, as the getters and
        // setters below also assume.
        binding.emailField.addTextChangedListener(InscriptionNameTextWatcher(this))
        binding.passwordField.addTextChangedListener(InscriptionNumberTextWatcher(this))
    }

}

/**
 * Throws if no tab is selected, since position -1 gives a null tab and the !! fails.
 */
fun JerseyEditInscriptionView.getSelectedOption() =
        binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition())!!.tag as InscriptionOption

fun JerseyEditInscriptionView.getNumberText() = binding.passwordField.text.toString()

fun JerseyEditInscriptionView.getNameText() = binding.emailField.text.toString()

/**
 * Skipping equal text keeps the text watchers from firing on a value the field already shows.
 */
fun JerseyEditInscriptionView.setNumberText(s: String?) {
    if (s != binding.passwordField.text.toString()) {
        binding.passwordField.setText(s)
    }
}

fun JerseyEditInscriptionView.setNameText(s: String?) {
    if (s != binding.emailField.text.toString()) {
        binding.emailField.setText(s)
    }
}

fun JerseyEditInscriptionView.showPlayerSelector(
        player: JerseyPlayer?,
        fragmentManager: FragmentManager?,
        playerListener: ObjectConsumer<JerseyPlayer>?
) {
    // With a null manager nothing happens, and the listener is not attached.
    fragmentManager?.let { fm ->
        val fragment = Ref.ObjectRef<Fragment?>()
        val selector = fm.findFragmentById(R.id.playersSelector_container) as? PlayerSelectFragment<JerseyPlayer>
        fragment.element = selector
        // No picker exists yet, so one is created for the shop source with search off and nested
        // scrolling on.
        if (selector == null) {
            val selectorType = PlayerSearchViewModel.Source.SHOP
            fragment.element = PlayerSelectFragment<JerseyPlayer>().apply {
                arguments = Bundle().apply {
                    putSerializable("selector_type", selectorType)
                    putBoolean("nested_scroll", true)
                    putBoolean("search_enabled", false)
                }
            }
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.playersSelector_container, fragment.element as Fragment, null)
            transaction.commit()
            // commit() runs the transaction later, so the selection runnable and the given
            // player are posted 100 ms afterwards and read the fragment through the shared holder
            // (skipped once it is no longer added, as its view models are then out of reach).
            postDelayed(PlayerSelectionRunnable(fragment, playerListener), 100)
            // Posted with the same delay after PlayerSelectionRunnable, so it runs after that
            // runnable on the view's handler.
            postDelayed({
                val created = fragment.element as PlayerSelectFragment<JerseyPlayer>
                // postValue delivers on the main thread later; the comparison avoids re-emitting
                // the player already selected.
                if (created.isAdded && player != created.selectorViewModel.selectedPlayer.value) {
                    created.selectorViewModel.selectedPlayer.postValue(player)
                }
            }, 100)
        } else {
            // An existing picker is updated at once with no delay.
            if (player != selector.selectorViewModel.selectedPlayer.value) {
                (fragment.element as PlayerSelectFragment<JerseyPlayer>).selectorViewModel.selectedPlayer.postValue(player)
            }
        }
    }
}

/**
 * Each call adds another watcher, so calling twice notifies the binding twice per edit.
 */
fun JerseyEditInscriptionView.addNameChangeListener(nameAttrChange: InverseBindingListener) {
    binding.emailField.addTextChangedListener(InscriptionNameChangeWatcher(nameAttrChange))
}

fun JerseyEditInscriptionView.addNumberChangeListener(numberAttrChange: InverseBindingListener) {
    binding.passwordField.addTextChangedListener(InscriptionNumberChangeWatcher(numberAttrChange))
}

/**
 * The wrapper is stored for later dispatch, and onChange runs at once so the binding reads the
 * current option right away.
 */
fun JerseyEditInscriptionView.addOptionChangeListener(inscriptionOptionAttrChange: InverseBindingListener) {
    val listener = InscriptionOptionChangeNotifier(inscriptionOptionAttrChange)
    optionChangeListeners.add(listener)
    inscriptionOptionAttrChange.onChange()
}

fun JerseyEditInscriptionView.selectTabForOption(option: InscriptionOption?) {
    when (option) {
        InscriptionOption.PLAYER_SELECTION -> binding.tabLayout.getTabAt(1)?.select()
        InscriptionOption.SELF_INPUT -> binding.tabLayout.getTabAt(0)?.select()
        // A null option falls back to the first tab, the same as SELF_INPUT.
        null -> binding.tabLayout.getTabAt(0)?.select()
    }
}
