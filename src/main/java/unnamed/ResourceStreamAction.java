/*
 * Privileged action that opens a named resource relative to a class, for use with
 * AccessController.doPrivileged.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivilegedExceptionAction;

public class ResourceStreamAction implements PrivilegedExceptionAction {
    public final Class resourceClass;
    public final String resourceName;

    public ResourceStreamAction(Class resourceClass, String resourceName) {
        this.resourceClass = resourceClass;
        this.resourceName = resourceName;
    }

    @Override
    public Object run() throws IOException {
        // Class.getResourceAsStream returns null when the resource is not found, so callers get
        // null rather than an exception.
        return resourceClass.getResourceAsStream(resourceName);
    }
}
