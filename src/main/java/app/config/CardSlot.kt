/*
 * Enumerates card slots; valuesExcept returns every slot not passed in, in declaration order.
 */
package app.config

enum class CardSlot {
    CARD,
    P1,
    P2,
    P3,
    P4;

    companion object {
        /**
         * An empty argument yields all five slots; duplicates in the argument change nothing.
         */
        fun valuesExcept(vararg slots: CardSlot) = CardSlot.values().filter { it !in slots }
    }
}
