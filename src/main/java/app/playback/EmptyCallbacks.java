/*
 * Offers a static method that ignores both its callback and its flag.
 */
package app.playback;

public final class EmptyCallbacks {

    public static void noOp(PlayerCallback callback, boolean value) {

    }
}
