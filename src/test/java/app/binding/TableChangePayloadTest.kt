package app.binding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import se.velrivik.pitch.model.entities.team.Table

/**
 * The change payload a table row gets when its list is diffed: only the shown properties that
 * changed, never the key (the tournament name) the rows are matched by.
 */
class TableChangePayloadTest {
    private val payload = ChangedPropertiesMapperC(
        arrayOf(TableNameProperty, TableTournamentNameProperty),
        TableTournamentNameProperty
    )

    @Test
    fun onlyChangedPropertiesOtherThanTheKeyArePassed() {
        val old = Table(emptyList(), "Superliga", "Grundspil", 1)
        val renamed = Table(emptyList(), "Superliga", "Slutspil", 1)

        assertEquals(mapOf(TableNameProperty to "Slutspil"), payload(old, renamed))
        assertTrue(payload(old, old.copy()).isEmpty())
    }
}
