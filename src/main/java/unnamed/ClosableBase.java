/*
 * Base for Closeable types whose close() throws no checked IOException.
 */
package unnamed;

import java.io.Closeable;

public abstract class ClosableBase implements Closeable {

    @Override
    public abstract void close();

    @Override
    public void finalize() {
        throw null;
    }

}
