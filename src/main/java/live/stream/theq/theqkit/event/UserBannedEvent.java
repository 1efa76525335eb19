/*
 * Terminal event with a single final flag telling whether the user was previously banned.
 */
package live.stream.theq.theqkit.event;

public final class UserBannedEvent extends Event {
    private final boolean wasPreviouslyBanned;

    public UserBannedEvent(boolean wasPreviouslyBanned) {
        super(true, null);
        this.wasPreviouslyBanned = wasPreviouslyBanned;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UserBannedEvent) && this.wasPreviouslyBanned == ((UserBannedEvent) obj).wasPreviouslyBanned;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, so the two possible events never share a hash.
        boolean z = this.wasPreviouslyBanned;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "UserBannedEvent(wasPreviouslyBanned=" + this.wasPreviouslyBanned + ")";
    }
}
