package di;

/**
 * The object ListenerProvider hands out, a new one per get(). No caller reads a member of it, so
 * it has none.
 */
public final class Listener {
}
