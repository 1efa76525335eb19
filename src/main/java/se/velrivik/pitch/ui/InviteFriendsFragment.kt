/*
 * Shows the invite-friends screen: BindingFragment2 inflates the layout, the fragment reports its
 * view type, and the binding receives an adapter around an InviteFriendsAction for this fragment.
 */
package se.velrivik.pitch.ui

import android.os.Bundle
import actions.NoArgCallbackAdapter
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.databinding.InviteFriendsBinding
import comment.ui.InviteFriendsAction
import loyalty.LoyaltyViewModel
import matchview.MatchViewType
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2

class InviteFriendsFragment : BindingFragment2<ViewDataBinding>(R.layout.fragment_invite_friends) {

    /**
     * Scoped to the activity, so it is shared with its other fragments.
     */
    val viewModel by activityViewModels<LoyaltyViewModel>()

    override val viewEvent: MatchViewType? = MatchViewType.InviteFriendsView


    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Narrowed to the generated binding type so its setter can be called.
        val binding = binding as InviteFriendsBinding
        binding.setViewModel(NoArgCallbackAdapter(InviteFriendsAction(this)))
    }

}
