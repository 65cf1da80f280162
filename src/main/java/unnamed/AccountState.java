/*
 * The two states an account can take, open or closed.
 */
package unnamed;

public enum AccountState {
    OPEN, CLOSED;

    
    AccountState() {
    }
}
