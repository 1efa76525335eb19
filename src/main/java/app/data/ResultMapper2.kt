/*
 * One Rx mapping function whose constructor picks a behavior, stored as a type code with up to
 * three untyped arguments that apply casts back. Code 0 turns a Channel into an Observable of its
 * events, and code 1 creates a channel on a Socket for a topic. Code 3 builds a FileAttachment for
 * a content Uri, and code 4 picks a Country from a list. The meaning of first, second and third
 * therefore differs per code.
 */
package app.data

import org.phoenixframework.channels.Channel
import org.phoenixframework.channels.Socket

import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns



import java.util.Locale

import se.velrivik.pitch.R
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.model.entities.chat.FileAttachment
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.utils.SmaAttachmentRepository

class ResultMapper2 private constructor(private val type: Int, private val first: Any?, private val second: Any?, private val third: Any?) : io.reactivex.functions.Function<Any, Any> {

    constructor(setupFun: (Channel, io.reactivex.ObservableEmitter<Any>) -> Unit, socketRepository: SocketRepository, topic: String) : this(0, setupFun, socketRepository, topic)

    constructor(topic: String, payload: com.fasterxml.jackson.databind.JsonNode, socketRepository: SocketRepository) : this(1, payload, socketRepository, topic)

    constructor(uri: Uri, type: Answer.Type, smaAttachmentRepository: SmaAttachmentRepository) : this(3, uri, type, smaAttachmentRepository)

    /**
     * simCountry is stored second and networkCountry third, the reverse of the parameter order;
     * apply reads them back in that stored order.
     */
    constructor(locale: Locale, networkCountry: String, simCountry: String) : this(4, locale, simCountry, networkCountry)

    override fun apply(t: Any): Any {
        return when (type) {
            0 -> {
                val setupFun = first as (Channel, io.reactivex.ObservableEmitter<Any>) -> Unit
                val socketRepository = second as SocketRepository
                val channel = t as Channel

                // The channel's events are bound first, then it is joined; leaving it ends them.
                io.reactivex.Observable.create<Any> { emitter ->
                    setupFun(channel, emitter)
                    // A join failure goes through tryOnError, which drops the error once the
                    // emitter is disposed instead of sending it to RxJava's global handler.
                    socketRepository.joinChannel(channel, {}, { emitter.tryOnError(it) })
                    // runCatching swallows any exception thrown by leave() during disposal.
                    emitter.setCancellable { runCatching { channel.leave() } }
                }
            }
            1 -> {
                val topic = third as String
                val payload = first as com.fasterxml.jackson.databind.JsonNode
                val socket = t as Socket
                // The channel is made on the socket, which keeps it among its channels.
                io.reactivex.Observable.just(socket.chan(topic, payload))
            }
            3 -> {
                val uri = first as Uri
                val type = second as Answer.Type
                val smaAttachmentRepository = third as SmaAttachmentRepository
                val fileUri = t as Uri

                // The media id is whatever follows the last colon in the final path segment, e.g.
                // image:42 gives 42; a non-numeric tail throws NumberFormatException.
                val id = uri.lastPathSegment!!.split(":").last().toLong()
                val thumb =
                        if (type === Answer.Type.AUDIO) BitmapFactory.decodeResource(smaAttachmentRepository.context.resources, R.drawable.ic_sound)
                        else MediaStore.Images.Thumbnails.getThumbnail(smaAttachmentRepository.context.contentResolver, id, MediaStore.Images.Thumbnails.MINI_KIND, null)

                // Name and size come from the first row of the provider query; a null cursor or an
                // empty result yields two empty strings.
                val (fileName, fileSize) = smaAttachmentRepository.context.contentResolver
                        .query(uri, null, null, null, null)?.use {
                            if (it.moveToFirst()) {
                                it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)) to
                                        it.getString(it.getColumnIndex(OpenableColumns.SIZE))
                            } else {
                                "" to ""
                            }
                        } ?: "" to ""

                FileAttachment(fileName, fileSize, thumb)
            }
            else -> {
                val locale = first as Locale
                val simCountry = second as String
                val networkCountry = third as String
                // Codes are lowercased with the given locale before comparison. With no match the
                // first country is returned, and an empty list throws NoSuchElementException.
                val name = (t as List<Country>).firstOrNull { country ->
                    val code = country.code.lowercase(locale)
                    code == networkCountry || code == simCountry
                } ?: (t as List<Country>).first()

                name
            }
        }
    }
}
