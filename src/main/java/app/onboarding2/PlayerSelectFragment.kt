package app.onboarding2

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.binding2.OnboardingPlayersFragment
import app.databinding.ContentFrameBinding
import app.onboarding3.OnboardingViewModel2
import se.velrivik.pitch.kbfc.R

/**
 * Keyboard of the favourite-player step: hosts the searchable player list in its frame, filled
 * with the players the step's first answer offers; picking one submits that answer.
 */
class PlayerSelectFragment : BaseOnboardingFragment<ContentFrameBinding>(R.layout.onboarding_v2_answers_select_player) {

    val viewModel by activityViewModels<OnboardingViewModel2>()

    override fun onBindingCreated(binding: ContentFrameBinding, savedInstanceState: Bundle?) {
        val frame = binding.root
        if (frame.id == View.NO_ID) frame.id = R.id.answers_player_list
        val picker = childFragmentManager.findFragmentById(frame.id) as? OnboardingPlayersFragment
            ?: OnboardingPlayersFragment().also {
                it.arguments = bundleOf("player_list" to answers.firstOrNull()?.choices.orEmpty().toTypedArray())
                childFragmentManager.beginTransaction().replace(frame.id, it).commitNow()
            }
        picker.selectorViewModel.selectedPlayer.observe(viewLifecycleOwner) { player ->
            player?.let(PlayerSelectedHandler(this))
        }
    }
}
