package app.ui.elements;

import android.content.Context;
import android.os.Build;
import android.view.View;

import animation.LikeState;
import animation.ValueCallback;
import se.velrivik.pitch.ui.custom.LikeButton;

public final class LikeStateListener implements ValueCallback {
    public final LikeButton likeButton;

    public LikeStateListener(LikeButton likeButton) {
        this.likeButton = likeButton;
    }

    @Override
    public final void onValue(Object obj) {
        LikeButton button = likeButton;
        LikeState state = (LikeState) obj;
        button.likeState = state;
        button.animationDrawable.setCallback(button);
        button.animationDrawable.setLikeState(state);
        // software layer unless the state allows a hardware one
        int layerType = View.LAYER_TYPE_SOFTWARE;
        // Hardware layer only when render complexity is at most 4 and the state either has no
        // legacy rendering issue or runs on API 28 or higher.
        if ((!state.hasLegacyRenderingIssue || Build.VERSION.SDK_INT >= 28) && state.renderComplexity <= 4) {
            layerType = View.LAYER_TYPE_HARDWARE;
        }
        // The layer is set only on change, so repeated states keep the current layer.
        if (layerType != button.getLayerType()) {
            button.setLayerType(layerType, null);
        }
        button.refresh();
        LikeButton.Transformer transformer = button.transformer;
        if (transformer != null) {
            Context context = button.getContext();
            transformer.transform(context, button.animationDrawable);
        }
        // Layout is requested last, after the transformer may have changed the drawable.
        button.requestLayout();
    }

}
