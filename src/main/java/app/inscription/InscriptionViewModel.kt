/*
 * Holds the jersey inscription being edited: the chosen option, a typed name and number, and a
 * selected player. Each of these is a mediator live data seeded from the shop preferences. The
 * option, name and number re-post canSubmit from isInscriptionValid through their change
 * callbacks. A player goes through PlayerSelectionHandler, which also copies the player's name and
 * number into the text fields. applySelection writes the current state back to the preferences.
 * Values are set with postValue, so observers see them on a later main-thread pass rather than at
 * once.
 */
package app.inscription

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.ShopPreferences
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.JerseyPlayer
import se.velrivik.pitch.model.entities.shop.InscriptionOption
import se.velrivik.pitch.model.entities.shop.InscriptionOption.PLAYER_SELECTION
import se.velrivik.pitch.model.entities.shop.InscriptionOption.SELF_INPUT
import se.velrivik.pitch.utils.ObservedMediatorLiveData

class InscriptionViewModel(
    private val shopPreferences: ShopPreferences,
    @JvmField val resources: Resources
) {

    /**
     * canSubmit is declared further down but is lazy, so it is created on first use, which may
     * happen inside this callback.
     */
    val selectedOption: MutableLiveData<InscriptionOption?> =
        ObservedMediatorLiveData<InscriptionOption?> { oldValue, newValue ->
            canSubmit.postValue(isInscriptionValid(this))
        }.apply {
            // The stored option is forwarded unchanged; a null option is treated like SELF_INPUT
            // by isInscriptionValid.
            addSource(shopPreferences.inscriptionOption.asLiveData()) { postValue(it) }
        }

    val playerName: MutableLiveData<String?> =
        ObservedMediatorLiveData<String?> { oldValue, newValue ->
            canSubmit.postValue(isInscriptionValid(this))
        }.apply {
            addSource(shopPreferences.inscriptionName.asLiveData()) { postValue(it) }
            // Each user change re-posts the name in this order of precedence: the stored
            // inscription name, then the user's full name, then "". Unlike the number below, the
            // field's own current value is not consulted.
            addSource(CurrentUser.userLiveData) {
                postValue(shopPreferences.inscriptionName.value ?: it?.displayName ?: "")
            }
        }

    val playerNumber: MutableLiveData<String?> =
        ObservedMediatorLiveData<String?> { oldValue, newValue ->
            canSubmit.postValue(isInscriptionValid(this))
        }.apply {
            // A stored Int becomes its decimal string, so 7 is posted as "7"; a null stored value
            // posts null.
            addSource(shopPreferences.inscriptionNumber.asLiveData()) { postValue(it?.toString()) }
            addSource(CurrentUser.userLiveData) {
                // A typed or stored number wins over the user's favourite number. With none of
                // them, the field stays null.
                postValue(
                    value
                    ?: shopPreferences.inscriptionNumber.value?.toString()
                    ?: it?.favoritePlayerNumber?.let { number -> "$number" }
                )
            }
        }

    /**
     * Built on first access, for example by isInscriptionValid when the option is
     * PLAYER_SELECTION, by getPlayer or by applySelection. PlayerSelectionHandler is its change
     * callback, so picking a player also overwrites the name and number fields.
     */
    val playerSelection: MutableLiveData<JerseyPlayer?> by lazy {
        ObservedMediatorLiveData<JerseyPlayer?>(PlayerSelectionHandler(this)).apply {
            addSource(shopPreferences.playerForJersey.asLiveData()) { player ->
                postValue(player)
            }
        }
    }

    /**
     * Starts from isInscriptionValid at creation and is then kept current by the fields' callbacks
     * through postValue.
     */
    val canSubmit: MutableLiveData<Boolean> by lazy { MutableLiveData(isInscriptionValid(this)) }

    /** The names the shop's jersey card binding (Java) reads for the fields above. */
    @JvmField val name: MutableLiveData<String?> = playerName
    /**
     * These are the same objects as playerNumber and selectedOption, not copies, so a value set
     * through either name is seen through both.
     */
    @JvmField val number: MutableLiveData<String?> = playerNumber
    @JvmField val inscriptionOption: MutableLiveData<InscriptionOption?> = selectedOption

    /**
     * Read-only view of playerSelection; calling this creates the lazy field.
     */
    fun getPlayer(): LiveData<JerseyPlayer?> = playerSelection

    /**
     * Confirms the edited inscription (the jersey screen's confirm buttons): it is written to the
     * shop preferences by applySelection, and the fields go on following the stored values.
     */
    fun reset() = applySelection()

    /**
     * Writes the edited state into the shop preferences, and the option decides where the name and
     * number come from. Example: with PLAYER_SELECTION and a player numbered "10", the stored name
     * becomes the player's name, inscriptionNumber becomes 10 and playerForJersey becomes that
     * player. With any other option, null included, the typed fields are saved and playerForJersey
     * is set to null.
     */
    fun applySelection() {
        val selected = selectedOption.value
        if (selected == null) {
            shopPreferences.inscriptionOption.clear()
        } else {
            shopPreferences.inscriptionOption.value = selected
        }
        when(selected) {
            PLAYER_SELECTION -> {
                val selectedPlayer = playerSelection.value
                shopPreferences.setInscriptionName(selectedPlayer?.name)
                // A missing player, or a number that is not an integer such as "" or "10a", clears
                // the stored number instead of saving one.
                val inscriptionNumber = selectedPlayer?.number?.toIntOrNull()
                when(inscriptionNumber) {
                    null -> {
                        shopPreferences.inscriptionNumber.clear()
                    }
                    else -> {
                        shopPreferences.inscriptionNumber.value = inscriptionNumber
                    }
                }
                shopPreferences.playerForJersey.value = selectedPlayer
            }
            else -> {
                shopPreferences.setInscriptionName(playerName.value)
                // The typed number is parsed the same way: "23" is stored as 23, while blank or
                // non-numeric text clears the stored number.
                val inscriptionNumber = playerNumber.value?.toIntOrNull()
                when(inscriptionNumber) {
                    null -> shopPreferences.inscriptionNumber.clear()
                    else -> shopPreferences.inscriptionNumber.value = inscriptionNumber
                }
                shopPreferences.playerForJersey.value = null
            }
        }
    }

    companion object {
        @JvmStatic
        fun isInscriptionValid(viewModel: InscriptionViewModel): Boolean {
            return when {
                viewModel.selectedOption.value == PLAYER_SELECTION -> {
                    viewModel.playerSelection.value != null
                }
                // Any option value other than these three cases throws
                // NoWhenBranchMatchedException.
                viewModel.selectedOption.value == SELF_INPUT || viewModel.selectedOption.value == null -> {
                    !viewModel.playerName.value.isNullOrBlank() && viewModel.playerNumber.value != null
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

/** The name the inscription defaults to: the user's full name. */
private val se.velrivik.pitch.model.entities.response.User.displayName: String?
    get() = fullName

/** The shirt number of the user's favourite player, the number the inscription defaults to. */
private val se.velrivik.pitch.model.entities.response.User.favoritePlayerNumber: Int?
    get() = favoritePlayerShirtNumber
