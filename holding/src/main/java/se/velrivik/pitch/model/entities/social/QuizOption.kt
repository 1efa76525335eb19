package se.velrivik.pitch.model.entities.social

import android.os.Parcel
import android.os.Parcelable
import qc.b_2
import java.io.Serializable

data class QuizOption(
    @b_2("id")
    val id: Int,
    @b_2("image")
    val image: String,
    @b_2("is_correct")
    val isCorrect: Boolean,
    @b_2("order")
    val order: Int,
    @b_2("text")
    val text: String,
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match createFromParcel exactly; the boolean is written as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(image)
        dest.writeInt(if (isCorrect) 1 else 0)
        dest.writeInt(order)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<QuizOption> {
        override fun createFromParcel(parcel: Parcel): QuizOption {
            // Reads in the same order as writeToParcel. The non-null assertions hold because both
            // strings are non-null properties.
            return QuizOption(
                id = parcel.readInt(),
                image = parcel.readString()!!,
                isCorrect = parcel.readInt() != 0,
                order = parcel.readInt(),
                text = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<QuizOption?> {
            return arrayOfNulls(size)
        }
    }
}
