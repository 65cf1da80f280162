/*
 * Describes the version 1.1 credential-lock service request. Its body is a
 * CustomerIdentificationRequest built from the id and access token at construction, and its
 * metadata and security sections are null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class CredentialLockToCustomerRequest extends MessageBuilder {
    /**
     * Public and mutable, so a replacement here changes what getBody returns.
     */
    public CustomerIdentificationRequest body;
    public JsonBuilderBase getBody(){
        return this.body;
    };
    public JsonBuilderBase getMetadata(){
        return null;
    };
    public JsonBuilderBase getSecurity(){
        return null;
    };
    @NonNull
    public String getServiceName(){
        return "processCredentialLockToCustomer";
    };
    @NonNull
    public String getVersion(){
        return "1.1";
    };
    public CredentialLockToCustomerRequest(String id, String accessToken){
        body = new CustomerIdentificationRequest(id, accessToken);
    };
}
