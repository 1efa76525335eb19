/*
 * A Reaction holding only an id, text and premium flag, with a fixed list of placeholder header
 * labels.
 */
package se.velrivik.pitch.model.entities.response.onboarding

data class Header(
    override val id: String,
    override val text: String?,
    override val premium: Boolean = false
) : Reaction {

    companion object {
        fun createDummyHeaderList(): List<Header> = listOf(
            Header("1", "Yesterday"),
            Header("2", "Today"),
            Header("3", "Tomorrow"),
            Header("3", "Now")
        )
    }

}
