/*
 * Callback that receives one KeyEvent at a time through onKeyEvent.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventListener {

  void onKeyEvent(KeyEvent event);
}
