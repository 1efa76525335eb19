/*
 * Checks ResponseMapper3.UPCOMING_QUIZZES against quizzes whose start times are set relative to
 * the current clock. The expected result keeps the running quiz and the one an hour away, drops
 * the one finished two hours ago and the one two days out, and keeps the input order.
 */
package app.pipeline

import java.util.Date
import java.util.concurrent.TimeUnit
import live.stream.theq.theqkit.data.sdk.GameResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.pitch.model.entities.renrovel.RenroVel

class ResponseMapper3Test {

    /**
     * The start is now plus startsIn, so a negative value lies in the past. It goes in twice, once
     * as a Date and once as epoch millis in the GameResponse, and the active flag is passed to
     * both as well.
     */
    private fun quiz(id: String, startsIn: Long, active: Boolean): RenroVel {
        val start = System.currentTimeMillis() + startsIn
        return RenroVel(id, Date(start), id, active, GameResponse(id, start, null, active))
    }

    @Test
    fun upcomingQuizzesKeepRunningAndSoonGamesButNotFinishedOnes() {
        val finished = quiz("finished", -TimeUnit.HOURS.toMillis(2), false)
        val running = quiz("running", -TimeUnit.MINUTES.toMillis(1), true)
        val soon = quiz("soon", TimeUnit.HOURS.toMillis(1), false)
        val later = quiz("later", TimeUnit.DAYS.toMillis(2), false)

        // The result of apply is cast unchecked, so a wrong element type would only surface at the
        // map below.
        @Suppress("UNCHECKED_CAST")
        val upcoming = ResponseMapper3.UPCOMING_QUIZZES.apply(listOf(finished, running, soon, later)) as List<RenroVel>

        assertEquals(listOf("running", "soon"), upcoming.map { it.id })
    }
}
