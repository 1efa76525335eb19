/*
 * Describes how far a seek may land before and after a requested position, and uses that window to
 * choose between two candidate sync points. ZERO means an exact seek.
 */
package app.playback;

import com.google.android.exoplayer2.util.Assertions;

public final class SeekTolerance {
    public static final SeekTolerance ZERO = new SeekTolerance(0, 0);
    public final long toleranceAfter;

    public final long toleranceBefore;

    static {
        new SeekTolerance(Long.MAX_VALUE, Long.MAX_VALUE);
        new SeekTolerance(Long.MAX_VALUE, 0);
        new SeekTolerance(0, Long.MAX_VALUE);
    }

    public SeekTolerance(long toleranceBeforeUs, long toleranceAfterUs) {
        // Negative tolerances are handed to Assertions.a as failed checks.
        Assertions.a(toleranceBeforeUs >= 0);
        Assertions.a(toleranceAfterUs >= 0);
        this.toleranceBefore = toleranceBeforeUs;
        this.toleranceAfter = toleranceAfterUs;
    }

    public long resolveSeekPosition(
            long positionUs, long firstSyncPositionUs, long secondSyncPositionUs) {
        // With zero tolerance on both sides the sync points are ignored and the requested position
        // is returned as is.
        if (toleranceBefore == 0 && toleranceAfter == 0) {
            return positionUs;
        }
        // Clamp to Long.MIN_VALUE / Long.MAX_VALUE when the subtraction or addition overflows.
        long minPositionUs = Long.MIN_VALUE;
        long difference = positionUs - toleranceBefore;
        // The subtraction overflowed exactly when positionUs and toleranceBefore differ in sign
        // and the result's sign differs from positionUs; that makes this expression negative, so
        // the bound stays Long.MIN_VALUE.
        if (((toleranceBefore ^ positionUs) & (positionUs ^ difference)) >= 0) {
            minPositionUs = difference;
        }
        long maxPositionUs = Long.MAX_VALUE;
        long sum = positionUs + toleranceAfter;
        // Addition overflows exactly when the sum's sign differs from both operands, so in that
        // case the upper bound stays Long.MAX_VALUE.
        if (((toleranceAfter ^ sum) & (positionUs ^ sum)) >= 0) {
            maxPositionUs = sum;
        }
        int firstSyncInRange = (minPositionUs <= firstSyncPositionUs && firstSyncPositionUs <= maxPositionUs) ? 1 : 0;
        int secondSyncInRange = (minPositionUs <= secondSyncPositionUs && secondSyncPositionUs <= maxPositionUs) ? 1 : 0;
        if (firstSyncInRange != 0 && secondSyncInRange != 0) {
            // Ties go to the first sync point; for example, position 1,000,000 with tolerances
            // 200,000 before and 300,000 after gives the window 800,000 to 1,300,000, and sync
            // points 900,000 and 1,250,000 resolve to 900,000.
            if (Math.abs(firstSyncPositionUs - positionUs) <= Math.abs(secondSyncPositionUs - positionUs)) {
                return firstSyncPositionUs;
            }
            return secondSyncPositionUs;
        } else if (firstSyncInRange != 0) {
            return firstSyncPositionUs;
        } else {
            if (secondSyncInRange != 0) {
                return secondSyncPositionUs;
            }
            // When neither sync point is in the window, the lower edge is returned, which is
            // 800,000 in the example above, not the requested position.
            return minPositionUs;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        SeekTolerance that = (SeekTolerance) other;
        if (this.toleranceBefore != that.toleranceBefore || this.toleranceAfter != that.toleranceAfter) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both longs are truncated to int, but equal fields still give equal hashes, so this stays
        // consistent with equals.
        return (((int) this.toleranceBefore) * 31) + ((int) this.toleranceAfter);
    }
}
