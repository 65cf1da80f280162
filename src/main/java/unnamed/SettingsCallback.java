/*
 * Callback contract for pushing visibility, flag and state arrays, active state, title and
 * message.
 */
package unnamed;

// Interface for the callback methods
public interface SettingsCallback {
    void setVisible(boolean visible);

    void setFlags(Boolean[] flags);

    void setStates(Boolean[] states);

    void setActive(boolean active);

    void setTitle(String title);

    void setMessage(String message);
}
