package live.stream.theq.theqkit.ui.game

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import live.stream.theq.theqkit.data.sdk.GameWinnerState

/** Loads a game winner's picture into an image view. */
interface MediaPresenter {
    fun loadWinnerImage(context: Context, gameWinnerState: GameWinnerState, imageView: ImageView, drawable: Drawable?)
}
