/*
 * Creates a new string-typed ChatMessageState on every call and serves as a lazy initializer.
 */
package app.viewmodel2

import app.state.ChatMessageState

class NewLiveDataFactory : () -> ChatMessageState<String> {

    override fun invoke() = ChatMessageState<String>()
}
