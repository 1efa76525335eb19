/*
 * Posts time minus offset to the given live data; a null time throws when it is unboxed.
 */
package app.binding2;

import androidx.lifecycle.MutableLiveData;

public final class ElapsedTimeUpdater {
    public static void postDifference(Long time, long offset, MutableLiveData liveData) {
        liveData.postValue(Long.valueOf(time.longValue() - offset));
    }
}
