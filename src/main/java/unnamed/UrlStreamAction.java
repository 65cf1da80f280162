/*
 * Privileged action that opens an input stream for its URL when run. The caller must close the
 * stream.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.security.PrivilegedExceptionAction;

public class UrlStreamAction implements PrivilegedExceptionAction
{
    public final URL url;

    public UrlStreamAction( URL url )
    {
        super();
        this.url = url;
    }

    @Override
    public Object run() throws IOException
    {
        // An IOException passes out of run; under AccessController.doPrivileged it arrives wrapped
        // in a PrivilegedActionException.
        return url.openStream();
    }
}
