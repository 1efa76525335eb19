package se.velrivik.pitch.model.entities.team.basketball

data class BasketballTable(
    val tournamentName: String,
    val entries: List<BasketballTableEntry> = emptyList()
) {
    /**
     * Returns a copy holding only the favorite team's entry and its nearest neighbours,
     * or this table when there is no favorite team.
     */
    fun getTrimmedTable(): BasketballTable {
        if (entries.isNotEmpty()) {
            // indexOfFirst gives -1 when no entry is the favorite, which falls through to the else
            // branch.
            val team = entries.indexOfFirst { it.favoriteTeam }
            return when {
                team == 0 -> {
                    copy(entries = entries.subList(team, minOf(team + 3, entries.size)))
                }

                team == entries.size - 1 -> {
                    copy(entries = entries.subList(maxOf(team - 2, 0), entries.size))
                }

                // Middle rows keep one neighbour on each side: a favorite at index 5 keeps indices
                // 4 to 6.
                team > 0 && team < entries.size - 1 -> {
                    copy(entries = entries.subList(team - 1, team + 2))
                }

                else -> this
            }
        }
        return this
    }
}
