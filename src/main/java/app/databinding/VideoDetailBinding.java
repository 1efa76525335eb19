/*
 * Abstract binding for a video detail screen holding a player view, included bindings for content,
 * header, footer and toolbar, a web view, a view flipper, an app bar and a bottom sheet. It also
 * has a viewModel variable that the constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;

import app.binding2.StoriesFragment;
import se.velrivik.pitch.ui.custom.AppCompatWebView;
import se.velrivik.pitch.ui.custom.BottomSheetLinearLayout;

public abstract class VideoDetailBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final PlayerView player;

    // The names the generated binding (and its screen) use for these views and variables.
    public final VideoPlayerBinding story;
    public final ElementsListBinding livestream;
    public final BottomSheetLinearLayout promoSheet;
    public final LinearLayout promoHeader;
    public final ViewFlipper contentOverlay;
    public final ViewFlipper viewFlipper;
    public final LinearLayout linearLayout;
    public final ProfileHeaderBinding2 headerBinding;
    public final ElementsListBinding footerBinding;
    public final PlayerView playerView;
    public final BaseItemBinding toolbarBinding;
    public final VideoPlayerBinding contentBinding;
    public final AppCompatWebView webView;
    public final AppBarLayout appBarLayout;
    public final BottomSheetLinearLayout bottomSheet;
    public StoriesFragment viewModel;

    /**
     * Several views are kept under two names: player and playerView, story and contentBinding,
     * livestream and footerBinding, promoSheet and bottomSheet, promoHeader and linearLayout, and
     * contentOverlay and viewFlipper each hold the same object. Code using either name reaches one
     * view or binding, while headerBinding, toolbarBinding, webView and appBarLayout have a single
     * name.
     */
    public VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewFlipper viewFlipper, LinearLayout linearLayout, ProfileHeaderBinding2 headerBinding, ElementsListBinding footerBinding, PlayerView playerView, BaseItemBinding toolbarBinding, VideoPlayerBinding contentBinding, AppCompatWebView webView, AppBarLayout appBarLayout, BottomSheetLinearLayout bottomSheet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.player = playerView;
        this.story = contentBinding;
        this.livestream = footerBinding;
        this.promoSheet = bottomSheet;
        this.promoHeader = linearLayout;
        this.contentOverlay = viewFlipper;
        this.viewFlipper = viewFlipper;
        this.linearLayout = linearLayout;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.playerView = playerView;
        this.toolbarBinding = toolbarBinding;
        this.contentBinding = contentBinding;
        this.webView = webView;
        this.appBarLayout = appBarLayout;
        this.bottomSheet = bottomSheet;
    }
}
