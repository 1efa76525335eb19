/*
 * For each query, first hides the loading state, then passes the view model and the query to
 * SearchViewModel.loadingSubject.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda
import app.events.HiddenState as IdleState

class SearchQueryLambda(val viewModel: SearchViewModel) : Lambda<Unit>(1), (String) -> Unit {

  override fun invoke(query: String) {
    viewModel.loadingState.onNext(IdleState)
    SearchViewModel.loadingSubject(viewModel, query)
  }

}
