/*
 * Holds a user alias, a password and a user name, and converts them to and from a JSON string
 * keyed by the three constants.
 */
package unnamed;

public class LoginCredentials {
    public static final String USER_ALIAS = "userAlias";
    public static final String PASSWORD = "password";
    public static final String USER_NAME = "userName";

    public String userAlias;
    public String password;
    public String userName;

    public LoginCredentials() {
    }
    /**
     * Null or empty input leaves every field null, and keys missing from the JSON become "". If a
     * WrappedException2 is thrown, the trace is printed and fields already read keep their values.
     */
    public LoginCredentials(String json) {
        if (json != null && !"".equals(json)) {
            try {
                JsonObject jsonObject = new JsonObject(json);
                this.userAlias = jsonObject.getString(USER_ALIAS, "");
                this.password = jsonObject.getString(PASSWORD, "");
                this.userName = jsonObject.getString(USER_NAME, "");
            } catch (WrappedException2 e1) {

                e1.printStackTrace();
            }
        }
    }

    /**
     * Serializes the current fields. A WrappedException2 from put is printed, and whatever was
     * added before it is still returned.
     */
    @Override
    public String toString() {
        JsonObject root = new JsonObject();
        try {
                root.put(USER_ALIAS, this.userAlias);
                root.put(PASSWORD, this.password);
                root.put(USER_NAME, this.userName);
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
        return root.toString();
    }
}
