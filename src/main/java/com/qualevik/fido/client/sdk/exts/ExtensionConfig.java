package com.qualevik.fido.client.sdk.exts;

/** Read access to the SDK's string configuration properties. */
public interface ExtensionConfig {

    /** The property's value as text, or the default when it is not set. */
    String getString(String key, String defaultValue);
}
