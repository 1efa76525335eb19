package mapping

import app.events.LoadingState
import app.events.ViewState

/**
 * Mappers from a screen's ViewState.
 */
object ViewStateMapper {
    /** The article editor can send while it is not saving (no LoadingState). */
    @JvmField
    val CAN_SEND: (ViewState) -> Boolean = { it !is LoadingState }
}
