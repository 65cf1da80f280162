/*
 * Forwards each touch on an amount view to the fragment's static onAmountTouched handler, passing
 * the fragment it was built with.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayInputAmountFragment;

public final class AmountTouchListener implements View.OnTouchListener {

  public final CollectPayInputAmountFragment fragment;

  public AmountTouchListener(CollectPayInputAmountFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    CollectPayInputAmountFragment.onAmountTouched(this.fragment, view, event);
    // Returning true marks the event as consumed, so the view's own touch handling does not run.
    return true;
  }
}
