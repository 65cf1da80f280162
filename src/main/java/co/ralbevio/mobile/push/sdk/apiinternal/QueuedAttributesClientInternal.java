package co.ralbevio.mobile.push.sdk.apiinternal;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;

import java.util.List;

import unnamed.WrappedException2;

/**
 * Channel-only attribute writes with no callback parameter; errors surface by throwing
 * WrappedException2.
 */
public interface QueuedAttributesClientInternal {

    /**
     * Deletes a list of attribute keys from the channel attributes in MCE.
     *
     * @param context       application context
     * @param attributeKeys a list of attribute keys
     */
    void deleteChannelAttributes(final Context context, final List<String> attributeKeys)
            throws WrappedException2;

    /**
     * Adds or updates a list of attributes for current channel in MCE.
     *
     * @param context    application context
     * @param attributes a list of attributes
     */
    void updateChannelAttributes(final Context context, final List<Attribute> attributes)
            throws WrappedException2;
}
