/*
 * WebChromeClient that supplies a 1x1 bitmap as the video poster. A new bitmap starts fully
 * transparent, so no default poster graphic appears.
 */
package live.stream.theq.theqkit.ui.game;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;

public final class NoPosterChromeClient extends WebChromeClient {
    @Override
    public Bitmap getDefaultVideoPoster() {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }
}
