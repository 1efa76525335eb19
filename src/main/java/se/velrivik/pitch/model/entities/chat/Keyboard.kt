/*
 * Chat keyboard input modes, each paired with a display label.
 */
package se.velrivik.pitch.model.entities.chat

enum class Keyboard(val text: String) {
    TEXT("Text"), AUDIO("Audio"), PHOTO("Photo"), VIDEO("Video")
}
