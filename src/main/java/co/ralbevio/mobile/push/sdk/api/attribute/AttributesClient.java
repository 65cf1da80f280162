/*
 * Five asynchronous attribute calls, each taking a context, a list and a callback that receives
 * the AttributesOperation together with its result.
 */
package co.ralbevio.mobile.push.sdk.api.attribute;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.OperationCallback;

import java.util.List;

/**
 * Attribute calls that report their result to a callback.
 */
public interface AttributesClient {
    /**
     * Delete calls take only keys, while the set and update calls take whole Attribute objects
     * carrying key, value and type.
     */
    void deleteChannelAttributes(Context context, List<String> attributeKeys, OperationCallback<AttributesOperation> callback);

    void deleteUserAttributes(Context context, List<String> attributeKeys, OperationCallback<AttributesOperation> callback);

    void setUserAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback);

    void updateChannelAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback);

    void updateUserAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback);
}
