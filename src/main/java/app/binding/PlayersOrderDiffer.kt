/*
 * Diff callback for items that are lists of order and player pairs. Identity comes from a key
 * function supplied by the caller, content from list equality, and change payloads from a second
 * supplied function. Both itemFilter and itemBindingSet come from one List class token.
 */
package app.binding

import app.adapter.DiffItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player

class PlayersOrderDiffer(
	private val keySelector: (List<Pair<PlayersOrder, Player>>) -> Any?,
	private val payloadProvider: (List<Pair<PlayersOrder, Player>>, List<Pair<PlayersOrder, Player>>) -> Any?
) : DiffItemCallback<List<Pair<PlayersOrder, Player>>>() {

	@Suppress("UNCHECKED_CAST")
	private val typeToken = List::class as KClass<List<Pair<PlayersOrder, Player>>>
	private val typeMatcher: (Any?) -> Boolean = typeToken::isInstance

	/**
	 * List equality: same size and equal pairs in the same order, so a reordered list does not
	 * match.
	 */
	override fun contentsMatch(a: List<Pair<PlayersOrder, Player>>, b: List<Pair<PlayersOrder, Player>>): Boolean = a == b

	override fun itemsMatch(a: List<Pair<PlayersOrder, Player>>, b: List<Pair<PlayersOrder, Player>>): Boolean {
		// Keys are compared with ==, so two null keys count as the same item.
		return keySelector(a) == keySelector(b)
	}

	override val itemFilter: (Any?) -> Boolean = typeMatcher

	override val itemBindingSet: KClass<List<Pair<PlayersOrder, Player>>> = typeToken

	override fun getChangePayloadFor(a: List<Pair<PlayersOrder, Player>>, b: List<Pair<PlayersOrder, Player>>): Any? {
		return payloadProvider(a, b)
	}

}
