package app.gwen

import se.velrivik.pitch.gwen.model.Tier

/**
 * Orders completed achievement tiers by completion time, the most recently completed first; tiers
 * without a completion date go last.
 */
class TierComparator : Comparator<Tier> {
    override fun compare(first: Tier, second: Tier): Int =
        compareValues(second.completed, first.completed)
}
