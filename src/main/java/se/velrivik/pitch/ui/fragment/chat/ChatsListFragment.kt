/*
 * Shows the chat list and sends both row taps and an incoming chat id argument to the chat screen
 * through the same goToChat call. The row adapter is built lazily, and each row's click lambda
 * passes its Chat so the fragment navigates with that chat's id. onCreate forwards the navigation
 * argument only on a fresh creation, so a fragment rebuilt from saved state does not navigate a
 * second time.
 */
package se.velrivik.pitch.ui.fragment.chat

import android.os.Bundle
import actions.ObjectLambdaAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.chat.ActionChatsListFragmentToChatFragment
import app.chat.ChatBindingBuilder
import app.chat.ChatListViewModel
import app.chat.ChatsListFragmentArgs
import app.databinding.ChatsListFragmentBinding
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.chat.Chat
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.navigateSafe

class ChatsListFragment : BindingFragment2<ChatsListFragmentBinding>(R.layout.fragment_chats_list) {

    private val navArgs: ChatsListFragmentArgs by navArgs()

    val viewModel: ChatListViewModel by viewModels()

    // Argument value meaning "no chat to open"
    private val noChatId = -1L

    /**
     * Built on first access; a row tap hands its Chat to the lambda, which looks up the nav
     * controller at tap time and navigates with chat.id.
     */
    val adapter by lazy {
        val builder = ChatBindingBuilder(R.layout.item_chat)
        builder.setItemVariableId(66)
        builder.putExtra(118, ObjectLambdaAdapter { chat: Chat -> goToChat(chat.id) })
        builder.build()
    }

    fun goToChat(
        chatId: Long,
    ) {
        findNavController().navigateSafe(
            ActionChatsListFragmentToChatFragment(
                chatId
            )
        )
    }

    /**
     * The argument is checked when the fragment is first created, so a valid chat id jumps
     * straight past the list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // open chat
        if (savedInstanceState == null && navArgs.chatId != noChatId) {
            // For example, rotating while the opened chat is on screen rebuilds this fragment with
            // a non-null bundle, so the chat is not pushed again; a chatId of -1 never navigates.
            goToChat(
                chatId = navArgs.chatId
            )
        }
    }
}
