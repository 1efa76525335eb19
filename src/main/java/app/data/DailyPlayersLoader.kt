/*
 * Fetches the players whose birthday falls on a date, formatting the date as yyyy-MM-dd with
 * Locale.ROOT and subscribing on the IO scheduler.
 */
package app.data

import api.PitchApi
import se.velrivik.pitch.model.entities.response.Player
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DailyPlayersLoader(val api: PitchApi) {
  fun getPlayersByDate(date: Date): io.reactivex.Single<List<Player>> = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date).let { dateStr ->
    api.getBirthdayPlayers(dateStr).subscribeOn(io.reactivex.schedulers.Schedulers.io())
  }
}
