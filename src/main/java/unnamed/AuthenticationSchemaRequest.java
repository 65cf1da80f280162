/*
 * Request whose JSON holds a single authentication schema id, written under a dotted nested path
 * when buildJson runs.
 */
package unnamed;

public class AuthenticationSchemaRequest extends BaseRequest {

    public static final String AUTH_SCHEMA_ID_PATH = "authenticationSchema.authenticationSchemaId";
    public String authenticationSchemaId;

    public AuthenticationSchemaRequest(String authenticationSchemaId) {
        this.authenticationSchemaId = authenticationSchemaId;
    }

    @Override
    public void buildJson() {
        putValue(AUTH_SCHEMA_ID_PATH, authenticationSchemaId);
    }
}
