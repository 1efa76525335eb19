package live.stream.theq.theqkit.ui.game

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import java.util.UUID
import live.stream.theq.theqkit.R
import live.stream.theq.theqkit.data.sdk.GameResponse
import live.stream.theq.theqkit.data.sdk.GameState
import live.stream.theq.theqkit.data.sdk.QuestionResultState
import live.stream.theq.theqkit.event.EventBus
import live.stream.theq.theqkit.event.ExitGameEvent
import live.stream.theq.theqkit.event.HeartNotUsedEvent
import live.stream.theq.theqkit.event.HeartUsedEvent
import live.stream.theq.theqkit.ui.player.PlayerFragment

/**
 * The native game screen: the game's video (PlayerFragment) with the questions over it
 * (QuestionFragment), the viewer count, the winners, and the offer of a heart after a wrong answer.
 * Started with the game in KEY_GAME and, optionally, its stream in KEY_STREAM_URL.
 */
@Keep
class SDKGameActivity : AppCompatActivity(), ExtraLifeDialogFragment.ExtraLifeListener {

    private val playerFragment: PlayerFragment by lazy { PlayerFragmentLookup(this).invoke() }

    private lateinit var viewModel: LiveGameViewModel

    private var game: GameResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.theqkit_activity_sdk_game)

        val game = intent?.extras?.getParcelable<GameResponse>(KEY_GAME)
        if (game == null) {
            finish()
            return
        }
        this.game = game
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.playerFragment, PlayerFragment())
                .replace(R.id.questionFragment, QuestionFragment())
                .commitNow()
        }
        intent?.getStringExtra(KEY_STREAM_URL)?.let { playerFragment.play(it) }
        findViewById<TextView>(R.id.gameTitle).text = game.theme?.displayName
        findViewById<LottieAnimationView>(R.id.usedHeartAnimationView).addAnimatorListener(HeartAnimationEndListener(this))

        viewModel = ViewModelProvider(this, LiveGameViewModel.Factory()).get(LiveGameViewModel::class.java)
        viewModel.liveGame.observe(this) { liveGame ->
            liveGame?.gameState?.observe(this, GameStateDispatcher<Any>(this))
            liveGame?.viewCount?.observe(this, ViewCountObserver<Any>(this))
        }
        viewModel.error.observe(this) { message ->
            if (message != null) Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
        viewModel.start(game)
    }

    fun onGameStatus(state: GameState) {
        findViewById<TextView>(R.id.gameTitle).text = state.game.theme?.displayName
    }

    fun onQuestionStarted(state: GameState) {
        findViewById<View>(R.id.questionFragment).visibility = View.VISIBLE
    }

    fun onQuestionEnded(state: GameState) {
        // The question fragment closes the choices itself; the screen keeps showing it.
    }

    /** After a wrong or missing answer the player may spend a heart to stay in the game. */
    fun onQuestionResult(state: GameState) {
        val result = state.currentQuestion as? QuestionResultState ?: return
        val correct = result.selection != null && result.choices.any { it.id == result.selection && it.correct }
        if (!correct && supportFragmentManager.findFragmentByTag(ExtraLifeDialogFragment.TAG) == null) {
            val dialog = ExtraLifeDialogFragment()
            dialog.extraLifeListener = this
            dialog.show(supportFragmentManager, ExtraLifeDialogFragment.TAG)
        }
    }

    fun onGameWinners(state: GameState) {
        val winners = state.winners ?: return
        findViewById<TextView>(R.id.gameWinners).apply {
            text = resources.getQuantityString(R.plurals.theqkit_game_winners, winners.count, winners.count)
            visibility = View.VISIBLE
        }
    }

    fun goBack() {
        gameUuid()?.let { EventBus.INSTANCE.publish(ExitGameEvent(it)) }
        finish()
    }

    fun updateViewCount(count: Long) {
        findViewById<TextView>(R.id.viewCount).text = getString(R.string.theqkit_game_viewers, count)
    }

    override fun onUseHeartClicked() {
        gameUuid()?.let { EventBus.INSTANCE.publish(HeartUsedEvent(it)) }
        findViewById<LottieAnimationView>(R.id.usedHeartAnimationView).apply {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    override fun onDenyUseHeart() {
        gameUuid()?.let { EventBus.INSTANCE.publish(HeartNotUsedEvent(it)) }
    }

    /** Leaving asks first; the dialog's confirm goes to the plain back handling. */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle(R.string.theqkit_game_leave_title)
            .setMessage(R.string.theqkit_game_leave_message)
            .setPositiveButton(R.string.theqkit_game_leave_confirm, BackPressedClickListener(this))
            .setNegativeButton(R.string.theqkit_game_leave_cancel, null)
            .show()
    }

    private fun leaveByBack() {
        super.onBackPressed()
    }

    /** The kit's events name games by UUID; a game id of another form has no events. */
    private fun gameUuid(): UUID? = try {
        game?.id?.let { UUID.fromString(it) }
    } catch (e: IllegalArgumentException) {
        null
    }

    companion object {
        const val KEY_GAME = "KEY_GAME"
        const val KEY_STREAM_URL = "KEY_STREAM_URL"

        /** The back handling of AppCompatActivity, for the leave dialog's confirm button. */
        @JvmStatic
        fun superOnBackPressed(activity: SDKGameActivity) {
            activity.leaveByBack()
        }
    }
}
