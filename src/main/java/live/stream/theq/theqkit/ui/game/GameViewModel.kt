package live.stream.theq.theqkit.ui.game

import androidx.lifecycle.ViewModel
import live.stream.theq.theqkit.repository.GameRepository

/** The game screen's view model; ScreenModule builds one per screen around the session's GameRepository. */
internal class GameViewModel(val gameRepository: GameRepository) : ViewModel()
