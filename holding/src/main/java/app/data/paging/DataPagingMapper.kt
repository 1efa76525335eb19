package app.data.paging

import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.chat.Chat

/** Mapping steps of the feed's data. */
object DataPagingMapper {
    /** The first chat of a list (the list must not be empty). */
    @JvmField
    val firstChat: Function<List<Chat>, Chat> = Function { it.first() }
}
