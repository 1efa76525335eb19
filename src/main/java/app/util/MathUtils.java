package app.util;

/**
 * Linear interpolation for animations.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /**
     * The value a fraction of the way from start to end, counted from base: with base equal to
     * start, fraction 0 gives start and fraction 1 gives end.
     */
    public static float interpolate(float end, float start, float fraction, float base) {
        return base + (end - start) * fraction;
    }
}
