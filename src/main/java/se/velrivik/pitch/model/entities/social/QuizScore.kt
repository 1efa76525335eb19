/*
 * Tracks a player's quiz result: correct answers are counted one call at a time, the completion
 * time is set when the quiz ends, and a fraction of players beaten comes from JSON. It can pass
 * between Android components as a Parcel, with writeToParcel and CREATOR handling fields in the
 * same order.
 */
package se.velrivik.pitch.model.entities.social

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

class QuizScore(
        @JsonName("better_than") val betterThen: Double? = null,
        @JsonName("completion_time") var completionTime: Int? = null,
        @JsonName("correct_answers") var correctAnswers: Int = 0,
        @JsonName("total_answers") val totalAnswers: Int
) : Serializable, Parcelable {

    fun answeredCorrect() {
        correctAnswers ++
    }

    fun endQuiz(time: Int) {
        completionTime = time
    }

    /**
     * The fraction is scaled and truncated, so 0.734 becomes 73; null gives 0.
     */
    val percentageBetterThan get() = betterThen?.times(100)?.toInt() ?: 0

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable field is written as a 0 or 1 presence flag, followed by its value only
        // when present; createFromParcel must read in this exact order.
        if (betterThen == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(betterThen)
        }
        if (completionTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(completionTime!!)
        }
        out.writeInt(correctAnswers)
        out.writeInt(totalAnswers)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<QuizScore> = object : Parcelable.Creator<QuizScore> {
            override fun createFromParcel(parcel: Parcel) = QuizScore(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<QuizScore>(size)
        }
    }
}
