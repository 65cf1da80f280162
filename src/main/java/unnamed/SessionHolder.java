package unnamed;

/**
 * Lets a caller read a request's session and set a new AuthToken on it.
 */
public interface SessionHolder {
    ApiRequest getSession();

    void setSession(AuthToken token);
}
