/*
 * Handles a loaded animation composition for a like button. The composition is stored as the like
 * state and installed in the button's animation drawable. A rendering layer type is then chosen
 * from features of the composition. Finally the button is refreshed, an optional icon transformer
 * is applied and a new layout is requested.
 */
package app.ui.elements;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import se.velrivik.pitch.ui.custom.LikeButton;

public final class LikeStateListener implements LottieListener<LottieComposition> {
    public final LikeButton likeButton;

    public LikeStateListener(LikeButton likeButton) {
        this.likeButton = likeButton;
    }

    @Override
    public final void onResult(LottieComposition state) {
        LikeButton button = likeButton;
        button.setLikeState(state);
        // The drawable's callback is set to the button before the composition is set, so the
        // drawable's invalidations reach the button.
        button.animationDrawable.setCallback(button);
        button.animationDrawable.setComposition(state);
        // software layer unless the state allows a hardware one
        int layerType = View.LAYER_TYPE_SOFTWARE;
        // Hardware is chosen only with at most 4 masks and mattes and with no dash pattern or API
        // 28 or above. A dashed composition on API 26 stays on software.
        if ((!state.hasDashPattern() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && state.getMaskAndMatteCount() <= 4) {
            layerType = View.LAYER_TYPE_HARDWARE;
        }
        // The layer type is changed only when it differs from the button's current one.
        if (layerType != button.getLayerType()) {
            button.setLayerType(layerType, null);
        }
        button.refresh();
        LikeButton.IconTransformer transformer = button.transformer;
        if (transformer != null) {
            Context context = button.getContext();
            transformer.transform(context, button.animationDrawable);
        }
        // The button is measured again for the new composition.
        button.requestLayout();
    }

}
