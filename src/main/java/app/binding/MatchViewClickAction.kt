package app.binding

/**
 * Comment action of the basketball team tab's fixture cards. These cards take no comments (the
 * comment list and input live on the fixtures screen), so the text is not sent.
 */
object MatchViewClickAction : (Long, CharSequence) -> Unit {
    override fun invoke(matchId: Long, text: CharSequence) = Unit
}
