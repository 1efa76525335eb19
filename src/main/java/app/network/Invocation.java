/*
 * Records a reflected method with the arguments it was called with, and prints both as
 * class.method() followed by the argument list.
 */
package app.network;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class Invocation {

    public final Method method;
    public final List<?> arguments;

    public Invocation(Method method, List<?> arguments) {
        this.method = method;
        // The list is wrapped, not copied: it cannot be changed through this field, but later
        // changes to the caller's list still show through, and null throws NullPointerException.
        this.arguments = Collections.unmodifiableList(arguments);
    }


    @Override
    public String toString() {
        return String.format("%s.%s() %s", method.getDeclaringClass().getName(), method.getName(), arguments);
    }
}
