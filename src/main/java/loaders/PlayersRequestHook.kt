package loaders

import app.events.LoadingState
import app.viewmodel2.PlayersViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Runs when the players request starts: the list shows its loading state until a result comes.
 */
class PlayersRequestHook(private val viewModel: PlayersViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.refreshState.onNext(LoadingState())
    }
}
