/*
 * Abstract data-binding base for the card video layout. A concrete subclass passes in the included
 * jersey card binding, the root constraint layout and the player view, and this class keeps them
 * in final fields next to a settable fragment reference.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import se.velrivik.pitch.ui.fragment.onboarding.v2.CardVideoRenderingFragment;

@SuppressWarnings("unchecked")
public abstract class CardVideoBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final ConstraintLayout rootLayout;
    public CardVideoRenderingFragment fragment;
    public CardVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, JerseyCardBinding includedLayout, ConstraintLayout rootView, PlayerView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout and rootView receive the same constraint layout object, so either name
        // reaches the one view.
        this.rootLayout = rootView;
        this.includedLayout = includedLayout;
        this.rootView = rootView;
        this.videoView = videoView;
    }
    @NonNull
    public final JerseyCardBinding includedLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final PlayerView videoView;
}
