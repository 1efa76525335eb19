/*
 * A horizontal row that shows one popular choice's rank, id and percentage. setRow binds a
 * ChoiceResultState, or hides and blanks the row when the state is null. The same view can be
 * bound again and again, so each branch resets what it does not set.
 */
package live.stream.theq.theqkit.ui.game

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import java.text.DecimalFormat
import live.stream.theq.theqkit.R
import live.stream.theq.theqkit.data.sdk.ChoiceResultState

@Keep
class PopularChoiceTopRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * The trailing % makes format multiply its argument by 100 and append a percent sign, with no
     * fraction digits.
     */
    val decimalFormat = DecimalFormat("##%")

    init {
        LayoutInflater.from(context).inflate(R.layout.theqkit_row_popular_choice_top, this, true)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * This empties the text fields so a hidden row keeps no values from an earlier bind.
     */
    private fun clearRow() {
        background = null
        findViewById<TextView>(R.id.rank).text = ""
        findViewById<TextView>(R.id.choiceText).text = ""
        findViewById<TextView>(R.id.percentage).text = ""
    }

    fun setRow(rank: Int, state: ChoiceResultState?, currentChoiceId: String?, wasAnswerCorrect: Boolean) {
        if (state == null) {
            visibility = GONE
            clearRow()
        } else {
            // Only the row matching the user's current choice gets the translucent highlight.
            if (currentChoiceId != null && currentChoiceId == state.id) {
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.theqkit_white_40p_transparent
                    )
                )
            } else {
                // The background is cleared explicitly, so a highlight from an earlier bind does
                // not stay on the row.
                background = null
            }

            findViewById<TextView>(R.id.rank).let {
                it.text = rank.toString()
                // The rank colour follows whether the answer was correct, not the row's own
                // choice.
                val colorResId = if (wasAnswerCorrect) {
                    R.color.theqkit_game_overlay_correct
                } else {
                    R.color.theqkit_game_overlay_incorrect
                }
                it.setTextColor(ContextCompat.getColor(context, colorResId))
            }

            findViewById<TextView>(R.id.choiceText).let {
                it.text = state.id
            }

            findViewById<TextView>(R.id.percentage).let {
                // Dividing by 100 offsets the multiply done by the % pattern, so the shown figure
                // stays on the ratio's own scale.
                val percent = state.userResponseRatio / 100
                it.text = decimalFormat.format(percent)
            }

            visibility = VISIBLE
        }
    }
}
