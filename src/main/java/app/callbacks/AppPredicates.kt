/*
 * Groups small stateless adapters for ExoPlayer, Guava, Retrofit and RxJava in one class, with
 * shared instances kept in the companion. Only test() reads kind: kind 5 passes Boolean items
 * through as they are, and every other kind keeps users with a non-empty favoritePlayerId. All
 * other methods behave the same on every instance, and settingsFilter and BOOLEAN_FILTER share
 * kind 5, so they filter alike.
 */
package app.callbacks

import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.flv.FlvExtractor
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.ExoFlags as FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.gson.annotations.SerializedName
import retrofit2.Converter
import se.velrivik.pitch.model.entities.response.User

class AppPredicates(val kind: Int) : ListenerSet.IterationFinishedEvent<AnalyticsListener>, ExtractorsFactory,
    com.google.common.base.Predicate<Any?>, Converter<Any?, String>,
    io.reactivex.functions.Predicate<Any> {

    /**
     * Offers a single FLV extractor, so media read through this factory is parsed as FLV only.
     */
    override fun createExtractors(): Array<Extractor> {
        return arrayOf(FlvExtractor())
    }

    /**
     * True only for absolute or relative size spans; null and every other span type give false.
     */
    override fun apply(input: Any?): Boolean {
        return input is AbsoluteSizeSpan || input is RelativeSizeSpan
    }

    fun getScore(codecInfo: MediaCodecInfo): Int {
        // Scores 1 for codecs whose name starts with "OMX.google" and 0 for all others.
        return if (codecInfo.name.startsWith("OMX.google")) 1 else 0
    }

    override fun convert(from: Any?): String {
        val value = from as Enum<*>
        var out = value.name
        try {
            val annotation = value.javaClass.getField(value.name).getAnnotation(SerializedName::class.java)
            if (annotation != null) {
                val serializedName: String? = annotation.value
                if (serializedName != null) {
                    out = serializedName
                }
            }
        } catch (e: NoSuchFieldException) {
            // A missing field is only printed, and the plain constant name is returned.
            e.printStackTrace()
        }
        return out
    }

    override fun test(input: Any): Boolean {
        return when (kind) {
            // A non-Boolean item under kind 5, or a non-User under any other kind, throws
            // ClassCastException.
            5 -> input as Boolean
            else -> !(input as User).favoritePlayerId.isNullOrEmpty()
        }
    }

    override fun invoke(listener: AnalyticsListener, flags: FlagSet) {
        // Nothing to do once an iteration over the listeners has finished
    }

    companion object {
        @JvmField
        val ALL_SPANS = AppPredicates(0)

        @JvmField
        val SPAN_TYPES = AppPredicates(1)

        @JvmField
        val NAMED_VALUES = AppPredicates(2)

        @JvmField
        val FAVORITE_FILTER = AppPredicates(4)

        @JvmField
        val BOOLEAN_FILTER = AppPredicates(5)

        @JvmField
        val USER_FILTER = AppPredicates(6)

        /** Passes the "settings changed" flags that are true. */
        @JvmField
        val settingsFilter = AppPredicates(5)
    }
}
