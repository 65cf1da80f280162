/*
 * Holds read-only views of the touch and key listener lists given at construction.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class EventListenerRegistry {

  public final List<OnTouchEventListener> touchEventListeners;
  public final List<KeyEventListener> keyEventListeners;

  public EventListenerRegistry(List<OnTouchEventListener> touchEventListeners, List<KeyEventListener> keyEventListeners) {
    // Wraps without copying, so later changes the caller makes to the passed lists still show
    // here; a null list throws NullPointerException.
    this.touchEventListeners = Collections.unmodifiableList(touchEventListeners);
    this.keyEventListeners = Collections.unmodifiableList(keyEventListeners);
  }
}
