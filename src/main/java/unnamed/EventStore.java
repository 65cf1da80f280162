/*
 * Storage contract for events grouped by Transport, marked to be called off the main thread; as a
 * Closeable it must be closed after use, and persistEvent may return null.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.Closeable;

@WorkerThread
public interface EventStore extends Closeable {


    @Nullable
    ValueBase persistEvent(Transport transport, EventInternal event);

    long countEvents(Transport transport);

    boolean hasEvents(Transport transport);

    void persist(Iterable<ValueBase> events);

    int deleteExpired();

    void deleteEvents(Iterable<ValueBase> events);

    Iterable<ValueBase> loadEvents(Transport transport);

    void setNextCallTime(Transport transport, long time);

    Iterable<Transport> loadAllTransports();

}
