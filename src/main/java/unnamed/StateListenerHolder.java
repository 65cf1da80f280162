package unnamed;

import androidx.annotation.GuardedBy;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Base holder for listeners and updates for processes that are dependent on state that other classes might want to know about.
 */

public final class StateListenerHolder
{
  /**
   * Clients currently awaiting an update
   */
  @GuardedBy("this")
  public final Set<StateListener> listeners = new HashSet<>();

  /**
   * Notifies all listeners that an update occurred
   * @param newData the data to send to all listeners
   */
  public final synchronized void notifyListeners(Object newData)
  {
    // Callbacks run on the calling thread while this lock is held, in HashSet order. A listener
    // changing the set from inside its callback makes the iterator throw.
    Iterator<StateListener> iterator = listeners.iterator();
    while (iterator.hasNext())
    {
      StateListener listener = iterator.next();
      listener.onStateUpdate(newData);
    }
  }
}
