/*
 * Shows a web game full screen by loading a partner page into a WebView. It reads the partner code
 * and game base URL from the TheQKit config and the token from the session, and needs a game
 * passed in the intent; if any of these is null it closes at once.
 */
package live.stream.theq.theqkit.ui.game

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import java.net.URLEncoder
import live.stream.theq.theqkit.R
import live.stream.theq.theqkit.TheQKit
import live.stream.theq.theqkit.data.sdk.GameResponse

@Keep
class WebViewGameActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or the call fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.theqkit_activity_webview_game)

        val partnerId = TheQKit.getInstance().getConfig().getPartnerCode()
        val baseUrl = TheQKit.getInstance().getConfig().getGameBaseUrl()
        val gameId = intent?.extras?.getParcelable<GameResponse>(KEY_GAME)?.id
        val qToken = TheQKit.getInstance().getSession().getToken()

        if (partnerId == null || baseUrl == null || gameId == null || qToken == null) finish()
        else {
            // The base URL is joined with no separator, so it must end with a slash; the token is
            // URL-encoded so that characters such as & cannot break the query.
            val url = "${baseUrl}partner/$partnerId?qToken=${URLEncoder.encode(qToken, "utf-8")}"
            findViewById<WebView>(R.id.theqkit_game_webview).apply {
                settings.javaScriptEnabled = true
                settings.builtInZoomControls = false
                settings.displayZoomControls = false
                // Lets the game's media play without a tap first.
                settings.mediaPlaybackRequiresUserGesture = false
                webChromeClient = NoPosterChromeClient()
                loadUrl(url)
            }
        }
    }

    companion object {
        /**
         * Extra key for the GameResponse parcelable read in onCreate.
         */
        const val KEY_GAME = "KEY_GAME"
    }
}
