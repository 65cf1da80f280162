/*
 * Immutable holder of an id type, an id number and a user id, all three required to be non-null,
 * with equality, hashing and text form based on them. The constructor checks the arguments in that
 * order and throws a NullPointerException naming the first one that is null.
 */
package unnamed;

public final class UserIdentity extends IdentityLookup.User {
    public final String idType;
    public final String idNumber;
    public final String userId;

    public UserIdentity(String idType, String idNumber, String userId) {
        if (idType == null) {
            throw new NullPointerException("Null idType");
        } else {
            this.idType = idType;
            if (idNumber == null) {
                throw new NullPointerException("Null idNumber");
            } else {
                this.idNumber = idNumber;
                if (userId == null) {
                    throw new NullPointerException("Null userId");
                } else {
                    this.userId = userId;
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IdentityLookup.User) {
            UserIdentity other = (UserIdentity) o;
            return this.idType.equals(other.idType) && this.idNumber.equals(other.idNumber) && this.userId.equals(other.userId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes as ((h1 ^ 1000003) * 1000003 ^ h2) * 1000003 ^ h3, where
        // int overflow simply wraps.
        int result = (this.idType.hashCode() ^ 1000003) * 1000003;
        int idNumberHash = this.idNumber.hashCode();
        return (result ^ idNumberHash) * 1000003 ^ this.userId.hashCode();
    }

    @Override
    public String toString() {
        // Builds "User{idType=…, idNumber=…, userId=" and hands it, with userId and "}", to
        // CommonHelpers.appendTwoStrings.
        return CommonHelpers.appendTwoStrings(CommonHelpers.newBuilder("User{idType=").append(this.idType)
                .append(", idNumber=").append(this.idNumber).append(", userId="), this.userId, "}");
    }
}
