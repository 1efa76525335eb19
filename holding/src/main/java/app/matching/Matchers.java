/*
 * Holds one shared Matchers instance, taken at class initialization from the default
 * implementation's holder, and a PairMatcher test that decides whether two socket services match.
 */
package app.matching;

import app.socket.GwenSocketService;

import java.util.Objects;

public interface Matchers {

    public static final Matchers instance = defaultInstance();

    static Matchers defaultInstance() {
        Objects.requireNonNull(DefaultMatchers.Companion);
        return DefaultMatchers.Holder.INSTANCE;
    }

    public interface PairMatcher {
        boolean matches(GwenSocketService lhs, GwenSocketService rhs);
    }

}
