package co.ralbevio.mobile.push.sdk.apiinternal;

/**
 * The SDK's own attributes client (callers cast it to the implementation for the direct calls).
 */
public interface AttributesClientInternal {
}
