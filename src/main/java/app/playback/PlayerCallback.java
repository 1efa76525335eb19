/*
 * Declares two hooks that each take one boolean; EmptyCallbacks.noOp accepts an implementation.
 */
package app.playback;

public interface PlayerCallback {

    void onLoadingChanged(boolean isLoading);

    void onMutedChanged(boolean muted);
}
