/*
 * Joins the timelines of a collection of holders. For each holder it keeps the timeline, its uid,
 * and the running sums of p() and i() that come before it, and it reports the grand totals from
 * its own p() and i().
 */
package app.playback;

import java.util.Collection;
import java.util.HashMap;

import source.PlaybackOrder;

public final class ConcatenatedTimeline extends com.google.android.exoplayer2.a_2 {
    public final int[] firstPeriodIndices;
    public final int[] firstWindowIndices;
    public final int periodCount;
    public final com.google.android.exoplayer2.y_2[] timelines;
    public final Object[] uids;
    public final HashMap<Object, Integer> uidToIndex;
    public final int windowCount;

    public ConcatenatedTimeline(Collection<? extends TimelineHolder> collection, PlaybackOrder shuffleOrder) {
        super(false, shuffleOrder);
        int index = 0;
        int size = collection.size();
        this.firstWindowIndices = new int[size];
        this.firstPeriodIndices = new int[size];
        this.timelines = new com.google.android.exoplayer2.y_2[size];
        this.uids = new Object[size];
        this.uidToIndex = new HashMap<>();
        int periodOffset = 0;
        int windowOffset = 0;
        // Offsets are recorded before they are added to, so the first holder starts at 0: holders
        // with p() of 2 and 3 give firstPeriodIndices [0, 2] and periodCount 5. A repeated uid
        // maps to its last index, and an empty collection gives zero counts.
        for (TimelineHolder holder : collection) {
            this.timelines[index] = holder.getTimeline();
            this.firstPeriodIndices[index] = periodOffset;
            this.firstWindowIndices[index] = windowOffset;
            periodOffset += this.timelines[index].p();
            windowOffset += this.timelines[index].i();
            this.uids[index] = holder.getUid();
            this.uidToIndex.put(this.uids[index], Integer.valueOf(index));
            index++;
        }
        this.periodCount = periodOffset;
        this.windowCount = windowOffset;
    }

    @Override
    public int p() {
        return this.periodCount;
    }

    @Override
    public int i() {
        return this.windowCount;
    }
}
