package co.ralbevio.mobile.push.sdk.api.attribute;

import java.util.List;

/**
 * One attributes call as reported to callbacks and broadcast handlers.
 */
public interface AttributesOperation {
    enum Type {
        updateAttributes, deleteAttributes
    }

    List<String> getAttributeKeys();

    List<Attribute> getAttributes();

    Type getType();

    boolean isChannel();
}
