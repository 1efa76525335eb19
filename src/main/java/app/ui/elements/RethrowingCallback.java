/*
 * Lottie failure listener that throws the received Throwable again unchanged, checked or not, and
 * is shared as a single instance.
 */
package app.ui.elements;

import com.airbnb.lottie.LottieListener;

public final class RethrowingCallback implements LottieListener {
    public static final RethrowingCallback INSTANCE = new RethrowingCallback();

    @Override
    public final void onResult(Object obj) {
        // A result that is not a Throwable fails here with ClassCastException.
        Throwable error = (Throwable) obj;
        // rethrow never returns; the throw only lets this line end the method as a statement.
        throw rethrow(error);
    }

    // Throws the given throwable unchecked, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing, and the throwable leaves as itself.
        throw (T) thrown;
    }

}
