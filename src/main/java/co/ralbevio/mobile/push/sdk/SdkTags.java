package co.ralbevio.mobile.push.sdk;

/**
 * Marker for SDK classes whose log lines carry subsystem tags (the String arguments after the
 * message in {@link co.ralbevio.mobile.push.sdk.util.Logger} calls).
 */
public interface SdkTags {
    /** Subsystem tags shared by several classes. */
    interface LogCat {
        String TASK = "Task";
    }
}
