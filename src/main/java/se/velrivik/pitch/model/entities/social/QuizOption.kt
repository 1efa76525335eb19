/*
 * One selectable answer of a quiz question, serializable both by Java serialization and by a
 * hand-written Parcelable. writeToParcel and createFromParcel must keep the same field order: id,
 * image, isCorrect, order, text. A reordering on either side would misread every later field.
 */
package se.velrivik.pitch.model.entities.social

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuizOption(
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("is_correct")
    val isCorrect: Boolean,
    @SerializedName("order")
    val order: Int,
    @SerializedName("text")
    val text: String,
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(image)
        // Parcel has no plain boolean here, so true is written as 1 and read back as any non-zero
        // value.
        dest.writeInt(if (isCorrect) 1 else 0)
        dest.writeInt(order)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<QuizOption> {
        /**
         * The !! reads throw if a null string was written, which the non-null fields prevent.
         */
        override fun createFromParcel(parcel: Parcel): QuizOption {
            return QuizOption(
                id = parcel.readInt(),
                image = parcel.readString()!!,
                isCorrect = parcel.readInt() != 0,
                order = parcel.readInt(),
                text = parcel.readString()!!
            )
        }

        /**
         * Required by the Creator contract; slots start null.
         */
        override fun newArray(size: Int): Array<QuizOption?> {
            return arrayOfNulls(size)
        }
    }
}
