/*
 * A Loading user event carrying a user id. The constructor rejects null with a
 * NullPointerException, and hashCode and toString depend only on that id.
 */
package unnamed;

/**
 * {@link UserEvent} Implementation
 */
public final class InsertStatisticUserId extends UserEvent.Loading {

    public final String userId;

    public InsertStatisticUserId(String userId) {
        if (userId == null) {
            throw new NullPointerException("Null userId");
        } else {
            this.userId = userId;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof UserEvent.Loading) {
            UserEvent.Loading that = (UserEvent.Loading) o;

            return this.userId.equals(((InsertStatisticUserId) that).userId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Seed 1 times 1000003, then XOR with the id's hash, so equal userIds give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.userId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "InsertStatistic{" + "userId=" + userId + '}';
    }
}
