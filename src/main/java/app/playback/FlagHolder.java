/*
 * Immutable boolean flag with value equality; DISABLED is a shared false instance.
 */
package app.playback;

public final class FlagHolder {
    public final boolean enabled;
    public static final FlagHolder DISABLED = new FlagHolder(false);

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && FlagHolder.class == obj.getClass() && this.enabled == ((FlagHolder) obj).enabled;
    }

    /**
     * Disabled hashes to 1 and enabled to 0, which agrees with equals because equal holders share
     * the same enabled value.
     */
    @Override
    public int hashCode() {
        return !this.enabled ? 1 : 0;
    }
}
