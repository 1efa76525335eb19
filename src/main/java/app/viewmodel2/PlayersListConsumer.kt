/*
 * Passes the received list to setAll on the teams view model's matchList.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda

class PlayersListConsumer(val viewModel: TeamsViewModel) : Lambda<Unit>(1), (List<Any>) -> Unit {

  override fun invoke(matches: List<Any>) {
    viewModel.matchList.setAll(matches)
  }

}
