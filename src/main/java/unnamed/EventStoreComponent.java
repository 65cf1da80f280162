/*
 * Dagger singleton component for the datatransport runtime, assembled from six modules. It is
 * Closeable so that callers can release the SQLite event store it provides once they no longer
 * need it.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.Component;

import java.io.Closeable;
import java.io.IOException;

import javax.inject.Singleton;

@Component(
        modules = {
                d75.class,
                q95.class,
                m65.class,
                c85.class,
                a85.class,
                da5.class
        })
@Singleton
public abstract class EventStoreComponent implements Closeable {

    // Closes the event store held by the generated component.
    @Override
    public void close() throws IOException {
        ((o95) ((i65) this).sQLiteEventStoreProvider.get()).close();
    }
}
