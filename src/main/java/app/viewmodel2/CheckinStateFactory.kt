/*
 * Builds a Boolean LiveData for the check-in state of a MatchViewModel from its match, feed tab
 * and comment tab. A change in any of the three sources recomputes the value from all three
 * current values and posts it. The JvmStatic overload lets a caller pass its own values, with each
 * null taking the view model's current one.
 */
package app.viewmodel2

import androidx.lifecycle.MediatorLiveData
import se.velrivik.pitch.utils.FlavorConfig

object CheckinStateFactory {
  private fun MediatorLiveData<Boolean>.updateCheckinState(
      viewModel: MatchViewModel,
      needCheckin: Boolean = viewModel.match.value?.needCheckin ?: false,
      feedTab: MatchViewModel.FeedTab = viewModel.feedTabLiveData.value ?: MatchViewModel.FeedTab.FEED,
      commentTab: MatchViewModel.CommentTab = viewModel.commentTabLiveData.value ?: MatchViewModel.CommentTab.CLUB_COMMENTS
  ) {
    // The result is false only when check-in is enabled, the match needs no check-in, the feed tab
    // is FEED and the comment tab is COMMENTS; any other combination posts true.
    postValue(
        !FlavorConfig.instance.features().checkinEnabled || needCheckin || feedTab != MatchViewModel.FeedTab.FEED
        || commentTab == MatchViewModel.CommentTab.CLUB_COMMENTS
    )
  }

  /** For Java observers: a null argument takes the default above. */
  @JvmStatic
  fun updateCheckinState(
      viewModel: MatchViewModel,
      state: MediatorLiveData<Boolean>,
      needCheckin: Boolean?,
      feedTab: MatchViewModel.FeedTab?,
      commentTab: MatchViewModel.CommentTab?
  ) = state.updateCheckinState(
      viewModel,
      needCheckin ?: viewModel.match.value?.needCheckin ?: false,
      feedTab ?: viewModel.feedTabLiveData.value ?: MatchViewModel.FeedTab.FEED,
      commentTab ?: viewModel.commentTabLiveData.value ?: MatchViewModel.CommentTab.CLUB_COMMENTS
  )

  fun create(viewModel: MatchViewModel): MediatorLiveData<Boolean> {
    val state = MediatorLiveData<Boolean>()

    state.addSource(viewModel.match) { match ->
      state.updateCheckinState(viewModel)
    }

    state.addSource(viewModel.feedTabLiveData) { feedTab ->
      state.updateCheckinState(viewModel)
    }

    state.addSource(viewModel.commentTabLiveData) { commentTab ->
      state.updateCheckinState(viewModel)
    }

    return state
  }
}
