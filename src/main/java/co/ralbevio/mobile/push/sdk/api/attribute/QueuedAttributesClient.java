package co.ralbevio.mobile.push.sdk.api.attribute;

import android.content.Context;

import java.util.List;

import unnamed.WrappedException2;

/**
 * Client for attribute requests that are queued rather than sent immediately.
 */
public interface QueuedAttributesClient {

    /**
     * Sets attributes for the user.
     *
     * <p>
     * <strong>This method doesn't call the API synchronously.</strong> The request is put in a queue maintained by the
     * SDK and sent to the server later.
     * </p>
     *
     * @param attributes list of attributes to add to user profile
     */
    @Deprecated
    void setUserAttributes(Context context, List<Attribute> attributes) throws WrappedException2;

    /**
     * Updates attributes for the user.
     *
     * <p>
     * <strong>This method doesn't call the API synchronously.</strong> The request is put in a queue maintained by the
     * SDK and sent to the server later.
     * </p>
     *
     * @param attributes list of attributes to update
     */
    void updateUserAttributes(Context context, List<Attribute> attributes) throws WrappedException2;

    /**
     * Deletes user attributes with specified names.
     *
     * <p>
     * <strong>This method doesn't call the API synchronously.</strong> The request is put in a queue maintained by the
     * SDK and sent to the server later.
     * </p>
     *
     * @param attributeNames list of name of attributes to delete
     */
    void deleteUserAttributes(Context context, List<String> attributeNames) throws WrappedException2;
}
