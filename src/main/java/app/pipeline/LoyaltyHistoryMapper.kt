package app.pipeline

import se.velrivik.pitch.model.entities.loyalty.LoyaltyCardTransaction

/**
 * One card's transaction history together with the card list it was fetched for (the pair the
 * loyalty screen shows: the cards and the picked card's history).
 */
class LoyaltyHistoryMapper(private val cards: List<*>) : io.reactivex.functions.Function<Any, Pair<List<*>, List<LoyaltyCardTransaction>>> {
    override fun apply(history: Any): Pair<List<*>, List<LoyaltyCardTransaction>> =
        cards to (history as? List<*>).orEmpty().filterIsInstance<LoyaltyCardTransaction>()
}
