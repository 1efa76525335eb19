/*
 * Each get call builds a new Listener; Holder keeps one shared provider instance.
 */
package di;

public final class ListenerProvider implements javax.inject.Provider {

    @Override
    public Object get() {
        return new Listener();
    }

    public static final class Holder {

        public static final ListenerProvider INSTANCE = new ListenerProvider();
    }
}
