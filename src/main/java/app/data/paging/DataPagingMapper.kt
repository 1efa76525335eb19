package app.data.paging

import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.chat.Chat

/** Mappers of loaded data used by the paged screens. */
object DataPagingMapper {
    /** The first chat of a list; an empty list fails with NoSuchElementException. */
    @JvmField
    val firstChat: Function<List<Chat>, Chat> = Function<List<Chat>, Chat> { it.first() }
}
