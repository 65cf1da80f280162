/*
 * Registers listeners per event class, each paired with the executor it should run on; subscribe
 * uses the executor given to the constructor. Registration is synchronized on the bus, and
 * dispatchEvent hands an event to the listener stored as a map entry's key.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class EventBus implements EventRegistry, EventSubscriber {

    @GuardedBy("this")
    public final Map<Class<?>, ConcurrentHashMap<EventListener<Object>, Executor>> handlerMap = new HashMap<>();

    @GuardedBy("this")
    public Queue<Event4<?>> pendingEvents = new ArrayDeque<>();

    public EventBus(Executor defaultExecutor) {
        this.defaultExecutor = defaultExecutor;
    }

    public final Executor defaultExecutor;

    @Override
    public synchronized <T> void subscribeOn(Class<T> type, Executor executor, EventListener<? super T> subscriber) {
        if (type == null) {
            // throw null raises a NullPointerException, so a missing argument fails before
            // anything is registered.
            throw null;
        } else if (subscriber == null) {
            throw null;
        } else if (executor == null) {
            throw null;
        } else {
            if (!this.handlerMap.containsKey(type)) {
                this.handlerMap.put(type, new ConcurrentHashMap<>());
            }
            this.handlerMap.get(type).put((EventListener<Object>) subscriber, executor);
        }
    }

    @Override
    public <T> void subscribe(Class<T> type, EventListener<? super T> subscriber) {
        this.subscribeOn(type, this.defaultExecutor, subscriber);

    }

    // Delivers the event directly to the listener stored as the entry's key.
    public static void dispatchEvent(Map.Entry entry, Event4 event) {
        ((EventListener) entry.getKey()).handle(event);
    }
}
