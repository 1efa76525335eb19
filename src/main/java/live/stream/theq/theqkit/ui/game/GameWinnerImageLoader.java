/*
 * MediaPresenter that only shows the supplied drawable in the image view; the context and winner
 * state are not used, so no image is fetched.
 */
package live.stream.theq.theqkit.ui.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import live.stream.theq.theqkit.data.sdk.GameWinnerState;

public final class GameWinnerImageLoader implements MediaPresenter {
    @Override
    public void loadWinnerImage(Context context, GameWinnerState gameWinnerState, ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }
}
