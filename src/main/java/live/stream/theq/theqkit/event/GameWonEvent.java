/*
 * Terminal event with a final amount stored as a BigDecimal, used alone for equality and hashing.
 */
package live.stream.theq.theqkit.event;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class GameWonEvent extends Event {
    private final BigDecimal amount;

    public GameWonEvent(BigDecimal amount) {
        super(true, null);
        Intrinsics.checkNotNullParameter(amount, "amount");
        this.amount = amount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // BigDecimal.equals also compares scale, so amounts of 1.0 and 1.00 count as different
            // events.
            return (obj instanceof GameWonEvent) && Intrinsics.areEqual(this.amount, ((GameWonEvent) obj).amount);
        }
        return true;
    }

    @Override
    public int hashCode() {
        BigDecimal bigDecimal = this.amount;
        if (bigDecimal != null) {
            return bigDecimal.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "GameWonEvent(amount=" + this.amount + ")";
    }
}
