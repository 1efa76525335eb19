package se.velrivik.pitch.ui.fragment.onboarding.v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.content.ChatInputState
import kotlin.reflect.KProperty1
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

/** The property that identifies a chat item across list updates: its id. */
val ReactionKey: KProperty1<Reaction, String?> = Reaction::id

/**
 * The form's entries (first and last name, player, gender, phone, birthday, free text) as one
 * list, emitted again whenever any of them changes.
 */
val ChatInputState.values: LiveData<List<Any?>>
    get() {
        val sources = listOf(firstName, lastName, player, gender, phone, birthday, inputText)
        return MediatorLiveData<List<Any?>>().apply {
            sources.forEach { source -> addSource(source) { value = sources.map { it.value } } }
        }
    }
