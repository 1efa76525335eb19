package app.onboarding3

import se.velrivik.pitch.model.entities.chat.response.ChatStep

// ChatStep's reactions and keyboard as the chat view model reads them (ChatStep declares them as
// getReactions()/getKeyboard() functions).

internal val ChatStep.reactions
    get() = getReactions()

internal val ChatStep.keyboard
    get() = getKeyboard()
