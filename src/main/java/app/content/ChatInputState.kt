package app.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.state.ChatMessageState
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.chat.OnboardingPlayer
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.utils.mapLiveData
import java.util.Date

/**
 * What the user has entered so far in the registration chat: the card's names, the favourite
 * player, the jersey, birthday and phone, and the text of the keyboard in use. The steps' payloads
 * are built from it, and the onboarding card is bound to it. Java bindings read the fields.
 */
class ChatInputState {
    @JvmField val firstName = MutableLiveData<String?>()
    @JvmField val lastName = MutableLiveData<String?>()
    @JvmField val player = MutableLiveData<OnboardingPlayer?>()
    @JvmField val gender = MutableLiveData<Gender?>()
    /** The jersey genders the current step offers, in wheel order. */
    @JvmField val genders = MutableLiveData<List<Gender>>()
    /** The full phone number, dial code included. */
    @JvmField val phone = MutableLiveData<String?>()
    @JvmField val birthday = MutableLiveData<Date?>()
    /** The squad player whose birthday is nearest the user's. */
    @JvmField val birthdayMatchPlayer = MutableLiveData<Player?>()
    /** Text of the keyboard in use (the jersey size, the e-mail). */
    @JvmField val inputText = MutableLiveData<String?>()
    @JvmField val selectedAnswer: LiveData<Answer?> = MutableLiveData()
    /** Fires when the keyboard's done action is pressed on the card. */
    @JvmField val editorDoneEvent = ChatMessageState<Unit?>()
    @JvmField val isPremium: LiveData<Boolean> = CurrentUser.userLiveData.mapLiveData { it?.isGoldMember == true }
    @JvmField val inputLocked = MutableLiveData(false)
    @JvmField val enabled = MutableLiveData(true)

    val nameValid: LiveData<Boolean> = firstName.mapLiveData(FirstNameNonBlankCheck(this))
    val surnameValid: LiveData<Boolean> = lastName.mapLiveData(LastNameNonBlankCheck(this))
}
