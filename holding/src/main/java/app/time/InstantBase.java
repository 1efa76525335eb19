/*
 * Re-declares toString under the @ToString marker, delegating to the inherited default-style
 * formatting.
 */
package app.time;

import org.joda.convert.ToString;

public abstract class InstantBase extends AbstractInstant {

    @ToString
    @Override
    public String toString() {
        return super.toString();
    }
}
