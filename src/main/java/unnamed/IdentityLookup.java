package unnamed;

/**
 * Looks up who a user is; User is the identity value (UserIdentity holds its id type, id number
 * and user id).
 */
public interface IdentityLookup {

    /**
     * A user's identity.
     */
    abstract class User {
    }
}
