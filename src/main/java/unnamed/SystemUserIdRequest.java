/*
 * Builds a request body holding the single userId under the key customer.systemUser.userId.
 */
package unnamed;

public class SystemUserIdRequest extends JsonBuilderBase {
    public String userId;

    public SystemUserIdRequest(String userId) {
        this.userId = userId;
    }

    @Override
    public void buildJson() {
        putValue("customer.systemUser.userId", userId);
    }

}
